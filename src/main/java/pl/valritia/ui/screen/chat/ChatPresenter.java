/*
 * Runs the chat screen's logic. init first restores any draft and the predefined suggestions and
 * installs the emoji filter. It then combines the chat message stream with the chat-enabled flag;
 * each update hides the loader, plays a sound for new driver messages, marks messages read and
 * shows the merged list. A second chain reads the current order realization state once, then
 * follows its updates. That chain closes the chat when a cancel reason appears and stores the last
 * message timestamp. Sent messages appear at once and are also kept locally until a server
 * snapshot contains them. The flags hasAnyMessage, chatEnabled and valueInEditText together decide
 * whether the suggestions are visible.
 */
package pl.valritia.ui.screen.chat;

import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.annimon.stream.Stream;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import pl.valritia.R;
import pl.valritia.data.ChatData;
import pl.valritia.data.PzroData;
import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.ChatMessages;
import pl.valritia.data.chat.MessageOwner;
import pl.valritia.data.chat.PredefinedChatMessage;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.ChatInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.screen.base.rx.RxCallCompletable;
import pl.valritia.ui.views.ChatInput;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

public class ChatPresenter extends BasePresenter<ChatUi> {

    private ChatInteractor chatInteractor;
    private final IOrderInteractor orderInteractor;
    private boolean firstLoad= true;
    /**
     * Messages sent from this screen, kept so that getMessages can show them before the server
     * returns them.
     */
    private final ArrayList<ChatMessage> currentPassengerMessages = new ArrayList<>();
    /**
     * Latest input text from the listener; handlePzro reads it so that it does not show
     * suggestions while the user is typing.
     */
    private String valueInEditText = "";
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Rejects the whole inserted chunk when any char is a surrogate (half of a pair, as most emoji
     * are) or an OTHER_SYMBOL. Returning "" drops the insertion, while null accepts it unchanged.
     * Example: pasting "hi😀" inserts nothing.
     */
    private final InputFilter noEmojiInputFilter = (source, start, end, dest, dstart, dend) -> {

        for (int idx = start; idx < end; idx++) {
            int type = Character.getType(source.charAt(idx));

            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }

        return null;
    };

    /**
     * Set by stream updates and by sending; while true, clearing the input does not bring back the
     * suggestions.
     */
    private boolean hasAnyMessage;

    public ChatPresenter(ChatUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.chatInteractor = appComponent.chatInteractor();
        this.orderInteractor = appComponent.order();
    }

    public void onCloseClicked() {
        getRouter().closeChatScreen();
    }

    public void onBackPressed() {
        onCloseClicked();
    }

    private void loadPredefinedMessages() {
        // A non-empty saved draft is put back into the input before the suggestions are loaded.
        String unifinishedMessage = chatInteractor.getUnfinishedMessage();

        if (!TextUtils.isEmpty(unifinishedMessage)) {
           ui().setMessage(unifinishedMessage);
        } 

        List<PredefinedChatMessage> messages = chatInteractor.getPredefinedChatMessages();

        if (messages.size() > 0) {
            ui().setPredefinedMessages(messages);
        } else {
            ui().hidePredefined();
        }
    }

    public void init() {
        loadPredefinedMessages();
        ui().prepareSoundPlayer();
        ui().configInputFilter(noEmojiInputFilter);
        // combineLatest emits only after both sources have emitted once, then again whenever
        // either source changes. All the work is in doAfterNext on the UI scheduler; an error is
        // logged and ends this chain.
        compositeDisposable.add(
                Observable.combineLatest(subscribeToChatMessages(), chatInteractor.subscribeForChatEnabled(), ChatData::new)
                .observeOn(schedulerInteractor.ui())
                .doAfterNext(chatData -> {
                    ChatMessages chatMessages = chatData.getChatMessages();
                    chatEnabled = chatData.isChatEnabled();
                    // Until the message set is initialized, only chatEnabled is updated, and the
                    // loader and list stay as they are.
                    if(!chatMessages.isInitialized()) return;
                    hasAnyMessage = chatMessages.getMessages().size() > 0;
                    if((hasAnyMessage || chatData.isChatEnabled())){
                        ui().setLoaderVisibility(View.GONE);
                    }
                   
                    // Counts driver messages newer than the stored last-read time. Example: last
                    // read at 10:00 with driver messages at 9:59 and 10:05 gives 1.
                    long countNewUnreadedMessages = Stream.of(chatMessages.getMessages())
                            .filter(ChatMessage::isDriverMessage)
                            .filter(message -> message.getDate().isAfter(chatInteractor.getLastReadedMessage()))
                            .count();

                    // firstLoad keeps the initial batch from playing the sound.
                    if (!firstLoad && countNewUnreadedMessages > 0) {
                        ui().playPop();
                    }

                    // lastPassengerDateTime returns the date of the last driver message, or null
                    // when there is none.
                    chatInteractor.markAllChatMessagesAsReaded(lastPassengerDateTime(chatMessages.getMessages()));
                    ui().setMessagesAndScroll(getMessages(chatMessages.getMessages()));
                    firstLoad = false;
                    if (chatMessages.getMessages().size() > 0) {
                        showMessages();
                    } else {
                        ui().showPredefined();
                    }
                })
                .subscribe(chatData -> {
                }, throwable -> Timber.e(throwable))
        );

        // The current state is handled once, then ignoreElement/andThen switches to live updates,
        // so the updates start only after that first read. An error in either part is logged and
        // ends the chain.
        compositeDisposable.add(orderInteractor.getOrderRealizationState().subscribeOn(schedulerInteractor.io())
                .observeOn(schedulerInteractor.ui())
                .doOnSuccess(this::handlePzro)
                .ignoreElement()
                .andThen(orderInteractor.subscribeForOrderRealizationState().subscribeOn(schedulerInteractor.io())
                        .observeOn(schedulerInteractor.ui())
                        .doAfterNext(this::handlePzro))
                .subscribe(chatData -> {
                }, throwable -> Timber.e(throwable)));
        // Typing hides the suggestions; clearing the input brings them back only when no message
        // exists yet.
        ui().setChatInputListener(new ChatInput.ChatListener() {
            @Override
            public void onSendClicked(String message) {
                onSendFromInputClicked(message);
            }

            @Override
            public void afterTextChanged(String value) {
                valueInEditText = value;
                if(pl.valritia.utils.TextUtils.isNotEmpty(value)){
                    ui().hidePredefined();
                } else if(!hasAnyMessage){
                    ui().showPredefined();
                }
            }
        });
    }

