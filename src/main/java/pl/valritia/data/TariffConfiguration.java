/*
 * Holds one tariff's price limits and minimum amounts, resolved at construction from two candidate
 * sets. The tariff type string is parsed first. Then min, max and premiumMin come from the first
 * set for NORMAL, or from min2, max2 and premiumMin2 for NIGHT and HOLIDAY. Base and every minimum
 * amount are stored unchanged whatever the type. The Builder passes its values to the same long
 * constructor, so both paths apply the same selection, and the final fields fix the configuration
 * once built.
 */
package pl.valritia.data;

import java.io.Serializable;

public class TariffConfiguration implements Serializable {

    /**
     * Taken as given for every tariff type, unlike min, max and premiumMin.
     */
    private final int base;
    private final int max;
    private final int min;
    private final TariffType tariffType;
    private final int minAmount;
    private final int minBusAmount;
    private final int minEstateAmount;
    private final int minFoAmount;
    private final int minFoBusAmount;
    private final int minFoEstateAmount;
    private final int minFoPremiumAmount;
    private final int minPremiumAmount;
    private final int premiumMin;

    /**
     * Parameters are positional and all but the first are int, so a swapped argument still
     * compiles. Example: tariffType "NIGHT", min 10 and min2 15 give getMin() 15, while null or
     * "NORMAL" gives 10.
     */
    public TariffConfiguration(String tariffType, int min, int max, int base, int premiumMin, int min2, int max2, int premiumMin2, int minAmount, int minPremiumAmount, int minEstateAmount, int minBusAmount, int minFoAmount, int minFoPremiumAmount, int minFoEstateAmount, int minFoBusAmount) {
        // Must run before the selections below, which read this.tariffType.
        this.tariffType = this.parseTariffType(tariffType);
        boolean normalTariff = TariffType.NORMAL.equals(this.tariffType);
        this.min = normalTariff ? min : min2;
        this.max = normalTariff ? max : max2;
        this.base = base;
        this.premiumMin = normalTariff ? premiumMin : premiumMin2;
        this.minAmount = minAmount;
        this.minPremiumAmount = minPremiumAmount;
        this.minEstateAmount = minEstateAmount;
        this.minBusAmount = minBusAmount;
        this.minFoAmount = minFoAmount;
        this.minFoBusAmount = minFoBusAmount;
        this.minFoEstateAmount = minFoEstateAmount;
        this.minFoPremiumAmount = minFoPremiumAmount;
    }

    /**
     * Matching is exact and case-sensitive: "NIGHT" and "HOLIDAY" map to their types, while null,
     * "night" or any other string falls back to NORMAL.
     */
    private TariffType parseTariffType(String str) {
        if (str == null) {
            return TariffType.NORMAL;
        }
        switch (str) {
            case "NIGHT":
                return TariffType.NIGHT;
            case "HOLIDAY":
                return TariffType.HOLIDAY;
        }
        return TariffType.NORMAL;
    }

    public TariffConfiguration(Builder builder) {
        // This argument order must follow the main constructor's parameter list, not the Builder's
        // field order, because a swap between int values would not be caught by the compiler.
        this(
                builder.tariffType,
                builder.min,
                builder.max,
                builder.base,
                builder.premiumMin,
                builder.min2,
                builder.max2,
                builder.premiumMin2,
                builder.minAmount,
                builder.minPremiumAmount,
                builder.minEstateAmount,
                builder.minBusAmount,
                builder.minFoAmount,
                builder.minFoPremiumAmount,
                builder.minFoEstateAmount,
                builder.minFoBusAmount
        );
    }

    public int getBase() {
        return this.base;
    }

    public int getMax() {
        return this.max;
    }

    public int getMin() {
        return this.min;
    }

    public int getMinAmount() {
        return this.minAmount;
    }

    public int getMinBusAmount() {
        return this.minBusAmount;
    }

    public int getMinEstateAmount() {
        return this.minEstateAmount;
    }

    public int getMinFoAmount() {
        return this.minFoAmount;
    }

    public int getMinFoBusAmount() {
        return this.minFoBusAmount;
    }

    public int getMinFoEstateAmount() {
        return this.minFoEstateAmount;
    }

    public int getMinFoPremiumAmount() {
        return this.minFoPremiumAmount;
    }

    public int getMinPremiumAmount() {
        return this.minPremiumAmount;
    }

    public int getPremiumMin() {
        return this.premiumMin;
    }

    public TariffType getTariffType() {
        return this.tariffType;
    }

    /**
     * Unset int fields default to 0, and an unset tariffType is null, which parses as NORMAL; only
     * one of the two min/max/premiumMin sets ends up used.
     */
    public static final class Builder {
        private int base;
        private int max;
        private int min;
        private int min2;
        private int minAmount;
        private int minBusAmount;
        private int minEstateAmount;
        private int minFoAmount;
        private int minFoBusAmount;
        private int minFoEstateAmount;
        private int minFoPremiumAmount;
        private int minPremiumAmount;
        private int max2;
        private int premiumMin;
        private int premiumMin2;
        private String tariffType;

        public TariffConfiguration build() {
            return new TariffConfiguration(this);
        }

        public Builder base(int base) {
            this.base = base;
            return this;
        }

        public Builder max(int max) {
            this.max = max;
            return this;
        }

        /**
         * Sets max2, the value used for non-normal tariffs, even though its parameter is named
         * max; min2 and premiumMin2 follow the same pattern.
         */
        public Builder max2(int max) {
            this.max2 = max;
            return this;
        }

        public Builder min(int min) {
            this.min = min;
            return this;
        }

        public Builder min2(int min) {
            this.min2 = min;
            return this;
        }

        public Builder minAmount(int minAmount) {
            this.minAmount = minAmount;
            return this;
        }

        public Builder minBusAmount(int minBusAmount) {
            this.minBusAmount = minBusAmount;
            return this;
        }

        public Builder minEstateAmount(int minEstateAmount) {
            this.minEstateAmount = minEstateAmount;
            return this;
        }

        public Builder minFoAmount(int minFoAmount) {
            this.minFoAmount = minFoAmount;
            return this;
        }

        public Builder minFoBusAmount(int minFoBusAmount) {
            this.minFoBusAmount = minFoBusAmount;
            return this;
        }

        public Builder minFoEstateAmount(int minFoEstateAmount) {
            this.minFoEstateAmount = minFoEstateAmount;
            return this;
        }

        public Builder minFoPremiumAmount(int minFoPremiumAmount) {
            this.minFoPremiumAmount = minFoPremiumAmount;
            return this;
        }

        public Builder minPremiumAmount(int minPremiumAmount) {
            this.minPremiumAmount = minPremiumAmount;
            return this;
        }

        public Builder premiumMin(int premiumMin) {
            this.premiumMin = premiumMin;
            return this;
        }

        public Builder premiumMin2(int premiumMin) {
            this.premiumMin2 = premiumMin;
            return this;
        }

        public Builder tariffType(String tariffType) {
            this.tariffType = tariffType;
            return this;
        }
    }

}
