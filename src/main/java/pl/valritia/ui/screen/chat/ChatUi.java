/*
 * Callbacks that ChatPresenter uses to drive the chat screen, which ChatActivity implements.
 */
package pl.valritia.ui.screen.chat;

import android.text.InputFilter;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.PredefinedChatMessage;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.views.ChatInput;

public interface ChatUi extends BaseUi {

    void setPredefinedMessages(List<PredefinedChatMessage> messages);

    void hidePredefined();

    @Override
    void hideKeyboard();

    /**
     * Replaces the whole list; the implementation decides whether to auto-scroll.
     */
    void setMessagesAndScroll(ArrayList<ChatMessage> messages);

    void appendMessage(ChatMessage message);

    void setMessage(String message);

    void showSendMessageError(@StringRes int messageRes);

    void scrollToBottom();

    void showPredefined();

    /**
     * Must be called before playPop.
     */
    void prepareSoundPlayer();

    void playPop();

    /**
     * Takes View visibility constants.
     */
    void setLoaderVisibility(int visible);

    void removeFocus();

    void configInputFilter(InputFilter filter);

    void setChatInputListener(ChatInput.ChatListener listener);

    void showMessages();
}
