/*
 * Price value with a hash, a computation time and an optional setup, read from JSON by Gson and
 * Serializable for passing between components. Equality and hashing use price, hash and computedAt
 * only, so two quotes that differ just in setup compare equal and hash alike.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("unused")
public class GuaranteedPrice implements Serializable {

    /**
     * Boxed, so a missing computedAt stays null; equals compares it with Objects.equals, so two
     * nulls count as equal.
     */
    @Expose
    @SerializedName("computedAt")
    private Long computedAt;

    @Expose
    @SerializedName("hash")
    private String hash;

    @Expose
    @SerializedName("price")
    private int price;

    @Expose
    @SerializedName("setup")
    private GuaranteedPriceSetup setup;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GuaranteedPrice price1 = (GuaranteedPrice) o;
        return getPrice() == price1.getPrice() &&
                Objects.equals(getHash(), price1.getHash()) &&
                Objects.equals(getComputedAt(), price1.getComputedAt());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getHash(), getPrice(), getComputedAt());
    }

    public Long getComputedAt() {
        return computedAt;
    }

    public String getHash() {
        return hash;
    }

    public int getPrice() {
        return price;
    }

    public GuaranteedPriceSetup getSetup() {
        return setup;
    }

    public void setComputedAt(Long computedAt) {
        this.computedAt = computedAt;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSetup(GuaranteedPriceSetup setup) {
        this.setup = setup;
    }

    public GuaranteedPrice() {
        // empty constructor
    }

    /**
     * Builds a price without computedAt or setup. Two objects built as ("h", 100) are equal,
     * because both have null computedAt.
     */
    public GuaranteedPrice(String hash, int price) {
        this.hash = hash;
        this.price = price;
    }
}
