/*
 * Single-method callback registered through Map.setOnMapMovedListener to hear about map movement.
 */
package pl.valritia.ui.map;

public interface MapMoveListener {
    void onMapMoved();
}
