/*
 * Carries per-route options: four avoidance flags and optional vehicle details, each bound to its
 * JSON key by Gson annotations. RouteMatrixOrigin holds an instance of it.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteModifiers implements Serializable {
    /**
     * The avoid flags are primitives, so an unset flag reads as false and Gson still writes it as
     * false rather than leaving the key out.
     */
    @Expose
    @SerializedName("avoidFerries")
    private boolean avoidFerries;
    @Expose
    @SerializedName("avoidHighways")
    private boolean avoidHighways;
    @Expose
    @SerializedName("avoidIndoor")
    private boolean avoidIndoor;
    @Expose
    @SerializedName("avoidTolls")
    private boolean avoidTolls;
    /**
     * Unlike the flags, vehicleInfo stays null until set, and with Gson's default settings a null
     * field is left out of the output.
     */
    @Expose
    @SerializedName("vehicleInfo")
    private VehicleInfo vehicleInfo;

    public VehicleInfo getVehicleInfo() {
        return this.vehicleInfo;
    }

    public boolean isAvoidFerries() {
        return this.avoidFerries;
    }

    public boolean isAvoidHighways() {
        return this.avoidHighways;
    }

    public boolean isAvoidIndoor() {
        return this.avoidIndoor;
    }

    public boolean isAvoidTolls() {
        return this.avoidTolls;
    }

    public void setAvoidFerries(boolean avoidFerries) {
        this.avoidFerries = avoidFerries;
    }

    public void setAvoidHighways(boolean avoidHighways) {
        this.avoidHighways = avoidHighways;
    }

    public void setAvoidIndoor(boolean avoidIndoor) {
        this.avoidIndoor = avoidIndoor;
    }

    public void setAvoidTolls(boolean avoidTolls) {
        this.avoidTolls = avoidTolls;
    }

    public void setVehicleInfo(VehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }
}
