/*
 * Notification request data holding a key and a provider string. The constructor takes the key and
 * tags the object as DataType.NOTIFICATION_DATA, and provider stays null until setProvider is
 * called.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessagingParams extends Data {

    @Expose
    @SerializedName("provider")
    private String provider;

    @Expose
    @SerializedName("key")
    private String key;

    public MessagingParams(final String key) {
        this.key = key;
        setDataType(DataType.NOTIFICATION_DATA);
    }

    public String getKey() {
        return key;
    }

    public String getProvider() {
        return provider;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
