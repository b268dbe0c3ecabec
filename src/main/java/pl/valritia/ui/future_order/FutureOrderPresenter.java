/*
 * Loads the user's current planned order and tells FutureOrderUi to show either its details or an
 * empty state with a plan button. setData does the first load and carries an optional success
 * message. onResume subscribes to a stream that reloads the screen once, when a result carries
 * pzro data or reports the planned order as not available; onPause drops that subscription. The
 * tariff text and icon follow the same priority of order flags, and the payment display is chosen
 * from payment type and app id. Cancelling goes through a confirmation dialog and then a request
 * whose success rebuilds the screen. The load and cancel requests are collected in one composite
 * disposable that is released only in onDestroy.
 */
package pl.valritia.ui.future_order;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.data.FutureOrderData;
import pl.valritia.data.FutureOrderDetailsShowData;
import pl.valritia.data.TariffTypeBusDesc;
import pl.valritia.data.TariffTypeDesc;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.model.FilterChargeConfig;
import pl.valritia.domain.model.FilterType;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.ChargesUtils;
import pl.valritia.utils.OrderUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.ToastUtils;

import timber.log.Timber;

public class FutureOrderPresenter extends BasePresenter<FutureOrderUi> {

    /**
     * Holds the detail-load and cancel requests. It is disposed only in onDestroy, so a request in
     * flight still completes across pause.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final IOrderInteractor orderInteractor;
    private final ILocationInteractor locationInteractor;
    private final ValriTiaInteractor taxiInteractor;
    private final IAnalyticsInteractor analyticsInteractor;
    private final IUserInteractor userInteractor;

    /**
     * Last known location, fetched on the first plan click and reused after that.
     */
    private UserLocation mUserLocation;
    /**
     * Details from the last successful load. It is null before any load and after a successful
     * cancel, and while null, onEditClicked does nothing.
     */
    private FutureOrderData entity;
    /**
     * Replaced on every resume and disposed in onPause or once a matching result arrives.
     */
    private Disposable futureOrderExistance;

    public FutureOrderPresenter(FutureOrderUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        orderInteractor = appComponent.order();
        locationInteractor = appComponent.locationInteractor();
        taxiInteractor = appComponent.taxiInteractor();
        analyticsInteractor = appComponent.firebaseAntalytics();
        userInteractor = appComponent.userInteractor();
    }

    public void setData(FutureOrderDetailsShowData dataToShow) {
        setFutureOrderData(dataToShow);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An emission that matches either branch reloads and then disposes, so each resume reloads
        // at most once. Other emissions are ignored, and errors are only logged.
        futureOrderExistance = taxiInteractor.subscribeForFoConnectedOrder()
                .observeOn(schedulerInteractor.ui())
                .subscribe(result -> {
                    if (result.getPzroData() != null) {
                        // entity is still null if no details load has finished yet, so null is
                        // passed instead of a location.
                        OrderUtils.setActiveOrder(entity != null ? entity.getUserLocation() : null, -1L, null, null);
                        setFutureOrderData();
                        futureOrderExistance.dispose();
                    } else if (result.isFoNotAvailable()) {
                        setFutureOrderData();
                        futureOrderExistance.dispose();
                    }
                }, Timber::e);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null if onResume has not yet run.
        if (futureOrderExistance != null) {
            futureOrderExistance.dispose();
        }
    }

    private void setFutureOrderData() {
        setFutureOrderData(null);
    }

