/*
 * Wraps a Google Maps Marker together with an id, an optional pickup point and the icon's pixel
 * size, and can move it, swap its icon and slide its anchor. When it is built with an icon URL, it
 * loads that image through Picasso with itself as the Target, so onBitmapLoaded later replaces the
 * icon and the stored size. Instances are made only through Builder, the way GoogleMaps makes
 * them.
 */
package pl.valritia.ui.map;

import android.animation.ValueAnimator;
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
import pl.valritia.utils.DrawableUtils;

public class GoogleMarker implements IMarker {

    private long id;
    private Marker marker;
    /**
     * Icon size in pixels, 0 until known. changeBackground(Bitmap) and onBitmapLoaded update it;
     * the Drawable overload does not.
     */
    private int iconWidth;
    private int iconHeight;
    private PickupPoint pickupPoint;
    /**
     * Set when the icon comes from a URL. Such icons are never rotated by updatePosition.
     */
    private boolean isCustomIcon;
    /**
     * The last requested anchor. It starts as RIGHT, whatever anchor the marker options used.
     */
    private MarkerAnchor markerAnchor = MarkerAnchor.RIGHT;

    private GoogleMarker(Builder builder) {
        marker = builder.marker;
        pickupPoint = builder.pickupPoint;
        id = builder.id;
        iconWidth = builder.bitmap != null ? builder.bitmap.getWidth() : 0;
        iconHeight = builder.bitmap != null ? builder.bitmap.getHeight() : 0;

        if (!TextUtils.isEmpty(builder.iconUrl)) {
            isCustomIcon = true;
            // A width of 0 in Picasso's resize keeps the aspect ratio while scaling to the height.
            // The height falls back to the shared marker height when the builder's value is not
            // positive. The load is asynchronous, so the marker shows its first icon until the
            // image arrives.
            final int height = builder.iconHeight > 0 ? builder.iconHeight : ValritiaApplication.getMarkersManager().getMarkersHeight();
            Picasso
                    .get()
                    .load(builder.iconUrl)
                    .resize(0, height)
                    .into(this);
        }
    }

    @Override
    public String getName() {
        return pickupPoint != null ? pickupPoint.getName() : null;
    }

    @Override
    public LatLng getPosition() {
        return marker.getPosition();
    }

    @Override
    public void updatePosition(UserLocation userLocation, float bearing) {
        if (userLocation != null) {
            this.marker.setPosition(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()));
            // URL icons stay upright; only built-in icons follow the bearing.
            if (!isCustomIcon) {
                this.marker.setRotation(bearing);
            }
        }
    }

    @Override
    public void changeBackground(Drawable drawable) {
        this.marker.setIcon(DrawableUtils.vectorToBitmap(drawable));
    }

    @Override
    public void changeBackground(Bitmap bitmap) {
        // Stores the new size so getWidth and getHeight match the icon now shown.
        iconWidth = bitmap.getWidth();
        iconHeight = bitmap.getHeight();
        this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    public void removeFromMap() {
        marker.remove();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Picasso delivers this on the main thread after the URL load succeeds, and it replaces
        // the icon set when the marker was added.
        iconWidth = bitmap.getWidth();
        iconHeight = bitmap.getHeight();
        this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    public void setAnchor(MarkerAnchor newAnchor) {
        // Animates the anchor's x from the stored anchor to the new one over 800 ms, while y takes
        // its new value on the first frame. markerAnchor changes at once, so getAnchor returns the
        // target during the animation, and a call made mid-animation starts from that target
        // rather than from the on-screen value.
        ValueAnimator anchorAnimator = ValueAnimator.ofFloat(this.markerAnchor.getX(), newAnchor.getX());
        anchorAnimator.setDuration(800);
        anchorAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) anchorAnimator.getAnimatedValue();
            marker.setAnchor(animatedValue, newAnchor.getY());
        });
        anchorAnimator.start();
        this.markerAnchor = newAnchor;
    }

    @Override
    public MarkerAnchor getAnchor() {
        return markerAnchor;
    }

    @Override
    public int getHeight() {
        return iconHeight;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public PickupPoint getPickupPoint() {
        return pickupPoint;
    }

    @Override
    public int getWidth() {
        return iconWidth;
    }

    /**
     * Every field is optional. A missing bitmap gives a size of 0 and an empty iconUrl starts no
     * load.
     */
    public static final class Builder {
        private Marker marker;
        private Bitmap bitmap;
        private long id;
        private String iconUrl;
        private int iconHeight;
        private PickupPoint pickupPoint;

        public Builder() {
        }

        public GoogleMarker build() {
            return new GoogleMarker(this);
        }

        public Builder icon(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder iconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder marker(Marker marker) {
            this.marker = marker;
            return this;
        }

        public Builder pickupPoint(PickupPoint pickupPoint) {
            this.pickupPoint = pickupPoint;
            return this;
        }
    }
}
