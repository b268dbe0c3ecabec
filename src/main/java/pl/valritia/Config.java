package pl.valritia;

/**
 * Weights TaxiRadar gives the ride times of the nearest taxis, nearest first, when it estimates
 * the arrival time from one, two or three taxis. Each set sums to 1.
 */
public final class Config {

    public static final double[] RIDE_TIME_WEIGHT_FOR_ONE_TAXI = {1.0};
    public static final double[] RIDE_TIME_WEIGHTS_FOR_TWO_TAXIES = {0.7, 0.3};
    public static final double[] RIDE_TIME_WEIGHTS_FOR_THREE_TAXIES = {0.6, 0.3, 0.1};

    private Config() {
    }
}
