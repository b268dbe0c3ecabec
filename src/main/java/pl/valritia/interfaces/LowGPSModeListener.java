package pl.valritia.interfaces;

/**
 * Told when the device locates without GPS, so that the user can be asked to switch it on.
 */
public interface LowGPSModeListener {
    void onLowGPSMode();
}
