/*
 * Keeps the address the user is choosing in addressFromMap and enables the submit button only
 * while it holds a known address. onNewData sets the labels and the starting address, then
 * onPinReady installs a map listener and centers the camera. Once a drag starts, the address is
 * cleared and each new map position is reverse-geocoded into a fresh address. Tapping GPS stops
 * that and, after the view's permission check, moves to the last GPS location. closeWithLocation
 * hands the current address back through the router.
 */
package pl.valritia.ui.screen.address_select_from_map;

import android.view.View;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import pl.valritia.R;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.map.BaseMapPresenter;
import pl.valritia.utils.LocationUtils;

import timber.log.Timber;

public class AddressSelectFromMapPresenter extends BaseMapPresenter<AddressSelectFromMapUi> {
  private final INavigationInteractor navigationInteractor;
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Latest reverse-geocoding subscription; it is cancelled before each new request so a slow
   * earlier answer cannot overwrite the address for a newer pin position.
   */
  private Disposable disposable;
  private UserLocation addressFromMap;
  /**
   * True after the user starts dragging and false after a GPS tap, so camera moves made by the
   * code itself do not trigger reverse geocoding.
   */
  private boolean customPosition;

  public AddressSelectFromMapPresenter(AddressSelectFromMapUi ui, Router router,
      AppComponent component) {
    super(ui, router, component);
    locationInteractor = component.locationInteractor();
    navigationInteractor = component.navigationInteractor();
  }

  /**
   * Callback po kliknięciu wyszukiwania
   */

  public void onSearchClicked() {
    getRouter().closeAddressCancel(addressFromMap);
  }

  /**
   * Powrót z danmi do poprzedniego ekranu
   */
  public void closeWithLocation() {
    getRouter().closeAddressFromMapResult(addressFromMap);
  }

  /**
   * Wykonanie odwrotnego geokodowania
   *
   * @param geoPoint dane pozycji
   */
  public void revgeocode(GeoPoint geoPoint) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }

    disposable = navigationInteractor.revgeocodePoint(geoPoint)
      .observeOn(schedulerInteractor.ui())
      .subscribe(userLocation -> {
        // A null result leaves the address as it was, which after a drag start is null, so submit
        // stays disabled.
        if (userLocation != null) {
          // The geocoded details are paired with the pin's own latitude and longitude.
          addressFromMap =
              new UserLocation.Builder(userLocation, geoPoint.getLat(), geoPoint.getLon()).build();
          ui().setAddress(userLocation.getFormattedAddress());
          updateButtonEnabled();
        }
      }, Timber::e);
    // Kept in the composite so onDestroy cancels any request still running.
    compositeDisposable.add(disposable);
  }

  private void updateButtonEnabled() {
    ui().setButtonEnabled(addressFromMap != null && !addressFromMap.isUnknownAddress());
  }

  /**
   * Callback po kliknięciu cofania
   */
  public void onBackClicked() {
    getRouter().close();
  }

  /**
   * Callback po przygotowniu Pinea pokazujacego adres
   */
  public void onPinReady() {
    ui().setMapListener(new MapListener() {
      @Override
      public void mapDragged(boolean isDragged) {

      }

      @Override
      public void onMapDraggedStarted() {
        customPosition = true;
        // Clearing the address blanks the pin label and disables submit until geocoding returns.
        setCurrentLocation(null);
        ui().setGpsVisibility(View.VISIBLE);
      }

      @Override
      public void onNewPosition(GeoPoint pos) {
        if (customPosition) {
          revgeocode(pos);
        }
      }
    });

    // An address passed in through the intent takes priority over the last known device location.
    if(addressFromMap == null)
      setInitLocation(locationInteractor.getLastKnowLocation());
    else
      setInitLocation(addressFromMap);
  }

  private void setInitLocation(UserLocation initLocation) {
    if (initLocation != null) {
      setCurrentLocation(initLocation);
      ui().centerOnUserLocation(initLocation);
    } else {
      // With no location at all, the camera shows fixed bounds from LocationUtils and the address
      // stays null.
      ui().centerOnBounds(LocationUtils.getBoundsforPlCountry());
    }
    updateButtonEnabled();
  }

  /**
   * Callback po przyznaniu uprawnień do GPS
   */
  public void gpsPermissionGranted() {
    locationInteractor.setSystemLocation();
    UserLocation userLocation = locationInteractor.getLastGPSLocation();

    // Without a stored GPS fix, nothing changes on screen.
    if (userLocation != null) {
      ui().setGpsVisibility(View.GONE);
      setCurrentLocation(userLocation);
      ui().centerOnUserLocation(userLocation);
    }
  }

  @Override
  public void onLocationPermissionGranted() {
    super.onLocationPermissionGranted();
    // Reached from BaseActivity.onRequestPermissionsResult after location is granted; location
    // updates are started before the last GPS location is read.
    locationInteractor.startLocation();

    gpsPermissionGranted();
  }

  private void setCurrentLocation(UserLocation userLocation) {
    addressFromMap = userLocation;
    // A null location shows an empty string, which leaves the pin to show its empty label.
    ui().setAddress(userLocation != null ? userLocation.getFormattedAddress() : "");
    updateButtonEnabled();
  }

  /**
   * Postaw pin na pozycji z Gps'a
   */
  public void onGpsClicked() {
    // Cleared before moving to the GPS position, so the resulting map move does not
    // reverse-geocode.
    customPosition = false;
    locationInteractor.setSystemLocation();
    ui().checkGpsPermission();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    compositeDisposable.dispose();
  }

  @Override protected boolean showCurrentGpsPosition() {
    return true;
  }

  public void onNewData(boolean sourceAddress, UserLocation mapLocation, Integer alertRes) {
    // -1 is the activity's value for a missing alert extra.
    if(alertRes != null && alertRes != -1) {
      ui().showAlert(alertRes);
    }

    // Runs from the activity's onCreate, before the map is ready, so onPinReady later sees this
    // address.
    addressFromMap = mapLocation;
    if(sourceAddress) {
      ui().setSubmitLabel(R.string.activitySelecFromMap_submit);
      ui().setEmptyAddressLabel(R.string.activityMainMap_pickup);
    } else {
      ui().setSubmitLabel(R.string.activitySelecFromMap_submit_dest);
      ui().setEmptyAddressLabel(R.string.activityMainMap_dest);
    }
    updateButtonEnabled();
  }
}
