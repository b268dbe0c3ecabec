/*
 * The view contract the presenter drives: setting up the list, progress, the payment list, the
 * delete confirmation and add-card visibility. PaymentEditActivity implements it.
 */
package pl.valritia.ui.payment.edit;

import java.util.List;

import pl.valritia.data.PaymentData;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.ui.base.BaseUi;

public interface PaymentEditUi extends BaseUi {

    void confView();

    void showProgress();

    void hideProgress();

    void setPaymentsToRemove(List<PaymentData> payments);

    void showConfirmDialog(String cardName, FullScreenAlert.DialogListener listener);

    void setAddCardVisibility(int visible);
}
