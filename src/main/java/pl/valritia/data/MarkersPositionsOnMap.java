/*
 * Carries the layout of a start and an end marker on a map: each marker's position, width and
 * anchor, one height shared by both, and the map width. Values are collected through the nested
 * Builder and copied into final fields when build() runs, so a built instance cannot be
 * reassigned. Nothing is checked on build: unset ints stay 0 and unset Point or MarkerAnchor
 * values stay null.
 */
package pl.valritia.data;

import android.graphics.Point;

import pl.valritia.ui.map.MarkerAnchor;

public class MarkersPositionsOnMap {
    /**
     * Stored by reference exactly as handed to the builder; android.graphics.Point is mutable, so
     * changing the passed Point later also changes what getStartMarkerPosition returns.
     */
    private final Point startMarkerPosition;
    private final Point endMarkerPosition;
    private final int startMarkerWidth;
    private final int endMarkerWidth;
    private final int mapWidth;
    /**
     * A single height applies to both markers, while widths are kept separately per marker.
     */
    private final int markerHeight;
    private final MarkerAnchor startMarkerAnchor;
    private final MarkerAnchor endMarkerAnchor;

    /**
     * Only reachable through Builder.build(); it copies each builder field once, so later builder
     * calls do not affect an instance already built.
     */
    private MarkersPositionsOnMap(Builder builder) {
        startMarkerPosition = builder.startMarkerPosition;
        endMarkerPosition = builder.endMarkerPosition;
        startMarkerWidth = builder.startMarkerWidth;
        endMarkerWidth = builder.endMarkerWidth;
        mapWidth = builder.mapWidth;
        markerHeight = builder.markerHeight;
        startMarkerAnchor = builder.startMarkerAnchor;
        endMarkerAnchor = builder.endMarkerAnchor;
    }

    public MarkerAnchor getEndMarkerAnchor() {
        return endMarkerAnchor;
    }

    public Point getEndMarkerPosition() {
        return endMarkerPosition;
    }

    public int getEndMarkerWidth() {
        return endMarkerWidth;
    }

    public int getMapWidth() {
        return mapWidth;
    }

    public int getMarkerHeight() {
        return markerHeight;
    }

    public MarkerAnchor getStartMarkerAnchor() {
        return startMarkerAnchor;
    }

    public Point getStartMarkerPosition() {
        return startMarkerPosition;
    }

    public int getStartMarkerWidth() {
        return startMarkerWidth;
    }

    public static final class Builder {
        private Point startMarkerPosition;
        private Point endMarkerPosition;
        private int startMarkerWidth;
        private int endMarkerWidth;
        private int mapWidth;
        private int markerHeight;
        private MarkerAnchor startMarkerAnchor;
        private MarkerAnchor endMarkerAnchor;


        public Builder() {
        }

        /**
         * May be called repeatedly; each call yields a new instance holding the builder's current
         * values.
         */
        public MarkersPositionsOnMap build() {
            return new MarkersPositionsOnMap(this);
        }

        public Builder endMarkerAnchor(MarkerAnchor val) {
            endMarkerAnchor = val;
            return this;
        }

        public Builder endMarkerPosition(Point val) {
            endMarkerPosition = val;
            return this;
        }

        public Builder endMarkerWidth(int val) {
            endMarkerWidth = val;
            return this;
        }

        public Builder mapWidth(int val) {
            mapWidth = val;
            return this;
        }

        public Builder markerHeight(int val) {
            markerHeight = val;
            return this;
        }

        public Builder startMarkerAnchor(MarkerAnchor val) {
            startMarkerAnchor = val;
            return this;
        }

        public Builder startMarkerPosition(Point val) {
            startMarkerPosition = val;
            return this;
        }

        public Builder startMarkerWidth(int val) {
            startMarkerWidth = val;
            return this;
        }


    }
}
