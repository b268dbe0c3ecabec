/*
 * Declares what the main map screen must be able to do for whoever drives it. This covers moving
 * the camera, placing and removing pins, taxi markers and the route line, toggling parts of the
 * screen, showing addresses and banners, and opening the various dialogs. Visibility and resource
 * values are passed as plain ints, and callbacks for dialogs come in as listener objects from the
 * dialog classes.
 */
package pl.valritia.ui.map.main;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.Completable;

import java.util.List;

import pl.valritia.data.BannerConfig;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.data.IconHolder;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.dialogs.AlertDialog;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.dialogs.FullScreenDialogData;
import pl.valritia.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.dialogs.PickTimeDialog;
import pl.valritia.domain.model.Zone;
import pl.valritia.map.MapListener;
import pl.valritia.map.MarkerConfig;
import pl.valritia.ui.base.menu.BaseMenuUi;
import pl.valritia.views.Banner;

public interface MainMapUi extends BaseMenuUi {

	void centerOnUserLocation(UserLocation userLocation);

	/**
	 * Takes both the start and the end location, so one call can frame the two points together.
	 */
	void centerOnBothLocations(UserLocation startLoc, UserLocation endLoc);

	void centerOnBounds(LatLngBounds bounds);

	void updateUserLocation(UserLocation location);

	void setMapListener(MapListener listener);

	void updateBlueMarker(double lat, double lng);

	void addStartPin(MarkerConfig markerConfig);

	void addEndPin(MarkerConfig markerConfig);

	void removeEndPin();

	void removePolyLine();

	void setAddresses(List<IconHolder> addresses);

	void setPinVisibility(int visibility);

	void setGpsVisibility(int visibility);

	void setAddressVisibility(int visibility);

	void setSelectTimeVisibility(int visibility);

	void setRedDotVisibility(int visibility);

	void setYellowDotVisibility(int visibility);

	void setBannerVisibility(int visibility);

	void setMenuIcon(int icon);

	void setCurrentAddress(String address);

	/**
	 * This overload takes ready text, while the next takes a string resource id.
	 */
	void setEndAddress(String address);

	void setEndAddress(int addressRes);

	void drawDistanceLine(List<LatLng> points);

	/**
	 * Each call gives one Taxi with its time text and an icon id, while updateTaxiMarkers passes a
	 * whole list together with the zoom level.
	 */
	void addTaxiMarker(Taxi milesToPanningLocation, String time, int iconId);

	void cleanTaxiMarkers();

	void updateTaxiMarkers(List<Taxi> taxis, float zoom);

	void setBannerContainerVisibility(int visibility);

	void setBannerConfig(BannerConfig config, boolean collapseBanner);

	void setUnavailableClickListener(View.OnClickListener onClickListener);

	void setUnavailableVisibility(int visibility);

	void setBannerListener(Banner.BannerListener bannerListener);

	/**
	 * The start-pin variants take the arrival time as a nullable Integer, while the end-pin
	 * variant takes a String.
	 */
	void setTimeOnPin(Integer arrivalTime, int bgLabelRestId);

	void setTimeOnStartPin(Integer arrivalTime, int bgLabelRestId);

	void setTimeOnEndPin(String arrivalTime, int bgLabelRestId);

	void setMenuSize(int offset);

	void showFutureOrderWillStartSoonDialog(FutureOrderBaseData futureOrderBaseData);

	void showOrderingFailed(FullScreenAlert.DialogListener dialogListener);

	void showThankYouForComment(Runnable runnable);

	void showLogoutConfirmDialog();

	/**
	 * Both time pickers receive an hour and minute that the caller has already adjusted, plus the
	 * listener that gets the chosen time.
	 */
	void showBottomSheetDialog(int adjustedHour, int adjustedMinute, PickTimeBottomSheetDialog.PickTimeListener pickTimeListener);

	void showConfirmGoToUrlDialog(AlertDialog.DialogListener dialogListener);

	void showGpsDisabledDialog();

	void checkGpsPermission();

	void showPickTimeDialog(int adjustedHour, int adjustedMinute, PickTimeDialog.PickTimeDialogListener pickTimeDialogListener);

	void showFullScreenBanner(FullScreenDialogData fullScreenDialogData);

	/**
	 * Both actions arrive as Completables, so the screen decides when to subscribe to them.
	 */
	void showRateUs(Completable orderCompletable, Completable presentBanner);

	void showVip(FullScreenDialogData fullScreenDialogData);

	void closeVoucherConfirmDialog();

	void invalidateMap();

	void showSadEmojiOnUserPin(int drawableId);

	void showWelcomeInZoneIfNeeded(Zone zone);
}
