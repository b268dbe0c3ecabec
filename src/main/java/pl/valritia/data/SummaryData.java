/*
 * Holds price detail rows plus a separate total row, storing both references exactly as passed
 * with no copy or null check.
 */
package pl.valritia.data;

import java.util.List;

public class SummaryData {

    private List<PriceDetailsItem> items;

    private PriceDetailsItem total;

    public SummaryData(List<PriceDetailsItem> items, PriceDetailsItem total) {
        this.items = items;
        this.total = total;
    }

    public List<PriceDetailsItem> getItems() {
        return items;
    }

    public PriceDetailsItem getTotal() {
        return total;
    }

}
