/*
 * Drives the main map screen: it feeds a MainMapUi from the location, taxi, zone, banner, address
 * and order interactors and turns user actions into Router navigation. onCreate sets up the menu,
 * the banner listener, a user-type subscription and the animated advert. onResume starts location
 * updates and three subscriptions (user location, GPS fix, nearby taxis), which onPause disposes;
 * longer-lived work sits in compositeDisposable until onDestroy. A location from GPS, MapData or
 * reverse geocoding lands in mUserLocation, which then feeds zone lookup, service availability,
 * banners and the start point of every address or ride request. The mapReady and customPosition
 * flags decide whether taxi markers are drawn and whether new fixes recenter the map.
 */
package pl.valritia.ui.screen.map.main;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.webkit.URLUtil;

import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.AnalyticsEvents;
import pl.valritia.data.AnimatedAdvert;
import pl.valritia.data.BannerConfig;
import pl.valritia.data.BannerType;
import pl.valritia.data.BraintreeData;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.IconHolder;
import pl.valritia.data.MapData;
import pl.valritia.data.MyLocation;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.OrderState;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.Taxi;
import pl.valritia.data.TaxiData;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IBannerInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPassengerAddressInteractor;
import pl.valritia.domain.interactor.IPromoIconInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.domain.model.MyLocationPack;
import pl.valritia.domain.model.Zone;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.AlertDialog;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.FullScreenDialogData;
import pl.valritia.ui.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.menu.BaseMenuPresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.views.Banner;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.FutureOrderUtils;
import pl.valritia.utils.LocationUtils;
import pl.valritia.utils.TextUtils;

import timber.log.Timber;

/**
 * Uses schedulerInteractor, applicationInteractor, loginInteractor, executor, getRouter() and
 * ui(), none of which are declared here, so they come from BaseMenuPresenter; it also overrides
 * that class's card-status, future-order and user-switch hooks.
 */
public class MainMapPresenter extends BaseMenuPresenter<MainMapUi> {

    private final ILocationInteractor locationInteractor;
    private final IAnalyticsInteractor firebaseAnalyticsInteractor;
    private final IOrderInteractor orderInteractor;
    private final ValriTiaInteractor taxiInteractor;
    private final IPromoIconInteractor promoIconInteractor;
    private final INavigationInteractor navigationInteractor;
    private final ZonesInteractor zonesInteractor;
    private final IUserInteractor userInteractor;
    private final IPassengerAddressInteractor addressInteractor;
    private final IBannerInteractor bannerInteractor;
    /**
     * Read once in the constructor and afterwards only for the animated advert in
     * checkAnimatedAdvert.
     */
    private FirebaseConfigWrapper firebaseConfig;
    /**
     * Current start location of the map; null until the first fix, MapData start location, reverse
     * geocode or last GPS fix in onPinReady sets it. It is the start point passed to address
     * selection, ride planning and zone lookups.
     */
    private UserLocation mUserLocation;
    /**
     * Turns true the first time the map is centered on a location with non-zero coordinates; after
     * that, confWithUserLocation recenters only when customPosition is false.
     */
    private boolean mFirstsetUserPosition = false;

    /**
     * Point of the reverse geocode in flight; cleared to null once a result arrives, so
     * onNextClicked passes a non-null startPointToGeocode only while geocoding is still pending.
     */
    private GeoPoint currentGeocode;
    /**
     * True after the map is dragged or MapData supplies a start location; while true, incoming
     * user locations neither recenter the map nor trigger the location-settings check.
     * onGpsClicked resets it.
     */
    private boolean customPosition;
    /**
     * Set by the first onMapData call and never cleared; before that, user-location updates and
     * taxi markers are ignored.
     */
    private boolean mapReady;
    /**
     * Holds subscriptions that live until onDestroy; the per-resume ones are kept in the separate
     * fields below so onPause can dispose just them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Last taxi array accepted by updateTaxiMarkers, redrawn on zoom and on user-type changes
     * without waiting for the next poll.
     */
    private Taxi[] currentTaxies;
    private Disposable availableTaxiesDisposable;
    private Disposable gpsDisposable;
    private Disposable currentUserLocationDisposable;
    private boolean lastNaviRequestSuccess = false;
    /**
     * Only one reverse geocode runs at a time: revgeocode disposes the previous request before
     * starting a new one.
     */
    private Disposable revgeocodeDisposeable;
    /**
     * Count of finished replays of the small animation; reset only when checkAnimatedAdvert loads
     * it, and compared with the advert's max in onAnimationEnd.
     */
    private int tries = 0;
    /**
     * Size reported by onAnimatedObjectLoaded and passed unchanged to every ui().animate call.
     */
    private int maxWidth;
    private int maxHeight;
    private AnimatedAdvert animatedAdvert;
    /**
     * Zone of the current location from checkZones; set to null when the lookup completes without
     * a zone.
     */
    private Zone currentZone;

