/*
 * Callback for map position, zoom and drag events, registered through Map.setMapDragListener.
 */
package pl.valritia.ui.map;

import pl.valritia.data.GeoPoint;

public interface MapListener {

    void onNewPosition(GeoPoint geoPoint);

    default void onNewZoom(double zoom) {}

    void onMapDraggedStarted();

    void mapDragged(boolean userAction);
}
