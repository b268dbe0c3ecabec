/*
 * Runs the screen shown while a taxi order is live. requestOrderStatus subscribes to status
 * updates, and each PzroData that arrives goes through confWithPzroData, which stores it, handles
 * a driver cancellation or a finished order, and otherwise dispatches on the order state to set
 * map pins, progress text, chat, timer and payment views. Fields such as the latest PzroData, the
 * two map locations and several one-shot flags carry state from one update to the next.
 * configWrapper is created in onCreate and read by onNewData and onResume, so those need onCreate
 * first; subscriptions started in onResume are disposed in onPause or onDestroy.
 */
package pl.valritia.ui.driving;

import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.DcbPaymentDetails;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.OrderDetailsData;
import pl.valritia.data.OrderState;
import pl.valritia.data.OrderStatus;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PzroData;
import pl.valritia.data.SimpleMarkerData;
import pl.valritia.data.TariffTypeBusDesc;
import pl.valritia.data.TariffTypeDesc;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.interactor.ChatInteractor;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IExternalToolsInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.interactor.IWearableInteractor;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.domain.model.FilterCharge;
import pl.valritia.domain.model.FilterChargeConfig;
import pl.valritia.domain.model.FilterType;
import pl.valritia.domain.model.Zone;
import pl.valritia.domain.network.exceptions.NoOrderException;
import pl.valritia.mangers.UserManager;
import pl.valritia.map.MapListener;
import pl.valritia.ui.base.menu.BaseMenuPresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AddressUtils;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.CalendarUtils;
import pl.valritia.utils.ChargesUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.TaxiClass;
import pl.valritia.utils.TaxiUtils;
import pl.valritia.utils.ToastUtils;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

public class DrivingPresenter extends BaseMenuPresenter<DrivingUi> {

    /**
     * One hour in milliseconds (60 * 60 * 1000 = 3,600,000), used by shouldRefreshToken as the
     * least time between payment token refreshes.
     */
    private static final long MAX_REFRESH_TOKEN_INTERVAL_MILISEC = (60 * 60) * 1000L;
    /**
     * 10,000 ms; confWithPzroData passes true as the last centerCameraOnLocations argument once
     * more time than this has passed since onMapMoved last stamped lastTimeUpdated.
     */
    private static final int UPDATE_MAP_MILISEC = 10 * 1000;

    /**
     * Holds most subscriptions so onDestroy can dispose them together; in RxJava, anything added
     * after that dispose is disposed immediately.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final IAnalyticsInteractor firebaseAnalyticsInteractor;
    private final IOrderInteractor orderInteractor;
    private final IPaymentInteractor paymentInteractor;
    private final INavigationInteractor navigationInteractor;
    private final ILocationInteractor locationInteractor;
    private final ChatInteractor chatInteractor;
    private final IWearableInteractor wearableInteractor;
    private final IExternalToolsInteractor externalToolsInteractor;
    private final ZonesInteractor zonesInteractor;
    private IUserInteractor userInteractor;

    /**
     * Payment currently shown; updatePaymentType and onPaymentSelected compare against it so an
     * unchanged payment is neither redrawn nor sent again.
     */
    private PaymentData paymentData;
    /**
     * Pickup point (getsLatitude/getsLongitude) before the ride starts, and the target point
     * (gettLatitude/gettLongitude) once it is in progress and target coordinates exist.
     */
    private UserLocation blackLocation;
    /**
     * Driver position built from getLatitude/getLongitude; used with blackLocation to fit the
     * camera.
     */
    private UserLocation yellowLocation;
    /**
     * Set by the RESERVED handler and consumed by the next PICKINGUP update, which recenters the
     * camera once and clears it.
     */
    private boolean pickingUpNeedCentered;
    /**
     * Kept apart from compositeDisposable so requestOrderStatus can replace it and
     * confWithPzroData can tell whether polling is still live.
     */
    private Disposable orderStatusDisposeable;
    private boolean initialCentered;
    /**
     * Set once the user taps call; passed to state tracking and to the driver-cancel dialog.
     */
    private boolean mIsCallClick;
    /**
     * chatDisposable and gpsDisposable live outside the composite and are disposed in onPause;
     * redDotDisposable is inside it but replaced on each handleRedDot call.
     */
    private Disposable chatDisposable, gpsDisposable, redDotDisposable;
    private Zone currentZone;

    /**
     * Set on success, error or empty completion, after which loadZone stops querying for the zone.
     */
    private boolean zoneChecked;
    private FirebaseConfigWrapper configWrapper;
    private boolean needShowPromoPaymentDialog = true;
    /**
     * These four flags make each state's accessibility announcement play only once for the
     * lifetime of this presenter.
     */
    private boolean isPickingUpState = false;
    private boolean isWaitingState = false;
    private boolean isFinishState = false;
    private boolean isInProgressState = false;
    /**
     * Cleared by stopChat when the ride is in progress; onResume subscribes to the unread counter
     * only while it is true.
     */
    private boolean updateChat = true;
    /**
     * Previous unread count; a sound plays only when the count rises, so 2 to 3 plays it and 3 to
     * 0 does not.
     */
    private long lastUnreaded = 0;

    private boolean waitingPlayed;
    /**
     * Time of the last map drag; 0 means no drag is recorded, so any later centering counts as
     * well past UPDATE_MAP_MILISEC.
     */
    private long lastTimeUpdated = 0L;
    /**
     * Time of the last connection-error toast, used by handleConnectionError to throttle repeats.
     */
    private Date now = null;
    private PzroData mPzroData;

    /**
     * Becomes true after the first pickup ETA arrives, after which the time loader is no longer
     * shown again.
     */
    private boolean timeLoaded;

    /**
     * All collaborators come from the app component; the base class receives the UI, router and
     * component.
     */
    public DrivingPresenter(DrivingUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        orderInteractor = appComponent.order();
        paymentInteractor = appComponent.paymentInteractor();
        navigationInteractor = appComponent.navigationInteractor();
        locationInteractor = appComponent.locationInteractor();
        chatInteractor = appComponent.chatInteractor();
        userInteractor = appComponent.userInteractor();
        wearableInteractor = appComponent.wearableInteractor();
        externalToolsInteractor = appComponent.externalToolsInteractor();
        zonesInteractor = appComponent.zones();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        configWrapper = new FirebaseConfigWrapper();
        initWearable();
    }

