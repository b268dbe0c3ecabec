/*
 * Shows the main ordering map screen and acts as the passive view for MainMapPresenter: user
 * clicks, lifecycle events, deeplinks and activity results are forwarded to the presenter, which
 * calls back the many UI methods here to move the camera, place pins, draw routes and show
 * dialogs. onCreate must finish map initialisation and measure the pin before the presenter
 * receives the map data and is told the pin is ready. Taxi markers live in a shared queue that
 * updateTaxiMarkers reconciles against each new taxi list, thinning out markers that would overlap
 * on screen. A repeating timer runs only between onResume and onPause to offer in-app
 * notifications.
 */
package pl.valritia.ui.map.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.adapters.HorizontalSpaceItemDecoration;
import pl.valritia.adapters.address.predefined.PredefinedAddressAdapter;
import pl.valritia.data.BannerConfig;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.data.IconHolder;
import pl.valritia.data.MapData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.AlertDialog;
import pl.valritia.dialogs.DialogView;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.dialogs.FullScreenDialog;
import pl.valritia.dialogs.FullScreenDialogData;
import pl.valritia.dialogs.FutureOrderEditInfoDialog;
import pl.valritia.dialogs.GpsDisabledDialog;
import pl.valritia.dialogs.OptionsDialog;
import pl.valritia.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.dialogs.PickTimeDialog;
import pl.valritia.domain.model.Zone;
import pl.valritia.domain.zone.ZoneDialogManager;
import pl.valritia.fragments.MapCreator;
import pl.valritia.map.IMarker;
import pl.valritia.map.Map;
import pl.valritia.map.MapListener;
import pl.valritia.map.MarkerConfig;
import pl.valritia.ui.base.menu.BaseMenuActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.DrawableUtils;
import pl.valritia.utils.PermissionUtils;
import pl.valritia.views.Banner;
import pl.valritia.views.InfoView;
import pl.valritia.views.PinUserView;

import timber.log.Timber;

public class MainMapActivity extends BaseMenuActivity<MainMapPresenter> implements MainMapUi {
    /**
     * Live taxi markers shown on the map. A concurrent queue lets the update and clean-up loops
     * remove markers while they iterate over the same queue without a
     * ConcurrentModificationException, since its iterators are weakly consistent.
     */
    private final Queue<IMarker> mTaxiMarkers = new ConcurrentLinkedQueue<>();
    @BindColor(R.color.black)
    int blackColor;
    @BindDimen(R.dimen.offset_medium_small)
    int dimRoute;
    @BindDimen(R.dimen.offset_small)
    int dimSmall;
    @BindView(R.id.activity_map_bottomCntainer)
    View addressContainer;
    @BindView(R.id.activity_map_banner_container)
    View bannerContainer;
    @BindView(R.id.activity_map_ivRedDot)
    View redDot;
    @BindView(R.id.activity_map_ivYellowDot)
    View yellowDot;
    @BindView(R.id.activity_map_ivGpsIcon)
    View gpsIcon;
    @BindView(R.id.activity_map_ivTime)
    View selectTime;
    @BindView(R.id.activity_map_pinUser)
    PinUserView pin;
    @BindView(R.id.activity_map_ivMenuBackground)
    ImageView menuIcon;
    @BindView(R.id.activity_map_serviceUnavailable)
    InfoView serviceUnavailable;
    @BindView(R.id.activity_map_tvDestinationAddress)
    TextView tvAddress;
    @BindView(R.id.activity_map_rvAddresses)
    RecyclerView rvAddresses;
    @BindView(R.id.activity_map_bottomSpace)
    Space bottomSpace;
    @BindView(R.id.activity_map_rootLayout)
    View rootLayout;
    @BindView(R.id.activity_map_banner)
    Banner banner;
    @BindView(R.id.activity_map_progress)
    View loader;
    @BindDimen(R.dimen.offset_xhuge)
    int mapMargin;
    @BindDimen(R.dimen.offset_medium_large)
    int offset;
    private Map map;
    /**
     * Height in pixels of the standard taxi vector icon, read in onCreate; updateTaxiMarkers uses
     * it as the scale for deciding when two taxi markers are too close on screen.
     */
    private int markerHeight;
    /**
     * Horizontal list of predefined addresses; a tapped entry is handed straight to the presenter,
     * so the adapter holds no selection state of its own.
     */
    private final PredefinedAddressAdapter addressAdapter = new PredefinedAddressAdapter(
            address -> presenter.onAddressClicked(address)
    );
    private ZoneDialogManager zoneDialogManager;
    private Timer mInAppPushNotificationTimer;
    private IMarker mTargetLocationMarker;
    private IMarker mUserLocationMarker;
    private AmMonitoring amMonitor;
    /**
     * Kept so repeated full-screen banners reuse one dialog instead of stacking new ones.
     */
    private FullScreenDialog fullScreenDialog;

