/*
 * Checks the chat with the driver once a cash order is placed and the ride moved to picking up.
 * Predefined and typed messages are sent while a blank one is not, a cleared chat publishes an
 * empty message list, and a passenger's message is laid out against its row's right edge. Before
 * each test the choreographer is paused and RideFlow starts and logs in. After each test, screens
 * close and RxJava hooks are reset so nothing set in one test reaches the next. The chat screen is
 * launched only after the interactor has prepared a new chat.
 */
package pl.valritia.ui.screen.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pl.valritia.ui.screen.RideFlow.app;
import static pl.valritia.ui.screen.RideFlow.await;
import static pl.valritia.ui.screen.RideFlow.cashOrder;
import static pl.valritia.ui.screen.RideFlow.launch;
import static pl.valritia.ui.screen.RideFlow.placeOrder;
import static pl.valritia.ui.screen.RideFlow.result;
import static pl.valritia.ui.screen.RideFlow.rideIn;


import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import pl.valritia.R;
import pl.valritia.data.OrderState;
import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.ChatMessages;
import pl.valritia.ui.screen.RideFlow;

/** Chatting with the driver of the accepted taxi, as the ride screen opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void logIn() throws Exception {
        // the loader's dots restart their animation forever: frames only when time is advanced
        ShadowChoreographer.setPaused(true);
        // The flow is started before logIn, and both run after the choreographer is paused.
        RideFlow.start();
        RideFlow.logIn();
    }

    @After
    public void tearDown() {
        // Screens are closed before the RxJava plugins go back to their defaults.
        RideFlow.closeScreens();
        RxJavaPlugins.reset();
    }

    @Test
    public void predefinedAndTypedMessagesAreSentButAnEmptyOneIsNot() {
        // Every test places a cash order and moves the ride to picking up, the state in which the
        // chat is opened.
        placeOrder(cashOrder());
        rideIn(OrderState.PICKINGUP);
        // what the ride screen does before it offers the chat
        result(app().chatInteractor().loadPredefinedMessages().toSingleDefault(true));
        app().chatInteractor().prepareNewChat().subscribe();
        // The "letter" extra carries a char, 'A' here.
        ChatActivity screen = launch(ChatActivity.class, new Intent().putExtra("letter", 'A'));
        RecyclerView predefined = screen.findViewById(R.id.activityChat_predefinedMessage);
        RecyclerView messages = screen.findViewById(R.id.activityChat_rvChat);
        EditText input = screen.findViewById(R.id.chat_element_value);
        // the screen's send button shows its icon
        assertNotNull(((ImageView) screen.findViewById(R.id.activityChat_ivSend)).getDrawable());

        // Three predefined messages are expected, and tapping the first only fills the input
        // without sending it.
        await(() -> predefined.getChildCount() == 3);
        predefined.getChildAt(0).performClick();
        assertEquals("I am coming out", input.getText().toString());
        screen.findViewById(R.id.chat_element_ivSend).performClick();
        input.setText("   ");
        // A whitespace-only text must add nothing, so two messages in total are expected below,
        // not three.
        screen.findViewById(R.id.chat_element_ivSend).performClick();
        input.setText("Where are you?");
        screen.findViewById(R.id.chat_element_ivSend).performClick();

        await(() -> messages.getAdapter().getItemCount() == 2);
        // After a successful send the input is cleared.
        assertEquals("", input.getText().toString());
        // the passenger's messages show before the backend has them: the ride's poll tells when it does
        await(() -> rideIn(OrderState.INPROGRESS).getLastChatMessageTimestamp() != null);
    }

    @Test
    public void aClearedChatHandsOnAnEmptyListAndLeavesTheOneShownBefore() {
        placeOrder(cashOrder());
        rideIn(OrderState.PICKINGUP);
        List<ChatMessages> seen = new CopyOnWriteArrayList<>();
        // Collects every ChatMessages the stream publishes. A copy-on-write list lets the test
        // read it safely while emissions may arrive on another thread.
        Disposable chat = app().chatInteractor().subscribeForChatMessages().subscribe(seen::add);
        result(app().chatInteractor().sendMessage("Where are you?").toSingleDefault(true));
        // the ride's poll brings the time of the last message, as the chat screen passes it on
        app().chatInteractor().setLastMessageTimestamp(rideIn(OrderState.INPROGRESS).getLastChatMessageTimestamp());
        await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).getMessages().size() == 1);
        // Keeps the last list that showed the message, to check afterwards that clearChat left it
        // as it was.
        List<ChatMessage> shown = seen.get(seen.size() - 1).getMessages();

        // what the rating screen does once the ride is over
        app().chatInteractor().clearChat();
        // The subscription is disposed only after clearChat, so the emission clearChat causes
        // still reaches seen.
        chat.dispose();

        assertEquals(1, shown.size());
        // The newest emission is the empty list published by clearChat.
        assertTrue(seen.get(seen.size() - 1).getMessages().isEmpty());
    }

    @Test
    public void thePassengersOwnMessageSitsAtTheRightEdgeOfItsRow() {
        placeOrder(cashOrder());
        rideIn(OrderState.PICKINGUP);
        app().chatInteractor().prepareNewChat().subscribe();
        ChatActivity screen = launch(ChatActivity.class, new Intent().putExtra("letter", 'A'));
        RecyclerView messages = screen.findViewById(R.id.activityChat_rvChat);
        ((EditText) screen.findViewById(R.id.chat_element_value)).setText("Where are you?");
        screen.findViewById(R.id.chat_element_ivSend).performClick();

        // Waiting for a width above zero waits for layout, since positions are all zero before it.
        await(() -> messages.getChildCount() == 1 && messages.getChildAt(0).getWidth() > 0);
        View row = messages.getChildAt(0);
        View bubble = row.findViewById(R.id.chatMessage_tvMessage);
        // The expected right edge is the row width minus its end padding minus the bubble's end
        // margin; for example, a 1080 px row with 16 px padding and an 8 px margin gives 1056.
        int rightEdge = row.getWidth() - row.getPaddingEnd()
                - ((ViewGroup.MarginLayoutParams) bubble.getLayoutParams()).getMarginEnd();
        assertEquals(rightEdge, bubble.getRight());
        // The bubble must also start no further left than the row's start padding.
        assertTrue(bubble.getLeft() >= row.getPaddingStart());
    }
}
