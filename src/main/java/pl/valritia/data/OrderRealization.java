/*
 * Holds the timestamp of the last chat message of an order in progress, mapped from JSON by Gson.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderRealization {

    @Expose
    @SerializedName("lastChatMessageTimestamp")
    private Long lastChatMessageTimestamp;

    public Long getLastChatMessageTimestamp() {
        return lastChatMessageTimestamp;
    }

    public void setLastChatMessageTimestamp(Long lastChatMessageTimestamp) {
        this.lastChatMessageTimestamp = lastChatMessageTimestamp;
    }
}
