package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The chat of an order as the backend sends it: its messages and the texts of the predefined
 * messages the passenger can send.
 */
public class ChatResponseDataJson {

    @SerializedName("chatMessages")
    @Expose
    private List<ChatMessageJson> chatMessages;

    @SerializedName("templates")
    @Expose
    private List<String> templates;

    public List<ChatMessageJson> getChatMessages() {
        return chatMessages;
    }

    public List<String> getTemplates() {
        return templates;
    }

    /**
     * One message: when it was sent (milliseconds), its text and who sent it ("DRIVER" or the
     * passenger).
     */
    public static class ChatMessageJson {

        @SerializedName("sent")
        @Expose
        private long sent;

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("senderType")
        @Expose
        private String senderType;

        public long getSent() {
            return sent;
        }

        public String getMessage() {
            return message;
        }

        public String getSenderType() {
            return senderType;
        }
    }
}
