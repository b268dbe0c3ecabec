/*
 * Drives the screen that shows the user's current planned ride. It fetches that order's details
 * through the order interactor and pushes tariff, prices, addresses, payment and driver info to
 * the view, or switches to a no-order or in-ride state when there is no future order. While the
 * screen is resumed it listens to connection updates; when the planned ride turns into a real ride
 * or stops being available, it reloads the screen and stops listening. Detail loads are held in a
 * composite disposable until onDestroy, while the update subscription lives from onResume to
 * onPause. Plan, edit, delete and back actions go through the router or cancel the order and then
 * reload.
 */
package pl.valritia.ui.screen.future_order;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.FutureOrderData;
import pl.valritia.data.FutureOrderDetailsShowData;
import pl.valritia.data.FutureOrderShortData;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.ResourceData;
import pl.valritia.data.TariffTypeBusDesc;
import pl.valritia.data.TariffTypeDesc;
import pl.valritia.data.TariffTypeInfo;
import pl.valritia.data.TariffTypeStringDesc;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.model.FilterChargeConfig;
import pl.valritia.domain.model.FilterType;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.ChargesUtils;
import pl.valritia.utils.PaymentsUtils;

import timber.log.Timber;

public class FutureOrderPresenter extends BasePresenter<FutureOrderUi> {

    private final IOrderInteractor orderInteractor;
    private final ILocationInteractor locationInteractor;
    private final ValriTiaInteractor taxiInteractor;
    private final IAnalyticsInteractor analyticsInteractor;
    private final IUserInteractor userInteractor;

    /**
     * Holds the detail-load subscriptions, and is disposed only in onDestroy, so a load started
     * before a pause still updates the view when it completes.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Last loaded details. onEditClicked needs it and onResume prefers its location, and a
     * successful cancel clears it so edit does nothing afterwards.
     */
    private FutureOrderData entity;
    /**
     * Replaced on every onResume, so onPause and the consumer's own dispose always act on the
     * latest subscription.
     */
    private Disposable futureOrderExistance;
    /**
     * Filled on the first plan click and reused afterwards, so later clicks pass that same
     * location even if a newer one is known.
     */
    private UserLocation mUserLocation;

    public FutureOrderPresenter(FutureOrderUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.orderInteractor = appComponent.order();
        this.locationInteractor = appComponent.locationInteractor();
        this.taxiInteractor = appComponent.taxiInteractor();
        this.analyticsInteractor = appComponent.firebaseAntalytics();
        this.userInteractor = appComponent.userInteractor();
    }

    /**
     * The extra data only decides whether a saved dialog or a toast appears once the details load.
     */
    public void setData(FutureOrderDetailsShowData data) {
        setFutureOrderData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume opens a fresh subscription, which onPause closes. Errors are only logged,
        // and an error ends the stream with no further updates.
        futureOrderExistance = taxiInteractor.subscribeForFoConnectedOrder()
                .observeOn(schedulerInteractor.ui())
                .subscribe(foConnectedResultEntity -> {
                    // The future order has become a real ride, so it is registered as the active
                    // order with the server data and the screen is reloaded. The loaded entity's
                    // user location seeds the active order, else the last known location is used.
                    if (foConnectedResultEntity.getConnectedOrder() != null) {
                        UserLocation userLocation = entity != null
                                ? entity.getUserLocation() : locationInteractor.getLastKnowLocation();
                        orderInteractor.setActiveOrder(userLocation, null, null);
                        orderInteractor.getActiveOrderData().setDataFromServer(foConnectedResultEntity.getConnectedOrder());
                        setFutureOrderData();
                        // Disposing inside its own consumer stops listening once the planned ride
                        // is resolved. The later dispose in onPause then has nothing left to stop.
                        futureOrderExistance.dispose();
                    } else if (foConnectedResultEntity.isFoNotAvailable()){
                        setFutureOrderData();
                        futureOrderExistance.dispose();
                    } else if(foConnectedResultEntity.getFutureOrderBaseData() != null &&
                            foConnectedResultEntity.getFutureOrderBaseData().isSearchingTaxiForOrder()) {
                        // While a taxi is being searched for, cancel and edit are hidden and a
                        // loader with info is shown. setNoOrderOrInOrder hides the loader and info
                        // again.
                        ui().setCancelVisibility(View.GONE);
                        ui().setEditVisibility(View.GONE);
                        ui().setInfoVisibility(View.VISIBLE);
                        ui().setLoaderVisibility(View.VISIBLE);
                    }
                }, Timber::e);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (futureOrderExistance != null) {
            futureOrderExistance.dispose();
        }

    }

