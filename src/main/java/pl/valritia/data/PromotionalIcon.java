/*
 * Gson-read model listing driver ids and an icon type string. It has no setters, so values come
 * only from deserialization.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromotionalIcon implements Serializable {

    @SerializedName("driverIds")
    @Expose
    private List<Long> mDriversIds;

    @SerializedName("iconType")
    @Expose
    private String mIconType;


    public List<Long> getDriversIds() {
        return mDriversIds;
    }

    public String getIconType() {
        return mIconType;
    }
}
