/*
 * Turns a bounding-box span into padding: each getter multiplies its fixed factor (0.15, negative
 * for the south-west side) by the span, so a 0.2 degree span gives 0.03 north-east and -0.03
 * south-west.
 */
package pl.valritia.utils;

public class MapMarginUtils {

    public static double northEastLatMargin = 0.15;
    public static double northEastLonMargin = 0.15;
    public static double southWestLatMargin = -0.15;
    public static double southWestLonMargin = -0.15;

    public static double getNorthEastLatMargin(double margin) {
        return MapMarginUtils.northEastLatMargin * margin;
    }

    public static double getNorthEastLonMargin(double margin) {
        return MapMarginUtils.northEastLonMargin * margin;
    }

    public static double getSouthWestLatMargin(double margin) {
        return MapMarginUtils.southWestLatMargin * margin;
    }

    public static double getSouthWestLonMargin(double margin) {
        return MapMarginUtils.southWestLonMargin * margin;
    }
}
