/*
 * Batch of guaranteed-price computations, each tied to a car class and a filter set, sharing one
 * task hash and one list of unavailability reasons. Gson fills it from JSON. Lists are null when
 * their keys are missing, and the getters return the stored list instances.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuaranteedPriceComputings {

    /**
     * Each entry carries its own GuaranteedPriceComputing, which also has its own taskHash and
     * reasons.
     */
    @Expose
    @SerializedName("computings")
    private List<ParametrizedGuaranteedPriceComputing> computings;

    @Expose
    @SerializedName("taskHash")
    private String taskHash;

    @Expose
    @SerializedName("unavailableReasons")
    private List<String> unavailableReasons;

    public List<ParametrizedGuaranteedPriceComputing> getComputings() {
        return computings;
    }

    public String getTaskHash() {
        return taskHash;
    }

    public List<String> getUnavailableReasons() {
        return unavailableReasons;
    }

    public void setComputings(List<ParametrizedGuaranteedPriceComputing> computings) {
        this.computings = computings;
    }

    public void setTaskHash(String taskHash) {
        this.taskHash = taskHash;
    }

    public void setUnavailableReasons(List<String> unavailableReasons) {
        this.unavailableReasons = unavailableReasons;
    }
}
