/*
 * Callback that receives a GeoPoint to apply as a new position.
 */
package pl.valritia.map;

import pl.valritia.data.GeoPoint;

public interface NewPositionListener {
    void applyNewPosition(GeoPoint geoPoint);
}
