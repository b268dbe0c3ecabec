/*
 * Lets the change-password presenter toggle the submit button, the loader and form validation on
 * its screen.
 */
package pl.valritia.ui.screen.change_password;

import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.base.BaseUi;

public interface ChangePasswordUi extends BaseUi {

    void setButtonEnabled(boolean isEnabled);

    void initValidation(UserManager.UserType userType);

    void showProgress();

    void hideProgress();
}
