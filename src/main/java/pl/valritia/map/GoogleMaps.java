/*
 * Implements the Map interface on top of a Google Maps SupportMapFragment. The GoogleMap is null
 * until initMap's async callback stores it, and most methods check it first, doing nothing or
 * returning null before then. The class owns three single-instance overlays: a start marker, an
 * end marker and one distance polyline, each reused or replaced rather than duplicated. Other
 * markers are created on demand and wrapped in GoogleMarker, with drawable icons rasterised into
 * bitmaps. Click, camera-idle and camera-move listeners are set on the map itself, so each new
 * registration replaces the previous one map-wide.
 */
package pl.valritia.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.PolygonData;
import pl.valritia.data.UserLocation;
import pl.valritia.utils.DrawableUtils;

import timber.log.Timber;

public class GoogleMaps implements Map {

    /**
     * Assigned only in the getMapAsync callback of initMap; null before the map is ready.
     */
    private GoogleMap googleMap;
    /**
     * The single start marker: created on the first show, only moved on later calls, and removed
     * and nulled by hideStartPositionPoint.
     */
    private Marker currentPosition;
    private Marker endPosition;
    /**
     * Holds the one distance line on the map; every draw removes the previous line before adding a
     * new one.
     */
    private Polyline polyline;
    /**
     * Its view can be null when the fragment has no view, which is why the view getters fall back
     * to 0.
     */
    private final SupportMapFragment supportMapFragment;

    public GoogleMaps(SupportMapFragment supportMapFragment) {
        this.supportMapFragment = supportMapFragment;
    }

    @Override
    public int getViewHeight() {
        if (supportMapFragment.getView() != null)
            return supportMapFragment.getView().getHeight();
        else
            return 0;
    }

    @Override
    public void invalidateMap() {
        if (supportMapFragment.getView() != null)
            supportMapFragment.getView().invalidate();
    }

    @Override
    public int getViewBottom() {
        if (supportMapFragment.getView() != null)
            return supportMapFragment.getView().getBottom();
        else
            return 0;
    }

