/*
 * Adapts a Google map shown in a SupportMapFragment to the Map interface. It draws and moves
 * markers, one route polyline and polygons, and it moves the camera and sets the map padding. The
 * GoogleMap handle stays null until the async callback in initMap runs, and almost every method
 * checks it and does nothing, or returns null or 0, until then, so initMap has to come first. The
 * start marker, end marker and route line live in fields and are reused or replaced. Markers from
 * drawMarker, addMarker and addPickupPoint are returned wrapped in GoogleMarker, and callers keep
 * them from there. Marker clicks and camera events go through single map-wide listener slots, so
 * each new registration replaces the previous one.
 */
package pl.valritia.ui.map;

import android.content.Context;
import android.content.res.Configuration;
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
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.PolygonData;
import pl.valritia.data.UserLocation;
import pl.valritia.utils.DrawableUtils;

import timber.log.Timber;

public class GoogleMaps implements Map {

    /**
     * Created by the first showEndPositionPoint and only moved after that; nothing in this class
     * removes it.
     */
    private Marker endPosition;
    /**
     * The one route line on the map. Each draw removes the previous line before adding a new one,
     * and removePolyline clears the field.
     */
    private Polyline polyline;

    /**
     * Assigned only inside the getMapAsync callback of initMap, so it is null before that callback
     * runs.
     */
    private GoogleMap googleMap;
    /**
     * Start marker. hideStartPositionPoint sets it back to null, so the next show builds a fresh
     * marker with the icon and z-index given then.
     */
    private Marker currentPosition;
    private final SupportMapFragment supportMapFragment;

    public GoogleMaps(SupportMapFragment supportMapFragment) {
        this.supportMapFragment = supportMapFragment;
    }

    @Override
    public int getViewHeight() {
        // Gives 0 while the fragment has no view, and also before the first layout pass, when the
        // view exists but is not yet measured.
        int height = 0;
        if (supportMapFragment.getView() != null) {
            height = supportMapFragment.getView().getHeight();
        }
        return height;
    }

    @Override
    public int getViewWidth() {
        int width = 0;
        if (supportMapFragment.getView() != null) {
            width = supportMapFragment.getView().getWidth();
        }
        return width;
    }

    @Override
    public void invalidateMap() {
        // Asks the fragment view to redraw; does nothing when the view does not exist.
        if (supportMapFragment.getView() != null) {
            supportMapFragment.getView().invalidate();
        }
    }

    @Override
    public int getViewBottom() {
        int bottom = 0;
        if (supportMapFragment.getView() != null) {
            bottom = supportMapFragment.getView().getBottom();
        }
        return bottom;
    }

