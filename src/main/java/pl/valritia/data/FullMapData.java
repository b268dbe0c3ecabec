/*
 * Snapshot of what a map view should show: user and target locations, whether to print times on
 * each pin, how to connect the pins, the current order state, pickup points, minutes to pickup and
 * deeplink data. Instances come from the public constructor, from Builder.build (which forwards
 * every builder field to that constructor) or from emptyData. The constructor paths replace a null
 * pickup list with an empty one, while emptyData leaves every reference null and both flags false.
 * The class has no setters, so a built snapshot keeps the references it was given.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Full map data object
 */
public class FullMapData implements Serializable {

    private boolean showTimeOnUserPin;
    private boolean showTimeOnTargetPin;
    private ConnectTypes connectPins;
    private UserLocation userLocation;
    private UserLocation targetLocation;
    private OrderState orderState;
    private List<PickupPoint> pickupPoints;
    private Integer minutesToPickup;
    private DeeplinkData deeplinkData;

    public FullMapData(boolean showTimeOnUserPin,
                       boolean showTimeOnTargetPin,
                       ConnectTypes connectPins,
                       UserLocation userLocation,
                       UserLocation targetLocation,
                       OrderState orderState,
                       List<PickupPoint> pickupPoints,
                       Integer minutesToPickup, DeeplinkData deeplinkData) {
        this.showTimeOnUserPin = showTimeOnUserPin;
        this.showTimeOnTargetPin = showTimeOnTargetPin;
        this.connectPins = connectPins;
        this.userLocation = userLocation;
        this.targetLocation = targetLocation;
        this.orderState = orderState;
        // A null list becomes an immutable empty list, so getPickupPoints never returns null for
        // instances made through this constructor or the builder. A non-null list is kept as the
        // same reference.
        this.pickupPoints = pickupPoints == null ? Collections.emptyList() : pickupPoints;
        this.minutesToPickup = minutesToPickup;
        this.deeplinkData = deeplinkData;
    }

    /**
     * Delegates to the public constructor so builder output gets the same null handling for pickup
     * points.
     */
    private FullMapData(Builder builder) {
        this(builder.showTimeOnUserPin,
                builder.showTimeOnTargetPin,
                builder.connectPins,
                builder.userLocation,
                builder.targetLocation,
                builder.orderState,
                builder.pickupPoints,
                builder.minutesToPickup, builder.deeplinkData);
    }

    /**
     * Skips the null replacement above, so an instance from emptyData returns null from
     * getPickupPoints and false from hasBothLocations and isDuringOrder.
     */
    private FullMapData() {
    }

    public static FullMapData emptyData() {
        return new FullMapData();
    }

    public ConnectTypes getConnectPins() {
        return connectPins;
    }

    public DeeplinkData getDeeplinkData() {
        return deeplinkData;
    }

    public Integer getMinutesToPickup() {
        return minutesToPickup;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public List<PickupPoint> getPickupPoints() {
        return pickupPoints;
    }

    public UserLocation getTargetLocation() {
        return targetLocation;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    /**
     * Both ends are needed: with a user location set but no target, the result is false.
     */
    public boolean hasBothLocations() {
        return userLocation != null && targetLocation != null;
    }

    /**
     * Any non-null order state counts, whatever its value; only a missing state means no order.
     */
    public boolean isDuringOrder() {
        return orderState != null;
    }

    public boolean isShowTimeOnTargetPin() {
        return showTimeOnTargetPin;
    }

    public boolean isShowTimeOnUserPin() {
        return showTimeOnUserPin;
    }


    /**
     * Types of connecting sources
     */
    public enum ConnectTypes {
        S_T, // from source to target
        T_S  // from target to source
    }

    /**
     * FullMapData builder static inner class.
     */
    public static final class Builder {
        /**
         * Unset builder fields reach build as false or null, and a null pickup list turns into an
         * empty list there.
         */
        private boolean showTimeOnUserPin;
        private boolean showTimeOnTargetPin;
        private ConnectTypes connectPins;
        private UserLocation userLocation;
        private UserLocation targetLocation;
        private OrderState orderState;
        private List<PickupPoint> pickupPoints;
        private Integer minutesToPickup;
        private DeeplinkData deeplinkData;

        public Builder() {
        }

        /**
         * Starts a builder with the deeplink data already set; the no-argument builder leaves it
         * null.
         */
        public Builder(DeeplinkData deeplinkData) {
            this.deeplinkData = deeplinkData;
        }

        /**
         * Sets a single pickup point; a null value leaves the pickup points unchanged.
         */
        public Builder pickupPoint(PickupPoint pickupPoint) {
            // Wraps the point in a fixed-size one-element list. This setter and pickupPoints
            // overwrite the same field, so the last call wins, except that a null point here
            // leaves the earlier value in place.
            if (pickupPoint != null)
                this.pickupPoints = Arrays.asList(pickupPoint);
            return this;
        }

        /**
         * Returns a {@code FullMapData} built from the parameters previously set.
         *
         * @return a {@code FullMapData} built with parameters of this {@code FullMapData.Builder}
         */
        public FullMapData build() {
            // The builder is not reset, so calling build again yields another instance that shares
            // the same list and location references.
            return new FullMapData(this);
        }

        /**
         * Sets the {@code connectPins} and returns a reference to this Builder enabling method chaining.
         *
         * @param connectPins the {@code connectPins} to set
         * @return a reference to this Builder
         */
        public Builder connectPins(ConnectTypes connectPins) {
            this.connectPins = connectPins;
            return this;
        }

        public Builder minutesToPickup(Integer minutesToPickup) {
            this.minutesToPickup = minutesToPickup;
            return this;
        }

        public Builder orderState(OrderState orderState) {
            this.orderState = orderState;
            return this;
        }

        /**
         * Unlike pickupPoint, a null here clears any earlier value; build then turns it into an
         * empty list.
         */
        public Builder pickupPoints(List<PickupPoint> pickupPoints) {
            this.pickupPoints = pickupPoints;
            return this;
        }

        public Builder showTimeOnTargetPin(boolean showTimeOnTargetPin) {
            this.showTimeOnTargetPin = showTimeOnTargetPin;
            return this;
        }

        public Builder showTimeOnUserPin(boolean showTimeOnUserPin) {
            this.showTimeOnUserPin = showTimeOnUserPin;
            return this;
        }

        public Builder targetLocation(UserLocation targetLocation) {
            this.targetLocation = targetLocation;
            return this;
        }

        public Builder userLocation(UserLocation userLocation) {
            this.userLocation = userLocation;
            return this;
        }

    }


}