    /**
     * One listener serves inline banners, through setBannerListener, and fullscreen banners, whose
     * dialog callbacks in setBanner forward here.
     */
    private final Banner.BannerListener bannerListener = new Banner.BannerListener() {
        @Override
        public void onClosed(String id, AnalyticsEvents analyticsEvents) {
            if (analyticsEvents != null && TextUtils.isNotEmpty(analyticsEvents.getCloseEvent())) {
                firebaseAnalyticsInteractor.addEvent(analyticsEvents.getCloseEvent());
            }
            initBraintreePayments((braintreeData) -> {
                        compositeDisposable.add(bannerInteractor.closeAndGetNext(braintreeData, id, currentCity)
                                .subscribeOn(schedulerInteractor.io())
                                .observeOn(schedulerInteractor.ui())
                                .subscribe(MainMapPresenter.this::setBanner,
                                        e -> Timber.e(e),
                                        () -> ui().setBannerVisibility(View.GONE))

                        );
                    }
            );
        }

        @Override
        public void onButtonClicked(String goTo, AnalyticsEvents analyticsEvents) {
            if (goTo != null) {
                if (analyticsEvents != null && TextUtils.isNotEmpty(analyticsEvents.getClickEvent())) {
                    firebaseAnalyticsInteractor.addEvent(analyticsEvents.getClickEvent());
                }
                switch (goTo) {
                    case "FOUNDATION":
                        AnalyticsUtils.setCharityEnter(firebaseAnalyticsInteractor);
                        getRouter().onCharityRequested();
                        break;
                    case "PAYMENTS":
                        getRouter().onPaymentManagementRequested();
                        break;
                    case "CONFIRMATION":
                        // Reuses the destination-address flow, so the future-order-starting-soon
                        // check applies here too.
                        onAddressClicked();
                        break;
                    default:
                        if (URLUtil.isNetworkUrl(goTo)) {
                            ui().showConfirmGoToUrlDialog(new AlertDialog.DialogListener() {
                                // OK and cancel each log their own event if configured, and only
                                // OK opens the URL.
                                @Override
                                public void onOkCLicked() {
                                    if (analyticsEvents != null && TextUtils.isNotEmpty(analyticsEvents.getOkEvent())) {
                                        firebaseAnalyticsInteractor.addEvent(analyticsEvents.getOkEvent());
                                    }
                                    getRouter().goToUrl(goTo);
                                }

                                @Override
                                public void onCancelCLicked() {
                                    if (analyticsEvents != null && TextUtils.isNotEmpty(analyticsEvents.getCancelEvent())) {
                                        firebaseAnalyticsInteractor.addEvent(analyticsEvents.getCancelEvent());
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        }

        @Override
        public void onCollapse(String id, boolean collapsed) {
            bannerInteractor.updateCollapsed(id, collapsed);
        }
    };
    /**
     * Set to true before the location-settings check and never reset here, so
     * showLowGPSModeIfNeeded starts that check at most once per presenter.
     */
    private boolean checkingMode = false;
    /**
     * City of the last location whose address is known; null until handleServiceAvailability sets
     * it, and passed to every banner request.
     */
    private String currentCity;
    /**
     * Language used to build fullscreen banner content and to choose the button URL; it must be
     * set before a fullscreen banner arrives.
     */
    private String currentLanguage;

    public void onSelectAddress(SelectAddressData data) {
        getRouter().onSelectDestAddressRequested(data);
    }

    /**
     * Stops with a dialog if the stored future order will start soon, judged by FutureOrderUtils
     * against getFoMinMinutes; otherwise opens address selection carrying the deeplink data.
     */
    public void handleDeeplink(DeeplinkData data) {
        FutureOrderShortInfo futureOrderShortInfo = orderInteractor.getCurrentFutureOrder();
        if (FutureOrderUtils.futureOrderWillStartSoon(orderInteractor.getFoMinMinutes(), futureOrderShortInfo)) {
            ui().showFutureOrderWillStartSoonDialog(futureOrderShortInfo);
            return;
        }
        getRouter().onSelectDestAddressRequested(new SelectAddressData.Builder()
                .deeplinkData(data)
                .build());
    }

    /**
     * All interactors are resolved once from AppComponent, and the config wrapper comes from the
     * application's static getter.
     */
    public MainMapPresenter(MainMapUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        locationInteractor = appComponent.locationInteractor();
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        orderInteractor = appComponent.order();
        taxiInteractor = appComponent.taxiInteractor();
        promoIconInteractor = appComponent.promoIconInteractor();
        navigationInteractor = appComponent.navigationInteractor();
        zonesInteractor = appComponent.zones();
        userInteractor = appComponent.userInteractor();
        addressInteractor = appComponent.passengerAddress();
        bannerInteractor = appComponent.bannerInteractor();
        firebaseConfig = ValritiaApplication.getFirebaseConfig();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handleLoginTime();
        initBannersListeners();
        if (UserManager.UserType.GUEST.equals(userInteractor.getCurrentUserType())) {
            getRouter().onStartRequested();
        } else if (userInteractor.isVoucher()) {
            ui().setMenuIcon(R.drawable.baseline_exit_to_app_black_36);
            ui().setMenuSize(R.dimen.default_icon_size_with_padding);
            ui().setAddressShimmerVisibility(View.GONE);
        } else {
            ui().setMenuIcon(R.drawable.menu_hamburger);
            ui().setMenuSize(R.dimen.menu_size_burger);
            checkIfVip();
        }

        // The service-unavailable view opens address selection focused on the start field, so the
        // user can choose another pickup point.
        ui().setUnavailableClickListener((view) -> {
            AnalyticsUtils.setChangeAddress(firebaseAnalyticsInteractor);
            SelectAddressData selectAddressData = new SelectAddressData.Builder()
                    .focusOn(SelectAddressData.FocusType.START)
                    .build();
            getRouter().onSelectDestAddressRequested(selectAddressData);
        });

        // On each non-null user type, shows or hides the time picker by future-order permission.
        // Private and business users get their saved addresses reloaded; any other type gets
        // voucher views. The markers are then cleared and redrawn from currentTaxies.
        compositeDisposable.add(userInteractor.subscribeForUserTypeChanged().subscribe(userType -> {
            if (userType != null) {
                if (userInteractor.canOrderFutureOrder()) {
                    ui().setSelectTimeVisibility(View.VISIBLE);
                } else {
                    ui().setSelectTimeVisibility(View.GONE);
                }
                if ((UserManager.UserType.BUSINESS.equals(userType) || UserManager.UserType.PRIVATE.equals(userType))) {
                    ui().setAddressShimmerVisibility(View.VISIBLE);
                    refreshAddresses();
                } else {
                    ui().setVoucherViews();
                }
                ui().cleanTaxiMarkers();
                updateTaxiMarkers(currentTaxies);
            }
        }, e -> Timber.e(e)));
        checkAnimatedAdvert();
    }

    /**
     * Auto-login start time takes precedence over a manual login time, and whichever is reported
     * is reset to 0 so it is reported once. For example, start 10000 and now 12500 reports 2500 ms
     * as automatic, and loginTime is then neither read nor reset.
     */
    private void handleLoginTime() {
        long startTime = applicationInteractor.getStartTime();
        long loginTime = applicationInteractor.getLoginTime();
        if (startTime != 0) {
            long loginTimeMillis = System.currentTimeMillis() - startTime;
            AnalyticsUtils.setLoginTimeAuto(firebaseAnalyticsInteractor, loginTimeMillis);
            applicationInteractor.setStartTime(0L);
        } else if (loginTime != 0L) {
            long loginTimeMillis = System.currentTimeMillis() - loginTime;
            AnalyticsUtils.setLoginTimeManually(firebaseAnalyticsInteractor, loginTimeMillis);
            applicationInteractor.setLoginTime(0L);
        }
    }

    /**
     * Does nothing when there is no advert or the date window fails. A user type outside
     * availability stops the animation. Otherwise the fullscreen URL wins over the small one, and
     * only the small animation resets tries.
     */
    private void checkAnimatedAdvert() {
        animatedAdvert = firebaseConfig.getAnimatedAdvert();
        if (animatedAdvert != null) {
            if (correctDates(animatedAdvert)) {
                UserManager.UserType currentUserType = userInteractor.getCurrentUserType();
                if (animatedAdvert.getAvailability().contains(currentUserType)) {
                    if (TextUtils.isNotEmpty(animatedAdvert.getUrlFull())) {
                        ui().loadFullscreenAnimation(animatedAdvert.getUrlFull(), animatedAdvert.getMaxFull());
                    } else if (TextUtils.isNotEmpty(animatedAdvert.getUrl())) {
                        tries = 0;
                        ui().loadAnimation(animatedAdvert.getUrl());
                    }
                } else {
                    ui().stopAnimation();
                }
            }
        }
    }

    /**
     * A null bound is open-ended and both bounds are inclusive: with from 1000 and to 2000, a time
     * of 2000 passes and 2001 fails.
     */
    private boolean correctDates(AnimatedAdvert animatedAdvert) {
        long systemTime = System.currentTimeMillis();
        boolean correctDate = animatedAdvert.getFrom() == null || systemTime >= animatedAdvert.getFrom().getTimeInMillis();
        if (correctDate) {
            correctDate = animatedAdvert.getTo() == null || systemTime <= animatedAdvert.getTo().getTimeInMillis();
        }
        return correctDate;
    }

    /**
     * Shown only when the user manager asks for it; the shown flag is saved through the
     * interactor, whose completion is ignored and whose errors are only logged.
     */
    private void checkIfVip() {
        if (ValritiaApplication.getUserManager().shouldShowVip()) {
            AnalyticsUtils.setVip(firebaseAnalyticsInteractor);
            FullScreenDialogData fullScreenDialogData = new FullScreenDialogData.Builder()
                    .titleRes(R.string.dialog_vip_hello)
                    .descRes(R.string.dialog_vip_desc)
                    .iconRes(R.drawable.ic_vip)
                    .buttonLabelRes(R.string.dialog_vip_button)
                    .build();
            ui().showVip(fullScreenDialogData);
            compositeDisposable.add(userInteractor.saveCurrentUserVipShowed().subscribe(
                    () -> {
                    }, e -> Timber.e(e)));
        }
    }

    private void initBannersListeners() {
        ui().setBannerListener(bannerListener);
    }

    /**
     * Users who can pay by card need payment data for the banner query; everyone else queries with
     * null.
     */
    private void handleBanners() {
        if (userInteractor.currentUserSupportsCardPayment()) {
            initBraintreePayments(this::loadBanners);
        } else {
            loadBanners(null);
        }
    }

    /**
     * An emitted banner goes to setBanner, while completing without one hides the banner view;
     * errors are only logged.
     */
    private void loadBanners(BraintreeData braintreeData) {
        compositeDisposable.add(bannerInteractor.getBannerToShow(braintreeData, currentCity)
                .observeOn(schedulerInteractor.ui())
                .subscribe(this::setBanner, e -> Timber.e(e), () -> ui().setBannerVisibility(View.GONE)));
    }

    /**
     * Null hides the banner. A FULLSCREEN banner hides the inline slot and opens a dialog. Any
     * other type is shown inline with its stored collapsed state.
     */
    private void setBanner(BannerConfig banner) {
        if (banner != null) {
            if (BannerType.FULLSCREEN.equals(banner.getType())) {
                ui().setBannerVisibility(View.GONE);
                FullScreenDialogData data = new FullScreenDialogData.Builder(banner, currentLanguage)
                        .listener(new FullScreenDialogData.FullScreenDialogListener() {
                            @Override
                            public void onCloseCLicked() {
                                bannerListener.onClosed(banner.getId(), banner.getEvents());
                            }

                            @Override
                            public void onButtonClicked() {
                                // Passes null events so a button press is not also counted as a
                                // close, then follows the button's URL for currentLanguage if
                                // there is a button.
                                bannerListener.onClosed(banner.getId(), null);
                                if (banner.getButton() != null) {
                                    bannerListener.onButtonClicked(banner.getButton().getUrl(currentLanguage), banner.getButton().getEvents());
                                }
                            }
                        }).build();
                ui().showFullScreenBanner(data);
            } else {
                ui().setBannerConfig(banner, bannerInteractor.isCollapsed(banner.getId()));
                ui().setBannerVisibility(View.VISIBLE);
            }
        } else {
            ui().setBannerVisibility(View.GONE);
        }
    }

    /**
     * Stops with a dialog if a future order will start soon; otherwise logs both analytics events
     * and opens destination selection with mUserLocation as the start.
     */
    public void onAddressClicked() {
        FutureOrderShortInfo futureOrderShortInfo = orderInteractor.getCurrentFutureOrder();
        if (FutureOrderUtils.futureOrderWillStartSoon(orderInteractor.getFoMinMinutes(), futureOrderShortInfo)) {
            ui().showFutureOrderWillStartSoonDialog(futureOrderShortInfo);
            return;
        }
        AnalyticsUtils.setEditAddress(firebaseAnalyticsInteractor);
        AnalyticsUtils.setWhere(firebaseAnalyticsInteractor);
        SelectAddressData data = new SelectAddressData.Builder()
                .startLocation(mUserLocation)
                .sourceAddress(false)
                .build();
        getRouter().onSelectDestAddressRequested(data);
    }

    /**
     * Null is ignored; otherwise the chosen time and end location go through onNextClicked,
     * including its soon-order check.
     */
    public void onTargetAddressSelected(SelectAddressData selectAddressData) {
        if (selectAddressData != null) {
            onNextClicked(selectAddressData.getCalendar(), selectAddressData.getEndLocation());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAddresses();
        locationInteractor.startLocation();
        handleYellowDot();
        currentUserLocationDisposable = locationInteractor.subscribeToUserLocation()
                .observeOn(schedulerInteractor.ui())
                .subscribe(userLoaction -> {
                    // Locations are ignored until the map is ready. In custom-position mode the
                    // map is not recentered, but service availability is still evaluated with this
                    // system location.
                    if (mapReady && userLoaction != null) {
                        if (!customPosition) {
                            showLowGPSModeIfNeeded();
                            confWithUserLocation(userLoaction);
                        }
                        handleServiceAvailability(userLoaction);
                    }
                }, e -> Timber.e(e));
        gpsDisposable = locationInteractor.subscribeToGpsLocation()
                .subscribe(gpsLoaction -> {
                    if (gpsLoaction != null) {
                        ui().updateBlueMarker(gpsLoaction.getLatitude(), gpsLoaction.getLongitude());
                    }
                }, e -> Timber.e(e));
        // Taxi snapshots are polled with the argument 5, as the interactor defines it. If a
        // snapshot holds an order in a passenger-realization state, the order's info is awaited
        // before anything is emitted. An error is logged and ends this subscription until the
        // next onResume.
        availableTaxiesDisposable = taxiInteractor.subscribeForAvailableTaxies(5)
                .observeOn(schedulerInteractor.ui())
                .flatMap(newTaxiData -> {
                    String orderId = extractOrderId(newTaxiData.getOrdersMap());
                    if (orderId != null) {
                        return taxiInteractor.waitForOrderInfo(orderId)
                                .flatMapObservable(orderInfo -> Observable.just(Pair.create(newTaxiData.getPtlData(), orderInfo)));
                    } else {
                        return Observable.just(Pair.create(newTaxiData.getPtlData(), null));
                    }

                })
                .subscribe(pair -> {
                    // When the awaited order info carries realization data, the screen switches to
                    // the during-order screen instead of drawing markers.
                    if (pair.second != null && ((OrderInfo) pair.second).getPzroData() != null) {
                        getRouter().onDuringOrderRequested(((OrderInfo) pair.second).getPzroData());
                    } else {
                        updateTaxiMarkers(pair.first.getTaxiList());
                    }
                }, e -> Timber.e(e));
    }

    /**
     * Returns the key of the first entry whose value equals the string form of one of
     * OrderState.PASSENGER_REALIZATION_STATES, or null if none does, including for an empty map;
     * with several matches, the map's iteration order decides.
     */
    private String extractOrderId(Map<String, String> ordersMap) {
        return Stream.of(ordersMap)
                .filter(entry -> {
                    String s = entry.getValue();
                    return Stream.of(OrderState.PASSENGER_REALIZATION_STATES)
                            .map(OrderState::toString)
                            .anyMatch(s::equals);
                })
                .map(Map.Entry::getKey)
                .findFirst().orElse(null);
    }

    @Override
    protected void stopCardStatusWatching() {
        super.stopCardStatusWatching();
        ui().setRedDotVisibility(View.GONE);
    }

    @Override
    protected void setShowAddCardHint(boolean showAddCardHint, boolean showCardExpired) {
        super.setShowAddCardHint(showAddCardHint, showCardExpired);
        setShowRedDot(showAddCardHint, showCardExpired);
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationInteractor.stopLocation();
        if (currentUserLocationDisposable != null) {
            currentUserLocationDisposable.dispose();
        }
        if (gpsDisposable != null) {
            gpsDisposable.dispose();
        }
        if (availableTaxiesDisposable != null) {
            availableTaxiesDisposable.dispose();
        }
    }

    @Override
    protected void futureOrderChanged(boolean futureOrderActive) {
        super.futureOrderChanged(futureOrderActive);
        handleYellowDot();
        startFutureOrdersIfNeeded();
    }

    /**
     * Proceeds only when a future order exists, is either searching for a taxi or already has an
     * order id, and has a future-order id. A search opens the ordering screen in check-status-only
     * mode; otherwise the fetched start location becomes the active order and tracking starts.
     */
    private void startFutureOrdersIfNeeded() {
        FutureOrderShortInfo futureOrder = orderInteractor.getCurrentFutureOrder();
        if (futureOrder != null) {
            boolean searchingForTaxi = futureOrder.isSearchingTaxiForOrder();
            if (!searchingForTaxi && futureOrder.getOrderId() == null) {
                return;
            }
            if (futureOrder.getFutureOrderId() != null) {
                Timber.d("Launching future order");
                compositeDisposable.add(
                        orderInteractor.getFutureOrdersDetails(futureOrder.getFutureOrderId())
                                .subscribe(initData -> {
                                            UserLocation startLoc = initData.getUserLocation();
                                            if (searchingForTaxi) {
                                                OrderDetailsDTO orderDetailsDTO = new OrderDetailsDTO();
                                                orderDetailsDTO.setUserLocation(startLoc);
                                                orderDetailsDTO.setCheckStatusOnly(true);
                                                getRouter().onOrderingRequested(orderDetailsDTO);
                                            } else {
                                                orderInteractor.setActiveOrder(startLoc, null, null);
                                                trackFo();
                                            }
                                        },
                                        e -> Timber.e("addFutureOrderLocation error: %s", e.getMessage()))
                );
            }
        }
    }

    /**
     * The stored future order is removed before routing, and the during-order screen gets null
     * data.
     */
    private void trackFo() {
        orderInteractor.removeFutureOrder();
        getRouter().onDuringOrderRequested(null);
    }

    /**
     * Only scheme "mixpanelitaxi" with path exactly "/menu/payments/", both compared ignoring
     * case, opens payment management; "/menu/payments" without the trailing slash, or any other
     * URI, is ignored.
     */
    public void onNewIntent(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        Uri data = intent.getData();

        String scheme = data.getScheme();
        String path = data.getPath();
        if ("mixpanelitaxi".equalsIgnoreCase(scheme)) {
            if ("/menu/payments/".equalsIgnoreCase(path)) {
                getRouter().onPaymentManagementRequested();
            }
        }
    }


    /**
     * Marks the map ready even for null data. At most one result screen is shown, checked in this
     * order: rating an order, rate-us, comment thanks, then ordering failed (only with an order
     * DTO). A start location switches to custom-position mode and becomes the interactor's custom
     * location.
     */
    public void onMapData(MapData mapData) {
        mapReady = true;
        if (mapData != null) {
            if (mapData.getToRateData() != null) {
                getRouter().onOrderFinishedRequested(mapData.getToRateData());
            } else if (mapData.isShowRateUs()) {
                showRateUs();
            } else if (mapData.isShowCommentThanks()) {
                showThankYouForComment();
            } else if (mapData.isShowOrderingFailed() && mapData.getOrderDto() != null) {
                showOrderingFailed(mapData.getOrderDto());
            }
            if (mapData.getStartLocation() != null) {
                customPosition = true;
                locationInteractor.setCustomLocation(mapData.getStartLocation());
                confWithUserLocation(mapData.getStartLocation());
            }
        }
    }

    /**
     * OK retries ordering with the same DTO; cancel does nothing.
     */
    private void showOrderingFailed(OrderDetailsDTO orderDto) {
        ui().showOrderingFailed(new FullScreenAlert.DialogListener() {
            @Override
            public void onOkCLicked() {
                getRouter().onOrderingRequested(orderDto);
            }

            @Override
            public void onCancelCLicked() {

            }
        });
    }

    /**
     * Both actions are lazy Completables that run only when the UI subscribes: the first records
     * the rating, logs events and opens the store, and the second only logs a declined rating.
     */
    private void showRateUs() {
        ui().showRateUs(Completable.fromAction(() -> {
                    userInteractor.setRated();
                    AnalyticsUtils.setRateInShop(firebaseAnalyticsInteractor, ValritiaApplication.getUserManager().getUserType(), true);
                    AnalyticsUtils.setRateOusEvent(firebaseAnalyticsInteractor);
                    getRouter().launchMarket();
                }), Completable.fromAction(() -> {
                    AnalyticsUtils.setRateInShop(firebaseAnalyticsInteractor, ValritiaApplication.getUserManager().getUserType(), false);

                })
        );
    }

    private void showThankYouForComment() {
        ui().showThankYouForComment(
                () -> AnalyticsUtils.setAfterRating(firebaseAnalyticsInteractor, ValritiaApplication.getUserManager().getUserType()));
    }

    /**
     * Needs both the app-wide shown flag to be false and no earlier check by this presenter.
     */
    protected void showLowGPSModeIfNeeded() {

        if (!ValritiaApplication.isLowModeShowed() && !checkingMode) {
            checkingMode = true;
            showLowGPSMode();
        }
    }

    /**
     * The app-wide flag is set only from the callback of the settings check, and onExitConfirmed
     * clears it again.
     */
    protected void showLowGPSMode() {
        locationInteractor.checkLocationSettings(ui().getPaymentContext(),
                () -> {
                    ValritiaApplication.setLowModeShowed(true);
                });
    }

    /**
     * Analytics are logged before the soon-order check, so they count even a blocked attempt. The
     * ride carries mUserLocation as start and, while a reverse geocode is pending, the raw point
     * as well.
     */
    public void onNextClicked(Calendar calendar, UserLocation mTargetAddress) {
        AnalyticsUtils.setMapNextButton(firebaseAnalyticsInteractor, userInteractor, mTargetAddress);
        FutureOrderShortInfo futureOrderShortInfo = orderInteractor.getCurrentFutureOrder();
        if (FutureOrderUtils.futureOrderWillStartSoon(orderInteractor.getFoMinMinutes(), futureOrderShortInfo)) {
            ui().showFutureOrderWillStartSoonDialog(futureOrderShortInfo);
            return;
        }
        PlanRideData planRideData = new PlanRideData.Builder()
                .startLocation(mUserLocation)
                .endLocation(mTargetAddress)
                .startPointToGeocode(currentGeocode)
                .calendar(calendar)
                .build();
        getRouter().onSelectDestAddressRequested(new SelectAddressData.Builder()
                .planRideData(planRideData)
                .build());
    }

    /**
     * Voucher users are logged out instead of opening the menu, and they return to the start
     * screen whether logout succeeds or fails.
     */
    public void onMeuCLicked() {
        if (!userInteractor.isVoucher()) {
            ui().showLeftMenu();
        } else {
            AnalyticsUtils.setVoucherExit(firebaseAnalyticsInteractor);
            executor.execute(RxCall.create(loginInteractor.logout(ui().getPaymentContext()))
                    .successConsumer(() -> {
                        getRouter().onStartRequested();
                    })
                    .exceptionConsumer(e -> {
                        getRouter().onStartRequested();
                        return true;
                    })
            );
        }
    }

    /**
     * Leaves custom-position mode, switches the interactor back to system location and asks for
     * permission; the GPS button stays hidden until the next drag.
     */
    public void onGpsClicked() {
        customPosition = false;
        locationInteractor.setSystemLocation();
        ui().checkGpsPermission();
        ui().setGpsVisibility(View.GONE);
    }

    /**
     * Uses the last GPS fix directly. Without one, it starts the settings check directly, skipping
     * the once-only gate of showLowGPSModeIfNeeded.
     */
    public void gpsPermissionGranted() {
        locationInteractor.setSystemLocation();
        UserLocation lastLocation = locationInteractor.getLastGPSLocation();
        if (lastLocation != null) {
            setCurrentLocation(lastLocation);
            handleServiceAvailability(lastLocation);
            ui().centerOnUserLocation(lastLocation);
        } else {
            showLowGPSMode();
        }

    }

    /**
     * Dragging enters custom-position mode and shows the GPS button; zooming redraws cached taxis.
     * If no location is known yet, the last GPS fix is applied, or else the map centers on
     * LocationUtils.getBoundsforPlCountry.
     */
    public void onPinReady() {
        this.ui().setMapListener(new MapListener() {
            @Override
            public void onMapDraggedStarted() {
                customPosition = true;
                ui().setGpsVisibility(View.VISIBLE);
            }

            @Override
            public void onNewPosition(GeoPoint loc) {

            }

            @Override
            public void onNewZoom(double newZoom) {
                updateTaxiMarkers(currentTaxies);
            }

            @Override
            public void mapDragged(boolean inTransition) {

            }
        });
        if (mUserLocation == null) {
            mUserLocation = locationInteractor.getLastGPSLocation();
            if (mUserLocation != null) {
                confWithUserLocation(mUserLocation);
            } else {
                ui().centerOnBounds(LocationUtils.getBoundsforPlCountry());
            }
        }

    }

    /**
     * Null is ignored. A null result changes nothing, and an error leaves currentGeocode set. A
     * result becomes a UserLocation at exactly the queried coordinates, is stored as the custom
     * location, and zone and availability are rechecked.
     */
    public void revgeocode(GeoPoint geoPoint) {
        if (geoPoint != null) {
            cancelRevgeocoding();
            currentGeocode = geoPoint;
            revgeocodeDisposeable = navigationInteractor.revgeocodePoint(geoPoint)
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(userLocationInfo -> {
                                if (userLocationInfo != null) {
                                    UserLocation userLocation = new UserLocation.Builder(userLocationInfo, geoPoint.getLat(), geoPoint.getLon())
                                            .build();
                                    currentGeocode = null;
                                    locationInteractor.setCustomLocation(userLocation);
                                    setCurrentLocation(userLocation);
                                    checkZones();
                                    handleServiceAvailability(userLocationInfo);
                                }
                            },
                            e -> Timber.e(e));
        }
    }

    /**
     * An unknown address hides the banners and the address bar in favor of the unavailable view. A
     * known one updates currentCity and reloads banners, so each such location triggers a banner
     * request.
     */
    private void handleServiceAvailability(UserLocation userLocationInfo) {
        if (userLocationInfo.isUnknownAddress()) {
            ui().setUnavailableVisibility(View.VISIBLE);
            ui().setBannerContainerVisibility(View.GONE);
            ui().setAddressVisibility(View.GONE);
        } else {
            ui().setUnavailableVisibility(View.GONE);
            ui().setBannerContainerVisibility(View.VISIBLE);
            ui().setAddressVisibility(View.VISIBLE);
            currentCity = userLocationInfo.getCity();
            handleBanners();
        }
    }

    /**
     * Null is ignored. Recentering needs either no first position yet or no custom position, plus
     * non-zero latitude and longitude: latitude 52.2 with longitude 0 is stored but not centered,
     * and mFirstsetUserPosition stays false.
     */
    private void confWithUserLocation(UserLocation location) {
        if (location != null) {
            setCurrentLocation(location);
            checkZones();
            if (!mFirstsetUserPosition || !customPosition) {
                if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                    mFirstsetUserPosition = true;
                    centerOnUserLocation(mUserLocation);
                }
            }
            ui().invalidateMap();
            handleServiceAvailability(location);
        }
    }

    /**
     * Looks up the zone of mUserLocation on the io scheduler. A zone is stored and may show a
     * welcome message, completing empty clears currentZone, and an error leaves it unchanged.
     */
    private void checkZones() {
        compositeDisposable.add(zonesInteractor.getCurrentZone(getCurrentUserLocation())
                .subscribeOn((schedulerInteractor.io()))
                .observeOn(schedulerInteractor.ui())
                .subscribe(zone -> {
                            currentZone = zone;
                            ui().invalidateMap();
                            ui().showWelcomeInZoneIfNeeded(currentZone);
                        },
                        e -> {
                        },
                        () -> currentZone = null)
        );
    }

    /**
     * Builds a new GeoPoint from mUserLocation's coordinates, or returns null while no location is
     * known.
     */
    private GeoPoint getCurrentUserLocation() {
        return mUserLocation != null ? new GeoPoint(mUserLocation.getLatitude(), mUserLocation.getLongitude()) : null;
    }

    /**
     * With no location, a disabled location service gets the GPS-disabled dialog; otherwise the
     * settings check may run. The GPS button is hidden only outside custom-position mode.
     */
    private void centerOnUserLocation(UserLocation location) {
        if (location != null) {
            showLowGPSModeIfNeeded();
            ui().centerOnUserLocation(location);
            if (!customPosition) {
                ui().setGpsVisibility(View.GONE);
            }
            handleServiceAvailability(location);
        } else {
            if (!locationInteractor.isLocationEnabled()) {
                ui().showGpsDisabledDialog();
            } else {
                showLowGPSModeIfNeeded();
            }
        }
    }

    /**
     * Restores system location, stops zone updates and clears the app-wide flag so a later session
     * can show the settings check again before closing.
     */
    public void onExitConfirmed() {
        locationInteractor.setSystemLocation();
        zonesInteractor.stopZoneUpdating();
        ValritiaApplication.setLowModeShowed(false);
        getRouter().close();
    }

    public void onBackPressed() {
        if (userInteractor.isVoucher()) {
            ui().closeVoucherConfirmDialog();
        } else {
            ui().showLogoutConfirmDialog();
        }
    }

    /**
     * Like the voucher menu exit, both success and failure of logout lead to the start screen.
     */
    public void onVoucherCloseConfirmed() {
        executor.execute(RxCall.create(loginInteractor.logout(ui().getPaymentContext()))
                .successConsumer(() -> {
                    getRouter().onStartRequested();
                })
                .exceptionConsumer(e -> {
                    getRouter().onStartRequested();
                    return true;
                })
        );
    }

    /**
     * An existing future order shows the yellow dot and always hides the time picker; otherwise
     * the picker follows canOrderFutureOrder.
     */
    private void handleYellowDot() {
        if (orderInteractor.futureOrderExists()) {
            ui().setYellowDotVisibility(View.VISIBLE);
            ui().setSelectTimeVisibility(View.GONE);
        } else {
            ui().setYellowDotVisibility(View.GONE);
            if (userInteractor.canOrderFutureOrder()) {
                ui().setSelectTimeVisibility(View.VISIBLE);
            } else {
                ui().setSelectTimeVisibility(View.GONE);
            }
        }
    }

    /**
     * Only both flags true hide the dot; true and false in either order, or both false, show it.
     */
    public void setShowRedDot(boolean showAddCardHint, boolean showCardExpired) {
        if (showAddCardHint && showCardExpired) {
            ui().setRedDotVisibility(View.GONE);
        } else {
            ui().setRedDotVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRevgeocoding();
        compositeDisposable.dispose();
    }

    private void cancelRevgeocoding() {
        if (revgeocodeDisposeable != null) {
            revgeocodeDisposeable.dispose();
        }
    }

    /**
     * Synchronized on the presenter. Null input or a map that is not ready leaves the cache
     * untouched. Distances are truncated before comparison, so with a 1000 m radius, 1000.9
     * becomes 1000 and is shown while 1001.2 is dropped. Each kept taxi gets its promo marker URL
     * by driver id.
     */
    private synchronized void updateTaxiMarkers(Taxi[] newTaxiList) {
        if (newTaxiList != null && mapReady) {
            currentTaxies = newTaxiList;
            List<TaxiData> taxiDataList = Stream.of(newTaxiList)
                    .filter(taxi -> taxi.getDistance().intValue() <= taxiInteractor.getTaxiVisibilityRadiusInMeters())
                    .map(t -> new TaxiData(t, promoIconInteractor.getMarkerUrl(t.getDriverId())))
                    .toList();
            ui().updateTaxiMarkers(taxiDataList, taxiInteractor.getTaxiVisibilityRadiusInMeters());
        }
    }

    /**
     * The picker is bounded by the user's minimum minutes and maximum hours; OK opens destination
     * selection with the chosen date and the current start point.
     */
    public void onTimeClicked() {
        AnalyticsUtils.setFo(firebaseAnalyticsInteractor, userInteractor);
        ui().showBottomSheetDialog(userInteractor.getFoMinMinutes(), userInteractor.getFoMaxHours(), new PickTimeBottomSheetDialog.PickTimeListener() {
            @Override
            public void onOkClicked(Calendar date) {
                AnalyticsUtils.setFoConfirm(firebaseAnalyticsInteractor);
                SelectAddressData data = new SelectAddressData.Builder()
                        .startLocation(mUserLocation)
                        .calendar(date)
                        .sourceAddress(false)
                        .build();
                getRouter().onSelectDestAddressRequested(data);
            }

            @Override
            public void onCancelClicked() {
                AnalyticsUtils.setFoCancel(firebaseAnalyticsInteractor);
            }
        });
    }

    @Override
    protected void afterUserSwitched() {
        super.afterUserSwitched();
        ui().setBannerVisibility(View.GONE);
        handleBanners();
        checkIfVip();
        checkAnimatedAdvert();
    }

    /**
     * Only private and business users have saved addresses; the loaded pack is shown through
     * getLoadedAddresses.
     */
    public void refreshAddresses() {
        if (userInteractor.isPrivateUser() || userInteractor.isBusinessUser()) {
            executor.execute(
                    RxCall.create(addressInteractor.getAll())
                            .successConsumer(this::getLoadedAddresses));
        }
    }

    /**
     * Items fills the address list and TwoButtons fills the home and work buttons; any other
     * result leaves the UI unchanged.
     */
    private void getLoadedAddresses(MyLocationPack myLocationPack) {
        Addresses addresses = AddressHelperKt.prepareAddressList(myLocationPack);
        if (addresses instanceof Addresses.Items) {
            ui().setAddresses(((Addresses.Items) addresses).getData());
        } else if (addresses instanceof Addresses.TwoButtons) {
            ui().setHomeAndWorkAddress(
                    ((Addresses.TwoButtons) addresses).getHome(),
                    ((Addresses.TwoButtons) addresses).getWork()
            );
        }
    }

    /**
     * A saved location plans a ride to it with no time, going through onNextClicked's soon-order
     * check; an empty slot opens address creation for its type.
     */
    public void onAddressClicked(IconHolder iconHolder) {
        if (iconHolder.getMyLocation() != null) {
            AnalyticsUtils.setClickAddress(firebaseAnalyticsInteractor, userInteractor, iconHolder.getType());
            onNextClicked(null, iconHolder.getMyLocation().toUserLocation());
        } else {
            AnalyticsUtils.setClickAddAddress(firebaseAnalyticsInteractor, userInteractor, iconHolder.getType());
            getRouter().onAddEditAddressRequested(null, iconHolder.getType(), true);
        }
    }

    /**
     * Same as the icon-holder variant, but uses the item's own type for analytics and the step-one
     * add-address route when the item is null.
     */
    public void onAddressClicked(MyLocation item, AddressType type) {
        if (item != null) {
            AnalyticsUtils.setClickAddress(firebaseAnalyticsInteractor, userInteractor, item.getType());
            onNextClicked(null, item.toUserLocation());
        } else {
            AnalyticsUtils.setClickAddAddress(firebaseAnalyticsInteractor, userInteractor, type);
            getRouter().onAddEditAddressStep1Requested(null, type);
        }
    }

    /**
     * Stores the reported size and starts the first play, which is not counted in tries.
     */
    public void onAnimatedObjectLoaded(int width, int height, int startX, int startY) {
        maxHeight = height;
        maxWidth = width;
        animate(startX, startY);
    }

    /**
     * With a max of 3, the first and second ends replay (tries 1 and 2) and the third end stops,
     * giving three plays. With no max, the animation replays on every end.
     */
    public void onAnimationEnd(float startX, float startY) {
        if (animatedAdvert != null && animatedAdvert.getMax() != null) {
            tries++;
            if (tries < animatedAdvert.getMax()) {
                animate(startX, startY);
            } else {
                ui().stopAnimation();
            }
        } else {
            animate(startX, startY);
        }
    }

    /**
     * Eligibility is checked again before each play, so switching to a user type outside
     * availability stops the animation at the next end.
     */
    private void animate(float startX, float startY) {
        UserManager.UserType currentUserType = userInteractor.getCurrentUserType();
        if (animatedAdvert.getAvailability().contains(currentUserType)) {
            ui().animate(startX, startY, maxWidth, maxHeight);
        } else {
            ui().stopAnimation();
        }
    }


    private void setCurrentLocation(UserLocation location) {
        this.mUserLocation = location;
    }

    /**
     * Affects only fullscreen banners built after this call.
     */
    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }
}
