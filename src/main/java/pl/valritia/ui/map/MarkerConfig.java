/*
 * Holds the settings for drawing one map marker: position, image source (drawable id, bitmap or
 * icon URL), anchor, bearing, z-index, size flags, maximum height, label, id, linked pickup point
 * and click listener. Values are gathered in the nested Builder, and build copies them into the
 * private constructor; after that only getters exist. The constructor applies one rule: when
 * iconUrl is non-empty, the passed anchor and bearing are dropped in favour of the default anchor
 * and a bearing of 0.
 */
package pl.valritia.ui.map;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

import com.google.android.gms.maps.model.LatLng;

import pl.valritia.data.PickupPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.utils.TextUtils;

public class MarkerConfig {

    /**
     * Default anchor, x 0.5 and y 1, that the Builder starts with and the constructor forces
     * whenever an icon URL is present.
     */
    private static final float DEFAULT_ANCHOR_X = .5f;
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
     * Boxed so that it stays null when Builder.zIndex was never called, so getzIndex can return
     * null.
     */
    private Float zIndex;
    /**
     * Stays 0 unless Builder.maxHeight sets it; TaxiPinMapManager passes the marker bitmap's
     * height.
     */
    private int maxHeight;

    /**
     * Receives every field from the Builder; only anchor and bearing depend on whether iconUrl is
     * empty.
     */
    private MarkerConfig(UserLocation userLocation, int icon, boolean bigIcon,
                         boolean realSize, long id, PickupPoint pickupPoint,
                         String iconUrl, OnMarkerClickedListener listener,
                         String label, float anchorX, float anchorY, float bearing,
                         boolean vector, Bitmap bitmap, Float zIndex, int maxHeight) {
        this.userLocation = userLocation;
        this.icon = icon;
        this.bigIcon = bigIcon;
        this.id = id;
        this.pickupPoint = pickupPoint;
        this.iconUrl = iconUrl;
        this.listener = listener;
        this.label = label;
        this.realSize = realSize;
        this.maxHeight = maxHeight;

        // Example: anchorY(0.5f), bearing(90f) and a non-empty iconUrl yield anchorY 1 and bearing
        // 0, because the else branch never assigns bearing and the float field keeps its default.
        if (TextUtils.isEmpty(iconUrl)) {
            this.anchorX = anchorX;
            this.anchorY = anchorY;
            this.bearing = bearing;
        } else {
            // Markers loaded from an icon URL ignore the passed anchor and bearing and use the default anchor
            this.anchorX = DEFAULT_ANCHOR_X;
            this.anchorY = DEFAULT_ANCHOR_Y;
        }

        this.vector = vector;
        this.bitmap = bitmap;
        this.zIndex = zIndex;
    }

    /**
     * Unpacks the Builder in the same order as the full constructor's parameters, so a new field
     * has to be added to both.
     */
    private MarkerConfig(Builder builder) {
        this(builder.userLocation, builder.icon, builder.bigIcon, builder.realSize, builder.id,
                builder.pickupPoint, builder.iconUrl, builder.listener,
                builder.label, builder.anchorX, builder.anchorY, builder.bearing,
                builder.vector, builder.bitmap, builder.zIndex, builder.maxHeight);
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public float getBearing() {
        return bearing;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public OnMarkerClickedListener getListener() {
        return listener;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public PickupPoint getPickupPoint() {
        return pickupPoint;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public Float getzIndex() {
        return zIndex;
    }

    public boolean isBigIcon() {
        return bigIcon;
    }

    public boolean isRealSize() {
        return realSize;
    }

    public boolean isVector() {
        return vector;
    }

    /**
     * Fluent builder whose setters each return this so calls chain; build may be called more than
     * once, and each call makes a new MarkerConfig from the current values.
     */
    public static final class Builder {
        private UserLocation userLocation;
        private int icon;
        private boolean bigIcon;
        private long id;
        private PickupPoint pickupPoint;
        private String iconUrl;
        private OnMarkerClickedListener listener;
        private String label;
        /**
         * Preset to the defaults, so a config built without explicit anchor calls still has one.
         */
        private float anchorX = DEFAULT_ANCHOR_X;
        private float anchorY = DEFAULT_ANCHOR_Y;
        private float bearing;
        private boolean realSize;
        private boolean vector;
        private Bitmap bitmap;
        private Float zIndex;
        private int maxHeight;

        /**
         * Wraps the LatLng's coordinates in a new UserLocation and leaves icon at 0, as in
         * TaxiPinMapManager, which supplies a bitmap instead.
         */
        public Builder(LatLng latLng) {
            this.userLocation = new UserLocation.Builder(latLng.latitude, latLng.longitude).build();
        }

        /**
         * Keeps the given UserLocation reference as is and records the drawable resource id.
         */
        public Builder(UserLocation userLocation, @DrawableRes int icon) {
            this.userLocation = userLocation;
            this.icon = icon;
        }

        /**
         * Objects such as the location, bitmap and listener are passed by reference, so the built
         * config shares them with the Builder.
         */
        public MarkerConfig build() {
            return new MarkerConfig(this);
        }

        public Builder anchorX(float anchorX) {
            this.anchorX = anchorX;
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

        public Builder bigIcon(boolean bigIcon) {
            this.bigIcon = bigIcon;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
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

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder listener(OnMarkerClickedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight =  maxHeight;
            return this;
        }

        public Builder pickupPoint(PickupPoint pickupPoint) {
            this.pickupPoint = pickupPoint;
            return this;
        }

        public Builder realSize(boolean realSize) {
            this.realSize = realSize;
            return this;
        }

        public Builder vector(boolean vector) {
            this.vector = vector;
            return this;
        }

        /**
         * Autoboxes the value, so after this call getzIndex no longer returns null.
         */
        public Builder zIndex(float zIndex) {
            this.zIndex = zIndex;
            return this;
        }
    }
}
