/*
 * Describes the vehicle for route modifiers. It holds only an emission type, which Gson maps to
 * the emissionType key and which stays null until set.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleInfo implements Serializable {
    @Expose
    @SerializedName("emissionType")
    private VehicleEmissionType emissionType;

    public VehicleEmissionType getEmissionType() {
        return this.emissionType;
    }

    public void setEmissionType(VehicleEmissionType vehicleEmissionType) {
        this.emissionType = vehicleEmissionType;
    }
}
