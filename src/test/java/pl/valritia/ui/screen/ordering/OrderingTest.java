/*
 * Robolectric tests of the screen shown while a taxi is searched for after an order. In each test
 * the screen is opened with a cash order under "order_details". When the order is accepted, the
 * test checks that the ride screen starts with the driver data. When the passenger backs out and
 * confirms, the main map must start and a cancellation toast must show. Login runs before each
 * test, and screens and Rx plugins are cleared after each.
 */
package pl.valritia.ui.screen.ordering;

import static org.junit.Assert.assertEquals;
import static pl.valritia.ui.screen.RideFlow.await;
import static pl.valritia.ui.screen.RideFlow.cashOrder;
import static pl.valritia.ui.screen.RideFlow.clickInDialog;
import static pl.valritia.ui.screen.RideFlow.launch;
import static pl.valritia.ui.screen.RideFlow.next;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import pl.valritia.R;
import pl.valritia.ValritiaApplication;
import pl.valritia.data.PzroData;
import pl.valritia.ui.screen.RideFlow;
import pl.valritia.ui.screen.driving.DrivingActivity;
import pl.valritia.ui.screen.map.main.MainMapActivity;

/** The search for a taxi after ordering now: accepted, or cancelled by the passenger. */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {

    @Before
    public void logIn() throws Exception {
        RideFlow.start();
        RideFlow.logIn();
    }

    @After
    public void tearDown() {
        RideFlow.closeScreens();
        RxJavaPlugins.reset();
    }

    @Test
    public void acceptedOrderOpensTheRideWithTheNearestTaxi() {
        // The search starts as soon as the screen opens with the order.
        OrderingActivity screen = launch(OrderingActivity.class, new Intent().putExtra("order_details", cashOrder()));
        Intent ride = next(screen);
        assertEquals(DrivingActivity.class.getName(), ride.getComponent().getClassName());
        // The ride screen receives the assigned driver's data under "arg_pzro", and the nearest
        // taxi's driver is expected to be the one named Piotr.
        assertEquals("Piotr", ((PzroData) ride.getSerializableExtra("arg_pzro")).getDriverName());
    }

    @Test
    public void orderCancelledWhileSearchedLeavesForTheMap() {
        OrderingActivity screen = launch(OrderingActivity.class, new Intent().putExtra("order_details", cashOrder()));
        // Back is pressed only once an order id exists, so the cancellation applies to an order
        // that has actually been placed.
        await(() -> ValritiaApplication.getUserManager().getCurrentOrderId() != null);
        // Back does not leave at once; it opens a full-screen alert, and only that alert's OK
        // cancels the order.
        screen.onBackPressed();
        clickInDialog(R.id.dialog_fullscreenalert_btnOk);
        assertEquals(MainMapActivity.class.getName(), next(screen).getComponent().getClassName());
        // The toast must carry the app's own cancellation string rather than any other message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ordering_in_progress_cancelled),
                ShadowToast.getTextOfLatestToast());
    }
}
