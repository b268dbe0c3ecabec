/*
 * Pairs an integer resource id with either one string value or a map of named values, depending on
 * which constructor is used. Both constructors leave values non-null, so callers can read the map
 * without a null check.
 */
package pl.valritia.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Model holding resource value OR resource string format with values
 */
public class ResourceData {

    private final int res;
    private final String value;
    private final Map<String, String> values;

    public ResourceData(final int res, final String value) {
        this.res = res;
        this.value = value;
        this.values = new HashMap<>();
    }

    public ResourceData(final int res, final Map<String, String> values) {
        this.res = res;
        // A null value marks the map form here, though the single-value constructor can also be
        // given null.
        this.value = null;
        this.values = values != null ? values : new HashMap<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResourceData that = (ResourceData) o;
        return res == that.res &&
                Objects.equals(value, that.value) &&
                Objects.equals(values, that.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(res, value, values);
    }

    public int getRes() {
        return res;
    }

    public String getValue() {
        return value;
    }

    public Map<String, String> getValues() {
        return values;
    }
}
