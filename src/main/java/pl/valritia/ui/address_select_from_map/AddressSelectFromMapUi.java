/*
 * Declares the operations the map address presenter calls on its screen. These cover the drag
 * listener, the pin address text, GPS button visibility, camera centering, the permission check
 * and the submit button's label and enabled state.
 */
package pl.valritia.ui.address_select_from_map;

import com.google.android.gms.maps.model.LatLngBounds;

import pl.valritia.data.UserLocation;
import pl.valritia.map.MapListener;
import pl.valritia.ui.base.map.BaseMapUi;

public interface AddressSelectFromMapUi extends BaseMapUi {

    void setMapListener(MapListener listener);

    void setAddress(String address);

    void setGpsVisibility(int visibility);

    void centerOnBounds(LatLngBounds boundsforPlCountry);

    void centerOnUserLocation(UserLocation lastKnowLocation);

    void checkGpsPermission();

    void setSubmitLabel(int labelRes);

    void setButtonEnabled(boolean enabled);

    void zoomToLocation(UserLocation location);
}
