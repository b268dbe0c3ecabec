/*
 * Interface for a source of device positions: a registered listener receives fixes between the
 * start and stop calls, and settings checks report through LowGPSModeListener.
 */
package pl.valritia.location;

import android.app.Activity;

import pl.valritia.interfaces.LowGPSModeListener;

/**
 * The source of the device's position.
 */
public interface ValriTiaLocationWrapper {

    void registerListener(ValriTiaLocationListener listener);

    void startLocationUpdates();

    void stopLocationUpdates();

    void checkLocationSettings(LowGPSModeListener listener, Activity activity);
}
