/*
 * Lists what PhoneVerifyPresenter needs from its screen on top of the base verify UI: labels,
 * progress, pin error, keyboard, SMS listening and an error alert.
 */
package pl.valritia.ui.screen.verify.phone;

import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.screen.verify.BaseVerifyUi;

public interface PhoneVerifyUi extends BaseVerifyUi {

    /**
     * Takes a string resource id, such as R.string.common_confirm.
     */
    void setButtonLabel(int label);

    /**
     * Expects a View visibility constant such as View.GONE or View.VISIBLE.
     */
    void setErrorVisibility(int visibility);

    void showProgress();

    void hideProgress();

    void setPhoneNumber(String phoneNumber);

    void setPinError();

    void showSoftKeyboard();

    void initSmsRetrieveListening();

    void showError(String message, FullScreenAlert.DialogListener listener);
}
