/*
 * Picks a language-specific string from a map, using the first locale in the configuration's
 * locale list.
 */
package pl.valritia.utils;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class LocaleUtils {
    public static String getCurrentLanguage(Resources res) {
        try {
            // Any exception is logged and null is returned.
            Locale locale = ConfigurationCompat.getLocales(res.getConfiguration()).get(0);
            if (locale != null) {
                return locale.getLanguage();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    public static String getValueByLanguage(Resources resources, Map<String, String> dict) {
        String language = getCurrentLanguage(resources);
        if (language != null && dict.containsKey(language)) {
            return dict.get(language);
        }
        // Falls back to the eng key when the language is null or absent from dict. The result is
        // null if that key is missing too.
        return dict.get("eng");
    }
}