    public void setFutureOrderData(FutureOrderDetailsShowData dataToShow) {
        // With no stored order, or an order without an id, the empty state is shown without any
        // request. Otherwise progress is shown and the details are fetched by id.
        FutureOrderBaseData currentFutureOrder = orderInteractor.getCurrentFutureOrder();
        if (currentFutureOrder == null || currentFutureOrder.getFutureOrderId() == null) {
            setNoOrderOrInOrder();
        } else {
            ui().showProgress();
            compositeDisposable.add(orderInteractor.getFutureOrdersDetails(currentFutureOrder.getFutureOrderId())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(futureOrderData -> {
                        // The success message appears only after details load, so a failed load
                        // shows no message.
                        showInfoIfNeeded(dataToShow);
                        entity = futureOrderData;
                        handleFilters(futureOrderData);
                        handleTariffIcon(futureOrderData);
                        ui().setFutureOrderDate(futureOrderData.getDate());
                        ui().setStartAddress(futureOrderData.getStartAddress());
                        ui().setTargetAddress(futureOrderData.getTargetAddress());
                        setPayment(futureOrderData);
                        ui().hideProgress();
                        // Details state: the plan button, empty text and in-order info are hidden.
                        // Editing is disabled while an actual order is running.
                        ui().setPlaRideVisibility(View.GONE);
                        ui().setNoOrderVisibility(View.GONE);
                        ui().setFutureOrderDetailsVisibility(View.VISIBLE);
                        ui().setInOrderInfoVisibility(View.GONE);
                        ui().setEditEnabled(!orderInteractor.isActualOrder());
                    }, throwable -> {
                        setNoOrderOrInOrder();
                    }));
        }
    }

    private void showInfoIfNeeded(FutureOrderDetailsShowData dataToShow) {
        // A label with a calendar goes through showFoSaved, which adds the date. A label without
        // one is shown as a plain success toast.
        if (dataToShow != null && dataToShow.getLabel() != null) {
            if (dataToShow.getCalendar() != null) {
                ui().showFoSaved(dataToShow.getLabel(), dataToShow.getCalendar());
            } else {
                ui().showSuccessToast(dataToShow.getLabel());
            }
        }
    }

    private void handleFilters(final FutureOrderData futureOrder) {
        FilterChargeConfig filterChargeConfig = orderInteractor.getFilterChargeConfig();
        // Persons defaults to 1 when null. The bus decision is delegated to the charge config,
        // together with the barrier flag.
        boolean isBus = filterChargeConfig.shouldBeBus(futureOrder.getPersons() != null ? futureOrder.getPersons() : 1,
                futureOrder.isBarier());
        List<TariffTypeDesc> tariffTypes = new ArrayList<>();
        List<FilterType> filterTypes = new ArrayList<>();
        // Exactly one base tariff is chosen in this order: luxury, bus, eco, barrier, combi,
        // standard. Only premium, bus and combi add a FilterType, so eco, protect and standard get
        // no charge from filterTypes. For example, a luxury order that also qualifies as bus shows
        // only premium, with its charge computed for [PREMIUM].
        if (futureOrder.isLuxury()) {
            tariffTypes.add(new TariffTypeDesc(R.string.activity_tariff_premium));
            filterTypes.add(FilterType.PREMIUM);
        } else if (isBus) {
            tariffTypes.add(new TariffTypeBusDesc(R.string.activity_tariff_bus, futureOrder.getPersons()));
            filterTypes.add(FilterType.BUS);
        } else if (futureOrder.isEco()) {
            tariffTypes.add(new TariffTypeDesc(R.string.activity_tariff_eco));
        } else if (futureOrder.isBarier()) {
            tariffTypes.add(new TariffTypeDesc(R.string.activity_tariff_protect));
        } else if (futureOrder.isCombi()) {
            tariffTypes.add(new TariffTypeDesc(R.string.activity_tariff_combi));
            filterTypes.add(FilterType.ESTATE);
        } else {
            tariffTypes.add(new TariffTypeDesc(R.string.activity_tariff_standard));
        }

        // Animals is appended on top of the base tariff and adds no FilterType.
        if (futureOrder.isAnimals()) {
            tariffTypes.add(new TariffTypeDesc(R.string.more_options_animal));
        }
        // Charges are looked up by the normalised city. A null city passes null to
        // getFilterCharges.
        String charge = ChargesUtils.getChargeInfoOnlyPrice(
                filterTypes,
                filterChargeConfig.getFilterCharges(getUserCity(futureOrder)),
                0);
        String chargePerKm = ChargesUtils.getChargePerKmInfoOnlyPrice(
                filterTypes,
                filterChargeConfig.getFilterCharges(getUserCity(futureOrder)),
                0);
        ui().setFilters(tariffTypes, charge, chargePerKm);
    }

