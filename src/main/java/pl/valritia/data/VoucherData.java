package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The voucher an order is paid with; amount in grosze.
 */
public class VoucherData {

    @SerializedName("amount")
    @Expose
    private int amount;

    public int getAmount() {
        return amount;
    }
}
