/*
 * Gson model of a geocoding response whose "locations" array is read into a list of GeocodeAddress
 * entries.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NaviGeocodeResponse implements Serializable {

    @SerializedName("locations")
    @Expose
    private ArrayList<GeocodeAddress> geocodeResults;


    public NaviGeocodeResponse() {
    }

    /**
     * Returns the stored list itself, which is null when the response had no "locations" key.
     */
    public ArrayList<GeocodeAddress> getGeocodeResults() {
        return this.geocodeResults;
    }

    public void setGeocodeResults(ArrayList<GeocodeAddress> geocodedResults) {
        this.geocodeResults = geocodedResults;
    }

}
