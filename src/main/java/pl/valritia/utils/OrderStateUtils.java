/*
 * Groups order state names into lists and tests whether a state is one of the three driving
 * states.
 */
package pl.valritia.utils;

import java.util.Arrays;
import java.util.List;

public class OrderStateUtils {

    public static final List<String> UNFINISHED_STATES = Arrays.asList("PROPOSED", "DECISION",
            "ACCEPTED", "CONFIRMED", "PICKINGUP", "WAITING", "INPROGRESS");

    public static final List<String> DRIVING_STATES = Arrays.asList("PICKINGUP", "WAITING", "INPROGRESS");

    /**
     * Every state in UNFINISHED_STATES, with TIMEDOUT added at the end.
     */
    public static final List<String> REALIZATION_STATES_WITH_TIMEOUT = Arrays.asList("PROPOSED",
            "DECISION", "ACCEPTED", "CONFIRMED", "PICKINGUP", "WAITING", "INPROGRESS", "TIMEDOUT");

    /**
     * Checks DRIVING_STATES only, so PICKINGUP, WAITING and INPROGRESS give true, while null and
     * earlier states such as CONFIRMED give false.
     */
    public static boolean isRealizationState(String currentState){
        return currentState != null && DRIVING_STATES.contains(currentState);
    }
}
