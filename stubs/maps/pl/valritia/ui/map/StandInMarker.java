/*
 * Stand-in for a Google Maps marker (Google Play services, which draw the real map, cannot run
 * here): a bitmap at a position on StandInMap, with its anchor, rotation and z-index.
 */
package pl.valritia.ui.map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import pl.valritia.data.PickupPoint;
import pl.valritia.data.UserLocation;

/**
 * Holds a marker's bitmap, position, anchor, rotation and z-index in package-visible fields that
 * StandInMap reads on each draw. Each setter changes a field and asks the map to redraw, and
 * removeFromMap takes the marker off the map's list.
 */
public class StandInMarker implements IMarker {
    final StandInMap map;
    final long id;
    final String title;
    final PickupPoint pickupPoint;
    LatLng position;
    Bitmap icon;
    float anchorX;
    float anchorY;
    float rotation;
    float zIndex;
    private MarkerAnchor markerAnchor = MarkerAnchor.RIGHT;

    StandInMarker(StandInMap map, long id, String title, PickupPoint pickupPoint, LatLng position, Bitmap icon,
                  float anchorX, float anchorY, float rotation, float zIndex) {
        this.map = map;
        this.id = id;
        this.title = title;
        this.pickupPoint = pickupPoint;
        this.position = position;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.rotation = rotation;
        this.zIndex = zIndex;
    }

    @Override
    public void changeBackground(Drawable drawable) {
        icon = StandInMap.toBitmap(drawable);
        map.invalidateMap();
    }

    @Override
    public void changeBackground(Bitmap bitmap) {
        icon = bitmap;
        map.invalidateMap();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        changeBackground(bitmap);
    }

    @Override
    public void removeFromMap() {
        map.remove(this);
    }

    @Override
    public void updatePosition(UserLocation userLocation, float bearing) {
        if (userLocation != null) {
            position = userLocation.toLatLng();
            rotation = bearing;
            map.invalidateMap();
        }
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public void setAnchor(MarkerAnchor markerAnchor) {
        this.markerAnchor = markerAnchor;
        anchorX = markerAnchor.getX();
        anchorY = markerAnchor.getY();
        map.invalidateMap();
    }

    @Override
    public MarkerAnchor getAnchor() {
        return markerAnchor;
    }

    @Override
    public String getName() {
        return pickupPoint != null ? pickupPoint.getName() : null;
    }

    @Override
    public int getWidth() {
        return icon != null ? icon.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        return icon != null ? icon.getHeight() : 0;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public PickupPoint getPickupPoint() {
        return pickupPoint;
    }
}
