/*
 * Immutable value pairing an int prefix with a code string. It is built only through the nested
 * Builder, and equality and hashing use both fields.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Objects;

public class PrefixData implements Serializable {

    private final int prefix;
    private final String code;

    /**
     * Copies the builder's current values, so later builder calls do not affect this instance;
     * unset fields stay 0 and null.
     */
    private PrefixData(Builder builder) {
        prefix = builder.prefix;
        code = builder.code;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PrefixData that = (PrefixData) o;
        return prefix == that.prefix &&
                Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(prefix, code);
    }

    public String getCode() {
        return code;
    }

    public int getPrefix() {
        return prefix;
    }

    /**
     * Fluent setters return the same builder, so calls chain before build(); each build() makes a
     * new instance.
     */
    public static final class Builder {

        private int prefix;
        private String code;

        public PrefixData build() {
            return new PrefixData(this);
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder prefix(int val) {
            prefix = val;
            return this;
        }
    }
}
