/*
 * Gives an immutable snapshot of a user's order situation: a PzroData payload, two flags, the
 * current order id and the id of an order awaiting a rating. The nested Builder collects these
 * values, and build() passes them through a private constructor, so a Builder is the only way to
 * create an instance. The fields are final, and toString prints them all for logging.
 */
package pl.valritia.data;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    private final PzroData pzroData;
    private final boolean noOrderInOrdersMap;
    private final boolean foNotAvailable;
    private final String currentOrderId;
    private final Long orderToRate;

    /**
     * Private, so callers must go through the Builder. The fields are final, so the values stay
     * fixed after construction; the PzroData reference is shared, not copied.
     */
    private OrderInfo(PzroData pzroData, boolean noOrderInOrdersMap, boolean foNotAvailable,
                      String currentOrderId, Long orderToRate) {
        this.pzroData = pzroData;
        this.noOrderInOrdersMap = noOrderInOrdersMap;
        this.foNotAvailable = foNotAvailable;
        this.currentOrderId = currentOrderId;
        this.orderToRate = orderToRate;
    }

    /**
     * Reads the builder's values at the moment build() runs, so later changes to the builder do
     * not affect instances already built.
     */
    private OrderInfo(Builder builder) {
        this(builder.pzroData, builder.noOrderInOrdersMap, builder.foNotAvailable, builder.currentOrderId, builder.orderToRate);
    }

    @Override
    public String toString() {
        return "OrderInfo{" +
                "pzroData=" + pzroData +
                ", noOrderInOrdersMap=" + noOrderInOrdersMap +
                ", foNotAvailable=" + foNotAvailable +
                ", currentOrderId='" + currentOrderId + '\'' +
                ", orderToRate=" + orderToRate +
                '}';
    }

    public String getCurrentOrderId() {
        return currentOrderId;
    }

    public Long getOrderToRate() {
        return orderToRate;
    }

    public PzroData getPzroData() {
        return pzroData;
    }

    public boolean isFoNotAvailable() {
        return foNotAvailable;
    }

    public boolean isNoOrderInOrdersMap() {
        return noOrderInOrdersMap;
    }

    /**
     * Unset values default to false for the two flags and to null for the order ids and the
     * payload. build() may be called any number of times, and each call yields a new instance.
     */
    public static final class Builder {
        private PzroData pzroData;
        private boolean noOrderInOrdersMap;
        private boolean foNotAvailable;
        private String currentOrderId;
        private Long orderToRate;

        public Builder() {
        }

        public OrderInfo build() {
            return new OrderInfo(this);
        }

        public Builder currentOrderId(String currentOrderId) {
            this.currentOrderId = currentOrderId;
            return this;
        }

        public Builder foNotAvailable(boolean foNotAvailable) {
            this.foNotAvailable = foNotAvailable;
            return this;
        }

        public Builder noOrderInOrdersMap(boolean noOrderInOrdersMap) {
            this.noOrderInOrdersMap = noOrderInOrdersMap;
            return this;
        }

        public Builder orderToRate(Long orderToRate) {
            this.orderToRate = orderToRate;
            return this;
        }

        public Builder pzroData(PzroData pzroData) {
            this.pzroData = pzroData;
            return this;
        }
    }
}
