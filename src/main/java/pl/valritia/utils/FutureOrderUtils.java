/*
 * Decides whether a scheduled order is close enough to its start time, measured in Warsaw time.
 */
package pl.valritia.utils;

import java.util.Calendar;

import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.UserLocation;

public class FutureOrderUtils {
    public static UserLocation ul;

    private static final int MINUTES_DELTA = 5;

    /**
     * The order needs an id and a date, otherwise the result is false. The lead time is
     * minuteInAdvance plus the minutes to the next multiple of 5. At 14:47 with 10 minutes in
     * advance the lead is 13, so the result is true once now is past the order time minus 13
     * minutes.
     */
    public static boolean futureOrderWillStartSoon(int minuteInAdvance, FutureOrderShortInfo futureOrder) {
        if (futureOrder != null && futureOrder.getFutureOrderId() != null && futureOrder.getDate() != null) {
            Calendar now = Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
            Calendar futureOrderDate = Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
            futureOrderDate.setTimeInMillis(futureOrder.getDate());
            int minutesDelta = getCurrentMinutesItem(minuteInAdvance, now);
            minutesDelta *= -1;
            futureOrderDate.add(Calendar.MINUTE, minutesDelta);
            return now.after(futureOrderDate);
        }
        return false;
    }

    private static int getCurrentMinutesItem(int minuteInAdvance, Calendar calendar) {
        int minuteDelta = 0;
        int diff = calendar.get(Calendar.MINUTE) % MINUTES_DELTA;
        if (diff > 0) {
            minuteDelta = MINUTES_DELTA - diff;
        }
        return minuteInAdvance + minuteDelta;
    }
}
