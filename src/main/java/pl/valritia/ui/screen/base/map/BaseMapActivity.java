/*
 * Activity base for map screens. After BaseActivity's setup it builds the map from the subclass's
 * layout id, and when initMap reports the map ready it turns on movement detection before calling
 * onMapReady. updateBlueMarker draws the position dot that BaseMapPresenter sends.
 */
package pl.valritia.ui.screen.base.map;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import pl.valritia.R;
import pl.valritia.fragments.MapCreator;
import pl.valritia.ui.map.Map;
import pl.valritia.ui.screen.base.BaseActivity;

abstract public class BaseMapActivity<Presenter extends BaseMapPresenter<? extends BaseMapUi>, T extends ViewBinding> extends BaseActivity<Presenter,T> implements BaseMapUi {

    protected Map map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        map = MapCreator.createMap(this, getMapLayoutId());
        map.initMap(this, () -> {
            map.enableMapMovementDetector(true);
            onMapReady();
        });
    }

    protected abstract int getMapLayoutId();

    protected abstract void onMapReady();

    @Override
    public void updateBlueMarker(double latitude, double longitude) {
        // map is assigned in onCreate, so this check skips any position update that arrives before
        // then.
        if (map != null) {
            map.showStartPositionPoint(this, R.drawable.blue_dot_transparent, latitude, longitude, 0);
        }

    }
}
