/*
 * Wraps one Maps SDK Marker together with an optional pickup point and a numeric id used for zone
 * matching. Its icon can be swapped for a markers-manager bitmap, a rasterised vector, or a
 * PinBackgroundFactory bitmap showing time, a name or an emoji. When an icon URL is given, Picasso
 * downloads the image and delivers it to this object as its Target, replacing the icon when it
 * arrives.
 */
package pl.valritia.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Picasso;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.model.Zone;
import pl.valritia.utils.DrawableUtils;

public class GoogleMarker implements IMarker {

    private Marker marker;
    private PickupPoint pickupPoint;
    private long id;
    /**
     * Set only when an icon URL is given. It stops updatePosition from rotating the marker so the
     * downloaded image stays upright.
     */
    private boolean isCustomIcon;

    public GoogleMarker(Marker marker, PickupPoint pickupPoint) {
        this.marker = marker;
        this.pickupPoint = pickupPoint;
    }

    public GoogleMarker(Marker marker, PickupPoint pickupPoint, long id, String iconUrl) {
        this.marker = marker;
        this.id = id;
        this.pickupPoint = pickupPoint;
        if (!TextUtils.isEmpty(iconUrl)) {
            isCustomIcon = true;
            // resize(0, height) scales the image to the markers' height and keeps its aspect
            // ratio. Picasso holds a Target only weakly, so the load completes only while this
            // marker is referenced elsewhere.
            Picasso.get()
                    .load(iconUrl)
                    .resize(0, ValritiaApplication.getMarkersManager().getMarkersHeight())
                    .into(this);
        }
    }

    @Override
    public String getName() {
        return pickupPoint != null ? pickupPoint.getName() : null;
    }

    @Override
    public PickupPoint getPickupPoint() {
        return pickupPoint;
    }

    @Override
    public boolean belongsToZone(Zone zone) {
        // Compares the zone's id with the marker id and returns false for a null zone. Markers
        // built with the two-argument constructor have id 0.
        return zone != null && zone.getId() == id;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void updatePosition(UserLocation location, float bearing) {
        if (location != null) {
            marker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            // Markers with a downloaded icon keep their orientation; all others turn to the
            // bearing.
            if (!isCustomIcon)
                marker.setRotation(bearing);
        }
    }

    @Override
    public void changeBackground(int id) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(ValritiaApplication.getMarkersManager().getMarkerForResId(id, true)));
    }

    @Override
    public void changeBackground(Drawable id) {
        marker.setIcon(DrawableUtils.vectorToBitmap(id));
    }

    @Override
    public void changeBackground(Bitmap bitmap) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    public void showTargetTime(String time, int id, Context context) {
        Bitmap bitmapWithTargetTime = PinBackgroundFactory.getBitmapWithTargetTime(context, id, time);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapWithTargetTime));
    }

    @Override
    public void showNearestTime(Integer time, int id, Context context) {
        if (time != null) {
            // Values above 10 are capped in the label: 12 shows "10+", 10 shows "10". A null time
            // falls back to the plain background for that id.
            String minutes = time > 10 ? "10+" : time.toString();
            Bitmap bitmapWithTargetTime = PinBackgroundFactory.getBitmapWithTime(context, id, minutes);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapWithTargetTime));
        } else {
            changeBackground(id);
        }
    }

    @Override
    public void drawSadEmoji(int id, Context context) {
        Bitmap bitmapWithSadEmoji = PinBackgroundFactory.getBitmapWithSadEmoji(context, id);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapWithSadEmoji));
    }

    @Override
    public void drawName(String name, int id, Context context) {
        Bitmap bitmapWithName = PinBackgroundFactory.getBitmapWithName(context, id, name);
        // Name pins are centred on the point, unlike the bottom or lower-centre anchors used when
        // markers are created.
        marker.setAnchor(.5f, .5f);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapWithName));
    }

    @Override
    public void drawHappyEmoji(int id, Context context) {
        Bitmap bitmapWithSadEmoji = PinBackgroundFactory.getBitmapWithHappyEmoji(context, id);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapWithSadEmoji));
    }

    @Override
    public void removeFromMap() {
        marker.remove();
    }


    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Called when the Picasso download completes. A failed download leaves the current icon,
        // because IMarker's onBitmapFailed does nothing.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }
}
