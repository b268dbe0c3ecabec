/*
 * Gson-read response exposing the "clientToken" JSON value through getClientToken.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.data.json.Data;

public class ProviderData extends Data {

    @SerializedName("clientToken")
    @Expose
    private String mToken;

    public String getClientToken() {
        return mToken;
    }
}
