/*
 * Callback that receives a marker's String tag when it is clicked.
 */
package pl.valritia.map;

public interface OnMarkerClickedListener {
    void markerClicked(String tag);
}
