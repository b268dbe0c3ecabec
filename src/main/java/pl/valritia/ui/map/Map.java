/*
 * Declares the map operations the UI relies on. These cover starting the map, drawing markers and
 * pickup points, and moving the camera to a location, to bounds or to fit two locations. They also
 * set padding and a centre offset, draw or remove a distance line and a polygon, show start and
 * end points, register drag and move listeners, and turn a LatLng into a screen Point.
 */
package pl.valritia.ui.map;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import pl.valritia.data.PickupPoint;
import pl.valritia.data.PolygonData;
import pl.valritia.data.UserLocation;

public interface Map {

    void setMapDragListener(MapListener mapListener, int bottomOffset);
    void setOnMapMovedListener(MapMoveListener mapMoveListener);

    /**
     * Takes the MapInitializedListener whose mapReady callback reports that setup has finished.
     */
    void initMap(Context context, MapInitializedListener mapInitializedListener);

    IMarker drawMarker(MarkerConfig config);

    IMarker addMarker(MarkerConfig config);

    void centerCameraOnUserLocation(@Nullable UserLocation location);

    void centerCameraOnUserLocation(@Nullable UserLocation location, Float zoom, boolean animation);

    void centerOnBounds(LatLngBounds latLngBounds);

    void setMapPadding(int left, int top, int right, int bottom);

    void setMapCenterOffset(int offsetWidth, int offsetHeight);

    void drawDistanceLine(List<LatLng> points, int width, int color);

    void showStartPositionPoint(Context context, int width, double latitude, double longitude, float angle);

    void showEndPositionPoint(Context context, int width, double latitude, double longitude);

    void hideStartPositionPoint();

    void centerOnBothLocations(@Nullable UserLocation centerPosition, @Nullable UserLocation addedPosition, int mapElementsPadding);

    void centerOnBothLocationsMainMap(@Nullable UserLocation currentLocation, @Nullable UserLocation targetLocation, int mapElementsPadding);

    /**
     * Annotated nullable, so callers must check for null before reading the pair.
     */
    @Nullable
    Pair<Double, Double> getLocationFromMap();

    void removePolyline();

    void enableMapMovementDetector(boolean enable);

    void drawPolygon(PolygonData polygonData);

    int getViewHeight();

    int getViewWidth();

    void blockDragging();

    int getViewBottom();

    IMarker addPickupPoint(PickupPoint pickupPoint, Drawable drawable);

    /**
     * TaxiPinMapManager treats the returned Point's x and y as pixel positions when it measures
     * whether taxi pins overlap.
     */
    Point screenPosition(LatLng latLng);

    void invalidateMap();
}
