/*
 * Runs the taxi-ordering screen. onOrderData stores the order, draws the start pin, sets the title
 * and, for mobile payments, refreshes the payment data before orderTaxi. orderTaxi saves the
 * default payment, places the order unless one already exists, then reads the order status and
 * branches into future order saved, accepted, finished or declined. While it waits, a 6-second
 * loop cycles messages and zoom, and taxi markers refresh while the screen is resumed.
 * orderingSemaphore makes sending the order and closing on back mutually exclusive, and stopAll
 * disposes both the order chain and the composite.
 */
package pl.valritia.ui.ordering;

import android.view.View;

import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.data.FutureOrderDetailsShowData;
import pl.valritia.data.MapData;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PzroData;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IPromoIconInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.network.exceptions.InvalidPromoCodeException;
import pl.valritia.domain.network.exceptions.PhoneNotVerifiedException;
import pl.valritia.domain.network.exceptions.UnknownServerException;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.tariffs.PinBitmapData;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.OrderUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.ToastUtils;

import timber.log.Timber;

public class OrderingPresenter extends BasePresenter<OrderingUi> {

    /**
     * Holds the chain built by orderTaxi; stop disposes only this, so subscriptions in
     * compositeDisposable keep running.
     */
    private Disposable orderDisposeable;

    private FirebaseConfigWrapper firebase;
    private IPaymentInteractor paymentInteractor;
    private IOrderInteractor orderInteractor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private ValriTiaInteractor taxiInteractor;
    private IPromoIconInteractor promoIconInteractor;

    /**
     * Recreated by watchTaxies on each resume while not accepted, and disposed in onPause.
     */
    private Disposable availableTaxiesDisposable;

    /**
     * Once set, onResume routes to the driving screen with the stored pzroData instead of watching
     * taxis again.
     */
    private boolean accepted;
    private OrderDetailsDTO orderDetails;

    /**
     * May be null when reading the realization state failed; it is still passed on to the router.
     */
    private PzroData pzroData;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * messages and zoomLevel are both indexed by currentStep, so they must keep the same length;
     * currentStep cycles 0, 1, 2, 0.
     */
    private final int[] messages = {R.string.ordering_in_progress_c1, R.string.ordering_in_progress_c2, R.string.ordering_in_progress_c3};
    private final float[] zoomLevel = {15f, 14f, 13f};
    private int currentStep = 0;

    /**
     * Stays false until an order is sent or an existing order id is found; compareAndSet in
     * makeOrder and onBackClicked lets only the first caller win.
     */
    private final AtomicBoolean orderingSemaphore = new AtomicBoolean();

