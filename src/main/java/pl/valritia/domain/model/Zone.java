/*
 * Describes a zone: a required center and welcome message, an optional border polygon, messages
 * and event names, ordering flags and pickup points. The constructor normalises input so address
 * and pickUpPoints are never null, and turns a map of names to Points into PickupPoint objects
 * tied to the zone address. isInArea tests a GeoPoint against the border with geodesic edges. The
 * Builder collects the same values and funnels them through that constructor.
 */
package pl.valritia.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Objects;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.valritia.data.GeoPoint;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.Point;

public class Zone implements Serializable {

    @NonNull
    private Coordinate center;

    /**
     * Nullable; with no border, isInArea reports every point as outside.
     */
    private List<Coordinate> border;

    @NonNull
    private String welcomeMessage;

    private String learnMoreMessage;

    private String firebaseWelcomeShowedEvent;

    private String firebaseOrderBlockedEvent;

    private String orderInfo;

    private Address address;

    private Integer orderCharge;

    /**
     * One PickupPoint per map entry, in the map's iteration order; empty rather than null when no
     * map is given.
     */
    private List<PickupPoint> pickUpPoints;

    private double radiusInKm;

    private int minutesToPickUp;
    private boolean blockOrdering;
    private long id;

    public Zone(long id, Coordinate center, double radiusInKm, String welcomeMessage,
                @Nullable String learnMoreMessage, boolean blockOrdering,
                @Nullable String firebaseWelcomeShowedEvent,
                @Nullable String firebaseOrderBlockedEvent,
                @Nullable String orderInfo, Map<String, Point> pickUpPointsMap,
                int minutesToPickUp, Integer orderCharge,
                @Nullable List<Coordinate> border, @Nullable Address address) {
        this.id = id;
        // center and welcomeMessage are the only values checked; a null for either throws
        // NullPointerException, also from Builder.build.
        this.center = Objects.requireNonNull(center);
        this.radiusInKm = radiusInKm;
        this.welcomeMessage = Objects.requireNonNull(welcomeMessage);
        this.learnMoreMessage = learnMoreMessage;
        this.blockOrdering = blockOrdering;
        this.firebaseWelcomeShowedEvent = firebaseWelcomeShowedEvent;
        this.firebaseOrderBlockedEvent = firebaseOrderBlockedEvent;
        this.orderInfo = orderInfo;
        this.minutesToPickUp = minutesToPickUp;
        this.orderCharge = orderCharge;
        this.border = border;
        // The address must be resolved before the pickup points are built, because each point
        // captures this.address; with the steps swapped, a zone built without an address would
        // hand its points null.
        this.address = address != null ? address : Address.emptyAddress();
        if (pickUpPointsMap != null) {
            this.pickUpPoints = Stream.of(pickUpPointsMap)
                    .map(entry -> {
                        Point value = entry.getValue();
                        // The map key becomes the first PickupPoint argument, and the Point's
                        // latitude and longitude become its Coordinate.
                        return new PickupPoint(entry.getKey(),
                                new Coordinate(value.getmLatitude(), value.getmLongitude()),
                                this.address);
                    }).toList();
        } else {
            this.pickUpPoints = new ArrayList<>();
        }
    }

    private Zone(Builder builder) {
        this(builder.id, builder.center, builder.radius, builder.welcomeMessage,
                builder.learnMoreMessage, builder.blockOrdering,
                builder.firebaseWelcomeShowedEvent,
                builder.firebaseOrderBlockedEvent, builder.orderInfo, builder.pickUpPointsMap,
                builder.minutesToPickUp,
                builder.orderCharge, builder.border, builder.address);
    }

    /**
     * The Coordinate list is converted to LatLng on every call; passing true makes PolyUtil treat
     * the edges as geodesic segments rather than rhumb lines.
     */
    public boolean isInArea(GeoPoint userCoordinate) {
        if (this.border == null) {
            return false;
        }
        List<LatLng> borders = Stream.of(this.border)
                .map(coordinate -> new LatLng(coordinate.latitude(), coordinate.longitude()))
                .toList();

        return PolyUtil.containsLocation(userCoordinate.getLat(), userCoordinate.getLon(), borders, true);
    }