    /**
     * Uses the same flag priority as handleFilters, so the icon matches the tariff text. Private
     * users get the b2c artwork and everyone else gets b2b.
     */
    private void handleTariffIcon(final FutureOrderData futureOrder) {
        boolean isB2C = userInteractor.isPrivateUser();
        boolean isBus = orderInteractor.getFilterChargeConfig()
                .shouldBeBus(futureOrder.getPersons() != null ? futureOrder.getPersons() : 1,
                futureOrder.isBarier());

        if (futureOrder.isLuxury()) {
            ui().setTariffIcon(isB2C ? R.drawable.ic_ilu_premium_b2c :  R.drawable.ic_ilu_premium_b2b);
        } else if (isBus) {
            ui().setTariffIcon(isB2C ? R.drawable.ic_ilu_bus_b2c :  R.drawable.ic_ilu_bus_b2b);
        } else if (futureOrder.isEco()) {
            ui().setTariffIcon(isB2C ? R.drawable.ic_ilu_eco_b2c :  R.drawable.ic_ilu_eco_b2b);
        } else if (futureOrder.isBarier()) {
            ui().setTariffIcon(isB2C ? R.drawable.ic_ilu_protect_b2c :  R.drawable.ic_ilu_protect_b2b);
        } else if (futureOrder.isCombi()) {
            ui().setTariffIcon(isB2C ? R.drawable.ic_ilu_kombi_b2c :  R.drawable.ic_ilu_kombi_b2b);
        } else {
            ui().setTariffIcon(isB2C ? R.drawable.ic_ilu_standard_b2c :  R.drawable.ic_ilu_standard_b2b);
        }
    }

    /**
     * Trims and lowercases the city for the lookup; for example " Warsaw " becomes "warsaw".
     */
    protected String getUserCity(FutureOrderData futureOrder) {
        if (futureOrder != null && futureOrder.getCity() != null) {
            return futureOrder.getCity().trim().toLowerCase();
        } else {
            return null;
        }
    }

    /**
     * Empty state. While an actual order is running, the plan button is still visible but disabled
     * and the in-order info is shown.
     */
    private void setNoOrderOrInOrder() {
        ui().hideProgress();
        ui().setPlaRideVisibility(View.VISIBLE);
        ui().setNoOrderVisibility(View.VISIBLE);
        ui().setFutureOrderDetailsVisibility(View.GONE);
        if (orderInteractor.isActualOrder()) {
            ui().setInOrderInfoVisibility(View.VISIBLE);
            ui().setSubmitEnabled(false);
        } else {
            ui().setInOrderInfoVisibility(View.GONE);
            ui().setSubmitEnabled(true);
        }
    }

