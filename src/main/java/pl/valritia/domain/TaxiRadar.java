/*
 * Estimates minutes until a taxi arrives from per-taxi arrival times in seconds. The times are
 * sorted ascending and reduced to one value. That value is the shortest time, or in weighted mode
 * a weighted sum of the smallest times using weight arrays from Config chosen by list size. The
 * result is rounded to whole minutes and raised to at least 3.
 */
package pl.valritia.domain;

import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.Config;

public class TaxiRadar {
    private boolean enableWeightedAverageTime;

    public TaxiRadar(boolean enableWeightedAverageTime) {
        this.enableWeightedAverageTime = enableWeightedAverageTime;
    }

    /**
     * @param arrivalTimesInSec List of arrival times in seconds
     * @return null if the list is null or empty, otherwise arrival time in minutes (at least 3)
     */
    public Integer getTaxiArrivalTimeInMinutes(List<Integer> arrivalTimesInSec) {
        if (arrivalTimesInSec != null && !arrivalTimesInSec.isEmpty()) {
            List<Long> listOfTimes = getSortedListOfTimes(arrivalTimesInSec);
            // Example: a fastest time of 100 s is 1.67 minutes, which rounds to 2 and is then
            // raised to 3.
            long minutesNotSmallerThan3 = Math.max(3L, TimeUtils.secondsToMinutes(getEstimatedTime(listOfTimes)));
            return (int) minutesNotSmallerThan3;
        } else {
            return null;
        }
    }

    private List<Long> getSortedListOfTimes(List<Integer> taxiPointList) {
        return Stream.of(taxiPointList)
                .mapToLong(Integer::longValue)
                .mapToObj(i -> i)
                .sorted()
                .toList();
    }

    private long getEstimatedTime(List<Long> listOfTimes) {

        // Without weighting, the first element of the sorted list, which is the shortest time, is
        // used.
        return enableWeightedAverageTime ? convertToWeightedAverage(listOfTimes) : listOfTimes.get(0);
    }

    private long convertToWeightedAverage(List<Long> timesInSecond) {
        double sum = 0.0;
        double[] weights = getWeights(timesInSecond.size());

        // The loop length comes from the weight array, not the list, so for three or more times
        // the three-taxi weights decide how many of the smallest times count.
        for (int i = 0; i < weights.length; i++) {
            sum += weights[i] * timesInSecond.get(i);
        }

        // Fractional seconds are truncated before rounding to minutes.
        return (long) sum;
    }

    private double[] getWeights(int weightsCount) {
        double[] weights;

        switch (weightsCount) {
            case 1:
                weights = Config.RIDE_TIME_WEIGHT_FOR_ONE_TAXI;
                break;
            case 2:
                weights = Config.RIDE_TIME_WEIGHTS_FOR_TWO_TAXIES;
                break;
            default:
                weights = Config.RIDE_TIME_WEIGHTS_FOR_THREE_TAXIES;
                break;
        }
        return weights;
    }

}
