/*
 * Request payload tagged BTPARAMS that carries a BraintreeAction and a token string.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BraintreeParams extends Data {

    @Expose
    @SerializedName("action")
    private BraintreeAction action;
    @Expose
    @SerializedName("token")
    private String       token;

    /**
     * The tag is written to JSON as BTParams through the SerializedName on the DataType constant.
     */
    public BraintreeParams() {
        setDataType(DataType.BTPARAMS);
    }

    public BraintreeAction getAction() {
        return action;
    }

    public String getToken() {
        return token;
    }

    public void setAction(BraintreeAction action) {
        this.action = action;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