    /**
     * Reloads with no extra data, so no saved dialog or toast is shown.
     */
    private void setFutureOrderData() {
        setFutureOrderData(null);
    }

    /**
     * Asks the interactor for the current future order. With an id, it loads the details
     * asynchronously and fills the view. Without an order or id, it shows the no-order state at
     * once.
     */
    public void setFutureOrderData(FutureOrderDetailsShowData data) {
        FutureOrderShortInfo futureOrder = orderInteractor.getCurrentFutureOrder();
        if (futureOrder != null && futureOrder.getFutureOrderId() != null) {
            ui().showProgress();
            compositeDisposable.add(orderInteractor.getFutureOrdersDetails(futureOrder.getFutureOrderId())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(futureOrderData -> {
                        // Runs only after a successful load, so the saved dialog or toast never
                        // appears when fetching the details fails.
                        showInfoIfNeeded(data);
                        this.entity = futureOrderData;
                        handleFilters(futureOrderData);
                        handleTariffIcon(futureOrderData);
                        ui().setFutureOrderDate(futureOrderData.getDate());
                        ui().setStartAddress(futureOrderData.getStartAddress());
                        ui().setTargetAddress(futureOrderData.getTargetAddress());
                        setPayment(futureOrderData);
                        ui().hideProgress();
                        ui().setErrorVisibility(View.GONE);
                        ui().setPlaRideVisibility(View.GONE);
                        ui().setNoOrderVisibility(View.GONE);
                        ui().setFutureOrderDetailsVisibility(View.VISIBLE);
                        ui().setInOrderInfoVisibility(View.GONE);
                        // Editing is blocked while a real ride is in progress.
                        ui().setEditEnabled(!orderInteractor.isActualOrder());
                        // The driver section appears only when a subscribed driver exists and
                        // reports having data.
                        if (futureOrderData.getSubscribedDriver() != null
                                && futureOrderData.getSubscribedDriver().hasAnyData()) {
                            ui().setDriverInfoVisibility(View.VISIBLE);
                        } else {
                            ui().setDriverInfoVisibility(View.GONE);
                        }
                    }, throwable -> {
                        // On failure only the error panel stays visible, and the stale entity from
                        // an earlier load is kept.
                        ui().hideProgress();
                        ui().setPlaRideVisibility(View.GONE);
                        ui().setNoOrderVisibility(View.GONE);
                        ui().setFutureOrderDetailsVisibility(View.GONE);
                        ui().setInOrderInfoVisibility(View.GONE);
                        ui().setErrorVisibility(View.VISIBLE);
                    }));
        } else {
            setNoOrderOrInOrder();
        }
    }

    /**
     * A calendar takes precedence over a label. With a calendar, the dialog's listener lets the
     * router add the event. Null data shows nothing.
     */
    private void showInfoIfNeeded(FutureOrderDetailsShowData data) {
        if (data != null) {
            if (data.getCalendar() != null) {
                ui().showFoSaved(data.getCalendar(),
                        () -> getRouter().addToCalendar(data.getCalendar()));
            } else if (data.getLabel() != null) {
                ui().showSuccessToast(data.getLabel());
            }
        }
    }

