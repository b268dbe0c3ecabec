/*
 * Callback for one run: receives either a non-empty token or an error.
 */
package pl.valritia.ui.screen.base.recaptcha;

public interface RecaptchaListener {
    void onRecaptchaToken(String token);

    void onRecaptchaRunError(Exception e);
}
