/*
 * Runs the screen shown while a taxi order is active. Each order snapshot (PzroData) comes from
 * initData/onNewData, from a replay in onResume, or from the status stream opened in
 * requestOrderStatus, and all of them go through confWithPzroData. That method branches on the
 * order state to draw the driver, pickup and destination pins, progress texts and ETA, and to keep
 * the payment, promo-code and charity notes in step through handleNotes. Fields carry state
 * between snapshots, such as the last pin locations, once-only announcement flags and a zone
 * fetched at most once. Subscriptions tied to the presenter's lifetime share one
 * CompositeDisposable that is disposed in onDestroy, while the status, GPS and chat subscriptions
 * sit in their own fields so each can be replaced or stopped separately.
 */
package pl.valritia.ui.screen.driving;

import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Stream;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.valritia.R;
import pl.valritia.data.CharitySupportData;
import pl.valritia.data.DcbPaymentDetails;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.OrderDetailsData;
import pl.valritia.data.OrderState;
import pl.valritia.data.OrderStatus;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentProcessingData;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PinBitmapData;
import pl.valritia.data.PzroData;
import pl.valritia.data.RepeatOrderData;
import pl.valritia.data.ResourceData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.TariffTypeBusDesc;
import pl.valritia.data.TariffTypeDesc;
import pl.valritia.data.TariffTypeInfo;
import pl.valritia.data.TariffTypeStringDesc;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.interactor.ChatInteractor;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.interactor.IWearableInteractor;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.domain.model.FilterCharge;
import pl.valritia.domain.model.FilterChargeConfig;
import pl.valritia.domain.model.FilterType;
import pl.valritia.domain.model.Zone;
import pl.valritia.domain.network.exceptions.NoOrderException;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.menu.BaseMenuPresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.views.MapPinView;
import pl.valritia.utils.AddressUtils;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.ChargesUtils;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.NameUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.PromoCodeUtils;
import pl.valritia.utils.TaxiClass;
import pl.valritia.utils.TaxiUtils;
import pl.valritia.utils.ToastUtils;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

/**
 * Generic over the screen interface, so screens with a richer BaseDrivingUi reuse all the order
 * handling; ui(), getRouter(), executor, schedulerInteractor, applicationInteractor and
 * loginInteractor come from the BaseMenuPresenter hierarchy.
 */
public class BaseDrivingPresenter<Ui extends BaseDrivingUi> extends BaseMenuPresenter<Ui> {

    /**
     * Ten seconds: if the map was dragged more recently than this, the in-progress recentering in
     * confWithPzroData still happens but without animation.
     */
    private static final int UPDATE_MAP_MILISEC = 10 * 1000;
    /**
     * One hour in milliseconds (3,600,000); a mobile payment token older than this is refreshed on
     * the next snapshot, see shouldRefreshToken.
     */
    private static final long MAX_REFRESH_TOKEN_INTERVAL_MILISEC = 60 * 60 * 1000L;

    /**
     * Holds subscriptions that live as long as the presenter; it is disposed once in onDestroy,
     * and RxJava disposes anything added to it after that immediately.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final IAnalyticsInteractor firebaseAnalyticsInteractor;
    private final IOrderInteractor orderInteractor;
    private final IPaymentInteractor paymentInteractor;
    private final INavigationInteractor navigationInteractor;
    private final ILocationInteractor locationInteractor;
    private final ChatInteractor chatInteractor;
    private IUserInteractor userInteractor;
    private final ZonesInteractor zonesInteractor;
    private IPromoCodesInteractor promoCodesInteractor;
    private final IWearableInteractor wearableInteractor;

    /**
     * Latest order snapshot; null until initData or the first status event supplies one, and many
     * methods branch on that null.
     */
    private PzroData mPzroData;
    private FirebaseConfigWrapper configWrapper;

    /**
     * Set when the reserved state is drawn, so the next picking-up snapshot recenters the camera
     * exactly once.
     */
    private boolean pickingUpNeedCentered;

    /**
     * yellowLocation is the driver's car position; blackLocation is the pickup point before the
     * ride and the destination during it, and both feed every camera-centering call.
     */
    private UserLocation yellowLocation, blackLocation;
    /**
     * Payment currently displayed; compared with Objects.equals so that re-selecting the same
     * method skips all UI and server work.
     */
    private PaymentData paymentData;
    /**
     * Stored promo code of a private user, or an empty entity when none exists (defaultIfEmpty),
     * read by handleNotes.
     */
    private PromotionCodeEntity promotionCodeEntity;
    /**
     * False until the first snapshot has centered the camera; that first centering is always
     * animated.
     */
    private boolean initialCentered;
    /**
     * Order-status subscription; whether it is still live also decides if a driver cancellation
     * shows its dialog.
     */
    private Disposable orderStatusDisposeable;
    /**
     * Each flag lets a state's accessibility announcement be made only the first time that state
     * is drawn by this presenter.
     */
    private boolean isPickingUpState = false, isWaitingState = false, isFinishState = false, isInProgressState = false;
    /**
     * Zone containing the pickup point; supplies an extra order charge when the order has no
     * guaranteed price.
     */
    private Zone currentZone;
    private CharitySupportData charitySupportData;
    /**
     * Set once the zone lookup ends by value, error or empty completion, so loadZone never repeats
     * it.
     */
    private boolean zoneChecked;
    private Disposable gpsDisposable;
    /**
     * Cleared when the ride starts so onResume stops subscribing to unread chat counts;
     * picking-up, waiting and reserved snapshots set it again.
     */
    private boolean updateChat = true;
    /**
     * Unread count from the previous emission; a rise above it plays the chat sound.
     */
    private long lastUnreaded = 0L;
    private Disposable chatDisposable;
    private Disposable redDotDisposable;
    /**
     * Time of the last map drag, or 0 to make the next in-progress recentering animated.
     */
    private long lastTimeUpdated = 0L;
    /**
     * Handed to the driver-cancel dialog to tell whether the user had tried calling the driver.
     */
    private boolean mIsCallClick;
    /**
     * After the first picking-up ETA arrives, later updates no longer show the time loader.
     */
    private boolean timeLoaded;
    /**
     * Keeps the waiting sound to at most one play per presenter.
     */
    private boolean waitingPlayed;
    /**
     * Time of the last connection-error toast; null before the first one.
     */
    private Date now = null;
    /**
     * Last promo validity handled by showDescPromoLoaderIfNeeded; starting at true means only a
     * change to false (or back) triggers the loader.
     */
    private boolean promoCorrect = true;
    /**
     * compareAndSet checks and sets these flags in one step, so each icon reorganization runs once
     * per presenter.
     */
    private AtomicBoolean iconsAdaptedBeforeInProgress = new AtomicBoolean(false);
    private AtomicBoolean iconsAdaptedInProgress = new AtomicBoolean(false);