    /**
     * The first call creates the marker with icon and z-index; later calls only move it, so a
     * different drawable or z passed then is ignored. The anchor (0.5, 0.6) places the point
     * horizontally centred and 60% down the icon.
     */
    @Override
    public void showStartPositionPoint(Context context, int drawable, double latitude, double longitude, float z) {
        if (googleMap != null) {
            if (currentPosition == null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(latitude, longitude));
                markerOptions.anchor(0.5f, 0.6f);
                markerOptions.zIndex(z);
                markerOptions.icon(getMarkerIconFromDrawable(context.getResources().getDrawable(drawable)));
                currentPosition = googleMap.addMarker(markerOptions);
            } else
                currentPosition.setPosition(new LatLng(latitude, longitude));
        }
    }

    @Override
    public void hideStartPositionPoint() {
        if (googleMap != null) {
            if (currentPosition != null) {
                currentPosition.remove();
                currentPosition = null;
            }
        }
    }

    /**
     * Same create-once-then-move pattern as the start marker, but without a z-index.
     */
    @Override
    public void showEndPositionPoint(Context context, int drawable, double latitude, double longitude) {
        if (googleMap != null) {
            if (endPosition == null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(latitude, longitude));
                markerOptions.anchor(0.5f, 0.6f);
                markerOptions.icon(getMarkerIconFromDrawable(context.getResources().getDrawable(drawable)));
                endPosition = googleMap.addMarker(markerOptions);
            } else
                endPosition.setPosition(new LatLng(latitude, longitude));
        }
    }

    /**
     * The config id is stored as the marker title so the click listener can report it.
     * Float.MAX_VALUE draws this marker above the others, and anchor (0.5, 1) puts the icon's
     * bottom centre on the location.
     */
    @Override
    public IMarker drawMarker(MarkerConfig config) {
        if (googleMap != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(config.getUserLocation().toLatLng());
            markerOptions.anchor(0.5f, 1f);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(config.getBitmap()));
            markerOptions.title(String.valueOf(config.getId()));
            markerOptions.zIndex(Float.MAX_VALUE);

            if (config.getListener() != null) {
                // Replaces any earlier marker click listener on the whole map. Returning true
                // consumes the click, so the SDK's default info window and camera move do not
                // happen.
                googleMap.setOnMarkerClickListener(marker -> {
                    config.getListener().markerClicked(marker.getTitle());
                    return true;
                });
            }

            // The two-argument GoogleMarker leaves the id at 0 and loads no custom icon.
            return new GoogleMarker(googleMap.addMarker(markerOptions), null);
        }

        return null;
    }

    /**
     * Returns null when the map is not ready or no drawable is given. The wrapper gets id -1 and
     * no icon URL.
     */
    @Override
    public IMarker addPickupPoint(PickupPoint pickupPoint, Drawable drawable) {
        if (googleMap != null && drawable != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(pickupPoint.getPosition().latitude(), pickupPoint.getPosition().longitude()));
            markerOptions.anchor(0.5f, 0.6f);
            markerOptions.icon(getMarkerIconFromDrawable(drawable));
            Marker marker = this.googleMap.addMarker(markerOptions);
            return new GoogleMarker(marker, pickupPoint, -1L, null);
        } else
            return null;
    }

    /**
     * Rasterises the drawable at its intrinsic size into an ARGB_8888 bitmap. A drawable that
     * reports no intrinsic size (-1) makes Bitmap.createBitmap throw.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * If the fragment is null the listener is never called. Otherwise mapReady runs once, after
     * the map arrives and the view has gone through a layout pass.
     */
    @Override
    public void initMap(Context context, MapInitializedListener listener) {
        if (supportMapFragment != null)
            supportMapFragment.getMapAsync(googleMap -> {
                this.googleMap = googleMap;

                View mapView = supportMapFragment.getView();
                if (mapView != null) {
                    // Report readiness only after the map view has been laid out
                    ViewTreeObserver.OnGlobalLayoutListener treeObserver = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        @SuppressWarnings("deprecation")
                        public void onGlobalLayout() {
                            if (mapView != null)
                                mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            listener.mapReady();
                        }
                    };
                    mapView.getViewTreeObserver().addOnGlobalLayoutListener(treeObserver);
                    // Forces a layout pass so the global-layout callback fires even when nothing
                    // else in the view tree changes.
                    mapView.requestLayout();
                } else
                    listener.mapReady();
            });
    }

    @Override
    public void centerCameraOnUserLocation(UserLocation userLocation) {
        // Default zoom level 15, moved without animation.
        centerCameraOnUserLocation(userLocation, 15f, false);
    }

    @Override
    public void centerCameraOnUserLocation(UserLocation userLocation, Float zoomLevel, boolean animation) {
        if (googleMap != null && userLocation != null) {
            LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());

            CameraUpdate cameraUpdate;
            // A null zoom keeps the current zoom and only re-centres.
            if (zoomLevel != null)
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
            else
                cameraUpdate = CameraUpdateFactory.newLatLng(latLng);

            try {
                if (animation)
                    googleMap.animateCamera(cameraUpdate);
                else
                    googleMap.moveCamera(cameraUpdate);
            } catch (Exception e) {
                // Camera failures are logged and swallowed, so callers never see an exception from
                // this method.
                Timber.e(e);
            }
        }
    }

    /**
     * The first argument becomes left padding. The side offset is doubled because padding shifts
     * the visible centre by half its size. Example: sideOffset -40 gives bottom padding 80 and
     * moves the centre up 40 px, while +40 gives top padding 80 and moves it down 40 px.
     */
    @Override
    public void setMapCenterOffset(int zoomLevelOffset, int sideOffset) {
        if (googleMap != null) {
            int offset = Math.abs(sideOffset) * 2;
            if (sideOffset < 0)
                googleMap.setPadding(zoomLevelOffset, 0, 0, offset);
            else
                googleMap.setPadding(zoomLevelOffset, offset, 0, 0);
        }
    }

    /**
     * Fits the camera to the smallest bounds containing both points, keeping padding pixels free
     * at each edge; any exception from the camera is logged.
     */
    @Override
    public void centerOnBothLocations(UserLocation location1, UserLocation location2, int padding) {
        if (googleMap != null && location1 != null && location2 != null) {

            LatLng latLng1 = new LatLng(location1.getLatitude(), location1.getLongitude());
            LatLng latLng2 = new LatLng(location2.getLatitude(), location2.getLongitude());

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLngBounds bounds = builder.include(latLng1).include(latLng2).build();

            try {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Fits the bounds edge to edge with zero padding; exceptions are logged rather than thrown.
     */
    @Override
    public void centerOnBounds(LatLngBounds bounds) {
        try {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Draws the curved line from getBezierPoints as a geodesic polyline, replacing any existing
     * distance line.
     */
    private void drawDistanceLine(LatLng latLng1, LatLng latLng2, int color, int width) {
        if (latLng1 != null && latLng2 != null && googleMap != null) {
            List<LatLng> bezierPoints = getBezierPoints(latLng1, latLng2);

            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(width);
            polylineOptions.geodesic(true);
            polylineOptions.color(color);

            Stream.of(bezierPoints)
                    .forEach(polylineOptions::add);

            if (polyline != null)
                polyline.remove();

            polyline = googleMap.addPolyline(polylineOptions);
        }
    }

    @Override
    public void drawDistanceLine(List<LatLng> latLngList, int color, int width) {
        // Exactly two points produce a curved line; any other count is drawn as straight segments
        // through the given points in order.
        if (latLngList.size() == 2) {
            drawDistanceLine(latLngList.get(0), latLngList.get(1), color, width);
        } else {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(width);
            polylineOptions.geodesic(true);
            polylineOptions.color(color);

            Stream.of(latLngList)
                    .forEach(polylineOptions::add);

            if (polyline != null)
                polyline.remove();

            if (googleMap != null)
                polyline = googleMap.addPolyline(polylineOptions);
        }
    }

    @Override
    public void removePolyline() {
        // Nulled so a later draw or removal does not act on a line that is already gone.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * Returns null when the map is not ready or the config has no location. Rotation and anchor
     * come from the config. The icon is either a rasterised vector or a bitmap from the markers
     * manager, keyed by resource id and the big-icon flag.
     */
    @Override
    public IMarker addMarker(MarkerConfig markerConfig) {
        GoogleMarker marker = null;
        if (googleMap != null && markerConfig.getUserLocation() != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.rotation(markerConfig.getBearing());
            markerOptions.anchor(markerConfig.getAnchorX(), markerConfig.getAnchorY());
            markerOptions.position(markerConfig.getUserLocation().toLatLng());

            if (markerConfig.isVector())
                markerOptions.icon(DrawableUtils.vectorToBitmap(markerConfig.getIcon()));
            else
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ValritiaApplication.getMarkersManager().getMarkerForResId(markerConfig.getIcon(), markerConfig.isBigIcon())));

            Marker m = googleMap.addMarker(markerOptions);

            if (markerConfig.getPickupPoint() != null)
                m.setTitle(markerConfig.getPickupPoint().getId());

            if (markerConfig.isBigIcon()) {
                m.setZIndex(Float.MAX_VALUE);
            }

            if (markerConfig.getListener() != null) {
                // Like drawMarker, this replaces the single map-wide click listener, so the most
                // recently added marker with a listener decides the callback.
                googleMap.setOnMarkerClickListener(marker1 -> {
                    markerConfig.getListener().markerClicked(marker1.getTitle());
                    return true;
                });
            }

            if (m != null) {
                // Passing the icon URL makes GoogleMarker start downloading a replacement icon.
                marker = new GoogleMarker(m, markerConfig.getPickupPoint(), markerConfig.getId(), markerConfig.getIconUrl());
            }
        }

        return marker;
    }

    // Points of a cubic Bezier curve between the two locations, bent to one side of the straight line
    public static List<LatLng> getBezierPoints(LatLng latLng1, LatLng latLng2) {
        // Both control points sit 35% of the straight-line distance from their ends; for endpoints
        // 1000 m apart, each is 350 m out.
        double curvatureFactor = 0.35;
        double distance = SphericalUtil.computeDistanceBetween(latLng1, latLng2) * curvatureFactor;

        double midTriangleHypotenuseAngle = 45;
        double heading = SphericalUtil.computeHeading(latLng1, latLng2);
        // Both offsets turn in the same rotational direction, so both control points fall on one
        // side of the line. For heading 90 (east), sign is -1: p2 is at bearing 45 from the start
        // and p3 at -45 from the end, so both lie north of the line.
        double sign = heading < 0 ? 1 : -1;

        LatLng p2 = SphericalUtil.computeOffset(latLng1, distance, heading + sign * midTriangleHypotenuseAngle);
        LatLng p3 = SphericalUtil.computeOffset(latLng2, distance, heading + (180 - midTriangleHypotenuseAngle) * sign);

        // The cubic Bernstein form is applied to latitude and longitude as plane coordinates, in
        // steps of 0.01. The 1.01 bound leaves room for floating-point drift, so the step near t =
        // 1, which lands on the end point, is not cut off.
        return Stream.iterate(0D, t -> (t <= 1.01), t -> t + 0.01)
                .map(t ->
                        new LatLng(
                                (1 - t) * (1 - t) * (1 - t) * latLng1.latitude + (1 - t) * 3 * (1 - t) * t * p2.latitude + (1 - t) * 3 * t * t * p3.latitude + t * t * t * latLng2.latitude,
                                (1 - t) * (1 - t) * (1 - t) * latLng1.longitude + (1 - t) * 3 * (1 - t) * t * p2.longitude + (1 - t) * 3 * t * t * p3.longitude + t * t * t * latLng2.longitude))
                .toList();
    }

    @Override
    public void enableMapMovementDetector(boolean isEnable) {
    }

    @Override
    public Pair<Double, Double> getLocationFromMap() {
        if (googleMap == null)
            return null;
        // The camera target is the geographic point at the centre of the padded map area.
        LatLng coord = googleMap.getCameraPosition().target;
        return new Pair<>(coord.latitude, coord.longitude);
    }

    @Override
    public void setOnMapMovedListener(MapMoveListener mapMoveListener) {
        if (googleMap != null) {
            // Fires when camera movement stops. It uses the same idle-listener slot as
            // setMapDragListener, so whichever is set last wins.
            googleMap.setOnCameraIdleListener(mapMoveListener::onMapMoved);
        }
    }

    @Override
    public void centerOnBothLocationsMainMap(UserLocation location1, UserLocation location2, int padding) {
        centerOnBothLocations(location1, location2, padding);
    }

    /**
     * Gesture moves report a drag start, while programmatic or API animations report
     * mapDragged(false). When the camera settles, the centre position and zoom are reported.
     */
    @Override
    public void setMapDragListener(MapListener listener, int padding) {
        if (googleMap != null) {
            try {
                googleMap.setOnCameraMoveStartedListener(i -> {
                    switch (i) {
                        case GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE:
                            listener.onMapDraggedStarted();
                            break;
                        case GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION:
                        case GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION:
                            listener.mapDragged(false);
                            break;
                    }
                });

                googleMap.setOnCameraIdleListener(() -> {
                    LatLng coord = googleMap.getCameraPosition().target;
                    listener.onNewPosition(new GeoPoint(coord.latitude, coord.longitude));
                    listener.onNewZoom(googleMap.getCameraPosition().zoom);
                });
            } catch (Exception e) {
                Timber.e(e, "clearMapState()");
            }
        }
    }

    @Override
    public void drawPolygon(PolygonData polygonData) {
        if (googleMap == null)
            return;
        // The polygon is not stored in a field, so this class has no way to remove it later.
        PolygonOptions polygonOptions = new PolygonOptions().clickable(true);

        Stream.of(polygonData.getCoordinateList()).forEach(coordinate -> polygonOptions.add(new LatLng(coordinate.latitude(), coordinate.longitude())));
        Polygon polygon = googleMap.addPolygon(polygonOptions);
        polygon.setFillColor(polygonData.getFillColor());
        polygon.setStrokeColor(polygonData.getStrokeColor());
        polygon.setStrokeWidth(polygonData.getStrokeWidth());
    }

    @Override
    public Point screenPosition(LatLng position) {
        if (googleMap != null) {
            // Returns pixel coordinates relative to the map view, or null before the map is ready.
            return googleMap.getProjection().toScreenLocation(position);
        } else {
            return null;
        }
    }

    @Override
    public void blockDragging() {
        if (googleMap != null) {
            // Turns off every map gesture; nothing in this class turns them back on.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }
}
