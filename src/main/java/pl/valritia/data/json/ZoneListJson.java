/*
 * Wraps the JSON "areas" array as a public list of ZoneJson, which is null if the key is missing.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneListJson {
    @Expose
    @SerializedName("areas")
    public List<ZoneJson> areas;
}
