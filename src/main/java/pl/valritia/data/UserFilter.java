/*
 * Serializable filter holding a minimum passenger count that starts at 1, and a TaxiClass that
 * starts as TaxiClass.getDefault() and can be replaced.
 */
package pl.valritia.data;

import java.io.Serializable;

import pl.valritia.utils.TaxiClass;

public class UserFilter implements Serializable{

    /**
     * Fixed so that serialized instances stay readable while compatible fields change.
     */
    private static final long serialVersionUID = -8123713920145701417L;
    
    private int mMinPassengers = 1;
    private TaxiClass taxiClass = TaxiClass.getDefault();

    public int getMinPassengers() {
        return mMinPassengers;
    }

    public TaxiClass getTaxiClass() {
        return taxiClass;
    }

    public void setTaxiClass(TaxiClass taxiClass) {
        this.taxiClass = taxiClass;
    }
    
}
