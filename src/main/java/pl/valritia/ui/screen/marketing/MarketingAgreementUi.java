/*
 * View contract the marketing consent presenter drives: it sets the three consent switches, shows
 * the delete confirmation and sets the delete button's visibility.
 */
package pl.valritia.ui.screen.marketing;

import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface MarketingAgreementUi extends BaseUi, ProgressUi {

    void setRodo2SwitchChecked(boolean checked);

    void setRodo4SwitchChecked(boolean checked);

    void setRodo3SwitchChecked(boolean checked);

    void showConfirmDeleteDialog(FullScreenAlert.DialogListener dialogListener);

    void setDeleteAccountVisibility(int visiility);
}
