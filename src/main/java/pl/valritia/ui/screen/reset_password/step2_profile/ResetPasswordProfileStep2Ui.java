/*
 * Callbacks the profile reset presenter needs: loader visibility, validation setup for a user type
 * and submit button state.
 */
package pl.valritia.ui.screen.reset_password.step2_profile;

import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.base.BaseUi;

public interface ResetPasswordProfileStep2Ui extends BaseUi {
  void showProgress();
  void hideProgress();
  void initValidation(UserManager.UserType userType);
  void setButtonEnabled(boolean isEnabled);
}
