/*
 * Progress callbacks the first-step presenter uses while the number is being submitted.
 */
package pl.valritia.ui.screen.payment.play_first_step;

import pl.valritia.ui.screen.base.BaseUi;

public interface PlayFirstStepUi  extends BaseUi{

    void hideProgress();

    void showProgress();
}
