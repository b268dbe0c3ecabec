/*
 * Gson-mapped response holding a list of DistanceDuration entries, a success flag and an error
 * text. The SerializedName keys "data", "error" and "success" fix the JSON names, so renaming a
 * Java field leaves the mapping unchanged.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TripsMatrixResponse implements Serializable {

    /**
     * Stays null when the JSON has no "data" key, so check isSuccess and null before reading it.
     */
    @SerializedName("data")
    @Expose
    private List<DistanceDuration> data;

    @SerializedName("error")
    @Expose
    private String errorMsg;

    @SerializedName("success")
    @Expose
    private boolean success;

    public List<DistanceDuration> getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DistanceDuration> data) {
        this.data = data;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
