package pl.valritia.ui.map;

import android.content.Context;

import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.ITileSource;

/**
 * The osmdroid tile provider of the app's tile source: cache, then download.
 */
public class ValritiaMapTileProvider extends MapTileProviderBasic {

    public ValritiaMapTileProvider(Context context, ITileSource tileSource) {
        super(context, tileSource);
    }
}
