/*
 * Builds the chat request for the server. A `ChatData` payload is handed to the `BaseRequest`
 * constructor together with `ChatResponse.class`. `createRequestMessage` wraps that payload in a
 * base message from the application's request-message creator and tags it `P_CHAT_REQ`. `ChatData`
 * sets its own data type, so callers only fill in the template flag, the last message time and the
 * new message text.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class ChatRequest extends BaseRequest {

    // ------------------------------------------------------------------------
    // constructors
    // ------------------------------------------------------------------------

    public ChatRequest(ChatData data) {
        // Pairs this request with `ChatResponse`, whose `handleContent` reads the `P_CHAT_RESP`
        // reply into templates and chat messages.
        super(ChatResponse.class, data);
    }

    // ------------------------------------------------------------------------
    // Request implementation
    // ------------------------------------------------------------------------

    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        ClientRequestMessage request = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        // The message type is fixed here; the payload alone does not decide which server action
        // runs.
        request.setType(RequestMessageType.P_CHAT_REQ);
        request.setData(messageData);
        return request;
    }

    // ------------------------------------------------------------------------
    // request data
    // ------------------------------------------------------------------------
    public static class ChatData extends Data {

        /**
         * All three payload fields are boxed types, so any field the caller never sets stays null
         * instead of getting a primitive default.
         */
        @SerializedName("getTemplates")
        @Expose
        public Boolean getTemplates;

        @SerializedName("lastMessageTime")
        @Expose
        public Long lastMessageTime;

        @SerializedName("newMessage")
        @Expose
        public String newMessage;

        public ChatData() {
            // The data type is set in the constructor, so every instance carries `CHAT_REQUEST`
            // whichever setters are later called.
            setDataType(DataType.CHAT_REQUEST);
        }

        public Boolean getGetTemplates() {
            return getTemplates;
        }

        public void setGetTemplates(Boolean getTemplates) {
            this.getTemplates = getTemplates;
        }

        public Long getLastMessageTime() {
            return lastMessageTime;
        }

        public void setLastMessageTime(Long lastMessageTime) {
            this.lastMessageTime = lastMessageTime;
        }

        public String getNewMessage() {
            return newMessage;
        }

        public void setNewMessage(String newMessage) {
            this.newMessage = newMessage;
        }

    }
}
