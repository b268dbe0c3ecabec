/*
 * The display contract that CharityPresenter drives and CharityActivity implements: the foundation
 * list with the chosen option, the long or short description, and the amount widget.
 */
package pl.valritia.ui.payment.charity;

import java.util.List;

import pl.valritia.adapters.charity.FoundationListItem;
import pl.valritia.ui.base.BaseUi;

public interface CharityUi extends BaseUi {
    void setFoundations(List<FoundationListItem> foundations, String selectedOption);

    void showAdditionalDesc();

    void hideAdditionalDesc();

    void setAmountVisibility(int visibility);

    void setAmount(String amount);
}
