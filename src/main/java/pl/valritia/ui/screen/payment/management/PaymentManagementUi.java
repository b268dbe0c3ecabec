/*
 * Declares the view operations PaymentManagementPresenter calls to build the list, show progress
 * and set the add-card, edit and charity panel states.
 */
package pl.valritia.ui.screen.payment.management;

import java.util.List;

import pl.valritia.data.PaymentData;
import pl.valritia.ui.screen.base.BaseUi;

public interface PaymentManagementUi extends BaseUi {

    void showPlayInfo(String playNumber);

    void confViews(String playNumber);

    /**
     * paymentMethods is the already filtered list; currentPayment marks which entry is selected.
     */
    void fillFormWithCurrrentPaymentsData(List<PaymentData> paymentMethods, PaymentData currentPayment);

    void hideProgress();

    void setAutoChargeState(boolean autoChargeState);

    void setAddCardVisibility(int state);

    void setCharityIcon(int icon);

    void setCharityTitle(int title);

    void setCharityAmount(String amount);

    void setCharityDesc(int desc);

    void setCharityBackground(int background);

    void setCharityVisibility(int visibility);

    void showProgress();

    void setEditVisibility(int visibility);
}
