/*
 * Groups a Poi with its PoiArea, read by Gson from the "poi" and "area" keys; either stays null
 * when its key is missing.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoiConfig {

    @SerializedName("area")
    @Expose
    private PoiArea area;
    @SerializedName("poi")
    @Expose
    private Poi poi;

    public PoiArea getArea() {
        return area;
    }

    public Poi getPoi() {
        return poi;
    }

    public void setArea(PoiArea area) {
        this.area = area;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }
}
