/*
 * Plain holder with no Gson annotations, pairing TripsMatrixParams with an Integer defaultMin;
 * both stay null until their setters are called.
 */
package pl.valritia.naviexpert.data;

public class TripsMatrixData {
    private TripsMatrixParams params;
    private Integer defaultMin;

    public TripsMatrixParams getParams() {
        return params;
    }

    public void setParams(TripsMatrixParams params) {
        this.params = params;
    }

    public Integer getDefaultMin() {
        return defaultMin;
    }

    public void setDefaultMin(Integer defaultMin) {
        this.defaultMin = defaultMin;
    }
}
