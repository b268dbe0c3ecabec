/*
 * Lists the calls the presenter makes on the map screen: camera moves, the route line, placing
 * user, target and pickup markers, and writing an arrival time, minutes or an emoji onto the pins.
 */
package pl.valritia.ui.map.expand;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import pl.valritia.data.OrderState;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.ui.base.BaseUi;

public interface ExpandMapUi extends BaseUi {

    void centerCameraOnUserLocation(UserLocation userLocation, boolean slow);

    void centerOnBothPoints(UserLocation userLocation, UserLocation targetLocation);

    void drawDistanceLine(List<LatLng> latLngs);

    void setStartMarker(UserLocation userLocation, OrderState state);

    void setMarkers(UserLocation userLocation, UserLocation targetLocation, OrderState state);

    /**
     * Takes a clock time that is already formatted, not a number of minutes.
     */
    void setTargetMin(String estimatedArrivalTime);

    void setNearestMin(Integer nearestMin);

    void drawSadEmoji();

    void drawHappyEmoji();

    void showPickupPoint(PickupPoint data);
}
