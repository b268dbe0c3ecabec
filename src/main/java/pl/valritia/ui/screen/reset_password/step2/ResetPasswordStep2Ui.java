/*
 * Callbacks the reset presenter uses to drive its screen: loader, per-user-type validation, switch
 * selection, submit state and panel backgrounds.
 */
package pl.valritia.ui.screen.reset_password.step2;

import androidx.annotation.DrawableRes;

import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.base.BaseUi;

public interface ResetPasswordStep2Ui extends BaseUi {
  void showProgress();
  void hideProgress();
  void initValidation(UserManager.UserType userType);
  void selectPrivate();
  void selectBusiness();
  void setButtonEnabled(boolean isEnabled);
  void setTopPanelDrawable(@DrawableRes int drawableRes);
  void setBottomPanelDrawable(@DrawableRes int drawableRes);
}
