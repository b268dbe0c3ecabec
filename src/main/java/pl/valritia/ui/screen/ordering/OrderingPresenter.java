/*
 * Drives the screen shown while a taxi order is placed or tracked. onOrderData draws the pickup on
 * the map, optionally refreshes mobile payment data, then runs orderTaxi. orderTaxi chains address
 * correction, saving the default payment, placing the order (skipped for status-only sessions or
 * an existing order id) and a status query. The result goes to a future-order screen, the
 * during-order screen, the map or a no-taxi close. Subscriptions live in compositeDisposable and
 * orderDisposeable, and orderingSemaphore records that ordering has started so back presses become
 * cancel confirmations.
 */
package pl.valritia.ui.screen.ordering;

import android.view.View;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.data.ActiveOrderData;
import pl.valritia.data.FutureOrderDetailsShowData;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PinBitmapData;
import pl.valritia.data.PzroData;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IPromoIconInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.network.exceptions.IncorrectAddressException;
import pl.valritia.domain.network.exceptions.InvalidPromoCodeException;
import pl.valritia.domain.network.exceptions.PhoneNotVerifiedException;
import pl.valritia.domain.network.exceptions.UnknownServerException;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.ToastUtils;

import timber.log.Timber;

public class OrderingPresenter extends BasePresenter<OrderingUi> {

    /**
     * Wrap point for currentStep, which counts 0 to 3 and then restarts at 0.
     */
    private static final int MAX_ZOOM_STEP = 3;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept apart from compositeDisposable so stop() can cancel the ordering chain alone while the
     * other subscriptions keep running.
     */
    private Disposable orderDisposeable;
    /**
     * Set by onOrderAccepted; onResume then routes to the during-order screen instead of watching
     * taxis again.
     */
    private boolean accepted;
    private OrderDetailsDTO orderDetails;
    private Disposable availableTaxiesDisposable;
    /**
     * Realization state of the accepted order, null if fetching it failed; reused by onResume.
     */
    private PzroData pzroData;

    /**
     * Zoom values cycled by updateScreenPeriodically; zoomLevelStep indexes this array, so it must
     * stay within 0 to 2.
     */
    private final float[] zoomLevel = new float[]{15, 14, 13};

    private int currentStep = 0;
    private int zoomLevelStep = 0;
    /**
     * Becomes true once ordering is under way (status-only path, existing order id or makeOrder);
     * onBackClicked uses it to choose between closing and asking to cancel.
     */
    private final AtomicBoolean orderingSemaphore = new AtomicBoolean();

    private IPaymentInteractor paymentInteractor;
    private IOrderInteractor orderInteractor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private ValriTiaInteractor taxiInteractor;
    private INavigationInteractor navigationInteractor;
    private IPromoIconInteractor promoIconInteractor;
    private FirebaseConfigWrapper firebase;


    /**
     * Takes every interactor from appComponent once; the config wrapper supplies the post-order
     * wait used by makeOrder.
     */
    public OrderingPresenter(final OrderingUi ui, final Router router, final AppComponent appComponent) {
        super(ui, router, appComponent);
        this.paymentInteractor = appComponent.paymentInteractor();
        this.orderInteractor = appComponent.order();
        this.firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        this.taxiInteractor = appComponent.taxiInteractor();
        this.navigationInteractor = appComponent.navigationInteractor();
        this.promoIconInteractor = appComponent.promoIconInteractor();
        firebase = new FirebaseConfigWrapper();
    }

