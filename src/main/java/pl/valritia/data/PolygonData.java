/*
 * Describes a polygon to draw: its vertices plus fill colour, stroke colour and stroke width. It
 * is assembled through a Builder that takes the coordinate list up front.
 */
package pl.valritia.data;

import androidx.annotation.ColorInt;

import java.util.Collections;
import java.util.List;

import pl.valritia.domain.model.Coordinate;

public class PolygonData {
    private final List<Coordinate> coordinateList;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;

    private PolygonData(List<Coordinate> coordinateList, int fillColor, int strokeColor, float strokeWidth) {
        // A null list becomes an empty immutable list, so getCoordinateList never returns null. A
        // non-null list is stored by reference, so later changes made by its owner show through.
        this.coordinateList = coordinateList != null ? coordinateList : Collections.emptyList();
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    private PolygonData(Builder builder) {
        this(builder.coordinateList, builder.fillColor, builder.strokeColor, builder.strokeWidth);
    }

    public List<Coordinate> getCoordinateList() {
        return coordinateList;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
        /**
         * Colours left unset stay 0, which as an ARGB int is fully transparent; an unset stroke
         * width also stays 0.
         */
        private int fillColor;
        private int strokeColor;
        private float strokeWidth;
        private List<Coordinate> coordinateList;

        public Builder(List<Coordinate> coordinates) {
            this.coordinateList = coordinates;
        }

        public PolygonData build() {
            return new PolygonData(this);
        }

        public Builder fillColor(@ColorInt int val) {
            fillColor = val;
            return this;
        }

        public Builder strokeColor(@ColorInt int val) {
            strokeColor = val;
            return this;
        }

        public Builder strokeWidth(float val) {
            strokeWidth = val;
            return this;
        }
    }
}
