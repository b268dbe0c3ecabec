/*
 * Holds the settings for one map marker: its position as a UserLocation, an icon resource id or
 * icon URL, an optional prebuilt Bitmap, label, anchor, bearing, click listener, pickup point and
 * flags. Callers fill a MarkerConfig.Builder through its chained setters and then call build(),
 * which passes every builder value through the private constructors into fields that plain getters
 * read back. The only rule applied on the way is that a non-empty icon URL replaces any requested
 * anchor with the default and drops the bearing.
 */
package pl.valritia.map;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

import pl.valritia.data.PickupPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.utils.TextUtils;

public class MarkerConfig {

    /**
     * Anchor used as the Builder's starting value, and forced by the constructor whenever an icon
     * URL is set.
     */
    private static final float DEFAULT_ANCHOR_X = 0.5f;
    private static final float DEFAULT_ANCHOR_Y = 1f;
    private final UserLocation userLocation;
    private final int icon;
    private final boolean bigIcon;
    private final long id;
    private final PickupPoint pickupPoint;
    private final String iconUrl;
    private final OnMarkerClickedListener listener;
    private String label;
    private float anchorX;
    private float anchorY;
    private float bearing;
    private boolean realSize;
    private boolean vector;
    private Bitmap bitmap;

    /**
     * Only the anchor and bearing depend on the input. When TextUtils.isEmpty reports iconUrl
     * empty, the given anchorX, anchorY and bearing are kept. Otherwise the anchors become the
     * defaults and bearing is never assigned, so it stays at the float default 0.
     */
    private MarkerConfig(UserLocation userLocation, int icon, boolean bigIcon, boolean realSize,
                         long id, PickupPoint pickupPoint, String iconUrl, OnMarkerClickedListener listener,
                         String label, float anchorX, float anchorY, float bearing, boolean vector, Bitmap bitmap) {
        this.userLocation = userLocation;
        this.icon = icon;
        this.bigIcon = bigIcon;
        this.id = id;
        this.pickupPoint = pickupPoint;
        this.iconUrl = iconUrl;
        this.listener = listener;
        this.label = label;
        this.realSize = realSize;
        if (TextUtils.isEmpty(iconUrl)) {
            this.anchorX = anchorX;
            this.anchorY = anchorY;
            this.bearing = bearing;
        } else {
            // Example: iconUrl set, anchorX 0.2, anchorY 0.3 and bearing 90 give getAnchorX 0.5,
            // getAnchorY 1 and getBearing 0.
            this.anchorX = DEFAULT_ANCHOR_X;
            this.anchorY = DEFAULT_ANCHOR_Y;
        }
        this.vector = vector;
        this.bitmap = bitmap;
    }

    /**
     * Arguments are positional and must follow the other constructor's order, where realSize sits
     * between bigIcon and id; two swapped booleans or floats would still compile.
     */
    private MarkerConfig(Builder builder) {
        this(builder.userLocation, builder.icon, builder.bigIcon, builder.realSize,
                builder.id, builder.pickupPoint, builder.iconUrl, builder.listener,
                builder.label, builder.anchorX, builder.anchorY, builder.bearing, builder.vector,
                builder.bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isRealSize() {
        return realSize;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public boolean isVector() {
        return vector;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public float getBearing() {
        return bearing;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isBigIcon() {
        return bigIcon;
    }

    public long getId() {
        return id;
    }

    public PickupPoint getPickupPoint() {
        return pickupPoint;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public OnMarkerClickedListener getListener() {
        return listener;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Each setter stores its value and returns this builder for chaining. Anything not set keeps
     * the Java default (0, false or null), except the anchors, which start at the defaults.
     */
    public static final class Builder {

        private UserLocation userLocation;
        private int icon;
        private boolean bigIcon;
        private long id;
        private PickupPoint pickupPoint;
        private String iconUrl;
        private float anchorX = DEFAULT_ANCHOR_X;
        private float anchorY = DEFAULT_ANCHOR_Y;
        private float bearing;
        private OnMarkerClickedListener listener;
        private String label;
        private boolean realSize;
        private boolean vector;
        private Bitmap bitmap;

        /**
         * Builds a UserLocation from the latitude and longitude of position and leaves icon at 0;
         * position must not be null, since its fields are read directly.
         */
        public Builder(LatLng position) {
            userLocation = new UserLocation.Builder(position.latitude, position.longitude).build();
        }

        /**
         * Keeps the given UserLocation reference as it is and sets the icon resource id.
         */
        public Builder(UserLocation userLocation, int icon) {
            this.userLocation = userLocation;
            this.icon = icon;
        }

        public Builder bigIcon(boolean bigIcon) {
            this.bigIcon = bigIcon;
            return this;
        }

        public Builder vector(boolean vector) {
            this.vector = vector;
            return this;
        }

        public Builder realSize(boolean realSize) {
            this.realSize = realSize;
            return this;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder pickupPoint(PickupPoint pickupPoint) {
            this.pickupPoint = pickupPoint;
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder anchorY(float anchorY) {
            this.anchorY = anchorY;
            return this;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder anchorX(float anchorX) {
            this.anchorX = anchorX;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder listener(OnMarkerClickedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new MarkerConfig from the builder's current values, so the builder can
         * be changed and built again. Object values such as the Bitmap and the listener are passed
         * by reference and shared.
         */
        public MarkerConfig build() {
            return new MarkerConfig(this);
        }
    }
}
