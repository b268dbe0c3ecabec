/*
 * Screen contract for TeldaTor card activation: it receives the gateway configuration and swaps
 * back for skip.
 */
package pl.valritia.ui.screen.payment.add_card_teldator;

import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.ui.screen.base.BaseUi;

public interface AddCardTeldaTorUi extends BaseUi {
    void setTeldaTorData(TeldaTorData teldaTorData);
    void changeClose();
}
