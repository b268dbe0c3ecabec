/*
 * Runs a chat screen with a driver: it restores any draft, shows or hides a panel of ready-made
 * messages, filters emoji out of input, and merges the server's message list with messages sent
 * from this device. onCreate starts two subscriptions, one polling order state and one rendering
 * each new message list, and keeps both in one CompositeDisposable that onDestroy disposes.
 * currentPassengerMessages links onSendClicked, which adds to it, and getMessages, which filters
 * it and sometimes clears it.
 */
package pl.valritia.ui.chat;

import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;

import com.annimon.stream.Stream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import pl.valritia.R;
import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.MessageOwner;
import pl.valritia.data.chat.PredefinedChatMessage;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.ChatInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

public class ChatPresenter extends BasePresenter<ChatUi> {

    private IOrderInteractor orderInteractor;
    private ChatInteractor chatInteractor;
    /**
     * True at start, so the first back press only hides the predefined panel and a second press
     * closes the screen. loadPredefinedMessages clears it when there is nothing to show.
     */
    private boolean predefinedShowed = true;
    /**
     * Keeps the initial message list silent, so only later lists may play the pop sound.
     */
    private boolean firstLoad = true;
    private List<PredefinedChatMessage> predefinedChatMessages = new ArrayList<>();
    /**
     * Messages sent from this device that the server list may not contain yet, so they stay
     * visible until the server echoes them.
     */
    private ArrayList<ChatMessage> currentPassengerMessages = new ArrayList<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Returning "" drops the whole inserted chunk and returning null keeps it, so pasting "hi"
     * followed by an emoji rejects the "hi" too. SURROGATE covers characters outside the basic
     * plane, and OTHER_SYMBOL covers many symbols inside it.
     */
    private InputFilter noEmojiInputFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    };

    public ChatPresenter(ChatUi chatUi, Router router, AppComponent appComponent) {
        super(chatUi, router, appComponent);
        chatInteractor = appComponent.chatInteractor();
        orderInteractor = appComponent.order();
    }

    public void onCloseClicked() {
        getRouter().closeChatScreen();
    }

    public void onBackPressed() {
        if (predefinedShowed) {
            hidePredefined();
        } else {
            onCloseClicked();
        }
    }

    void loadPredefinedMessages() {
        String unfinishedMessage = chatInteractor.getUnfinishedMessage();
        // A draft saved earlier by onMessageChanged is put back in the input and focused.
        if (!TextUtils.isEmpty(unfinishedMessage)) {
            ui().setMessage(unfinishedMessage);
            ui().setMessageFocus();
        }
        predefinedChatMessages = chatInteractor.getPredefinedChatMessages();
        if (predefinedChatMessages.size() > 0) {
            ui().setPredefinedMessages(predefinedChatMessages);
        } else {
            hidePredefined();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The sound player is prepared before the message subscription starts, since that
        // subscription may call playPop.
        ui().prepareSoundPlayer();
        ui().configInputFilter(noEmojiInputFilter);
        compositeDisposable.add(
                observeForChatMessages()
        );

        compositeDisposable.add(
                updateOrderData()
        );
    }

    private Disposable updateOrderData() {
        // timer emits once after 5 seconds and then completes, and repeat resubscribes, so order
        // state is fetched about every 5 seconds plus the request time. repeat reacts only to
        // completion, so an error ends the polling and is only logged.
        return Observable.timer(5L, TimeUnit.SECONDS)
                .flatMapSingle(n -> orderInteractor.getOrderRealizationState())
                .doAfterNext(data -> {
                    // A non-empty cancel reason closes the chat. The timestamp below is still
                    // stored, and polling goes on until onDestroy.
                    if (!StringUtils.isNullOrEmpty(data.getCancelReason())) {
                        onCloseClicked();
                    }
                    chatInteractor.setLastMessageTimestamp(data.getLastChatMessageTimestamp());
                })
                .repeat()
                .subscribe(o -> {
                }, Timber::e);
    }

    private Disposable observeForChatMessages() {
        // distinctUntilChanged skips a list equal to the previous one, so an unchanged poll causes
        // no re-render and no sound. observeOn is needed because every step below touches the UI.
        return chatInteractor.subscribeForChatMessages()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext(messages -> {

                    // Unread driver messages are counted against the last-read mark before
                    // markAllChatMessagesAsReaded moves that mark.
                    long unmarkedDriverMessages = Stream.of(messages)
                            .filter(ChatMessage::isDriverMessage)
                            .filter(message -> message.getDate().isAfter(chatInteractor.getLastReadedMessage()))
                            .count();

                    if (!firstLoad && unmarkedDriverMessages > 0) {
                        ui().playPop();
                    }

                    ui().hideChatProrgess();
                    // The date passed is that of the last driver message, or null when the list
                    // has none.
                    chatInteractor.markAllChatMessagesAsReaded(lastPassengerDateTime(messages));
                    ui().setMessagesAndScroll(getMessages(messages));
                    firstLoad = false;
                })
                .subscribe((o) -> {
                }, Timber::e);
    }

    private DateTime lastPassengerDateTime(List<ChatMessage> messages) {
        return Stream.of(messages)
                .filter(ChatMessage::isDriverMessage)
                .findLast()
                .map(ChatMessage::getDate)
                .orElse(null);
    }

    /**
     * Builds the displayed list. Locally sent messages are always added unless already delivered.
     * When some driver message exists and is not the last entry, pending texts equal to any text
     * from the last driver message onward count as delivered, and the pending list is cleared.
     * Otherwise texts equal to any in the list count as delivered, and the pending list stays.
     * Example: server [D, "hi"], pending ["hi", "ok"] adds only "ok".
     */
    private ArrayList<ChatMessage> getMessages(List<ChatMessage> messages) {
        List<ChatMessage> tempMessages = new ArrayList<>(messages);

        // Pairs each message with its index to find the last driver message, giving -1 when there
        // is none.
        Integer lastDriverIndex = Stream.of(tempMessages)
                .mapIndexed(Pair::new)
                .filter(indexChatMessagePair -> indexChatMessagePair.second.isDriverMessage())
                .findLast()
                .map(pair -> pair.first)
                .orElse(-1);

        // Example: [D] alone gives index 0, which is not below size-1 = 0, so the else branch runs
        // and keeps the pending messages even though a driver message exists.
        if (lastDriverIndex != -1 && lastDriverIndex < tempMessages.size() - 1) {

            // The sublist includes the driver message itself. afterMessages is copied out before
            // addAll grows tempMessages, because using a subList view after its parent changes
            // size throws ConcurrentModificationException.
            List<ChatMessage> sublist = tempMessages.subList(lastDriverIndex, tempMessages.size());
            List<String> afterMessages = Stream.of(sublist).map(ChatMessage::getMessage).toList();

            tempMessages.addAll(Stream.of(currentPassengerMessages)
                    .filterNot(oldMsg -> afterMessages.contains(oldMsg.getMessage()))
                    .toList());

            // Pending messages are cleared only in this branch. Otherwise they stay
            // for the next list.
            currentPassengerMessages.clear();
        } else {
            List<String> serverMessages = Stream.of(tempMessages).map(ChatMessage::getMessage).toList();

            // Matching is by text alone, so pending "ok" sent twice is dropped entirely once the
            // server holds a single "ok".
            tempMessages.addAll(Stream.of(currentPassengerMessages)
                    .filterNot(oldMsg -> serverMessages.contains(oldMsg.getMessage()))
                    .toList());
        }

        // Sorting by date places pending messages, which carry device-clock times, among the
        // server's messages.
        return new ArrayList<>(Stream.of(tempMessages).sortBy(ChatMessage::getDate).toList());
    }

    public void onSendClicked(String message) {
        ChatMessage msg = new ChatMessage.Builder().message(message).messageOwner(MessageOwner.MOBILE_USER)
                .date(DateTime.now()).build();
        ui().appendMessage(msg);
        ui().scrollToBottom();
        ui().clearMessage();

        // Kept pending so that a server list which does not include it yet does not hide it.
        currentPassengerMessages.add(msg);

        // A failed send only shows an error, and the message stays both on screen and pending.
        // observeOn puts that error callback on the main thread.
        compositeDisposable.add(chatInteractor.sendMessage(message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, throwable -> ui().showSendMessageError(R.string.activityChat_send_error)));
    }

    public void onMessageIconCLicked() {
        if (predefinedChatMessages.size() > 0) {
            predefinedShowed = true;
            ui().showPredefined();
            ui().clearMessageFocus();
            ui().hideKeyboard();
        }
    }

    public void onMessageFocusChanged(boolean focused) {
        if (focused) {
            hidePredefined();
        }
    }

    private void hidePredefined() {
        predefinedShowed = false;
        ui().hidePredefined();
    }

    public void onPredefinedMessageClicked(PredefinedChatMessage message) {
        ui().setMessage(message.getLabel());
    }

    public void onMessageChanged(String text) {
        // Each change is saved as the draft. Whitespace-only text counts as empty and shows the
        // hand icon.
        chatInteractor.setUnfinishedMessage(text);
        if (TextUtils.isEmpty(text.trim())) {
            ui().showHandIcon();
        } else {
            ui().showSendIcon();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling, the message stream and any in-flight send. RxJava disposes at once any
        // disposable added after this.
        compositeDisposable.dispose();
    }

}
