/*
 * Copies per-point drive times onto matching taxis, pairing points and durations by list index.
 */
package pl.valritia.domain;

import java.util.List;

import pl.valritia.data.DistanceDuration;
import pl.valritia.data.Point;
import pl.valritia.data.Taxi;
import pl.valritia.data.TaxiPoint;

public class TaxiTimeUpdater {

    public static void updateTaxiListTime(List<TaxiPoint> taxiPoints, List<DistanceDuration> distanceDurationList, Taxi[] taxies) {
        // Duration i belongs to point i, so the lists must be equal in length. Any null input or
        // length mismatch leaves every taxi unchanged.
        if (taxies == null || distanceDurationList == null || taxiPoints == null || taxiPoints.size() != distanceDurationList.size()) {
            return;
        }

        for (int i = 0; i < taxiPoints.size(); i++) {
            Point taxiPoint = taxiPoints.get(i);

            for (Taxi taxi : taxies) {
                if (taxi.isInPoint(taxiPoint)) {
                    updateTaxi(taxi, distanceDurationList.get(i));
                    // Only the first taxi found at a point gets that point's time.
                    break;
                }
            }
        }
    }

    private static void updateTaxi(Taxi taxi, DistanceDuration distanceDuration) {
        // A null seconds value keeps the taxi's previous drive time.
        if (distanceDuration.getSek() != null) {
            taxi.setDriveTimeFromServiceInSec(distanceDuration.getSek());
        }
    }
}