    private Observable<ChatMessages> subscribeToChatMessages() {
        // Repeated equal snapshots are dropped, which relies on how ChatMessages defines equality.
        return chatInteractor.subscribeForChatMessages()
                .distinctUntilChanged();
    }

    private void handlePzro(PzroData pzroData) {
        // A cancel reason closes the screen, but the rest of the state is still processed.
        if (!StringUtils.isNullOrEmpty(pzroData.getCancelReason())) {
            onCloseClicked();
        }
        // With no last-message timestamp, the loader depends on chatEnabled and the suggestions
        // depend on there being no messages and no typed text.
        if(pzroData.getLastChatMessageTimestamp() == null){
            if(chatEnabled){
                ui().setLoaderVisibility(View.GONE);
            }
            if(!hasAnyMessage && pl.valritia.utils.TextUtils.isEmpty(valueInEditText)){
                ui().showPredefined();
            }
        } else {
            chatInteractor.setLastMessageTimestamp(pzroData.getLastChatMessageTimestamp());
        }
    }

    private DateTime lastPassengerDateTime(List<ChatMessage> messages) {
        return Stream.of(messages)
                .filter(ChatMessage::isDriverMessage)
                .findLast()
                .map(ChatMessage::getDate)
                .orElse(null);
    }

    /**
     * Written by the combined chat stream and read by handlePzro, both on the UI scheduler.
     */
    private boolean chatEnabled;

    /**
     * Adds locally sent messages whose text is not among the server messages from the last driver
     * message onward (among all of them when there is no driver message or it is the newest), then
     * sorts by date. Example: server [D1, "hi"] with local ["hi", "ok"] adds "ok". Matching is by
     * text only.
     */
    private ArrayList<ChatMessage> getMessages(List<ChatMessage> messagesFromServer) {
        ArrayList<ChatMessage> messages = new ArrayList<>(messagesFromServer);
        int lastServerMessageIndex = Stream.of(messages)
                .mapIndexed(Pair::new)
                .filter(value -> value.second.isDriverMessage())
                .findLast()
                .map(value -> value.first)
                .orElse(-1);
        // With no driver message, or a driver message as the newest entry, local messages are
        // added but not cleared.
        if (lastServerMessageIndex != -1 && lastServerMessageIndex < messages.size() - 1) {
            // The sublist includes the driver message itself, starting at its index.
            List<String> otherMessage = Stream.of(messages.subList(lastServerMessageIndex, messages.size()))
                    .map(ChatMessage::getMessage)
                    .toList();


            List<ChatMessage> messagesFromOtherDevice = Stream.of(currentPassengerMessages)
                    .filterNot(message -> otherMessage.contains(message.getMessage()))
                    .toList();

            messages.addAll(messagesFromOtherDevice);

            // Local messages are dropped only once the server list has entries after the last
            // driver message, after this merge.
            currentPassengerMessages.clear();
        } else {
            // Here the local messages are matched against every server text and kept for later
            // merges.
            List<String> serverMessages = Stream.of(messages)
                    .map(ChatMessage::getMessage)
                    .toList();

            messages.addAll(Stream.of(currentPassengerMessages)
                    .filterNot(message -> serverMessages.contains(message.getMessage()))
                    .toList());
        }

        // The date sort places local messages among the server ones.
        return new ArrayList<>(Stream.of(messages)
                .sortBy(ChatMessage::getDate)
                .toList());
    }

    private void onSendFromInputClicked(String message) {
        onSendClicked(message);
    }

    /**
     * Optimistic send: the message is shown and scrolled to before the network call. On failure a
     * toast appears, but the message stays in the list and in currentPassengerMessages.
     */
    public void onSendClicked(String message) {
        // Set before the server confirms, so an empty input does not bring back the suggestions.
        hasAnyMessage = true;
        ChatMessage chatMessage = new ChatMessage.Builder()
                .message(message)
                .messageOwner(MessageOwner.MOBILE_USER)
                .date(DateTime.now())
                .build();
        currentPassengerMessages.add(chatMessage);
        ui().appendMessage(chatMessage);
        showMessages();
        ui().scrollToBottom();
        RxCallCompletable rxCall = RxCall.create(chatInteractor.sendMessage(message))
                .exceptionConsumer(e -> {
                    ui().showSendMessageError(R.string.activityChat_send_error);
                    return true;
                });
        executor.execute(rxCall);
    }

    private void showMessages() {
        ui().hidePredefined();
        ui().showMessages();
    }

    public void onPredefinedMessageClicked(PredefinedChatMessage message) {
        // Only fills the input with the label; the user still has to send it.
        ui().setMessage(message.getLabel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops both the chat chain and the order-state chain started in init.
        compositeDisposable.dispose();
    }
}
