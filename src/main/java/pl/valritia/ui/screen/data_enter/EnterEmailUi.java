/*
 * Adds email prefill to the reCAPTCHA and progress UI contracts the presenter calls.
 */
package pl.valritia.ui.screen.data_enter;

import pl.valritia.ui.screen.base.ProgressUi;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaUi;

public interface EnterEmailUi extends BaseRecaptchaUi, ProgressUi {
    void setEmail(String email);
}
