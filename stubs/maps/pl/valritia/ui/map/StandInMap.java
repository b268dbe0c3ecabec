/*
 * Stand-in for the Google Maps renderer (Google Play services, which draw the real map, cannot run
 * here; MapCreator creates this map when they are missing). It draws a plain map into the map
 * fragment's view: a grid, polygons, the route line and the markers, placed by the Web Mercator
 * projection of its camera. Camera moves, touch drags and marker taps report to the screen's
 * listeners as GoogleMaps does.
 */
package pl.valritia.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.PolygonData;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.model.Coordinate;

/**
 * Draws a plain map in place of Google Maps: a flat background with white lines at tile edges
 * instead of map imagery, then polygons, the route line and the markers in rising z-index, each
 * placed by Web Mercator from the camera target and zoom. Camera changes take effect at once and
 * the animation flag is ignored, unlike the Google Maps SDK, which can animate a camera move. All
 * map state lives in this object's fields, and the inner Renderer view reads it on every draw, so
 * each change only needs invalidate().
 */
public class StandInMap implements Map {
    private static final float TILE_DP = 256f;

    private final Renderer view;
    private final List<StandInMarker> markers = new ArrayList<>();
    private final List<PolygonData> polygons = new ArrayList<>();
    private List<LatLng> polyline;
    private int polylineColor;
    private int polylineWidth;
    private StandInMarker startPosition;
    private StandInMarker endPosition;

    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean gesturesEnabled = true;

    private MapListener dragListener;
    private Runnable idleListener;
    private OnMarkerClickedListener markerClickListener;

    public StandInMap(ViewGroup container) {
        view = new Renderer(container.getContext());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    //region camera and projection
    private double worldSize() {
        return TILE_DP * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private double[] world(LatLng latLng) {
        double size = worldSize();
        // Latitude is clamped to 85 degrees north and south, a little short of the Web Mercator
        // limit of about 85.05 degrees that Google Maps uses, so points between those latitudes
        // are drawn at the 85-degree line.
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        return new double[]{(latLng.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private LatLng fromWorld(double x, double y) {
        double size = worldSize();
        double n = Math.PI * (1 - 2 * y / size);
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / size * 360 - 180);
    }

    private double centerX() {
        return paddingLeft + (view.getWidth() - paddingLeft - paddingRight) / 2d;
    }

    private double centerY() {
        return paddingTop + (view.getHeight() - paddingTop - paddingBottom) / 2d;
    }

    @Override
    public Point screenPosition(LatLng latLng) {
        double[] point = world(latLng);
        double[] center = world(target);
        return new Point((int) Math.round(point[0] - center[0] + centerX()), (int) Math.round(point[1] - center[1] + centerY()));
    }

    /**
     * Moves the camera and reports the move as a developer animation, as the real map does; the
     * camera-idle report is posted to the main looper, so a listener set right after the move gets it.
     */
    private void moveCamera(LatLng newTarget, float newZoom) {
        if (dragListener != null) {
            dragListener.mapDragged(false);
        }
        target = newTarget;
        zoom = Math.max(2f, Math.min(21f, newZoom));
        if (dragListener != null) {
            dragListener.mapDragged(true);
        }
        view.invalidate();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (idleListener != null) {
                idleListener.run();
            }
        });
    }

    private void fit(List<LatLng> points, int padding) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();
        float savedZoom = zoom;
        zoom = 0;
        double[] ne = world(bounds.northeast);
        double[] sw = world(bounds.southwest);
        zoom = savedZoom;
        double width = Math.max(1, view.getWidth() - paddingLeft - paddingRight - 2 * padding);
        double height = Math.max(1, view.getHeight() - paddingTop - paddingBottom - 2 * padding);
        double fitZoom = Math.min(Math.log(width / Math.max(1e-9, Math.abs(ne[0] - sw[0]))),
                Math.log(height / Math.max(1e-9, Math.abs(sw[1] - ne[1])))) / Math.log(2);
        moveCamera(bounds.getCenter(), (float) Math.min(21, fitZoom));
    }

    @Override
    public void centerCameraOnUserLocation(UserLocation location) {
        centerCameraOnUserLocation(location, 15f, false);
    }

    @Override
    public void centerCameraOnUserLocation(UserLocation location, Float zoomLevel, boolean animation) {
        if (location != null) {
            moveCamera(location.toLatLng(), zoomLevel == null ? zoom : zoomLevel);
        }
    }

    @Override
    public void centerOnBounds(LatLngBounds latLngBounds) {
        fit(java.util.Arrays.asList(latLngBounds.northeast, latLngBounds.southwest), 0);
    }

    @Override
    public void centerOnBothLocations(UserLocation centerPosition, UserLocation addedPosition, int mapElementsPadding) {
        if (centerPosition != null && addedPosition != null) {
            fit(java.util.Arrays.asList(centerPosition.toLatLng(), addedPosition.toLatLng()), mapElementsPadding);
        }
    }

    @Override
    public void centerOnBothLocationsMainMap(UserLocation currentLocation, UserLocation targetLocation, int mapElementsPadding) {
        centerOnBothLocations(currentLocation, targetLocation, mapElementsPadding);
    }

    @Override
    public void setMapPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        view.invalidate();
    }