    public OrderingPresenter(OrderingUi ui, Router router, AppComponent injector) {
        super(ui, router, injector);
        paymentInteractor = injector.paymentInteractor();
        orderInteractor = injector.order();
        firebaseAnalyticsInteractor = injector.firebaseAntalytics();
        taxiInteractor = injector.taxiInteractor();
        promoIconInteractor = injector.promoIconInteractor();
        firebase = new FirebaseConfigWrapper();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(availableTaxiesDisposable != null) {
            availableTaxiesDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAll();
    }

    /**
     * Needs a non-null orderDetails, because the payment-type check dereferences it without a
     * guard.
     */
    public void onOrderData(OrderDetailsDTO orderDetails) {
        this.orderDetails = orderDetails;

        if (orderDetails != null && orderDetails.getUserLocation() != null) {
            ui().drawStartPinOnMap(new PinBitmapData(orderDetails.getUserLocation().toLatLng(),
                    orderDetails.getUserLocation().getAddressWithoutCity(), null));
        }

        if(orderDetails != null && orderDetails.getDto().getEditedFo() != null) {
            ui().setTitleLabel(R.string.ordering_in_progress_prepare_fo);
        } else  {
            ui().setTitleLabel(R.string.ordering_in_progress_prepare);
        }

        // A matching payment method replaces the stored one by id; on no match or on error the old
        // data stays, and ordering proceeds either way.
        if (PaymentsUtils.isMobilePayment(orderDetails.getPaymentType())) {

            compositeDisposable.add(paymentInteractor.getPaymentData(ui().getPaymentContext(), true)
                    .subscribe(paymentMethods -> {
                                PaymentData paymentMethod = paymentInteractor.getPaymentDataById(paymentMethods,
                                        this.orderDetails.getPaymentData().getId());

                                if (paymentMethod != null) {
                                    this.orderDetails.setPaymentData(paymentMethod);
                                }

                                orderTaxi();
                            }
                            , throwable -> orderTaxi()
                    ));
        } else {
            orderTaxi();
        }
    }

    /**
     * Errors from the taxi stream are ignored, and updates are dropped while orderDetails is null.
     */
    private void watchTaxies() {
        availableTaxiesDisposable = taxiInteractor.subscribeForAvailableTaxies(null).subscribe(
                taxiesData -> {
                    if (orderDetails != null) {

                        // Distance goes through intValue before the comparison, so with a 1000 m
                        // radius a taxi at 1000 m is kept and one at 1001 m is dropped.
                        List<Taxi> taxies = Stream.of(taxiesData.getTaxiList())
                                .filter(t -> t.getDistance().intValue() <= taxiInteractor.getTaxiVisibilityRadiusInMeters())
                                .toList();

                        ui().updateTaxiMarkers(taxies, taxiInteractor.getTaxiVisibilityRadiusInMeters());
                    }
                }
        , ignore -> {});
    }

    public void onMapInitialized() {
        UserLocation loc = orderDetails != null ? orderDetails.getUserLocation() : null;
        if(loc != null) {
            // Uses the zoom for the current step without animation, so the map matches the cycling
            // loop when it becomes ready.
            ui().centerCameraOnLocation(loc, zoomLevel[currentStep], false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(accepted) {
            getRouter().onDuringOrderRequested(pzroData);
        } else {
            watchTaxies();
        }
    }

    /**
     * Registers the active order with the placeholder id -1L before routing; the flag is set first
     * so a later resume routes even if this screen is in the background.
     */
    public void onOrderAccepted() {
        accepted = true;

        compositeDisposable.add(orderInteractor.getOrderRealizationState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        pzroData -> {
                            OrderUtils.setActiveOrder(orderDetails.getUserLocation(), -1L, orderDetails.getPhone(),
                                    orderDetails.getPaymentData());
                            goToDrivingScreen(pzroData);
                        },

                        throwable -> {
                            // A failed state read still leads to the driving screen, with null
                            // data.
                            Timber.e(throwable);
                            goToDrivingScreen(null);
                        }
                )
        );
    }

    public void onTaxiAddMarker(Taxi taxi) {
        ui().addTaxiMarker(taxi, promoIconInteractor.getMarkerUrl(taxi.getDriverId()),
                promoIconInteractor.getDefaultIcon(taxi));
    }

    private void goToDrivingScreen(PzroData pzroData) {
        this.pzroData = pzroData;
        // Routing is deferred to the foreground; the stored pzroData lets onResume route later if
        // this action is skipped.
        ui().runIfForeground(() -> getRouter().onDuringOrderRequested(pzroData));
    }

    public void callExchange() {
        // The analytics flag is true only when a guaranteed price is being computed.
        AnalyticsUtils.setCallDuringSearching(firebaseAnalyticsInteractor, orderDetails != null
                && orderDetails.getGuaranteedPriceComputing() != null);
        getRouter().callExchange();
    }

    public void onCancelOrderClicked(String cancelReason) {
        // Cancellation runs only after the user confirms; dismissing the dialog does nothing.
        ui().showConfirmCancelDialog(new FullScreenAlert.DialogListener() {
            @Override
            public void onOkCLicked() {
                cancel(cancelReason);
            }

            @Override
            public void onCancelCLicked() {
            }
        });
    }

    private void cancel(String cancelReason) {
        AnalyticsUtils.setCancelDuringSearching(firebaseAnalyticsInteractor,
                orderDetails != null && orderDetails.getGuaranteedPriceComputing() != null);

        // Editing a future order has no live order to cancel, so it only returns to the map.
        if(orderDetails != null && orderDetails.getDto() != null && orderDetails.getDto().getEditedFo() != null) {
            stopOrderingProcess();
        } else {
            // Progress is shown inside the chain, so it appears only on subscribe; success and
            // failure both hide it and return to the map.
            compositeDisposable.add(Completable.fromAction(() -> ui().showProgress())
                    .andThen(cancelOrder(cancelReason, 0))
                    .subscribe(
                            () -> {
                                ui().hideProgress();
                                ui().showToast(R.string.ordering_in_progress_cancelled);
                                stopOrderingProcess();
                            },
                            e -> {
                                ui().hideProgress();
                                Timber.e(e);
                                stopOrderingProcess();
                            }));
        }
    }

    // Retries the cancellation up to 10 times, 5 seconds apart.
    private Completable cancelOrder(String cancelReason, int errorCounter) {
        // Values of errorCounter from 0 to 9 each schedule another attempt, so there are at most
        // 11 calls: the first plus 10 retries. A failure with errorCounter at 10 passes its error
        // to the subscriber in cancel.
        return orderInteractor.cancelOrder(cancelReason).onErrorResumeNext(new Function<Throwable,
                                CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable throwable) throws Exception {
                        if (errorCounter < 10) {
                            return Completable.timer(5, TimeUnit.SECONDS).andThen(
                                    cancelOrder(cancelReason, errorCounter + 1));
                        } else {
                            return Completable.error(throwable);
                        }
                    }
                });
    }

