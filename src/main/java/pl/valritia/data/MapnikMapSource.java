package pl.valritia.data;

import java.util.Random;

/**
 * Unlimited tile source: inRange accepts any point and zoom, and getUrl spreads requests over
 * three OpenStreetMap hosts.
 */
public class MapnikMapSource extends MapSource {
    private Random random = new Random();

    private final static String url1 = "https://a.tile.openstreetmap.org/";
    private final static String url2 = "https://b.tile.openstreetmap.org/";
    private final static String url3 = "https://c.tile.openstreetmap.org/";

    @Override
    public boolean hasRange() {
        return false;
    }

    @Override
    public boolean inRange(double lat, double lon, int zoom) {
        return true;
    }

    @Override
    public String getUrl() {
        // nextInt(3) yields 0, 1 or 2 with equal chance, so each host is picked about a third of
        // the time.
        switch (random.nextInt(3)) {
            case 0:
                return url1;
            case 1:
                return url2;
            default:
                return url3;
        }
    }
}
