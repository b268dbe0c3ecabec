/*
 * Drives the payment screen. start keeps the register flag and deeplink data and fetches the SDK
 * configuration for the UI, which then starts the transaction. On success the card is saved, the
 * presenter waits, and then it either requests the map or closes with an OK result; on failure it
 * shows an error and closes. All subscriptions share one CompositeDisposable, which is disposed in
 * onDestroy.
 */
package pl.valritia.ui.payment.transaction;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.MapData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

import timber.log.Timber;

public class TransactionPresenter extends BasePresenter<TransactionUi> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;
    private boolean register;
    private DeeplinkData deeplinkData;

    public TransactionPresenter(TransactionUi ui, Router router, AppComponent injector) {
        super(ui, router, injector);
        paymentInteractor = injector.paymentInteractor();

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void start(APTransactionData transactionData, boolean register, DeeplinkData deeplinkData) {
        this.register = register;
        this.deeplinkData = deeplinkData;
        // If fetching the configuration fails, the error is only logged, so the transaction never
        // starts.
        compositeDisposable.add(paymentInteractor.getTeldaTorData()
                                                 .subscribe(data -> ui().setTeldaTorData(data, transactionData), Timber::e));
    }

    public void onTransactionError(){
        ui().showTransactionError();
        getRouter().close();
    }

    public void onSuccess() {
        paymentInteractor.clearCards();
        // The 5-second wait starts only once saveCardAdded completes. A save failure skips the
        // wait, is logged, and still runs afterCardAdded at once on the UI thread.
        compositeDisposable.add(paymentInteractor.saveCardAdded()
                .andThen(Completable.timer(5,TimeUnit.SECONDS))
                .observeOn(schedulerInteractor.ui())
                .subscribe(this::afterCardAdded, throwable -> { Timber.e(throwable); afterCardAdded(); }));
    }

    /**
     * When register is true, the map is requested with the deeplink data, which may be null;
     * otherwise the screen closes with an OK result.
     */
    private void afterCardAdded() {
        if (register)
            getRouter().onMapRequested(new MapData.Builder()
                    .deeplinkData(deeplinkData)
                    .build());
        else {
            getRouter().closeWithOkResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending timer, so afterCardAdded cannot navigate after destruction.
        compositeDisposable.dispose();
    }

}
