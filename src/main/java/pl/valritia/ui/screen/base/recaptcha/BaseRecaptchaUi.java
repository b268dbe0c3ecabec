/*
 * View contract the presenter uses to initialise and run reCAPTCHA.
 */
package pl.valritia.ui.screen.base.recaptcha;

import pl.valritia.ui.screen.base.BaseUi;

public interface BaseRecaptchaUi extends BaseUi {

    void initReCaptcha(String key);

    void runReCaptcha(String action, RecaptchaListener listener);
}
