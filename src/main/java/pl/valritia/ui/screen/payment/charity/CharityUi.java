/*
 * View contract CharityPresenter drives: the foundation list with the chosen option, the long or
 * short description, the amount widget and its visibility, and a confirmation before opening a
 * link.
 */
package pl.valritia.ui.screen.payment.charity;

import java.util.List;

import pl.valritia.adapters.charity.FoundationListItem;
import pl.valritia.ui.dialogs.AlertDialog;
import pl.valritia.ui.screen.base.BaseUi;

public interface CharityUi extends BaseUi {

    void setFoundations(List<FoundationListItem> foundations, String charityOption);

    void showAdditionalDesc();

    void hideAdditionalDesc();

    /**
     * Takes android.view.View visibility constants, either View.VISIBLE or View.GONE from the
     * presenter.
     */
    void setAmountVisibility(int visible);

    void setAmount(String amount);

    void showConfirmGoToUrlDialog(AlertDialog.DialogListener dialogListener);
}
