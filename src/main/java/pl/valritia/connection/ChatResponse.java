/*
 * Turns the server's chat reply into a `ChatResponseData`. `handleContent` acts only on
 * `P_CHAT_RESP`. It reads the JSON into `ChatResponseDataJson`, makes a `PredefinedChatMessage`
 * from each template string and a `ChatMessage` from each chat entry, then stores both lists in
 * `data`. Any other response type leaves `data` untouched, so `getData` returns null unless a
 * `P_CHAT_RESP` has been handled.
 */
package pl.valritia.connection;

import com.annimon.stream.Stream;

import java.io.InputStream;
import java.util.List;

import org.apache.http.Header;
import org.joda.time.DateTime;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.ChatResponseData;
import pl.valritia.data.ChatResponseDataJson;
import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.MessageOwner;
import pl.valritia.data.chat.PredefinedChatMessage;

public class ChatResponse extends BaseResponse {

    /**
     * Null after the exception constructor, and null until `handleContent` has processed a
     * `P_CHAT_RESP`.
     */
    private ChatResponseData data;

    // ------------------------------------------------------------------------
    // constructors
    // ------------------------------------------------------------------------

    public ChatResponse(Exception exception) {
        super(exception);
    }

    public ChatResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers, InputStream
            entityContentStream) {
        super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
    }

    // ------------------------------------------------------------------------
    // public section
    // ------------------------------------------------------------------------
    public ChatResponseData getData() {
        return data;
    }

    // ------------------------------------------------------------------------
    // Response implementation
    // ------------------------------------------------------------------------
    @Override
    protected void handleContent(ResponseMessage response) {
        switch (response.getType()) {
            case P_CHAT_RESP:
                ChatResponseDataJson goofyData = getGson().fromJson(response.getData(), ChatResponseDataJson.class);
                final List<PredefinedChatMessage> predefinedChatMessages;
                if (goofyData.getTemplates() != null) {
                    // Each template string is used as both constructor arguments, e.g. "On my way"
                    // becomes `PredefinedChatMessage("On my way", "On my way")`.
                    predefinedChatMessages = Stream.of(goofyData.getTemplates())
                            .map(string -> new PredefinedChatMessage(string, string))
                            .toList();
                } else {
                    // A missing templates array gives null here rather than an empty list; the
                    // chat message list below follows the same rule.
                    predefinedChatMessages = null;
                }
                final List<ChatMessage> chatMessages;
                if (goofyData.getChatMessages() != null) {
                    // Each entry's sent value goes through Joda's `DateTime(Object)` constructor,
                    // and its sender type is mapped by `getMessageOwner`.
                    chatMessages = Stream.of(goofyData.getChatMessages())
                            .map(json -> new ChatMessage.Builder()
                                    .date(new DateTime(json.getSent()))
                                    .message(json.getMessage())
                                    .messageOwner(getMessageOwner(json.getSenderType()))
                                    .build())
                            .toList();
                } else {
                    chatMessages = null;
                }
                // Both lists go into the builder even when one or both are null.
                data = new ChatResponseData.Builder()
                        .templates(predefinedChatMessages)
                        .chatMessages(chatMessages)
                        .build();
                break;
            default:
                break;
        }
    }

    private MessageOwner getMessageOwner(String owner) {
        // Only the exact string "DRIVER" maps to `DRIVER`; null, "driver" or any other value
        // becomes `MOBILE_USER`.
        if ("DRIVER".equals(owner)) {
            return MessageOwner.DRIVER;
        } else {
            return MessageOwner.MOBILE_USER;
        }
    }
}
