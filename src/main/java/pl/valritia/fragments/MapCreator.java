package pl.valritia.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.SupportMapFragment;

import pl.valritia.ui.map.GoogleMaps;
import pl.valritia.ui.map.Map;
import pl.valritia.ui.map.StandInMap;

/**
 * Creates the Map of a screen over the SupportMapFragment that its layout holds under mapId.
 * Without Google Play services, which draw the map, the stand-in renderer draws it into the
 * fragment's view.
 */
public class MapCreator {

    public static Map createMap(FragmentActivity activity, @IdRes int mapId) {
        SupportMapFragment mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(mapId);
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            return new GoogleMaps(mapFragment);
        }
        return new StandInMap((ViewGroup) mapFragment.getView());
    }

    /**
     * As above, with the map view raised by offset pixels within its container.
     */
    public static Map createMap(FragmentActivity activity, @IdRes int mapId, int offset) {
        Map map = createMap(activity, mapId);
        View mapView = activity.getSupportFragmentManager().findFragmentById(mapId).getView();
        if (mapView != null) {
            mapView.setTranslationY(-offset);
        }
        return map;
    }
}
