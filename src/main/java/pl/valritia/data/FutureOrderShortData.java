/*
 * Immutable, serializable price summary of a future order, assembled through its nested Builder.
 * The builder collects tariff charges, price text, price per kilometre and guaranteed prices with
 * and without promotion. build hands the builder to the private constructor, which copies each
 * value once. Two summaries are equal exactly when all five values are equal.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class FutureOrderShortData implements Serializable {

    private final List<TariffTypeDesc> charges;
    private final Integer guaranteedPrice;
    private final Integer guaranteedPriceWithoutPromo;
    private final String price;
    private final String pricePerKm;

    private FutureOrderShortData(Builder builder) {
        charges = builder.charges;
        price = builder.price;
        pricePerKm = builder.pricePerKm;

        guaranteedPrice = builder.guaranteedPrice;
        guaranteedPriceWithoutPromo = builder.guaranteedPriceWithoutPromo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FutureOrderShortData paramsView = (FutureOrderShortData) o;
        // Compares all five fields with null-tolerant Objects.equals; charges compare by the
        // List's own equals, so element order counts.
        return Objects.equals(charges, paramsView.charges) &&
                Objects.equals(price, paramsView.price) &&
                Objects.equals(pricePerKm, paramsView.pricePerKm) &&
                Objects.equals(guaranteedPrice, paramsView.guaranteedPrice) &&
                Objects.equals(guaranteedPriceWithoutPromo, paramsView.guaranteedPriceWithoutPromo);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal summaries share a hash.
        return Objects.hash(charges, price, pricePerKm, guaranteedPrice, guaranteedPriceWithoutPromo);
    }

    public List<TariffTypeDesc> getCharges() {
        return charges;
    }

    public Integer getGuaranteedPrice() {
        return guaranteedPrice;
    }

    public Integer getGuaranteedPriceWithoutPromo() {
        return guaranteedPriceWithoutPromo;
    }

    public String getPrice() {
        return price;
    }

    public String getPricePerKm() {
        return pricePerKm;
    }

    /**
     * Any value not given to the builder stays null in the built summary; each build call takes
     * the builder's current values, so one builder can produce several summaries.
     */
    public static final class Builder {

        private List<TariffTypeDesc> charges;
        private String price;
        private String pricePerKm;

        private Integer guaranteedPrice;
        private Integer guaranteedPriceWithoutPromo;

        public FutureOrderShortData build() {
            return new FutureOrderShortData(this);
        }

        public Builder charges(List<TariffTypeDesc> val) {
            charges = val;
            return this;
        }

        public Builder guaranteedPrice(Integer val) {
            guaranteedPrice = val;
            return this;
        }

        public Builder guaranteedPriceWithoutPromo(Integer val) {
            guaranteedPriceWithoutPromo = val;
            return this;
        }

        public Builder price(String val) {
            price = val;
            return this;
        }

        public Builder pricePerKm(String val) {
            pricePerKm = val;
            return this;
        }
    }
}
