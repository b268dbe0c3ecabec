/*
 * String helpers for taxi data: amounts in hundredths become two-decimal strings, and model names
 * become capitalized words.
 */
package pl.valritia.utils;

import java.util.Locale;

public final class TaxiUtils {

    private TaxiUtils() {
    }

    /**
     * Example: 1250 gives 12.50, using the default locale's decimal separator, so it gives 12,50
     * where commas are used.
     */
    public static String getCost(int cost) {
        return String.format(Locale.getDefault(), "%.2f", (double) cost / 100d);
    }


    /**
     * Splitting on single spaces keeps empty tokens, so TOYOTA  prius becomes Toyota  Prius with
     * both spaces kept.
     */
    public static String getModelAfterSplit(String taxiModelFromServer) {
        StringBuilder fixedModel = new StringBuilder();

        String[] modelNameTokens = taxiModelFromServer.split(" ");

        for (String token : modelNameTokens) {
            if (fixedModel.length() > 0) {

                fixedModel.append(" ");
            }
            if (token.length() > 0) {
                fixedModel.append(token.substring(0, 1).toUpperCase()).append(token.substring(1).toLowerCase());
            }
        }

        return fixedModel.toString();
    }
}
