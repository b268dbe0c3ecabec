/*
 * View contract between PaymentManagementPresenter and its screen: setup, progress, payment list,
 * auto-charge state, add-card banner, charity widget and the Play info dialog. Visibility
 * parameters take View visibility constants, and the other int parameters are resource ids.
 */
package pl.valritia.ui.payment.management;

import java.util.List;

import pl.valritia.data.PaymentData;
import pl.valritia.ui.base.BaseUi;

public interface PaymentManagementUi extends BaseUi {
    void confViews(String playConnectedNumber);


    void setAutoChargeState(boolean automaticPay);

    void fillFormWithCurrrentPaymentsData(List<PaymentData> list, PaymentData paymentData);

    void showProgress();

    void hideProgress();

    void setAddCardVisibility(int visibility);

    void setCharityIcon(int res);

    void setCharityTitle(int tittle);

    void setCharityAmount(String amount);

    void setCharityDesc(int res);

    void setCharityBackground(int res);

    void setCharityVisibility(int visibility);

    void showPlayInfo(String phoneNumber);
}