    private void orderTaxi() {
        // The cancel button and messages appear only when orderIfNeeded completes. That happens at
        // once for an existing order, and only after the configured cancel wait when a new order
        // is placed.
        orderDisposeable = saveDefaultPayment()
                .andThen(orderIfNeeded())
                .observeOn(schedulerInteractor.ui())

                .doOnComplete(() -> {
                    if(orderDetails.getDto().getEditedFo() != null) {
                        ui().setTitleLabel(R.string.ordering_in_progress_info_fo);
                    } else {
                        ui().setTitleLabel(R.string.ordering_in_progress_info);
                    }
                    ui().setCancelButtonVisibility(View.VISIBLE);
                    ui().setMessageVisibility(View.VISIBLE);
                    updateScreenPeriodically();
                })

                .andThen(orderInteractor.getOrderStatus())
                .observeOn(schedulerInteractor.ui())
                .subscribe(
                        result -> {
                            // Checks run in order: future order data first, then acceptance, then
                            // the finished text, and anything else counts as a decline.
                            if (result.getFutureOrderData() != null) {
                                onFoCreated(result.getFutureOrderData());
                            } else if(result.isIsOrderAccepted()) {
                                onOrderAccepted();
                            } else if("ALREADY_FINISHED".equals(result.getResponseText())) {
                                stopOrderingProcess();
                            } else {
                                onTaxiDeclined();
                            }
                        }

                        ,
                        throwable -> {

                            if (throwable instanceof PhoneNotVerifiedException) {
                                // Stops the chain without returning to the map, because the router
                                // goes to phone verification instead.
                                stop();
                                verifyPhoneNo();
                            } else {
                                // UnknownServerException shows no toast; every other error does.
                                // An invalid promo code clears the stored code first, then returns
                                // to the map whether clearing succeeds or fails.
                                if(!(throwable instanceof UnknownServerException)) {
                                    ToastUtils.showToastFromException(throwable);
                                }

                                if(throwable instanceof InvalidPromoCodeException) {

                                    compositeDisposable.add(ValritiaApplication.getUserManager().clearPromoCode()
                                            .subscribe(()-> stopOrderingProcess(), t -> stopOrderingProcess()));

                                } else {
                                    stopOrderingProcess();
                                }
                            }
                        });
    }

    private void updateScreenPeriodically() {
        // The step advances before it is shown, so the first tick shows messages[1] at zoom 14,
        // and the third tick wraps to messages[0] at zoom 15.
        compositeDisposable.add(Observable.interval(6, TimeUnit.SECONDS).observeOn(schedulerInteractor.ui())
                .doOnNext(aLong -> {
                    if (currentStep == messages.length - 1) {
                        currentStep = 0;
                    } else {
                        currentStep++;
                    }

                    ui().setMessage(messages[currentStep]);
                    ui().centerCameraOnLocation(orderDetails.getUserLocation(), zoomLevel[currentStep], true);
                })
                .subscribe());
    }