    @OnClick(R.id.activity_map_ivMenuBackground)
    void onMenuClicked() {
        presenter.onMeuCLicked();
    }

    @OnClick(R.id.activity_map_ll_choice)
    void onAddressClicked() {
        presenter.onAddressClicked();
    }

    @OnClick(R.id.activity_map_ivGpsIcon)
    void onGpsClicked() {
        presenter.onGpsClicked();
    }

    @OnClick(R.id.activity_map_ivTime)
    void onTimeClicked() {
        presenter.onTimeClicked();
    }

    @Override
    protected MainMapPresenter providePresenter(Router router, AppComponent appComponent) {
        return new MainMapPresenter(this, router, appComponent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopInAppNotifications();
        NorroVioUtils.sendEventEnded(amMonitor, "map");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Launch data is optional; a deeplink is handled at once, while the whole MapData is
        // passed to the presenter only after the map and pin are ready below, and is passed even
        // when it is null.
        MapData mapData = (MapData) getIntent().getSerializableExtra("arg_map_data");
        if (mapData != null && mapData.getDeeplinkData() != null) {
            presenter.handleDeeplink(mapData.getDeeplinkData());
        }

        markerHeight = DrawableUtils.getBitmapHeightFromVector(R.drawable.ic_taxi_standard_business);
        // Uses the first locale of the current configuration, i.e. the user's top-preference
        // language.
        String currentLanguage = ConfigurationCompat.getLocales(getResources().getConfiguration())
                .get(0)
                .getLanguage();
        presenter.setCurrentLanguage(currentLanguage);

        zoneDialogManager = new ZoneDialogManager(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvAddresses.setLayoutManager(layoutManager);
        rvAddresses.setAdapter(addressAdapter);
        rvAddresses.addItemDecoration(new HorizontalSpaceItemDecoration(offset, offset, dimRoute));

        setFullScreen(rootLayout);

        amMonitor = NorroVioUtils.initAmMonitor(getBaseContext());
        // The registration token is resolved only when Play Services are available on the device.
        if (NorroVioUtils.checkPlayServices(this)) {
            amMonitor.resolveRegistrationToken();
        }

        map = MapCreator.createMap(this, R.id.orderedMap);
        // Everything in this callback waits for the map to be ready; the presenter is given its
        // data only at the end so that it never drives a map that cannot move yet.
        map.initMap(MainMapActivity.this, () -> {
            map.enableMapMovementDetector(true);
            // Posting defers the work until the pin has been laid out; before layout getBottom()
            // would give 0. Example: pin bottom 900 px and map height 1600 px give centre 800 and
            // an offset of 100, so the map centre moves 100 px down to the pin tip.
            pin.post(() -> {
                // shift the map center so it lines up with the bottom of the pin
                float pinY = pin.getBottom();
                float mapCenterY = map.getViewHeight() / 2f;
                float offset = pinY - mapCenterY;
                map.setMapCenterOffset(0, (int) offset);
                presenter.onMapData(mapData);
                presenter.onPinReady();
            });
        });

        if (hasNavigationBar(getResources())) correctBottomMargin(rootLayout, bottomSpace);
    }

    @Override
    public void setAddresses(List<IconHolder> data) {
        // The presenter may call this off the main thread, so the adapter update is posted to the
        // UI thread.
        runOnUiThread(() -> addressAdapter.updateDataSet(data));
    }

    @Override
    public void showFutureOrderWillStartSoonDialog(FutureOrderBaseData baseOrder) {
        FutureOrderEditInfoDialog dialog = new FutureOrderEditInfoDialog(this, baseOrder);
        dialog.show();
        dialog.setDescriptionAccessibility();
        // Focusing the dialog for accessibility right after showing makes screen readers announce
        // it.
        dialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Starts one repeating timer; the null check stops a second resume from creating a second
     * timer that would double the notification checks.
     */
    private void initInAppPushNotifications() {
        timber.log.Timber.d("initInAppPushNotifications()");
        if (mInAppPushNotificationTimer != null) {
            timber.log.Timber.d("initInAppPushNotifications() already running");
            return;
        }
        mInAppPushNotificationTimer = new Timer();
        // Runs on the timer's own background thread, first at once (delay 0) and then every 10 000
        // ms, asking the notification manager to show a pending notification on this activity.
        mInAppPushNotificationTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ValritiaApplication.getInstance().getMixPanelManager().showNotificationIfAvailable(MainMapActivity.this);
            }
        }, 0, 10000L);
    }

