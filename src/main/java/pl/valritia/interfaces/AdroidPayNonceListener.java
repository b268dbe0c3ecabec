/*
 * Callback that receives an Android Pay payment nonce or a cancellation.
 */
package pl.valritia.interfaces;

public interface AdroidPayNonceListener {

    void onAndroidPayNonceRetrived(String nonce);

    void onAndroidPayNonceCanceled();

}
