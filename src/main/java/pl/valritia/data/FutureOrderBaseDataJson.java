/*
 * Describes a scheduled future order as Gson reads it: its address, date, future-order id, linked
 * order id and whether a taxi search is running. Equality and hash codes use only the future-order
 * id and the search flag. Two instances with different addresses, dates or order ids therefore
 * still compare equal when those two values match, and Java serialization is pinned to a fixed
 * serialVersionUID.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class FutureOrderBaseDataJson implements Serializable {


    private static final long serialVersionUID = -8123713220145701417L;

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("foDate")
    private Long date;
    @Expose
    @SerializedName("foId")
    private Long futureOrderId;
    @Expose
    @SerializedName("orderId")
    private Long orderId;
    @Expose
    @SerializedName("searchingTaxiForOrder")
    private Boolean searchingTaxiForOrder;

    /**
     * Treats a null flag as not searching, so only an explicit true returns true.
     */
    public boolean isSearchingInProgress() {
        return searchingTaxiForOrder != null && searchingTaxiForOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FutureOrderBaseDataJson that = (FutureOrderBaseDataJson) o;
        // Objects.equals counts two nulls as equal, but a null flag and a false flag differ here
        // even though isSearchingInProgress returns false for both.
        return Objects.equals(futureOrderId, that.futureOrderId) &&
                Objects.equals(searchingTaxiForOrder, that.searchingTaxiForOrder);
    }

    @Override
    public int hashCode() {

        // Hashes the same two fields equals compares, so equal instances always share a hash code.
        return Objects.hash(futureOrderId, searchingTaxiForOrder);
    }

    @Override
    public String toString() {
        return "FutureOrderBaseData{" +
                "futureOrderId=" + futureOrderId +
                ", date=" + date +
                ", address='" + address + '\'' +
                ", orderId=" + orderId +
                ", searchingTaxiForOrder=" + searchingTaxiForOrder +
                '}';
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

    public Boolean getSearchingTaxiForOrder() {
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

    public void setSearchingTaxiForOrder(Boolean searchingTaxiForOrder) {
        this.searchingTaxiForOrder = searchingTaxiForOrder;
    }

}
