/*
 * Boolean search filters exchanged as JSON through Gson and passed around as a Serializable value.
 * Each flag is a primitive, so a key missing from the JSON reads as false. Callers set the flags
 * through the setters before serialization, and isAnyFilterChecked folds them into one yes/no
 * answer for callers that only need to know whether filtering is active.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Filters implements Serializable {

    @Expose
    @SerializedName("animals")
    private boolean animals;

    @Expose
    @SerializedName("bus")
    private boolean bus;

    @Expose
    @SerializedName("estate")
    private boolean estate;

    @Expose
    @SerializedName("hybrid")
    private boolean hybrid;

    @Expose
    @SerializedName("airConditioning")
    private boolean airConditioning;

    @Expose
    @SerializedName("orderPizza")
    private boolean orderPizza;

    /**
     * Read from and written to the JSON key langDe, while the Java accessors use the name
     * electric.
     */
    @Expose
    @SerializedName("langDe")
    private boolean electric;

    /**
     * Prints all seven flags, bus included, for logging.
     */
    @Override
    public String toString() {
        return "Filters{" +
                "animals=" + animals +
                ", estate=" + estate +
                ", hybrid=" + hybrid +
                ", airConditioning=" + airConditioning +
                ", orderPizza=" + orderPizza +
                ", bus=" + bus +
                ", electric=" + electric +
                '}';
    }

    public boolean isAirConditioning() {
        return airConditioning;
    }

    public boolean isAnimals() {
        return animals;
    }

    /**
     * ORs six of the flags, leaving out bus, so an object with only bus set yields false while one
     * with only hybrid set yields true.
     */
    public boolean isAnyFilterChecked() {
        return animals || estate || hybrid || airConditioning ||
                orderPizza || electric;
    }

    public boolean isBus() {
        return bus;
    }

    public boolean isElectric() {
        return electric;
    }

    public boolean isEstate() {
        return estate;
    }

    public boolean isHybrid() {
        return hybrid;
    }

    public boolean isOrderPizza() {
        return orderPizza;
    }

    public void setAirConditioning(boolean airConditioning) {
        this.airConditioning = airConditioning;
    }

    public void setAnimals(boolean animals) {
        this.animals = animals;
    }

    public void setBus(boolean bus) {
        this.bus = bus;
    }

    public void setElectric(boolean electric) {
        this.electric = electric;
    }

    public void setEstate(boolean estate) {
        this.estate = estate;
    }

    public void setHybrid(boolean hybrid) {
        this.hybrid = hybrid;
    }

    public void setOrderPizza(boolean orderPizza) {
        this.orderPizza = orderPizza;
    }
}
