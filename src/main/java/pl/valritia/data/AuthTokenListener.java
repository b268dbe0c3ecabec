/*
 * Callback pair that reports either the three received tokens or the failure.
 */
package pl.valritia.data;

public interface AuthTokenListener {

    void onTokenReceived(String token, String refreshToken, String deviceToken);

    void onTokenFailed(Exception e);
}