    /**
     * Shows the watch button only when a wearable is on, starts the order service if the wearable
     * allows it, then refreshes the indicator.
     */
    public void initWearable() {

        if (wearableInteractor.isWearableTurnedOn()) {
            ui().setWatchVisibility(View.VISIBLE);
        } else {
            ui().setWatchVisibility(View.GONE);
        }

        if (wearableInteractor.canRunOrderService()) {
            getRouter().startService();
        }

        updateWatchIcon();
    }

    /**
     * The connected or error label shows only when the wearable is both on and allowed; otherwise
     * the off icon is used and the indicator hidden.
     */
    private void updateWatchIcon() {
        if (wearableInteractor.isWearableTurnedOn() && wearableInteractor.isWearableAllow()) {
            if (wearableInteractor.canRunOrderService()) {
                ui().setWatchIndicatorLabel(R.string.activity_driving_watch_connected);
            } else {
                ui().setWatchIndicatorLabel(R.string.activity_driving_watch_error);
            }
            ui().setWatchIndicatorVisibility(View.VISIBLE);
            ui().setWatchResourceImage(R.drawable.ic_watch_icon);

        } else {
            ui().setWatchResourceImage(R.drawable.ic_watch_icon_off);
            ui().setWatchIndicatorVisibility(View.GONE);
        }
    }

    /**
     * Stores the order data before onNewData reads it; confViews depends on it being set first.
     */
    public void initData(PzroData pzroData) {
        mPzroData = pzroData;
        confViews();
        ui().recalculateSizes();
    }

    /**
     * Clears old chat state and resets location, then either applies the stored order data in full
     * or, with none, centers on the last known location.
     */
    public void onNewData() {
        chatInteractor.clearChat();

        locationInteractor.setSystemLocation();

        if (mPzroData != null) {
            confWithPzroData(mPzroData);
        } else {
            ui().centerCameraOnLocation(locationInteractor.getLastKnowLocation());
        }

        // Predefined chat messages load for any state but in-progress; the chat button is also
        // held back in RESERVED, and confWithFinishingState hides it there too.
        if (configWrapper.isChatVisible() && mPzroData != null) {
            if (!OrderState.INPROGRESS.equals(mPzroData.getState())) {
                compositeDisposable.add(chatInteractor.loadPredefinedMasseges().subscribe(() -> {
                }, Timber::e));
                if (!OrderState.RESERVED.equals(mPzroData.getState())) {
                    ui().setChatVisibility(View.VISIBLE);
                }
            }
        }
        // Only the drag start is acted on: it shows the GPS button and stamps lastTimeUpdated
        // through onMapMoved, which delays animated refits.
        ui().setMapDrageedListener(new MapListener() {
            @Override
            public void mapDragged(boolean bcenter) {
            }

            @Override
            public void onMapDraggedStarted() {
                ui().setGpsVisibility(View.VISIBLE);
                onMapMoved();
            }

            @Override
            public void onNewPosition(GeoPoint geoPoint) {

            }
        });
    }

    /**
     * For private users only, and once per order (the flag lives in the order interactor): warns
     * when the user's default payment is not cash but this order is paid in cash. Example: default
     * card, order cash leads to the dialog; both cash leads to nothing.
     */
    private void showInfoRideOnRequest() {
        if (userInteractor.isPrivateUser() && !orderInteractor.isRideOnRequestInfoShowed() && orderInteractor.getActiveOrderData() != null
                && orderInteractor.getActiveOrderData().getPaymentData() != null) {
            compositeDisposable.add(paymentInteractor.getPaymentDataOrDefault(ui().getPaymentContext(), false).subscribe(payments -> {
                if (!PaymentData.PaymentMode.CASH.equals(PaymentsUtils.getCurrentUserDefaultPayment(payments).getType())
                        && PaymentData.PaymentMode.CASH.equals(orderInteractor.getActiveOrderData().getPaymentData().getType())) {
                    ui().showRequestDialogInfo();
                    orderInteractor.setrideOnRequestInfoShowed(true);
                }
            }, Timber::e));
        }
    }

    public void onChatRequested() {
        AnalyticsUtils.setChatDuringRide(firebaseAnalyticsInteractor);
        getRouter().goToChatScreen(getPassengerFirstLetter());
    }

    /**
     * Returns a space when the user has no full name, so the chat screen always gets a character.
     */
    private char getPassengerFirstLetter() {
        char firstChar = ' ';
        String fullName = userInteractor.getCurrentUser().getFullName();
        if (fullName != null && !TextUtils.isEmpty(fullName)) {
            firstChar = fullName.charAt(0);
        }
        return firstChar;
    }

    public void onCenterClicked() {
        ui().centerCameraOnLocations(blackLocation, yellowLocation, true);
    }

    /**
     * Dials the driver's phone when the order data carries one, otherwise the fixed number below.
     */
    public void onCallRequested() {
        AnalyticsUtils.setCallEventDuringRide(firebaseAnalyticsInteractor, mPzroData);
        mIsCallClick = true;
        if (mPzroData != null && !TextUtils.isEmpty(mPzroData.getDriverPhone())) {
            getRouter().call(mPzroData.getDriverPhone());
        } else {
            getRouter().call("555 000 000");
        }
    }

    /**
     * The analytics event is logged before confirmation, so it counts even when the user backs out
     * of the dialog.
     */
    public void onOrderCancelRequested(String reason) {
        AnalyticsUtils.setCancelDuringRide(firebaseAnalyticsInteractor, mPzroData);

        ui().showCancelDialog(new FullScreenAlert.DialogListener() {
            @Override
            public void onOkCLicked() {
                requestOrderCancellation(reason);
            }

            @Override
            public void onCancelCLicked() {

            }
        });
    }

    /**
     * Reads the active order data without a null check, so an active order must exist. Shows the
     * promo hint once per presenter (needShowPromoPaymentDialog) to private users who hold a
     * promotion code and pay by cash or driver card; defaultIfEmpty makes the subscriber run with
     * an empty entity when no code is stored.
     */
    private void setCheckPaymentToPromoDialog() {
        if (userInteractor.isPrivateUser()) {
            boolean isCashPayment = PaymentData.PaymentMode.CASH.equals(orderInteractor.getActiveOrderData().getPaymentType());
            boolean isDriverCardPayment = PaymentData.PaymentMode.DRIVER_CARD.equals(orderInteractor.getActiveOrderData().getPaymentType());
            compositeDisposable.add(userInteractor.getPromotionCode()
                    .defaultIfEmpty(new PromotionCodeEntity()).subscribe(promotionCodeEntity -> {
                        if (promotionCodeEntity != null & promotionCodeEntity.getPromotionCode() != null && needShowPromoPaymentDialog) {
                            if (isCashPayment || isDriverCardPayment) {
                                ui().showCheckPaymentToPromoDialog();
                                needShowPromoPaymentDialog = false;
                            }
                        }
                    },
                    Timber::e));
        }
    }

