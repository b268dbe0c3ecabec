/*
 * Payment parameters sent as Data tagged PAYMENT_PARAMS: a tip plus three optional string tokens.
 * Gson writes each field under its @SerializedName key; with Gson's default settings a null token
 * is left out, while the tip, a primitive, is always written.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PspParams extends Data{

    /**
     * Primitive int, so it reads as 0 when the JSON has no "tip" and is written as 0 when never
     * set.
     */
    @SerializedName("tip")
    @Expose
    private int mTip;
    @SerializedName("androidPayNonce")
    @Expose
    private String androidPayNonce;
    @SerializedName("blikAuthCode")
    @Expose
    private String blikAuthCode;
    @SerializedName("blikAmKey")
    @Expose
    private String blikAmKey;

    /**
     * Gson calls a no-argument constructor when one exists, so parsed instances are also tagged
     * PAYMENT_PARAMS before their fields are filled.
     */
    public PspParams() {
        this.setDataType(DataType.PAYMENT_PARAMS);
    }

    /**
     * Prints all four fields by their Java names, not their JSON keys, with the string values in
     * quotes.
     */
    @Override
    public String toString() {
        return "PspParams{" +
                "mTip=" + mTip +
                ", androidPayNonce='" + androidPayNonce + '\'' +
                ", blikAuthCode='" + blikAuthCode + '\'' +
                ", blikAmKey='" + blikAmKey + '\'' +
                '}';
    }

    public String getAndroidPayNonce() {
        return androidPayNonce;
    }

    public String getBlikAmKey() {
        return blikAmKey;
    }

    public String getBlikAuthCode() {
        return blikAuthCode;
    }

    public int getTip() {
        return mTip;
    }

    public void setAndroidPayNonce(String androidPayNonce) {
        this.androidPayNonce = androidPayNonce;
    }

    public void setBlikAmKey(String blikAmKey) {
        this.blikAmKey = blikAmKey;
    }

    public void setBlikAuthCode(String blikAuthCode) {
        this.blikAuthCode = blikAuthCode;
    }

    public void setTip(int tip) {
        this.mTip = tip;
    }
}
