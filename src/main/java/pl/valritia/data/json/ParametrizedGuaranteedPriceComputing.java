/*
 * One entry in a batch of guaranteed-price results. It pairs a GuaranteedPriceComputing with the
 * TaxiClass and Filters it was computed for, so a caller can look up the result for a given class
 * and filter set. Gson fills all three, and a missing key leaves its field null.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.utils.TaxiClass;

@SuppressWarnings("unused")
public class ParametrizedGuaranteedPriceComputing {

    @Expose
    @SerializedName("carClass")
    private TaxiClass carClass;

    @Expose
    @SerializedName("computing")
    private GuaranteedPriceComputing computing;

    @Expose
    @SerializedName("filter")
    private Filters filter;

    public TaxiClass getCarClass() {
        return carClass;
    }

    public GuaranteedPriceComputing getComputing() {
        return computing;
    }

    public Filters getFilter() {
        return filter;
    }

    public void setCarClass(TaxiClass carClass) {
        this.carClass = carClass;
    }

    public void setComputing(GuaranteedPriceComputing computing) {
        this.computing = computing;
    }

    public void setFilter(Filters filter) {
        this.filter = filter;
    }

}
