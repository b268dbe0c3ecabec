/*
 * Callback held by MarkerConfig that receives the clicked marker's id as a String.
 */
package pl.valritia.ui.map;

public interface OnMarkerClickedListener {
    void markerClicked(String markerId);
}
