/*
 * Holds the address currently chosen on the map (addressFromMap) and keeps the submit button
 * enabled only while that address is non-null and not unknown. After onPinReady registers a map
 * listener, starting a drag clears the address and shows the GPS button. Each later map position
 * is then reverse-geocoded, and a non-null result replaces the address and the pin label. Pressing
 * GPS stops that geocoding and asks the screen to check location permission, which leads to
 * centering on the last GPS fix. Save and search close through the router with the current
 * address; a newer lookup or onDestroy cancels any pending one.
 */
package pl.valritia.ui.address_select_from_map;

import android.view.View;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import pl.valritia.R;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.map.MapListener;
import pl.valritia.ui.base.map.BaseMapPresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.LocationUtils;

import timber.log.Timber;

public class AddressSelectFromMapPresenter extends BaseMapPresenter<AddressSelectFromMapUi> {

    private final INavigationInteractor navigationInteractor;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Becomes true when a drag starts and false when GPS is pressed. New map positions are
     * geocoded only while it is true.
     */
    private boolean customPosition;

    /**
     * The most recent lookup, kept so that the next request can cancel it.
     */
    private Disposable disposable;

    private UserLocation addressFromMap;

    public AddressSelectFromMapPresenter(AddressSelectFromMapUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        locationInteractor = appComponent.locationInteractor();
        navigationInteractor = appComponent.navigationInteractor();
    }

    public void onNewData(boolean startAddress, UserLocation userAddress) {
        addressFromMap = userAddress;
        if (startAddress) {
            ui().setSubmitLabel(R.string.activitySelecFromMap_submit);
        } else {
            ui().setSubmitLabel(R.string.activitySelecFromMap_submit_dest);
        }
        updateButtonEnabled();
    }

    public void onSearchClicked() {
        getRouter().closeAddressCancel(addressFromMap);
    }

    public void closeWithLocation() {
        getRouter().closeAddressFromMapResult(addressFromMap);
    }

    public void revgeocode(GeoPoint location) {
        // Cancelling the previous lookup stops a slow result for an older position from
        // overwriting the address of a newer one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = navigationInteractor.revgeocodePoint(location)
          .observeOn(schedulerInteractor.ui())
          .subscribe(myLocation -> {
              // A null result leaves the previous address and button state unchanged; errors are
              // only logged.
              if (myLocation != null) {
                  addressFromMap = new UserLocation.Builder(myLocation, location.getLat(), location.getLon()).build();
                  ui().setAddress(myLocation.getFormattedAddress());
                  updateButtonEnabled();
              }
          }, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void updateButtonEnabled() {
        // For example, a null address or one flagged unknown disables the button, while a resolved
        // address enables it.
        ui().setButtonEnabled(addressFromMap != null && !addressFromMap.isUnknownAddress());
    }

    public void onBackClicked() {
        getRouter().close();
    }

    @Override
    protected boolean showCurrentGpsPosition() {
        return true;
    }

    public void onPinReady() {
        ui().setMapListener(new MapListener() {
            @Override
            public void onMapDraggedStarted() {
                customPosition = true;
                setCurrentLocation(null);
                ui().setGpsVisibility(View.VISIBLE);
            }

            @Override
            public void onNewPosition(GeoPoint geoPoint) {
                if (customPosition) {
                    revgeocode(geoPoint);
                }
            }

            @Override
            public void mapDragged(boolean dragged) {
                // not implemented
            }
        });

        // An address passed in from the intent takes priority. Otherwise the last known location
        // is used, and if that is null too, setInitLocation centers on the country bounds.
        if (addressFromMap == null) {
            setInitLocation(locationInteractor.getLastKnowLocation());
        } else {
            setInitLocation(addressFromMap);
        }
    }

    private void setInitLocation(UserLocation location) {
        if (location != null) {
            setCurrentLocation(location);
            ui().centerOnUserLocation(location);
        } else {
            ui().centerOnBounds(LocationUtils.getBoundsforPlCountry());
        }
        updateButtonEnabled();
    }

    public void gpsPermissionGranted() {
        locationInteractor.setSystemLocation();

        // If no GPS fix is available yet, the camera, the address and the GPS button all stay as
        // they were.
        UserLocation lastLocation = locationInteractor.getLastGPSLocation();
        if (lastLocation != null) {
            ui().setGpsVisibility(View.GONE);
            setCurrentLocation(lastLocation);
            ui().centerOnUserLocation(lastLocation);
        }
    }

    @Override
    public void onLocationPermissionGranted() {
        super.onLocationPermissionGranted();
        // Location updates are started before gpsPermissionGranted reads the last GPS fix.
        locationInteractor.startLocation();
        gpsPermissionGranted();
    }

    private void setCurrentLocation(UserLocation location) {
        addressFromMap = location;
        // A null location shows an empty label, which is what happens when a drag starts.
        ui().setAddress(location != null ? location.getFormattedAddress() : "");
        updateButtonEnabled();
    }

    public void onGpsClicked() {
        customPosition = false;
        locationInteractor.setSystemLocation();
        ui().checkGpsPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every geocode subscription added, so no result reaches the screen after it is
        // destroyed.
        compositeDisposable.dispose();
    }
}
