/*
 * Callbacks the second-step presenter drives: the phone prompt text, the terms color by resource
 * id, and button progress.
 */
package pl.valritia.ui.screen.payment.play_second_step;

import pl.valritia.ui.screen.base.BaseUi;

public interface PlaySecondStepUi extends BaseUi {
    void setMainInfo(String phoneNumber);

    void setTermsColor(int colorId);

    void showProgress();

    void hideProgress();
}
