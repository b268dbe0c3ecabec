/*
 * Carries three car-class flags (comfort, economic, premium) that Gson maps by their JSON names
 * and Java serialization can persist. Each flag stays false until a setter or deserialization sets
 * it.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverCarClass implements Serializable {
    /**
     * A fixed serialization id keeps stored instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -557567274455483751L;

    @SerializedName("comfort")
    @Expose
    private boolean comfort;
    @SerializedName("economic")
    @Expose
    private boolean economic;
    @SerializedName("premium")
    @Expose
    private boolean premium;

    @Override
    public String toString() {
        // Prints the flags in the order premium, comfort, economic, which differs from the field
        // order.
        return "DriverCarClass [premium=" + premium + ", comfort=" + comfort + ", economic=" + economic + "]";
    }

    public boolean isComfort() {
        return comfort;
    }

    public boolean isEconomic() {
        return economic;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setComfort(boolean comfort) {
        this.comfort = comfort;
    }

    public void setEconomic(boolean economic) {
        this.economic = economic;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

}