    @Override
    public void showStartPositionPoint(Context context, int resId, double lat, double lng, float zIndex) {
        // The first call creates the marker with this icon and z-index. Later calls only move it,
        // so a different resId or zIndex has no effect until hideStartPositionPoint has dropped
        // the marker.
        if (googleMap != null) {
            if (currentPosition == null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(lat, lng));
                // The anchor puts the icon's horizontal centre, at 60% of its height, on the
                // coordinate.
                markerOptions.anchor(0.5f, 0.6f);
                markerOptions.zIndex(zIndex);
                markerOptions.icon(getMarkerIconFromDrawable(context.getResources().getDrawable(resId)));
                currentPosition = googleMap.addMarker(markerOptions);
            } else {
                currentPosition.setPosition(new LatLng(lat, lng));
            }
        }
    }

    @Override
    public void hideStartPositionPoint() {
        if (googleMap != null && currentPosition != null) {
            currentPosition.remove();
            currentPosition = null;
        }
    }

    @Override
    public void showEndPositionPoint(Context context, int resId, double lat, double lng) {
        if (googleMap != null) {
            if (endPosition == null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(lat, lng));
                markerOptions.anchor(0.5f, 0.6f);
                markerOptions.icon(getMarkerIconFromDrawable(context.getResources().getDrawable(resId)));
                endPosition = googleMap.addMarker(markerOptions);
            } else {
                endPosition.setPosition(new LatLng(lat, lng));
            }
        }
    }

    @Override
    public IMarker drawMarker(MarkerConfig markerConfig) {
        if (googleMap != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(markerConfig.getUserLocation().toLatLng());
            markerOptions.anchor(markerConfig.getAnchorX(), markerConfig.getAnchorY());
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerConfig.getBitmap()));
            markerOptions.title(String.valueOf(markerConfig.getId()));
            markerOptions.zIndex(markerConfig.getzIndex());
            if (markerConfig.getListener() != null) {
                // This replaces the map's single click listener, so clicks on any marker go to the
                // listener of the most recent marker drawn with one. Returning true consumes the
                // click, so the map neither centres on the marker nor opens an info window.
                googleMap.setOnMarkerClickListener(marker -> {
                    markerConfig.getListener().markerClicked(marker.getTitle());
                    return true;
                });
            }
            // The wrapper keeps the bitmap for its width and height. A non-empty iconUrl makes it
            // start loading a replacement icon.
            return new GoogleMarker.Builder()
                    .marker(googleMap.addMarker(markerOptions))
                    .icon(markerConfig.getBitmap())
                    .id(markerConfig.getId())
                    .iconUrl(markerConfig.getIconUrl())
                    .iconHeight(markerConfig.getMaxHeight())
                    .build();
        } else {
            return null;
        }
    }

    @Override
    public IMarker addPickupPoint(PickupPoint pickupPoint, Drawable bitmap) {
        if (googleMap != null && bitmap != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(pickupPoint.getPosition().latitude(), pickupPoint.getPosition().longitude()));
            markerOptions.anchor(0.5f, 0.6f);
            markerOptions.zIndex(1f);
            markerOptions.icon(getMarkerIconFromDrawable(bitmap));
            Marker marker = googleMap.addMarker(markerOptions);
            return new GoogleMarker.Builder()
                    .marker(marker)
                    .pickupPoint(pickupPoint)
                    .id(-1)
                    .build();
        }
        return null;
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap. Bitmap.createBitmap
     * rejects a width or height of zero or less, so the drawable must report a positive intrinsic
     * size.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Without bounds the drawable has no area to draw into, so the bitmap would stay
        // transparent.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void initMap(Context context, MapInitializedListener listener) {
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(googleMap -> {
                this.googleMap = googleMap;
                googleMap.getUiSettings().setCompassEnabled(false);
                googleMap.getUiSettings().setRotateGesturesEnabled(false);
                setTheme(context);
                // Consumes every marker click until drawMarker or addMarker installs a real
                // handler, so no click centres the camera or opens an info window.
                this.googleMap.setOnMarkerClickListener(marker -> true);
                View findViewById = supportMapFragment.getView();
                if (findViewById != null) {
                    // Waits for the next layout pass so the map view has its final size before
                    // mapReady runs. Callers can then use the view size, padding and bounds camera
                    // moves at once. The listener removes itself, so mapReady runs once.
                    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if(findViewById != null) {
                                findViewById.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                            listener.mapReady();
                        }
                    };
                    findViewById.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    // Requests a layout so the global layout callback fires even when nothing else
                    // on screen changes.
                    findViewById.requestLayout();
                } else {
                    listener.mapReady();
                }
            });
        }
    }

    /**
     * Chooses the raw style from the night bits of uiMode. Night mode gets the night style, and
     * day or undefined get the default style. Any other value leaves the map unstyled. A failure
     * while loading or applying a style is only logged, and the map keeps its default look.
     */
    private void setTheme(Context context) {
        try {
            int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_night_json));
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    // no break
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json));
                    break;
            }
        } catch (Exception e) {
            Timber.e("Google Map: setting theme failed");
        }
    }

    @Override
    public void centerCameraOnUserLocation(UserLocation point) {
        // Uses zoom 15 and moves the camera without animation.
        centerCameraOnUserLocation(point, 15f, false);
    }

    @Override
    public void centerCameraOnUserLocation(UserLocation userLocation, Float zoomLevel, boolean animate) {
        if ((googleMap != null) && (userLocation != null)) {
            LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            // A null zoom keeps the current zoom and only pans the camera.
            CameraUpdate update = zoomLevel == null ? CameraUpdateFactory.newLatLng(latLng) : CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
            // Camera errors are logged and not passed on to the caller.
            try {
                if (animate) {
                    googleMap.animateCamera(update);
                } else {
                    googleMap.moveCamera(update);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void setMapCenterOffset(int offsetX, int offsetY) {
        if (googleMap != null) {
            final int offset = Math.abs(offsetY) * 2;
            if (offsetY < 0) {
                googleMap.setPadding(offsetX, 0, 0, offset);
            } else {
                googleMap.setPadding(offsetX, offset, 0, 0);
            }
        }
    }

    @Override
    public void setMapPadding(int left, int top, int right, int bottom) {
        if (googleMap != null) {
            googleMap.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public void centerOnBothLocations(UserLocation userLocation, UserLocation taxiLocation, int padding) {
        if ((googleMap != null) && (userLocation != null) && (taxiLocation != null)) {
            LatLng latLngUser = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            LatLng latLngTaxi = new LatLng(taxiLocation.getLatitude(), taxiLocation.getLongitude());
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(latLngUser)
                    .include(latLngTaxi)
                    .build();
            try {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void centerOnBounds(LatLngBounds latLngBounds) {
        try {
            // Padding 0 lets the bounds touch the edges of the padded map area.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Replaces the route with a cubic Bezier curve from initialPoint to finalPoint. Null points or
     * a map that is not ready leave the current line as it is.
     */
    private void drawDistanceLine(LatLng initialPoint, LatLng finalPoint, int color, int width) {
        if ((initialPoint != null) && (finalPoint != null) && (googleMap != null)) {
            List<LatLng> pointsList = getBezierPoints(initialPoint, finalPoint);

            PolylineOptions rectOptions = new PolylineOptions();
            rectOptions.width(width);
            rectOptions.geodesic(true);
            rectOptions.color(color);

            Stream.of(pointsList).forEach(rectOptions::add);

            if (polyline != null) {
                polyline.remove();
            }
            polyline = googleMap.addPolyline(rectOptions);
        }
    }

    @Override
    public void drawDistanceLine(List<LatLng> pointsList, int color, int width) {
        // Exactly two points give the curved line. Any other count is drawn straight through the
        // points in list order.
        if (pointsList.size() == 2) {
            drawDistanceLine(pointsList.get(0), pointsList.get(1), color, width);
        } else {
            PolylineOptions rectOptions = new PolylineOptions();
            rectOptions.width(width);
            rectOptions.geodesic(true);
            rectOptions.color(color);
            Stream.of(pointsList).forEach(rectOptions::add);
            if (polyline != null) {
                polyline.remove();
            }
            if (googleMap != null) {
                polyline = googleMap.addPolyline(rectOptions);
            }
        }
    }

    @Override
    public void removePolyline() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    @Override
    public IMarker addMarker(MarkerConfig markerConfig) {
        if ((googleMap != null) && (markerConfig.getUserLocation() != null)) {
            MarkerOptions markerOptions = new MarkerOptions();
            // The bearing turns the icon in degrees, clockwise.
            markerOptions.rotation(markerConfig.getBearing());
            markerOptions.anchor(markerConfig.getAnchorX(), markerConfig.getAnchorY());
            markerOptions.position(markerConfig.getUserLocation().toLatLng());

            if (markerConfig.isVector()) {
                markerOptions.icon(DrawableUtils.vectorToBitmap(markerConfig.getIcon()));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ValritiaApplication.getMarkersManager().getMarkerForResId(markerConfig.getIcon(), markerConfig.isBigIcon())));
            }
            Marker marker = googleMap.addMarker(markerOptions);
            if (markerConfig.getPickupPoint() != null) {
                // The pickup point id becomes the title, which the click listener below passes to
                // markerClicked.
                marker.setTitle(markerConfig.getPickupPoint().generateId());
            }
            if (markerConfig.isBigIcon()) {
                // Big icons are drawn above all other markers.
                marker.setZIndex(Float.MAX_VALUE);
            }
            if (markerConfig.getListener() != null) {
                // Same single map-wide click slot as in drawMarker, so the latest registration
                // wins.
                googleMap.setOnMarkerClickListener(mapListener -> {
                    markerConfig.getListener().markerClicked(mapListener.getTitle());
                    return true;
                });
            }
            return (marker == null) ? null : new GoogleMarker.Builder()
                    .marker(marker)
                    .pickupPoint(markerConfig.getPickupPoint())
                    .id(markerConfig.getId())
                    .iconUrl(markerConfig.getIconUrl())
                    .build();
        }
        return null;
    }

    /**
     * Returns the points of a cubic Bezier curve whose two control points push the line sideways
     * to form an arc between the two ends. The control points are computed on the sphere, but the
     * curve itself is interpolated in plain latitude and longitude degrees.
     */
    public static List<LatLng> getBezierPoints(LatLng initialPoint, final LatLng finalPoint) {
        double distance = SphericalUtil.computeDistanceBetween(initialPoint, finalPoint);
        double rawHeading = SphericalUtil.computeHeading(initialPoint, finalPoint);
        // SphericalUtil headings run from -180 to 180 degrees clockwise from north, and sign flips
        // the side of the bend. Due east (90) gives sign -1: p2 lies at heading 45 from the start
        // and p3 at -45 from the end, so the arc bulges north. Due west (-90) gives sign +1: p2
        // lies at -45 and p3 at 45, so it again bulges north.
        double sign = (rawHeading < 0) ? 1.0 : -1.0;

        // Both control points sit 35% of the straight distance away from their endpoint. For ends
        // 1000 m apart, each is 350 m out.
        distance = 0.35 * distance;
        double endHeading = rawHeading + sign * 135;

        final LatLng p2 = SphericalUtil.computeOffset(initialPoint, distance, rawHeading + sign * 45);
        final LatLng p3 = SphericalUtil.computeOffset(finalPoint, distance, endHeading);

        // t grows in steps of 0.01 from 0. The 1.01 bound leaves room for floating-point drift in
        // the running sum, so the step near 1 still runs, which gives about 101 points.
        return Stream.iterate(0.0, t -> (t <= 1.01), t -> (t + 0.01))
                .map(t -> {
                            // Cubic Bernstein form: (1-t)^3·start + 3(1-t)^2·t·p2 + 3(1-t)·t^2·p3
                            // + t^3·end, applied to latitude and longitude separately.
                            double lat = (1 - t) * (1 - t) * (1 - t) * initialPoint.latitude + (1 - t) * 3 * (1 - t) * t * p2.latitude + (1 - t) * 3 * t * t * p3.latitude + t * t * t * finalPoint.latitude;
                            double lng = (1 - t) * (1 - t) * (1 - t) * initialPoint.longitude + (1 - t) * 3 * (1 - t) * t * p2.longitude + (1 - t) * 3 * t * t * p3.longitude + t * t * t * finalPoint.longitude;

                            return new LatLng(lat, lng);
                        }
                )
                .toList();
    }

    @Override
    public Pair<Double, Double> getLocationFromMap() {
        // Returns null until initMap has finished.
        if (googleMap == null) {
            return null;
        }
        // The camera target is the geographic point at the camera's centre.
        LatLng coordinate = googleMap.getCameraPosition().target;

        return new Pair<>(coordinate.latitude, coordinate.longitude);
    }

    @Override
    public void setOnMapMovedListener(MapMoveListener listener) {
        if (googleMap != null) {
            googleMap.setOnCameraIdleListener(listener::onMapMoved);
        }
    }

    @Override
    public void enableMapMovementDetector(boolean isEnable) {
    }

    @Override
    public void centerOnBothLocationsMainMap(UserLocation userLocation, UserLocation taxiLocation, int padding) {
        this.centerOnBothLocations(userLocation, taxiLocation, padding);
    }

    @Override
    public void setMapDragListener(MapListener mapDragListener, int bottomOffset) {
        try {
            if (googleMap != null) {
                googleMap.setOnCameraMoveStartedListener(reason -> {
                    switch (reason) {
                        case GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE: //User interaction (scroll)
                            mapDragListener.onMapDraggedStarted();
                            break;
                        case GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION:
                        case GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION:
                            mapDragListener.mapDragged(false);
                            break;
                    }
                });
                googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                    @Override
                    public void onCameraMove() {
                        mapDragListener.mapDragged(true);
                    }

                });
                googleMap.setOnCameraIdleListener(() -> {
                    CameraPosition cameraPosition = googleMap.getCameraPosition();
                    LatLng latLng = cameraPosition.target;
                    mapDragListener.onNewPosition(new GeoPoint(latLng.latitude, latLng.longitude));
                    mapDragListener.onNewZoom(googleMap.getCameraPosition().zoom);
                });
            }
        } catch (Exception e) {
            Timber.e(e, "clearMapState()");
        }
    }

    @Override
    public void drawPolygon(PolygonData polygonData) {
        // Does nothing until the map is ready. No reference is kept, so this class never removes
        // the polygon.
        if (googleMap == null) {
            return;
        }
        // Vertices are added in the order of the coordinate list, and the polygon closes itself
        // from the last vertex back to the first.
        PolygonOptions options = new PolygonOptions().clickable(true);
        Stream.of(polygonData.getCoordinateList())
                .forEach(local -> options.add(new LatLng(local.latitude(), local.longitude())));

        Polygon drawPolygon = googleMap.addPolygon(options);
        drawPolygon.setFillColor(polygonData.getFillColor());
        drawPolygon.setStrokeColor(polygonData.getStrokeColor());
        drawPolygon.setStrokeWidth(polygonData.getStrokeWidth());
    }

    @Override
    public Point screenPosition(LatLng latLng) {
        Point screenPosition = null;
        if (googleMap != null) {
            final Projection projection = googleMap.getProjection();
            screenPosition = projection.toScreenLocation(latLng);
        }
        return screenPosition;
    }

    @Override
    public void blockDragging() {
        if (googleMap != null) {
            // Turns off every gesture, including zoom and scroll; nothing in this class turns them
            // back on.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }

}