    private void stopInAppNotifications() {
        timber.log.Timber.d("stopInAppNotifications()");
        if (mInAppPushNotificationTimer == null) {
            timber.log.Timber.d("stopInAppNotifications() already stopped");
            return;
        }
        // A cancelled Timer cannot be scheduled again, so the field is cleared to let the next
        // onResume create a fresh one; purge drops the cancelled task from the queue.
        mInAppPushNotificationTimer.cancel();
        mInAppPushNotificationTimer.purge();
        mInAppPushNotificationTimer = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        presenter.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initInAppPushNotifications();
        NorroVioUtils.sendEventStarted(amMonitor, "map");
    }

    @Override
    public void centerOnBounds(LatLngBounds bounds) {
        map.centerOnBounds(bounds);
    }

    @Override
    public void invalidateMap() {
        map.invalidateMap();
    }

    @Override
    public void centerOnUserLocation(UserLocation location) {
        map.centerCameraOnUserLocation(location);
    }

    @Override
    public void setMenuIcon(int iconRes) {
        menuIcon.setImageResource(iconRes);
    }

    @Override
    public void setMenuSize(int sizeRes) {
        // Converts the dimension resource to whole pixels and applies it to both sides, keeping
        // the menu icon square.
        int size = getResources().getDimensionPixelSize(sizeRes);
        menuIcon.getLayoutParams().height = size;
        menuIcon.getLayoutParams().width = size;
    }

