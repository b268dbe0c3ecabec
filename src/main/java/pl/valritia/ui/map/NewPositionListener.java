/*
 * Functional callback that receives a GeoPoint and can be written as a lambda.
 */
package pl.valritia.ui.map;

import pl.valritia.data.GeoPoint;

@FunctionalInterface
public interface NewPositionListener {
    void applyNewPosition(GeoPoint latLng);
}
