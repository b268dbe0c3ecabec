/*
 * Keeps fetched route points in memory, keyed by DirectionsData, for five minutes.
 * NavigationInteractor reads from it before calling the network and writes to it after a
 * successful fetch. Lookups rely on DirectionsData's equals and hashCode.
 */
package pl.valritia.domain.interactor;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.valritia.data.Direction;
import pl.valritia.data.DirectionsData;

@Singleton
public class NavigationStorage {

    /**
     * 5 × 60 × 1000 = 300000 ms, so routes expire after five minutes.
     */
    private static final long CACHE_TIME = 5 * 60 * 1000;
    private Map<DirectionsData, Direction> directions = new HashMap<>();

    @Inject
    public NavigationStorage() { }

    public Direction getDirections(DirectionsData directionsData) {
        long now = System.currentTimeMillis();

        // Each read rebuilds the map without entries older than CACHE_TIME, so stale routes are
        // removed only on reads. An entry exactly 300000 ms old is still kept, because the
        // comparison is strictly greater.
        directions = Stream.of(directions)
            .filterNot(entry -> now - entry.getValue().getDateRetrieved() > CACHE_TIME)
            .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

        return directions.get(directionsData);
    }

    public void saveDirections(DirectionsData directionsData, List<LatLng> directionsValue) {
        long now = System.currentTimeMillis();
        // Saving under an equal key replaces the earlier route and resets its timestamp.
        directions.put(directionsData, new Direction(directionsValue, now));
    }
}
