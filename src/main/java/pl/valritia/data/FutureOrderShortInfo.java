/*
 * Short list entry for a future order: its id, address, date, the id of a linked running order,
 * and whether a taxi is being searched for it. The Builder takes the future order id and a map
 * from order id text to order state. At build time the linked order id survives only if that map
 * marks the order as in realization. Equality and hashing look only at the future order id and the
 * search flag, and cleanExecutionDataInfo drops both execution values at once.
 */
package pl.valritia.data;

import java.util.Map;
import java.util.Objects;

import pl.valritia.utils.OrderStateUtils;

public class FutureOrderShortInfo {

    private String address;
    private Long date;
    private Long futureOrderId;
    private Long orderId;
    private boolean searchingTaxiForOrder;

    private FutureOrderShortInfo(Builder builder) {
        futureOrderId = builder.futureOrderId;
        date = builder.date;
        address = builder.address;
        // A null or unset search flag becomes false.
        searchingTaxiForOrder = builder.searchingTaxiForOrder != null ? builder.searchingTaxiForOrder : false;

        // The order id is kept only while that order is in a realization state
        if (builder.orderId != null) {
            // Keys are order ids as decimal text, so order 42 is looked up under "42"; a null map
            // hands a null state to OrderStateUtils.
            String orderState = builder.ordersMap != null ? builder.ordersMap.get(builder.orderId.toString()) : null;
            if (OrderStateUtils.isRealizationState(orderState)) {
                orderId = builder.orderId;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FutureOrderShortInfo paramsView = (FutureOrderShortInfo) o;
        // Address, date and order id are ignored, so two entries for the same future order differ
        // only when their search flags differ.
        return !(searchingTaxiForOrder != paramsView.searchingTaxiForOrder || !Objects
                .equals(futureOrderId, paramsView.futureOrderId));
    }

    @Override
    public int hashCode() {
        // Mirrors equals. Changing the id or the flag through the setters changes the hash, which
        // matters while the entry sits in a hash-based collection.
        return Objects.hash(futureOrderId, searchingTaxiForOrder);
    }

    /**
     * Clears the search flag and the linked order id but keeps id, address and date.
     */
    public void cleanExecutionDataInfo() {
        searchingTaxiForOrder = false;
        orderId = null;
    }

    public String getAddress() {
        return address;
    }

    public Long getDate() {
        return date;
    }

    public Long getFutureOrderId() {
        return futureOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public boolean isSearchingTaxiForOrder() {
        return searchingTaxiForOrder;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setFutureOrderId(Long futureOrderId) {
        this.futureOrderId = futureOrderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setSearchingTaxiForOrder(boolean searchingTaxiForOrder) {
        this.searchingTaxiForOrder = searchingTaxiForOrder;
    }

    public static final class Builder {

        private final Long futureOrderId;
        private String address;
        private Long date;
        private final Map<String, String> ordersMap;
        private Long orderId;
        private Boolean searchingTaxiForOrder;

        /**
         * The id and the orders map are fixed here; the map is read only when build runs.
         */
        public Builder(Long futureOrderId, Map<String, String> ordersMap) {
            this.futureOrderId = futureOrderId;
            this.ordersMap = ordersMap;
        }

        public FutureOrderShortInfo build() {
            return new FutureOrderShortInfo(this);
        }

        public Builder address(String val) {
            address = val;
            return this;
        }

        public Builder date(Long val) {
            date = val;
            return this;
        }

        public Builder orderId(Long val) {
            orderId = val;
            return this;
        }

        public Builder searchingTaxiForOrder(Boolean val) {
            searchingTaxiForOrder = val;
            return this;
        }
    }
}
