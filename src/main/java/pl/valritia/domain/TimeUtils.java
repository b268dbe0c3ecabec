/*
 * Converts seconds to whole minutes, rounding half up: 90 s gives 2.
 */
package pl.valritia.domain;

class TimeUtils {

    private TimeUtils() {
    }

    static long secondsToMinutes(long seconds) {
        return Math.round(seconds / 60.0);
    }
}
