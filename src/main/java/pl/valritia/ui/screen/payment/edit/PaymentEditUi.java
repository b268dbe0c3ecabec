/*
 * Contract PaymentEditPresenter uses to drive the edit screen: progress, adapter setup through
 * confView, the removable list, the delete confirmation dialog and add card visibility.
 */
package pl.valritia.ui.screen.payment.edit;

import java.util.List;

import pl.valritia.data.PaymentData;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.screen.base.BaseUi;

public interface PaymentEditUi extends BaseUi {
  void showProgress();

  void hideProgress();

  void confView();

  void setPaymentsToRemove(List<PaymentData> list);

  void showConfirmDialog(String displayName, FullScreenAlert.DialogListener listener);

  void setAddCardVisibility(int visibility);
}
