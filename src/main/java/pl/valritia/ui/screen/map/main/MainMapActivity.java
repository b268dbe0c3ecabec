/*
 * Runs the main map screen as the view of MainMapPresenter: it caches the layout's views, forwards
 * clicks, intent extras, activity results and lifecycle events to the presenter, and carries out
 * the presenter's UI calls such as dialogs, visibility changes, camera moves, taxi markers,
 * address lists and banners. bindView runs from setContentView, so the cached views and pixel
 * sizes exist only once the content view is set, and onCreate relies on this when it configures
 * the address list. Map data reaches the presenter only after the map is ready and the pin has
 * been laid out, so the camera offset is in place first. The advert sprite follows a loop:
 * loadAnimation parks it off-screen and reports its start, animate flies it across, and the end of
 * the flight is reported back to the presenter.
 */
package pl.valritia.ui.screen.map.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Completable;

import java.util.Date;
import java.util.List;
import java.util.Random;

import kotlin.Unit;

import pl.valritia.R;
import pl.valritia.data.BannerConfig;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.MapData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.TaxiData;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivityMainMapBinding;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.model.Zone;
import pl.valritia.domain.zone.ZoneDialogManager;
import pl.valritia.fragments.MapCreator;
import pl.valritia.ui.adapters.HorizontalSpaceItemDecoration;
import pl.valritia.ui.dialogs.AlertDialog;
import pl.valritia.ui.dialogs.DialogView;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.FullScreenDialog;
import pl.valritia.ui.dialogs.FullScreenDialogData;
import pl.valritia.ui.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.ui.map.Map;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.map.TaxiPinMapManager;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.menu.BaseMenuActivity;
import pl.valritia.ui.views.Banner;
import pl.valritia.ui.views.InfoView;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.DeviceUtils;
import pl.valritia.utils.DrawableUtils;
import pl.valritia.utils.IntentUtils;
import pl.valritia.utils.PermissionUtils;

/**
 * presenter and binding are inherited from BaseMenuActivity and are built through providePresenter
 * and getViewBinding.
 */
public class MainMapActivity extends BaseMenuActivity<MainMapPresenter, ActivityMainMapBinding> implements MainMapUi {

    private Map map;
    private View pin, gpsIcon, selectTime, addressContainer, bottomSpace, bannerContainer, rootLayout;
    private TextView tvAddress;
    private View loader;
    private ImageView menuIcon, rocket, animHolder;
    /**
     * Created in onCreate from the scaled taxi bitmap; it holds the marker list that
     * updateTaxiMarkers and cleanTaxiMarkers work on.
     */
    private TaxiPinMapManager taxiPinMapManager;
    private View yellowDot;
    private View redDot;
    /**
     * Pixel sizes read in bindView: mapMargin pads the two-location camera, dimRoute is both the
     * route line width and a spacing value for the address list, offset spaces the list items, and
     * dimSmall is added below the pin for the drag listener.
     */
    private int mapMargin, dimRoute, offset, dimSmall;
    private int blackColor;
    private ZoneDialogManager zoneDialogManager;
    private RecyclerView rvAddresses;
    private InfoView serviceUnavailable;

    /**
     * Starts as an empty set so stopAnimation can call isRunning before animate has ever run;
     * animate replaces it on every flight.
     */
    private AnimatorSet animSetXY = new AnimatorSet();
    /**
     * Kept so showFullScreenBanner can update one dialog instead of opening a new one each time.
     */
    private FullScreenDialog fullScreenDialog;
    /**
     * The click lambda is a Kotlin function type, so it must return Unit.INSTANCE; it passes the
     * model's location and address type to the presenter.
     */
    AddressAdapter addressAdapter = new AddressAdapter(model -> {
        presenter.onAddressClicked(model.getLocation(), model.getAddressType());
        return Unit.INSTANCE;
    });

    private void onMenuClicked() {
        presenter.onMeuCLicked();
    }

    private void onAddressClicked() {
        presenter.onAddressClicked();
    }

    private void onGpsClicked() {
        presenter.onGpsClicked();
    }

    private void onTimeClicked() {
        presenter.onTimeClicked();
    }

    @Override
    protected MainMapPresenter providePresenter(Router router, AppComponent appComponent) {
        return new MainMapPresenter(this, router, appComponent);
    }

    /**
     * Set in onCreate; onResume and onPause use it to start and end the "map" event.
     */
    private AmMonitoring amMonitor;

