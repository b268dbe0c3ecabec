/*
 * Keeps taxi markers on a Map in step with each list received from the server. showTaxisOnMap
 * projects every taxi to a screen point and picks taxis so that non-promo pins do not overlap. It
 * then moves existing markers, removes markers beyond downloadRadius or no longer chosen, adds the
 * rest through addTaxiMarker, and invalidates the map. The markers queue is the state kept between
 * calls.
 */
package pl.valritia.ui.map;

import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import pl.valritia.data.Taxi;
import pl.valritia.data.TaxiData;
import pl.valritia.data.UserLocation;

public class TaxiPinMapManager {
    private Bitmap defaultTaxiMarkerBackground;

    /**
     * A ConcurrentLinkedQueue's iterator never throws ConcurrentModificationException, so markers
     * can be removed while showTaxisOnMap streams over the queue.
     */
    private final Queue<IMarker> markers = new ConcurrentLinkedQueue<>();

    public TaxiPinMapManager(Bitmap defaultTaxiMarkerBackground) {
        this.defaultTaxiMarkerBackground = defaultTaxiMarkerBackground;
    }

    public void showTaxisOnMap(@Nullable Map map, List<TaxiData> newTaxiListFromServer, float downloadRadius) {
        if (map == null) {
            return;
        }
        java.util.Map<TaxiData, Point> taxiPointMap = Stream.of(newTaxiListFromServer)
                .collect(Collectors.toMap(taxiData -> taxiData, taxiData ->  {
                    return map.screenPosition(new LatLng(taxiData.getTaxi().getLatitude(), taxiData.getTaxi().getLongitude()));
                }));

        // Promo taxis are always shown; other taxis are skipped when their pin would overlap an already shown one
        List<TaxiData> taxiPointsToShow = new ArrayList<>();
        // The first taxi in list order wins when two non-promo pins overlap. The limit ((h * 1.4)
        // / 2) * 2 equals 1.4 times the pin height, so with a 50 px pin, taxis closer than 70 px
        // to any already chosen one, promo taxis included, are dropped.
        Stream.of(newTaxiListFromServer).forEach(farTaxi -> {
            if (farTaxi.getPromoIcon() != null) {
                taxiPointsToShow.add(farTaxi);
            } else {
                if (Stream.of(taxiPointsToShow).noneMatch(pointToShow -> {
                    Point point1 = taxiPointMap.get(pointToShow);
                    Point point2 = taxiPointMap.get(farTaxi);
                    return point1 != null && point2 != null && calculateDistanceBetweenPoints(point1.x, point1.y, point2.x, point2.y) < ((defaultTaxiMarkerBackground.getHeight() * 1.4) / 2.0)*2.0;
                })) {
                    taxiPointsToShow.add(farTaxi);
                }
            }
        });
        // Ids are captured before any removal, so a taxi whose marker is removed for distance
        // below is not re-added in this call.
        List<Long> markersId = Stream.of(markers).map(IMarker::getId).toList();
        Stream.of(markers).forEach(marker -> {
            Taxi taxi = Stream.of(taxiPointsToShow).filter(taxiData -> taxiData.getTaxi().getTaxiId() == marker.getId()).map(TaxiData::getTaxi).findFirst().orElse(null);
            if (taxi != null) {
                // Distance is truncated before comparing: 1500.7 becomes 1500, which a radius of
                // 1500 keeps.
                if (taxi.getDistance().intValue() > downloadRadius) {
                    marker.removeFromMap();
                    markers.remove(marker);
                }
                marker.updatePosition(new UserLocation.Builder(taxi.getLatitude(), taxi.getLongitude())
                                .build(),
                        taxi.getBearing());
            }
        });
        // Drops every marker whose id matches none of the taxis chosen above.
        Stream.of(markers).filterNot(drawnTaxi -> Stream.of(taxiPointsToShow).map(taxiData -> taxiData.getTaxi().getTaxiId()).toList().contains(drawnTaxi.getId())).forEach(marker -> {
            marker.removeFromMap();
            markers.remove(marker);
        });

        // Only taxis that had no marker at the start of the call get a new one.
        Stream.of(taxiPointsToShow).filterNot(taxi -> markersId.contains(taxi.getTaxi().getTaxiId())).forEach(taxiData -> addTaxiMarker(map, taxiData));
        map.invalidateMap();
    }

    private void addTaxiMarker(Map map, TaxiData taxiData) {
            // Although the anchor is set to the centre, a non-empty promo iconUrl makes
            // MarkerConfig fall back to anchor (0.5, 1) and bearing 0.
            IMarker taxiMarker = map.drawMarker(new MarkerConfig.Builder(new LatLng(taxiData.getTaxi().getLatitude(), taxiData.getTaxi().getLongitude()))
                    .bitmap(defaultTaxiMarkerBackground)
                    .maxHeight(defaultTaxiMarkerBackground.getHeight())
                    .iconUrl(taxiData.getPromoIcon())
                    .anchorX(0.5f)
                    .anchorY(0.5f)
                    .zIndex(0f)
                    .bearing(taxiData.getTaxi().getBearing())
                    .id(taxiData.getTaxi().getTaxiId())
                    .build());
            // A null result from drawMarker is not tracked, so that taxi is tried again on the
            // next update.
            if (taxiMarker != null) {
                markers.add(taxiMarker);
            }
    }
    /**
     * Euclidean distance in screen pixels: (0, 0) to (30, 40) gives 50.
     */
    private double calculateDistanceBetweenPoints(double x1, double y1, double x2, double y2) {

        double lengthY = y2 - y1;
        double lengthX = x2 - x1;

        return Math.sqrt(lengthY * lengthY + lengthX * lengthX);
    }

    /**
     * Returns the live queue itself, so changes made by callers affect later updates.
     */
    public Queue<IMarker> getMarkers() {
        return markers;
    }
}
