package pl.valritia.domain.interactor;

import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.joda.time.DateTime;

import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.ChatMessages;
import pl.valritia.data.chat.PredefinedChatMessage;
import pl.valritia.domain.network.services.chat.ChatService;

/**
 * Coordinates chat traffic between ChatService and the shared ChatStorage, which holds all state
 * so that several interactor instances see the same conversation.
 */
public class ChatInteractor {

    private ChatService backend;
    private ChatStorage chatStorage;


    @Inject
    public ChatInteractor(ChatService backend, ChatStorage chatStorage) {
        this.backend = backend;
        this.chatStorage = chatStorage;
    }

    public Completable loadPredefinedMessages() {

        // The stored list is replaced only on success; a failure reaches the caller as an error.
        return backend.loadPredefinedChatMessages()
                .doOnSuccess(predefinedChatMessages -> chatStorage.setPredefinedChatMessages(predefinedChatMessages))
                .ignoreElement();
    }

    public List<PredefinedChatMessage> getPredefinedChatMessages() {
        return chatStorage.getPredefinedChatMessages();
    }

    public void setLastMessageTimestamp(Long lastTime) {

        if(lastTime != null) {
            chatStorage.getMessagesSubject().onNext(lastTime);
        }
    }

    public Observable<ChatMessages> subscribeForChatMessages() {
        // Repeated timestamps are skipped, so pushing the same value twice triggers at most one
        // fetch.
        return chatStorage.getMessagesSubject()
                .distinctUntilChanged()
                .flatMapSingle(this::getMessages);
    }

    private Single<ChatMessages> getMessages(long lastChatMessageTime) {
        // Only one fetch runs at a time. A call that finds the flag already set gets the cached
        // list at once instead of starting a second request.
        if(chatStorage.getRequestingMessages().compareAndSet(false, true)) {

            // new chat messages were already loaded
            if(chatStorage.getLastChatMessageTimestamp() >= lastChatMessageTime) {
                // The flag is reset by hand here because no request is started, so the doFinally
                // below never runs on this path.
                chatStorage.getRequestingMessages().set(false);
                // The first argument is false only for timestamp 0, which clearOrder pushes.
                return Single.just(new ChatMessages(lastChatMessageTime != 0, chatStorage.getMessages()));
            }

            // The request asks for messages after the stored timestamp, not the requested one. For
            // example, with 100 stored and 250 pushed, the fetch asks from 100. Errors turn into
            // an empty list, so the stream never fails.
            return backend
                    .getChatMessages(chatStorage.getLastChatMessageTimestamp())
                    .onErrorReturnItem(Collections.emptyList())
                    .map(messages -> {
                        if(messages != null && messages.size() > 0) {
                            chatStorage.addMessages(messages);
                            // The timestamp moves forward only when messages arrive, so an empty
                            // reply leaves the next fetch starting from the same point.
                            chatStorage.setLastChatMessageTimestamp(lastChatMessageTime);
                        }

                        return new ChatMessages(true, chatStorage.getMessages());
                    })
                    .doFinally(() -> chatStorage.getRequestingMessages().set(false));
        } else {
            return Single.just(new ChatMessages(lastChatMessageTime != 0, chatStorage.getMessages()));
        }
    }

    /**
     * The count is recomputed only when the message stream emits. Marking messages as read does
     * not, on its own, produce a new count.
     */
    public Observable<Long> subscribeForUnreadedMesages() {
        return subscribeForChatMessages()
                .map(chatMessages -> Stream.of(chatMessages.getMessages())
                        .filter(ChatMessage::isDriverMessage)
                        .filter(message -> message.getDate().isAfter(chatStorage.getLastReadedMessage()))
                        .count()
                );
    }

    public DateTime getLastReadedMessage() {
        return chatStorage.getLastReadedMessage();
    }

    public void markAllChatMessagesAsReaded(DateTime lastMessageTimestamp) {
        chatStorage.markAsRead(lastMessageTimestamp);
    }

    public Completable sendMessage(String message) {
        return backend.sendMessage(message);
    }

    public String getUnfinishedMessage() {
        return chatStorage.getUnfinishedMessage();
    }

    public Observable<Boolean> subscribeForChatEnabled() {
        return chatStorage.getChatEnabled();
    }

    public void setUnfinishedMessage(String unfinishedMessage) {
        chatStorage.setUnfinishedMessage(unfinishedMessage);
    }

    public void clearChat() {
        chatStorage.clearOrder();
    }

    public Completable prepareNewChat() {
        return Completable.fromAction(() -> {
                    // clearOrder pushes 0, so live subscribers receive an empty list flagged
                    // false. If this is disposed during the wait, chat stays disabled.
                    chatStorage.clearOrder();
                    chatStorage.getChatEnabled().onNext(false);
                })
                .andThen(Completable.timer(5, TimeUnit.SECONDS))
                .doOnComplete(() -> chatStorage.getChatEnabled().onNext(true));
    }
}
