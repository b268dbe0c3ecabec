/*
 * Callback reporting, as a boolean, whether Android Pay can be used.
 */
package pl.valritia.interfaces;

public interface CheckAndroidPayReadyListener {

    void androidPayReadyToUse(boolean status);

}
