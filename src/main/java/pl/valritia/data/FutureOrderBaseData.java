/*
 * Serializable record of a future order that Gson maps from the keys address, foDate, foId and
 * orderId. Equality and hashing depend on futureOrderId alone. Two instances with the same id but
 * a different date or address are equal, and two with null ids are equal too. orderId has no
 * setter here.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class FutureOrderBaseData implements Serializable {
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

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Long getFutureOrderId() {
        return futureOrderId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFutureOrderId(Long futureOrderId) {
        this.futureOrderId = futureOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * FutureOrderBaseData.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FutureOrderBaseData that = (FutureOrderBaseData) o;
        return Objects.equals(futureOrderId, that.futureOrderId);
    }

    /**
     * Hashes only futureOrderId so that it stays consistent with equals; changing that id while
     * the object is in a HashSet or is a HashMap key makes it unreachable there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(futureOrderId);
    }

    @Override
    public String toString() {
        return "FutureOrderBaseData{" +
                "futureOrderId=" + futureOrderId +
                ", date=" + date +
                ", address='" + address + '\'' +
                ", orderId=" + orderId +
                '}';
    }
}
