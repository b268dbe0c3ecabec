package pl.valritia.location;

import android.location.Location;

/**
 * Receives each new position of the device.
 */
public interface ValriTiaLocationListener {
    void onLocationChanged(Location location);
}
