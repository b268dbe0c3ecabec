/*
 * Adds to BaseUi the hook that BaseMapPresenter calls with each non-null GPS position.
 */
package pl.valritia.ui.screen.base.map;

import pl.valritia.ui.screen.base.BaseUi;

public interface BaseMapUi extends BaseUi {
    void updateBlueMarker(double latitude, double longitude);
}
