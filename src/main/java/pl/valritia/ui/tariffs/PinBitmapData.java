/*
 * Value object holding a map position, an address and a minimum-time text, with equality and
 * hashing over all three fields so equal pins hash alike.
 */
package pl.valritia.ui.tariffs;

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

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }

    public String getMinTime() {
        return minTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PinBitmapData that = (PinBitmapData) o;
        // minTime is compared with Objects.equals, so two pins that both lack a minimum time still
        // count as equal.
        return latLng.equals(that.latLng) &&
                address.equals(that.address) &&
                Objects.equals(minTime, that.minTime);
    }

    @Override
    public int hashCode() {
        // Objects.hash covers the same three fields as equals, keeping equal objects' hash codes
        // equal.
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
}
