/*
 * Contract a map presenter uses to move the current-position marker.
 */
package pl.valritia.ui.base.map;

import pl.valritia.ui.base.BaseUi;

public interface BaseMapUi extends BaseUi {

    void updateBlueMarker(double lat, double lon);

}
