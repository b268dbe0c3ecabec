/*
 * Holds a current location with lists of pickup points and border areas, plus the isFromZone flag.
 * The builder requires the location up front and treats the other values as optional.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class SelectPickupPointData implements Serializable {

    private final UserLocation currentLocation;
    private final List<PickupPoint> pickupPoints;
    private final List<Area> border;
    private final boolean isFromZone;

    private SelectPickupPointData(Builder builder) {
        currentLocation = builder.currentLocation;
        // Null lists become empty lists here, so the getters never return null; for example, a
        // builder with no pickupPoints call yields an empty list. The empty lists from Collections
        // are immutable, while lists supplied to the builder are stored as given.
        pickupPoints = builder.pickupPoints != null ? builder.pickupPoints : Collections.emptyList();
        border = builder.border != null ? builder.border : Collections.emptyList();
        isFromZone = builder.isFromZone;
    }

    public List<Area> getBorder() {
        return border;
    }

    public UserLocation getCurrentLocation() {
        return currentLocation;
    }

    public List<PickupPoint> getPickupPoints() {
        return pickupPoints;
    }

    public boolean isFromZone() {
        return isFromZone;
    }

    public static final class Builder {
        private final UserLocation currentLocation;
        private List<PickupPoint> pickupPoints;
        private List<Area> border;
        private boolean isFromZone;

        public Builder(final UserLocation currentLocation) {
            this.currentLocation = currentLocation;
        }

        public SelectPickupPointData build() {
            return new SelectPickupPointData(this);
        }

        public Builder border(List<Area> border) {
            this.border = border;
            return this;
        }

        public Builder isFromZone(boolean fromZone) {
            isFromZone = fromZone;
            return this;
        }

        public Builder pickupPoints(List<PickupPoint> pickupPoints) {
            this.pickupPoints = pickupPoints;
            return this;
        }
    }
}
