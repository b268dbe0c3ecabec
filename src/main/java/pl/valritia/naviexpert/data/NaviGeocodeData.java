/*
 * Pairs a search text with a Point; both are set only in the constructor and no setter exists.
 */
package pl.valritia.naviexpert.data;

public class NaviGeocodeData {
    private String searchText;
    private Point point;

    public NaviGeocodeData(String text, Point point) {
        this.searchText = text;
        this.point = point;
    }

    public String getSearchText() {
        return searchText;
    }

    public Point getPoint() {
        return point;
    }
}
