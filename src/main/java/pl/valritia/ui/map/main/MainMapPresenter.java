/*
 * Drives the main map screen: it follows the user's location, draws nearby taxis with a
 * pickup-time estimate on the pin, shows banners and saved addresses, and routes taps into the
 * ordering, address and menu flows. onCreate sets up the menu and banner listeners, onResume opens
 * the location, GPS and taxi streams, onPause disposes them, and onDestroy disposes everything
 * else held in compositeDisposable. Each accepted location goes through confWithUserLocation,
 * which updates mUserLocation, looks up the zone and checks service availability, which in turn
 * loads banners for the city. Taxi lists go through updateTaxiMarkers and getDistancesFromNavi
 * into setNearestMin, which writes the time on the pin. onMapData must run first, because mapReady
 * gates both the location and the taxi handling.
 */
package pl.valritia.ui.map.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.AnalyticsEvents;
import pl.valritia.data.BannerConfig;
import pl.valritia.data.BannerType;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.IconHolder;
import pl.valritia.data.MapData;
import pl.valritia.data.MyLocation;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.AlertDialog;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.dialogs.FullScreenDialogData;
import pl.valritia.dialogs.PickTimeBottomSheetDialog;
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
import pl.valritia.map.MapListener;
import pl.valritia.map.PinBackgroundFactory;
import pl.valritia.ui.base.menu.BaseMenuPresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.FutureOrderUtils;
import pl.valritia.utils.LocationUtils;
import pl.valritia.utils.MapUtils;
import pl.valritia.utils.OrderUtils;
import pl.valritia.utils.TextUtils;
import pl.valritia.utils.ToastUtils;
import pl.valritia.views.Banner;

import timber.log.Timber;

public class MainMapPresenter extends BaseMenuPresenter<MainMapUi> {

    /**
     * Point currently being reverse-geocoded. revgeocode sets it and clears it once a result
     * arrives, so onNextClicked passes a still-unresolved point on to the ride plan as
     * startPointToGeocode.
     */
    private GeoPoint currentGeocode;
    private UserLocation mUserLocation;

    /**
     * These three subscriptions live only between onResume and onPause and are disposed there,
     * apart from the long-lived work kept in compositeDisposable.
     */
    private Disposable currentUserLocationDisposable;
    private Disposable gpsDisposable;
    private String currentCity;
    /**
     * Becomes true after the first centering on a non-zero location. From then on,
     * confWithUserLocation recenters only for GPS-based locations.
     */
    private boolean mFirstsetUserPosition = false;

    /**
     * Holds banner, zone, address, navigation, VIP and logout work. It is disposed only in
     * onDestroy, so this work survives pause and resume.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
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
     * Set by checkZones and cleared when the zone lookup completes empty. When non-null it
     * overrides the pickup minutes and taxi count in setNearestMin.
     */
    private Zone currentZone;
    private Disposable revgeocodeDisposeable;
    /**
     * Whether the previous navigation drive-time request succeeded. It decides whether an error
     * falls back to the taxis' own drive times or keeps the pin value already shown.
     */
    private boolean lastNaviRequestSuccess = false;
    private Disposable availableTaxiesDisposable;
    private String currentLanguage;
    /**
     * True while the position comes from a map drag or from a start location in MapData. Live
     * user-location updates then stop moving the pin, and camera moves trigger reverse geocoding.
     * onGpsClicked switches back.
     */
    private boolean customPosition;
    /**
     * Set only by onMapData. Until then, user-location updates and taxi lists are ignored.
     */
    private boolean mapReady;
    /**
     * Last non-null taxi array, replayed on zoom changes and on user-type changes so the markers
     * can be redrawn without waiting for a new emission.
     */
    private Taxi[] currentTaxies;

