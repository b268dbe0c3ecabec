/*
 * Chat screen view that draws what ChatPresenter decides and forwards user actions back to it.
 * Setting the content view triggers bindView, which fills the view fields and reads the spacing
 * offset; setUpViews then builds both lists from those fields, so it must run after the content
 * view is set. After that, presenter.init drives the screen through the ChatUi callbacks. Those
 * callbacks fill the message list, show or hide suggestions and the loader, and play the pop
 * sound.
 */
package pl.valritia.ui.screen.chat;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.PredefinedChatMessage;
import pl.valritia.databinding.ActivityChatBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.SoundPlayer;
import pl.valritia.ui.adapters.TopAndBottomSpaceItemDecoration;
import pl.valritia.ui.adapters.chat.messages.ChatMessageAdapter;
import pl.valritia.ui.adapters.chat.predefined.ChatPredefinedAdapter;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.ChatInput;

public class ChatActivity extends BaseActivity<ChatPresenter, ActivityChatBinding> implements ChatUi {

    private View rootLayout;
    private RecyclerView rvPredefinedMessages;
    private RecyclerView rvMessages;
    private ChatInput chatInput;
    private ChatPredefinedAdapter adapter;
    private ChatMessageAdapter messageAdapter;
    private LinearLayoutManager recyclerLayoutManager;
    private ImageView sendIcon;
    private int bottomMargin;
    private SoundPlayer soundPlayer;
    private View loader;

    private void onBackClicked() {
        presenter.onBackPressed();
    }

    /**
     * The send icon always submits the fixed text "[ok]"; typed text reaches the presenter through
     * the ChatInput listener that the presenter installs.
     */
    private void onSendCLicked() {
        presenter.onSendClicked("[ok]");
    }

    @Override
    protected ActivityChatBinding getViewBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChatPresenter providePresenter(Router router, AppComponent appComponent) {
        return new ChatPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteToolBar();
        setUpViews();
        presenter.init();
    }

    /**
     * Every view field is assigned here, so any method touching those fields depends on the
     * content view having been set first.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    private void setUpViews() {
        adapter = new ChatPredefinedAdapter(message -> presenter.onPredefinedMessageClicked(message));
        rvPredefinedMessages.setAdapter(adapter);
        recyclerLayoutManager = new LinearLayoutManager(this);
        rvPredefinedMessages.setLayoutManager(recyclerLayoutManager);
        // The "letter" char extra falls back to a space when the intent does not carry it, and is
        // handed unchanged to the message adapter.
        messageAdapter = new ChatMessageAdapter(getIntent().getCharExtra("letter", ' '));
        rvMessages.setAdapter(messageAdapter);
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        // bottomMargin is only valid because bindView has already read it; the same offset is used
        // for the top and bottom spacing.
        rvMessages.addItemDecoration(new TopAndBottomSpaceItemDecoration(bottomMargin, bottomMargin));
    }

    @Override
    public void showMessages() {
        rvMessages.setVisibility(View.VISIBLE);
    }

    @Override
    public void setChatInputListener(ChatInput.ChatListener chatListener){
        chatInput.setChatListener(chatListener);
    }

    @Override
    public void configInputFilter(InputFilter inputFilter){
        chatInput.setInputFilter(inputFilter);
    }

    @Override
    public void setPredefinedMessages(List<PredefinedChatMessage> messages) {
        adapter.setDataSet(messages);
    }

    @Override
    public void hidePredefined() {
        rvPredefinedMessages.setVisibility(View.GONE);
    }

    @Override
    public void showPredefined() {
        rvPredefinedMessages.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Using the decor view's window token hides the keyboard whichever view currently holds
        // focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    @Override
    public void setMessagesAndScroll(ArrayList<ChatMessage> messages) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvMessages.getLayoutManager();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        // This must be computed before setMessages replaces the data, because the item count
        // changes afterwards.
        boolean scrollToBottom = messageAdapter.getItemCount() == 0 || lastVisiblePosition >= messageAdapter.getItemCount() - 2;
        messageAdapter.setMessages(messages);
        if (scrollToBottom) {
            scrollToBottom();
        }
    }

    @Override
    public void appendMessage(ChatMessage message) {
        messageAdapter.addMessage(message);
    }

    /**
     * Back is routed to the presenter instead of super, so closing the screen is left to the
     * router.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void setMessage(String message) {
        chatInput.setText(message);
    }

    @Override
    public void showSendMessageError(@StringRes int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
    }

    @Override
    public void scrollToBottom() {
        // The target position equals the item count, which is one past the last index.
        rvMessages.smoothScrollToPosition(messageAdapter.getItemCount());
    }

    @Override
    public void prepareSoundPlayer() {
        // The presenter creates the player during init; playPop assumes this has already happened.
        soundPlayer = new SoundPlayer(this, R.raw.pop);
    }

    @Override
    public void playPop() {
        soundPlayer.playSound(false, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before prepareSoundPlayer ever ran.
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    @Override
    public void setLoaderVisibility(int visibility) {
        // Expects one of the View visibility constants, for example View.GONE as passed by the
        // presenter.
        loader.setVisibility(visibility);
    }

    @Override
    public void removeFocus() {
        chatInput.removeFocus();
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        rvPredefinedMessages = binding.activityChatPredefinedMessage;
        rvMessages = binding.activityChatRvChat;
        chatInput = binding.activityChatEdValue;
        sendIcon = binding.activityChatIvSend;
        loader = binding.activityChatLoader;
        bottomMargin = getResources().getDimensionPixelOffset(R.dimen.offset);
        binding.activityChatIvClose.setOnClickListener(view -> onBackClicked());
        binding.activityChatIvSend.setOnClickListener(view -> onSendCLicked());
    }
}
