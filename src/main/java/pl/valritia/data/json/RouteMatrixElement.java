/*
 * One route matrix entry: a duration and the index of the origin it belongs to, read from
 * "duration" and "originIndex".
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteMatrixElement implements Serializable {

    @SerializedName("duration")
    @Expose
    private Duration duration;
    /**
     * Boxed Integer, so a missing index stays null instead of reading as origin 0.
     */
    @SerializedName("originIndex")
    @Expose
    private Integer originIndex;

    public Duration getDuration() {
        return duration;
    }

    public Integer getOriginIndex() {
        return originIndex;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setOriginIndex(Integer originIndex) {
        this.originIndex = originIndex;
    }
}