    public void paymentMethodRequested() {
        getRouter().onPaymentManagementRequested();
    }

    /**
     * CompositeDisposable.remove also disposes the old subscription, so repeated calls leave only
     * one card-status subscription alive.
     */
    public void handleRedDot() {
        if (redDotDisposable != null) {
            compositeDisposable.remove(redDotDisposable);
        }
        redDotDisposable = paymentInteractor.subscribeForCardStatus().subscribe(aBoolean -> {
                    setShowRedDot();
                }, e -> {
                    Timber.e(e);
                }
        );
        compositeDisposable.add(redDotDisposable);
    }

    /**
     * The red dot hides only when a card is both added and the default; any other combination
     * shows it.
     */
    public void setShowRedDot() {
        boolean haveCard = paymentInteractor.isCardAdded() && paymentInteractor.isCardDefault();
        ui().setRedDotVisibility(haveCard ? View.GONE : View.VISIBLE);
    }

    /**
     * Null or unchanged selections are ignored. The local views change only after the server
     * accepts the change; the ride-on-request hint is then marked shown, and on failure the old
     * payment stays displayed.
     */
    public void onPaymentSelected(PaymentData paymentData) {
        if (paymentData != null && !Objects.equals(this.paymentData, paymentData)) {
            compositeDisposable.add(paymentInteractor.changeCurrentPayment(paymentData)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        updatePaymentType(paymentData);
                        PaymentsUtils.refreshPromoCodeIfNeeded(paymentData);
                        setCheckPaymentToPromoDialog();
                        orderInteractor.setrideOnRequestInfoShowed(true);
                        ui().showSuccessToast(R.string.ordered_payment_changed);
                    }, e -> {
                        ui().showAlertToast(R.string.payment_change_failed);
                    })
            );
        }
    }

    /**
     * Voucher users always get the voucher label whatever is passed. For others, a null or
     * unchanged payment only hides the loader; a new one is stored, written into the active order
     * data and displayed.
     */
    public void updatePaymentType(PaymentData paymentData) {
        ui().setPaymentLoaderVisibility(View.GONE);
        if (userInteractor.isVoucher()) {
            setVoucherPayment();
        } else {
            if (paymentData != null && !Objects.equals(this.paymentData, paymentData)) {
                this.paymentData = paymentData;
                orderInteractor.getActiveOrderData().setPayment(paymentData);
                ui().setPaymentName(paymentData.getDisplayName());
                ui().setPaymentNameVisibility(View.VISIBLE);
                // Private users see the payment icon, and the change control only for editable
                // payments; other users get neither.
                if (userInteractor.isPrivateUser()) {
                    ui().setPaymentIcon(paymentData.getDisplayIcon());
                    ui().setChangePaymentVisibility(paymentData.isEditable() ? View.VISIBLE : View.GONE);
                    ui().setPaymentIconVisibility(View.VISIBLE);
                } else {
                    ui().setChangePaymentVisibility(View.GONE);
                    ui().setPaymentIconVisibility(View.GONE);
                }
                if (PaymentData.PaymentMode.CARD.equals(paymentData.getType())) {
                    ui().setPaymentCardText(paymentData.getDisplayName());
                }
            }
        }
    }

    private void setVoucherPayment() {
        ui().setChangePaymentVisibility(View.GONE);
        ui().setPaymentIconVisibility(View.GONE);
        ui().setPaymentNameVisibility(View.VISIBLE);
        if (userInteractor.getCurrentUser().isHasVoucherAmountLimit()) {
            ui().setPaymentName(R.string.voucher_code_wth_amount);
        } else {
            ui().setPaymentName(R.string.voucher_code);
        }
    }

    /**
     * The first matching flag wins in the order luxury, bus, eco, barrier, combi, then standard;
     * each class has separate private and business artwork.
     */
    public void handleTariffIcon(PzroData pzroData) {
        boolean privateUser = userInteractor.isPrivateUser();
        if (pzroData.isOrderedLuxury()) {
            ui().setTariffIcon(privateUser ? R.drawable.ic_ilu_premium_b2c : R.drawable.ic_ilu_premium_b2b);
        } else if (pzroData.isBus()) {
            ui().setTariffIcon(privateUser ? R.drawable.ic_ilu_bus_b2c : R.drawable.ic_ilu_bus_b2b);
        } else if (pzroData.isEco()) {
            ui().setTariffIcon(privateUser ? R.drawable.ic_ilu_eco_b2c : R.drawable.ic_ilu_eco_b2b);
        } else if (pzroData.isBarier()) {
            ui().setTariffIcon(privateUser ? R.drawable.ic_ilu_protect_b2c : R.drawable.ic_ilu_protect_b2b);
        } else if (pzroData.isCombi()) {
            ui().setTariffIcon(privateUser ? R.drawable.ic_ilu_kombi_b2c : R.drawable.ic_ilu_kombi_b2b);
        } else {
            ui().setTariffIcon(privateUser ? R.drawable.ic_ilu_standard_b2c : R.drawable.ic_ilu_standard_b2b);
        }
    }

    /**
     * Builds the order-details panel from the same flag order as handleTariffIcon. Only premium,
     * bus and combi can contribute charge types, and addCharges drops them when a guaranteed price
     * exists.
     */
    private void handleFilters(PzroData pzroData) {
        FilterChargeConfig filterChargeConfig = orderInteractor.getFilterChargeConfig();
        List<TariffTypeDesc> desc = new ArrayList<>();
        ArrayList<FilterType> types = new ArrayList<>();
        if (pzroData.isOrderedLuxury()) {
            desc.add(new TariffTypeDesc(R.string.activity_tariff_premium));
            addCharges(types, FilterType.PREMIUM, pzroData.isGuaranteedPriceAvailable());
        } else if (pzroData.isBus()) {
            desc.add(new TariffTypeBusDesc(R.string.activity_tariff_bus, pzroData.getPersons()));
            addCharges(types, FilterType.BUS, pzroData.isGuaranteedPriceAvailable());
        } else if (pzroData.isEco()) {
            desc.add(new TariffTypeDesc(R.string.activity_tariff_eco));
        } else if (pzroData.isBarier()) {
            desc.add(new TariffTypeDesc(R.string.activity_tariff_protect));
        } else if (pzroData.isCombi()) {
            desc.add(new TariffTypeDesc(R.string.activity_tariff_combi));
            addCharges(types, FilterType.ESTATE, pzroData.isGuaranteedPriceAvailable());
        } else {
            desc.add(new TariffTypeDesc(R.string.activity_tariff_standard));
        }
        if (pzroData.isAnimals()) {
            desc.add(new TariffTypeDesc(R.string.more_options_animal));
        }

        // Stays null without a guaranteed price; for EXT_CENTILI the shown price is recomputed
        // through DcbPaymentDetails instead of plain formatting.
        String price = null;
        if (pzroData.isGuaranteedPriceAvailable()) {
            price = TaxiUtils.getCost(pzroData.getGuaranteedPrice());

            if (PaymentType.EXT_CENTILI.equals(pzroData.getPayment())) {
                price = new DcbPaymentDetails.Builder(paymentInteractor, "Play")
                        .price(pzroData.getGuaranteedPrice()).build().getFinalPrice();
            }
        }
        // Charges are looked up by city; the flat charge adds the zone's order charge, while
        // per-kilometre charges get 0 extra.
        List<FilterCharge> filterCharges = filterChargeConfig.getFilterCharges(mPzroData.getCity());
        String charges = ChargesUtils.getChargeInfoOnlyPrice(types, filterCharges, getGlobalAdditionalCharges());
        String kmCharges = ChargesUtils.getChargePerKmInfoOnlyPrice(types, filterCharges, 0);
        OrderDetailsData orderDetailsData = new OrderDetailsData.Builder()
                .desc(desc)
                .fees(charges)
                .feesPerKm(kmCharges)
                .price(price)
                .promoInfo(pzroData.getPromoCodeInfo() != null ? pzroData.getPromoCodeInfo().getShortDesc() : null)
                .promoPrice(pzroData.getGuaranteedPromoPrice() != null ? TaxiUtils.getCost(pzroData.getGuaranteedPromoPrice().intValue()) : null)
                .build();
        ui().setFilters(orderDetailsData);
    }

    /**
     * Returns 0 until loadZone has found a zone, and also when the zone has no order charge.
     */
    private int getGlobalAdditionalCharges() {
        if (currentZone != null && currentZone.getOrderCharge() != null) {
            return currentZone.getOrderCharge();
        }
        return 0;
    }

    /**
     * Needs the pickup coordinates; the lookup runs on the io scheduler and the result is stored
     * on the UI scheduler.
     */
    private void loadZone(PzroData pzroData) {
        if (!zoneChecked && pzroData != null && pzroData.getsLatitude() != null && pzroData.getsLongitude() != null) {
            compositeDisposable.add(zonesInteractor.getCurrentZone(new GeoPoint(pzroData.getsLatitude(),
                    pzroData.getsLongitude()))
                    .subscribeOn(schedulerInteractor.io())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(currentZone -> {
                        this.currentZone = currentZone;
                        zoneChecked = true;
                    }, e -> {
                        Timber.e(e);
                        zoneChecked = true;
                    }, () -> zoneChecked = true));
        }
    }

    /**
     * Adds the type only when there is no guaranteed price, e.g. a combi order with a guaranteed
     * price gets no ESTATE charges listed.
     */
    private void addCharges(List<FilterType> types, FilterType type, boolean guaranteedPriceAvailable) {
        if (!guaranteedPriceAvailable) {
            types.add(type);
        }
    }

    /**
     * Closing the sheet routes through onPaymentSelected, which ignores null or unchanged choices.
     */
    public void onChangePaymentClicked() {
        ui().showSelectPayment(paymentData, new SelectPaymentBottomSheetDialog.PaymentMethodsListener() {
            @Override
            public void onDismissed(PaymentData selectedPayment, boolean isAutoPayment) {
                onPaymentSelected(selectedPayment);
            }

            @Override
            public void onAddCardClicked() {
                getRouter().onAddCreditCardRequested(false);
            }

            @Override
            public void onAddPaymentMethodClicked() {
                getRouter().onAddPaymentTypeRequested();
            }
        });
    }

    /**
     * Reloads the selector with the current payment so a newly added method can appear.
     */
    public void onPaymentMethodAdded() {
        ui().reloadPayments(paymentData);
    }

    /**
     * Example: a last refresh 61 minutes ago gives 3,660,000 ms, above 3,600,000, so a paypal
     * order with a payment id refreshes. The caller stamps the time before refreshing, so a failed
     * refresh is not retried for another hour.
     */
    private boolean shouldRefreshToken(PzroData pzrodData) {
        long timeDiff = System.currentTimeMillis() - orderInteractor.getActiveOrderData().getPaymentTokenRefreshTime();
        // check if more than hour passed from last refresh
        return timeDiff > MAX_REFRESH_TOKEN_INTERVAL_MILISEC
                // and payment is paypal
                && PaymentType.EXT_MOBILE_PAYPAL.equals(pzrodData.getPayment())
                // and we know payment id
                && !TextUtils.isEmpty(pzrodData.getPaymentAppId());
    }

    /**
     * Clears order state and polling before returning to the map.
     */
    public void onDriverCanceledOkClicked() {
        cleanOrder();
        getRouter().onMapRequested();
    }

    /**
     * Returns true, after routing to the finished screen, either when the finished flag is set
     * (the null check avoids unboxing null) or when a non-guest paying by one of the three listed
     * methods already has a cost. confWithPzroData skips state handling on true.
     */
    public boolean checkIsFinishedOrder(PzroData pzroData) {
        if (pzroData.isFinished() != null && pzroData.isFinished()) {
            String email = userInteractor.getCurrentUser().getEmail();
            locationInteractor.setFinishedLastUserLocations(email);
            getRouter().onOrderFinishedRequested(pzroData);
            return true;
        }

        if (userInteractor.getUserType() != UserManager.UserType.GUEST
                && (pzroData.getPayment() == PaymentType.EXT_MOBILE_PAYPAL
                || pzroData.getPayment() == PaymentType.ANDROID_PAY
                || pzroData.getPayment() == PaymentType.EXT_BLUE_MEDIA)
                && pzroData.getCost() != null) {

            getRouter().onOrderFinishedRequested(pzroData);
            return true;
        }

        return false;
    }

    /**
     * Central handler for each status update; the order of steps matters, as noted below.
     */
    protected void confWithPzroData(PzroData pzroData) {

        Timber.v("confWithPzroData(): pzroData[%b]",
                pzroData == null ? false : true);

        if (pzroData == null) return;
        // The chat timestamp and token refresh run before any state branch, so they happen even
        // for cancelled or finished orders.
        chatInteractor.setLastMessageTimestamp(pzroData.getLastChatMessageTimestamp());

        if (shouldRefreshToken(pzroData)) {
            orderInteractor.getActiveOrderData().setPaymentTokenRefreshTime(System.currentTimeMillis());
            refreshToken(pzroData.getPaymentAppId());
        }

        orderInteractor.setOrderInfo(pzroData);

        // Must run before mPzroData is replaced, because it compares the previous state with the
        // new one.
        checkChangeState(pzroData);

        mPzroData = pzroData;

        // The cancel dialog appears only while polling is live; cleanOrder stops polling, so
        // replaying cancelled data later (see resumeTrackingOrderStatusIfNeeded) does not show it
        // again.
        if (pl.valritia.utils.TextUtils.isNotEmpty(pzroData.getCancelReason())) {
            if (orderStatusDisposeable != null && !orderStatusDisposeable.isDisposed()) {
                stopCheckingStatus();
                cleanOrder();
                ui().cancelOrderByDriverDialogShow(mPzroData.getCancelReason(), mIsCallClick);
            }
        } else {
            loadZone(mPzroData);
            orderInteractor.getActiveOrderData().setTaxiPhone(mPzroData.getDriverPhone());

            // INPROGRESS skips handleTariffIcon because confWithInProgressState uses that icon
            // slot for the driver icon; a null state is treated as waiting.
            if (!checkIsFinishedOrder(mPzroData)) {
                if (pzroData.getState() != null) {
                    Timber.d("confWithWaitingState(), state: %s %s", pzroData.getState(),
                            mPzroData.getState());
                    switch (mPzroData.getState()) {
                        case WAITING:
                            updateChat = true;
                            confWithWaitingState(mPzroData);
                            handleTariffIcon(pzroData);
                            break;
                        case PICKINGUP:
                            updateChat = true;
                            confWithPickingUpState(mPzroData);
                            handleTariffIcon(pzroData);
                            break;
                        case INPROGRESS:
                            stopChat();
                            confWithInProgressState(mPzroData);
                            break;
                        case RESERVED:
                            updateChat = true;
                            confWithFinishingState(mPzroData);
                            handleTariffIcon(pzroData);
                            break;
                        default:
                            break;
                    }
                } else {
                    confWithWaitingState(mPzroData);
                }
            } else {
                externalToolsInteractor.getMixPanelManager().trackOrderFinishStateInpgroess(false);
            }
        }

        // The first update always centers; later ones recenter only in progress. Example: a drag 4
        // s ago passes false, one 12 s ago passes true.
        if (!initialCentered || OrderState.INPROGRESS.equals(mPzroData.getState())) {
            long pastMilis = System.currentTimeMillis() - lastTimeUpdated;
            ui().centerCameraOnLocations(blackLocation, yellowLocation, !initialCentered || pastMilis > UPDATE_MAP_MILISEC);
            initialCentered = true;
        }

        // Details, payment, addresses and car data refresh on every update, including finished and
        // cancelled ones.
        handleFilters(pzroData);
        showGuaranteedPriceCanceledIfNeeded(pzroData);

        updatePaymentType(pzroData);

        ui().setFromText(AddressUtils.getStartAddress(pzroData));

        String address = AddressUtils.getAddress(pzroData.gettStreet(), pzroData.gettBuildingNumber(), pzroData.gettCity());

        if (TextUtils.isEmpty(address)) {
            ui().setToText(R.string.taxi_orderred_no_address);
        } else {
            ui().setToText(address);
        }
        ui().setPlates(pzroData.getTaxiConfig().getPlates());
        ui().setModel(pzroData.getBrandAndModel());
        ui().setColor(pzroData.getColor());
        // Mirrors the guaranteed-price and card flags into the shared active order data.
        orderInteractor.getActiveOrderData().setGuaranteedPrice(pzroData.isGuaranteedPriceAvailable());
        orderInteractor.getActiveOrderData().setCardAvailable(pzroData.isCardPayment());
    }

    private boolean targetAddressExists(PzroData pzroData) {
        return pzroData != null && pzroData.gettLatitude() != null && pzroData.gettLongitude() != null;
    }

    /**
     * Shown once per order through a flag in the active order data; the analytics call runs only
     * when the UI subscribes to the Completable.
     */
    private void showGuaranteedPriceCanceledIfNeeded(PzroData pzroData) {
        if (pzroData.isGuaranteedPriceCanceled() && !orderInteractor.getActiveOrderData().isGuaranteedPriceCanceledShowed()) {
            ui().showGuaranteedPrice(Completable.fromAction(() -> {
                AnalyticsUtils.setGuaranteedPriceCancelled(firebaseAnalyticsInteractor);
            }));
            orderInteractor.getActiveOrderData().setGuaranteedPriceCanceledShowed(true);
        }
    }

    /**
     * Business users get a built-in business payment, private users who may change payment get the
     * matching entry from their list, and everyone else gets null, which leaves payment views as
     * they were.
     */
    private void updatePaymentType(PzroData pzroData) {
        if (userInteractor.isBusinessUser()) {
            updatePaymentType(PaymentData.createBusiness(ui().getPaymentContext()));
        } else if (userInteractor.isPrivateUser() && paymentInteractor.canUserChangePayment(pzroData)) {
            compositeDisposable.add(paymentInteractor.getPaymentDataOrDefault(ui().getPaymentContext(), false).subscribe(paymenttype -> {
                        updatePaymentType(paymentInteractor.getPaymentMethodFromOrder(paymenttype,
                                pzroData.getPayment(), pzroData.getPaymentAppId()));
                    }, Timber::e)
            );
        } else {
            // The cast picks the PaymentData overload; a bare null would be ambiguous between the
            // two.
            updatePaymentType((PaymentData) null);
        }
    }

    private void stopChatUpdating() {
        if (chatDisposable != null) {
            chatDisposable.dispose();
        }
    }

    /**
     * GPS and chat follow screen visibility and restart in onResume; status polling keeps running.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (gpsDisposable != null) {
            gpsDisposable.dispose();
        }
        stopChatUpdating();
    }

    /**
     * Clearing updateChat stops onResume from subscribing to unread messages again.
     */
    private void stopChat() {
        updateChat = false;
        stopChatUpdating();
        ui().setChatVisibility(View.GONE);
        ui().setCounterVisibility(View.GONE);
    }

    /**
     * Passing true requests a fresh payment list; if no entry matches the order's payment id, no
     * token is sent.
     */
    private void refreshToken(String paymentId) {
        compositeDisposable.add(paymentInteractor.getPaymentDataOrDefault(ui().getPaymentContext(), true).subscribe(payments -> {
        PaymentData data = Stream.of(payments)
                .filter(item -> item.getId().equals(paymentId)).findFirst().orElse(null);
        if (data != null) {
            sendNewToken(data.getNonce());
        }
        }, Timber::e));
    }

    private void sendNewToken(String nonce) {
        compositeDisposable.add(orderInteractor.refreshPaymentToken(nonce).subscribe(() -> {
        }, e -> {
        }));
    }

    /**
     * Fires only on a real change of state, so the first update, which has no previous data,
     * tracks nothing; only WAITING and PICKINGUP are tracked.
     */
    private void checkChangeState(PzroData newPzroData) {

        if (mPzroData != null && newPzroData != null &&
                newPzroData.getState() != null && mPzroData.getState() != newPzroData.getState()) {

            switch (newPzroData.getState()) {
                case WAITING:
                    externalToolsInteractor.getMixPanelManager().trackOrderFinishStateWaiting(mIsCallClick);
                    break;
                case PICKINGUP:
                    externalToolsInteractor.getMixPanelManager().trackOrderFinishStatePickingup(false, "", mIsCallClick);
                    break;
            }
        }
    }

    /**
     * Draws driver and pickup pins, recenters once after RESERVED, removes a stored future order
     * if this order came from it, then shows the ETA and chat.
     */
    private void confWithPickingUpState(final PzroData pzroData) {
        setPinsBeforeWaiting(pzroData);
        if (pickingUpNeedCentered) {
            pickingUpNeedCentered = false;
            ui().centerCameraOnLocations(blackLocation, yellowLocation, true);
        }
        ui().setProgressMessageText(R.string.ordered_pickingup);
        orderInteractor.getActiveOrderData().setCurrentOrderState(pzroData.getState());

        if(orderInteractor.futureOrderExists() && pzroData.isFromFutureOrder()){
            orderInteractor.removeFutureOrder();
        }

        setCheckPaymentToPromoDialog();
        ui().focusOnProgress();
        if (!isPickingUpState) {
            ui().setProgressMessageAnnounceForAccessibility(R.string.ordered_pickingup);
            isPickingUpState = true;
        }
        showTimeForPickingUp(pzroData);
        ui().setChatVisibility(View.VISIBLE);

    }

    /**
     * RESERVED state: only the pickup pin stays, time and chat are hidden, and
     * pickingUpNeedCentered makes the next PICKINGUP update refit the camera.
     */
    private void confWithFinishingState(PzroData pzroData) {
        pickingUpNeedCentered = true;
        ui().removeDriverPin();
        blackLocation = new UserLocation.Builder(pzroData.getsLatitude(), pzroData.getsLongitude()).build();
        ui().setPickupPointPin(new SimpleMarkerData.Builder().userLocation(blackLocation)
                .label(R.string.activityMainMap_pickup)
                .textColor(R.color.white).background(R.drawable.pin_user_black_full).build());

        ui().setProgressMessageText(R.string.ordered_finishing);
        ui().setTimeVisibility(View.GONE);
        ui().setChatVisibility(View.GONE);
        ui().setTimeLoaderVisibility(View.GONE);

        orderInteractor.getActiveOrderData().setCurrentOrderState(pzroData.getState());
        setCheckPaymentToPromoDialog();
        ui().focusOnProgress();
        if (!isFinishState) {
            ui().setProgressMessageAnnounceForAccessibility(R.string.ordered_finishing);
            isFinishState = true;
        }
    }

    /**
     * yellowLocation is the driver and blackLocation the pickup point; the driver pin rotates by
     * the bearing, or 0 when absent.
     */
    private void setPinsBeforeWaiting(PzroData pzroData) {
        yellowLocation = new UserLocation.Builder(pzroData.getLatitude(), pzroData.getLongitude()).build();
        blackLocation = new UserLocation.Builder(pzroData.getsLatitude(), pzroData.getsLongitude()).build();
        if (yellowLocation != null) {
            ui().setDriverPin(yellowLocation, getTaxiIcon(),
                    pzroData.getBearing() != null ? pzroData.getBearing().intValue() : 0);
        }

        ui().setPickupPointPin(new SimpleMarkerData.Builder()
                .userLocation(blackLocation).label(R.string.activityMainMap_pickup)
                .textColor(R.color.white).background(R.drawable.pin_user_black_full).build());

    }

    /**
     * The loader shows until the first ETA arrives. Seconds become whole minutes, e.g. 450 s gives
     * 7.5 and the int cast shows 7.
     */
    private void showTimeForPickingUp(PzroData pzroData) {
        GeoPoint passengerPoint = pzroData.getPassengerLocation();
        GeoPoint taxiPoint = pzroData.getTaxiLocation();
        if (!timeLoaded) {
            ui().setTimeLoaderVisibility(View.VISIBLE);
        }
        if (passengerPoint != null && taxiPoint != null) {
            compositeDisposable.add(navigationInteractor.getTimeBetween(taxiPoint, passengerPoint)
                    .observeOn(schedulerInteractor.ui()).subscribe(time -> {
                        ui().setTime((int) (time.intValue() / 60.0));
                        ui().setTimeLoaderVisibility(View.GONE);
                        ui().setTimeVisibility(View.VISIBLE);
                        timeLoaded = true;
                    }, Timber::e));
        }
    }

    /**
     * Shows the arrival clock time, not a duration: 1,200 s from 14:05 displays 14:25.
     */
    private void requestDistanceAndTime(PzroData pzroData) {
        GeoPoint taxiPoint = pzroData.getTaxiLocation();
        GeoPoint targetPoint = pzroData.getTargetLocation();
        if (taxiPoint != null && targetPoint != null) {
            compositeDisposable.add(navigationInteractor.getTimeBetween(taxiPoint, targetPoint)
                    .subscribe((Integer timeToDestination) -> {
                        if (timeToDestination != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.SECOND, timeToDestination);
                            ui().setTime(CalendarUtils.SDF_HH_MM.format(calendar.getTime()));
                            ui().setTimeVisibility(View.VISIBLE);
                        }
                    }, Timber::e));
        }
    }

    /**
     * Plays at most once per presenter, whether reached from the waiting state or from onResume.
     */
    public void playSoundIfNeeded() {
        if (!waitingPlayed) {
            waitingPlayed = true;
            ui().playSound();
        }
    }

    /**
     * The sound plays only on entering WAITING as recorded in the active order data, so repeated
     * WAITING updates stay silent.
     */
    private void confWithWaitingState(PzroData pzroData) {
        if (orderInteractor.getActiveOrderData().getCurrentOrderState() != OrderState.WAITING) {
            orderInteractor.getActiveOrderData().setCurrentOrderState(OrderState.WAITING);
            playSoundIfNeeded();
        }
        ui().setTimeLoaderVisibility(View.GONE);
        ui().setStatusVisibility(View.GONE);
        ui().setTimeVisibility(View.GONE);
        ui().setWaitingVisibility(View.VISIBLE);
        setCheckPaymentToPromoDialog();
        ui().setAmMonitorEvent("u_EKRAN KIEROWCA CZEKA");
        ui().focusOnProgress();
        if (!isWaitingState) {
            ui().setProgressMessageAnnounceForAccessibility(R.string.ordered_waiting);
            isWaitingState = true;
        }

        // Same pin layout as setPinsBeforeWaiting but with the waiting label and a different
        // pickup pin style.
        yellowLocation = new UserLocation.Builder(pzroData.getLatitude(), pzroData.getLongitude()).build();
        blackLocation = new UserLocation.Builder(pzroData.getsLatitude(), pzroData.getsLongitude()).build();
        if (yellowLocation != null) {
            ui().setDriverPin(yellowLocation, getTaxiIcon(), pzroData.getBearing() != null ? pzroData.getBearing().intValue() : 0);
        }
        ui().setPickupPointPin(new SimpleMarkerData.Builder()
                .userLocation(blackLocation).label(R.string.ordered_waiting_pin)
                .textColor(R.color.black).background(R.drawable.background_simple_pin).build());
    }

    private int getTaxiIcon() {
        return userInteractor.isPrivateUser() ? R.drawable.ic_taxi_standard : R.drawable.ic_taxi_standard_business;
    }

    /**
     * blackLocation becomes the destination only when target coordinates exist; otherwise it keeps
     * its previous value. Call and cancel are hidden, the plate is shown and the arrival time is
     * requested.
     */
    private void confWithInProgressState(PzroData pzroData) {
        orderInteractor.getActiveOrderData().setIsShowDialogforWaiting(false);
        ui().hideLocationIcon();
        ui().hideStartIcon();
        yellowLocation = new UserLocation.Builder(pzroData.getLatitude(), pzroData.getLongitude()).build();
        if (pzroData.gettLatitude() != null && pzroData.gettLongitude() != null) {
            blackLocation = new UserLocation.Builder(pzroData.gettLatitude(), pzroData.gettLongitude()).build();
            ui().setDestinationPin(blackLocation, R.drawable.dot_destination_address);
        }

        if (yellowLocation != null) {
            ui().setDriverPin(yellowLocation, getTaxiIcon(), pzroData.getBearing() != null ? pzroData.getBearing().intValue() : 0);
        }

        if (userInteractor.currentUserSupportsMenu()) {
            ui().setMenuIcon(R.drawable.menu_hamburger);
        } else {
            ui().setMenuIcon(R.drawable.menu_voucher);
        }
        handleRedDot();
        handleYellowDot();
        ui().setBluePanelVisibility(View.VISIBLE);
        ui().setWaitingVisibility(View.GONE);
        ui().hideRejectDialogIfNeeded();
        ui().setCallVisibility(View.GONE);
        ui().setCancelVisibility(View.GONE);
        ui().setSeparator3Visibility(View.GONE);
        ui().setNumberVisibility(View.GONE);
        ui().setRegDotVisibility(View.VISIBLE);
        ui().setRegNumber(pzroData.getTaxiConfig().getPlates());
        ui().setRegVisibility(View.VISIBLE);
        requestDistanceAndTime(pzroData);

        // Without a driver name the icon slot is hidden; with one it shows the driver icon in
        // place of the tariff icon.
        String name = pzroData.getDriverName();
        if (TextUtils.isEmpty(name)) {
            ui().setNameVisibility(View.GONE);
            ui().setTariffIconVisibility(View.GONE);
        } else {
            ui().setDriverName(name);
            ui().setNameVisibility(View.VISIBLE);
            ui().setTariffIcon(R.drawable.ic_driver_icon);
            ui().setTariffIconVisibility(View.VISIBLE);
        }

        ui().setProgressMessageText(R.string.ordered_inprogress_info);
        ui().setStatusVisibility(View.VISIBLE);
        // Business and voucher users get their own monitor event and announcement text; both share
        // the single isInProgressState flag.
        if (isBusinessUser() || isVoucher()) {
            ui().setAmMonitorEvent("u_B2B_W_TRAKCIE_KURSU");
            if (!isInProgressState) {
                ui().setProgressMessageAnnounceForAccessibility(R.string.ordered_inprogress_business);
                isInProgressState = true;
            }
        } else {
            ui().setAmMonitorEvent("u_B2C_W_TRAKCIE_KURSU");
            if (!isInProgressState) {
                ui().setProgressMessageAnnounceForAccessibility(R.string.ordered_inprogress);
                isInProgressState = true;
            }
        }

        ui().focusOnProgress();
        setCheckPaymentToPromoDialog();
    }

    public boolean isBusinessUser() {
        return userInteractor.isBusinessUser();
    }

    /**
     * Progress stays shown until the request ends; on success the order is cleared and the map
     * opened, on failure a toast shows and the screen stays.
     */
    private void requestOrderCancellation(String cancelReason) {
        ui().showProgress();
        compositeDisposable.add(orderInteractor.cancelOrder(cancelReason)
                .subscribe(() -> {
                    ui().hideProgress();
                    cleanOrder();
                    getRouter().onMapRequested();
                }, e -> {
                    ui().hideProgress();
                    ToastUtils.showToastFromException(e);
                }));
    }

    /**
     * Polling stops first so no later update reaches confWithPzroData; the ride-on-request flag
     * resets for the next order.
     */
    private void cleanOrder() {
        stopCheckingStatus();
        orderInteractor.getActiveOrderData().setIsShowDialogforWaiting(false);
        orderInteractor.cleanOrderInfo();
        userInteractor.notifyUserType();
        orderInteractor.setrideOnRequestInfoShowed(false);
        locationInteractor.setSystemLocation();
    }

    private void handleYellowDot() {
        if (orderInteractor.futureOrderExists()) {
            ui().setYellowDotVisibility(View.VISIBLE);
        } else {
            ui().setYellowDotVisibility(View.GONE);
        }
    }

    /**
     * Restarts everything that onPause stopped. The chat subscription is replaced rather than
     * added, so only one counter feed runs.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateWatchIcon();
        locationInteractor.startLocation();
        if (orderInteractor.getActiveOrderData().isShowDialogforWaiting()) {
            playSoundIfNeeded();
        }
        updatePaymentType(orderInteractor.getActiveOrderData().getPaymentData());
        showInfoRideOnRequest();
        // The counter shows for any unread message, and a sound plays only when the count grows
        // past the last seen value.
        if (updateChat && configWrapper.isChatVisible()) {
            stopChatUpdating();
            chatDisposable = chatInteractor.subscribeForUnreadedMesages()
                    .observeOn(schedulerInteractor.ui()).subscribe(count -> {
                        if (count > 0) {
                            ui().setCounterVisibility(View.VISIBLE);
                        } else {
                            ui().setCounterVisibility(View.GONE);
                        }
                        if (count > lastUnreaded) {
                            ui().playSound(false, 1);
                        }
                        lastUnreaded = count;
                    }, Timber::e);
        }

        resumeTrackingOrderStatusIfNeeded();
        handleUserTypeMenuIcon();

        // The user's GPS marker updates only before the ride is in progress.
        if (mPzroData != null && !OrderState.INPROGRESS.equals(mPzroData.getState())) {
            gpsDisposable = locationInteractor.subscribeToGpsLocation()
                    .observeOn(schedulerInteractor.ui()).subscribe(location -> {
                        if (location != null) {
                            ui().updateBlueMarker(location.getLatitude(), location.getLongitude());
                        }
                    }, Timber::e);
        }
    }

    /**
     * Replaces any earlier poll. An error message goes to throttled toasts, data goes to
     * confWithPzroData, and a reply with neither that is not WAITING_FOR_DATA means the order is
     * gone.
     */
    public void requestOrderStatus() {
        stopCheckingStatus();
        orderStatusDisposeable = orderInteractor.subscribeForOrderStatusDuringOrder()
                .observeOn(schedulerInteractor.ui())
                .subscribe(orderStatusData -> {
                    if (!pl.valritia.utils.TextUtils.isEmpty(orderStatusData.getErrorMsg())) {
                        handleConnectionError(orderStatusData.getErrorMsg());
                    } else if (orderStatusData.getPzroData() != null) {
                        confWithPzroData(orderStatusData.getPzroData());
                    } else if (!OrderStatus.OrderStatusState.WAITING_FOR_DATA.equals(orderStatusData.getState())) {
                        cleanOrder();
                        getRouter().onMapRequested();
                    }

                }, e -> {
                    // A NoOrderException is treated the same as an order that is gone: clear and
                    // return to the map.
                    if (e instanceof NoOrderException) {
                        cleanOrder();
                        getRouter().onMapRequested();
                    }
                });
    }

    private void stopCheckingStatus() {
        if (orderStatusDisposeable != null && !orderStatusDisposeable.isDisposed()) {
            orderStatusDisposeable.dispose();
        }
    }

    /**
     * Shows the first error at once, then at most one every 30 s: errors at 0 s, 10 s and 31 s
     * give toasts at 0 s and 31 s.
     */
    private void handleConnectionError(String errorMsg) {
        if (now == null) {
            now = Calendar.getInstance().getTime();
            ToastUtils.showToast(errorMsg);
        } else {
            Date otherDate = Calendar.getInstance().getTime();
            if (otherDate.getTime() - now.getTime() >= 1000L * 30) {
                ToastUtils.showToast(errorMsg);
                now = otherDate;
            }
        }
    }

    /**
     * Resets lastTimeUpdated so the next centering counts as well past UPDATE_MAP_MILISEC. Data
     * that carries a cancel reason is replayed instead of starting a new poll.
     */
    private void resumeTrackingOrderStatusIfNeeded() {
        if (mPzroData == null) {
            requestOrderStatus();
        } else {
            lastTimeUpdated = 0L;
            if (StringUtils.isNullOrEmpty(mPzroData.getCancelReason())) {
                requestOrderStatus();
            } else {
                confWithPzroData(mPzroData);
            }
        }
    }

    public void onMapMoved() {
        lastTimeUpdated = System.currentTimeMillis();
    }

    /**
     * The bonus view shows only for a premium order with the POPULAR car class; with no order data
     * it is left untouched.
     */
    private void confViews() {
        if (mPzroData != null) {
            if (mPzroData.isPremium() && TaxiClass.POPULAR.equals(mPzroData.getOrderCarClass())) {
                ui().setBonusVisibility(View.VISIBLE);
            } else {
                ui().setBonusVisibility(View.GONE);
            }
        }
    }

    /**
     * Guests and voucher users keep the menu description they already have.
     */
    private void handleUserTypeMenuIcon() {
        if (!(isGuest() || isVoucher())) {
            UserManager.UserType userType = userInteractor.getUserType();
            if (UserManager.UserType.BUSINESS.equals(userType)) {
                ui().setMenuContentDescription(R.string.accessability_your_business_profile);
            } else {
                ui().setMenuContentDescription(R.string.accessability_your_private_profile);
            }
        }
    }

    private boolean isGuest() {
        return UserManager.UserType.GUEST.equals(userInteractor.getUserType());
    }

    /**
     * Back first collapses the sheet. During a ride it opens the menu or logs out, going to the
     * start screen even if logout fails; before the ride it asks to cancel.
     */
    public void onBackPressed(boolean bottomSheetExpanded, String cancelReason) {
        if (bottomSheetExpanded) {
            ui().collapseBottomSheet();
        } else {
            if (isInProgress()) {
                if (userInteractor.currentUserSupportsMenu()) {
                    ui().showLeftMenu();
                } else {
                    compositeDisposable.add(loginInteractor.logout(ui().getPaymentContext()).subscribe(() -> {
                        getRouter().onStartRequested();
                    }, e -> {
                        getRouter().onStartRequested();
                    }));
                }
            } else {
                onOrderCancelRequested(cancelReason);
            }
        }
    }

    private boolean isInProgress() {
        return mPzroData != null && OrderState.INPROGRESS.equals(mPzroData.getState());
    }

    public void onGpsCLicked() {
        ui().centerCameraOnLocations(blackLocation, yellowLocation, true);
        ui().setGpsVisibility(View.GONE);
    }

    /**
     * The status poll is disposed on its own because it is not in compositeDisposable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        compositeDisposable.dispose();
        stopCheckingStatus();
    }

    public void onWatchClicked() {
        getRouter().onWearableDevicesRequested();
    }

    @Override
    public void onLogoutClicked() {
        getRouter().stopService();
        super.onLogoutClicked();
    }
}
