/*
 * Lets the first-step presenter switch the send button's progress state while the request runs.
 */
package pl.valritia.ui.payment.play_first_step;

import pl.valritia.ui.base.BaseUi;

public interface PlayFirstStepUi extends BaseUi {
    void hideProgress();

    void showProgress();
}
