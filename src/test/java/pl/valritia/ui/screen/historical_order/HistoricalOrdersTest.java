/*
 * Robolectric tests of the ride-history screens, run for a private passenger whom AccountTestBase
 * logs in before each test. Each test first finishes rides through the app's own order flow, then
 * opens the list activity with the Choreographer paused, so the RecyclerView fills only while
 * waitFor advances time. The tests check rows, item counts or view visibility. A row click only
 * records an intent, so the tests open that intent themselves to check the details screen's
 * addresses, price, rating tag and comment.
 */
package pl.valritia.ui.screen.historical_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import pl.valritia.R;
import pl.valritia.data.OrderRating;
import pl.valritia.data.OrderState;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.AccountTestBase;
import pl.valritia.ui.screen.RideFlow;
import pl.valritia.ui.screen.historical_order.details.HistoricalOrderDetailsActivity;
import pl.valritia.ui.screen.historical_order.list.HistoricalOrdersListActivity;
import pl.valritia.utils.TaxiUtils;

/** The ride history: finished rides are listed a page at a time, and opening one shows its details. */
public class HistoricalOrdersTest extends AccountTestBase {

    @Before
    public void logIn() {
        // Runs before every test, so each test's rides belong to a private-type account.
        logIn(UserManager.UserType.PRIVATE);
    }

    /** A ride ordered through the app and polled to its end; returns its price. */
    private static int finishARide() {
        orderARide();
        // Fetching the order status after orderARide lets RideFlow see the ride reach FINISHED;
        // without this await, rideIn could find no finished ride.
        await(component().order().getOrderStatus(false));
        return RideFlow.rideIn(OrderState.FINISHED).getCost();
    }

    /** The list screen, its loader's frames run only as the test advances time. */
    private static HistoricalOrdersListActivity openList() {
        // Paused before the activity is built, so even the first layout pass waits for the test to
        // advance time.
        ShadowChoreographer.setPaused(true);
        return open(HistoricalOrdersListActivity.class);
    }

    @Test
    public void finishedRideIsListedAndOpensItsDetails() {
        int price = finishARide();

        HistoricalOrdersListActivity list = openList();
        RecyclerView rides = list.findViewById(R.id.histRidesList);
        // One finished ride should give exactly one row; the addresses asserted below are those
        // orderARide uses.
        waitFor(() -> rides.getChildCount() == 1);
        View row = rides.getChildAt(0);
        assertTrue(shows(row, "Marszałkowska 1, Warszawa"));
        assertTrue(shows(row, "Targowa 10, Warszawa"));
        row.performClick();

        // Under Robolectric the click starts nothing; the intent is only recorded, and the test
        // opens it itself.
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(HistoricalOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        View screen = open(HistoricalOrderDetailsActivity.class, details).findViewById(android.R.id.content);
        waitFor(() -> shows(screen, "Marszałkowska 1, Warszawa"));
        assertTrue(shows(screen, "Targowa 10, Warszawa"));
        // The price is compared in the format TaxiUtils.getCost gives it, not as a raw number.
        assertTrue(RideFlow.shownText(screen).contains(TaxiUtils.getCost(price)));
    }

    @Test
    public void ratingsTagAndCommentAreShownInTheRidesDetails() {
        orderARide();
        await(component().order().getOrderStatus(false));
        Long ride = RideFlow.rideIn(OrderState.FINISHED).getOrderId();
        // A three-star rating with one tag and a comment; toSingleDefault turns the completable
        // rating call into a single, so await can block on it.
        await(component().order().orderRate(new OrderRating.Builder(3).orderId(ride).tags(List.of("DIRTY_CAR"))
                .comment("Arrived late").build()).toSingleDefault(ride));

        HistoricalOrdersListActivity list = openList();
        RecyclerView rides = list.findViewById(R.id.histRidesList);
        waitFor(() -> rides.getChildCount() == 1);
        rides.getChildAt(0).performClick();
        View screen = open(HistoricalOrderDetailsActivity.class, shadowOf(list).getNextStartedActivity()).findViewById(android.R.id.content);
        waitFor(() -> RideFlow.shownText(screen).contains("Arrived late"));
        // The tag sent as DIRTY_CAR is expected to appear as the words "dirty car".
        assertTrue(RideFlow.shownText(screen).contains("dirty car"));
    }

    @Test
    public void aFullPageIsFollowedByTheNextOneAndAShortPageEndsTheList() {
        // Eleven rides make one full page of ten plus a page holding a single ride.
        for (int i = 0; i < 11; i++) {
            finishARide();
        }
        RecyclerView rides = openList().findViewById(R.id.histRidesList);
        waitFor(() -> rides.getAdapter().getItemCount() >= 10);
        // Scrolling to index 9, the last row of the first page, is what should make the list
        // request the second page.
        rides.scrollToPosition(9);
        waitFor(() -> rides.getAdapter().getItemCount() == 11);
        rides.scrollToPosition(10);
        // After scrolling to the last row, the test waits 500 ms of uptime; the count still being
        // 11 shows the one-ride page ended the list.
        long settled = SystemClock.uptimeMillis() + 500;
        waitFor(() -> SystemClock.uptimeMillis() >= settled);
        assertEquals(11, rides.getAdapter().getItemCount());
    }

    @Test
    public void noRideHidesTheList() {
        HistoricalOrdersListActivity list = openList();
        // With no rides at all, the RecyclerView is expected to become GONE and the no-results
        // view VISIBLE.
        waitFor(() -> list.findViewById(R.id.histRidesList).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.histRidesList_noResults).getVisibility());
    }
}
