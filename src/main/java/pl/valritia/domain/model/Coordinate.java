/*
 * Serializable latitude and longitude pair in degrees that formats itself, converts to a maps
 * LatLng and measures great-circle distance to a GeoPoint.
 */
package pl.valritia.domain.model;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import pl.valritia.data.GeoPoint;

public class Coordinate implements Serializable {

    private static final double AVERAGE_RADIUS_OF_EARTH_KM = 6371;
    private double latitude;
    private double longitude;

    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @NonNull
    @Override
    public String toString() {
        // Locale.ROOT keeps a dot as the decimal separator, and %f gives six decimals, so
        // (52.2297, 21.0122) prints as 52.229700,21.012200.
        return String.format(Locale.ROOT, "%f,%f", latitude, longitude);
    }

    /**
     * Haversine formula on a sphere of radius 6371 km, where a is the squared half-chord and c the
     * central angle in radians. Two points one degree of latitude apart on the same meridian give
     * c ≈ 0.017453, about 111.19 km.
     */
    public double getDistanceInKm(GeoPoint anotherCoordinate) {
        double latDistance = Math.toRadians(latitude - anotherCoordinate.getLat());
        double lngDistance = Math.toRadians(longitude - anotherCoordinate.getLon());

        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(anotherCoordinate.getLat()))
                * Math.sin(lngDistance / 2) * Math.sin(lngDistance / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return AVERAGE_RADIUS_OF_EARTH_KM * c;
    }

    /**
     * Convert coordinate to LatLng for usage in maps api
     *
     * @return LatLng object
     */
    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Coordinate that = (Coordinate) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // boxed hashing in hashCode.
        if (Double.compare(that.latitude, latitude) != 0) {
            return false;
        }
        return Double.compare(that.longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    public double latitude() {
        return latitude;
    }

    public double longitude() {
        return longitude;
    }
}
