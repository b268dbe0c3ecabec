/*
 * Splits a full name at runs of whitespace into a first name and the rest of the name.
 */
package pl.valritia.utils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public class NameUtils {

    public static final int MIN_COUNT_WORD = 2;

    private static final String SPLIT_WHITE_SPACE = "\\s+";

    /**
     * Returns {first, rest}, with the rest rejoined by single spaces, e.g. " Ann  Lee Smith "
     * gives {"Ann", "Lee Smith"}; null, blank or one-word input gives an empty array, so callers
     * must check the length before indexing.
     */
    public static String[] getFirstAndSecondName(String fullName) {
        if (fullName != null) {
            String[] arrName = fullName.trim().split(SPLIT_WHITE_SPACE);
            if (arrName.length > 1) {
                String lastName = Stream.of(arrName)
                        .filterIndexed((index, s) -> index > 0).collect(Collectors.joining(" "));
                String firstName = arrName[0];
                return new String[]{firstName, lastName};
            } else {
                return new String[]{};
            }
        } else {
            return new String[]{};
        }
    }

}
