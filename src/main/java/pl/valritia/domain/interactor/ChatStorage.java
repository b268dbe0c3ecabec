/*
 * Holds chat state in memory for one app-wide instance: the message list, predefined messages, an
 * unsent draft, the last message timestamp and the last read time. Message lists are replaced
 * rather than changed in place, so a list handed out earlier keeps its contents. Observers watch
 * messagesTime, which clearOrder resets to 0, and chatEnabled, which this class itself never emits
 * to; only holders of getChatEnabled can push values to it.
 */
package pl.valritia.domain.interactor;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.PredefinedChatMessage;

@Singleton
public class ChatStorage {

    private List<PredefinedChatMessage> predefinedChatMessages = new ArrayList<>();

    /**
     * Carries a message timestamp. Being a BehaviorSubject, it replays the latest value, such as
     * the 0 from clearOrder, to each new subscriber.
     */
    private BehaviorSubject<Long> messagesTime = BehaviorSubject.create();
    private BehaviorSubject<Boolean> chatEnabled = BehaviorSubject.create();

    private String unfinishedMessage;

    private long lastChatMessageTimestamp = 0;
    /**
     * Starts at millisecond 0, the epoch, so it is earlier than any real message time until
     * markAsRead stores a value.
     */
    private DateTime lastReadedMessage = DateTime.now().withMillis(0);

    private List<ChatMessage> messages = new ArrayList<>();
    /**
     * Handed out as the same object by getRequestingMessages, so every caller shares one flag;
     * compareAndSet on it lets only one caller at a time claim a message request.
     */
    private AtomicBoolean requestingMessages = new AtomicBoolean(false);

    @Inject
    public ChatStorage() {
    }

    public void clearOrder() {
        // Replaces the current list, so lists already handed out by getMessages keep their
        // contents.
        messages = new ArrayList<>();

        unfinishedMessage = null;
        lastChatMessageTimestamp = 0;
        // Subscribers are told only after the reset, so they read the new empty list.
        messagesTime.onNext(0L);
    }

    public void addMessages(List<ChatMessage> messages) {
        // Copies before appending, so a list returned earlier by getMessages does not change. For
        // example, a caller holding a 3-item list still sees 3 items after 2 more are added here,
        // while getMessages then returns 5.
        this.messages = new ArrayList<>(this.messages);
        this.messages.addAll(messages);
    }

    public BehaviorSubject<Boolean> getChatEnabled() {
        return chatEnabled;
    }

    public long getLastChatMessageTimestamp() {
        return lastChatMessageTimestamp;
    }

    public DateTime getLastReadedMessage() {
        return lastReadedMessage;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public BehaviorSubject<Long> getMessagesSubject() {
        return messagesTime;
    }

    public List<PredefinedChatMessage> getPredefinedChatMessages() {
        return predefinedChatMessages;
    }

    public AtomicBoolean getRequestingMessages() {
        return requestingMessages;
    }

    public String getUnfinishedMessage() {
        return unfinishedMessage;
    }

    /**
     * A null argument is ignored and the previous time is kept, so this field never becomes null.
     */
    public void markAsRead(DateTime lastReadedMessage) {
        if (lastReadedMessage != null) {
            this.lastReadedMessage = lastReadedMessage;
        }
    }

    public void setLastChatMessageTimestamp(long lastChatMessageTimestamp) {
        this.lastChatMessageTimestamp = lastChatMessageTimestamp;
    }

    public void setPredefinedChatMessages(List<PredefinedChatMessage> predefinedChatMessages) {
        this.predefinedChatMessages = predefinedChatMessages;
    }

    public void setUnfinishedMessage(String unfinishedMessage) {
        this.unfinishedMessage = unfinishedMessage;
    }
}