    public void onPlanRideClicked() {
        // If future orders are not allowed, a toast is shown instead of navigating.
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
     * afterRemoved runs only on success. On failure, the progress is hidden and the error toast shown.
     */
    public void sendCancelRequest() {
        // Removal progress is shown before the request and hidden in both the success and the
        // error branch.
        ui().showRemovingProgress();
        compositeDisposable.add(orderInteractor.cancelFutureOrder()
                .observeOn(schedulerInteractor.ui())
                .subscribe(() -> {
                    // entity is cleared before the reload, which is rebuilt from
                    // orderInteractor.getCurrentFutureOrder().
                    entity = null;
                    setFutureOrderData();
                    afterRemoved();
                }, throwable -> {
                    ui().hideRemovingProgress();
                    ToastUtils.showToastFromException(throwable);
                }));
    }

    private void afterRemoved() {
        ui().hideRemovingProgress();
        ui().showAlertToast(R.string.rides_planned_removed);
    }

    /**
     * Does nothing until details have loaded. Otherwise it logs the edit click and opens planning
     * with the loaded order.
     */
    public void onEditClicked() {
        if (entity != null) {
            AnalyticsUtils.setClickEditFo(analyticsInteractor);
            getRouter().onPlanFutureOrderRequested(entity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    public void onDeleteClicked() {
        ui().showConfirmRemoveDialog(new FullScreenAlert.DialogListener() {
            @Override
            public void onOkCLicked() {
                sendCancelRequest();
            }

            @Override
            public void onCancelCLicked() {
                // not need
            }
        });
    }

    private void setPayment(FutureOrderData entity) {
        // Users without card payment see the business-ride label and no icon, whatever the order's
        // payment type.
        if (!userInteractor.currentUserSupportsCardPayment()) {
            ui().setPaymentIconVisibility(View.GONE);
            ui().setPaymentName(R.string.confirmation_business_ride);
            return;
        }

        // A null payment type is shown as cash to the driver. An unlisted type falls to the app-id
        // check in setDefaultIfIsPayment.
        if (entity.getPaymentType() != null) {
            String paymentType = entity.getPaymentType();
            switch (paymentType) {
                case "ANDROID_PAY":
                    setAndroidPay();
                    break;
                case "EXT_MOBILE_PAYPAL":
                    setExtMobilePayPal(entity.getPaymentAppId());
                    break;
                case "EXT_BLUE_MEDIA":
                    setExtTeldaTor(entity.getPaymentAppId());
                    break;
                case "EXT_CENTILI":
                    setCentili();
                    break;
                default:
                    setDefaultIfIsPayment(entity.getPaymentAppId());
                    break;
            }
        } else {
            ui().setPaymentIcon(R.drawable.ic_payment_cash);
            ui().setPaymentName(R.string.payment_methods_cash_driver);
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

    private void setExtTeldaTor(String paymentAppId) {
        // Matches the exact, case-sensitive id "Blik". Any other id, including null, gets a card
        // icon from PaymentsUtils and the external-payment label.
        if (Objects.equals(paymentAppId, "Blik")) {
            ui().setPaymentIcon(R.drawable.ic_payment_blik);
            ui().setPaymentName(R.string.ride_details_blik_payment);
        } else {
            ui().setPaymentIcon(PaymentsUtils.getCardIcon(paymentAppId));
            ui().setPaymentName(R.string.ordered_taxi_external_payment);
        }
    }

    private void setDefaultIfIsPayment(String paymentAppId) {
        // Only the exact id "CARD_IN_TAXI" shows card payment to the driver. Any other id,
        // including null, shows cash.
        if (Objects.equals(paymentAppId, "CARD_IN_TAXI")) {
            ui().setPaymentIcon(R.drawable.ic_payment_driver_card);
            ui().setPaymentName(R.string.payment_methods_card_driver);
        } else {
            ui().setPaymentIcon(R.drawable.ic_payment_cash);
            ui().setPaymentName(R.string.payment_methods_cash_driver);
        }
    }

    private void setExtMobilePayPal(String paymentAppId) {
        // A null or empty app id gets the generic selector icon and label. Otherwise the icon and
        // the description text are both derived from the id.
        if (TextUtils.isEmpty(paymentAppId)) {
            ui().setPaymentIcon(R.drawable.ic_payment_selector);
            ui().setPaymentName(R.string.ordered_taxi_external_payment);
        } else {
            ui().setPaymentIcon(PaymentsUtils.getCardIcon(paymentAppId));
            String desc = PaymentsUtils.generateCardDescriptionForExtMobilePayPall(paymentAppId);
            ui().setApplicationPayment(desc);
        }
    }

    public void onBackPressed() {
        // During an actual order, back just closes this screen; otherwise it goes to the map.
        if (orderInteractor.isActualOrder()) {
            getRouter().close();
        } else {
            getRouter().onMapRequested();
        }
    }
}
