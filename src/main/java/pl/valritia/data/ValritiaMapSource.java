/*
 * Map tile source with a fixed tile URL that reports a limited range. It covers only zoom level 8
 * and above, and only inside either of two latitude/longitude boxes.
 */
package pl.valritia.data;

public class ValritiaMapSource extends MapSource{
    private static final String url="https://tiles.example/tile/";

    private static final int minZoom =8;

    private  Rectangle rect1=new Rectangle(50.86,54.05,15.13,23.03);
    private  Rectangle rect2=new Rectangle(49.74,54.21,18.75,22.88);
    @Override
    public boolean inRange(double lat, double lon, int zoom) {

        // Both conditions must hold. For example, lat 52.0, lon 21.0 at zoom 10 falls inside rect1
        // and gives true, while any point at zoom 7 gives false.
        return zoom >= minZoom && (rect1.contains(lat, lon) || rect2.contains(lat, lon));
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean hasRange() {
        return true;
    }



    /**
     * The constructor takes its bounds in the order minLat, maxLat, minLon, maxLon.
     */
    private static class Rectangle {
        private double minLat;
        private double maxLat;
        private double minLon;
        private double maxLon;

        Rectangle(double minLat, double maxLat, double minLon, double maxLon) {
            this.minLat = minLat;
            this.maxLat = maxLat;
            this.minLon = minLon;
            this.maxLon = maxLon;
        }

        /**
         * The bounds are exclusive, so a point lying exactly on an edge counts as outside.
         */
        public  boolean contains(double lat,double lon) {
            return lat > minLat && lat < maxLat && lon > minLon && lon < maxLon;
        }
    }
}