    /**
     * Stores the order, draws the address label and pin at the pickup, picks the title by order
     * kind, then starts ordering. For mobile payments, fresh payment data is fetched first and the
     * entry matching the order's payment id replaces the stored one. A fetch failure still calls
     * orderTaxi, so it does not block ordering.
     */
    public void onOrderData(final OrderDetailsDTO orderDetails) {
        this.orderDetails = orderDetails;

        if (orderDetails != null && orderDetails.getUserLocation() != null) {
            LatLng pos = orderDetails.getUserLocation().toLatLng();
            // Anchored at the left edge, vertical middle, so the label extends to the right of the
            // centred pin drawn next.
            ui().drawAddressOnMap(new PinBitmapData.Builder()
                    .position(pos)
                    .anchor(0, 0.5f)
                    .address(orderDetails.getUserLocation().getAddressWithoutCity())
                    .build());

            ui().drawPinOnMap(new PinBitmapData.Builder()
                    .position(pos)
                    .icon(R.drawable.ic_map_pin)
                    .anchor(0.5f, 0.5f)
                    .build());
        }

        // Title priority: editing an existing future order first, then a new future order, then an
        // immediate order.
        if (orderDetails != null && orderDetails.getDto() != null && orderDetails.getDto().getEditedFo() != null) {
            ui().setTitleLabel(R.string.ordering_in_progress_prepare_fo_edit);
        } else if (orderDetails != null && orderDetails.getFutureOrderData() != null) {
            ui().setTitleLabel(R.string.ordering_in_progress_prepare_fo);
        } else {
            ui().setTitleLabel(R.string.ordering_in_progress_prepare);
        }

        if (!PaymentsUtils.isMobilePayment(this.orderDetails.getPaymentType())) {
            orderTaxi();
        } else {
            initBraintreePayments(data -> compositeDisposable.add(paymentInteractor.getPaymentData(data, true)
                    .subscribe(paymentData -> {
                        final PaymentData paymentDataForOrder = paymentInteractor.getPaymentDataById(paymentData, this.orderDetails.getPaymentData().getId());
                        if (paymentDataForOrder != null) {
                            this.orderDetails.setPaymentData(paymentDataForOrder);
                        }
                        orderTaxi();
                    }, throwable -> orderTaxi())));
        }
    }

    /**
     * Runs pickup and target correction together; an IncorrectAddressException from either fails
     * the whole chain, which orderTaxi reports with a bad-address toast.
     */
    private Completable correctAddresses() {
        return Completable.mergeArray(correctPickupAddresses(), correctTargetAddresses());
    }

    /**
     * The callback throws for a location flagged incorrect; otherwise it writes the corrected
     * target back into orderDetails, so the later order call sends it.
     */
    private Completable correctTargetAddresses() {
        return navigationInteractor.correctAddressIfNeeded(orderDetails.getTargetAddress(),
                userLocation -> {
                    if (userLocation.isIncorrectAddress()) {
                        throw new IncorrectAddressException();
                    } else {
                        orderDetails.setTargetAddress(userLocation);
                    }
                });
    }

