/*
 * Carries the price summary shown for an order: the price and promo price, the fees and the fees
 * per kilometre as strings, tariff descriptions, promo text, a promo flag and an expected arrival
 * time. Instances are immutable once built, because the class has getters only and its fields are
 * written by the nested Builder. The Builder gathers values through chained calls, and build()
 * copies them into a new object. Equality and hashing cover all eight fields.
 */
package pl.valritia.data;

import java.util.List;
import java.util.Objects;

/**
 * Has no explicit constructor, so the implicit public no-argument one also exists; using it gives
 * an instance whose references are all null and whose flag is false.
 */
public class OrderDetailsData {

    private boolean promoSpecial;
    private List<TariffTypeDesc> desc;
    private String fees;
    private String feesPerKm;
    private String price;
    private String promoInfo;
    private String promoPrice;
    /**
     * A boxed Long, so it may be null when no arrival time was supplied to the Builder.
     */
    private Long expectedArrivalTime;

    /**
     * Lists compare element by element through Objects.equals, so two instances with equal tariff
     * lists in the same order are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderDetailsData that = (OrderDetailsData) o;
        return promoSpecial == that.promoSpecial &&
                Objects.equals(desc, that.desc) &&
                Objects.equals(fees, that.fees) &&
                Objects.equals(feesPerKm, that.feesPerKm) &&
                Objects.equals(price, that.price) &&
                Objects.equals(promoInfo, that.promoInfo) &&
                Objects.equals(promoPrice, that.promoPrice) &&
                Objects.equals(expectedArrivalTime, that.expectedArrivalTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(desc, fees, feesPerKm, price, promoInfo, promoPrice, expectedArrivalTime, promoSpecial);
    }

    public List<TariffTypeDesc> getDesc() {
        return desc;
    }

    public Long getExpectedArrivalTime() {
        return expectedArrivalTime;
    }

    public String getFees() {
        return fees;
    }

    public String getFeesPerKm() {
        return feesPerKm;
    }

    public String getPrice() {
        return price;
    }

    public String getPromoInfo() {
        return promoInfo;
    }

    public String getPromoPrice() {
        return promoPrice;
    }

    public boolean isPromoSpecial() {
        return promoSpecial;
    }

    /**
     * Each builder method stores one value and returns the same builder for chaining. Any value
     * that is never set stays null, or false for the promo flag.
     */
    public static final class Builder {
        private boolean isPromoSpecial;
        private List<TariffTypeDesc> desc;
        private String fees;
        private String feesPerKm;
        private String price;
        private String promoInfo;
        private String promoPrice;
        private Long expectedArrivalTime;

        public Builder() {
        }

        /**
         * Creates a fresh object on each call, so one builder can produce several instances. The
         * tariff list is assigned by reference, so the built object and the builder share the same
         * list.
         */
        public OrderDetailsData build() {
            OrderDetailsData orderDetailsData = new OrderDetailsData();
            orderDetailsData.price = price;
            orderDetailsData.promoInfo = promoInfo;
            orderDetailsData.fees = fees;
            orderDetailsData.desc = desc;
            orderDetailsData.promoPrice = promoPrice;
            orderDetailsData.feesPerKm = feesPerKm;
            orderDetailsData.expectedArrivalTime = expectedArrivalTime;
            orderDetailsData.promoSpecial = isPromoSpecial;
            return orderDetailsData;
        }

        public Builder desc(List<TariffTypeDesc> desc) {
            this.desc = desc;
            return this;
        }

        public Builder expectedArrivalTime(Long expectedArrivalTime) {
            this.expectedArrivalTime = expectedArrivalTime;
            return this;
        }

        public Builder fees(String fees) {
            this.fees = fees;
            return this;
        }

        public Builder feesPerKm(String feesPerKm) {
            this.feesPerKm = feesPerKm;
            return this;
        }

        public Builder isPromoSpecial(boolean isPromoSpecial) {
            this.isPromoSpecial = isPromoSpecial;
            return this;
        }

        public Builder price(String price) {
            this.price = price;
            return this;
        }

        public Builder promoInfo(String promoInfo) {
            this.promoInfo = promoInfo;
            return this;
        }

        public Builder promoPrice(String promoPrice) {
            this.promoPrice = promoPrice;
            return this;
        }
    }
}
