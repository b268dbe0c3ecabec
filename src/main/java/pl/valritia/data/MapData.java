/*
 * Bundles the state handed to the map screen: three flags for messages to show, start and end
 * locations, order details, deeplink data and an order to rate. It is built through a Builder
 * whose build() forwards every field to the all-arguments constructor. equals, hashCode and
 * toString each cover the same eight fields, so two instances built with equal values compare
 * equal and hash alike.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Objects;

public class MapData implements Serializable{
    private boolean showOrderingFailed;
    private boolean showRateUs;
    private boolean showCommentThanks;
    private UserLocation startLocation;
    private UserLocation endLocation;
    private OrderDetailsDTO orderDto;
    private DeeplinkData deeplinkData;
    private PzroData toRateData;

    /**
     * Argument order must match the call in the Builder constructor below. Both locations share
     * the type UserLocation, so swapping start and end would still compile but give wrong data.
     */
    private MapData(boolean showOrderingFailed, boolean showRateUs, boolean showCommentThanks, UserLocation startLocation, UserLocation endLocation, OrderDetailsDTO orderDto, DeeplinkData deeplinkData, PzroData toRateData) {
        this.showOrderingFailed = showOrderingFailed;
        this.showRateUs = showRateUs;
        this.showCommentThanks = showCommentThanks;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.orderDto = orderDto;
        this.deeplinkData = deeplinkData;
        this.toRateData = toRateData;
    }

    /**
     * Delegates through this(...) so the field assignments live in one place. Note that the
     * builder's start field is read as startLoation.
     */
    private MapData(Builder builder) {
        this(builder.showOrderingFailed, builder.showRateUs, builder.showCommentThanks, builder.startLoation, builder.endLocation, builder.orderDetailsDTO, builder.deeplinkData, builder.toRateData);
    }

    public DeeplinkData getDeeplinkData() {
        return deeplinkData;
    }

   @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass instead of instanceof, so an instance of a subclass never equals a plain
        // MapData.
        if (o == null || getClass() != o.getClass()) return false;
        MapData mapData = (MapData) o;
        // Primitive flags are compared with ==, and references with Objects.equals, which treats
        // two nulls as equal and never throws on a null field.
        return showOrderingFailed == mapData.showOrderingFailed &&
                showRateUs == mapData.showRateUs &&
                showCommentThanks == mapData.showCommentThanks &&
                Objects.equals(startLocation, mapData.startLocation) &&
                Objects.equals(endLocation, mapData.endLocation) &&
                Objects.equals(orderDto, mapData.orderDto) &&
                Objects.equals(deeplinkData, mapData.deeplinkData) &&
                Objects.equals(toRateData, mapData.toRateData);
    }

    public UserLocation getEndLocation() {
        return endLocation;
    }

    public OrderDetailsDTO getOrderDto() {
        return orderDto;
    }

    public UserLocation getStartLocation() {
        return startLocation;
    }

    public PzroData getToRateData() {
        return toRateData;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, keeping the rule that equal objects have
        // equal hash codes; fields added later must go into both methods.
        return Objects.hash(showOrderingFailed, showRateUs, showCommentThanks, startLocation, endLocation, orderDto, deeplinkData, toRateData);
    }

    public boolean isShowCommentThanks() {
        return showCommentThanks;
    }

    public boolean isShowOrderingFailed() {
        return showOrderingFailed;
    }

    public boolean isShowRateUs() {
        return showRateUs;
    }

    @Override
    public String toString() {
        // Concatenation calls each field's toString, and null fields print as "null" instead of
        // throwing.
        return "MapData{" +
                "showOrderingFailed=" + showOrderingFailed +
                ", showRateUs=" + showRateUs +
                ", showCommentThanks=" + showCommentThanks +
                ", startLocation=" + startLocation +
                ", endLocation=" + endLocation +
                ", orderDto=" + orderDto +
                ", deeplinkData=" + deeplinkData +
                ", toRateData=" + toRateData +
                '}';
    }

    /**
     * Unset flags default to false and unset references to null; each setter returns this Builder
     * so calls can chain.
     */
    public static class Builder {
        private boolean showOrderingFailed;
        private boolean showRateUs;
        private boolean showCommentThanks;
        private UserLocation startLoation;
        private UserLocation endLocation;
        private OrderDetailsDTO orderDetailsDTO;
        private DeeplinkData deeplinkData;
        private PzroData toRateData;

        public MapData build() {
            return new MapData(this);
        }

        public Builder deeplinkData(DeeplinkData deeplinkData) {
            this.deeplinkData = deeplinkData;
            return this;
        }

        public Builder endLocation(UserLocation endLocation) {
            this.endLocation = endLocation;
            return this;
        }

        public Builder orderDetailsDTO(OrderDetailsDTO orderDetailsDTO) {
            this.orderDetailsDTO = orderDetailsDTO;
            return this;
        }

        public Builder showCommentThanks(boolean showCommentThanks) {
            this.showCommentThanks = showCommentThanks;
            return this;
        }

        public Builder showOrderingFailed(boolean showOrderingFailed) {
            this.showOrderingFailed = showOrderingFailed;
            return this;
        }

        public Builder showRateUs(boolean showRateUs) {
            this.showRateUs = showRateUs;
            return this;
        }

        /**
         * Sets the start location; the setter keeps the same spelling as its field.
         */
        public Builder startLoation(UserLocation startLoation) {
            this.startLoation = startLoation;
            return this;
        }

        public Builder toRateData(PzroData toRateData) {
            this.toRateData = toRateData;
            return this;
        }
    }
}
