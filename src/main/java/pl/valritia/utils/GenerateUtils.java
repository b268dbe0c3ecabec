/*
 * Builds random identifiers from the 62 letters and digits in ALLOWED_CHARS, using
 * java.util.Random. It makes a 20-character pid and a 32-character order id that carries the
 * current user's id.
 */
package pl.valritia.utils;

import java.util.Random;

import pl.valritia.ValritiaApplication;

public class GenerateUtils {
    private static final int PID_LENGTH = 20;
    private static final String PLATFORM_INDICATOR = "A";
    private static final String PLATFORM_INDICATOR_HMS = "AHA";
    private static final String ORDER_ID_PREFIX = "MU-RPA-%s-";
    private static final String ALLOWED_CHARS = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * Starts with A and appends random characters until the length is 20, so 19 characters are
     * random.
     */
    public static String generateNewPid() {
        StringBuilder sb = new StringBuilder();
        sb.append(PLATFORM_INDICATOR);
        Random rand = new Random();
        do {
            char c  = randomChar(rand);
            sb.append(c);
        } while (sb.length() < PID_LENGTH);

        return sb.toString();
    }

    private static char randomChar(Random rand) {
        return ALLOWED_CHARS.charAt(rand.nextInt(ALLOWED_CHARS.length()));
    }

    public static String generateOrderIdTeldaTor() {
        String userId = ValritiaApplication.getUserManager().getUser().getUserId();

        if (userId != null && userId.length() > 1) {
            // Drops the first character of the user id, so U123 gives MU-RPA-123- (11 characters)
            // followed by 21 random ones. A null id, or one of length 0 or 1, gives an empty
            // string.
            String base = String.format(ORDER_ID_PREFIX, userId.substring(1));
            return fillWithRandomToN(base, 32);
        }
        return "";
    }

    private static String fillWithRandomToN(String base, int n) {
        StringBuilder sb = new StringBuilder(base);
        Random rand = new Random();
        // The do-while always appends at least one character, so a base of 32 or more characters
        // still grows by one.
        do {
            char c  = randomChar(rand);
            sb.append(c);
        } while (sb.length() < n);

        return sb.toString();

    }
}
