/*
 * Data payload that wraps a MapData under the "mapData" key. The constructor tags it as
 * TAXI_FILTER, and setMapData replaces the map without touching that tag.
 */
package pl.valritia.connection.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxiFilterData extends Data {

    @Expose
    @SerializedName("mapData")
    private MapData mapData;

    public TaxiFilterData(MapData mapData) {
        this.mapData = mapData;
        setDataType(DataType.TAXI_FILTER);
    }

    public MapData getMapData() {
        return mapData;
    }

    public void setMapData(MapData mapData) {
        this.mapData = mapData;
    }
}