    /**
     * These four point to views that are also held in other fields, and bindView uses them only to
     * attach click listeners.
     */
    private View mActivityMapIvmenubackground;
    private View mActivityMapTvdestinationaddress;
    private View mActivityMapIvgpsicon;
    private View mActivityMapIvtime;
    private Banner banner;

    /**
     * Closes the "map" event that onResume opened, so each visible period of the screen is
     * reported as one event.
     */
    @Override
    protected void onPause() {
        super.onPause();
        NorroVioUtils.sendEventEnded(amMonitor, "map");
    }

    @Override
    protected ActivityMainMapBinding getViewBinding() {
        return ActivityMainMapBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra may be absent, in which case mapData is null; it is still passed to
        // presenter.onMapData later, inside the map-ready callback.
        MapData mapData = (MapData) getIntent().getSerializableExtra("arg_map_data");

        // Deeplink handling starts before the map exists; only the map data itself waits for map
        // readiness.
        if(mapData != null && mapData.getDeeplinkData() != null){
            presenter.handleDeeplink(mapData.getDeeplinkData());
        }

        SelectAddressData addressData = (SelectAddressData) getIntent().getSerializableExtra("arg_address_data");

        if(addressData != null){
            presenter.onSelectAddress(addressData);
        }

        // The bitmap height comes from the vector resource, so the taxi pin keeps the drawable's
        // own proportions when it is rasterized.
        int bitmapSize = DrawableUtils.getBitmapHeightFromVector(R.drawable.ic_taxi_map);
        Bitmap bitmap = DrawableUtils.getBitmapFromDrawable(ContextCompat.getDrawable(this, R.drawable.ic_taxi_map), bitmapSize);
        taxiPinMapManager = new TaxiPinMapManager(bitmap);

        // Uses the first locale in the configuration's list, and only its language code, for
        // example "pl" for Polish.
        String currentLanguage = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0).getLanguage();
        presenter.setCurrentLanguage(currentLanguage);

        zoneDialogManager = new ZoneDialogManager(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // rvAddresses is already set here because bindView ran from setContentView.
        rvAddresses.setLayoutManager(layoutManager);
        rvAddresses.setAdapter(addressAdapter);
        rvAddresses.addItemDecoration(new HorizontalSpaceItemDecoration(offset, offset, dimRoute));

        setFullScreen(rootLayout);

        // The registration token is resolved only when the Play Services check passes; the monitor
        // itself is always created.
        amMonitor = NorroVioUtils.initAmMonitor(this.getBaseContext());
        if (NorroVioUtils.checkPlayServices(this)) {
            amMonitor.resolveRegistrationToken();
        }

        map = MapCreator.createMap(this, R.id.orderedMap);
        // The callback runs once the map is ready; only then is movement detection turned on.
        map.initMap(this, () -> {
            map.enableMapMovementDetector(true);
            // Posting to the pin waits until it has been laid out, so getBottom returns its real
            // position. Example: pin bottom 900 px on a 1600 px map gives a half-height of 800 and
            // an offset of 100, which moves the map's effective center down to the pin's tip. The
            // presenter receives the map data only after this, so its first centering already uses
            // the offset.
            pin.post(() -> {
                float pinBottomY = pin.getBottom();
                float height = map.getViewHeight() / 2.0f;
                int offsetValue = (int) (pinBottomY - height);
                map.setMapCenterOffset(0, offsetValue);
                presenter.onMapData(mapData);
                presenter.onPinReady();
            });
        });

        // The bottom margin is corrected only on devices with a navigation bar, so the bottom
        // views are not drawn under it.
        boolean hasNavigationBar = hasNavigationBar(getResources());
        if (hasNavigationBar) {
            correctBottomMargin(rootLayout, bottomSpace);
        }
    }

    @Override
    public void setContentView(View view) {
        // bindView has to run right after the view is attached, because every cached view and
        // dimension field is filled there.
        super.setContentView(view);
        bindView();
    }

    private void setPlanText() {
        boolean small = DeviceUtils.INSTANCE.isSmallAndRuLangAndNotTablet(this);
        // The plan-trip view gets a flag for small, non-tablet devices using Russian, and shows
        // itself according to that flag.
        binding.activityMapPlanTrip.show(small);
    }

