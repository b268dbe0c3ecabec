/*
 * Lists the calls ResetPasswordStep1Presenter makes on its view: switch state, panel backgrounds,
 * validation setup, the loader and the submit button.
 */
package pl.valritia.ui.screen.reset_password.step1;

import pl.valritia.ui.screen.base.BaseUi;

public interface ResetPasswordStep1Ui extends BaseUi {
    void onPrivateSelect();
    void addValidation();
    void selectBusiness();
    void setTopPanelDrawable(int drawable);
    void setBottomPanelDrawable(int drawable);
    void onBusinessSelect();
    void showProgress();
    void hideProgress();
    void configureToogle();
    void setButtonEnabled(boolean value);
}
