/*
 * Holds one shared formatter that renders times as 24-hour hours and minutes, for example 09:05.
 */
package pl.valritia.utils;

import java.text.SimpleDateFormat;

public class CalendarUtils {

    public final static SimpleDateFormat SDF_HH_MM = new SimpleDateFormat("HH:mm");
}
