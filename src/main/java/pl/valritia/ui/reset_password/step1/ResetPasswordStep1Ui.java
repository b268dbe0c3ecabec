/*
 * View contract for the first reset step: switch selection, panel backgrounds, validator setup,
 * submit enabling and progress.
 */
package pl.valritia.ui.reset_password.step1;

import pl.valritia.ui.base.BaseUi;

public interface ResetPasswordStep1Ui extends BaseUi {

    void onPrivateSelect();
    void onBusinessSelect();
    void configureToogle();
    void addValidation();
    void selectBusiness();
    void setTopPanelDrawable(int res);
    void setBottomPanelDrawable(int res);
    void setButtonEnabled(boolean state);
    void showProgress();

    void hideProgress();
}
