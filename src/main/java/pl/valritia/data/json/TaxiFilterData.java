/*
 * Wraps map data as a Data payload tagged DataType.TAXI_FILTER.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxiFilterData extends Data {
    @Expose
    @SerializedName("mapData")
    private MapData mapData;

    /**
     * The constructor sets the type tag, so each instance built through it carries TAXI_FILTER.
     * setMapData changes only the map.
     */
    public TaxiFilterData(MapData map) {
        mapData = map;
        setDataType(DataType.TAXI_FILTER);
    }

    public MapData getMapData() {
        return mapData;
    }

    public void setMapData(MapData map) {
        mapData = map;
    }
}
