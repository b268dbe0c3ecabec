/*
 * Lists the view calls ResetPasswordProfileStep1Presenter needs: showing the email and controlling
 * the loader.
 */
package pl.valritia.ui.screen.reset_password.step1_profile;

import pl.valritia.ui.screen.base.BaseUi;

public interface ResetPasswordProfileStep1Ui extends BaseUi {
    void setEmail(String email);

    void showProgress();

    void hideProgress();
}
