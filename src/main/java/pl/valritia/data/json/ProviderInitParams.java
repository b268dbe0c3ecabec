/*
 * Data payload tagged PROVIDER_INIT by its constructor, carrying an init hash and a payment string
 * under their @SerializedName keys.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderInitParams extends Data {
    @SerializedName("initHash")
    @Expose
    private String initHash;

    /**
     * No constructor takes it; it is set only through setPayment or by parsing.
     */
    @SerializedName("payment")
    @Expose
    private String payment;


    /**
     * Calls the no-argument constructor first, so the data type is set before the hash is stored.
     */
    public ProviderInitParams(String initHash) {
        this();
        this.initHash = initHash;
    }

    public ProviderInitParams() {
        this.setDataType(DataType.PROVIDER_INIT);
    }

    public String getInitHash() {
        return initHash;
    }

    public String getPayment() {
        return payment;
    }

    public void setInitHash(String initHash) {
        this.initHash = initHash;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }
}
