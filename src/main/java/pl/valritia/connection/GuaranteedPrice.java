/*
 * Serializable price quote as exchanged in JSON: a hash, a price, the time it was computed and an
 * optional setup. equals and hashCode use only hash, price and computedAt, so two quotes that
 * differ only in setup compare equal.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GuaranteedPrice implements Serializable {

    @Expose
    @SerializedName("hash")
    private String hash;
    @Expose
    @SerializedName("price")
    private int price;
    @Expose
    @SerializedName("computedAt")
    private Long computedAt;
    @Expose
    @SerializedName("setup")
    private GuaranteedPriceSetup setup;

    /**
     * Leaves computedAt and setup null.
     */
    public GuaranteedPrice(String hash, int price) {
        this.hash = hash;
        this.price = price;
    }

    /**
     * No-argument constructor, so Gson can create an instance and fill the fields from JSON.
     */
    public GuaranteedPrice() {
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Long getComputedAt() {
        return computedAt;
    }

    public void setComputedAt(Long computedAt) {
        this.computedAt = computedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a plain GuaranteedPrice.
        if (o == null || getClass() != o.getClass()) return false;
        GuaranteedPrice that = (GuaranteedPrice) o;
        return getPrice() == that.getPrice() &&
                Objects.equals(getHash(), that.getHash()) &&
                Objects.equals(getComputedAt(), that.getComputedAt());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getHash(), getPrice(), getComputedAt());
    }

    public GuaranteedPriceSetup getSetup() {
        return setup;
    }

    public void setSetup(GuaranteedPriceSetup setup) {
        this.setup = setup;
    }
}
