/*
 * Builds the map from the subclass's layout id in onCreate; once the map finishes initialising,
 * movement detection is switched on before the subclass's onMapReady runs. Position updates are
 * drawn as a blue marker.
 */
package pl.valritia.ui.base.map;

import android.os.Bundle;

import pl.valritia.R;
import pl.valritia.fragments.MapCreator;
import pl.valritia.map.Map;
import pl.valritia.ui.base.BaseActivity;

public abstract class BaseMapActivity<Presenter extends BaseMapPresenter<? extends BaseMapUi>>
        extends BaseActivity<Presenter> implements BaseMapUi {

    protected Map map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        map = MapCreator.createMap(this, getMapLayoutId());

        map.initMap(this, () -> {
            this.map.enableMapMovementDetector(true);
            onMapReady();
        });

    }

    protected abstract void onMapReady();

    protected abstract int getMapLayoutId();

    @Override
    public void updateBlueMarker(double lat, double lon) {
        // map is null until onCreate assigns it, so earlier updates are dropped.
        if (map != null) {
            map.showStartPositionPoint(this, R.drawable.blue_dot_transparent, lat, lon, 0);
        }
    }


}
