/*
 * Swaps the words number and password in an error message for localized strings from resources.
 */
package pl.valritia.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pl.valritia.R;

public class ErrorUtils {
    private static final Map<String, Integer> errorValues = new HashMap<String, Integer>() {{
        put("number", R.string.error_number);
        put("password", R.string.error_password);
    }};

    public static String prepareStringError(String error, Context context) {
        String newString = error;
        Iterator<Map.Entry<String, Integer>> iterator = errorValues.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            // The match is tested on the original error but applied to the growing result, and a
            // null error throws. For example, wrong password becomes wrong followed by the
            // error_password text.
            if(error.contains(entry.getKey())) {
                newString = newString.replace(entry.getKey(), context.getString(entry.getValue()));
            }
        }

        return newString;
    }
}