    /**
     * Shared by the inline banner view (registered in initBannersListeners) and the full-screen
     * banner dialog built in setBanner, so both log the same analytics events and take the same
     * routes.
     */
    private Banner.BannerListener bannerListener = new Banner.BannerListener() {
        @Override
        public void onClosed(String bannerId, AnalyticsEvents events) {
            // A close event is logged only when the banner config provides a non-empty one.
            if(events != null && TextUtils.isNotEmpty(events.getCloseEvent())){
                firebaseAnalyticsInteractor.addEvent(events.getCloseEvent());
            }
            // Closing asks for the next banner: an emitted banner replaces the closed one, and
            // completion without an item hides the banner area.
            compositeDisposable.add(bannerInteractor
                    .closeAndGetNext(ui().getPaymentContext(), bannerId, currentCity)
                    .subscribeOn(schedulerInteractor.io())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(c -> setBanner(c), Timber::e, () ->
                            ui().setBannerVisibility(View.GONE)));
        }

        @Override
        public void onButtonClicked(String url, AnalyticsEvents events) {
            if (url != null) {
                if(events != null && TextUtils.isNotEmpty(events.getClickEvent())){
                    firebaseAnalyticsInteractor.addEvent(events.getClickEvent());
                }
                // The button url is either an in-app keyword or a web address. The three keywords
                // route inside the app. Any other value opens only if URLUtil accepts it as a
                // network url, and only after the user confirms; other strings do nothing beyond
                // the click event already logged.
                switch (url){
                    case "FOUNDATION":
                        AnalyticsUtils.setCharityEnter(firebaseAnalyticsInteractor);
                        getRouter().onCharityRequested();
                        break;
                    case "PAYMENTS":
                        getRouter().onPaymentManagementRequested();
                        break;
                    case "CONFIRMATION":
                        onAddressClicked();
                        break;
                    default:
                        if(URLUtil.isNetworkUrl(url)){
                            // OK and cancel each log their own configured event; only OK opens the
                            // url.
                            ui().showConfirmGoToUrlDialog(new AlertDialog.DialogListener() {
                                @Override
                                public void onOkCLicked() {
                                    if(events != null && TextUtils.isNotEmpty(events.getOkEvent())){
                                        firebaseAnalyticsInteractor.addEvent(events.getOkEvent());
                                    }
                                    getRouter().goToUrl(url);
                                }

                                @Override
                                public void onCancelCLicked() {
                                    if(events != null && TextUtils.isNotEmpty(events.getCancelEvent())){
                                        firebaseAnalyticsInteractor.addEvent(events.getCancelEvent());
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        }

        @Override
        public void onCollapse(String bannerId, boolean collapsed) {
            // Collapsed state is stored per banner id and read back through isCollapsed in
            // setBanner, so a banner that is shown again keeps its collapsed state.
            bannerInteractor.updateCollapsed(bannerId, collapsed);
        }
    };
    /**
     * Latch that lets showLowGPSModeIfNeeded start the location-settings check only once per
     * presenter, even if the check never reports back. The application-wide flag is set only by
     * the check's callback.
     */
    private boolean checkingMode = false;

    public MainMapPresenter(MainMapUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.locationInteractor = appComponent.locationInteractor();
        this.firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        this.orderInteractor = appComponent.order();
        this.taxiInteractor = appComponent.taxiInteractor();
        this.promoIconInteractor = appComponent.promoIconInteractor();
        this.navigationInteractor = appComponent.navigationInteractor();
        this.zonesInteractor = appComponent.zones();
        this.userInteractor = appComponent.userInteractor();
        this.addressInteractor = appComponent.passengerAddress();
        this.bannerInteractor = appComponent.bannerInteractor();
    }

    /**
     * Uses the same guard as onAddressClicked and onNextClicked: if a stored future order starts
     * within the minimum lead minutes, that dialog is shown instead of starting a new ride flow
     * from the deeplink.
     */
    public void handleDeeplink(DeeplinkData data){
        FutureOrderBaseData fo = orderInteractor.getCurrentFutureOrder();
        if(FutureOrderUtils.futureOrderWillStartSoon(orderInteractor.getFoMinMinutes(), fo)){
            ui().showFutureOrderWillStartSoonDialog(fo);
        }else{
            getRouter().onSelectDestAddressRequested(
                    new SelectAddressData.Builder()
                            .deeplinkData(data)
                            .build());
        }
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initBannersListeners();
        // Guest users are sent to the start screen, but the unavailable-area listener below is
        // still registered. Voucher users get an exit icon, and a menu tap logs them out (see
        // onMeuCLicked). Other users get the hamburger icon and the VIP check.
        if(UserManager.UserType.GUEST.equals(ValritiaApplication.getUserManager().getUserType())){
            getRouter().onStartRequested();
        }else{
            if (userInteractor.isVoucher()) {
                ui().setMenuIcon(R.drawable.baseline_exit_to_app_black_36);
                ui().setMenuSize(R.dimen.default_icon_size_with_padding);
            } else {
                ui().setMenuIcon(R.drawable.menu_hamburger);
                ui().setMenuSize(R.dimen.menu_size);
                checkIfVip();
            }
        }
        // Tapping the "service unavailable" view opens address selection with focus on the start
        // field, so the user can pick a served pickup point.
        ui().setUnavailableClickListener(view -> {
            AnalyticsUtils.setChangeAddress(firebaseAnalyticsInteractor);
            SelectAddressData data = new SelectAddressData.Builder()
                    .focusOn(SelectAddressData.FocusType.START)
                    .build();
            getRouter().onSelectDestAddressRequested(data);
        });
    }

    /**
     * Shows the VIP dialog when the user manager asks for it, and saves that it was shown for the
     * current user. Errors from the save are only logged.
     */
    private void checkIfVip(){
        if(ValritiaApplication.getUserManager().shouldShowVip()){
            AnalyticsUtils.setVip(firebaseAnalyticsInteractor);
            ui().showVip(new FullScreenDialogData.Builder()
                    .titleRes(R.string.dialog_vip_hello)
                    .descRes(R.string.dialog_vip_desc)
                    .iconRes(R.drawable.ic_vip)
                    .buttonLabelRes(R.string.dialog_vip_button)
                    .build());
            compositeDisposable.add(userInteractor.saveCurrentUserVipShowed()
                            .subscribe(()->{}, Timber::e));
        }
    }

    private void initBannersListeners() {
        ui().setBannerListener(bannerListener);
    }

    /**
     * Loads the banner for currentCity. An emitted banner goes to setBanner, and completion
     * without one hides the banner area.
     */
    private void handleBanners() {
        compositeDisposable.add(bannerInteractor.getBannerToShow(ui().getPaymentContext(), currentCity)
        .observeOn(schedulerInteractor.ui())
        .subscribe(this::setBanner, Timber::e, () -> ui().setBannerVisibility(View.GONE)));
    }

    /**
     * A FULLSCREEN banner hides the inline strip and opens a dialog. The dialog's close button
     * reports the banner's close event. Its main button calls onClosed with null events, so no
     * close event is logged, then routes the button url with the button's own events. Either way,
     * closing also loads the next banner.
     */
    private void setBanner(BannerConfig banner){
        if(banner != null) {
            if(BannerType.FULLSCREEN.equals(banner.getType())){
                ui().setBannerVisibility(View.GONE);
                ui().showFullScreenBanner(new FullScreenDialogData.Builder(banner, currentLanguage)
                .listener(new FullScreenDialogData.FullScreenDialogListener() {
                    @Override
                    public void onCloseCLicked() {
                        bannerListener.onClosed(banner.getId(), banner.getEvents());
                    }

                    @Override
                    public void onButtonClicked() {
                        bannerListener.onClosed(banner.getId(), null);
                        if(banner.getButton() != null) {
                            bannerListener.onButtonClicked(banner.getButton().getUrl(currentLanguage),
                                    banner.getButton().getEvents());
                        }
                    }
                }).build());
            }else {
                // Inline banners restore their saved collapsed state before they become visible.
                ui().setBannerConfig(banner, bannerInteractor.isCollapsed(banner.getId()));
                ui().setBannerVisibility(View.VISIBLE);
            }
        }else {
            ui().setBannerVisibility(View.GONE);
        }
    }

    /**
     * Opens destination selection with the current location as start, unless a future order is
     * about to begin.
     */
    public void onAddressClicked() {
        FutureOrderBaseData fo = orderInteractor.getCurrentFutureOrder();
        if(FutureOrderUtils.futureOrderWillStartSoon(orderInteractor.getFoMinMinutes(), fo)){
            ui().showFutureOrderWillStartSoonDialog(fo);
        }else{
            AnalyticsUtils.setEditAddress(firebaseAnalyticsInteractor);
            AnalyticsUtils.setWhere(firebaseAnalyticsInteractor);
            SelectAddressData data = new SelectAddressData.Builder()
                    .startLocation(mUserLocation)
                    .sourceAddress(false)
                    .build();
            getRouter().onSelectDestAddressRequested(data);
        }
    }

    /**
     * A null result, such as a cancelled selection, leaves the screen unchanged. Otherwise the
     * chosen time and destination continue to the tariff step.
     */
    public void onTargetAddressSelected(SelectAddressData data){
        if(data != null){
            onNextClicked(data.getCalendar(), data.getEndLocation());
        }
    }

    /**
     * Refreshes addresses and the future-order dot, starts location updates, then opens three
     * streams. User-location emissions are ignored until mapReady. While customPosition is true,
     * an emission refreshes only service availability and leaves the pin and the current address
     * alone.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshAddresses();
        locationInteractor.startLocation();
        handleYellowDot();
        currentUserLocationDisposable = locationInteractor
                .subscribeToUserLocation()
                .observeOn(schedulerInteractor.ui())
                .subscribe(userLocation -> {
                    if (mapReady && userLocation != null) {
                        if(!customPosition) {
                            showLowGPSModeIfNeeded();
                            confWithUserLocation(userLocation);
                            ui().updateUserLocation(userLocation);
                        }
                        handleServiceAvailability(userLocation);
                    }
                }, Timber::e);

        // The blue GPS marker follows raw GPS fixes even in custom-position mode. There is no
        // observeOn here, so it runs on whatever thread the stream emits on.
        gpsDisposable = locationInteractor
                .subscribeToGpsLocation()
                .subscribe(gpsLocation ->{
                    if(gpsLocation != null) {
                        ui().updateBlueMarker(gpsLocation.getLatitude(), gpsLocation.getLongitude());
                    }
                }, Timber::e);

        // Each emission replaces the taxi markers through updateTaxiMarkers, which also ignores
        // data until mapReady.
        availableTaxiesDisposable = taxiInteractor
                .subscribeForAvailableTaxies(null)
                .observeOn(schedulerInteractor.ui())
                .subscribe(data -> {
                    updateTaxiMarkers(data.getTaxiList());
                }, Timber::e);
    }

    @Override
    protected void stopCardStatusWatching() {
        super.stopCardStatusWatching();
        ui().setRedDotVisibility(View.GONE);
    }

    @Override
    protected void setShowAddCardHint(boolean isActive, boolean isDefaultCardAdded) {
        super.setShowAddCardHint(isActive, isDefaultCardAdded);
        setShowRedDot(isActive, isDefaultCardAdded);
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationInteractor.stopLocation();
        if(currentUserLocationDisposable != null){
            currentUserLocationDisposable.dispose();
        }
        if(gpsDisposable != null){
            gpsDisposable.dispose();
        }
        if(availableTaxiesDisposable != null){
            availableTaxiesDisposable.dispose();
        }
    }

    @Override
    protected void futureOrderChanged(boolean deleted) {
        super.futureOrderChanged(deleted);
        handleYellowDot();
        startFutureOrdersIfNeeded();
    }

    /**
     * Proceeds only when the stored future order has both an order id and a future-order id. It
     * fetches the details, sets the active order from their location, then removes the stored
     * future order and opens the during-order screen. Errors are only logged.
     */
    private void startFutureOrdersIfNeeded(){
        FutureOrderBaseData fo = orderInteractor.getCurrentFutureOrder();
        if (fo != null && fo.getOrderId() != null && fo.getFutureOrderId() != null) {
            Timber.d("Launching future order");
            compositeDisposable.add(orderInteractor.getFutureOrdersDetails(fo.getFutureOrderId())
                    .subscribe(data -> {
                        OrderUtils.setActiveOrder(data.getUserLocation(), -1L, null, null);
                        trackFo();
                    }, e -> Timber.e("addFutureOrderLocation error: %s", e.getMessage())));
        }
    }

    private void trackFo() {
        orderInteractor.removeFutureOrder();
        getRouter().onDuringOrderRequested(null);
    }


    /**
     * Only one scheme and path pair is recognised, compared case-insensitively, and it opens
     * payment management. Any other intent data is ignored.
     */
    public void onNewIntent(Intent intent) {
        if(intent != null && intent.getData() != null){
            Uri uri = intent.getData();
            String scheme = uri.getScheme();
            String path = uri.getPath();
            if ("mixpanelitaxi".equalsIgnoreCase(scheme) && "/menu/payments/".equalsIgnoreCase(path)) {
                getRouter().onPaymentManagementRequested();
            }
        }
    }
    /**
     * mapReady is set before the null check, so even a null MapData enables location and taxi
     * handling. At most one dialog is shown, in this priority: rate-us, comment thanks, ordering
     * failed. A start location switches to custom-position mode and is applied immediately.
     */
    public void onMapData(MapData mapData) {
        mapReady = true;
        if (mapData != null) {
            if (mapData.isShowRateUs()) {
                showRateUs();
            } else if (mapData.isShowCommentThanks()) {
                showThankYouForComment();
            }else if(mapData.isShowOrderingFailed() && mapData.getOrderDto() != null){
                showOrderingFailed(mapData.getOrderDto());
            }
            if(mapData.getStartLocation() != null){
                customPosition = true;
                locationInteractor.setCustomLocation(mapData.getStartLocation());
                confWithUserLocation(mapData.getStartLocation());
            }
        }
    }

    /**
     * OK retries ordering with the same order details; cancel only dismisses the alert.
     */
    private void showOrderingFailed(OrderDetailsDTO orderDetails) {
        ui().showOrderingFailed(new FullScreenAlert.DialogListener() {
            @Override
            public void onOkCLicked() {
                getRouter().onOrderingRequested(orderDetails);
            }

            @Override
            public void onCancelCLicked() {

            }
        });
    }

    /**
     * Passes two actions to the UI for it to run. Accepting marks the app as rated, logs a
     * positive rating and opens the store. Declining only logs a negative rating.
     */
    private void showRateUs() {
        ui().showRateUs(Completable.fromAction(() -> {
            userInteractor.setRated();
            AnalyticsUtils.setRateInShop(firebaseAnalyticsInteractor,
                    ValritiaApplication.getUserManager().getUserType(), true);
            AnalyticsUtils.setRateOusEvent(firebaseAnalyticsInteractor);
            getRouter().launchMarket();
        }), Completable.fromAction(() -> {
            AnalyticsUtils.setRateInShop(firebaseAnalyticsInteractor,
                    ValritiaApplication.getUserManager().getUserType(), false);
        }));
    }

    private void showThankYouForComment() {
        ui().showThankYouForComment(() ->
                AnalyticsUtils.setAfterRating(firebaseAnalyticsInteractor,
                        ValritiaApplication.getUserManager().getUserType()));
    }

    /**
     * The application-wide flag is set only when the settings check calls back, and
     * onExitConfirmed resets it.
     */
    protected void showLowGPSModeIfNeeded(){
        if(!ValritiaApplication.isLowModeShowed() && !checkingMode) {
            checkingMode = true;
            showLowGPSMode();
        }
    }

    protected void showLowGPSMode() {
        locationInteractor.checkLocationSettings(ui().getPaymentContext(), () ->{
            ValritiaApplication.setLowModeShowed(true);
        });
    }

    /**
     * Logs the tap, then builds the ride plan from mUserLocation, the target, any pending geocode
     * point and the optional time (null means an immediate ride). The soon-future-order dialog
     * blocks this step.
     */
    public void onNextClicked(Calendar futureOrder, UserLocation target) {
        AnalyticsUtils.setMapNextButton(firebaseAnalyticsInteractor, userInteractor, target);
        FutureOrderBaseData fo = orderInteractor.getCurrentFutureOrder();
        if(FutureOrderUtils.futureOrderWillStartSoon(orderInteractor.getFoMinMinutes(), fo)){
            ui().showFutureOrderWillStartSoonDialog(fo);
        }else {
            PlanRideData data = new PlanRideData.Builder()
                    .startLocation(mUserLocation)
                    .endLocation(target)
                    .startPointToGeocode(currentGeocode)
                    .calendar(futureOrder)
                    .build();
            getRouter().onSelectTariffsSelected(data);
        }
    }

    /**
     * Voucher users have no side menu: the menu button logs them out, and both success and error
     * lead to the start screen.
     */
    public void onMeuCLicked() {
        if (!userInteractor.isVoucher()) {
            ui().showLeftMenu();
        }else{
            AnalyticsUtils.setVoucherExit(firebaseAnalyticsInteractor);
            compositeDisposable.add(loginInteractor.logout(ui().getPaymentContext())
                    .subscribe(()->getRouter().onStartRequested(), (e)-> getRouter().onStartRequested()));
        }
    }

    /**
     * Leaves custom-position mode, switches back to system location and hides the GPS button. The
     * UI permission check then leads to gpsPermissionGranted.
     */
    public void onGpsClicked() {
        customPosition = false;
        locationInteractor.setSystemLocation();
        ui().checkGpsPermission();
        ui().setGpsVisibility(View.GONE);
    }

    /**
     * Centers on the last known location if there is one. Without one, it calls showLowGPSMode
     * directly, bypassing the once-only latch in showLowGPSModeIfNeeded.
     */
    public void gpsPermissionGranted() {
        locationInteractor.setSystemLocation();
        UserLocation currentLocation = locationInteractor.getLastKnowLocation();
        if (currentLocation != null) {
            setCurrentLocation(currentLocation);
            handleServiceAvailability(currentLocation);
            ui().centerOnUserLocation(currentLocation);
        }else{
            showLowGPSMode();
        }
    }

    /**
     * The time on the pin is cleared only when the location actually changes by Objects.equals, so
     * setting null twice keeps it. A null location also clears the address text.
     */
    private void setCurrentLocation(UserLocation location) {
        if(!Objects.equals(mUserLocation, location)){
            ui().setTimeOnPin(null, 0);
        }
        mUserLocation = location;
        ui().setCurrentAddress(location != null ? location.getFormattedAddress() : null);
    }

    /**
     * Registers the map listener. Zoom changes redraw the last taxis. Camera moves are geocoded
     * only in custom mode. A drag start enters custom mode and clears the current and custom
     * locations. If no location exists yet, it tries the last known one, otherwise centers on the
     * bounds from LocationUtils.
     */
    public void onPinReady() {
        ui().setMapListener(new MapListener() {
            @Override
            public void onNewZoom(double zoom) {
                updateTaxiMarkers(currentTaxies);
            }

            @Override
            public void onNewPosition(GeoPoint point) {
                if(customPosition){
                    revgeocode(point);
                }
            }

            @Override
            public void onMapDraggedStarted() {
                customPosition = true;
                setCurrentLocation(null);
                locationInteractor.setCustomLocation(null);
                ui().setGpsVisibility(View.VISIBLE);
            }

            @Override
            public void mapDragged(boolean dragged) {

            }
        });
        if (mUserLocation == null) {
            mUserLocation = locationInteractor.getLastKnowLocation();
            if (mUserLocation != null) {
                confWithUserLocation(mUserLocation);
            } else {
                ui().centerOnBounds(LocationUtils.getBoundsforPlCountry());
            }
        }
    }

    /**
     * Disposes any running lookup so only the latest point's result is applied. The resulting
     * UserLocation uses the dragged point's own coordinates with the geocoder's address data. A
     * null result is ignored and leaves currentGeocode set.
     */
    public void revgeocode(GeoPoint point){
        if(point != null){
            cancelRevgeocoding();
            currentGeocode = point;
            revgeocodeDisposeable = navigationInteractor.revgeocodePoint(point)
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(userLocationInfo ->{
                        if(userLocationInfo != null) {
                            UserLocation userLocation = new UserLocation.Builder(userLocationInfo, point.getLat(), point.getLon())
                                    .build();
                            currentGeocode = null;
                            locationInteractor.setCustomLocation(userLocation);
                            setCurrentLocation(userLocation);
                            checkZones();
                            handleServiceAvailability(userLocationInfo);
                        }
                    }, Timber::e);
        }
    }

    /**
     * An unknown address hides banners and the address bar and shows the unavailable view. A known
     * address records its city and reloads the banner, so each known-address update issues a
     * banner request.
     */
    private void handleServiceAvailability(UserLocation userLocationInfo){
        if(userLocationInfo.isUnknownAddress()){
            ui().setUnavailableVisibility(View.VISIBLE);
            ui().setBannerContainerVisibility(View.GONE);
            ui().setAddressVisibility(View.GONE);
        }else{
            ui().setUnavailableVisibility(View.GONE);
            ui().setBannerContainerVisibility(View.VISIBLE);
            ui().setAddressVisibility(View.VISIBLE);
            currentCity = userLocationInfo.getCity();
            handleBanners();
        }
    }

    /**
     * Centering rule: the first update, e.g. (52.2, 21.0) from a non-GPS source, centers the map
     * and sets mFirstsetUserPosition. A later non-GPS update does not recenter, but any GPS update
     * does. A latitude or longitude of exactly 0 never centers.
     */
    private void confWithUserLocation(UserLocation userLocation) {
        if(userLocation != null) {
            setCurrentLocation(userLocation);
            checkZones();
            boolean gpsLocation = locationInteractor.isGPSLocation();
            if ((!mFirstsetUserPosition || gpsLocation)
                    && userLocation.getLatitude() != 0 && userLocation.getLongitude() != 0) {
                mFirstsetUserPosition = true;
                ui().setPinVisibility(View.VISIBLE);
                centerOnUserLocation(mUserLocation);
            }
            ui().invalidateMap();
            handleServiceAvailability(userLocation);
        }
    }

    /**
     * Looks up the zone for mUserLocation, which may be null before any location is known. Errors
     * are swallowed. Completion without a zone clears currentZone, which changes pickup times in
     * setNearestMin.
     */
    private void checkZones() {
        compositeDisposable.add(zonesInteractor.getCurrentZone(getCurrentUserLocation())
                .subscribeOn(schedulerInteractor.io())
                .observeOn(schedulerInteractor.ui())
                .subscribe(zone ->{
                    currentZone = zone;
                    ui().invalidateMap();
                    ui().showWelcomeInZoneIfNeeded(currentZone);
                }, e ->{}, ()->{
                    currentZone = null;
                }));
    }

    private GeoPoint getCurrentUserLocation() {
        if(mUserLocation != null){
            return new GeoPoint(mUserLocation.getLatitude(), mUserLocation.getLongitude());
        }
        return null;
    }

    /**
     * With no location, a disabled location service shows the GPS-disabled dialog, and otherwise
     * the once-only settings check runs.
     */
    private void centerOnUserLocation(UserLocation userLocation) {
        if(userLocation != null) {
            showLowGPSModeIfNeeded();
            ui().centerOnUserLocation(userLocation);
            if(!customPosition) {
                ui().setGpsVisibility(View.GONE);
            }
            handleServiceAvailability(userLocation);
        }else{
            if (!locationInteractor.isLocationEnabled()) {
                ui().showGpsDisabledDialog();
            } else {
                showLowGPSModeIfNeeded();
            }
        }
    }

    /**
     * Resets to system location, stops zone updates and clears the low-mode flag so the settings
     * check can show again, then closes the screen.
     */
    public void onExitConfirmed() {
        locationInteractor.setSystemLocation();
        zonesInteractor.stopZoneUpdating();
        ValritiaApplication.setLowModeShowed(false);
        getRouter().close();
    }

    /**
     * Back asks voucher users to confirm closing the voucher session, and other users to confirm
     * logout.
     */
    public void onBackPressed() {
        if(userInteractor.isVoucher()){
            ui().closeVoucherConfirmDialog();
        }else{
            ui().showLogoutConfirmDialog();
        }
    }

    public void onVoucherCloseConfirmed() {
        compositeDisposable.add(loginInteractor.logout(ui().getPaymentContext())
                .subscribe(()->getRouter().onStartRequested(), (e)-> getRouter().onStartRequested()));
    }

    /**
     * The yellow dot marks that a future order is stored.
     */
    private void handleYellowDot() {
        if(orderInteractor.futureOrderExists()){
            ui().setYellowDotVisibility(View.VISIBLE);
        }else{
            ui().setYellowDotVisibility(View.GONE);
        }
    }

    /**
     * Example: a card added (true) but no default card set (false) shows the red dot. Only true
     * and true hide it.
     */
    public void setShowRedDot(boolean isAdded, boolean isDefaultCardSetPassenger){
        if(!isAdded || !isDefaultCardSetPassenger){
            ui().setRedDotVisibility(View.VISIBLE);
        }else{
            ui().setRedDotVisibility(View.GONE);
        }
    }

    /**
     * Disposes the reverse-geocoding stream and all composite work. The per-resume streams are
     * already disposed by onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRevgeocoding();
        compositeDisposable.dispose();
    }

    private void cancelRevgeocoding() {
        if(revgeocodeDisposeable != null){
            revgeocodeDisposeable.dispose();
        }
    }

    /**
     * Stores the array before filtering, so replays on zoom and user change see every taxi.
     * Pickup-time work starts asynchronously, while markers are drawn at once.
     */
    private synchronized void updateTaxiMarkers(Taxi[] taxisUnfiltered) {
        if(taxisUnfiltered!= null && mapReady) {
            currentTaxies = taxisUnfiltered;
            getDistancesFromNavi(taxisUnfiltered);

            // The distance is truncated before comparison. With a 2000 m radius, 2000.9 becomes
            // 2000 and is kept, while 2001.2 becomes 2001 and is dropped.
            List<Taxi> availableTaxis = Stream.of(taxisUnfiltered)
                    .filter(taxi -> taxi.getDistance().intValue() <= taxiInteractor.getTaxiVisibilityRadiusInMeters())
                    .toList();
            ui().updateTaxiMarkers(availableTaxis,
                    taxiInteractor.getTaxiVisibilityRadiusInMeters());
        }
    }

    /**
     * Three paths. Outside a non-blocking zone, with a known location and at least one taxi, drive
     * times are requested from navigation. Inside a non-blocking zone, the zone's minutes are
     * used. Otherwise the pin gets no time.
     */
    private void getDistancesFromNavi(final Taxi[] taxisUnfiltered){
        if(!isInNonBlockingZone() && mUserLocation != null && taxisUnfiltered != null && taxisUnfiltered.length > 0) {
            compositeDisposable.add(navigationInteractor.getNearestTaxiesData(mUserLocation, taxisUnfiltered)
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(driveTimes -> {
                        lastNaviRequestSuccess = true;
                        setNearestMin(driveTimes.getMinTime(), taxisUnfiltered);
                    }, e -> {
                        Timber.e(e);
                        // Example: drive times [7, null, 4] give 4. If the previous request
                        // succeeded, one error leaves the shown time as it is.
                        if (!lastNaviRequestSuccess) {
                            // Fall back to the drive times reported with the taxis
                            setNearestMin(Stream.of(taxisUnfiltered)
                                    .filter(taxi -> taxi.getDriveTime() != null)
                                    .map(Taxi::getDriveTime)
                                    .min(Integer::compareTo)
                                    .orElse(null), taxisUnfiltered);
                        }
                        // Reset after every error, so a second error in a row always falls back.
                        lastNaviRequestSuccess = false;
                    }));
        } else{
            if(isInNonBlockingZone()){
                setNearestMin(currentZone.getMinutesToPickUp(), taxisUnfiltered);
            }else{
                setNearestMin(null, taxisUnfiltered);
            }
        }
    }

    /**
     * The nearest-taxi count zeroes the time when no taxi qualifies. A known zone then overrides
     * both values. Example: 3 taxis at 5 min without a zone gives (5, 3), but a zone with 4 pickup
     * minutes gives (4, 1) whatever the taxis say.
     */
    protected void setNearestMin(Integer minTime, Taxi[] taxisUnfiltered) {
        int taxies = MapUtils.countNNearestTaxies(taxisUnfiltered);
        if(taxies == 0){
            minTime = null;
        }
        if(currentZone != null){
            minTime = currentZone.getMinutesToPickUp();
            taxies = 1;
        }

        ui().setTimeOnPin(minTime, taxies);
        if(minTime != null) {
            // A time goes onto the start pin. With no time, the pin shows the sad emoji.
            ui().setTimeOnStartPin(minTime, PinBackgroundFactory.getUserPin(null));
        }else{
            ui().showSadEmojiOnUserPin( PinBackgroundFactory.getUserPin(null));
        }
    }

    /**
     * A zone counts as non-blocking only when it exists and does not block ordering. Outside a
     * zone this is false.
     */
    private boolean isInNonBlockingZone() {
        return currentZone != null && !currentZone.isBlockOrdering();
    }

    /**
     * Each marker gets the promo icon url for its driver plus a default icon.
     */
    public void onTaxiAddMarker(Taxi taxi) {
        ui().addTaxiMarker(taxi, promoIconInteractor.getMarkerUrl(taxi.getDriverId()),
                promoIconInteractor.getDefaultIcon(taxi));
    }

    /**
     * The picker is limited by the user's minimum minutes and maximum hours. On OK, destination
     * selection opens with the chosen time, which returns later through onTargetAddressSelected to
     * onNextClicked.
     */
    public void onTimeClicked() {
        AnalyticsUtils.setFo(firebaseAnalyticsInteractor, userInteractor);
        ui().showBottomSheetDialog(userInteractor.getFoMinMinutes(), userInteractor.getFoMaxHours(), new PickTimeBottomSheetDialog.PickTimeListener() {
            @Override
            public void onOkClicked(Calendar calendar) {
                AnalyticsUtils.setFoConfirm(firebaseAnalyticsInteractor);
                SelectAddressData data = new SelectAddressData.Builder()
                        .startLocation(mUserLocation)
                        .calendar(calendar)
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

    /**
     * After switching users, the old banner is hidden before the new user's banner and the VIP
     * check are loaded.
     */
    @Override
    protected void afterUserSwitched() {
        super.afterUserSwitched();
        ui().setBannerVisibility(View.GONE);
        handleBanners();
        checkIfVip();
    }

    /**
     * Shows the time picker only when future orders are allowed. Addresses are emptied and
     * reloaded only for business or private users. Taxi markers are cleared and redrawn from the
     * cached array.
     */
    @Override
    protected void onUserTypeChanged(UserManager.UserType type){
        super.onUserTypeChanged(type);

        if(orderInteractor.canOrderFutureOrder()) {
            ui().setSelectTimeVisibility(View.VISIBLE);
        }else{
            ui().setSelectTimeVisibility(View.GONE);
        }
        ui().setAddresses(new ArrayList<>());
        if(UserManager.UserType.BUSINESS.equals(type) || UserManager.UserType.PRIVATE.equals(type)) {
            refreshAddresses();
        }
        ui().cleanTaxiMarkers();
        updateTaxiMarkers(currentTaxies);
    }

    /**
     * Only private and business users have saved addresses. A load error is shown as a toast.
     */
    public void refreshAddresses() {
        if(userInteractor.isPrivateUser() || userInteractor.isBusinessUser()) {
            compositeDisposable.add(addressInteractor.getAll()
                    .subscribe(this::getLoadedAddresses, ToastUtils::showToastFromException));
        }
    }

    /**
     * For non-voucher users, home and work entries are always added, even when empty, so they act
     * as add buttons. Other saved places follow. The list is ordered by IconHolder's own
     * compareTo.
     */
    private void getLoadedAddresses(MyLocationPack data) {
        List<IconHolder> iconHoldersList = new ArrayList<>();
        if(!userInteractor.isVoucher()) {
            IconHolder homeIconHolder = new IconHolder.Builder()
                    .nameRes(R.string.search_address_home)
                    .image(R.drawable.ic_home)
                    .imageAdd(R.drawable.ic_add)
                    .type(AddressType.HOME)
                    .build();
            IconHolder workIconHolder = new IconHolder.Builder()
                    .nameRes(R.string.search_address_work)
                    .image(R.drawable.ic_work)
                    .imageAdd(R.drawable.ic_add)
                    .type(AddressType.WORK)
                    .build();
            if(data.getHome() != null){
                homeIconHolder.setMyLocation(data.getHome());
            }
            if(data.getWork() != null){
                workIconHolder.setMyLocation(data.getWork());
            }
            iconHoldersList.add(homeIconHolder);
            iconHoldersList.add(workIconHolder);
        }
        for (MyLocation myLocation: data.getOther()) {
            IconHolder iconHolder = new IconHolder.Builder()
                    .name(myLocation.getName())
                    .image(R.drawable.ic_pin_icon)
                    .imageAdd(R.drawable.ic_add)
                    .build();
            iconHolder.setMyLocation(myLocation);
            iconHoldersList.add(iconHolder);
        }
        Collections.sort(iconHoldersList);
        ui().setAddresses(iconHoldersList);
    }

    /**
     * A saved entry goes straight to the tariff step as the destination. An empty home or work
     * slot opens the add-address screen for that type.
     */
    public void onAddressClicked(IconHolder iconHolder) {
        if (iconHolder.getMyLocation() != null) {
            AnalyticsUtils.setClickAddress(firebaseAnalyticsInteractor, userInteractor, iconHolder.getType());
            onNextClicked(null, iconHolder.getMyLocation().toUserLocation());
        } else {
            AnalyticsUtils.setClickAddAddress(firebaseAnalyticsInteractor, userInteractor,iconHolder.getType());
            getRouter().onAddEditAddressRequested(null, iconHolder.getType(), true);
        }
    }

}
