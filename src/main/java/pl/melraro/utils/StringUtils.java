/*
 * Small string helpers: a null-or-empty check, reading a whole stream as text, and capitalising
 * each space-separated word.
 */
package pl.melraro.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

public class StringUtils {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String streamToString(InputStream is, String encoding) {
        String value = null;
        StringBuilder body = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is, encoding));
            String ls = System.getProperty("line.separator");
            if (ls == null) {
                ls = "\n";
            }
            String line;
            // Appends the separator after every line, the last one included, so non-empty input
            // always ends with it.
            while ((line = reader.readLine()) != null) {
                body.append(line).append(ls);
            }
            value = body.toString();
        } catch (IOException e) {
            // On a read or encoding failure the error is logged and null is returned instead of
            // partial text.
            Timber.e(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Timber.w(e, "StringUtils.streamToString IOException");
                }
            }
        }
        return value;
    }

    public static String firstLettersToUpperCase(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        // A null text throws NullPointerException. Splitting on a single space gives empty pieces
        // for runs of spaces, and each still adds a separator once text exists, so "hELLO  wORLD"
        // becomes "Hello  World", while leading empty pieces add nothing because the builder is
        // still empty.
        for (String tmp : text.split(" ")) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(' ');
            }
            if (!tmp.isEmpty()) {
                stringBuilder.append(tmp.substring(0, 1).toUpperCase()).append(tmp.substring(1).toLowerCase());
            }
        }

        return stringBuilder.toString().trim();
    }
}
