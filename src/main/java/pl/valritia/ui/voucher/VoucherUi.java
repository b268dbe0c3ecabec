/*
 * Calls the voucher presenter makes on its screen beyond BaseUi.
 */
package pl.valritia.ui.voucher;

import pl.valritia.ui.base.BaseUi;

public interface VoucherUi extends BaseUi {

    void showCenterToast(int messageId);

    void showProgress();

    void hideProgress();
}
