/*
 * Receives device data when a Google Play nonce succeeds, or an error signal.
 */
package pl.valritia.ui.screen.payment;

public interface GooglePlayNonceListener {
    void onGooglePlayNonce(String deviceData);

    void onGooglePlayNonceError();
}
