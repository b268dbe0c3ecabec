/*
 * Lists the calls MapPickupPointPresenter makes on its screen, implemented by
 * MapPickupPointActivity. The int label, color, text and background parameters are Android
 * resource ids that the activity resolves.
 */
package pl.valritia.ui.screen.map.pickup;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import pl.valritia.data.PickupPoint;
import pl.valritia.data.PickupPointContainer;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.model.Coordinate;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.screen.base.map.BaseMapUi;

public interface MapPickupPointUi extends BaseMapUi {

    /**
     * zoom may be null; the activity passes it straight to the map.
     */
    void centerOnUserLocation(UserLocation currentLocation, Float zoom);

    void drawPolygon(List<Coordinate> coordinates, int colorFill, int colorBorder);

    void addPickupPoint(PickupPoint pickupPoint, int gray_green);

    void updatePickupPointBackground(PickupPoint pickupPoint, int selected, int unselected);

    void setMapListener(MapListener mapListener);

    void setPickupPointName(String label);

    void hideAddressDesc();

    void setAddressDesc(int addressDesc);

    void setAvailablePickupPoints(List<PickupPointContainer> availablePickupPoints);

    /**
     * position is an index in the padded list passed to setAvailablePickupPoints, where index 0 is
     * a blank entry.
     */
    void swipeToPosition(int position);

    void setAdditionalText(int formatResId, int textResId);

    void setAdditionalVisibility(int visibility);

    void setSubmitLabel(int label);

    void setTitleLabel(int label);

    void centerOnBounds(LatLngBounds latLngBounds);

    void drawEntrance(Coordinate entrance);
}
