/*
 * Builds the download URL of each osmdroid tile. The tile's centre is turned into latitude and
 * longitude with the Web Mercator formulas, and the map sources are checked in list order.
 */
package pl.valritia.ui.map;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

import java.util.List;

import pl.valritia.data.MapSource;

/**
 * Online tiles in the zoom/x/y layout. A tile comes from the first map source whose range covers
 * the tile's centre at its zoom, else from the base URLs.
 */
public class ValriTiaTileSource extends OnlineTileSourceBase {

    private final List<MapSource> mapSources;

    public ValriTiaTileSource(String name, int minZoom, int maxZoom, int tileSize, String extension,
                              String[] baseUrls, List<MapSource> mapSources) {
        super(name, minZoom, maxZoom, tileSize, extension, baseUrls);
        this.mapSources = mapSources;
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        int zoom = MapTileIndex.getZoom(pMapTileIndex);
        int x = MapTileIndex.getX(pMapTileIndex);
        int y = MapTileIndex.getY(pMapTileIndex);
        String baseUrl = getBaseUrl();
        if (mapSources != null) {
            double tiles = Math.pow(2, zoom);
            // At zoom 1 there are 2 tiles per side. Tile x 0 has its centre at 0.5 / 2 * 360 - 180
            // = -90 degrees longitude, and y 0 gives about 66.5 degrees north.
            double lon = (x + 0.5) / tiles * 360d - 180d;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + 0.5) / tiles))));
            for (MapSource source : mapSources) {
                if (source.hasRange() && source.inRange(lat, lon, zoom)) {
                    baseUrl = source.getUrl();
                    break;
                }
            }
        }
        // The prefix is joined straight to the path, so every base URL and source URL must end
        // with a slash.
        return baseUrl + zoom + "/" + x + "/" + y + mImageFilenameEnding;
    }
}
