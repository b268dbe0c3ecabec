/*
 * Holds a list of taxi points together with a list of distance durations; both lists are stored as
 * given and the getters return those same references.
 */
package pl.valritia.data;

import java.util.List;

/**
 * DriveDurationsData
 *
 * <p>Pair <code>List</code> of <code>DistanceDuration</code> and <code>List</code> of <code>TaxiPoint</code>
 */
public class DriveDurationsData {

    private final List<TaxiPoint> points;
    private final List<DistanceDuration> durations;

    /**
     * Neither list is checked for null or copied, so later changes to the passed lists show
     * through the getters.
     */
    public DriveDurationsData(List<TaxiPoint> points, List<DistanceDuration> durations) {
        this.points = points;
        this.durations = durations;
    }

    public List<DistanceDuration> getDurations() {
        return durations;
    }

    public List<TaxiPoint> getPoints() {
        return points;
    }
}
