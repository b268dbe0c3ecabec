/*
 * Lists what the pickup-point presenter asks of its map screen: drawing the zone border and point
 * markers, filling and swiping the point list, showing the selected point's name and description,
 * and moving the camera. List positions count the blank first entry.
 */
package pl.valritia.ui.map.pickup;

import java.util.List;

import pl.valritia.data.PickupPoint;
import pl.valritia.data.PickupPointContainer;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.model.Coordinate;
import pl.valritia.map.MapListener;
import pl.valritia.ui.base.map.BaseMapUi;

public interface MapPickupPointUi extends BaseMapUi {
    void drawPolygon(List<Coordinate> border);

    void addPickupPoint(PickupPoint pickupPoint, int deselectRes);

    void swipeToPosition(int position);

    void setAvailablePickupPoints(List<PickupPointContainer> data);

    void setMapListener(MapListener mapListener);

    void setPickupPointName(String name);

    /**
     * The presenter passes the selected drawable as base and the unselected one as off.
     */
    void updatePickupPointBackground(PickupPoint pickupPoint, int base, int off);

    void setAddressDesc(int stringRes);

    void hideAddressDesc();

    void centerOnUserLocation(UserLocation pos);

    void centerCameraOnStartLocation(UserLocation userLocation);
}
