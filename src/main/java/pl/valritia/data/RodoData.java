/*
 * Gson-mapped holder for a map from integer keys to boolean flags, read from the JSON field named
 * data; the class offers no setter for it.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class RodoData implements Serializable {


    private static final long serialVersionUID = 6658519843129849336L;

    @SerializedName("data")
    @Expose
    private Map<Integer, Boolean> data;

    public Map<Integer, Boolean> getData() {
        return data;
    }
}
