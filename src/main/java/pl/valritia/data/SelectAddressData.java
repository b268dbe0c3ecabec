/*
 * Carries the inputs for an address selection step: start and end locations, a date, which input
 * to focus, and optional future-order, deeplink, repeat-order and plan-ride data. Instances are
 * built only through the nested Builder, whose build call passes every field to the full private
 * constructor. When future-order data is present, the start, end and calendar getters read from it
 * instead of the fields stored here, so those fields act only as fallbacks. The focus defaults to
 * END unless the builder is told otherwise.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public class SelectAddressData implements Serializable {

    private final UserLocation startLocation;

    private final UserLocation endLocation;

    private final boolean sourceAddress;

    private final Calendar calendar;

    private final FutureOrderData futureOrderData;

    private final FocusType focusType;

    private DeeplinkData deeplinkData;

    private RepeatOrderData repeatOrderData;

    private PlanRideData planRideData;


    /**
     * Prefers the future order's user location. For example, if both startLocation and
     * futureOrderData are set, the stored startLocation is ignored and
     * futureOrderData.getUserLocation() is returned, even when that result is null.
     */
    public UserLocation getStartLocation() {
        return futureOrderData != null ? futureOrderData.getUserLocation() : startLocation;
    }

    /**
     * Uses the same precedence as the start getter, reading the target location from future-order
     * data whenever it exists.
     */
    public UserLocation getEndLocation() {
        return futureOrderData != null ? futureOrderData.getTargetLocation() : endLocation;
    }

    /**
     * Same precedence again: the future order's date calendar wins over the stored calendar.
     */
    public Calendar getCalendar() {
        return futureOrderData != null ? futureOrderData.getDateCalendar() : calendar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SelectAddressData that = (SelectAddressData) o;
        // Compares the stored fields, not the getter results. Two instances with equal
        // future-order data but different fallback locations are therefore unequal, even though
        // their getters return the same values.
        return sourceAddress == that.sourceAddress &&
                Objects.equals(startLocation, that.startLocation) &&
                Objects.equals(endLocation, that.endLocation) &&
                Objects.equals(calendar, that.calendar) &&
                focusType == that.focusType &&
                Objects.equals(futureOrderData, that.futureOrderData) &&
                Objects.equals(deeplinkData, that.deeplinkData) &&
                Objects.equals(repeatOrderData, that.repeatOrderData) &&
                Objects.equals(planRideData, that.planRideData);
    }

    @Override
    public int hashCode() {
        // Hashes the same stored fields that equals compares.
        return Objects.hash(startLocation, endLocation, sourceAddress, calendar, focusType, futureOrderData, deeplinkData, repeatOrderData, planRideData);
    }

    @Override
    public String toString() {
        return "SelectAddressData{" +
                "startLocation=" + startLocation +
                ", endLocation=" + endLocation +
                ", sourceAddress=" + sourceAddress +
                ", calendar=" + calendar +
                ", focusType=" + focusType +
                ", futureOrderData=" + futureOrderData +
                ", deeplinkData=" + deeplinkData +
                ", repeatOrderData=" + repeatOrderData +
                ", planRideData=" + planRideData +
                '}';
    }

    private SelectAddressData(final UserLocation startLocation, final UserLocation endLocation,
                              final boolean sourceAddress, final Calendar calendar, final FutureOrderData futureOrderData,
                              final FocusType focusType, final DeeplinkData deeplinkData, final RepeatOrderData repeatOrderData,
                              final PlanRideData planRideData) {
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.sourceAddress = sourceAddress;
        this.calendar = calendar;
        this.futureOrderData = futureOrderData;
        this.focusType = focusType;
        this.deeplinkData = deeplinkData;
        this.repeatOrderData = repeatOrderData;
        this.planRideData = planRideData;
    }

    /**
     * Delegates to the full constructor, which assigns every argument unchanged with no
     * validation.
     */
    private SelectAddressData(Builder builder) {
        this(builder.startLocation, builder.endLocation, builder.sourceAddress, builder.calendar,
                builder.futureOrderData, builder.focusType, builder.deeplinkData, builder.repeatOrderData, builder.planRideData);
    }

    public DeeplinkData getDeeplinkData() {
        return deeplinkData;
    }

    public FocusType getFocusType() {
        return focusType;
    }

    public FutureOrderData getFutureOrderData() {
        return futureOrderData;
    }

    public PlanRideData getPlanRideData() {
        return planRideData;
    }

    public RepeatOrderData getRepeatOrderData() {
        return repeatOrderData;
    }

    public boolean isSourceAddress() {
        return sourceAddress;
    }

    /**
     * Chainable setters, one per field; each stores its argument and returns this. Nothing is
     * checked here or in build.
     */
    public static final class Builder {
        private UserLocation startLocation;
        private UserLocation endLocation;
        private boolean sourceAddress;
        private Calendar calendar;
        private FutureOrderData futureOrderData;
        private DeeplinkData deeplinkData;
        /**
         * Defaults to END, so a builder that never calls focusOn produces END rather than null;
         * focusOn(null) still stores null.
         */
        private FocusType focusType = FocusType.END;
        private RepeatOrderData repeatOrderData;
        private PlanRideData planRideData;

        public SelectAddressData build() {
            return new SelectAddressData(this);
        }

        public Builder calendar(Calendar val) {
            calendar = val;
            return this;
        }

        public Builder deeplinkData(DeeplinkData val) {
            deeplinkData = val;
            return this;
        }

        public Builder endLocation(UserLocation val) {
            endLocation = val;
            return this;
        }

        public Builder focusOn(FocusType val) {
            focusType = val;
            return this;
        }

        public Builder futureOrderData(FutureOrderData val) {
            futureOrderData = val;
            return this;
        }

        public Builder planRideData(PlanRideData val) {
            planRideData = val;
            return this;
        }

        public Builder repeatOrderData(RepeatOrderData val) {
            repeatOrderData = val;
            return this;
        }

        public Builder sourceAddress(boolean val) {
            sourceAddress = val;
            return this;
        }

        public Builder startLocation(UserLocation val) {
            startLocation = val;
            return this;
        }
    }

    public enum FocusType {
        START, END, TIME, NONE;
    }
}