    @Override
    public void loadAnimation(String link) {
        // Work is posted to the rocket view so its size is known; resetRocket hides and parks the
        // view before the new image loads into it.
        rocket.post(() -> {
            resetRocket();
            Glide.with(this).load(link)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on with its normal handling of the
                            // failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Posted again so the width and height read below reflect the view
                            // after the new drawable has been set.
                            rocket.post(() -> {

                                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                final int width = displayMetrics.widthPixels;
                                final int height = displayMetrics.heightPixels;
                                final int s = Math.max(rocket.getWidth(), rocket.getHeight());
                                // Parks the sprite 1.2 times its larger side left of the screen.
                                // Example: a 200 px sprite gives xL = -240, fully off-screen.
                                final int xL = (int) (-1.2 * s);

                                // A zero-duration animator moves the view at once, through the
                                // same "x" property that the flight animators use.
                                ObjectAnimator oa = ObjectAnimator.ofFloat(rocket, "x", xL);
                                oa.setDuration(0);
                                oa.start();
                                rocket.setVisibility(View.VISIBLE);

                                // The presenter receives the screen width, one third of the screen
                                // height, the parked x and the current y to start the flight.
                                presenter.onAnimatedObjectLoaded(width, height / 3, xL, (int) rocket.getY());
                            });
                            // Returning false lets Glide still set the drawable into the rocket
                            // view.
                            return false;
                        }
                    }).into(rocket);
        });
    }

    @Override
    public void loadFullscreenAnimation(String link, final int loop) {
        // The holder is shown before loading and hidden again by the drawable's end callback
        // below.
        animHolder.setVisibility(View.VISIBLE);
        Glide.with(this)
                .asGif()
                .load(link)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Sets how many times the GIF plays before it ends, which controls when
                        // the end callback hides the holder.
                        resource.setLoopCount(loop);
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                animHolder.setVisibility(View.GONE);
                            }
                        });
                        return false;
                    }
                })
                .into(animHolder);
    }

    private void resetRocket() {
        rocket.setVisibility(View.INVISIBLE);
        rocket.post(() -> {
            // Posted so the size is measured; this parks the sprite exactly one larger side left
            // of x = 0, slightly closer than loadAnimation's 1.2 factor.
            int s = Math.max(rocket.getHeight(), rocket.getWidth());
            int xL = -1 * s;

            ObjectAnimator oa = ObjectAnimator.ofFloat(rocket, "x", xL);
            oa.setDuration(0);
            oa.start();
        });
    }

    /**
     * Returns a value from min inclusive to max exclusive; for example getRandom(3000, 6000) gives
     * 3000 to 5999. Random.nextInt throws IllegalArgumentException unless max is greater than min.
     */
    public int getRandom(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    /**
     * The flight direction depends on the start x: a start left of the screen (x < 0) flies right,
     * and any other start flies left. Both end points lie 1.2 sprite sizes beyond the edge.
     * Example: width 1080 and sprite 200 give endX = 1320, or -240 when flying left.
     */
    @Override
    public void animate(float x, float y, final int width, final int height) {
        float endX;
        if (x < 0) {
            final float W = Math.max(rocket.getHeight(), rocket.getWidth());
            endX = width + W * 1.2f;
        } else {
            final float W = Math.max(rocket.getHeight(), rocket.getWidth());
            endX = -1.2f * W;
        }

        // The end height is random, from half the sprite height above the top down to just above
        // height; height must exceed that negative lower bound or getRandom throws.
        final float endY = getRandom((int) (-0.5f * rocket.getHeight()), height);

        // The sprite is turned to face along the straight line from start to end before it becomes
        // visible.
        rocket.setRotation(calculateAngle(x, y, endX, endY));
        rocket.setVisibility(View.VISIBLE);

        // A fresh set on each call means stopAnimation always acts on the latest flight.
        animSetXY = new AnimatorSet();
        // endX is assigned in two branches and so is not effectively final; this copy lets the
        // anonymous listener capture it.
        final float finalEndX = endX;
        ObjectAnimator y2 = ObjectAnimator.ofFloat(rocket, "y", endY);
        ObjectAnimator x2 = ObjectAnimator.ofFloat(rocket, "x", endX);

        // Only x2 has a listener. Both animators share the set's duration, so the end of x marks
        // the end of the flight. AnimatorSet.end() in stopAnimation also fires this listener, so
        // the presenter is told about an ended flight in that case too.
        x2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                presenter.onAnimationEnd(finalEndX, endY);
            }
        });

        animSetXY.playTogether(x2, y2);
        animSetXY.setInterpolator(new LinearInterpolator());
        // Each flight lasts 3 to 6 seconds and starts after a random delay of up to 5 seconds,
        // with a linear speed.
        animSetXY.setDuration(getRandom(3_000, 6_000));
        animSetXY.setStartDelay(getRandom(0, 5_000));
        animSetXY.start();
    }

    // Rotation in degrees that points the object from the start point towards the end point
    public static float calculateAngle(double x1, double y1, double x2, double y2) {
        // atan2 takes dx first, so the angle is measured from the downward y axis. Adding
        // ceil(-angle/360)*360 maps it into 0..360, and 180 minus that gives -180..180. Example: a
        // path straight right gives 90, straight down gives 180, and straight left gives 270 after
        // normalization, so -90.
        double angle = Math.toDegrees(Math.atan2(x2 - x1, y2 - y1));
        return 180f - (float) (angle + Math.ceil(-angle / 360) * 360);
    }

    @Override
    public void setAddresses(List<AddressModel> addresses) {
        // Wrapped in runOnUiThread so the presenter may call it off the main thread. Item
        // decorations are invalidated so the spacing is worked out again for the new items.
        runOnUiThread(() -> {
            showAddressesViews(true);
            addressAdapter.submitList(addresses);
            rvAddresses.invalidateItemDecorations();
        });
    }

    /**
     * Unlike setAddresses this is not wrapped in runOnUiThread, so it must be called on the main
     * thread. A null location shows the "add" state, and its click passes a null location with the
     * matching type.
     */
    @Override
    public void setHomeAndWorkAddress(AddressModel homeAddress, AddressModel workAddress) {
        showAddressesViews(false);
        if (homeAddress.getLocation() != null) {
            binding.activityMapHomeAddress.setHomeAddress(homeAddress.getLocation().getFormattedAddress());
            binding.activityMapHomeAddress.setOnClickListener(v -> presenter.onAddressClicked(homeAddress.getLocation(),AddressType.HOME));
        } else {
            binding.activityMapHomeAddress.setAddHomeAddress();
            binding.activityMapHomeAddress.setOnClickListener(v -> presenter.onAddressClicked(null,AddressType.HOME));
        }

        if (workAddress.getLocation() != null) {
            binding.activityMapWorkAddress.setWorkAddress(workAddress.getLocation().getFormattedAddress());
            binding.activityMapWorkAddress.setOnClickListener(v -> presenter.onAddressClicked(workAddress.getLocation(), AddressType.WORK));
        } else {
            binding.activityMapWorkAddress.setOnClickListener(v -> presenter.onAddressClicked(null,AddressType.WORK));
            binding.activityMapWorkAddress.setAddWorkAddress();
        }
    }

    /**
     * Switches between the scrolling list and the home/work pair, and in both cases hides the
     * shimmer placeholder.
     */
    private void showAddressesViews(Boolean isList) {
        binding.activityMapRvAddresses.setVisibility(isList ? View.VISIBLE : View.GONE);
        binding.activityMapHomeAddress.setVisibility(isList ? View.GONE : View.VISIBLE);
        binding.activityMapWorkAddress.setVisibility(isList ? View.GONE : View.VISIBLE);
        binding.activityMapAddressShimmer.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showFutureOrderWillStartSoonDialog(FutureOrderShortInfo futureOrderBaseData) {

        String address = futureOrderBaseData.getAddress();
        // The order's date is an epoch-millisecond value, wrapped in a Date for formatting.
        String date = DateUtils.getDate(this, new Date(futureOrderBaseData.getDate()), true);

        // Address and date are wrapped in bold tags and put into the format string's two
        // placeholders, then parsed as HTML into styled text.
        final Spanned spanned = Html.fromHtml(String.format(getResources().getString(R.string.fo_info_desc),
                "<b>" + address + "</b>",
                "<b>" + date + "</b>"));

        new FullScreenAlert.Builder(this)
                .okLabel(R.string.common_ok)
                .title(R.string.dialog_order_in_zone_title)
                .desc(spanned)
                .icon(R.drawable.ic_no_car)
                .iconPadding(R.dimen.offset_xlarge)
                .build()
                .show();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // super.onNewIntent does not replace getIntent(), so the new intent reaches the screen
        // only through the presenter.
        super.onNewIntent(intent);
        presenter.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the "map" event that onPause ends.
        NorroVioUtils.sendEventStarted(amMonitor, "map");
    }

    @Override
    public void centerOnBounds(LatLngBounds latLngBounds) {
        map.centerOnBounds(latLngBounds);
    }

    @Override
    public void invalidateMap() {
        map.invalidateMap();
    }

    @Override
    public void centerOnUserLocation(UserLocation userLocation) {
        map.centerCameraOnUserLocation(userLocation);
    }

    @Override
    public void setMenuIcon(int icon) {
        menuIcon.setImageResource(icon);
    }

    @Override
    public void setMenuSize(int bubbleSize) {
        // The argument is a dimension resource id, turned into pixels and used for both width and
        // height, so the menu icon stays square.
        final int menuSize = getResources().getDimensionPixelSize(bubbleSize);
        menuIcon.getLayoutParams().height = menuSize;
        menuIcon.getLayoutParams().width = menuSize;
    }

    @Override
    public void closeVoucherConfirmDialog() {
        // Only OK reaches the presenter; cancel does nothing here.
        new FullScreenAlert.Builder(this)
                .okLabel(R.string.close_voucher_dialog_confirm)
                .cancelLabel(R.string.close_voucher_dialog_decline)
                .title(R.string.close_voucher_dialog_title)
                .icon(R.drawable.ic_exit_black)
                .listener(new FullScreenAlert.DialogListener() {
                    @Override
                    public void onOkCLicked() {
                        presenter.onVoucherCloseConfirmed();
                    }

                    @Override
                    public void onCancelCLicked() {
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showLogoutConfirmDialog() {
        new FullScreenAlert.Builder(this)
                .okLabel(R.string.close_dialog_confirm)
                .cancelLabel(R.string.close_dialog_decline)
                .title(R.string.close_dialog_title)
                .icon(R.drawable.ic_exit_black)
                .listener(new FullScreenAlert.DialogListener() {
                    @Override
                    public void onOkCLicked() {
                        presenter.onExitConfirmed();
                    }

                    @Override
                    public void onCancelCLicked() {
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter alone decides what back does, including whether
        // the screen closes.
        presenter.onBackPressed();
    }

    @Override
    public void setYellowDotVisibility(int visibility) {
        yellowDot.setVisibility(visibility);
    }

    @Override
    public void setRedDotVisibility(int visibility) {
        // Only the red dot is wrapped in runOnUiThread; the yellow dot's setter must be called on
        // the main thread.
        runOnUiThread(() -> redDot.setVisibility(visibility));
    }

    @Override
    public void showGpsDisabledDialog() {
        new FullScreenAlert.Builder(this).okLabel(R.string.dialog_gps_settings).cancelLabel(R.string.dialog_gps_cancel)
                .title(R.string.dialog_gps_title).desc(R.string.dialog_gps_desc).icon(R.drawable.ic_exit_black)
                .listener(new FullScreenAlert.DialogListener() {
                    @Override
                    public void onOkCLicked() {
                        IntentUtils.showLocationServices(MainMapActivity.this);
                    }

                    @Override
                    public void onCancelCLicked() {
                    }
                })
                .build().show();
    }

    @Override
    public void updateTaxiMarkers(List<TaxiData> newTaxiListFromServer, float animationSpeed) {
        // Marker updates run on the main thread; the speed value is handed to the manager for
        // moving existing markers.
        runOnUiThread(() -> taxiPinMapManager.showTaxisOnMap(map, newTaxiListFromServer, animationSpeed));
    }

    @Override
    public void setGpsVisibility(int visibility) {
        gpsIcon.setVisibility(visibility);
    }

    @Override
    public void setMapListener(MapListener mapListener) {
        // Relies on the pin having been laid out. Example: pin bottom 900 plus dimSmall 8 gives a
        // drag offset of 908 px.
        int mapOffsetY = pin.getBottom() + dimSmall;
        map.setMapDragListener(mapListener, mapOffsetY);
    }

    @Override
    public void setVoucherViews() {
        binding.activityMapRvAddresses.setVisibility(View.GONE);
        binding.activityMapInputFakeMargin.setVisibility(View.VISIBLE);
    }

    @Override
    public void centerOnBothLocations(UserLocation user, UserLocation cab) {
        map.centerOnBothLocationsMainMap(user, cab, mapMargin);
    }

    @Override
    public void checkGpsPermission() {
        // Either location permission is enough to go on.
        if (PermissionUtils.hasAnyPermissions(this, "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")) {
            presenter.gpsPermissionGranted();
        } else {
            // Both location permissions are requested together under request code REQUEST_LOCALIZATION.
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                    PermissionUtils.REQUEST_LOCALIZATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: a chosen destination goes to
        // onTargetAddressSelected, and an added or edited address goes to onNextClicked with no
        // first argument. Other codes are left to super.
        if (requestCode == RequestCodes.REQUEST_DEST_LOCATION && resultCode == RESULT_OK) {
            SelectAddressData addressData = (SelectAddressData) data.getSerializableExtra("arg_address_data");
            presenter.onTargetAddressSelected(addressData);
        } else if (requestCode == RequestCodes.REQUEST_ADD_EDIT_ADDRESS && resultCode == RESULT_OK) {
            UserLocation location = (UserLocation) data.getSerializableExtra("arg_location");
            presenter.onNextClicked(null, location);
        }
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
    public void drawDistanceLine(List<LatLng> pointsList) {
        map.drawDistanceLine(pointsList, blackColor, dimRoute);
    }

    @Override
    public void showWelcomeInZoneIfNeeded(Zone zone) {
        zoneDialogManager.showWelcomeDialogIfNeeded(this, zone);
    }

    @Override
    public void showRateUs(Completable onYesCLicked, Completable onNoClicked) {

        new DialogView.Builder(this)
                .yesButtonLabel(R.string.dialog_rate_ok)
                .noButtonLabel(R.string.dialog_rate_no)
                .title(R.string.dialog_rate_us_title)
                .centerTitle(true)
                .description(R.string.dialog_rate_us)
                .onYesClicked(onYesCLicked)
                .onNoClicked(onNoClicked)
                .build().show();
    }

    @Override
    public void showThankYouForComment(Runnable okClicked) {
        // Inflated without a parent because the bottom sheet becomes its container.
        View view = getLayoutInflater().inflate(R.layout.view_review, null);
        Button ok = view.findViewById(R.id.bottomReview_btnOk);

        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(view);

        // The callback runs before the sheet is dismissed.
        ok.setOnClickListener(v -> {
            okClicked.run();
            sheetDialog.dismiss();
        });
        sheetDialog.show();
    }

    @Override
    public void setSelectTimeVisibility(int visibility) {
        runOnUiThread(() -> selectTime.setVisibility(visibility));
    }

    @Override
    public void updateBlueMarker(double lat, double lon) {
        // The start point uses the translucent blue dot drawable at the given coordinates.
        map.showStartPositionPoint(this, R.drawable.blue_dot_transparent, lat, lon, Float.MAX_VALUE);
    }

    @Override
    public void showBottomSheetDialog(int foMinMinutes, int foMaxHours, PickTimeBottomSheetDialog.PickTimeListener listener) {
        // The picker is limited to foMinMinutes from now at the earliest and foMaxHours from now
        // at the latest.
        PickTimeBottomSheetDialog timeDialog = new PickTimeBottomSheetDialog.Builder(MainMapActivity.this)
                .setMinMinutesFromNow(foMinMinutes).setMaxHoursFromNow(foMaxHours).build();
        timeDialog.setListener(listener);
        timeDialog.show();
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
    public void setAddressShimmerVisibility(int visibility) {
        // Showing or hiding the shimmer always hides the list and the home/work views;
        // showAddressesViews later brings the right ones back.
        binding.activityMapAddressShimmer.getRoot().setVisibility(visibility);
        binding.activityMapRvAddresses.setVisibility(View.GONE);
        binding.activityMapHomeAddress.setVisibility(View.GONE);
        binding.activityMapWorkAddress.setVisibility(View.GONE);
    }

    @Override
    public void setUnavailableClickListener(View.OnClickListener listener) {
        serviceUnavailable.getBtnSubmit().setOnClickListener(listener);
    }

    @Override
    public void setBannerConfig(BannerConfig config, boolean collapsed) {
        banner.setBannerData(config, collapsed);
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
    public void showConfirmGoToUrlDialog(AlertDialog.DialogListener listener) {
        new AlertDialog.Builder(this)
                .listener(listener)
                .icon(R.drawable.ic_exit)
                .title(R.string.dialog_logout_title)
                .desc(R.string.dialog_logout_desc)
                .build()
                .show();
    }

    @Override
    public void showVip(FullScreenDialogData dialogData) {
        new FullScreenDialog(this, dialogData).show();
    }

    @Override
    public void showFullScreenBanner(FullScreenDialogData dialogData) {
        // One dialog instance is reused, with new data applied when it already exists.
        if (fullScreenDialog == null) {
            fullScreenDialog = new FullScreenDialog(this, dialogData);
        } else {
            fullScreenDialog.updateConfig(dialogData);
        }

        // show is called only when the dialog is not already showing, so repeated calls never open
        // a second copy.
        if (!fullScreenDialog.isShowing()) {
            fullScreenDialog.show();
        }

    }

    @Override
    public void cleanTaxiMarkers() {
        // Runs on the main thread, removing each marker from the map and from the manager's list.
        runOnUiThread(() -> Stream.of(taxiPinMapManager.getMarkers()).forEach(iMarker -> {
            iMarker.removeFromMap();
            taxiPinMapManager.getMarkers().remove(iMarker);
        }));
    }

    @Override
    public void showOrderingFailed(FullScreenAlert.DialogListener dialogListener) {
        new FullScreenAlert.Builder(this)
                .title(R.string.ordering_in_progress_failed_title)
                .desc(R.string.ordering_in_progress_failed_desc)
                .okLabel(R.string.ordering_in_progress_failed_ok)
                .cancelLabel(R.string.ordering_in_progress_failed_cancel)
                .listener(dialogListener)
                .build().show();
    }

    @Override
    public void setAnimatedAdvertVisibility(int visibility) {
        rocket.setVisibility(visibility);
    }

    @Override
    public void stopAnimation() {
        // end() jumps the running flight to its final values and fires the end listener; the
        // rocket is then hidden and parked off-screen, and the fullscreen GIF holder is hidden.
        if (animSetXY.isRunning()) {
            animSetXY.end();
        }
        resetRocket();
        animHolder.setVisibility(View.GONE);
    }

    /**
     * Fills every cached view field, reads pixel sizes and the route color once, and attaches the
     * click listeners; the destination text and the gray background both open address selection.
     */
    private void bindView() {
        pin = binding.activityMapPinUser;
        menuIcon = binding.activityMapIvMenuBackground;
        yellowDot = binding.activityMapIvYellowDot;
        redDot = binding.activityMapIvRedDot;
        gpsIcon = binding.activityMapIvGpsIcon;
        tvAddress = binding.activityMapTvDestinationAddress;
        selectTime = binding.activityMapPlanTrip;
        rvAddresses = binding.activityMapRvAddresses;
        serviceUnavailable = binding.activityMapServiceUnavailable;
        banner = binding.activityMapBanner;
        addressContainer = binding.activityMapBottomCntainer;
        bottomSpace = binding.activityMapBottomSpace;
        bannerContainer = binding.activityMapBannerContainer;
        loader = binding.activityMapProgress.getRoot();
        rocket = binding.rocket;
        animHolder = binding.anim;
        rootLayout = binding.activityMapRootLayout;

        // Pixel offsets are read here once, so the other methods use fixed values.
        dimSmall = getResources().getDimensionPixelOffset(R.dimen.offset_small);
        mapMargin = getResources().getDimensionPixelOffset(R.dimen.offset_xhuge);

        dimRoute = getResources().getDimensionPixelOffset(R.dimen.offset_medium_small);
        offset = getResources().getDimensionPixelOffset(R.dimen.offset_16dp);
        blackColor = ResourcesCompat.getColor(getResources(), R.color.black, getTheme());

        mActivityMapIvmenubackground = binding.activityMapIvMenuBackground;
        mActivityMapTvdestinationaddress = binding.activityMapTvDestinationAddress;
        mActivityMapIvgpsicon = binding.activityMapIvGpsIcon;
        mActivityMapIvtime = binding.activityMapPlanTrip;

        mActivityMapIvmenubackground.setOnClickListener(v -> {
            onMenuClicked();
        });

        mActivityMapTvdestinationaddress.setOnClickListener(v -> {
            onAddressClicked();
        });

        binding.activityMapGrayBackground.setOnClickListener(v -> {
            onAddressClicked();
        });

        mActivityMapIvgpsicon.setOnClickListener(v -> {
            onGpsClicked();
        });

        mActivityMapIvtime.setOnClickListener(v -> {
            onTimeClicked();
        });

        // Called last, once the plan-trip view and its listener are in place.
        setPlanText();
    }
}
