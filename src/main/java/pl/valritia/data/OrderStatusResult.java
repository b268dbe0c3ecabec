/*
 * Wraps a status result that carries either MpqData or PzroData; the constructor chosen sets one
 * of them and leaves the other null.
 */
package pl.valritia.data;

public class OrderStatusResult {
    private MpqData mpqData;
    private PzroData pzroData;

    public OrderStatusResult(PzroData pzroData) {
        this.pzroData = pzroData;
    }

    public OrderStatusResult(MpqData mpqData) {
        this.mpqData = mpqData;
    }

    public MpqData getMpqData() {
        return mpqData;
    }

    public PzroData getPzroData() {
        return pzroData;
    }
}
