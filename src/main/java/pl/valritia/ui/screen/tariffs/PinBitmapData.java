/*
 * Holds one map pin's position, address text and minimum-time text, and gives it value semantics
 * so two pins with the same three values count as equal and hash alike.
 */
package pl.valritia.ui.screen.tariffs;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public class PinBitmapData {

    private LatLng latLng;
    private String address;
    private String minTime;

    public PinBitmapData(LatLng latLng, String address, String minTime) {
        this.latLng = latLng;
        this.address = address;
        this.minTime = minTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PinBitmapData that = (PinBitmapData) o;
        // latLng and address are compared with their own equals, so both must be non-null on this
        // object; minTime is compared null-tolerantly and may be null.
        return latLng.equals(that.latLng) &&
                address.equals(that.address) &&
                Objects.equals(minTime, that.minTime);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, keeping equal objects' hash codes equal.
        return Objects.hash(latLng, address, minTime);
    }

    @Override
    public String toString() {
        return "PinBitmapData{" +
                "latLng=" + latLng +
                ", address='" + address + '\'' +
                ", minTime='" + minTime + '\'' +
                '}';
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getMinTime() {
        return minTime;
    }
}