    @Override
    public void closeVoucherConfirmDialog() {
        OptionsDialog dialog = new OptionsDialog(MainMapActivity.this);
        dialog.hideIcon();
        dialog.hideDescription();
        dialog.setTitle(R.string.close_voucher_dialog_title);
        dialog.setLeftButtonText(R.string.close_voucher_dialog_decline);
        dialog.setRightButtonText(R.string.close_voucher_dialog_confirm);
        dialog.getRightBtn().setTextColor(blackColor);
        // Declining only closes the dialog; just the confirm button reaches the presenter.
        dialog.setOptionsDialogListener(new OptionsDialog.OptionsDialogListener() {
            @Override
            public void onOptionLeftSelected(OptionsDialog dialog) {
            }

            @Override
            public void onOptionRightSelected(OptionsDialog dialog) {
                MainMapActivity.this.presenter.onVoucherCloseConfirmed();
            }
        });
        dialog.show();
        dialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void showLogoutConfirmDialog() {
        OptionsDialog dialog = new OptionsDialog(MainMapActivity.this);
        dialog.hideIcon();
        dialog.hideDescription();
        dialog.setTitle(R.string.close_dialog_title);
        dialog.setLeftButtonText(R.string.close_dialog_decline);
        dialog.setRightButtonText(R.string.close_dialog_confirm);
        dialog.getRightBtn().setTextColor(blackColor);
        // As with the voucher dialog, only the right button acts, asking the presenter to exit.
        dialog.setOptionsDialogListener(new OptionsDialog.OptionsDialogListener() {
            @Override
            public void onOptionLeftSelected(OptionsDialog dialog) {
            }

            @Override
            public void onOptionRightSelected(OptionsDialog dialog) {
                MainMapActivity.this.presenter.onExitConfirmed();
            }
        });
        dialog.show();
        dialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter alone decides what Back does, including whether
        // the screen closes.
        presenter.onBackPressed();
    }

    @Override
    public void setYellowDotVisibility(int visibility) {
        yellowDot.setVisibility(visibility);
    }

    @Override
    public void setRedDotVisibility(int visibility) {
        // Posted to the UI thread because it may be called from a background thread.
        runOnUiThread(() -> redDot.setVisibility(visibility));
    }

    @Override
    public void showGpsDisabledDialog() {
        GpsDisabledDialog dialog = new GpsDisabledDialog(MainMapActivity.this);
        dialog.show();
        dialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Plain Euclidean distance, used here on screen pixel coordinates; for example (0,0) and
     * (30,40) are 50 px apart.
     */
    private double calculateDistanceBetweenPoints(double x1, double y1, double x2, double y2) {
        double deltaX = x2 - x1;
        double deltaY = y2 - y1;
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    @Override
    public void updateTaxiMarkers(List<Taxi> taxis, float radius) {
        // The whole reconciliation runs on the UI thread because it reads screen positions from
        // the map and adds and removes markers.
        runOnUiThread(() -> {
            // Each taxi's geographic position is projected once to a screen point, so the
            // collision check below compares pixels, not metres, and depends on the current zoom.
            java.util.Map<Taxi, Point> mapItemsXyMap = Stream.of(taxis)
                    .collect(Collectors.toMap(taxi -> taxi, taxi -> map.screenPosition(new LatLng(taxi.getLatitude(), taxi.getLongitude()))));

            // keep only taxis whose markers would not overlap an already kept one on screen
            List<Taxi> filteredList = new ArrayList<>();
            // Greedy thinning in list order: the first taxi is always kept and each later one is
            // kept only if it is not within the threshold of any taxi already kept. The threshold
            // works out to 1.4 × markerHeight; with markerHeight 50 it is 70 px, so taxis at
            // (0,0), (30,40) and (100,0) keep the first and third, because the second is 50 px
            // from the first.
            Stream.of(taxis)
                    .forEach(item -> {
                        boolean hasNoCollision = Stream.of(filteredList).noneMatch(selectedItem -> {
                            Point selectedXy = mapItemsXyMap.get(selectedItem);
                            Point itemXy = mapItemsXyMap.get(item);

                            // When either screen point is missing, the pair is not counted as a
                            // collision, so a taxi without a projected point is kept.
                            return selectedXy != null && itemXy != null &&
                                    calculateDistanceBetweenPoints(selectedXy.x, selectedXy.y, itemXy.x, itemXy.y) <
                                            (1.4 * markerHeight / 2 * 2);
                        });

                        if (hasNoCollision) {
                            filteredList.add(item);
                        }
                    });

            // Ids are captured before any removal, so a taxi whose marker is dropped during this
            // pass is not asked for again until the next call.
            List<String> currentIds = Stream.of(mTaxiMarkers)
                    .map(IMarker::getId)
                    .toList();

            //update position of taxis still in the list, remove those outside the radius
            Stream.of(mTaxiMarkers)
                    .forEach(taxiMarker -> {
                        // Matches a marker to its taxi by id; markers with no match in the thinned
                        // list are left to the removal step below.
                        Taxi mapTaxi = Stream.of(filteredList)
                                .filter(taxi -> java.util.Objects.equals(taxi.getTaxiId(), taxiMarker.getId()))
                                .findFirst()
                                .orElse(null);
                        if (mapTaxi != null) {
                            // The taxi's distance is truncated to an int before the radius check;
                            // for example 1500.9 becomes 1500, which is not above a radius of
                            // 1500, so that marker stays.
                            if (mapTaxi.getDistance().intValue() > radius) {
                                taxiMarker.removeFromMap();
                                mTaxiMarkers.remove(taxiMarker);
                            }
                            UserLocation userLocation = new UserLocation.Builder(mapTaxi.getLatitude(), mapTaxi.getLongitude()).build();
                            taxiMarker.updatePosition(userLocation, mapTaxi.getBearing());
                        }
                    });

            //remove old taxi if not in the position list anymore
            Stream.of(mTaxiMarkers)
                    .filterNot(taxiMarker -> Stream.of(filteredList)
                            .map(Taxi::getTaxiId)
                            .toList()
                            .contains(taxiMarker.getId()))
                    .forEach(taxiMarker -> {
                        taxiMarker.removeFromMap();
                        mTaxiMarkers.remove(taxiMarker);
                    });

            // Taxis without an existing marker are handed to the presenter to be added;
            // addTaxiMarker is the method here that places such a marker and records it in
            // mTaxiMarkers.
            Stream.of(filteredList)
                    .filterNot(taxiItem -> currentIds.contains(taxiItem.getTaxiId()))
                    .forEach(taxiItem -> presenter.onTaxiAddMarker(taxiItem));

            // Redraws once after all additions and removals in this pass.
            invalidateMap();
        });
    }

    @Override
    public void addTaxiMarker(Taxi taxi, String iconUrl, int tempIdIcon) {
        // Guards against adding markers after the activity is destroyed, for example when a marker
        // request arrives late.
        if (!isDestroyed()) {
            UserLocation taxiLocation = new UserLocation.Builder(taxi.getLatitude(), taxi.getLongitude()).build();

            // Anchors of 0.5 centre the icon on the taxi's position so it rotates about its middle
            // by the bearing; the taxi id becomes the marker id that updateTaxiMarkers matches on.
            IMarker marker = map.addMarker(new MarkerConfig.Builder(taxiLocation, tempIdIcon)
                    .iconUrl(iconUrl)
                    .vector(true)
                    .id(taxi.getTaxiId())
                    .anchorX(0.5f)
                    .anchorY(0.5f)
                    .bearing(taxi.getBearing())
                    .build());

            // A marker the map failed to create is not tracked, so later updates ignore it.
            if (marker != null) {
                mTaxiMarkers.add(marker);
            }
        }
    }

    @Override
    public void setTimeOnPin(final Integer minTime, final int count) {
        runOnUiThread(() -> pin.setTime(minTime, count));
    }

    @Override
    public void setGpsVisibility(int visibility) {
        gpsIcon.setVisibility(visibility);
    }

    @Override
    public void updateUserLocation(UserLocation location) {
        // Both the marker and the location must exist; the user marker is always placed with
        // bearing 0.
        if (mUserLocationMarker != null && location != null) {
            mUserLocationMarker.updatePosition(location, 0);
        }
    }

    @Override
    public void setTimeOnStartPin(Integer minTime, int icon) {
        // Does nothing until addStartPin has placed the start marker.
        if (mUserLocationMarker != null) {
            mUserLocationMarker.showNearestTime(minTime, icon, this);
        }
    }

    @Override
    public void setTimeOnEndPin(final String targetTimeOnArrival, final int marker) {
        // Does nothing after removeEndPin has cleared the target marker or before addEndPin has
        // run.
        if (mTargetLocationMarker != null) {
            mTargetLocationMarker.showTargetTime(targetTimeOnArrival, marker, this);
        }
    }

    @Override
    public void setMapListener(MapListener listener) {
        // The drag offset is measured from the pin's bottom plus a small margin; if called before
        // the pin is laid out, getBottom() is 0 and the offset is just dimSmall.
        int mapOffset = pin.getBottom() + dimSmall;
        map.setMapDragListener(listener, mapOffset);
    }

    @Override
    public void centerOnBothLocations(UserLocation start, UserLocation target) {
        map.centerOnBothLocationsMainMap(start, target, mapMargin);
    }

    @Override
    public void checkGpsPermission() {
        // With the permission already granted the presenter is told at once; otherwise the request
        // is shown and the presenter must wait for the permission-result callback.
        if (PermissionUtils.hasPermission(MainMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            presenter.gpsPermissionGranted();
        } else {
            // The user's answer comes back through the permission-result callback with request
            // code REQUEST_LOCALIZATION.
            ActivityCompat.requestPermissions(MainMapActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PermissionUtils.REQUEST_LOCALIZATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches act only on RESULT_OK; a cancelled destination or address screen leaves
        // the presenter untouched.
        if (requestCode == RequestCodes.REQUEST_DEST_LOCATION &&
                resultCode == Activity.RESULT_OK) {
            SelectAddressData selectedData =
                    (SelectAddressData) data.getSerializableExtra("arg_address_data");
            presenter.onTargetAddressSelected(selectedData);
        }

        // After adding or editing an address, the returned location is passed on as if Next were
        // pressed, with no address object given.
        if (requestCode == RequestCodes.REQUEST_ADD_EDIT_ADDRESS &&
                resultCode == Activity.RESULT_OK) {
            UserLocation zoneLocation =
                    (UserLocation) data.getSerializableExtra("arg_location");
            presenter.onNextClicked(null, zoneLocation);
        }
    }

    @Override
    public void addEndPin(MarkerConfig marker) {
        // Replaces the reference held for setTimeOnEndPin and removeEndPin with the newly added
        // marker.
        mTargetLocationMarker = map.addMarker(marker);
    }

    @Override
    public void addStartPin(MarkerConfig marker) {
        // Replaces the reference that updateUserLocation and setTimeOnStartPin act on.
        mUserLocationMarker = map.addMarker(marker);
    }

    @Override
    public void setPinVisibility(int pinVisibility) {
        pin.setVisibility(pinVisibility);
    }

    @Override
    public void showReloginInfo() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReloginInfo() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void removeEndPin() {
        if (mTargetLocationMarker != null) {
            mTargetLocationMarker.removeFromMap();
            // Clearing the field turns later setTimeOnEndPin calls into no-ops until addEndPin
            // runs again.
            mTargetLocationMarker = null;
        }
    }

    @Override
    public void removePolyLine() {
        map.removePolyline();
    }

    @Override
    public void drawDistanceLine(List<LatLng> latLngs) {
        // The route is drawn in black using the same medium-small dimension that spaces the
        // address list.
        map.drawDistanceLine(latLngs, blackColor, dimRoute);
    }

    @Override
    public void setEndAddress(String address) {
        tvAddress.setText(address);
    }

    @Override
    public void setEndAddress(int addressId) {
        // Overload taking a string resource id instead of literal text.
        tvAddress.setText(addressId);
    }

    @Override
    public void showSadEmojiOnUserPin(int sadEmoji) {
    }

    @Override
    public void showWelcomeInZoneIfNeeded(Zone zone) {
        zoneDialogManager.showWelcomeDialogIfNeeded(this, zone);
    }

    @Override
    public void showRateUs(Completable rateOkRunable, Completable rateNoRunnable) {
        // The yes and no choices are passed as Completables for the dialog to trigger; this
        // activity adds no behaviour of its own.
        new DialogView.Builder(this)
                .yesButtonLabel(R.string.dialog_rate_ok)
                .noButtonLabel(R.string.dialog_rate_no)
                .title(R.string.dialog_rate_us_title)
                .centerTitle(true)
                .description(R.string.dialog_rate_us)
                .onYesClicked(rateOkRunable)
                .onNoClicked(rateNoRunnable)
                .build()
                .show();
    }

    /**
     * Inflating with a null parent is acceptable because the view becomes the content of a bottom
     * sheet dialog.
     */
    @SuppressLint("InflateParams")
    @Override
    public void showThankYouForComment(Runnable onYesClick) {
        View view = getLayoutInflater().inflate(R.layout.view_review, null);
        Button btnOk = view.findViewById(R.id.bottomReview_btnOk);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        // The callback runs before the sheet is dismissed, so it still sees the dialog open.
        btnOk.setOnClickListener(v -> {
            onYesClick.run();
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void showPickTimeDialog(final int minutes, final int hours, PickTimeDialog.PickTimeDialogListener listener) {
        // The hours value sets the maximum and the minutes value sets the minimum selectable time
        // for an order placed from this screen rather than the future-order screen.
        PickTimeDialog dialog = new PickTimeDialog.Builder(this)
                .isFutureFragment(false)
                .foMaxHours(hours)
                .foMinMinutes(minutes)
                .build();
        dialog.setOptionsDialogListener(listener);
        dialog.show();
    }

    @Override
    public void setSelectTimeVisibility(int visibility) {
        // Posted to the UI thread because callers may be on a background thread.
        runOnUiThread(() -> selectTime.setVisibility(visibility));
    }

    @Override
    public void setCurrentAddress(String address) {
        pin.setAddress(address);
    }

    @Override
    public void updateBlueMarker(double latitude, double longitude) {
        // Draws the start position point with the transparent blue dot icon at the given
        // coordinates.
        map.showStartPositionPoint(this, R.drawable.blue_dot_transparent, latitude, longitude, 0);
    }

    @Override
    public void showBottomSheetDialog(final int minutes, final int hours, PickTimeBottomSheetDialog.PickTimeListener listener) {
        PickTimeBottomSheetDialog dialog = new PickTimeBottomSheetDialog(this,minutes, hours);
        dialog.setListener(listener);
        dialog.show();
    }

    @Override
    public void setUnavailableVisibility(int visibility) {
        serviceUnavailable.setVisibility(visibility);
    }

    @Override
    public void setBannerVisibility(int visibility) {
        banner.setVisibility(visibility);
    }

    @Override
    public void setAddressVisibility(int visibility) {
        addressContainer.setVisibility(visibility);
    }

    @Override
    public void setUnavailableClickListener(View.OnClickListener listener) {
        // Clicks reach the presenter only through the submit button of the service-unavailable
        // view, not the view as a whole.
        serviceUnavailable.getBtnSubmit().setOnClickListener(listener);
    }

    @Override
    public void setBannerConfig(BannerConfig bannerConfig, boolean isOrderedExpanded) {
        banner.setBannerData(bannerConfig, isOrderedExpanded);
    }

    @Override
    public void setBannerListener(Banner.BannerListener listener) {
        banner.setBannerListener(listener);
    }

    @Override
    public void setBannerContainerVisibility(int visibility) {
        bannerContainer.setVisibility(visibility);
    }

    @Override
    public void showConfirmGoToUrlDialog(AlertDialog.DialogListener dialogListener) {
        new AlertDialog.Builder(this)
                .listener(dialogListener)
                .icon(R.drawable.ic_exit)
                .title(R.string.dialog_logout_title)
                .desc(R.string.dialog_logout_desc)
                .build()
                .show();
    }

    @Override
    public void showVip(FullScreenDialogData data) {
        // Unlike the full-screen banner, each call builds and shows a new dialog that is not kept.
        new FullScreenDialog(this, data)
                .show();
    }

    @Override
    public void showFullScreenBanner(FullScreenDialogData data) {
        // One dialog is created on first use and later calls only update its config; show is
        // skipped while it is visible, so repeated banners never stack.
        if (fullScreenDialog == null) {
            fullScreenDialog = new FullScreenDialog(this, data);
        } else {
            fullScreenDialog.updateConfig(data);
        }
        if (!fullScreenDialog.isShowing()) {
            fullScreenDialog.show();
        }
    }

    @Override
    public void cleanTaxiMarkers() {
        // Removes every tracked taxi marker from the map and the queue; the concurrent queue
        // allows removing while iterating.
        runOnUiThread(() -> {
            Stream.of(mTaxiMarkers)
                    .forEach(taxiMarker -> {
                        taxiMarker.removeFromMap();
                        mTaxiMarkers.remove(taxiMarker);
                    });
        });
    }

    @Override
    public void showOrderingFailed(FullScreenAlert.DialogListener listener) {
        new FullScreenAlert.Builder(this)
                .title(R.string.ordering_in_progress_failed_title)
                .desc(R.string.ordering_in_progress_failed_desc)
                .okLabel(R.string.ordering_in_progress_failed_ok)
                .cancelLabel(R.string.ordering_in_progress_failed_cancel)
                .listener(listener)
                .build()
                .show();
    }

    @Override
    protected int provideLayoutRes() {
        // The layout inflated by the base activity, which must contain every view bound above.
        return R.layout.activity_main_map;
    }
}
