/*
 * Holds one minTime value, boxed, so it can be null.
 */
package pl.valritia.data;

public class TripsMatrixData {

    private Integer minTime;

    public TripsMatrixData(Integer minTime) {
        this.minTime = minTime;
    }

    public Integer getMinTime() {
        return minTime;
    }
}