    /**
     * True once the zone has at least one pickup point, that is, once the constructor received a
     * non-empty map.
     */
    public boolean isPickupPointNeeded() {
        return pickUpPoints.size() > 0;
    }

    /**
     * Lists only id, border and address; messages, flags and pickup points are left out.
     */
    @Override
    public String toString() {
        return "Zone{" +
                "id=" + id +
                ", border=" + border +
                ", address=" + address +
                '}';
    }

    public Address getAddress() {
        return address;
    }

    /**
     * May return null, unlike getAddress and getPickUpPoints.
     */
    public List<Coordinate> getBorder() {
        return border;
    }

    public Coordinate getCenter() {
        return center;
    }

    public String getFirebaseOrderBlockedEvent() {
        return firebaseOrderBlockedEvent;
    }

    public String getFirebaseWelcomeShowedEvent() {
        return firebaseWelcomeShowedEvent;
    }

    public long getId() {
        return id;
    }

    public String getLearnMoreMessage() {
        return learnMoreMessage;
    }

    public int getMinutesToPickUp() {
        return minutesToPickUp;
    }

    public Integer getOrderCharge() {
        return orderCharge;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public List<PickupPoint> getPickUpPoints() {
        return pickUpPoints;
    }

    public double getRadiusInKm() {
        return radiusInKm;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public boolean isBlockOrdering() {
        return blockOrdering;
    }


    /**
     * Unset fields keep Java defaults (id 0, radius 0.0, minutesToPickUp 0, blockOrdering false,
     * null references) and pass straight to the constructor.
     */
    public static final class Builder {
        private Coordinate center;
        private List<Coordinate> border;
        private String welcomeMessage;
        private String learnMoreMessage;
        private String firebaseWelcomeShowedEvent;
        private String firebaseOrderBlockedEvent;
        private String orderInfo;
        private Address address;
        private Integer orderCharge;
        private double radius;
        private long id;
        private int minutesToPickUp;
        private Map<String, Point> pickUpPointsMap;
        private boolean blockOrdering;

        public Builder() {
        }

        /**
         * Throws NullPointerException if center or welcomeMessage was never set; a null address or
         * pickup map is normalised, and other nulls are kept.
         */
        public Zone build() {
            return new Zone(this);
        }

        @NonNull
        public Builder address(Address address) {
            this.address = address;
            return this;
        }

        @NonNull
        public Builder blockOrdering(boolean blockOrdering) {
            this.blockOrdering = blockOrdering;
            return this;
        }

        @NonNull
        public Builder border(List<Coordinate> border) {
            this.border = border;
            return this;
        }

        @NonNull
        public Builder center(Coordinate center) {
            this.center = center;
            return this;
        }

        @NonNull
        public Builder firebaseOrderBlockedEvent(String firebaseOrderBlockedEvent) {
            this.firebaseOrderBlockedEvent = firebaseOrderBlockedEvent;
            return this;
        }

        @NonNull
        public Builder firebaseWelcomeShowedEvent(String firebaseWelcomeShowedEvent) {
            this.firebaseWelcomeShowedEvent = firebaseWelcomeShowedEvent;
            return this;
        }

        @NonNull
        public Builder id(long id) {
            this.id = id;
            return this;
        }

        @NonNull
        public Builder learnMoreMessage(String learnMoreMessage) {
            this.learnMoreMessage = learnMoreMessage;
            return this;
        }

        @NonNull
        public Builder minutesToPickUp(int minutesToPickUp) {
            this.minutesToPickUp = minutesToPickUp;
            return this;
        }

        @NonNull
        public Builder orderCharge(Integer orderCharge) {
            this.orderCharge = orderCharge;
            return this;
        }

        @NonNull
        public Builder orderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        @NonNull
        public Builder pickUpPointsMap(Map<String, Point> pickUpPointsMap) {
            this.pickUpPointsMap = pickUpPointsMap;
            return this;
        }

        /**
         * Stored in the field named radius and passed on as the zone's radiusInKm.
         */
        @NonNull
        public Builder radiusInKm(double radiusInKm) {
            this.radius = radiusInKm;
            return this;
        }

        @NonNull
        public Builder welcomeMessage(String welcomeMessage) {
            this.welcomeMessage = welcomeMessage;
            return this;
        }
    }

}
