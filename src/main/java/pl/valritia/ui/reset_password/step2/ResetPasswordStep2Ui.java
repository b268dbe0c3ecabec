/*
 * Views the reset-step-2 presenter drives: validation setup, progress, user-type selection, submit
 * button state and panel backgrounds.
 */
package pl.valritia.ui.reset_password.step2;

import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BaseUi;

public interface ResetPasswordStep2Ui extends BaseUi {
    void initValidation(UserManager.UserType userType);

    void showProgress();

    void hideProgress();

    void selectPrivate();

    void selectBusiness();

    void setButtonEnabled(boolean enabled);

    void setTopPanelDrawable(int drawable);

    void setBottomPanelDrawable(int drawable);
}
