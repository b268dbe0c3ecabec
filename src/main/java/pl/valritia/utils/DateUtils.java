/*
 * Builds display strings for dates and times as seen in the Europe/Warsaw zone. Every formatter
 * comes from getDateFormater with the default locale and the Warsaw zone, so output stays in
 * Warsaw local time whatever the device zone is. formatTime and getTimezoneSuffixIfNeeded add a
 * zone name only when the device zone's rules differ. The getDate variants combine isToday,
 * getDayOfWeekName, DATE_FORMATER and formatTime into phrases, and lower-case the first letter
 * only when the default language is pl.
 */
package pl.valritia.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.content.res.ResourcesCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import pl.valritia.R;

public class DateUtils {
    private static final String COMMA_SEPARATOR = ",";

    public static final TimeZone POLISH_TIMEZONE = TimeZone.getTimeZone("Europe/Warsaw");

    /**
     * Each formatter is a single shared static instance carrying the Warsaw zone, so the z in
     * these patterns prints Warsaw's zone name.
     */
    public static final SimpleDateFormat TIME_FORMATER = getDateFormater("HH:mm z");
    public static final SimpleDateFormat TIMEZONE_FORMATER = getDateFormater(" z");
    private static final SimpleDateFormat TIME_FORMATER_NO_TIMEZONE = getDateFormater("HH:mm");
    public static final SimpleDateFormat DATE_FORMATER = getDateFormater("dd.MM");
    public static final SimpleDateFormat FULL_DATE_FORMATER = getDateFormater("dd.MM.yyyy");
    public static final SimpleDateFormat DATE_FORMATTER_WITH_SEC = getDateFormater("yyyy-MM-dd HH:mm:ss");

    private static SimpleDateFormat getDateFormater(String pattern) {
        SimpleDateFormat formater = new SimpleDateFormat(pattern, Locale.getDefault());
        formater.setTimeZone(POLISH_TIMEZONE);
        return formater;
    }

