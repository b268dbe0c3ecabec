/*
 * Callbacks through which PlayErrorPresenter sets the failure screen's message text.
 */
package pl.valritia.ui.screen.play.error;

import pl.valritia.ui.screen.base.BaseUi;

public interface PlayErrorUi extends BaseUi {

    void setPlayPaymentError(String topMessage);

    void setPlayDefaultError(String error);
}
