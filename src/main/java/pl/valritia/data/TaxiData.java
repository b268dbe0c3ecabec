/*
 * Pairs a Taxi with a promo icon string; both are fixed at construction, with no setters.
 */
package pl.valritia.data;

public class TaxiData {

    private Taxi taxi;
    private String promoIcon;

    public TaxiData(Taxi taxi, String promoIcon) {
        this.taxi = taxi;
        this.promoIcon = promoIcon;
    }

    public String getPromoIcon() {
        return promoIcon;
    }

    public Taxi getTaxi() {
        return taxi;
    }
}
