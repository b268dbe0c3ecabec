/*
 * Holds predefined message templates and chat messages. Both constructors end in the two-list one,
 * which puts an empty immutable list in place of null. The getters therefore never return null,
 * though what they return may refuse changes. The Builder lets the two lists be supplied in any
 * order.
 */
package pl.valritia.data;

import java.util.Collections;
import java.util.List;

import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.PredefinedChatMessage;

public class ChatResponseData {
    private List<PredefinedChatMessage> templates;
    private List<ChatMessage> chatMessages;


    public ChatResponseData(List<PredefinedChatMessage> templates, List<ChatMessage> chatMessages) {
        // For example, a builder with only templates set gives a getChatMessages that returns an
        // empty list, not null.
        this.templates = templates != null ? templates : Collections.emptyList();
        this.chatMessages = chatMessages != null ? chatMessages : Collections.emptyList();
    }

    /**
     * This constructor is public, so it can be called with a Builder directly as well as through
     * build.
     */
    public ChatResponseData(Builder builder) {
        this(builder.templates, builder.chatMessages);
    }

    public List<ChatMessage> getChatMessages() {
        return chatMessages;
    }

    public List<PredefinedChatMessage> getTemplates() {
        return templates;
    }

    public static final class Builder {
        private List<PredefinedChatMessage> templates;
        private List<ChatMessage> chatMessages;

        public Builder() {
        }

        public ChatResponseData build() {
            return new ChatResponseData(this);
        }

        public Builder chatMessages(List<ChatMessage> val) {
            chatMessages = val;
            return this;
        }

        public Builder templates(List<PredefinedChatMessage> val) {
            templates = val;
            return this;
        }
    }
}