    /**
     * Same as correctTargetAddresses, but replaces the pickup location.
     */
    private Completable correctPickupAddresses() {
        return navigationInteractor.correctAddressIfNeeded(orderDetails.getUserLocation(),
                userLocation -> {
                    if (userLocation.isIncorrectAddress()) {
                        throw new IncorrectAddressException();
                    } else {
                        orderDetails.setUserLocation(userLocation);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Taxi updates stop while paused; onResume subscribes again unless the order was accepted.
        if (availableTaxiesDisposable != null) {
            availableTaxiesDisposable.dispose();
        }
    }

    private void watchTaxies() {
        // Keeps only taxis within the visibility radius. For example, with a 1000 m radius a taxi
        // at 1200 m is dropped. Errors are ignored, which ends the stream, so markers simply stop
        // updating.
        availableTaxiesDisposable = taxiInteractor.subscribeForAvailableTaxies(5).subscribe(taxiesAvailableData -> {
            if (this.orderDetails != null) {
                final List<Taxi> taxies = Stream.of(taxiesAvailableData.getPtlData().getTaxiList())
                        .filter(p -> p.getDistance().intValue() <= taxiInteractor.getTaxiVisibilityRadiusInMeters())
                        .toList();
                ui().updateTaxiMarkers(taxies, taxiInteractor.getTaxiVisibilityRadiusInMeters());
            }

        }, error -> {
        });
    }

    /**
     * Centres without animation at the current zoom step, which is 15 before cycling starts.
     */
    public void onMapInitialized() {
        final UserLocation userLocation = orderDetails != null ? orderDetails.getUserLocation() : null;
        if (userLocation != null) {
                ui().centerCameraOnLocation(userLocation, zoomLevel[zoomLevelStep], false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (accepted) {
            getRouter().onDuringOrderRequested(pzroData);
        } else {
            watchTaxies();
        }
    }

    /**
     * Marks acceptance, fetches the realization state and records the active order before leaving;
     * if the fetch fails, the during-order screen is still opened with null data.
     */
    public void onOrderAccepted() {
        accepted = true;
        compositeDisposable.add(orderInteractor.getOrderRealizationState()
                .observeOn(schedulerInteractor.ui())
                .subscribe(pzroData -> {
                    orderInteractor.setActiveOrder(orderDetails.getUserLocation(), orderDetails.getPhone(), orderDetails.getPaymentData());
                    goToDrivingScreen(pzroData);
                }, error -> {
                    Timber.e(error);
                    goToDrivingScreen(null);
                }));
    }

    public void onTaxiAddMarker(final Taxi taxi) {
        ui().addTaxiMarker(taxi, promoIconInteractor.getMarkerUrl(taxi.getDriverId()), promoIconInteractor.getDefaultIcon(taxi));
    }

    /**
     * Stored before navigating so onResume, which routes when accepted is set, has the same data.
     */
    private void goToDrivingScreen(final PzroData pzroData) {
        this.pzroData = pzroData;
        ui().runIfForeground(() -> getRouter().onDuringOrderRequested(pzroData));
    }

    public void callExchange() {
        AnalyticsUtils.setCallDuringSearching(firebaseAnalyticsInteractor, orderDetails != null && orderDetails.getGuaranteedPriceComputing() != null);
        getRouter().callExchange();
    }

    /**
     * The dialog text differs when an existing future order is being edited; only the OK button
     * leads to cancel.
     */
    public void onCancelOrderClicked(String cancelReason) {
        final boolean isFoEdit = orderDetails != null && orderDetails.getDto() != null && orderDetails.getDto().getEditedFo() != null;
        ui().showConfirmCancelDialog(new FullScreenAlert.DialogListener() {

            @Override
            public void onOkCLicked() {
                cancel(cancelReason);
            }

            @Override
            public void onCancelCLicked() {
            }
        }, isFoEdit ? R.string.ordering_in_progress_cancel_desc_fo : R.string.ordering_in_progress_cancel_desc);
    }

    /**
     * An edited future order leaves without a backend cancel call. Otherwise cancelling is retried
     * behind a progress indicator. On final failure, a normal order still leaves the screen, while
     * a status-only session stays and shows a failure toast.
     */
    private void cancel(String cancelReason) {
        AnalyticsUtils.setCancelDuringSearching(firebaseAnalyticsInteractor, orderDetails != null && orderDetails.getGuaranteedPriceComputing() != null);
        if (orderDetails != null && orderDetails.getDto() != null && orderDetails.getDto().getEditedFo() != null) {
            stopOrderingProcess();
        } else {
            compositeDisposable.add(Completable.fromAction(() -> ui().showProgress())
                    .andThen(cancelOrder(cancelReason, 0))
                    .subscribe(() -> {
                        ui().hideProgress();
                        ui().showToast(R.string.ordering_in_progress_cancelled);
                        stopOrderingProcess();
                    }, error -> {

                        ui().hideProgress();
                        Timber.e(error);
                        if (!orderDetails.isCheckStatusOnly()) {
                            stopOrderingProcess();
                        } else {
                            ui().showAlertToast(R.string.activity_splashscreen_cancel_order_failed);
                        }
                    }));
        }
    }

    /**
     * Retries after 5 s on each error while counter is below 10. Attempts run with counters 0
     * through 10, so up to 11 calls and 50 s of waiting happen before the last error is passed on.
     */
    private Completable cancelOrder(String cancelReason, int counter) {
        return orderInteractor.cancelOrder(cancelReason).onErrorResumeNext(error -> {
            if (counter < 10) {
                return Completable.timer(5, TimeUnit.SECONDS).andThen(cancelOrder(cancelReason, counter + 1));
            } else {
                return Completable.error(error);
            }
        });
    }

    private void orderTaxi() {
        // Places the order when needed, then fetches its status; the result is handled on the UI
        // scheduler.
        orderDisposeable = sendOrderToBackendIfNeeded().andThen(orderInteractor.getOrderStatus(orderDetails.isCheckStatusOnly()))
                .observeOn(schedulerInteractor.ui()).subscribe(orderingResult -> {
                    // Checked in order: future order created, order accepted, already finished on
                    // the server, otherwise no taxi found.
                    if (orderingResult.getFutureOrderData() != null) {
                        onFoCreated(orderingResult.getFutureOrderData());
                    } else if (orderingResult.isIsOrderAccepted()) {
                        onOrderAccepted();
                    } else if ("ALREADY_FINISHED".equals(orderingResult.getResponseText())) {
                        stopOrderingProcess();
                    } else {
                        onTaxiDeclined();
                    }
                }, throwable -> {
                    // An unverified phone cancels the chain and opens phone verification. Other
                    // errors show a toast (except UnknownServerException), plus a bad-address
                    // toast for address errors, then return to the map. A rejected promo code is
                    // cleared first.
                    if (throwable instanceof PhoneNotVerifiedException) {
                        stop();
                        verifyPhoneNo();
                    } else {
                        if (!(throwable instanceof UnknownServerException)) {
                            ToastUtils.showToastFromException(throwable);
                        }

                        if (throwable instanceof IncorrectAddressException) {
                            ui().showToast(R.string.dialog_bad_address_title);
                        }

                        if (throwable instanceof InvalidPromoCodeException) {
                            compositeDisposable.add(ValritiaApplication.getUserManager().clearPromoCode()
                                    .subscribe(this::stopOrderingProcess,
                                            error -> stopOrderingProcess()));
                        } else if (throwable instanceof ServerMessageException) {
                            stopOrderingProcess();
                        } else {
                            stopOrderingProcess();
                        }
                    }
                });
    }

    /**
     * Status-only sessions skip correction and ordering and only switch the screen to its waiting
     * state. New orders correct addresses, save the default payment, place the order, then switch
     * labels. Future orders get their own labels and no camera cycling. The final 3 s timer delays
     * the status query.
     */
    private Completable sendOrderToBackendIfNeeded() {
        if (orderDetails.isCheckStatusOnly()) {
            return Completable.complete().doOnComplete(() -> {
                orderingSemaphore.compareAndSet(false, true);
                ui().setTitleLabel(R.string.ordering_in_progress_info);
                ui().setCancelLabel(R.string.ordering_in_progress_cancel);
                updateScreenPeriodically();
                ui().setCancelButtonVisibility(View.VISIBLE);
                ui().setMessageVisibility(View.VISIBLE);
            });
        } else {
            return correctAddresses().andThen(saveDefaultPayment()).andThen(orderIfNeeded()).observeOn(schedulerInteractor.ui())
                    .doOnComplete(() -> {
                        if (orderDetails.getFutureOrderData() != null) {
                            if (orderDetails.getDto() != null && orderDetails.getDto().getEditedFo() != null) {
                                ui().setCancelLabel(R.string.ordering_in_progress_cancel_fo_edit);
                            } else {
                                ui().setCancelLabel(R.string.ordering_in_progress_cancel_fo);
                            }
                            ui().setTitleLabel(R.string.ordering_in_progress_info_fo);
                            ui().setMessage(R.string.ordering_in_progress_c4);
                        } else {
                            ui().setTitleLabel(R.string.ordering_in_progress_info);
                            ui().setCancelLabel(R.string.ordering_in_progress_cancel);
                            updateScreenPeriodically();
                        }
                        ui().setCancelButtonVisibility(View.VISIBLE);
                        ui().setMessageVisibility(View.VISIBLE);
                    }).andThen(Completable.timer(3, TimeUnit.SECONDS));
        }
    }

    /**
     * Every 6 s steps zoomLevelStep 0, 1, 2, 0, giving zoom 15, 14, 13, 15, and animates the
     * camera to the pickup. It lives in compositeDisposable, so stopAll ends it.
     */
    private void updateScreenPeriodically() {
        compositeDisposable.add(Observable.interval(6, TimeUnit.SECONDS).observeOn(schedulerInteractor.ui())
                .doOnNext(value -> {
                    if (zoomLevelStep == zoomLevel.length - 1) {
                        zoomLevelStep = 0;
                    } else {
                        zoomLevelStep++;
                    }
                    if (currentStep == MAX_ZOOM_STEP) {
                        currentStep = 0;
                    } else {
                        currentStep++;
                    }
                    ui().centerCameraOnLocation(orderDetails.getUserLocation(), zoomLevel[zoomLevelStep], true);
                }).subscribe());

    }

    /**
     * An existing current order id means the order is already placed, so only the flag is set.
     * Otherwise it waits 2 s, refreshes orders and defers makeOrder so its id check sees the
     * refreshed state.
     */
    private Completable orderIfNeeded() {
        if (ValritiaApplication.getUserManager().getCurrentOrderId() != null) {
            return Completable.fromAction(() -> orderingSemaphore.compareAndSet(false, true));
        }
        return Completable.timer(2, TimeUnit.SECONDS).andThen(orderInteractor.refreshOrders().andThen(Completable.defer(this::makeOrder)));
    }

    /**
     * Re-checks the id after the refresh so an order found there is not placed again. Before the
     * order call, it fills the active order data with the user's payment mode and the chosen
     * payment id. Afterwards it waits the configured cancel time before the status query.
     */
    private Completable makeOrder() {
        if (ValritiaApplication.getUserManager().getCurrentOrderId() != null) {
            return Completable.fromAction(() -> orderingSemaphore.compareAndSet(false, true));
        }
        return Completable.fromAction(() -> {
            orderingSemaphore.compareAndSet(false, true);
            final ActiveOrderData activeOrderData = orderInteractor.getActiveOrderData();
            activeOrderData.setPaymentType(PaymentData.PaymentMode.valueOf(ValritiaApplication.getUserManager().getUser().getPaymentType()));
            final PaymentData paymentData = orderDetails.getPaymentData();
            if (paymentData != null) {
                activeOrderData.setPaymentId(paymentData.getId());
            }
        }).andThen(orderInteractor.order(orderDetails)).andThen(Completable.timer(firebase.getCancelOrderTimeInSec(), TimeUnit.SECONDS));
    }

    /**
     * Stops all subscriptions and drops the cached edited future order. It then stamps the
     * returned info with the order's time and pickup address, stores it, and replaces this screen
     * with the future order details.
     */
    private void onFoCreated(final FutureOrderShortInfo futureOrderBaseData) {
        stopAll();
        if (orderDetails.getDto() != null && orderDetails.getDto().getEditedFo() != null) {
            orderInteractor.cleanFutureOrderDataCache(orderDetails.getDto().getEditedFo());
        }
        futureOrderBaseData.setDate(orderDetails.getFutureOrderData().getTimeInMillis());
        futureOrderBaseData.setAddress(orderDetails.getUserLocation().getFormattedAddress());
        orderInteractor.setFutureOrderData(futureOrderBaseData);
        getRouter().onFutureOrdersDetailsRequested(new FutureOrderDetailsShowData(orderDetails.getFutureOrderData()));
        getRouter().close();
    }

    private void onTaxiDeclined() {
        stop();
        showNoTaxiFoundDialog();
    }

    /**
     * Errors from saving the payment are swallowed so they cannot stop the order.
     */
    private Completable saveDefaultPayment() {
        if (orderDetails.getPaymentData() != null) {
            return paymentInteractor.saveCurrentUserDefaultPayment(orderDetails.getPaymentData()).onErrorComplete();
        } else {
            return Completable.complete();
        }
    }

    /**
     * Disposes only the ordering chain; compositeDisposable subscriptions such as camera cycling
     * keep running.
     */
    private void stop() {
        if (orderDisposeable != null) {
            orderDisposeable.dispose();
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added later at once, so nothing new added
     * to it runs after this.
     */
    private void stopAll() {
        stop();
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
        getRouter().closeOrderingWithNoTaxiResult();
    }

    /**
     * While the flag is false nothing has been sent yet, so it is set and the screen closes at
     * once; afterwards a back press asks to cancel the order.
     */
    public void onBackClicked(String cancelReason) {
        if (orderingSemaphore.compareAndSet(false, true)) {
            stopAll();
            getRouter().close();
        } else {
            onCancelOrderClicked(cancelReason);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every subscription together with the screen.
        stopAll();
    }
}