    @Override
    public void setMapCenterOffset(int offsetWidth, int offsetHeight) {
        int offset = Math.abs(offsetHeight) * 2;
        if (offsetHeight < 0) {
            setMapPadding(offsetWidth, 0, 0, offset);
        } else {
            setMapPadding(offsetWidth, offset, 0, 0);
        }
    }

    @Override
    public Pair<Double, Double> getLocationFromMap() {
        return new Pair<>(target.latitude, target.longitude);
    }
    //endregion

    //region listeners
    @Override
    public void initMap(Context context, MapInitializedListener mapInitializedListener) {
        view.post(mapInitializedListener::mapReady);
    }

    @Override
    public void setMapDragListener(MapListener mapListener, int minZoom) {
        dragListener = mapListener;
        idleListener = () -> {
            mapListener.onNewPosition(new GeoPoint(target.latitude, target.longitude));
            mapListener.onNewZoom(zoom);
        };
    }

    @Override
    public void setOnMapMovedListener(MapMoveListener mapMoveListener) {
        idleListener = mapMoveListener::onMapMoved;
    }

    @Override
    public void enableMapMovementDetector(boolean enable) {
    }

    @Override
    public void blockDragging() {
        gesturesEnabled = false;
    }
    //endregion

    //region drawing
    static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private StandInMarker add(long id, String title, PickupPoint pickupPoint, LatLng position, Bitmap icon,
                              float anchorX, float anchorY, float rotation, float zIndex) {
        StandInMarker marker = new StandInMarker(this, id, title, pickupPoint, position, icon, anchorX, anchorY, rotation, zIndex);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    void remove(StandInMarker marker) {
        markers.remove(marker);
        view.invalidate();
    }

    @Override
    public IMarker drawMarker(MarkerConfig config) {
        if (config.getListener() != null) {
            markerClickListener = config.getListener();
        }
        return add(config.getId(), String.valueOf(config.getId()), null, config.getUserLocation().toLatLng(), config.getBitmap(),
                config.getAnchorX(), config.getAnchorY(), 0, config.getzIndex() != null ? config.getzIndex() : 0);
    }

    @Override
    public IMarker addMarker(MarkerConfig config) {
        if (config.getUserLocation() == null) {
            return null;
        }
        Bitmap icon = config.isVector()
                ? toBitmap(ContextCompat.getDrawable(view.getContext(), config.getIcon()))
                : ValritiaApplication.getMarkersManager().getMarkerForResId(config.getIcon(), config.isBigIcon());
        if (config.getListener() != null) {
            markerClickListener = config.getListener();
        }
        String title = config.getPickupPoint() != null ? config.getPickupPoint().generateId() : null;
        return add(config.getId(), title, config.getPickupPoint(), config.getUserLocation().toLatLng(), icon,
                config.getAnchorX(), config.getAnchorY(), config.getBearing(), config.isBigIcon() ? Float.MAX_VALUE : 0);
    }

    @Override
    public IMarker addPickupPoint(PickupPoint pickupPoint, Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        return add(-1, null, pickupPoint, new LatLng(pickupPoint.getPosition().latitude(), pickupPoint.getPosition().longitude()),
                toBitmap(drawable), 0.5f, 0.6f, 0, 1f);
    }

    @Override
    public void showStartPositionPoint(Context context, int resId, double latitude, double longitude, float zIndex) {
        if (startPosition == null) {
            startPosition = add(0, null, null, new LatLng(latitude, longitude), toBitmap(ContextCompat.getDrawable(context, resId)), 0.5f, 0.6f, 0, zIndex);
        } else {
            startPosition.position = new LatLng(latitude, longitude);
            view.invalidate();
        }
    }

    @Override
    public void showEndPositionPoint(Context context, int resId, double latitude, double longitude) {
        if (endPosition == null) {
            endPosition = add(0, null, null, new LatLng(latitude, longitude), toBitmap(ContextCompat.getDrawable(context, resId)), 0.5f, 0.6f, 0, 0);
        } else {
            endPosition.position = new LatLng(latitude, longitude);
            view.invalidate();
        }
    }

    @Override
    public void hideStartPositionPoint() {
        if (startPosition != null) {
            remove(startPosition);
            startPosition = null;
        }
    }

    @Override
    public void drawDistanceLine(List<LatLng> points, int color, int width) {
        polyline = points.size() == 2 ? GoogleMaps.getBezierPoints(points.get(0), points.get(1)) : new ArrayList<>(points);
        polylineColor = color;
        polylineWidth = width;
        view.invalidate();
    }

    @Override
    public void removePolyline() {
        polyline = null;
        view.invalidate();
    }

    @Override
    public void drawPolygon(PolygonData polygonData) {
        polygons.add(polygonData);
        view.invalidate();
    }

    @Override
    public int getViewHeight() {
        return view.getHeight();
    }

    @Override
    public int getViewWidth() {
        return view.getWidth();
    }

    @Override
    public int getViewBottom() {
        return view.getBottom();
    }

    @Override
    public void invalidateMap() {
        view.invalidate();
    }

    private class Renderer extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float lastX, lastY;
        private boolean dragging;

        Renderer(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(0xEC, 0xEA, 0xE4));
            // Grid lines at the tile edges show how the camera moves.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.WHITE);
            double tile = TILE_DP * getResources().getDisplayMetrics().density;
            double[] center = world(target);
            double startX = centerX() - center[0] % tile;
            double startY = centerY() - center[1] % tile;
            for (double x = startX - tile * Math.ceil(startX / tile); x < getWidth(); x += tile) {
                canvas.drawLine((float) x, 0, (float) x, getHeight(), paint);
            }
            for (double y = startY - tile * Math.ceil(startY / tile); y < getHeight(); y += tile) {
                canvas.drawLine(0, (float) y, getWidth(), (float) y, paint);
            }
            for (PolygonData polygon : polygons) {
                Path path = new Path();
                for (Coordinate coordinate : polygon.getCoordinateList()) {
                    Point point = screenPosition(new LatLng(coordinate.latitude(), coordinate.longitude()));
                    if (path.isEmpty()) path.moveTo(point.x, point.y); else path.lineTo(point.x, point.y);
                }
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.getFillColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polygon.getStrokeWidth());
                paint.setColor(polygon.getStrokeColor());
                canvas.drawPath(path, paint);
            }
            if (polyline != null && polyline.size() > 1) {
                Path path = new Path();
                for (LatLng latLng : polyline) {
                    Point point = screenPosition(latLng);
                    if (path.isEmpty()) path.moveTo(point.x, point.y); else path.lineTo(point.x, point.y);
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polylineWidth);
                paint.setColor(polylineColor);
                canvas.drawPath(path, paint);
            }
            List<StandInMarker> sorted = new ArrayList<>(markers);
            Collections.sort(sorted, (a, b) -> Float.compare(a.zIndex, b.zIndex));
            for (StandInMarker marker : sorted) {
                if (marker.icon == null) continue;
                Point point = screenPosition(marker.position);
                canvas.save();
                canvas.rotate(marker.rotation, point.x, point.y);
                canvas.drawBitmap(marker.icon, point.x - marker.anchorX * marker.icon.getWidth(),
                        point.y - marker.anchorY * marker.icon.getHeight(), null);
                canvas.restore();
            }
        }

        /**
         * A drag pans the camera and reports like a gesture of the real map; a tap on a marker
         * reports its title to the last click listener.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!gesturesEnabled) return true;
                    if (!dragging && dragListener != null) {
                        dragListener.onMapDraggedStarted();
                    }
                    dragging = true;
                    double[] center = world(target);
                    target = fromWorld(center[0] - (event.getX() - lastX), center[1] - (event.getY() - lastY));
                    lastX = event.getX();
                    lastY = event.getY();
                    if (dragListener != null) {
                        dragListener.mapDragged(true);
                    }
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        if (idleListener != null) idleListener.run();
                    } else if (markerClickListener != null) {
                        for (StandInMarker marker : markers) {
                            Point point = screenPosition(marker.position);
                            // A tap goes to the first marker in insertion order whose position
                            // lies within one icon width and one icon height of the touch,
                            // whatever its anchor or z-index, and a marker without a title never
                            // reports; Google Maps reports the topmost marker whose drawn icon was
                            // tapped.
                            if (marker.icon != null && marker.title != null
                                    && Math.abs(event.getX() - point.x) < marker.icon.getWidth()
                                    && Math.abs(event.getY() - point.y) < marker.icon.getHeight()) {
                                markerClickListener.markerClicked(marker.title);
                                break;
                            }
                        }
                    }
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }
    //endregion
}
