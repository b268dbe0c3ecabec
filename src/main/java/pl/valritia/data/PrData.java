/*
 * Serializable pair of a ProData and a string-to-string map, both stored as passed; the map is
 * kept by reference, not copied.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.HashMap;

public class PrData implements Serializable {

    private ProData data;
    private HashMap<String, String> mapOrders;

    public PrData(ProData tempProData, HashMap<String, String> tempMapOrders) {
        this.data = tempProData;
        this.mapOrders = tempMapOrders;
    }

    public ProData getData() {
        return data;
    }

    public HashMap<String, String> getMapOrders() {
        return mapOrders;
    }
}
