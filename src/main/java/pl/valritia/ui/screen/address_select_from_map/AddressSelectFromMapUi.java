/*
 * Calls the presenter makes on the address-picking screen: moving the camera, updating the pin's
 * address and labels, enabling submit, showing alerts and starting the location permission check.
 */
package pl.valritia.ui.screen.address_select_from_map;

import androidx.annotation.StringRes;

import com.google.android.gms.maps.model.LatLngBounds;

import pl.valritia.data.UserLocation;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.screen.base.map.BaseMapUi;

public interface AddressSelectFromMapUi extends BaseMapUi {
  void setMapListener(MapListener listener);

  void zoomToLocation(UserLocation location);

  void setAddress(String address);

  /**
   * Takes a View visibility constant such as View.VISIBLE or View.GONE.
   */
  void setGpsVisibility(int visibility);

  void centerOnBounds(LatLngBounds bounds);

  void centerOnUserLocation(UserLocation location);

  void checkGpsPermission();

  void setEmptyAddressLabel(@StringRes int resId);

  void setSubmitLabel(@StringRes int resId);

  void setButtonEnabled(boolean enabled);

  void showAlert(@StringRes int resId);
}
