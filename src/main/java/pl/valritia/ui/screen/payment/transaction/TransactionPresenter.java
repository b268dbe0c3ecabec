/*
 * Drives the transaction screen. start loads the SDK configuration and tells the UI to begin, and
 * the UI then reports success or failure. On failure it shows an error and closes. On success it
 * records that a card was added and waits five seconds, then either opens the map with the
 * deeplink data (register flow) or closes with an OK result. The flag and deeplink data stored in
 * start are read at that last step, so start must run first.
 */
package pl.valritia.ui.screen.payment.transaction;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.MapData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

import timber.log.Timber;

public class TransactionPresenter extends BasePresenter<TransactionUi> {

    /**
     * Holds every subscription, so onDestroy can cancel a pending config load or the delay after
     * success.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;
    private boolean register;
    private DeeplinkData deeplinkData;

    public TransactionPresenter(TransactionUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        paymentInteractor = appComponent.paymentInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void start(APTransactionData transactionData, boolean register, DeeplinkData deeplinkData) {
        this.register = register;
        this.deeplinkData = deeplinkData;
        // Fetch errors are only logged, and no transaction is started in that case.
        compositeDisposable.add(paymentInteractor.getTeldaTorData()
                .subscribe(teldaTorData -> ui().setTeldaTorData(teldaTorData, transactionData), Timber::e));
    }

    /**
     * Shared by SDK errors, non-success results and configuration exceptions: it shows the error
     * toast and closes through the router.
     */
    public void onTransactionError() {
        ui().showTransactionError();
        getRouter().close();
    }

    public void onSuccess() {
        // Cached cards are cleared before the added-card flag is saved.
        paymentInteractor.clearCards();
        // Runs saveCardAdded, then a fixed 5-second pause, then moves to the UI scheduler. If
        // saving fails, the timer is skipped: the error is logged and afterCardAdded runs straight
        // away.
        compositeDisposable.add(paymentInteractor.saveCardAdded()
                .andThen(Completable.timer(5, TimeUnit.SECONDS))
                .observeOn(schedulerInteractor.ui())
                .subscribe(this::afterCardAdded, throwable -> {
                    Timber.e(throwable);
                    afterCardAdded();
                }));
    }

    /**
     * The register flow opens the map and carries the deeplink data, which may be null. Otherwise
     * the screen closes with an OK result.
     */
    private void afterCardAdded() {
        if (register) {
            getRouter().onMapRequested(new MapData.Builder()
                    .deeplinkData(deeplinkData)
                    .build());
        } else {
            getRouter().closeWithOkResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending timer, so afterCardAdded does not navigate after the screen
        // is destroyed.
        compositeDisposable.dispose();
    }

}
