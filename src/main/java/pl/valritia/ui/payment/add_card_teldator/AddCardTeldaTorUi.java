/*
 * The calls the card-entry presenter makes on its view: delivering gateway data and swapping the
 * back arrow for a skip button.
 */
package pl.valritia.ui.payment.add_card_teldator;

import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.ui.base.BaseUi;

public interface AddCardTeldaTorUi extends BaseUi {
    void setTeldaTorData(TeldaTorData teldaTorData);
    void changeClose();
}
