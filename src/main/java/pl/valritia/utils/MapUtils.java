/*
 * Helpers for an osmdroid MapView: tile setup and night colouring, camera moves to points or
 * padded bounding boxes, counting nearby taxis, estimating a zoom for a set of pickup points, and
 * building curved lines between two points. Most methods return early on a null map or position.
 * The one shared state, lastTimeUpdated, throttles centerCameraOnLocations to one camera move per
 * UPDATE_MAP_MILISEC. Work inside mapView.post runs later on the view's queue, after the caller
 * has returned.
 */
package pl.valritia.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.ui.map.ValriTiaTileSource;
import pl.valritia.ui.map.ValritiaMapTileProvider;
import pl.valritia.ui.map.ValritiaMapView;

import timber.log.Timber;

public class MapUtils {

    public static final float METERS_IN_KM = 1000F;
    public static final float DISTANCE_R = 8F;

    /**
     * Web Mercator latitude limits and the full longitude range; inRange accepts points within
     * them, inclusive.
     */
    private static final double MinLatitude = -85.05112877980659;
    private static final double MaxLatitude = 85.05112877980659;
    private static final double MinLongitude = -180d;
    private static final double MaxLongitude = 180d;
    private static final int UPDATE_MAP_MILISEC = 10000;
    /**
     * Time of the last move made by centerCameraOnLocations; it starts at 0, so the first call
     * always proceeds.
     */
    private static long lastTimeUpdated;

    public static void initMap(Context context, MapView mMapView) {
        if (mMapView != null) {
            ValriTiaTileSource tileSource = new ValriTiaTileSource("valriTia", 1, 20, 256, ".png",
                    new String[]{"https://tiles.example/tile/"} , ValritiaApplication.getFirebaseConfig().getMapSources());

            // The view's zoom is held to MAP_ZOOM_MIN through MAP_ZOOM_MAX.
            mMapView.setMaxZoomLevel(Constants.MAP_ZOOM_MAX);
            mMapView.setMinZoomLevel(Constants.MAP_ZOOM_MIN);
            mMapView.setUseDataConnection(true);
            mMapView.setTileProvider(new ValritiaMapTileProvider(context, tileSource));
            mMapView.setClickable(true);
            mMapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
            mMapView.setMultiTouchControls(true);

            mMapView.setTilesScaledToDpi(true);

            // Removes every overlay already on the view, so calling initMap again drops anything
            // added before.
            mMapView.getOverlays().clear();

            if (isDarkModeOn(context)) {
                mMapView.getOverlayManager().getTilesOverlay().setColorFilter(new ColorMatrixColorFilter(getNightModeMatrix(-120)));
            }
        }
    }

