/*
 * Value object pairing a FilterType with a flat charge and a per-km charge, built through its
 * Builder and exposing only getters.
 */
package pl.valritia.domain.model;

import androidx.annotation.NonNull;

public class FilterCharge {

    /**
     * Boxed Integers, so an amount never set stays null and both getters can return null.
     */
    private Integer charge;
    private Integer chargePerKm;
    private FilterType type;

    private FilterCharge(FilterType type, Integer charge, Integer chargePerKm) {
        this.type = type;
        this.charge = charge;
        this.chargePerKm = chargePerKm;
    }

    /**
     * Public, so a Builder can also be passed in directly instead of calling build.
     */
    public FilterCharge(Builder builder) {
        this(builder.type, builder.charge, builder.chargePerKm);
    }

    public Integer getCharge() {
        return charge;
    }

    public Integer getChargePerKm() {
        return chargePerKm;
    }

    public FilterType getType() {
        return type;
    }

    public static final class Builder {
        private FilterType type;
        private Integer charge;
        private Integer chargePerKm;

        public Builder() {
        }

        /**
         * No validation: fields never set on the builder arrive as null in the built charge.
         */
        public FilterCharge build() {
            return new FilterCharge(this);
        }

        @NonNull
        public Builder charge(Integer charge) {
            this.charge = charge;
            return this;
        }

        @NonNull
        public Builder chargePerKm(Integer chargePerKm) {
            this.chargePerKm = chargePerKm;
            return this;
        }

        @NonNull
        public Builder type(FilterType type) {
            this.type = type;
            return this;
        }
    }
}
