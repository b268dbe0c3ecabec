/*
 * Formats amounts held in hundredths of a currency unit as decimal strings, optionally followed by
 * a space and a currency label. A null amount, or a null currency in the labelled variants, yields
 * an empty string.
 */
package pl.valritia.utils;

import java.text.DecimalFormat;

public class CurrencyUtils {
    /**
     * Always prints two decimals, so 1250 becomes 12.50 and 1200 becomes 12.00. The methods ending
     * in 2 use the pattern below, which gives 12.5 and 12. Both use the default locale's decimal
     * separator.
     */
    public static DecimalFormat mCurrencyFormat = new DecimalFormat("0.00");
    public static DecimalFormat mCurrencyFormat2 = new DecimalFormat("0.##");

    public static String getCurrency(Integer grosze, String currency) {
        StringBuilder sb = new StringBuilder();
        if (grosze != null && currency != null) {
            // Dividing as a double keeps the hundredths, whereas integer division would drop them.
            double pln = grosze.doubleValue() / 100;
            sb.append(mCurrencyFormat.format(pln)).append(" ").append(currency);
        }
        return sb.toString();
    }

    public static String getCurrency2(Integer grosze, String currency) {
        StringBuilder sb = new StringBuilder();
        if (grosze != null && currency != null) {
            double pln = grosze.doubleValue() / 100;
            sb.append(mCurrencyFormat2.format(pln)).append(" ").append(currency);
        }
        return sb.toString();
    }

    public static String getZlFromGrosze(Integer grosze) {
        StringBuilder sb = new StringBuilder();
        if (grosze != null) {
            double pln = grosze.doubleValue() / 100;
            sb.append(mCurrencyFormat.format(pln));
        }
        return sb.toString();
    }

    public static String getZlFromGrosze2(Integer grosze) {
        StringBuilder sb = new StringBuilder();
        if (grosze != null) {
            double pln = grosze.doubleValue() / 100;
            sb.append(mCurrencyFormat2.format(pln));
        }
        return sb.toString();
    }

    public static String getZlFromGrosze(Long grosze) {
        StringBuilder sb = new StringBuilder();
        if (grosze != null) {
            double pln = grosze.doubleValue() / 100;
            sb.append(mCurrencyFormat.format(pln));
        }
        return sb.toString();
    }
}