    /**
     * Expects Calendar.DAY_OF_WEEK values, from SUNDAY=1 through SATURDAY=7. Any other value gives
     * an empty string.
     */
    public static String getDayOfWeekName(int dayOfWeek, Resources res) {
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return res.getString(R.string.monday);
            case Calendar.TUESDAY:
                return res.getString(R.string.tuesday);
            case Calendar.WEDNESDAY:
                return res.getString(R.string.wednesday);
            case Calendar.THURSDAY:
                return  res.getString(R.string.thursday);
            case Calendar.FRIDAY:
                return res.getString(R.string.friday);
            case Calendar.SATURDAY:
                return res.getString(R.string.saturday);
            case Calendar.SUNDAY:
                return res.getString(R.string.sunday);
            default: return "";
        }
    }

    /**
     * When the device zone has the same rules as Warsaw, the result is just HH:mm, e.g. 14:30.
     * Otherwise the Warsaw zone name is appended, which shows that the time is Warsaw's.
     */
    public static String formatTime(Date date) {
        TimeZone timeZone = TimeZone.getDefault();
        if (POLISH_TIMEZONE.hasSameRules(timeZone)) {
            return TIME_FORMATER_NO_TIMEZONE.format(date);
        }
        return TIME_FORMATER.format(date);
    }

    public static String getTimezoneSuffixIfNeeded() {
        TimeZone timeZone = TimeZone.getDefault();
        if (!POLISH_TIMEZONE.hasSameRules(timeZone)) {
            // Formats the current instant only to get the zone name. The suffix therefore starts
            // with a space and reflects whether daylight saving applies right now.
            return TIMEZONE_FORMATER.format(Calendar.getInstance(POLISH_TIMEZONE).getTime());
        }
        return "";
    }

    public static String formatDateForRideDetails(Date date) {
        return FULL_DATE_FORMATER.format(date);
    }

    public static String getDate(Context c, Date date, boolean startWithLowLetter) {
        Calendar calendar = Calendar.getInstance(POLISH_TIMEZONE);
        // Copying the millis into a Warsaw calendar makes both the today check and the weekday use
        // the Warsaw date rather than the device date.
        calendar.setTimeInMillis(date.getTime());
        StringBuilder sb = new StringBuilder();
        // For today the result is the today string, a comma, then the time. Any other day gives
        // the weekday, the dd.MM date in parentheses, then the time, e.g. weekday (05.03) 14:30.
        if(isToday(calendar)) {
            sb.append(c.getString(R.string.today)).append(COMMA_SEPARATOR);
        } else {
            sb.append(getDayOfWeekName(
                calendar.get(Calendar.DAY_OF_WEEK), c.getResources()))
                .append(" (").append(DateUtils.DATE_FORMATER.format(date)).append(")");
        }
        sb.append(" ").append(DateUtils.formatTime(date));
        // Only the first character is changed. A false flag or a non-pl language leaves it as it
        // is.
        if (startWithLowLetter && canUseLowLetter()) {
            sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
        }
        return sb.toString();
    }

    public static String getDate2(Context c, Date date, boolean startWithLowLetter) {
        Calendar calendar = Calendar.getInstance(POLISH_TIMEZONE);
        calendar.setTimeInMillis(date.getTime());
        StringBuilder sb = new StringBuilder();
        if (isToday(calendar)) {
            sb.append(c.getString(R.string.today));
        } else {
            sb.append(getDayOfWeekName(
                calendar.get(Calendar.DAY_OF_WEEK), c.getResources()));
        }
        // Unlike getDate, the dd.MM date is shown for today as well, and the time follows the
        // select_address_hour string.
        sb.append(", ").append(DateUtils.DATE_FORMATER.format(date));
        sb.append(", ").append(c.getString(R.string.select_address_hour));
        sb.append(" ").append(DateUtils.formatTime(date));
        if (startWithLowLetter && canUseLowLetter()) {
            sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
        }
        return sb.toString();
    }

    /**
     * Reads the calendar's fields in its own zone, and always lower-cases the phrase under pl. The
     * phrase after the label goes to TextUtils.colorFragment with the black color, and that result
     * goes to boldFragments with the time string.
     */
    public static Spanned getDate3(Context c, String label, Calendar calendar) {
        StringBuilder sb = new StringBuilder();
        if(isToday(calendar)) {
            sb.append(c.getString(R.string.today));

        } else {
            sb.append(getDayOfWeekName(
                calendar.get(Calendar.DAY_OF_WEEK),
                c.getResources()));
        }
        sb.append(", ").append(DATE_FORMATER.format(calendar.getTime()));

        String time = DateUtils.formatTime(calendar.getTime());
        sb.append(", ").append(time);
        if (canUseLowLetter()) {
            sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
        }

        String fullText = label + " " + sb;
        SpannableStringBuilder resultText = TextUtils.colorFragment(
            fullText,
            sb.toString(),
            ResourcesCompat.getColor(c.getResources(), R.color.black, c.getTheme()));
        return TextUtils.boldFragments(resultText, fullText, time);
    }

    /**
     * Builds the same phrase as getDate3, with the activity_tariff_at string before the time, but
     * returns plain text that is never lower-cased.
     */
    public static String getDate4(Context c, Calendar calendar) {
        StringBuilder sb = new StringBuilder();
        if(isToday(calendar)) {
            sb.append(c.getString(R.string.today));

        } else {
            sb.append(getDayOfWeekName(
                calendar.get(Calendar.DAY_OF_WEEK),
                c.getResources()));
        }
        sb.append(", ").append(DATE_FORMATER.format(calendar.getTime()));

        String time = DateUtils.formatTime(calendar.getTime());
        sb.append(", ").append(c.getString(R.string.activity_tariff_at)).append(" ").append(time);
        return  sb.toString();
    }

    /**
     * Needs a non-empty resource string, since setCharAt(0) throws on an empty builder.
     */
    private static String getLowLetterString(Context c, int resId) {
        StringBuilder sb = new StringBuilder(c.getString(resId));
        sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
        return sb.toString();
    }

    private static String getString(Context c, int resId, boolean withLowLetter) {
        if (withLowLetter) {
            return getLowLetterString(c, resId);
        }
        return c.getString(resId);
    }

    /**
     * Each calendar's year, month and day are read in its own zone. A null on either side gives
     * false.
     */
    public static boolean isSameDay(Calendar cal, Calendar other) {
        if (cal == null || other == null) {
            return false;
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        int otherYear = other.get(Calendar.YEAR);
        int otherMonth = other.get(Calendar.MONTH);
        int otherDay = other.get(Calendar.DATE);
        return ((year == otherYear) && (month == otherMonth) && (day == otherDay));
    }

    /**
     * Compares against the current date in Warsaw, so a calendar in another zone is judged by its
     * own local date against Warsaw's.
     */
    public static boolean isToday(Calendar cal) {
        Calendar today = Calendar.getInstance(POLISH_TIMEZONE);
        return isSameDay(today, cal);
    }

    private static boolean canUseLowLetter() {
        return "pl".equals(Locale.getDefault().getLanguage());
    }
}