    /**
     * Fetches every interactor from the dependency component up front; the Ui and Router are
     * handed to the superclass.
     */
    public BaseDrivingPresenter(Ui ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);

        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        orderInteractor = appComponent.order();
        paymentInteractor = appComponent.paymentInteractor();
        navigationInteractor = appComponent.navigationInteractor();
        locationInteractor = appComponent.locationInteractor();
        chatInteractor = appComponent.chatInteractor();
        userInteractor = appComponent.userInteractor();
        zonesInteractor = appComponent.zones();
        promoCodesInteractor = appComponent.promoCodes();
        wearableInteractor = appComponent.wearableInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reports login duration before anything else so the measured time ends as close to screen
        // creation as possible.
        handleLoginTime();
        // Must exist before onNewData or onResume run, because both call
        // configWrapper.isChatVisible().
        this.configWrapper = new FirebaseConfigWrapper();
        initWearable();
    }

    /**
     * Shows the watch button only while wearable support is on, and separately starts the order
     * service whenever the wearable interactor allows it.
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
    }

    /**
     * Reports the time since app start as an automatic login, or, if no start time is stored, the
     * time since manual login; the used timestamp is then reset to 0 so it is reported once.
     * Example: start time 4 s ago gives diff 4000 ms to setLoginTimeAuto; both 0 reports nothing.
     */
    private void handleLoginTime() {
        long startTime = applicationInteractor.getStartTime();
        long loginTime = applicationInteractor.getLoginTime();
        if (startTime != 0L) {
            long diff = System.currentTimeMillis() - startTime;
            AnalyticsUtils.setLoginTimeAuto(firebaseAnalyticsInteractor, diff);
            applicationInteractor.setStartTime(0L);
        } else if (loginTime != 0L) {
            long diff = System.currentTimeMillis() - loginTime;
            AnalyticsUtils.setLoginTimeManually(firebaseAnalyticsInteractor, diff);
            applicationInteractor.setLoginTime(0L);
        }
    }

    /**
     * Stores the snapshot before confViews reads it, then subscribes to charity changes; the order
     * itself is drawn later by onNewData or the status stream.
     */
    public void initData(PzroData pzroData) {
        mPzroData = pzroData;
        confViews();
        ui().recalculateSizes();
        initCharity();
    }

    public void onNewData() {
        // Points location back at the system source before drawing, the same reset cleanOrder
        // performs.
        locationInteractor.setSystemLocation();
        if (mPzroData != null) {
            confWithPzroData(mPzroData);
        } else {
            // Without a snapshot the camera shows the last known device location until the status
            // stream delivers an order.
            ui().centerCameraOnLocation(locationInteractor.getLastKnowLocation());
        }

        // Chat is prepared only when remote config enables it, a snapshot exists and the ride has
        // not started; the completion callback is empty and errors are only logged.
        if (configWrapper.isChatVisible() && mPzroData != null && !OrderState.INPROGRESS.equals(mPzroData.getState())) {
            compositeDisposable.add(chatInteractor.prepareNewChat()
                    .subscribe(
                            () -> {
                            },
                            Timber::e));
            executor.execute(RxCall.create(chatInteractor.loadPredefinedMessages()));
            showChatIfPossible(mPzroData);
        }

        // Any drag reveals the GPS button and stamps lastTimeUpdated, which suppresses animation
        // of the next in-progress recentering for 10 s.
        ui().setMapDrageedListener(new MapListener() {
            @Override
            public void onMapDraggedStarted() {
                ui().setGpsVisibility(View.VISIBLE);
                onMapMoved();
            }

            @Override
            public void mapDragged(boolean isJobStarting) {

            }


            @Override
            public void onNewPosition(GeoPoint locationLatLng) {

            }
        });
    }

    /**
     * Chat is shown only for an order that is not reserved and whose pid is null; a null order
     * hides it.
     */
    private void showChatIfPossible(final PzroData order) {
        if (order != null && !OrderState.RESERVED.equals(order.getState()) && order.getPid() == null) {
            ui().setChatVisibility(View.VISIBLE);
        } else {
            ui().setChatVisibility(View.GONE);
        }
    }

    /**
     * For private users, shows the ride-on-request info at most once (flag kept in the order
     * interactor) when their default payment is not cash but the active order is paid in cash; the
     * payment list is loaded asynchronously through initBraintreePayments.
     */
    private void showInfoRideOnRequest() {
        if (userInteractor.isPrivateUser() && !orderInteractor.isRideOnRequestInfoShowed() && orderInteractor.getActiveOrderData() != null
                && orderInteractor.getActiveOrderData().getPaymentData() != null) {

            initBraintreePayments(braintreeData -> compositeDisposable.add(paymentInteractor.getPaymentDataOrDefault(braintreeData, false)
                    .subscribe(paymentDataList -> {

                        PaymentData currentPayment = PaymentsUtils.getCurrentUserDefaultPayment(paymentDataList);

                        if (!PaymentData.PaymentMode.CASH.equals(currentPayment.getType()) && PaymentData.PaymentMode.CASH.equals(orderInteractor.getActiveOrderData().getPaymentData().getType())) {
                            ui().showRequestDialogInfo();
                            orderInteractor.setrideOnRequestInfoShowed(true);
                        }
                    }, Timber::e)));
        }
    }

    public void onWatchClicked() {
        getRouter().onWearableDevicesRequested();
    }

    public void onChatRequested() {
        AnalyticsUtils.setChatDuringRide(firebaseAnalyticsInteractor);
        getRouter().goToChatScreen(getPassengerFirstLetter());
    }

    /**
     * Falls back to a blank character when the name is null or empty, so the chat screen always
     * receives a char.
     */
    private char getPassengerFirstLetter() {
        char firstLetter = ' ';
        final String fullName = userInteractor.getCurrentUser().getFullName();
        if (fullName != null && !TextUtils.isEmpty(fullName)) {
            firstLetter = fullName.charAt(0);
        }
        return firstLetter;
    }

    /**
     * Frames the driver and the pickup or destination point together, always animated.
     */
    public void onCenterClicked() {
        ui().centerCameraOnLocations(blackLocation, yellowLocation, true);
    }

    /**
     * Records the call attempt before dialing, then uses the driver's phone or, when it is
     * missing, a fixed fallback number.
     */
    public void onCallRequested() {
        AnalyticsUtils.setCallEventDuringRide(firebaseAnalyticsInteractor, mPzroData);
        mIsCallClick = true;
        if (mPzroData != null && !TextUtils.isEmpty(mPzroData.getDriverPhone())) {
            getRouter().call(mPzroData.getDriverPhone());
        } else {
            getRouter().call("555 123 456");
        }
    }

    /**
     * Cancellation starts only after the user confirms; private and business users see different
     * description texts.
     */
    public void onOrderCancelRequested(String reason) {
        AnalyticsUtils.setCancelDuringRide(firebaseAnalyticsInteractor, mPzroData);
        ui().showCancelDialog(new FullScreenAlert.DialogListener() {
            @Override
            public void onOkCLicked() {
                AnalyticsUtils.setCancelDuringRideConfirm(firebaseAnalyticsInteractor);
                requestOrderCancellation(reason);
            }

            @Override
            public void onCancelCLicked() {
            }
        }, userInteractor.isPrivateUser() ? R.string.ordered_cancel_desc : R.string.ordered_cancel_desc_b2b);
    }

    /**
     * Private users only: reloads the stored promo code, switches to the UI scheduler and
     * re-evaluates the note; every state draw and payment change calls this.
     */
    private void setCheckPaymentToPromoDialog() {
        if (userInteractor.isPrivateUser()) {
            compositeDisposable.add(userInteractor.getPromotionCode()
                    .observeOn(schedulerInteractor.ui())
                    .defaultIfEmpty(new PromotionCodeEntity())
                    .subscribe(entity -> {
                                promotionCodeEntity = entity;
                                handleNotes();
                            },
                            Timber::e));
        }
    }

    public void paymentMethodRequested() {
        getRouter().onPaymentManagementRequested();
    }

    /**
     * Replaces any earlier card-status subscription, since CompositeDisposable.remove also
     * disposes it; each emission recomputes the dot from current card state rather than from the
     * emitted value.
     */
    public void handleRedDot() {
        if (redDotDisposable != null) {
            compositeDisposable.remove(redDotDisposable);
        }
        redDotDisposable = paymentInteractor.subscribeForCardStatus()
                .subscribe(showSpot -> setShowRedDot(), Timber::e);
        compositeDisposable.add(redDotDisposable);
    }

    /**
     * The dot disappears only when a card is both added and set as default.
     */
    public void setShowRedDot() {
        if (paymentInteractor.isCardAdded() && paymentInteractor.isCardDefault()) {
            ui().setRedDotVisibility(View.GONE);
        } else {
            ui().setRedDotVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores null and unchanged selections. On server success it updates the view, refreshes
     * promo codes for the new method, re-checks the promo note and marks the ride-on-request info
     * as seen; on failure only a toast appears and the old payment stays.
     */
    public void onPaymentSelected(PaymentData selected) {
        if (selected != null && !Objects.equals(paymentData, selected)) {
            compositeDisposable.add(paymentInteractor.changeCurrentPayment(selected)
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(
                            () -> {
                                updatePaymentType(selected);
                                promoCodesInteractor.refreshPromoCodeDuringOrder(selected);
                                setCheckPaymentToPromoDialog();
                                orderInteractor.setrideOnRequestInfoShowed(true);
                                ui().showSuccessToast(R.string.ordered_payment_changed);
                            },
                            e -> ui().showAlertToast(R.string.payment_change_failed)));
        }
    }

    /**
     * Always hides the payment loader first. Vouchers override any selection; otherwise only a
     * non-null, different selection is stored in both this presenter and the active order data,
     * and business users get neither icon nor change button.
     */
    public void updatePaymentType(PaymentData selected) {
        ui().setPaymentLoaderVisibility(View.GONE);
        if (userInteractor.isVoucher()) {
            setVoucherPayment();
        } else if (selected != null && !Objects.equals(paymentData, selected)) {
            paymentData = selected;
            orderInteractor.getActiveOrderData().setPayment(selected);
            ui().setPaymentName(selected.getDisplayName());
            ui().setPaymentNameVisibility(View.VISIBLE);
            if (userInteractor.isPrivateUser()) {
                ui().setPaymentIcon(selected.getDisplayIcon());
                ui().setChangePaymentVisibility(selected.isEditable() ? View.VISIBLE : View.GONE);
                ui().setPaymentIconVisibility(View.VISIBLE);
            } else {
                ui().setChangePaymentVisibility(View.GONE);
                ui().setPaymentIconVisibility(View.GONE);
            }

            // Only card payments also update the card text line.
            if (PaymentData.PaymentMode.CARD.equals(selected.getType())) {
                ui().setPaymentCardText(selected.getDisplayName());
            }


            // Notes depend on paymentData, so they are recomputed right after it changes.
            handleNotes();
        }
    }

    /**
     * Each charity option emission is stored on the UI thread and the note is re-evaluated.
     */
    private void initCharity() {
        compositeDisposable.add(userInteractor.subscribeForCurrentCharityOption()
                .observeOn(schedulerInteractor.ui())
                .subscribe(data -> {
                    charitySupportData = data;
                    handleNotes();
                }, Timber::e));
    }

    /**
     * Does nothing until a payment is known. A promo valid for both payment and order flips the
     * description to loading; a promo the payment cannot use gives a red warning naming the
     * required payment type; a promo rejected for this order, when the order carries no promo
     * info, shows the unavailable note. Otherwise a chosen charity shows its note for non-mobile
     * payments, else the note is hidden.
     */
    private void handleNotes() {
        if (paymentData != null) {
            if (promotionCodeEntity != null && promotionCodeEntity.getPromotionCode() != null &&
                    paymentData.availableForPromoCodeType(promotionCodeEntity.getPromotionCodeType()) &&
                    PromoCodeUtils.INSTANCE.isPromoCodeAvailableForOrder(promotionCodeEntity, mPzroData)) {
                showDescPromoLoaderIfNeeded(true);
            }

            // Separate from the check above, so a promo failing the payment check both resets
            // promoCorrect and shows the warning.
            if (promotionCodeEntity != null && promotionCodeEntity.getPromotionCode() != null &&
                    !paymentData.availableForPromoCodeType(promotionCodeEntity.getPromotionCodeType())) {

                ui().setNoteStyle(R.color.red_brand, R.color.black_brand, R.drawable.ic_warning2);
                showDescPromoLoaderIfNeeded(false);

                // Only these three promo types map to a warning text.
                switch (promotionCodeEntity.getPromotionCodeType()) {
                    case "GOOGLE_PAYMENTS":
                        ui().showPromoInfo(R.string.activity_tariff_promo_note_googlepay);
                        break;
                    case "MOBILE_PAYMENTS":
                        ui().showPromoInfo(R.string.activity_tariff_promo_note_mobile);
                        break;
                    case "BLIK_PAYMENTS":
                        ui().showPromoInfo(R.string.activity_tariff_promo_note_blik);
                        break;
                }
            }  else if (promotionCodeEntity != null && promotionCodeEntity.getPromotionCode() != null
                    && mPzroData != null && mPzroData.getPromoCodeInfo() == null &&
                    !PromoCodeUtils.INSTANCE.isPromoCodeAvailableForOrder(promotionCodeEntity, mPzroData)) {
                ui().showPromoUnavailableInfo(R.string.activity_tariff_promo_unavailable);
            } else if (charitySupportData != null) {
                if (!paymentData.isMobilePayment() && !charitySupportData.getUserCharityOption().isEmpty()) {
                    ui().setNoteStyle(R.color.yellow_100, R.color.black_brand, R.drawable.ic_info);
                    ui().showFoundationInfo();
                } else {
                    ui().hideNote();
                }
            } else {
                ui().hideNote();
            }
        }
    }

    /**
     * Acts only on a change of validity: true then false, or false then true, hides the
     * description and shows its loader; repeating the same value does nothing. handleFilters later
     * hides the loader and shows the description again.
     */
    private void showDescPromoLoaderIfNeeded(boolean isPromoCorrect) {
        if (promoCorrect != isPromoCorrect) {
            promoCorrect = isPromoCorrect;
            ui().setDescVisibility(View.INVISIBLE);
            ui().setDescLoaderVisibility(View.VISIBLE);
        }
    }

    /**
     * Voucher users cannot change payment; the label differs when the voucher has an amount limit.
     */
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
     * Uses the drawable resource when the icon's value string is empty, otherwise passes that
     * string to the view.
     */
    public void handleTariffIcon(PzroData pzroData) {
        ResourceData data = orderInteractor.getTariffIcon(pzroData);
        if (pl.valritia.utils.TextUtils.isEmpty(data.getValue())) {
            ui().setTariffIcon(data.getRes());
        } else {
            ui().setTariffIcon(data.getValue());
        }
    }

    /**
     * Builds the order details card: one tariff label from the first matching flag (luxury, bus,
     * electric, eco, protect, combi, otherwise standard), an optional animal label, surcharge
     * texts and guaranteed or promo prices.
     */
    private void handleFilters(PzroData order) {
        final FilterChargeConfig filterChargeConfig = orderInteractor.getFilterChargeConfig();

        final List<TariffTypeDesc> tariffTypeDescList = new ArrayList<>();
        final List<FilterType> charges = new ArrayList<>();


        if (order.isOrderedLuxury()) {
            tariffTypeDescList.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.PREMIUM)));
            // Tariff surcharges are listed only without a guaranteed price; eco, protect and
            // standard never add one.
            addCharges(charges, FilterType.PREMIUM, order.isGuaranteedPriceAvailable());
        } else if (order.isBus()) {
            tariffTypeDescList.add(new TariffTypeBusDesc(R.string.activity_tariff_bus, order.getPersons()));
            addCharges(charges, FilterType.BUS, order.isGuaranteedPriceAvailable());
        } else if (order.isElectric()) {
            tariffTypeDescList.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.ELECTRIC)));
            addCharges(charges, FilterType.ELECTRIC, order.isGuaranteedPriceAvailable());
        } else if (order.isEco()) {
            tariffTypeDescList.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.ECO)));
        } else if (order.isBarier()) {
            tariffTypeDescList.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.PROTECT)));
        } else if (order.isCombi()) {
            tariffTypeDescList.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.COMBI)));
            addCharges(charges, FilterType.ESTATE, order.isGuaranteedPriceAvailable());
        } else {
            tariffTypeDescList.add(new TariffTypeStringDesc(orderInteractor.getTariffName(TariffTypeInfo.STANDARD)));
        }

        if (order.isAnimals()) {
            tariffTypeDescList.add(new TariffTypeDesc(R.string.more_options_animal));
        }

        // Stays null when no guaranteed price is offered, so the card shows surcharges instead of
        // a price.
        String guaranteedPrice = null;
        if (order.isGuaranteedPriceAvailable()) {
            guaranteedPrice = TaxiUtils.getCost(order.getGuaranteedPrice());
            // Carrier-billing orders replace the plain cost text with the final price computed by
            // DcbPaymentDetails.
            if (PaymentType.EXT_CENTILI.equals(order.getPayment())) {
                guaranteedPrice = new DcbPaymentDetails.Builder(paymentInteractor, "Play")
                        .price(order.getGuaranteedPrice()).build().getFinalPrice();
            }
        }

        // Reads the city from mPzroData, which confWithPzroData has already set to this same
        // order.
        final List<FilterCharge> filterCharges = filterChargeConfig.getFilterCharges(mPzroData.getCity());

        // The zone charge joins the flat surcharge text only when there is no guaranteed price;
        // the per-km text gets 0.
        final String additionalChargeInfo = ChargesUtils.getChargeInfoOnlyPrice(charges, filterCharges, getGlobalAdditionalCharges(order));
        final String additionalChargePerKmInfo = ChargesUtils.getChargePerKmInfoOnlyPrice(charges, filterCharges, 0);


        final OrderDetailsData data = new OrderDetailsData.Builder()
                .desc(tariffTypeDescList)
                .fees(additionalChargeInfo)
                .feesPerKm(additionalChargePerKmInfo)
                .price(guaranteedPrice)
                .expectedArrivalTime(order.getExpectedArrivalTime())
                .promoInfo(order.getPromoCodeInfo() != null ? order.getPromoCodeInfo().getShortDesc() : null)
                .promoPrice(order.getGuaranteedPromoPrice() != null ? TaxiUtils.getCost(order.getGuaranteedPromoPrice().intValue()) : null)
                .isPromoSpecial(order.getPromoCodeInfo() != null ? order.getPromoCodeInfo().isSpecial() : false)
                .build();

        ui().setFilters(data);
        // Undoes the loader shown by showDescPromoLoaderIfNeeded once the card content is ready.
        ui().setDescLoaderVisibility(View.GONE);
        ui().setDescVisibility(View.VISIBLE);
    }

    /**
     * Example: no guaranteed price and a zone order charge of 5 returns 5; a guaranteed price, no
     * zone or a zone without charge returns 0.
     */
    private int getGlobalAdditionalCharges(PzroData order) {
        if (!order.isGuaranteedPriceAvailable()) {
            if (currentZone != null && currentZone.getOrderCharge() != null) {
                return currentZone.getOrderCharge();
            }
        }
        return 0;
    }

    /**
     * Looks up the zone only when the order has pickup coordinates; the query runs on the io
     * scheduler and the result is stored on the UI thread.
     */
    private void loadZone(PzroData order) {
        if (!zoneChecked && order != null && order.getsLatitude() != null && order.getsLongitude() != null) {
            compositeDisposable.add(zonesInteractor.getCurrentZone(new GeoPoint(order.getsLatitude(), order.getsLongitude()))
                    .subscribeOn(schedulerInteractor.io())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(zone -> {
                                currentZone = zone;
                                zoneChecked = true;
                            },
                            e -> {
                                Timber.e(e);
                                zoneChecked = true;
                            },
                            () -> zoneChecked = true));
        }
    }

    /**
     * Keeps a tariff's surcharge out of the list whenever the price is guaranteed.
     */
    private void addCharges(List<FilterType> charges, FilterType filter, boolean guaranteedPriceAvailable) {
        if (!guaranteedPriceAvailable) {
            charges.add(filter);
        }
    }

    /**
     * Only private users can open the selector; dismissing it goes through onPaymentSelected,
     * which ignores an unchanged choice.
     */
    public void onChangePaymentClicked() {
        if (userInteractor.isPrivateUser()) {
            ui().showSelectPayment(paymentInteractor.getBraintreeTokenProvider(), paymentData, new SelectPaymentBottomSheetDialog.PaymentMethodsListener() {
                @Override
                public void onDismissed(PaymentData paymentData, boolean isDefaultPayment, boolean paymentChanged) {
                    onPaymentSelected(paymentData);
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
    }

    /**
     * Reloads the open selector's list after an add-payment flow, passing the currently shown
     * payment.
     */
    public void onPaymentMethodAdded() {
        ui().reloadPayments(paymentInteractor.getBraintreeTokenProvider(), paymentData);
    }

    /**
     * True only when all three hold: the stored refresh time is over an hour old, the order uses
     * the EXT_MOBILE_PAYPAL payment type, and it has a payment app id. Example: a refresh 61
     * minutes ago gives 3,660,000 > 3,600,000 ms and passes the time check.
     */
    private boolean shouldRefreshToken(final PzroData order) {
        return System.currentTimeMillis() - orderInteractor.getActiveOrderData().getPaymentTokenRefreshTime() > MAX_REFRESH_TOKEN_INTERVAL_MILISEC
                && (PaymentType.EXT_MOBILE_PAYPAL.equals(order.getPayment())) && !TextUtils.isEmpty(order.getPaymentAppId());
    }

    /**
     * Clears order state first, then offers the same trip again using the snapshot's coordinates,
     * tariff, animals flag, guaranteed-price preference, persons and comment; without a snapshot
     * it just returns to the map.
     */
    public void onDriverCanceledOkClicked() {
        cleanOrder();
        if (mPzroData != null) {

            RepeatOrderData repeatOrderData = new RepeatOrderData.Builder()
                    .start(new GeoPoint(mPzroData.getLatitude(), mPzroData.getLongitude()))
                    .end(new GeoPoint(mPzroData.gettLatitude(), mPzroData.gettLongitude()))
                    .typeInfo(getTariff(mPzroData))
                    .animals(mPzroData.isAnimals())
                    .preferGuaranteedPrice(mPzroData.isGuaranteedPriceAvailable())
                    .persons(mPzroData.getPersons())
                    .comment(mPzroData.getComment())
                    .build();

            SelectAddressData addressData = new SelectAddressData.Builder()
                    .repeatOrderData(repeatOrderData)
                    .build();

            getRouter().onRepeatOrderRequested(addressData);
        } else {
            getRouter().onMapRequested();
        }
    }


    public void onDriverCanceledCancelCLicked() {
        cleanOrder();
        getRouter().onMapRequested();
    }

    /**
     * A luxury car class always maps to premium; a missing car class counts as popular, which then
     * takes the filters' tariff type or standard when there are no filters.
     */
    private TariffTypeInfo getTariff(PzroData order) {
        final TaxiClass tc = order.getOrderCarClass() != null ? order.getOrderCarClass() : TaxiClass.POPULAR;
        if (TaxiClass.LUXURY.equals(tc)) {
            return TariffTypeInfo.PREMIUM;
        } else {
            return order.getFilters() != null ? order.getFilters().getTariffType() : TariffTypeInfo.STANDARD;
        }
    }

    /**
     * Returns true once it has navigated away. A finished order saves the user's last locations
     * and opens the finished screen; for non-guests paying with one of three mobile payment types
     * and a known cost it opens automatic payment processing (cost including charity) or the
     * finished screen. Otherwise false, and the caller goes on drawing the state.
     */
    public boolean checkIsFinishedOrder(PzroData order) {
        if (order.isFinished() != null && order.isFinished()) {
            String email = userInteractor.getCurrentUser().getEmail();
            locationInteractor.setFinishedLastUserLocations(email);
            getRouter().onOrderFinishedRequested(order);
            return true;
        } else if ((userInteractor.getUserType() != UserManager.UserType.GUEST) &&
                (order.getPayment() == PaymentType.EXT_MOBILE_PAYPAL || order.getPayment() == PaymentType.ANDROID_PAY || order.getPayment() == PaymentType.EXT_BLUE_MEDIA) &&
                order.getCost() != null) {
            if (paymentInteractor.isAutomaticMobilePayment(order)) {
                getRouter().onProcessPaymentRequested(
                        new PaymentProcessingData.Builder(order.getPaymentAppId())
                                .automatic(true)
                                .cost(order.getCostWithCharity())
                                .futureOrder(order.isFromFutureOrder())
                                .build());
            } else {
                getRouter().onOrderFinishedRequested(order);
            }
            return true;
        }

        return false;
    }


    protected void confWithPzroData(PzroData order) {
        Timber.v("confWithPzroData(): pzroData[%b]", order != null);

        // A null snapshot changes nothing, not even the camera or the cards.
        if (order == null) {
            return;
        }

        // Server data and the chat timestamp are stored before anything reads them for drawing.
        orderInteractor.getActiveOrderData().setDataFromServer(order);

        chatInteractor.setLastMessageTimestamp(order.getLastChatMessageTimestamp());

        if (shouldRefreshToken(order)) {
            // The refresh time is stamped before the request, so a failed refresh is next
            // attempted only after another hour.
            orderInteractor.getActiveOrderData().setPaymentTokenRefreshTime(System.currentTimeMillis());
            refreshToken(order.getPaymentAppId());
        }

        orderInteractor.setOrderInfo(order);

        mPzroData = order;
        // A cancel reason stops polling and shows the driver-cancel dialog only while the status
        // subscription is live; a replay of the cancelled snapshot from onResume finds it disposed
        // and does not reopen the dialog.
        if (pl.valritia.utils.TextUtils.isNotEmpty(mPzroData.getCancelReason())) {
            if (orderStatusDisposeable != null && !orderStatusDisposeable.isDisposed()) {
                stopCheckingStatus();
                cleanOrder();
                ui().cancelOrderByDriverDialogShow(mPzroData.getCancelReason(), mIsCallClick);
            }
        } else {
            loadZone(mPzroData);

            orderInteractor.getActiveOrderData().setTaxiPhone(mPzroData.getDriverPhone());
            // State drawing is skipped when checkIsFinishedOrder has already navigated away.
            if (!checkIsFinishedOrder(mPzroData)) {

                if (order.getState() != null) {

                    setTaxiData(order);

                    // Called only here, inside the null check, so reorganizeIconsIfNeeded always
                    // gets a non-null state.
                    reorganizeIconsIfNeeded(order.getState());

                    Timber.d("confWithWaitingState(), state: %s %s", order.getState(), mPzroData.getState());

                    switch (mPzroData.getState()) {
                        case INPROGRESS:
                            stopChat();
                            confWithInProgressState(mPzroData);
                            break;
                        case PICKINGUP:
                            updateChat = true;
                            confWithPickingUpState(mPzroData);
                            break;
                        case WAITING:
                            updateChat = true;
                            confWithWaitingState(mPzroData);
                            break;
                        case RESERVED:
                            updateChat = true;
                            confWithFinishingState(mPzroData);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A snapshot without state is drawn as waiting.
                    confWithWaitingState(mPzroData);
                }
            }
        }

        // Everything from here on runs for every non-null snapshot, including cancelled and
        // finished ones.
        handleTariffIcon(order);

        // The camera follows every in-progress update but only the first update before that; it
        // animates on that first centering or when the map has not been dragged for over 10 s.
        if (!initialCentered || OrderState.INPROGRESS.equals(mPzroData.getState())) {
            final boolean animated = System.currentTimeMillis() - lastTimeUpdated > UPDATE_MAP_MILISEC;
            ui().centerCameraOnLocations(blackLocation, yellowLocation, !initialCentered || animated);
            initialCentered = true;
        }

        handleFilters(order);
        showGuaranteedPriceCanceledIfNeeded(order);

        updatePaymentType(order);

        ui().setFromText(AddressUtils.getStartAddress(order));
        final String toText = AddressUtils.getAddress(order.gettStreet(),
                order.gettBuildingNumber(), order.gettCity());
        // An empty destination text falls back to a no-address label.
        if (TextUtils.isEmpty(toText)) {
            ui().setToText(R.string.taxi_orderred_no_address);
        } else {
            ui().setToText(toText);
        }
        // Shows only the first name, and only when the driver name splits into at least two parts;
        // a single word hides the name.
        final String[] part = NameUtils.getFirstAndSecondName(order.getDriverName());

        if (part.length <= 1) {
            ui().setNameVisibility(View.GONE);
        } else {
            ui().setDriverName(part[0]);
            ui().setNameVisibility(View.VISIBLE);
        }

        // Mirrors guaranteed-price and card availability into the active order data for other
        // screens to read.
        orderInteractor.getActiveOrderData().setGuaranteedPrice(order.isGuaranteedPriceAvailable());
        orderInteractor.getActiveOrderData().setCardAvailable(order.isCardPayment());
        ui().afterDataUpdated();
    }

    /**
     * Reorganizes the icons once for the in-progress state and once for the states before it.
     */
    private void reorganizeIconsIfNeeded(OrderState state) {
        // Any state other than in-progress counts as before it, so each branch fires once on the
        // first snapshot of its kind.
        if (state.equals(OrderState.INPROGRESS)) {
            if (iconsAdaptedInProgress.compareAndSet(false, true)) {
                ui().reorganizeIconsInProgress();
            }
        } else {
            if (iconsAdaptedBeforeInProgress.compareAndSet(false, true)) {
                ui().reorganizeIconsBeforeInProgress();
            }
        }
    }

    /**
     * Runs for each snapshot that has a state, so plates, model and color follow the current
     * assignment.
     */
    private void setTaxiData(PzroData order) {
        ui().setPlates(order.getTaxiConfig().getPlates());
        ui().setModel(order.getBrandAndModel());
        ui().setColor(order.getColor());
    }

    /**
     * Shows the guaranteed-price-cancelled alert once per active order, using a flag kept in the
     * active order data rather than in this presenter.
     */
    private void showGuaranteedPriceCanceledIfNeeded(PzroData order) {
        if (order.isGuaranteedPriceCanceled() && !orderInteractor.getActiveOrderData().isGuaranteedPriceCanceledShowed()) {
            ui().showGuaranteedPrice(new FullScreenAlert.DialogListener() {
                @Override
                public void onOkCLicked() {
                    AnalyticsUtils.setGuaranteedPriceCancelled(firebaseAnalyticsInteractor);
                }

                @Override
                public void onCancelCLicked() {

                }
            });
            orderInteractor.getActiveOrderData().setGuaranteedPriceCanceledShowed(true);
        }
    }

    /**
     * Business users get a business placeholder; private users allowed to change payment get the
     * method matching the order's payment type and app id, resolved asynchronously; everyone else
     * gets null, which only hides the loader or shows voucher info.
     */
    private void updatePaymentType(PzroData order) {
        if (userInteractor.isBusinessUser()) {
            updatePaymentType(PaymentData.createBusiness(ui().getPaymentContext()));
        } else if (userInteractor.isPrivateUser() && paymentInteractor.canUserChangePayment(order)) {
            initBraintreePayments(braintreeData -> compositeDisposable.add(paymentInteractor.getPaymentDataOrDefault(braintreeData, false)
                    .subscribe(paymentDataList -> {
                        PaymentData paymentData = paymentInteractor.getPaymentMethodFromOrder(paymentDataList, order.getPayment(), order.getPaymentAppId());
                        updatePaymentType(paymentData);

                    }, Timber::e)));
        } else {
            updatePaymentType((PaymentData) null);
        }
    }

    /**
     * Disposes the unread-count stream but keeps the field; disposing again later does nothing.
     */
    private void stopChatUpdating() {
        if (chatDisposable != null) {
            chatDisposable.dispose();
        }
    }

    /**
     * GPS and chat streams live only while resumed and are recreated in onResume; the status
     * stream keeps running here.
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
     * Used when the ride starts: stops chat polling for later resumes and hides the chat button
     * and counter.
     */
    private void stopChat() {
        updateChat = false;
        stopChatUpdating();
        ui().setChatVisibility(View.GONE);
        ui().setCounterVisibility(View.GONE);
    }

    /**
     * Finds the loaded payment method whose id equals the order's payment app id and sends its
     * nonce; nothing is sent when none matches.
     */
    private void refreshToken(String paymentId) {
        initBraintreePayments(braintreeData -> compositeDisposable.add(paymentInteractor.getPaymentDataOrDefault(braintreeData, true)
                .subscribe(paymentDataList -> {
                    PaymentData matching = Stream.of(paymentDataList)
                            .filter(item -> item.getId().equals(paymentId))
                            .findFirst()
                            .orElse(null);
                    if (matching != null) {
                        sendNewToken(matching.getNonce());
                    }
                }, Timber::e)));
    }

    /**
     * Both handlers are empty, so the outcome of the token refresh is not shown or logged.
     */
    private void sendNewToken(String token) {
        compositeDisposable.add(orderInteractor.refreshPaymentToken(token)
                .subscribe(() -> {
                        },
                        e -> {
                        }));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Location updates restart on every resume.
        locationInteractor.startLocation();

        // Replays the waiting sound after returning to the screen, still limited to one play by
        // playSoundIfNeeded.
        if (orderInteractor.getActiveOrderData().isShowDialogforWaiting()){
            playSoundIfNeeded();
        }

        // Passes the payment cached in the active order data; updatePaymentType ignores it when
        // null or unchanged.
        updatePaymentType(orderInteractor.getActiveOrderData().getPaymentData());
        showInfoRideOnRequest();

        // Stops any earlier count subscription first so a resume never leaves two running.
        if (updateChat && configWrapper.isChatVisible()) {
            stopChatUpdating();
            chatDisposable = chatInteractor.subscribeForUnreadedMesages()
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(count -> {
                                if (count > 0) {
                                    ui().setCounterVisibility(View.VISIBLE);
                                } else {
                                    ui().setCounterVisibility(View.GONE);
                                }

                                // Example: counts 0 then 2 show the counter and play the sound; 2
                                // then 1 only keeps the counter and stores 1.
                                if (count > lastUnreaded) {
                                    ui().playChatSound();
                                }

                                lastUnreaded = count;
                            },
                            Timber::e);
        }

        // Tracking resumes after the payment and chat setup, so a snapshot drawn from it sees the
        // refreshed state.
        resumeTrackingOrderStatusIfNeeded();

        handleUserTypeMenuIcon();

        // The blue device marker is followed only before the ride starts; onPause disposes this
        // subscription.
        if (mPzroData != null && !OrderState.INPROGRESS.equals(mPzroData.getState())) {
            gpsDisposable = locationInteractor.subscribeToGpsLocation()
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(
                            location -> {
                                if (location != null) {
                                    ui().updateBlueMarker(location.getLatitude(), location.getLongitude());
                                }
                            }, Timber::e);
        }
    }

    /**
     * Disposes any earlier status subscription, so at most one is live. An error message gives a
     * throttled toast, a snapshot is drawn, and an empty status no longer waiting for data means
     * the order is gone and the map is shown. NoOrderException does the same; other errors end the
     * stream without action.
     */
    public void requestOrderStatus() {
        stopCheckingStatus();
        orderStatusDisposeable = orderInteractor.subscribeForOrderStatusDuringOrder()
                .observeOn(schedulerInteractor.ui())
                .subscribe(status -> {
                    if (!pl.valritia.utils.TextUtils.isEmpty(status.getErrorMsg())) {
                        handleConnectionError(status.getErrorMsg());
                    } else if (status.getPzroData() != null) {
                        confWithPzroData(status.getPzroData());
                    } else if (!OrderStatus.OrderStatusState.WAITING_FOR_DATA.equals(status.getState())) {
                        cleanOrder();
                        getRouter().onMapRequested();
                    }
                }, e -> {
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
     * Throttles toasts to one per 30 s. Example: errors at 0 s, 10 s and 31 s show toasts at 0 s
     * and 31 s only.
     */
    private void handleConnectionError(String msg) {
        if (now == null) {
            now = Calendar.getInstance().getTime();
            ToastUtils.showToast(msg);
        } else {
            Date secondNow = Calendar.getInstance().getTime();
            if ((secondNow.getTime() - now.getTime()) >= 30000L) {
                ToastUtils.showToast(msg);
                now = secondNow;
            }
        }
    }

    /**
     * With no snapshot yet, or one without a cancel reason, polling resumes; a known cancel reason
     * is redrawn instead of polled. Resetting lastTimeUpdated to 0 makes the next in-progress
     * recentering animated.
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

    /**
     * Also called by the drag listener set in onNewData.
     */
    public void onMapMoved() {
        lastTimeUpdated = System.currentTimeMillis();
    }

    /**
     * The bonus label appears for a premium order served by a popular-class car, and is hidden
     * otherwise.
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
     * Guests and voucher users keep whatever description the menu already has.
     */
    private void handleUserTypeMenuIcon() {
        if (!isGuest() && !isVoucher()) {
            final UserManager.UserType userType = userInteractor.getUserType();
            if (UserManager.UserType.BUSINESS.equals(userType)) {
                ui().setMenuContentDescription(R.string.accessability_your_business_profile);
            } else {
                ui().setMenuContentDescription(R.string.accessability_your_private_profile);
            }
        }
    }

    public boolean isBusinessUser() {
        return userInteractor.isBusinessUser();
    }

    private boolean isGuest() {
        return UserManager.UserType.GUEST.equals(userInteractor.getUserType());
    }

    /**
     * Back first collapses an expanded sheet; during the ride it opens the menu, or for users
     * without menu support logs out and goes to start on success or error; before the ride it
     * starts the cancel confirmation.
     */
    public void onBackPressed(boolean bottomSheetExpanded, String cancelReason) {
        if (bottomSheetExpanded) {
            ui().collapseBottomSheet();
        } else if (isInProgress()) {
            if (userInteractor.currentUserSupportsMenu()) {
                ui().showLeftMenu();
            } else {
                executor.execute(RxCall.create(loginInteractor.logout(ui().getPaymentContext()))
                        .successConsumer(() ->
                                getRouter().onStartRequested())
                        .exceptionConsumer(e -> {
                            getRouter().onStartRequested();
                            return true;
                        }));
            }
        } else {
            onOrderCancelRequested(cancelReason);
        }
    }

    private boolean isInProgress() {
        return mPzroData != null && OrderState.INPROGRESS.equals(mPzroData.getState());
    }

    /**
     * On success local order state is cleared and the map shown; on failure the order remains and
     * the error is toasted.
     */
    private void requestOrderCancellation(String reason) {
        ui().showProgress();
        compositeDisposable.add(orderInteractor.cancelOrder(reason)
                .subscribe(() -> {
                            ui().hideProgress();
                            cleanOrder();
                            getRouter().onMapRequested();
                        },
                        e -> {
                            ui().hideProgress();
                            ToastUtils.showToastFromException(e);
                        }));
    }

    /**
     * Resets everything tied to the active order: stops polling, clears the waiting-dialog flag
     * and stored order info, re-notifies user type, allows the ride-on-request info to show again
     * and returns location to the system source.
     */
    private void cleanOrder() {
        stopCheckingStatus();
        orderInteractor.getActiveOrderData().setIsShowDialogforWaiting(false);
        orderInteractor.cleanOrderInfo();
        userInteractor.notifyUserType();
        orderInteractor.setrideOnRequestInfoShowed(false);
        locationInteractor.setSystemLocation();
    }

    /**
     * Recenters with animation and hides the GPS button until the next drag.
     */
    public void onGpsCLicked() {
        ui().centerCameraOnLocations(blackLocation, yellowLocation, true);
        ui().setGpsVisibility(View.GONE);
    }

    /**
     * Reserved state: removes the driver pin, marks the pickup point and arms
     * pickingUpNeedCentered so the next picking-up snapshot recenters once.
     */
    private void confWithFinishingState(PzroData order) {
        pickingUpNeedCentered = true;

        ui().removeDriverPin();

        blackLocation = new UserLocation.Builder(order.getsLatitude(), order.getsLongitude()).build();
        ui().drawPinOnMap(new PinBitmapData.Builder()
                .position(blackLocation.toLatLng())
                .address(R.string.activityMainMap_pickup)
                .mapPinStyle(MapPinView.PinStyle.START)
                .build());

        ui().drawPointOnMap(new PinBitmapData.Builder()
                .position(blackLocation.toLatLng())
                .icon(R.drawable.ic_map_pin)
                .anchor(0.5f, 0.5f)
                .build());

        ui().setProgressMessageText(R.string.ordered_finishing);
        ui().setTimeVisibility(View.GONE);
        ui().setMinLabelVisibility(View.GONE);
        ui().setChatVisibility(View.GONE);
        ui().setTimeLoaderVisibility(View.GONE);
        // The state comes from the order rather than a constant, unlike the waiting branch.
        orderInteractor.getActiveOrderData().setCurrentOrderState(order.getState());
        setCheckPaymentToPromoDialog();
        ui().focusOnProgress();
        if (!isFinishState) {
            ui().setProgressMessageAnnounceForAccessibility(R.string.ordered_finishing);
            isFinishState = true;
        }
    }

    /**
     * Recenters only when the reserved state came right before; the first-ever centering is left
     * to confWithPzroData.
     */
    private void confWithPickingUpState(PzroData order) {
        setPinsBeforeWaiting(order);

        if (pickingUpNeedCentered) {
            pickingUpNeedCentered = false;
            ui().centerCameraOnLocations(blackLocation, yellowLocation, true);
        }

        ui().setProgressMessageText(R.string.ordered_pickingup);
        orderInteractor.getActiveOrderData().setCurrentOrderState(order.getState());
        // A future order that has turned into this ride is dropped from the stored future orders.
        if (orderInteractor.futureOrderExists()
                && order.isFromFutureOrder()) {
            orderInteractor.removeFutureOrder();
        }

        setCheckPaymentToPromoDialog();

        ui().focusOnProgress();
        if (!isPickingUpState) {
            ui().setProgressMessageAnnounceForAccessibility(R.string.ordered_pickingup);
            isPickingUpState = true;
        }
        showTimeForPickingUp(order);
        showChatIfPossible(order);
    }

    /**
     * The state change to WAITING is recorded only on transition, so the sound is attempted once
     * per transition and playSoundIfNeeded limits it further to once per presenter.
     */
    private void confWithWaitingState(PzroData order) {
        if (orderInteractor.getActiveOrderData().getCurrentOrderState() != OrderState.WAITING) {
            orderInteractor.getActiveOrderData().setCurrentOrderState(OrderState.WAITING);
            playSoundIfNeeded();
        }

        ui().setTimeLoaderVisibility(View.GONE);
        ui().setTimeVisibility(View.GONE);
        ui().setMinLabelVisibility(View.GONE);
        ui().setProgressMessageText(R.string.ordered_waiting);
        setCheckPaymentToPromoDialog();
        ui().setAmMonitorEvent("u_EKRAN KIEROWCA CZEKA");
        ui().focusOnProgress();
        if (!isWaitingState) {
            ui().setProgressMessageAnnounceForAccessibility(R.string.ordered_waiting);
            isWaitingState = true;
        }

        // Driver and pickup positions are rebuilt from every waiting snapshot so the pins follow
        // the driver.
        yellowLocation = new UserLocation.Builder(order.getLatitude(), order.getLongitude()).build();
        blackLocation = new UserLocation.Builder(order.getsLatitude(), order.getsLongitude()).build();

        if (yellowLocation != null) {
            ui().setDriverPin(yellowLocation, getTaxiIcon(), order.getBearing() != null ? order.getBearing().intValue() : 0);
        }

        ui().drawPinOnMap(new PinBitmapData.Builder()
                .position(blackLocation.toLatLng())
                .address(R.string.ordered_waiting_pin)
                .labelStyle(MapPinView.LabelStyle.YELLOW)
                .anchor(0f, 0.5f)
                .build());
        ui().drawPointOnMap(new PinBitmapData.Builder()
                .position(blackLocation.toLatLng())
                .icon(R.drawable.ic_map_pin)
                .anchor(0.5f, 0.5f)
                .build());
    }

    /**
     * In-progress state: clears the waiting-dialog flag, hides the location icon, draws the
     * destination and driver pins, shows menu dots and an arrival time, and hides call and cancel.
     */
    private void confWithInProgressState(PzroData order) {
        orderInteractor.getActiveOrderData().setIsShowDialogforWaiting(false);
        ui().hideLocationIcon();

        yellowLocation = new UserLocation.Builder(order.getLatitude(), order.getLongitude()).build();
        // Without target coordinates no destination pin is drawn and blackLocation keeps its
        // previous value.
        if (order.gettLatitude() != null && order.gettLongitude() != null) {
            blackLocation = new UserLocation.Builder(order.gettLatitude(), order.gettLongitude()).build();
            ui().drawPinOnMap(new PinBitmapData.Builder()
                    .position(blackLocation.toLatLng())
                    .address(R.string.activityMainMap_dest)
                    .anchor(0f, 0.5f)
                    .build());
            ui().drawPointOnMap(new PinBitmapData.Builder()
                    .position(blackLocation.toLatLng())
                    .icon(R.drawable.ic_map_end_pin)
                    .anchor(0.5f, 0.5f)
                    .build());
        }

        if (yellowLocation != null) {
            ui().setDriverPin(yellowLocation, getTaxiIcon(), order.getBearing() != null ? order.getBearing().intValue() : 0);
        }

        // Users with menu support get the hamburger icon, others the voucher icon.
        if (userInteractor.currentUserSupportsMenu()) {
            ui().setMenuIcon(R.drawable.menu_hamburger);
        } else {
            ui().setMenuIcon(R.drawable.menu_voucher);
        }

        handleRedDot();
        handleYellowDot();
        ui().setCallVisibility(View.GONE);
        ui().setCancelVisibility(View.GONE);
        ui().setSeparator3Visibility(View.GONE);

        // During the ride the time shown is the arrival clock time at the destination, not
        // minutes.
        requestDistanceAndTime(order);

        ui().setProgressMessageText(R.string.ordered_inprogress_info);
        ui().setStatusVisibility(View.VISIBLE);
        // Private users and business or voucher users get different monitor events and
        // announcements; isInProgressState limits the announcement to once.
        if (!isBusinessUser() && !isVoucher()) {
            ui().setAmMonitorEvent("u_B2C_W_TRAKCIE_KURSU");
            if (!isInProgressState) {
                ui().setProgressMessageAnnounceForAccessibility(R.string.ordered_inprogress);
                isInProgressState = true;
            }
        } else {
            ui().setAmMonitorEvent("u_B2B_W_TRAKCIE_KURSU");
            if (!isInProgressState) {
                ui().setProgressMessageAnnounceForAccessibility(R.string.ordered_inprogress_business);
                isInProgressState = true;
            }
        }
        ui().focusOnProgress();
        setCheckPaymentToPromoDialog();
    }

    /**
     * The yellow dot shows whenever a stored future order exists.
     */
    private void handleYellowDot() {
        if (orderInteractor.futureOrderExists()) {
            ui().setYellowDotVisibility(View.VISIBLE);
        } else {
            ui().setYellowDotVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds driver and pickup positions and draws the driver pin plus the pickup label and
     * point.
     */
    private void setPinsBeforeWaiting(PzroData order) {
        yellowLocation = new UserLocation.Builder(order.getLatitude(), order.getLongitude()).build();
        blackLocation = new UserLocation.Builder(order.getsLatitude(), order.getsLongitude()).build();

        if (yellowLocation != null) {
            ui().setDriverPin(yellowLocation, getTaxiIcon(), order.getBearing() != null ? order.getBearing().intValue() : 0);
        }

        ui().drawPinOnMap(new PinBitmapData.Builder()
                .position(blackLocation.toLatLng())
                .address(R.string.activityMainMap_pickup)
                .mapPinStyle(MapPinView.PinStyle.START)
                .anchor(0f, 0.5f)
                .build());
        ui().drawPointOnMap(new PinBitmapData.Builder()
                .position(blackLocation.toLatLng())
                .icon(R.drawable.ic_map_pin)
                .anchor(0.5f, 0.5f)
                .build());
    }

    /**
     * Shows minutes until pickup, truncated: e.g. 750 s gives (int)(750 / 60.0) = 12; without both
     * passenger and driver locations no request is made and a loader shown here stays visible.
     */
    private void showTimeForPickingUp(PzroData order) {
        final GeoPoint passenger = order.getPassengerLocation();
        final GeoPoint driver = order.getTaxiLocation();

        if (!timeLoaded) {
            ui().setTimeLoaderVisibility(View.VISIBLE);
        }

        if (passenger != null && driver != null) {
            compositeDisposable.add(navigationInteractor.getTimeBetween(driver, passenger)
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(time -> {
                                // seconds to whole minutes
                                ui().setTime(String.valueOf((int) (time.doubleValue() / 60.0)));
                                ui().setTimeLoaderVisibility(View.GONE);
                                ui().setTimeVisibility(View.VISIBLE);
                                ui().setMinLabelVisibility(View.VISIBLE);
                                timeLoaded = true;
                            },
                            Timber::e));
        }
    }

    /**
     * Shows the arrival clock time as now plus travel seconds, e.g. 14:05 plus 900 s gives 14:20
     * in DateUtils' format; a null time leaves the view unchanged.
     */
    private void requestDistanceAndTime(PzroData order) {
        final GeoPoint driver = order.getTaxiLocation();
        final GeoPoint targetGeoPoint = order.getTargetLocation();

        if (driver != null && targetGeoPoint != null) {
            compositeDisposable.add(navigationInteractor.getTimeBetween(driver, targetGeoPoint)
                    .subscribe(time -> {
                                if (time != null) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.add(Calendar.SECOND, time.intValue());
                                    ui().setTime(DateUtils.formatTime(calendar.getTime()));
                                    ui().setTimeVisibility(View.VISIBLE);
                                    ui().setMinLabelVisibility(View.GONE);
                                }
                            },
                            Timber::e));
        }
    }

    /**
     * Sets the flag before playing, so later calls from onResume or the waiting branch stay
     * silent.
     */
    public void playSoundIfNeeded() {
        if (!waitingPlayed) {
            waitingPlayed = true;
            ui().playSound();
        }
    }

    /**
     * Same drawable for every tariff and state.
     */
    private int getTaxiIcon() {
        return R.drawable.ic_taxi_map;
    }

    /**
     * Disposes every collected subscription and the status stream; GPS and chat are handled in
     * onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        stopCheckingStatus();
    }

    @Override
    public void onLogoutClicked() {
        super.onLogoutClicked();
    }

}
