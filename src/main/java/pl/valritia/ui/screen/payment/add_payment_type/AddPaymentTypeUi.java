/*
 * Contract the presenter drives: row visibility, Google Pay dialogs, a success dialog that takes a
 * string resource id, the progress overlay, a package-install check and the start of PayPal
 * tokenization.
 */
package pl.valritia.ui.screen.payment.add_payment_type;

import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.ui.screen.base.BaseUi;

public interface AddPaymentTypeUi extends BaseUi {
    void hidePayPall();

    boolean isAppInstalled(String uri);

    void hideAndroidPay();

    void showInstallAndroidPayDialog();
    void showConfigureAndroidPayDialog();

    void showSuccessDialog(int messageId);

    void showProgress();

    void hideProgress();

    void addPaypal(BraintreeClientTokenProvider tokenProvider);
}