    private static boolean isDarkModeOn(Context context) {
        return context != null && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Adds c to red, green and blue and leaves alpha; with c = -120 a channel of 200 becomes 80,
     * and anything at or below 120 ends at 0.
     */
    private static ColorMatrix getNightModeMatrix(float c) {
        float[] matrix = {
                1, 0, 0, 0, c,
                0, 1, 0, 0, c,
                0, 0, 1, 0, c,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1};

        return new ColorMatrix(matrix);
    }

    /**
     * Zoom is set instantly and only when newZoom is positive; zero or less keeps the current
     * zoom. Only the move to the new centre is animated.
     */
    public static void animateMap(MapView mapView, GeoPoint newPosition, double newZoom) {
        if (newPosition != null && mapView != null && mapView.getController() != null) {
            if (newZoom > 0) {
                mapView.getController().setZoom(newZoom);
            }
            mapView.getController().animateTo(new org.osmdroid.util.GeoPoint(newPosition.getLat(), newPosition.getLon()));
        }
    }

    /**
     * Same as animateMap except that zoomTo animates the zoom change too.
     */
    public static void animateMapWithZoom(MapView mapView, GeoPoint newPosition, double newZoom) {
        if (newPosition != null && mapView != null && mapView.getController() != null) {
            if (newZoom > 0) {
                mapView.getController().zoomTo(newZoom);
            }
            mapView.getController().animateTo(new org.osmdroid.util.GeoPoint(newPosition.getLat(), newPosition.getLon()));
        }
    }

    /**
     * Jumps without animation; newPosition must be non-null, as only the map is checked.
     */
    public static void centerMap(MapView mapView, LatLng newPosition, double newZoom) {
        if (mapView != null && mapView.getController() != null) {
            if (newZoom > 0) {
                mapView.getController().setZoom(newZoom);
            }
            mapView.getController().setCenter(new org.osmdroid.util.GeoPoint(newPosition.latitude, newPosition.longitude));
        }
    }

    public static void centerCameraOnUserLocation(MapView mapView, UserLocation userLocation) {
        if (userLocation != null) {
            MapUtils.animateMap(mapView, userLocation.toGeoPoint(), (int) LocationUtils.DEFAULT_ZOOM);
        }
    }

    public static void animateCameraBounds(ValritiaMapView mapView, LatLngBounds latLngBounds) {
        animateCameraBounds(mapView, latLngBounds, false);
    }

    /**
     * Without a margin box both spans stay 0, so the view fits the bounds exactly. With it each
     * side moves out by 0.15 of its span: a latitude span of 0.2 adds 0.03 north and takes 0.03
     * from the south.
     */
    public static void animateCameraBounds(MapView mapView, LatLngBounds latLngBounds, boolean hasMarginBox) {
        if (mapView == null || latLngBounds == null) {
            return;
        }

        double margin1 = 0;
        double margin2 = 0;

        if (hasMarginBox) {
            margin1 = Math.abs(latLngBounds.southwest.latitude - latLngBounds.northeast.latitude);
            margin2 = Math.abs(latLngBounds.southwest.longitude - latLngBounds.northeast.longitude);
        }

        double latDeltaNorth = MapMarginUtils.getNorthEastLatMargin(margin1);
        double latDeltaSouth = MapMarginUtils.getSouthWestLatMargin(margin1);
        double lonDeltaNorth = MapMarginUtils.getNorthEastLonMargin(margin2);
        double lonDeltaSouth = MapMarginUtils.getSouthWestLonMargin(margin2);

        latDeltaNorth = latLngBounds.northeast.latitude + latDeltaNorth;
        lonDeltaNorth = latLngBounds.northeast.longitude + lonDeltaNorth;
        latDeltaSouth = latLngBounds.southwest.latitude + latDeltaSouth;
        lonDeltaSouth = latLngBounds.southwest.longitude + lonDeltaSouth;

        mapView.zoomToBoundingBox(new BoundingBox(latDeltaNorth, lonDeltaNorth, latDeltaSouth, lonDeltaSouth), false);
    }

    /**
     * Always padded, and lopsided in latitude: north moves out by 4 × 0.15 = 0.6 of the latitude
     * span, south by 5 × 0.15 = 0.75, longitude by 0.15 each side. A latitude span of 0.1 grows by
     * 0.06 north and 0.075 south.
     */
    public static void animateCameraBoundsWithDestination(MapView mapView, BoundingBox latLngBounds) {
        if (mapView == null || latLngBounds == null) {
            return;
        }

        double margin1 = Math.abs(latLngBounds.getLatSouth() - latLngBounds.getLatNorth());
        double margin2 = Math.abs(latLngBounds.getLonWest() - latLngBounds.getLonEast());

        double latDeltaNorth = latLngBounds.getLatNorth() + 4 * MapMarginUtils.getNorthEastLatMargin(margin1);
        double latDeltaSouth = latLngBounds.getLatSouth() + 5 * MapMarginUtils.getSouthWestLatMargin(margin1);
        double lonDeltaNorth = latLngBounds.getLonEast() + MapMarginUtils.getNorthEastLonMargin(margin2);
        double lonDeltaSouth = latLngBounds.getLonWest() + MapMarginUtils.getSouthWestLonMargin(margin2);

        mapView.zoomToBoundingBox(new BoundingBox(latDeltaNorth, lonDeltaNorth, latDeltaSouth, lonDeltaSouth), false);
    }

    /**
     * Runs later on the view's queue and only logs exceptions. Two points are fitted with margin
     * as the border, one point is centred at the default zoom, and with none the map stays as it
     * is.
     */
    public static void centerOnBothPoints(MapView mapView, UserLocation startLocation, UserLocation dropPointLocation, int margin) {

        if (mapView != null) {
            mapView.post(() -> {
                try {
                    if (startLocation != null && dropPointLocation != null) {
                        mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(Arrays.asList(
                                new org.osmdroid.util.GeoPoint(startLocation.getLatitude(), startLocation.getLongitude()),
                                new org.osmdroid.util.GeoPoint(dropPointLocation.getLatitude(), dropPointLocation.getLongitude())
                        )), false, margin);
                    } else if (startLocation != null) {
                        MapUtils.animateMap(mapView, startLocation.toGeoPoint(), (int) LocationUtils.DEFAULT_ZOOM);
                    } else if (dropPointLocation != null) {
                        MapUtils.animateMap(mapView, dropPointLocation.toGeoPoint(), (int) LocationUtils.DEFAULT_ZOOM);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            });
        }
    }

    public static void invalidateMap(MapView map) {
        if (map != null) {
            map.invalidate();
        }
    }

    /**
     * Counts taxis whose distance, truncated to int, is below 8000 (DISTANCE_R × METERS_IN_KM);
     * null distances are skipped, so 7999.9 counts and 8000 does not. A null or empty array gives
     * 0.
     */
    public static int countNNearestTaxies(Taxi[] taxis) {
        int count = 0;
        if (taxis != null && taxis.length > 0) {

            for (Taxi taxi : taxis) {
                if (taxi.getDistance() != null && taxi.getDistance().intValue() < DISTANCE_R * METERS_IN_KM) {
                    count++;
                }
            }

        }
        return count;
    }


    /**
     * Unlike the overload above, nothing happens unless both points are non-null and within the
     * limits. After fitting, the view scrolls vertically by half the margin negated with integer
     * division: a margin of 100 scrolls by -50.
     */
    public static void centerOnBothPoints(org.osmdroid.views.MapView vMap, org.osmdroid.util.GeoPoint pickupPointLocation, org.osmdroid.util.GeoPoint dropPointLocation, int margin) {

        vMap.post(() -> {
            if (inRange(pickupPointLocation) && inRange(dropPointLocation)) {
                BoundingBox box = BoundingBox.fromGeoPoints(Arrays.asList(pickupPointLocation,dropPointLocation));
                try {
                    vMap.zoomToBoundingBox(box , false, margin);
                    vMap.getController().scrollBy(0, margin  / -2);
                }catch (Exception e){
                    Timber.e(e);
                }
            }
        });
    }

    static private boolean inRange(org.osmdroid.util.GeoPoint geoPoint) {
        return geoPoint != null && locationInRange(geoPoint.getLatitude(), MinLatitude, MaxLatitude) && locationInRange(geoPoint.getLongitude(), MinLongitude, MaxLongitude);
    }

    static private boolean locationInRange(double latitude, double min, double max) {
        return latitude >= min && latitude <= max;
    }

    /**
     * coordinateList must be non-empty: max and min are read with get(), which throws on an empty
     * stream.
     */
    public static int calculateZoom(List<PickupPoint> coordinateList) {
        List<Double> latitudesList = Stream.of(coordinateList).map(x -> x.getPosition().latitude()).toList();
        List<Double> longitudesList = Stream.of(coordinateList).map(x -> x.getPosition().longitude()).toList();

        double lonDelta = Stream.of(longitudesList).max(Double::compareTo).get() - Stream.of(longitudesList).min(Double::compareTo).get();
        double maxLatitude = Stream.of(latitudesList).max(Double::compareTo).get();
        double minLatitude = Stream.of(latitudesList).min(Double::compareTo).get();
        double latDelta = maxLatitude - minLatitude;

        // a rough estimation

        double globalDelta = Math.max(lonDelta, latDelta);

        // Zoom is log2(360 / largest span), truncated, then reduced by one on return. A span of
        // 0.01 degrees gives log2(36000) ≈ 15.1, so 15 and a result of 14. Spans under 360 / 2^20
        // give 20, and the floor of 1 makes the smallest result 0.
        int zoom;
        if (globalDelta < 360.0 / Math.pow(2.0, 20.0)) {
            // 20 is the maximum zoom
            zoom = 21;
        } else {
            zoom =  (int) (-1.0 * ((Math.log(globalDelta) / Math.log(2.0)) - (Math.log(360.0) / Math.log(2))));

            // zoom can't be lower than 1
            if (zoom < 1)
                zoom = 1;
        }
        return zoom - 1;

    }

    public static void centerCameraOnLocations(GeoPoint pickupPointLocation, GeoPoint destinationLocation, ValritiaMapView mMapEmergencyType) {

        // Calls within 10 seconds of the last move are dropped, not delayed.
        if(System.currentTimeMillis() - lastTimeUpdated <= UPDATE_MAP_MILISEC) {
            return;
        }

        if(pickupPointLocation != null ||  destinationLocation != null) {
            List<org.osmdroid.util.GeoPoint> geoPoints = new ArrayList<>();

            if (pickupPointLocation != null) {
                geoPoints.add(new org.osmdroid.util.GeoPoint(pickupPointLocation.getLat(), pickupPointLocation.getLon()));
            }

            if (destinationLocation != null) {
                geoPoints.add(new org.osmdroid.util.GeoPoint(destinationLocation.getLat(), destinationLocation.getLon()));
            }

            // The timestamp advances only when a move is made. With one point the box has zero
            // span, so no padding is added.
            if (mMapEmergencyType != null) {
                MapUtils.animateCameraBoundsWithDestination(mMapEmergencyType, BoundingBox.fromGeoPoints(geoPoints));
                lastTimeUpdated = System.currentTimeMillis();
            }
        }
    }


    /**
     * The line follows the curve sampled by getBezierPoints; the click listener returns true, so a
     * tap on the line counts as handled.
     */
    public static Polyline getLineBetweenPints(LatLng start, LatLng end, ValritiaMapView map, int lineColor, int width){

        Polyline polyline = new Polyline(map);
        Stream.of(getBezierPoints(new org.osmdroid.util.GeoPoint(start.latitude, start.longitude),  new org.osmdroid.util.GeoPoint(end.latitude, end.longitude)))
                .forEach(x -> polyline.addPoint(x));

        polyline.getOutlinePaint().setColor(lineColor);
        polyline.getOutlinePaint().setStrokeWidth(width);
        polyline.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
        polyline.setOnClickListener((polyline1, mapView, eventPos) -> {return true;});
        return polyline;
    }

    /**
     * Control points sit 35% of the start–end distance away: c1 from start at 45° and c2 from end
     * at 135° off the bearing, both turned the same way, so the curve bows to one side chosen by
     * the bearing's sign.
     */
    public static List<org.osmdroid.util.GeoPoint> getBezierPoints(org.osmdroid.util.GeoPoint start, org.osmdroid.util.GeoPoint end){

        double translate = 0.35;
        double distance = start.distanceToAsDouble(end)*translate;

        double angle =  start.bearingTo(end);
        double sign = angle < 0 ? 1 : -1;

        double controleAnlge1 = angle + sign*45;
        double controleAnlge2 = angle + sign*135;

        org.osmdroid.util.GeoPoint c1 = start.destinationPoint(distance, controleAnlge1);
        org.osmdroid.util.GeoPoint c2 = end.destinationPoint(distance, controleAnlge2);

        // cubic Bezier curve sampled in steps of 0.01
        return Stream.iterate(0d, i -> (i) <= 1.01d , i -> i+0.01d)
                .map(step -> {

                    // Latitude and longitude are blended in plain degrees, not along the globe;
                    // the step runs 0, 0.01, … while at most 1.01, giving about a hundred points.
                    double x = (1-step)*(1-step)*(1-step)*start.getLatitude() +
                            (1-step)*3*(1-step)*step*c1.getLatitude() +
                            (1-step)*3*step*step*c2.getLatitude() +
                            step*step*step*end.getLatitude();

                    double y = (1-step)*(1-step)*(1-step)*start.getLongitude() +
                            (1-step)*3*(1-step)*step*c1.getLongitude() +
                            (1-step)*3*step*step*c2.getLongitude() +
                            step*step*step*end.getLongitude();

                    return new org.osmdroid.util.GeoPoint(x,y);

                }).toList();
    }
}
