/*
 * View contract for the name and phone screen: the presenter pushes values, prefix and flag,
 * registers text watchers and toggles the save button, with progress and reCAPTCHA from the
 * extended interfaces.
 */
package pl.valritia.ui.screen.change_username;

import android.text.TextWatcher;

import pl.valritia.ui.screen.base.ProgressUi;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaUi;

public interface ChangeUserNameUi extends BaseRecaptchaUi, ProgressUi {

  void setName(String name);

  void setPhone(String phone);

  void addPhoneTextChangeWatcher(TextWatcher watcher);

  void addNameChangeWatcher(TextWatcher watcher);

  void setButtonEnabled(boolean enabled);

  void setFlag(String code);

  void setPrefix(String prefix);
}