    /**
     * With an existing order id, nothing is sent and the semaphore is set so back asks for
     * cancellation. Otherwise the code waits 2 s and refreshes orders, and the deferred makeOrder
     * reads the id after the refresh.
     */
    private Completable orderIfNeeded() {
        if (ValritiaApplication.getUserManager().getCurrentOrderId() != null) {
            orderingSemaphore.set(true);
            return Completable.complete();
        } else {
            return Completable.timer(2, TimeUnit.SECONDS).andThen(orderInteractor.refreshOrders()
                    .andThen(Completable.defer(() -> makeOrder())));
        }
    }

    private Completable makeOrder() {
        if (ValritiaApplication.getUserManager().getCurrentOrderId() != null) {
            return Completable.complete();
        } else {
            // If back has already won the semaphore, Completable.never keeps the chain waiting
            // until it is disposed. After a sent order, the configured cancel wait must pass
            // before the status is read.
            return Completable.defer(() -> orderingSemaphore.compareAndSet(false, true)
                    ? orderInteractor.order(null, orderDetails) : Completable.never())
                    .andThen(Completable.timer(firebase.getCancelOrderTimeInSec(), TimeUnit.SECONDS));
        }
    }

    /**
     * Disposes everything first, so the cycling loop stops. It needs
     * orderDetails.getFutureOrderData() to be non-null, and it stamps that date and the formatted
     * address onto data before storing it.
     */
    private void onFoCreated(FutureOrderBaseData data) {
        stopAll();

        if(orderDetails.getDto() != null && orderDetails.getDto().getEditedFo() != null) {
            orderInteractor.cleanFutureOrderDataCache(orderDetails.getDto().getEditedFo());
        }

        data.setDate(orderDetails.getFutureOrderData().getTimeInMillis());
        data.setAddress(orderDetails.getUserLocation().getFormattedAddress());

        orderInteractor.setFutureOrderData(data);

        if(orderDetails.getDto().getEditedFo() != null) {
            getRouter().onFutureOrdersDetailsRequested(new FutureOrderDetailsShowData(
                    R.string.ordering_in_progress_fo_edited));
        } else {
            getRouter().onFutureOrdersDetailsRequested(new FutureOrderDetailsShowData(
                    R.string.ordering_in_progress_fo_saved, orderDetails.getFutureOrderData()));
        }

        getRouter().close();
    }

    /**
     * Only the order chain is stopped here; the message loop in compositeDisposable is left
     * running.
     */
    private void onTaxiDeclined() {
        stop();
        showNoTaxiFoundDialog();
    }

    private Completable saveDefaultPayment() {
        if (orderDetails.getPaymentData() != null) {
            // Errors are swallowed so a failed save never blocks ordering.
            return paymentInteractor.saveCurrentUserDefaultPayment(orderDetails.getPaymentData())
                    .onErrorComplete();
        } else {
            return Completable.complete();
        }
    }

    private void stop() {
        if (orderDisposeable != null) {
            orderDisposeable.dispose();
        }
    }

    private void stopAll() {
        stop();
        // A disposed CompositeDisposable cannot be reused, because anything added afterwards is
        // disposed at once.
        compositeDisposable.dispose();
    }

    public void stopOrderingProcess() {
        stop();
        getRouter().onMapRequested();
    }

    private void verifyPhoneNo() {
        getRouter().onVerifyPhoneRequested(orderDetails.getPhone());
    }

    private void showNoTaxiFoundDialog() {
        AnalyticsUtils.setNoTaxiPopUpShown(firebaseAnalyticsInteractor);

        // Returns to the map with the order details and the failure flag set.
        getRouter().onMapRequested(
                new MapData.Builder()
                        .orderDetailsDTO(orderDetails)
                        .showOrderingFailed(true)
                        .build());
    }

    public void onAddToCalendarClicked(FutureOrderBaseData futureOrderData) {
        getRouter().addToCalendar(futureOrderData);
    }

    public void onBackClicked(String cancelReason) {
        // Winning here means no order has been sent, and it also stops makeOrder from sending one;
        // losing means an order exists or is in flight, so the user is asked to cancel.
        if (orderingSemaphore.compareAndSet(false, true)) {
            stopAll();
            getRouter().close();
        } else {
            onCancelOrderClicked(cancelReason);
        }
    }
}