    /**
     * Picks exactly one tariff label through a first-match chain, so precedence matters: a luxury
     * order for 6 persons shows only the premium label, never the bus label. Only premium, bus and
     * combi add a FilterType, so for eco, protect, electric-free standard and similar cases the
     * charges are computed from an empty type list.
     */
    private void handleFilters(FutureOrderData futureOrderData) {

        FilterChargeConfig filterChargeConfig = orderInteractor.getFilterChargeConfig();

        // A missing person count is treated as 1 when the charge config decides whether the bus
        // tariff is needed.
        boolean busTariffRequired = filterChargeConfig.shouldBeBus(futureOrderData.getPersons() != null ?
                futureOrderData.getPersons() : 1, futureOrderData.isBarier());
        List<TariffTypeDesc> filters = new ArrayList<>();
        List<FilterType> filterType = new ArrayList<>();
        if (futureOrderData.isLuxury()) {
            filters.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.PREMIUM)));
            filterType.add(FilterType.PREMIUM);
        } else if (busTariffRequired) {
            filters.add(new TariffTypeBusDesc(R.string.activity_tariff_bus, futureOrderData.getPersons()));
            filterType.add(FilterType.BUS);
        } else if (futureOrderData.isElectric()) {
            filters.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.ELECTRIC)));
            filterType.add(FilterType.ELECTRIC);
        } else if (futureOrderData.isEco()) {
            filters.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.ECO)));
        } else if (futureOrderData.isBarier()) {
            filters.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.PROTECT)));
        } else if (futureOrderData.isCombi()) {
            filters.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.COMBI)));
            filterType.add(FilterType.ESTATE);
        } else {
            filters.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.STANDARD)));
        }
        // Animals are appended as a second label on top of whichever tariff was chosen.
        if (futureOrderData.isAnimals()) {
            filters.add(new TariffTypeDesc(R.string.more_options_animal));
        }
        // The charge table is looked up by the normalized city from getUserCity.
        String chargeInfo = ChargesUtils.getChargeInfoOnlyPrice(filterType,
                filterChargeConfig.getFilterCharges(getUserCity(futureOrderData)), 0);
        String chargePerKmInfo = ChargesUtils.getChargePerKmInfoOnlyPrice(filterType,
                filterChargeConfig.getFilterCharges(getUserCity(futureOrderData)), 0);
        // When a promo price exists it becomes the shown price and the regular price is kept as
        // the crossed-out value. For example, promo 30 and guaranteed 40 give 30 and 40. Without a
        // promo, 40 is shown and the second value is null.
        ui().setFilters(new FutureOrderShortData.Builder()
                .charges(filters)
                .price(chargeInfo)
                .pricePerKm(chargePerKmInfo)
                .guaranteedPrice(futureOrderData.getPromoPrice() != null
                        ? futureOrderData.getPromoPrice() : futureOrderData.getGuaranteedPrice())
                .guaranteedPriceWithoutPromo(futureOrderData.getPromoPrice() != null
                        ? futureOrderData.getGuaranteedPrice() : null)
                .build());
    }

    /**
     * A non-empty string value is preferred. A null or empty value falls back to the resource id.
     */
    private void handleTariffIcon(FutureOrderData futureOrderData) {
        ResourceData tariffIcon = orderInteractor.getTariffIcon(futureOrderData);
        if (TextUtils.isEmpty(tariffIcon.getValue())) {
            ui().setTariffIcon(tariffIcon.getRes());
        } else {
            ui().setTariffIcon(tariffIcon.getValue());
        }
    }

    /**
     * Normalizes the city for the charge lookup, for example " Warsaw " becomes "warsaw". Null
     * data or a null city gives null.
     */
    protected String getUserCity(FutureOrderData data) {
        return data != null && data.getCity() != null ? data.getCity().trim().toLowerCase() : null;
    }

    /**
     * Offers planning a new ride. When a real ride is active, submit is disabled and the in-ride
     * info is shown instead.
     */
    private void setNoOrderOrInOrder() {
        ui().hideProgress();
        ui().setPlaRideVisibility(View.VISIBLE);
        ui().setNoOrderVisibility(View.VISIBLE);
        ui().setErrorVisibility(View.GONE);
        ui().setFutureOrderDetailsVisibility(View.GONE);
        ui().setLoaderVisibility(View.GONE);
        ui().setInfoVisibility(View.GONE);
        if (orderInteractor.isActualOrder()) {
            ui().setInOrderInfoVisibility(View.VISIBLE);
            ui().setSubmitEnabled(false);
        } else {
            ui().setInOrderInfoVisibility(View.GONE);
            ui().setSubmitEnabled(true);
        }
    }

    /**
     * When the interactor disallows future orders, only a toast is shown and nothing is routed.
     */
    public void onPlanRideClicked() {
        if (orderInteractor.isFutureOrderAllowed()) {
            if (mUserLocation == null) {
                mUserLocation = locationInteractor.getLastKnowLocation();
            }
            getRouter().onPlanFutureOrderRequested(mUserLocation);
        } else {
            ui().showToast(R.string.fo_not_available);
        }
    }

    /**
     * The cancel runs on the executor. On success the entity is cleared before the reload, so the
     * reload shows the no-order state if the interactor no longer reports a future order. On
     * failure the server message is shown, or a generic error when the message is empty.
     */
    public void sendCancelRequest() {
        ui().showRemovingProgress();
        executor.execute(RxCall.create(orderInteractor.cancelFutureOrder())
                .successConsumer(() -> {
                    entity = null;
                    setFutureOrderData();
                    afterRemoved();
                })
                .exceptionConsumer(throwable -> {
                    ui().hideRemovingProgress();
                    if (pl.valritia.utils.TextUtils.isNotEmpty(throwable.getMessage())) {
                        ui().showAlertToast(throwable.getMessage());
                    } else {
                        ui().showAlertToast(R.string.common_error);
                    }
                    return true;
                }));
    }

    private void afterRemoved() {
        ui().hideRemovingProgress();
        ui().showAlertToast(R.string.rides_planned_removed);
    }

    /**
     * Does nothing until details have loaded. An order with a guaranteed price first shows a
     * warning, and only OK opens the planner with the loaded entity; cancel leaves the screen as
     * it is.
     */
    public void onEditClicked() {
        if (entity != null) {
            AnalyticsUtils.setClickEditFo(analyticsInteractor);
            if (entity.getGuaranteedPrice() != null) {
                ui().showFoEditWarning(new FullScreenAlert.DialogListener() {
                    @Override
                    public void onOkCLicked() {
                        getRouter().onPlanFutureOrderRequested(entity);
                    }

                    @Override
                    public void onCancelCLicked() {

                    }
                });
            } else {
                getRouter().onPlanFutureOrderRequested(entity);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops any detail load that is still pending, so no view updates arrive after
        // destruction.
        compositeDisposable.dispose();
    }

    /**
     * The cancel request is sent only after the user confirms in the dialog.
     */
    public void onDeleteClicked() {
        ui().showConfirmRemoveDialog(new FullScreenAlert.DialogListener() {
            @Override
            public void onOkCLicked() {
                sendCancelRequest();
            }

            @Override
            public void onCancelCLicked() {

            }
        });
    }

    /**
     * Users without card payment always see the business-ride label with no icon, whatever the
     * order's type. Otherwise the payment type string is matched. A null type, CASH and unknown
     * types all fall back to cash.
     */
    private void setPayment(FutureOrderData entity) {
        if (!userInteractor.currentUserSupportsCardPayment()) {
            ui().setPaymentIconVisibility(View.GONE);
            ui().setPaymentName(R.string.confirmation_business_ride);
        } else {
            if (entity.getPaymentType() != null) {
                switch (entity.getPaymentType()) {
                    case "EXT_MOBILE_PAYPAL":
                        setExtMobilePayPal(entity.getPaymentAppId());
                        break;
                    case "CASH":
                        setDefaultIfIsPayment(entity.getPaymentAppId());
                        break;
                    case "EXT_BLUE_MEDIA":
                        setExtTeldaTor(entity.getPaymentAppId());
                        break;
                    case "EXT_CENTILI":
                        setCentili();
                        break;
                    case "ANDROID_PAY":
                        setAndroidPay();
                        break;
                    default:
                        setDefaultIfIsPayment(entity.getPaymentAppId());
                }
            } else {
                ui().setPaymentIcon(R.drawable.ic_payment_cash);
                ui().setPaymentName(R.string.payment_methods_cash_driver);
            }
        }
    }

    private void setCentili() {
        ui().setPaymentIcon(R.drawable.ic_payment_play);
        ui().setPaymentName(R.string.add_payment_play);
    }

    private void setAndroidPay() {
        ui().setPaymentIcon(R.drawable.ic_payment_googlepay);
        ui().setPaymentName(R.string.android_pay_name);
    }

    /**
     * Only the exact id "Blik" gets the Blik icon and name. Any other id, including null, gets a
     * card icon from PaymentsUtils and the external-payment name.
     */
    private void setExtTeldaTor(String paymentAppId) {
        if (Objects.equals(paymentAppId, "Blik")) {
            ui().setPaymentIcon(R.drawable.ic_payment_blik);
            ui().setPaymentName(R.string.ride_details_blik_payment);
        } else {
            ui().setPaymentIcon(PaymentsUtils.getCardIcon(paymentAppId));
            ui().setPaymentName(R.string.ordered_taxi_external_payment);
        }
    }

    /**
     * The app id is ignored, so every caller gets the same cash icon and name.
     */
    private void setDefaultIfIsPayment(String paymentAppId) {
        ui().setPaymentIcon(R.drawable.ic_payment_cash);
        ui().setPaymentName(R.string.payment_methods_cash_driver);
    }

    /**
     * An empty id shows a generic icon and name. Otherwise the card icon is set and the
     * description goes through setApplicationPayment instead of setPaymentName.
     */
    private void setExtMobilePayPal(String paymentAppId) {
        if (TextUtils.isEmpty(paymentAppId)) {
            ui().setPaymentIcon(R.drawable.ic_payment_selector);
            ui().setPaymentName(R.string.ordered_taxi_external_payment);

        } else {
            ui().setPaymentIcon(PaymentsUtils.getCardIcon(paymentAppId));
            String description = PaymentsUtils.generateCardDescriptionForExtMobilePayPall(paymentAppId);
            ui().setApplicationPayment(description);
        }
    }

    /**
     * Back returns to the in-ride screen with the active order's server data while a real ride
     * exists, and goes to the map otherwise.
     */
    public void onBackPressed() {
        if (orderInteractor.isActualOrder()) {
            getRouter().onDuringOrderRequested(orderInteractor.getActiveOrderData().getDataFromServer());
        } else {
            getRouter().onMapRequested();
        }
    }
}
