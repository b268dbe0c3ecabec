/*
 * The calls the payment-type presenter makes on its screen: visibility switches for each option,
 * progress, the wallet and success dialogs, and an installed-package check that picks the wallet
 * dialog.
 */
package pl.valritia.ui.payment.add_payment_type;

import pl.valritia.ui.base.BaseUi;

public interface AddPaymentTypeUi extends BaseUi {
    void hidePayPall();

    boolean isAppInstalled(String uri);

    void hideAndroidPay();

    void showInstallAndroidPayDialog();

    void showConfigureAndroidPayDialog();

    void showSuccessDialog(int id);

    void showPlay(String price);

    void hidePlay();

    void showProgress();

    void hideProgress();
}
