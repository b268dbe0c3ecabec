/*
 * Static guard helpers that return their argument unchanged when it passes a check and otherwise
 * throw, so a check and an assignment can be written as one expression. The list and map helpers
 * do not throw; they turn null or empty input into an empty immutable collection.
 */
package pl.valritia.utils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Preconditions {

    private Preconditions() {
    }

    /**
     * Throws a bare IllegalArgumentException with no message, so the failing argument can only be
     * found from the stack trace.
     */
    public static <T> T nonNull(T t) {
        if (t == null) {
            throw new IllegalArgumentException();
        } else {
            return t;
        }
    }

    public static String nonEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException();
        } else {
            return string;
        }
    }

    /**
     * When condition is false this returns null even if t is set; when condition is true a null t
     * throws.
     */
    public static <T> T nonNullOnlyIf(T t, boolean condition) {
        return condition ? nonNull(t) : null;
    }

    public static <T> T nonNull(T t, Exception exc) throws Exception {
        if (t == null) {
            throw exc;
        } else {
            return t;
        }
    }

    public static int nonNegativeInt(int integer) {
        if (integer < 0) {
            throw new IllegalArgumentException();
        } else {
            return integer;
        }
    }

    /**
     * Both bounds are inclusive: intInRange(5, 1, 5) returns 5, while 0 or 6 throws.
     */
    public static int intInRange(int value, int rangeStartInclusive, int rangeEndInclusive) {
        if (value < rangeStartInclusive || value > rangeEndInclusive) {
            throw new IllegalArgumentException();
        } else {
            return value;
        }
    }

    /**
     * Zwraca pustą listę, gdy wejściowa jest null lub pusta. W innym razie zwraca
     * niemodyfikowalny widok listy, więc ktoś musi obsłużyć wyjątek
     * UnsupportedOperationException przy próbie modyfikacji.
     */
    public static <T> List<T> validList(List<T> t) {
        if (t == null || t.isEmpty()) {
            return Collections.emptyList();
        } else {
            return Collections.unmodifiableList(t);
        }
    }

    public static <K, V> Map<K, V> validMap(Map<K, V> t) {
        if (t == null || t.isEmpty()) {
            return Collections.emptyMap();
        } else {
            return Collections.unmodifiableMap(t);
        }
    }

    public static String assureNotNull(String s) {
        return s == null ? "" : s;
    }
}
