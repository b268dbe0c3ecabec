/*
 * Describes a marker by a location plus three integers for text colour, background and label,
 * filled in by the nested Builder. Equality and hashing cover all four fields.
 */
package pl.valritia.data;

import java.util.Objects;

public class SimpleMarkerData {

    private UserLocation userLocation;
    private int textColor;
    private int background;
    private int label;

    /**
     * The public no-argument constructor leaves the location null and all three integers at zero;
     * because there are no setters, such an instance keeps those values.
     */
    public SimpleMarkerData() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SimpleMarkerData that = (SimpleMarkerData) o;
        // Compares the three integers first and the location last with Objects.equals, so two
        // markers with null locations and equal integers are equal.
        return background == that.background &&
                textColor == that.textColor &&
                label == that.label &&
                Objects.equals(userLocation, that.userLocation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userLocation, background, textColor, label);
    }

    public int getBackground() {
        return background;
    }

    public int getLabel() {
        return label;
    }

    public int getTextColor() {
        return textColor;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public static final class Builder {
        private UserLocation userLocation;
        private int textColor;
        private int background;
        private int label;

        public Builder() {
        }

        /**
         * Here build writes the private fields directly onto a fresh instance, which a nested
         * class is allowed to do. Values never set stay 0 or null.
         */
        public SimpleMarkerData build() {
            SimpleMarkerData simpleMarkerData = new SimpleMarkerData();
            simpleMarkerData.userLocation = this.userLocation;
            simpleMarkerData.textColor = this.textColor;
            simpleMarkerData.background = this.background;
            simpleMarkerData.label = this.label;
            return simpleMarkerData;
        }

        public Builder background(int background) {
            this.background = background;
            return this;
        }

        public Builder label(int label) {
            this.label = label;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder userLocation(UserLocation userLocation) {
            this.userLocation = userLocation;
            return this;
        }
    }
}
