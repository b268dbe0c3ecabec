/*
 * Represents a selectable pickup point as a display name, a coordinate and the UserLocation to use
 * when ordering. It is created from an existing UserLocation, or from a name, a coordinate and an
 * Address that is turned into a UserLocation. equals, hashCode and generateId depend only on name,
 * position and the current-point flag, never on the order address.
 */
package pl.valritia.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

import pl.valritia.domain.model.Address;
import pl.valritia.domain.model.Coordinate;

public class PickupPoint implements Serializable {

    private final UserLocation addressForOrder;
    private final String name;
    private final Coordinate position;
    private boolean isCurrentPoint;

    /**
     * Takes name and coordinate from the location and keeps that same location as the order
     * address. isCurrentPoint stays false.
     */
    public PickupPoint(UserLocation selectedPoint) {
        this.name = selectedPoint.getName();
        this.position = selectedPoint.toCoordinate();
        addressForOrder = selectedPoint;
    }

    /**
     * A point around the user is named by its address without the city and is marked as current.
     * Otherwise the name comes from getName, as in the single-argument constructor.
     */
    public PickupPoint(UserLocation addressForOrder, boolean pickupPointAroundMe) {
        if (pickupPointAroundMe) this.name = addressForOrder.getAddressWithoutCity();
        else this.name = addressForOrder.getName();
        this.position = addressForOrder.toCoordinate();
        this.addressForOrder = addressForOrder;
        this.isCurrentPoint = pickupPointAroundMe;
    }

    public PickupPoint(String name, Coordinate coordinatePoint, Address pickupPoint) {
        this.name = name;
        this.position = coordinatePoint;
        // Must run after name and position are assigned, because toUserLocation reads both fields.
        this.addressForOrder = toUserLocation(pickupPoint);
    }

    /**
     * Joins name and street into the street text. For example, name "Gate 3" with street "Main St"
     * gives "Gate 3, Main St"; an empty name gives "Main St"; an empty street gives "Gate 3".
     * Building number and city come from the Address, and the result is flagged as a pickup point.
     */
    private UserLocation toUserLocation(Address pickupPoint) {
        final StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(name)) {
            stringBuilder.append(name);
        }
        if (!TextUtils.isEmpty(pickupPoint.getStreet())) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(pickupPoint.getStreet());
        }

        return new UserLocation.Builder(position.latitude(), position.longitude())
                .street(stringBuilder.toString())
                .streetNumber(pickupPoint.getBuildingNumber())
                .pickupPoint(true)
                .city(pickupPoint.getCity())
                .name(name)
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PickupPoint that = (PickupPoint) o;
        return isCurrentPoint == that.isCurrentPoint &&
                Objects.equals(name, that.name) &&
                Objects.equals(position, that.position);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, position, isCurrentPoint);
    }

    /**
     * Derived from hashCode, so equal points always share an id. Because the id is a 32-bit hash,
     * unequal points can share one too.
     */
    @NonNull
    public String generateId() {
        return String.valueOf(hashCode());
    }

    public UserLocation getAddressForOrder() {
        return addressForOrder;
    }

    public String getName() {
        return name;
    }

    public Coordinate getPosition() {
        return position;
    }

    public boolean isCurrentPoint() {
        return isCurrentPoint;
    }


}
