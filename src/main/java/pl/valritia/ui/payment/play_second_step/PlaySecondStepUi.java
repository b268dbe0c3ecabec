/*
 * Callbacks the second-step presenter uses to show the phone number, colour the terms text from a
 * colour resource id, and switch the finish button's progress state.
 */
package pl.valritia.ui.payment.play_second_step;

import pl.valritia.ui.base.BaseUi;

public interface PlaySecondStepUi extends BaseUi {
    void setMainInfo(String phoneNumber);

    void showProgress();

    void hideProgress();

    void setTermsColor(int color);
}
