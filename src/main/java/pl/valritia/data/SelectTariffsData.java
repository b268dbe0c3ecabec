/*
 * Carries a start location, an end location and a calendar, set once through the nested Builder
 * and exposed only through getters.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Calendar;

public class SelectTariffsData implements Serializable {

    private UserLocation startLocation;

    private UserLocation endLocation;

    private Calendar calendar;

    private SelectTariffsData(UserLocation startLocation, UserLocation endLocation, Calendar calendar) {
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.calendar = calendar;
    }

    /**
     * Delegates to the three-argument constructor, which stores the builder values unchanged; any
     * value not set stays null.
     */
    private SelectTariffsData(Builder builder) {
        this(builder.startLocation, builder.endLocation, builder.calendar);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public UserLocation getEndLocation() {
        return endLocation;
    }

    public UserLocation getStartLocation() {
        return startLocation;
    }

    /**
     * Each method stores one value and returns the builder for chaining. Calling build twice gives
     * two instances that share the same location and calendar references.
     */
    public static final class Builder {

        private UserLocation startLocation;

        private UserLocation endLocation;

        private Calendar calendar;

        public SelectTariffsData build() {
            return new SelectTariffsData(this);
        }

        public Builder calendar(Calendar val) {
            calendar = val;
            return this;
        }

        public Builder endLocation(UserLocation val) {
            endLocation = val;
            return this;
        }

        public Builder startLocation(UserLocation val) {
            startLocation = val;
            return this;
        }
    }
}
