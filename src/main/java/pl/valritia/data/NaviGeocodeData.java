/*
 * Pairs a geocoding search text with a Point from this package; both are set only in the
 * constructor.
 */
package pl.valritia.data;

public class NaviGeocodeData {
    private Point mPoint;
    private String mSearchText;

    public NaviGeocodeData(String mSearchText, Point mPoint) {
        this.mSearchText = mSearchText;
        this.mPoint = mPoint;
    }

    public Point getPoint() {
        return mPoint;
    }

    public String getSearchText() {
        return mSearchText;
    }

}
