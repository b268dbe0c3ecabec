package pl.valritia.data;

public class MapSourceFactory {

    /**
     * Maps a name, ignoring case, to a new MapSource; unknown names return null, and a null name
     * throws on toLowerCase.
     */
    public static MapSource getMapSource(String sourceName) {
        switch (sourceName.toLowerCase()) {
            case "valritia":
                return new ValritiaMapSource();
            case "mapnik":
                return new MapnikMapSource();
        }
        return null;
    }
}
