/*
 * Declares read-only queries for an order's driver name, rating, taxi configuration and payment,
 * price and class flags.
 */
package pl.valritia.data;

public interface OrderDetailsI {
    String getDriverName();

    float getRating();

    Config getTaxiConfig();

    boolean isCardPayment();

    boolean isGuaranteedPriceAvailable();

    boolean isHybrid();

    boolean isPremium();
}
