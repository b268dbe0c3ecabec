/*
 * Holds what one map pin needs: label text or a string resource, an optional prefix, label and pin
 * styles, an icon, an anchor and a position. getPinBitmap can render the label part to a Bitmap.
 * Values are set on the nested Builder and fixed by build(), which fills in LabelStyle.BLACK and
 * PinStyle.START when no style was given. equals, hashCode and toString read prefix, address,
 * icon, both anchors, position and pin style.
 */
package pl.valritia.data;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import pl.valritia.ui.views.MapPinView;
import pl.valritia.utils.DrawableUtils;

public class PinBitmapData {
    private final String prefix;
    private final String address;
    private final Integer addressRes;
    private final int icon;
    private final float anchorY;
    private final float anchorX;
    private final LatLng position;
    private final MapPinView.LabelStyle labelStyle;
    private final MapPinView.PinStyle pinStyle;

    /**
     * Creates a fresh MapPinView on each call. A non-null addressRes wins over the text address,
     * and labelStyle is applied only on that resource path. The prefix is set, with pinStyle, only
     * when it is non-null. icon, the anchors and position play no part in drawing.
     */
    public Bitmap getPinBitmap(Context context){
        MapPinView mapPinView = new MapPinView(context);

        if (addressRes != null) mapPinView.setAddress(addressRes, labelStyle);
        else mapPinView.setAddress(address);

        if (prefix != null){
            mapPinView.setPrefix(prefix, pinStyle);
        }

        return DrawableUtils.loadBitmapFromView(mapPinView);
    }


    private PinBitmapData(@NonNull final Builder builder) {
        prefix = builder.prefix;
        address = builder.address;
        addressRes = builder.addressRes;
        icon = builder.icon;
        anchorX = builder.anchorX;
        anchorY = builder.anchorY;
        position = builder.position;
        // These defaults keep both styles non-null for getPinBitmap and equals.
        labelStyle = builder.labelStyle != null ? builder.labelStyle :MapPinView.LabelStyle.BLACK;
        pinStyle = builder.pinStyle != null ? builder.pinStyle :MapPinView.PinStyle.START;
    }

    /**
     * Ignores addressRes and labelStyle, so pins that differ only in those compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PinBitmapData that = (PinBitmapData) o;

        if (icon != that.icon) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which ==
        // would not.
        if (Float.compare(that.anchorX, anchorX) != 0) return false;
        if (Float.compare(that.anchorY, anchorY) != 0) return false;
        if (!Objects.equals(prefix, that.prefix)) return false;
        if (!Objects.equals(address, that.address)) return false;
        if (!Objects.equals(position, that.position)) return false;
        return pinStyle == that.pinStyle;
    }

    @Override
    public String toString() {
        return "MapPinData{" +
                "prefix='" + prefix + '\'' +
                ", address='" + address + '\'' +
                ", icon=" + icon +
                ", anchorX=" + anchorX +
                ", anchorY=" + anchorY +
                ", position=" + position +
                ", pinStyle=" + pinStyle +
                '}';
    }

    @Override
    public int hashCode() {
        return Objects.hash(prefix, address, icon, anchorX, anchorY, position, pinStyle);
    }

    public String getAddress() {
        return address;
    }
    public Integer getAddressRes() {
        return addressRes;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public int getIcon() {
        return icon;
    }
    public MapPinView.LabelStyle getLabelStyle() {
        return labelStyle;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getPrefix() {
        return prefix;
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
        private String prefix;
        private String address;
        private Integer addressRes;
        private int icon;
        private float anchorY;
        private float anchorX;
        private LatLng position;
        private MapPinView.LabelStyle labelStyle;
        private MapPinView.PinStyle pinStyle;

        public PinBitmapData build() {
            return new PinBitmapData(this);
        }

        /**
         * The Integer overload sets the resource and the String overload sets the text. Passing a
         * null Integer clears the resource, so the text is used. A bare null literal does not
         * compile without a cast, because both overloads accept it.
         */
        public Builder address(@Nullable Integer val) {
            addressRes = val;
            return this;
        }
        public Builder address(@Nullable String val) {
            address = val;
            return this;
        }

        /**
         * Sets both anchors at once and accepts fractional values.
         */
        public Builder anchor(float x, float y) {
            anchorX = x;
            anchorY = y;
            return this;
        }

        /**
         * The int is widened to float, so only whole-number x anchors can be set here; anchor(x,
         * y) takes fractions.
         */
        public Builder anchorX(int val) {
            anchorX = val;
            return this;
        }

        public Builder icon(@DrawableRes int val) {
            icon = val;
            return this;
        }
        public Builder labelStyle(MapPinView.LabelStyle val) {
            labelStyle = val;
            return this;
        }

        public Builder mapPinStyle(MapPinView.PinStyle val) {
            pinStyle = val;
            return this;
        }

        public Builder position(LatLng val) {
            position = val;
            return this;
        }

        public Builder prefix(@Nullable String val) {
            prefix = val;
            return this;
        }
    }
}
