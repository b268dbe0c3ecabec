package pl.melraro.utils;

import android.util.Patterns;

/**
 * Format checks of user input.
 */
public class ValidatorUtils {

    private static final int[] NIP_WEIGHTS = {6, 5, 7, 2, 3, 4, 5, 6, 7};

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A Polish tax number: ten digits (dashes and spaces aside) whose weighted sum of the first
     * nine, modulo 11, is the tenth.
     */
    public static boolean isNipValid(String nip) {
        if (nip == null) {
            return false;
        }
        String digits = nip.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{10}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < NIP_WEIGHTS.length; i++) {
            sum += NIP_WEIGHTS[i] * (digits.charAt(i) - '0');
        }
        return sum % 11 == digits.charAt(9) - '0';
    }
}
