/*
 * Finds, among configured POI entries, the POI position whose circular area contains a given
 * point, using spherical distance on the map library's LatLng.
 */
package pl.valritia.data;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.List;

import pl.valritia.data.json.PoiConfig;

public class PoiSettings {

    private List<PoiConfig> poi;

    public PoiSettings(List<PoiConfig> poiConfigs) {
        this.poi = poiConfigs;
    }

    /**
     * Returns the POI position of the first configured area containing the given point, or null.
     */
    public LatLng getConnectedPoi(double lat, double lon) {
        // A null or empty configuration list means no POI can match.
        if (poi == null || poi.size() <= 0) return null;

        PoiConfig poiConfig = Stream.of(poi)
                .filter(it -> {
                    LatLng top = new LatLng(it.getArea().getLat(), it.getArea().getLon());
                    double distanceBetween = SphericalUtil.computeDistanceBetween(top, new LatLng(lat, lon));
                    // The comparison is strict: with a 200 m radius, a point 150 m from the area
                    // centre matches but one exactly 200 m away does not. When areas overlap, the
                    // first match in list order wins.
                    return distanceBetween < it.getArea().getRadiusMeters();
                }).findFirst().orElse(null);

        if (poiConfig != null) {
            return new LatLng(poiConfig.getPoi().getLat(), poiConfig.getPoi().getLon());
        }
        return null;
    }

    public List<PoiConfig> getPoi() {
        return poi;
    }
}
