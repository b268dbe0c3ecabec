/*
 * Drives the payment edit screen: loads removable payment methods, asks for confirmation before
 * deleting one, picks the removal call that fits the payment's type, and routes to the add card or
 * add payment type screens. removingInProgress ties these together. Confirming a deletion sets it,
 * a failed load or removal clears it, and while it is set back presses are ignored. Every async
 * call is held in one CompositeDisposable that onDestroy disposes. configure must come before
 * initPayments, since it stores the monitor used by the load error path and lets the UI build its
 * adapter.
 */
package pl.valritia.ui.screen.payment.edit;

import android.view.View;

import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.valritia.R;
import pl.valritia.data.PaymentData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.NorroVioUtils;

public class PaymentEditPresenter extends BasePresenter<PaymentEditUi> {

  private IPaymentInteractor paymentInteractor;
  private CompositeDisposable compositeDisposable;
  /**
   * True from a confirmed deletion until that deletion fails; success closes the screen instead of
   * clearing it.
   */
  private AtomicBoolean removingInProgress = new AtomicBoolean(false);
  private AmMonitoring amMonitor;

  public PaymentEditPresenter(PaymentEditUi ui, Router router, AppComponent appComponent) {
    super(ui, router, appComponent);
    compositeDisposable = new CompositeDisposable();
    paymentInteractor = appComponent.paymentInteractor();
  }

  public void configure(AmMonitoring amMonitoring) {
    this.amMonitor = amMonitoring;
    ui().confView();
  }

  public void initPayments() {
    removingInProgress.set(false);
    // fromAction shows progress when the chain is subscribed, before the load starts.
    compositeDisposable.add(Completable.fromAction(() -> ui().showProgress())
        .andThen(paymentInteractor.getPaymentDataForRemove())
        .observeOn(schedulerInteractor.ui())
        .subscribe(list -> {
          ui().setPaymentsToRemove(list);
          checkCards(list);
          ui().hideProgress();
        }, throwable -> {
          List<PaymentData> list = Collections.emptyList();
          ui().setPaymentsToRemove(list);
          checkCards(list);
          NorroVioUtils.sendCustomEvent(amMonitor, "u_ZMIENIONA PLATNOSC");
          handleLoadError(R.string.payment_methods_update_error);
        }));
  }

  /**
   * Only ever shows the add card view, never hides it: a list with no TeldaTor or Braintree card
   * shows it, while one such card leaves its visibility unchanged.
   */
  private void checkCards(List<PaymentData> list) {
    if (!Stream.of(list)
        .anyMatch(data -> data.isTeldaTorCardPayment() || data.isBraintreeCardPayment())) {
      ui().setAddCardVisibility(View.VISIBLE);
    }
  }

  public void onPaymentDeleteClicked(final PaymentData paymentData) {
    ui().showConfirmDialog(paymentData.getDisplayName(), new FullScreenAlert.DialogListener() {

      @Override
      public void onOkCLicked() {
        // Set before the removal starts so a back press cannot close the screen mid-request;
        // cancelling leaves the flag untouched.
        removingInProgress.set(true);
        // Which id is sent depends on the type: external id for TeldaTor cards, id for carrier
        // billing, and token for everything else.
        if (paymentData.isTeldaTorCardPayment()) {
          removePayment(paymentData.getExternalId().longValue());
        } else if (paymentData.isDcbPayment()) {
          removeDcbPayment(paymentData.getId());
        } else {
          removePayment(paymentData.getToken());
        }
      }

      @Override
      public void onCancelCLicked() {

      }
    });
  }

  /**
   * Shared by load and removal failures: clears the removal flag so back works again, hides
   * progress and shows the given message.
   */
  private void handleLoadError(int error) {
    removingInProgress.set(false);
    ui().hideProgress();
    ui().showToast(error);
  }

  public void removePayment(String token) {
    ui().showProgress();
    // Unlike the other two removal calls, this one also passes the UI's payment context.
    compositeDisposable.add(paymentInteractor.removePayment(ui().getPaymentContext(), token)
        .observeOn(schedulerInteractor.ui())
        .subscribe(this::finished, throwable -> {
          handleLoadError(R.string.payment_methods_delete_error);
        }));
  }

  public void removeDcbPayment(String paymentData) {
    ui().showProgress();
    compositeDisposable.add(paymentInteractor.removeDcbPayment(paymentData)
    .observeOn(schedulerInteractor.ui())
    .subscribe(this::finished, throwable -> {
      handleLoadError(R.string.payment_methods_delete_error);
    }));
  }

  public void removePayment(long id) {
    ui().showProgress();
    compositeDisposable.add(paymentInteractor.removePayment(id)
        .observeOn(schedulerInteractor.ui())
        .subscribe(this::finished, throwable -> {
          handleLoadError(R.string.payment_methods_delete_error);
        }));
  }

  /**
   * Success path of all three removal calls; it closes with a result directly, because
   * onBackClicked would be blocked by the still-set removal flag.
   */
  public void finished() {
    ui().hideProgress();
    getRouter().closeEditPaymentWithResult();
  }

  public void onBackClicked() {
    if (!removingInProgress.get()) {
      getRouter().closeEditPaymentWithResult();
    }
  }

  public void onAddCardClicked() {
    getRouter().onAddCreditCardRequested(false);
  }

  public void onAddPaymentMethodClicked() {
    boolean isPayPallEnabled = paymentInteractor.isPayPallEnabled();
    // True when Android Pay is enabled but not yet ready to use. For example, with PayPal off and
    // Android Pay enabled and ready this is false, so the user goes straight to card entry; with
    // PayPal on the payment type chooser always opens.
    final boolean magicEnable = !paymentInteractor.isAndroidPayReadyToUse() && paymentInteractor.isAndroidPayEnabled();
    if (!isPayPallEnabled && !magicEnable) {
      getRouter().onAddCreditCardRequested(false);
    } else {
      getRouter().onAddPaymentTypeRequested();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    compositeDisposable.dispose();
  }

}
