/*
 * Turns a PaymentAdvertJson into an advert tied to one payment method and an optional date window.
 * Its label text is held per language. Callers check whether a payment name matches and whether
 * the current time falls inside the window, then pick the label for a language, which falls back
 * to English.
 */
package pl.valritia.data;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import pl.valritia.data.json.PaymentAdvertJson;
import pl.valritia.utils.DateUtils;

public class PaymentAdvertData {

    private static final String LANG_ENG = "eng";
    private final String payment;
    private final Calendar dateFrom;
    private final Calendar dateTo;
    /**
     * Keys are the language codes pl, ru, uk and eng; a value is null wherever the JSON gave no
     * text for that language.
     */
    private final Map<String, String> advertMap = new HashMap<>();

    public PaymentAdvertData(PaymentAdvertJson json) {
        // A missing payment becomes an empty string, so correctPayment can lower-case it without a
        // null check.
        payment = json.getPayment() != null ? json.getPayment() : "";
        dateFrom = getDate(json.getDateFrom());
        dateTo = getDate(json.getDateTo());
        advertMap.put("pl", json.getPl());
        advertMap.put("ru", json.getRu());
        advertMap.put("uk", json.getUk());
        advertMap.put(LANG_ENG, json.getEng());

    }

    /**
     * Ignores case, so "Card" matches "card". paymentName must not be null, or toLowerCase throws
     * a NullPointerException.
     */
    public boolean correctPayment(String paymentName){
        return Objects.equals(paymentName.toLowerCase(), payment.toLowerCase());
    }

    /**
     * Both bounds are inclusive, and a null bound leaves that side open. With only dateTo set, any
     * current time up to and including dateTo passes.
     */
    public boolean correctDates(){
        long currentTime = System.currentTimeMillis();
        boolean correctFrom = dateFrom == null || currentTime >= dateFrom.getTimeInMillis();
        boolean correctTo = dateTo == null || currentTime <= dateTo.getTimeInMillis();
        return correctFrom && correctTo;
    }

    /**
     * Falls back to the English text both when the language has no key and when its stored value
     * is null; the result can still be null if the English text is missing too.
     */
    public String getLabel(String lang){
        String label = advertMap.get(lang);
        label = label == null ? advertMap.get(LANG_ENG) : label;
        return label;
    }

    /**
     * Parses with DateUtils.DATE_FORMATTER_WITH_SEC and wraps the result in a Calendar using
     * DateUtils.POLISH_TIMEZONE. A null or unparseable string yields null, and correctDates then
     * treats that bound as open.
     */
    private Calendar getDate(String dateStr){
        if(dateStr != null){
            try {
                Date date = DateUtils.DATE_FORMATTER_WITH_SEC.parse(dateStr);
                Calendar calendar = Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
                calendar.setTime(date);
                return calendar;

            } catch (ParseException ex) {
                return null;
            }
        } else {
            return null;
        }
    }
}
