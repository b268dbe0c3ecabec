/*
 * Pairs chat messages with a flag saying whether chat is enabled. Both values are set only in the
 * constructor and then only read, and toString prints both.
 */
package pl.valritia.data;

import pl.valritia.data.chat.ChatMessages;

public class ChatData {

    private ChatMessages chatMessages;
    private boolean chatEnabled;

    public ChatData(ChatMessages chatMessages, boolean chatEnabled) {
        this.chatMessages = chatMessages;
        this.chatEnabled = chatEnabled;
    }

    @Override
    public String toString() {
        return "ChatData{" +
                "chatMessages=" + chatMessages +
                ", chatEnabled=" + chatEnabled +
                '}';
    }

    public ChatMessages getChatMessages() {
        return chatMessages;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }
}
