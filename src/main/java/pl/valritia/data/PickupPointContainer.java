/*
 * Immutable row for the pickup point list. Plain rows use the two-argument constructor. Rows with
 * a tag, or the row for the user's own position, go through Builder, whose build() passes its five
 * values to the private constructor. toString returns the label, so any view that renders the
 * object through toString shows the label.
 */
package pl.valritia.data;

/**
 * A row of the pickup point list: the label, the id of the point, whether it is the user's own
 * position, and an optional tag (a string resource) with its background (a drawable), 0 for none.
 */
public class PickupPointContainer {

    private final String label;
    private final String id;
    private final boolean currentPosition;
    /**
     * An Android string resource id. 0 means no tag, so test for 0 before resolving it.
     */
    private final int tag;
    /**
     * A drawable resource id for the tag's background, taken from Builder.tagBackground. It is 0
     * when unset.
     */
    private final int tagColor;

    public PickupPointContainer(String label, String id) {
        // Delegates with false, 0 and 0: not the current position, with no tag and no background.
        this(label, id, false, 0, 0);
    }

    private PickupPointContainer(String label, String id, boolean currentPosition, int tag, int tagColor) {
        this.label = label;
        this.id = id;
        this.currentPosition = currentPosition;
        this.tag = tag;
        this.tagColor = tagColor;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public boolean isCurrentPosition() {
        return currentPosition;
    }

    public int getTag() {
        return tag;
    }

    public int getTagColor() {
        return tagColor;
    }

    @Override
    public String toString() {
        return label;
    }

    public static final class Builder {
        private String label;
        private String id;
        private boolean currentPosition;
        private int tag;
        /**
         * Called tagBackground here, but stored as tagColor in the built object.
         */
        private int tagBackground;

        public Builder label(String val) {
            label = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder isCurrentPosition(boolean val) {
            currentPosition = val;
            return this;
        }

        public Builder tag(int val) {
            tag = val;
            return this;
        }

        public Builder tagBackground(int val) {
            tagBackground = val;
            return this;
        }

        /**
         * Builder fields that were never set keep Java defaults: label and id null, the flag
         * false, and the tag and background 0.
         */
        public PickupPointContainer build() {
            return new PickupPointContainer(label, id, currentPosition, tag, tagBackground);
        }
    }
}
