/*
 * Robolectric tests of the rating screen for a finished ride. Each test places a cash order and
 * opens the screen with a FINISHED ride under "arg_pzro", then drives the rating bar, the tag
 * chips, the note and the submit button. Before each test RideFlow starts and logs in; after each,
 * the screens are closed and the RxJava plugins are reset. The full rating is confirmed in a
 * dialog, after which the main map must open and the first historical course must hold the given
 * rating.
 */
package pl.valritia.ui.screen.order_rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.valritia.ui.screen.RideFlow.app;
import static pl.valritia.ui.screen.RideFlow.cashOrder;
import static pl.valritia.ui.screen.RideFlow.clickInDialog;
import static pl.valritia.ui.screen.RideFlow.launch;
import static pl.valritia.ui.screen.RideFlow.next;
import static pl.valritia.ui.screen.RideFlow.placeOrder;
import static pl.valritia.ui.screen.RideFlow.result;
import static pl.valritia.ui.screen.RideFlow.rideIn;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import pl.valritia.R;
import pl.valritia.data.OrderState;
import pl.valritia.ui.screen.RideFlow;
import pl.valritia.ui.screen.map.main.MainMapActivity;

/** Rating the finished ride. */
@RunWith(RobolectricTestRunner.class)
public class OrderRateTest {

    @Before
    public void logIn() throws Exception {
        // The flow is started before the login, which depends on it.
        RideFlow.start();
        RideFlow.logIn();
    }

    @After
    public void tearDown() {
        RideFlow.closeScreens();
        // Resetting the Rx plugins removes any hooks one test set, so they cannot affect the next
        // test.
        RxJavaPlugins.reset();
    }

    @Test
    public void finishedRideIsRatedWithStarsATagAndAComment() {
        placeOrder(cashOrder());
        // The ride data passed in is built in the FINISHED state, which is the state the rating
        // screen expects to receive.
        OrderRateActivity screen = launch(OrderRateActivity.class, new Intent().putExtra("arg_pzro", rideIn(OrderState.FINISHED)));
        View submit = screen.findViewById(R.id.activity_rate_submit);
        ViewGroup tags = screen.findViewById(R.id.activity_rate_chips);

        // no submit before a star is given, and no progress on it at rest
        assertFalse(submit.isEnabled());
        // The progress view lives inside the submit view, and it must stay hidden while nothing is
        // being sent.
        assertEquals(View.GONE, submit.findViewById(R.id.button_progress).getVisibility());
        ((MaterialRatingBar) screen.findViewById(R.id.activity_rate_ratingBar)).setRating(3);
        // A rating of 3 makes the tag group visible with four chips; a rating of 5, in the next
        // test, hides it.
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals(4, tags.getChildCount());
        tags.getChildAt(0).performClick();
        ((EditText) screen.findViewById(R.id.activity_rate_note)).setText("Arrived late");
        // With a star given, submit becomes enabled.
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Pressing submit opens a confirmation dialog, and only its OK sends the rating.
        clickInDialog(R.id.dialog_rate_btnOk);

        assertEquals(MainMapActivity.class.getName(), next(screen).getComponent().getClassName());
        // The first page of history, with page 1 and size 10, must list this ride first with the
        // rating of 3 that was sent.
        assertEquals(Integer.valueOf(3), result(app().order().searchHistoricalCourses(1, 10)).get(0).getOrderRating());
    }

    @Test
    public void fullRatingOffersNoTags() {
        placeOrder(cashOrder());
        OrderRateActivity screen = launch(OrderRateActivity.class, new Intent().putExtra("arg_pzro", rideIn(OrderState.FINISHED)));
        ((MaterialRatingBar) screen.findViewById(R.id.activity_rate_ratingBar)).setRating(5);
        assertEquals(View.GONE, screen.findViewById(R.id.activity_rate_chips).getVisibility());
    }
}
