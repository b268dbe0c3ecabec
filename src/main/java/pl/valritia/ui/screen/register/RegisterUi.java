/*
 * View contract for the sign-up form: flag and prefix display, name prefill, hiding inputs, and
 * where keyboard focus starts.
 */
package pl.valritia.ui.screen.register;

import pl.valritia.ui.screen.base.ProgressUi;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaUi;

public interface RegisterUi extends BaseRecaptchaUi, ProgressUi {

    void setFlag(String code);
    void setPrefix(String prefix);
    void setName(String name);
    void setPasswordVisibility(int visibility);
    void setSaveVisibility(int visibility);
    void showKeyboardOnPhone();
    void showKeyboardOnName();
}
