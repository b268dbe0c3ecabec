/*
 * Screen calls VoucherPresenter needs: a centred string-resource toast and button progress on and
 * off.
 */
package pl.valritia.ui.screen.voucher;

import androidx.annotation.StringRes;

import pl.valritia.ui.screen.base.BaseUi;

public interface VoucherUi extends BaseUi {
  void showCenterToast(@StringRes int msg);

  void showProgress();

  void hideProgress();
}
