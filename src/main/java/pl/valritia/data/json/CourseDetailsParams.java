/*
 * Request payload tagged PASSENGER_COURSE_DET_PARAMS that carries a single makeOrderTime value,
 * set through the constructor.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseDetailsParams extends Data {
    @Expose
    @SerializedName("makeOrderTime")
    private Long makeOrderTime;

    /**
     * Passing null leaves the makeOrderTime key out of the JSON under Gson's default settings.
     */
    public CourseDetailsParams(Long makeOrderTime) {
        setDataType(DataType.PASSENGER_COURSE_DET_PARAMS);
        setMakeOrderTime(makeOrderTime);
    }

    public Long getMakeOrderTime() {
        return makeOrderTime;
    }

    public void setMakeOrderTime(Long makeOrderTime) {
        this.makeOrderTime = makeOrderTime;
    }
}
