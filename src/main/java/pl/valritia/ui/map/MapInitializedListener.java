/*
 * Single-method callback that Map.initMap accepts and notifies through mapReady.
 */
package pl.valritia.ui.map;

public interface MapInitializedListener {
    void mapReady();
}
