/*
 * Holds a price, priceGr and optionally priceGrFo, that applies within a time window whose from
 * and to strings are parsed into Calendar values in DateUtils.POLISH_TIMEZONE. isCorrectForDate
 * tests a millisecond timestamp against that window.
 */
package pl.valritia.data;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import pl.valritia.utils.DateUtils;

public class MinPriceData {
    private Calendar from;
    private Calendar to;
    private Integer priceGr;
    private Integer priceGrFo;

    /**
     * Leaves priceGrFo null; only the JSON constructor fills it.
     */
    public MinPriceData(String from,String to,Integer price) {
        this.from = getDate(from);
        this.to = getDate(to);
        this.priceGr = price;
    }

    public MinPriceData(MinPriceItemJson minPriceItemJson) {
        from = getDate(minPriceItemJson.getFrom());
        to = getDate(minPriceItemJson.getTo());
        priceGr = minPriceItemJson.getPriceGr();
        priceGrFo = minPriceItemJson.getPriceGrFo();
    }

    /**
     * Returns null both for a null string and for one DATE_FORMATTER_WITH_SEC cannot parse, and a
     * null bound is then treated as open.
     */
    private Calendar getDate(String strDate) {
        if (strDate != null) {
            try {
                Date date = DateUtils.DATE_FORMATTER_WITH_SEC.parse(strDate);
                Calendar calendar = Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
                calendar.setTime(date);
                return calendar;
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Both bounds are inclusive and a missing bound does not restrict: with from at 10:00 and to
     * at 12:00, exactly 12:00 passes, and with both null every time passes.
     */
    public boolean isCorrectForDate(long time) {
        boolean isBeforeTo = true;
        if (from != null) {
            isBeforeTo = time >= from.getTimeInMillis();
        }
        boolean isAfterFrom = true;
        if (to != null) {
            isAfterFrom = time <= to.getTimeInMillis();
        }
        return isBeforeTo && isAfterFrom;
    }

    public Calendar getFrom() {
        return from;
    }

    public Integer getPriceGr() {
        return priceGr;
    }

    public Integer getPriceGrFo() {
        return priceGrFo;
    }

    public Calendar getTo() {
        return to;
    }
}
