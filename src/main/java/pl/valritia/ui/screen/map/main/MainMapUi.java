/*
 * Declares the operations a main map screen offers on top of BaseMenuUi: camera moves, marker and
 * line drawing, animations, banners, address and menu state, and a range of dialogs. A presenter
 * that holds a MainMapUi drives the screen only through these calls. No implementation appears
 * here, so each method is a contract whose exact behaviour belongs to the implementing screen.
 */
package pl.valritia.ui.screen.map.main;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.Completable;

import java.util.List;

import pl.valritia.data.BannerConfig;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.TaxiData;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.model.Zone;
import pl.valritia.ui.dialogs.AlertDialog;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.FullScreenDialogData;
import pl.valritia.ui.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.screen.base.menu.BaseMenuUi;
import pl.valritia.ui.views.Banner;

public interface MainMapUi extends BaseMenuUi {

    void setMenuSize(int mode);

    void centerOnUserLocation(UserLocation location);

    void loadAnimation(String url);

    void loadFullscreenAnimation(String url, int duration);

    /**
     * Takes an x and y coordinate plus two separate durations, duration and totalDuration; how
     * they relate is left to the implementation.
     */
    void animate(float x, float y, int duration, int totalDuration);

    void stopAnimation();

    void invalidateMap();

    void checkGpsPermission();

    void showGpsDisabledDialog();

    void showWelcomeInZoneIfNeeded(Zone zone);

    void setUnavailableVisibility(int visibility);

    void setGpsVisibility(int visibility);

    void drawDistanceLine(List<LatLng> coordinates);

    void setSelectTimeVisibility(int visibility);

    void centerOnBothLocations(UserLocation userLocation, UserLocation pickupLocation);

    void setMenuIcon(@DrawableRes int resId);

    void showLogoutConfirmDialog();

    void setVoucherViews();

    void setRedDotVisibility(int visibility);

    void setYellowDotVisibility(int visibility);

    void cleanTaxiMarkers();

    /**
     * The title arrives as a string resource id with a starting value, and the result comes back
     * through the given PickTimeListener, since the method itself returns nothing.
     */
    void showBottomSheetDialog(@StringRes int titleResId,
                               int currentValue,
                               PickTimeBottomSheetDialog.PickTimeListener pickTimeListener);

    void setHomeAndWorkAddress(AddressModel cachedHomeAddress, AddressModel cachedWorkAddress);

    void setAddressShimmerVisibility(int shimmerVisibility);

    void setAddressVisibility(int visibility);

    void closeVoucherConfirmDialog();

    void showFutureOrderWillStartSoonDialog(FutureOrderShortInfo futureOrderShortInfo);

    void setAnimatedAdvertVisibility(int visibility);

    /**
     * The two Completable arguments let the caller hand over separate follow-up work for the rate
     * path and the dismiss path.
     */
    void showRateUs(Completable onRateClicked, Completable onDismissClicked);

    void showThankYouForComment(Runnable runAfterDismissed);

    void showVip(FullScreenDialogData fullScreenDialogData);

    void centerOnBounds(LatLngBounds latLngBounds);

    void setAddresses(List<AddressModel> addresses);

    void showConfirmGoToUrlDialog(AlertDialog.DialogListener dialogListener);

    void setMapListener(MapListener mapListener);

    void setUnavailableClickListener(View.OnClickListener unavailableClickListener);

    void setBannerConfig(BannerConfig bannerConfig, boolean isMoving);

    void setBannerVisibility(int visible);

    void setBannerListener(Banner.BannerListener bannerListener);

    void setBannerContainerVisibility(int visibility);

    void showOrderingFailed(FullScreenAlert.DialogListener dialogListener);

    void showFullScreenBanner(FullScreenDialogData data);

    /**
     * Takes raw latitude and longitude doubles rather than a UserLocation, unlike the centering
     * methods above.
     */
    void updateBlueMarker(double latitude, double longitude);

    /**
     * The zoom value travels with the taxi list, so how markers are drawn may depend on the
     * current zoom level.
     */
    void updateTaxiMarkers(List<TaxiData> taxiMarkers, float zoom);
}
