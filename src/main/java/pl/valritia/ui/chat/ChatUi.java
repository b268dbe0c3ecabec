/*
 * Calls that ChatPresenter makes to render the chat, toggle the predefined panel and input icons,
 * play the new-message sound and report send errors. The presenter decides when each happens.
 */
package pl.valritia.ui.chat;

import android.text.InputFilter;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.PredefinedChatMessage;
import pl.valritia.ui.base.BaseUi;

public interface ChatUi extends BaseUi {
    void setPredefinedMessages(List<PredefinedChatMessage> predefinedChatMessages);

    void showPredefined();

    void clearMessageFocus();

    @Override
    void hideKeyboard();

    void setMessage(String label);

    void setMessageFocus();

    void hidePredefined();

    void hideChatProrgess();

    void showSendIcon();

    void showHandIcon();

    void playPop();

    void prepareSoundPlayer();

    /**
     * Receives the full merged and sorted list on each server update, while appendMessage adds one
     * locally sent message right away.
     */
    void setMessagesAndScroll(ArrayList<ChatMessage> messages);

    void appendMessage(ChatMessage message);

    void clearMessage();

    void scrollToBottom();

    void configInputFilter(InputFilter noEmojiInputFilter);

    void showSendMessageError(int stringRes);
}
