/*
 * Lists the action a captcha token is sent with: login, signup or any other.
 */
package pl.valritia.data;

public enum CaptchaAction {
    LOGIN,
    SIGNUP,
    OTHER;

    private CaptchaAction() {
    }
}
