/*
 * Lists the states an order can be in and provides a fixed subset of them.
 */
package pl.valritia.data;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public enum OrderState {
    PICKINGUP, WAITING, INPROGRESS, RESERVED, TIMEDOUT, REJECTED, FINISHED;

    /**
     * Holds PICKINGUP, WAITING and INPROGRESS. The set is unmodifiable, so any attempt to add or
     * remove states throws UnsupportedOperationException.
     */
    public static final Set<OrderState> PASSENGER_REALIZATION_STATES;

    static {
        // The static block runs after the enum constants are created, so the values added here are
        // never null.
        Set<OrderState> states = new HashSet<>();
        states.add(PICKINGUP);
        states.add(WAITING);
        states.add(INPROGRESS);
        PASSENGER_REALIZATION_STATES = Collections.unmodifiableSet(states);
    }
}
