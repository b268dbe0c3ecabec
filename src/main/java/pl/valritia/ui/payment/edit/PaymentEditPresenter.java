/*
 * Loads the payment methods that can be removed, asks for confirmation, and deletes the chosen one
 * through IPaymentInteractor. It also decides where back and add actions navigate. All Rx work is
 * observed on the UI scheduler and collected in one CompositeDisposable, which is disposed in
 * onDestroy. The removingInProgress flag is set when the user confirms a deletion and reset on
 * failure or reload, and back navigation is ignored while it is set. A successful deletion closes
 * the screen with a result.
 */
package pl.valritia.ui.payment.edit;

import android.view.View;

import androidx.annotation.StringRes;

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
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.NorroVioUtils;

public class PaymentEditPresenter extends BasePresenter<PaymentEditUi> {

    /**
     * Holds every subscription so that onDestroy can cancel them all and no callback reaches a
     * destroyed view.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;
    /**
     * True from the moment a deletion is confirmed until handleLoadError or initPayments resets
     * it. While true, onBackClicked does nothing.
     */
    private AtomicBoolean removingInProgress = new AtomicBoolean(false);
    private AmMonitoring amMonitor;

    public PaymentEditPresenter(PaymentEditUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        paymentInteractor = appComponent.paymentInteractor();
    }

    /**
     * Must run before initPayments, because confView creates the adapter that the loaded list is
     * handed to.
     */
    public void configure(AmMonitoring amMonitor) {
        this.amMonitor = amMonitor;
        ui().confView();
    }

    public void initPayments() {
        removingInProgress.set(false);

        // The progress action runs at subscription, so the spinner shows before the list request
        // is chained in with andThen.
        compositeDisposable.add(Completable
                .fromAction(() -> ui().showProgress())
                .andThen(paymentInteractor.getPaymentDataForRemove())
                .observeOn(schedulerInteractor.ui())
                .subscribe(list -> {
                    ui().setPaymentsToRemove(list);
                    checkCards(list);
                    ui().hideProgress();
                }, e -> {
                    List<PaymentData> list = Collections.emptyList();
                    ui().setPaymentsToRemove(list);
                    checkCards(list);
                    NorroVioUtils.sendCustomEvent(amMonitor, "u_ZMIENIONA PLATNOSC");
                    handleLoadError(R.string.payment_methods_update_error);
                }));
    }

    private void checkCards(List<PaymentData> list) {
        // The add-card entry is made visible only when no entry is a TeldaTor or Braintree card.
        // For example, a list holding only a DCB payment shows it. Nothing here ever hides it
        // again.
        if (!Stream.of(list).anyMatch(data -> (data.isTeldaTorCardPayment() || data.isBraintreeCardPayment()))) {
            ui().setAddCardVisibility(View.VISIBLE);
        }
    }

    public void onPaymentDeleteClicked(PaymentData paymentData) {
        ui().showConfirmDialog(paymentData.getDisplayName(), new FullScreenAlert.DialogListener() {
            @Override
            public void onOkCLicked() {
                // Set before the request starts, so a back press while deletion is in flight is
                // ignored.
                removingInProgress.set(true);
                // The removal call is chosen by type: TeldaTor cards by numeric external id, DCB
                // payments by id, and every other type by token.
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
     * Shared by load and delete failures. Resetting the flag lets back navigation work again.
     */
    private void handleLoadError(@StringRes int messageId) {
        removingInProgress.set(false);
        ui().hideProgress();
        ui().showToast(messageId);
    }

    public void removePayment(String token) {
        ui().showProgress();
        // Token-based removal also needs the view's payment context.
        compositeDisposable.add(paymentInteractor.removePayment(ui().getPaymentContext(), token)
                .observeOn(schedulerInteractor.ui())
                .subscribe(this::finished, e -> handleLoadError(R.string.payment_methods_delete_error)));
    }

    public void removeDcbPayment(String paymentAppId) {
        ui().showProgress();
        compositeDisposable.add(paymentInteractor.removeDcbPayment(paymentAppId)
                .observeOn(schedulerInteractor.ui())
                .subscribe(this::finished, e -> handleLoadError(R.string.payment_methods_delete_error)));
    }

    public void removePayment(long externalId) {
        ui().showProgress();
        compositeDisposable.add(paymentInteractor.removePayment(externalId)
                .observeOn(schedulerInteractor.ui())
                .subscribe(this::finished, e -> handleLoadError(R.string.payment_methods_delete_error)));
    }

    /**
     * On success the flag is left set, so any later back press is ignored while the screen closes.
     */
    public void finished() {
        ui().hideProgress();
        getRouter().closeEditPaymentWithResult();
    }

    public void onBackClicked() {
        // Used for the back button, the toolbar icon and for returning from the add screens.
        if (!removingInProgress.get())
            getRouter().closeEditPaymentWithResult();
    }

    public void onAddCardClicked() {
        getRouter().onAddCreditCardRequested(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    public void onAddPaymentMethodClicked() {
        boolean paypalEnabled = paymentInteractor.isPayPallEnabled();
        // Google Pay counts as addable only when it is enabled but not yet ready to use. For
        // example, enabled=true and ready=false gives true.
        boolean googlePayEnabled = !paymentInteractor.isAndroidPayReadyToUse() && paymentInteractor.isAndroidPayEnabled();
        // If neither PayPal nor Google Pay can be added, the type picker is skipped and the user
        // goes straight to adding a card.
        if (paypalEnabled || googlePayEnabled) {
            getRouter().onAddPaymentTypeRequested();
        } else {
            getRouter().onAddCreditCardRequested(false);
        }
    }
}
