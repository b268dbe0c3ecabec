/*
 * Checks the ride screen that follows an accepted taxi. It covers the details and time to pickup,
 * the states shown up to the hand-over to the summary, and a payment change that reaches the
 * backend and ends in payment processing. It also covers the arrival clock time with no cancelling
 * during the ride, a cancel made elsewhere leading back to the map, and the wearable icon. Each
 * test places a cash order, moves the ride on with rideIn and launches the screen with that
 * PzroData under "arg_pzro". tearDown closes screens and resets RxJava hooks, which matters
 * because one test installs a TestScheduler.
 */
package pl.valritia.ui.screen.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.ui.screen.RideFlow.app;
import static pl.valritia.ui.screen.RideFlow.await;
import static pl.valritia.ui.screen.RideFlow.cashOrder;
import static pl.valritia.ui.screen.RideFlow.launch;
import static pl.valritia.ui.screen.RideFlow.placeOrder;
import static pl.valritia.ui.screen.RideFlow.result;
import static pl.valritia.ui.screen.RideFlow.rideIn;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import pl.valritia.R;
import pl.valritia.data.OrderState;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PzroData;
import pl.valritia.ui.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.screen.RideFlow;
import pl.valritia.ui.screen.map.main.MainMapActivity;
import pl.valritia.ui.screen.payment.processing.ProcessingPaymentActivity;
import pl.valritia.ui.screen.summary.SummaryActivity;
import pl.valritia.ui.screen.wearable.DevicesActivity;
import pl.valritia.utils.DateUtils;

/** Following the accepted taxi on the ride screen, as the ordering screen opens it, to the end of the ride. */
@RunWith(RobolectricTestRunner.class)
public class DrivingTest {

    @Before
    public void logIn() throws Exception {
        // the loader's dots restart their animation forever: frames only when time is advanced
        ShadowChoreographer.setPaused(true);
        // The flow starts and logs in anew for each test.
        RideFlow.start();
        RideFlow.logIn();
        // the app's own 5 s polls: the screen makes its map at its first layout, which here takes longer than a tenth of that
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @After
    public void tearDown() {
        RideFlow.closeScreens();
        // Resets every hook, including the TestScheduler one test installs, so frozen polls cannot
        // carry over to the next test.
        RxJavaPlugins.reset();
    }

    @Test
    public void acceptedTaxiIsFollowedThroughTheRideToItsSummary() {
        placeOrder(cashOrder());
        // rideIn moves the ride to the given state and returns the ride data in that state.
        PzroData accepted = rideIn(OrderState.PICKINGUP);
        // The travel time from taxi to passenger comes from the navigation interactor; it is in
        // seconds, as the division by 60 below treats it.
        double eta = result(app().navigationInteractor().getTimeBetween(accepted.getTaxiLocation(), accepted.getPassengerLocation()));
        DrivingActivity screen = launch(DrivingActivity.class, new Intent().putExtra("arg_pzro", accepted));
        TextView state = screen.findViewById(R.id.activity_driving_tvState);
        TextView time = screen.findViewById(R.id.activity_driving_tvTime);

        // The time field fills asynchronously, and the checks below rely on it being filled.
        await(() -> time.getText().length() > 0);
        // the ride's state shows in the sheet's peek, inside the window
        int[] at = new int[2];
        state.getLocationInWindow(at);
        // The state text has its top below the window's top and its bottom within the decor view's
        // height, so it is visible without moving the sheet.
        assertTrue(at[1] > 0 && at[1] + state.getHeight() <= screen.getWindow().getDecorView().getHeight());
        assertEquals(accepted.getTaxiConfig().getPlates(), text(screen, R.id.activity_driving_tvNumber));
        assertEquals(accepted.getBrandAndModel(), text(screen, R.id.activity_driving_tvModel));
        // the driver's time to the pickup in whole minutes
        assertEquals(String.valueOf((int) (eta / 60)), time.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_driving_tvMin).getVisibility());

        List<String> states = new ArrayList<>();
        // Samples the state text on each wait step and records a value only when it differs from
        // the last recorded one. It stops once the screen has started another activity.
        await(() -> {
            String shown = state.getText().toString();
            if (states.isEmpty() || !states.get(states.size() - 1).equals(shown)) states.add(shown);
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        // The three states must appear in this order, each exactly once, with no other text
        // recorded between them.
        assertEquals(List.of(screen.getString(R.string.ordered_pickingup), screen.getString(R.string.ordered_waiting),
                screen.getString(R.string.ordered_inprogress_info)), states);
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary must receive ride data already marked finished.
        assertTrue(((PzroData) summary.getSerializableExtra("arg_pzro")).isFinished());
    }

    @Test
    public void paymentChangedDuringTheRideReachesTheBackendAndTheRideEndsInItsPayment() {
        placeOrder(cashOrder());
        DrivingActivity screen = launch(DrivingActivity.class, new Intent().putExtra("arg_pzro", rideIn(OrderState.PICKINGUP)));
        TextView payment = screen.findViewById(R.id.activity_driving_tvPaymentName);
        // The payment name fills once the screen's payment data arrives.
        await(() -> payment.getText().length() > 0);

        payment.performClick();
        // Waits until the latest dialog is the payment sheet and its method list has rows.
        await(() -> ShadowDialog.getLatestDialog() instanceof SelectPaymentBottomSheetDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.pickPayment_rvPaymentMethods)).getChildCount() > 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The first row is expected to be the saved card.
        TextView card = ((RecyclerView) sheet.findViewById(R.id.pickPayment_rvPaymentMethods)).getChildAt(0).findViewById(R.id.rowPaymentType_tvName);
        assertEquals("Visa **** 4242", card.getText().toString());
        card.performClick();
        sheet.findViewById(R.id.pickPayment_ivClose).performClick();

        await(() -> payment.getText().toString().equals("Visa **** 4242"));
        // The backend's ride state, read after the label changed, must carry the card's payment
        // type.
        PzroData ride = result(app().order().getOrderRealizationState());
        assertEquals(PaymentType.EXT_BLUE_MEDIA, ride.getPayment());
        // The ride's payment id must equal the id held in the active order's payment data.
        assertEquals(app().order().getActiveOrderData().getPaymentData().getId(), ride.getPaymentAppId());
        // a card ride that has ended is not finished before it is paid: the screen goes on to its payment
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent processing = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProcessingPaymentActivity.class.getName(), processing.getComponent().getClassName());
        // the card, charged as the ride ended, is refused (a billing stand-in answers unpaid)
        TextView status = launch(ProcessingPaymentActivity.class, processing).findViewById(R.id.activity_processing_tvStatus);
        // The wait ends when the status shows the screen's payment error string.
        await(() -> status.getText().toString().equals(screen.getString(R.string.activity_processing_payment_error)));
    }

    @Test
    public void rideInProgressShowsTheArrivalClockTimeAndCanNoLongerBeCancelled() {
        placeOrder(cashOrder());
        PzroData riding = rideIn(OrderState.INPROGRESS);
        // This is the travel time from the taxi to the destination, in seconds.
        double eta = result(app().navigationInteractor().getTimeBetween(riding.getTaxiLocation(), riding.getTargetLocation()));
        // no poll moves the ride on while the screen is looked at
        RxJavaPlugins.setComputationSchedulerHandler(real -> new TestScheduler());
        // The clock is read before and after the launch, bracketing the moment the screen works
        // out the arrival.
        long before = Calendar.getInstance().getTimeInMillis();
        DrivingActivity screen = launch(DrivingActivity.class, new Intent().putExtra("arg_pzro", riding));
        TextView time = screen.findViewById(R.id.activity_driving_tvTime);

        await(() -> time.getText().length() > 0);
        long after = Calendar.getInstance().getTimeInMillis();
        String shown = time.getText().toString();
        // The shown time must be now plus eta, formatted, for one of the two bracketing instants.
        // eta is cast to whole seconds before the multiplication by 1000. For example, with a 600
        // s eta, a launch at 14:02:50 gives 14:12, or 14:13 if the minute turned over during the
        // launch.
        assertTrue(shown, shown.equals(DateUtils.formatTime(new Date(before + (long) eta * 1000)))
                || shown.equals(DateUtils.formatTime(new Date(after + (long) eta * 1000))));
        // During the ride, the minutes label, the cancel button and the icons row are all gone.
        assertEquals(View.GONE, screen.findViewById(R.id.activity_driving_tvMin).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_driving_tvCancel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_driving_icons).getVisibility());

        // back no longer asks to cancel the ride, nor leaves it
        Dialog alreadyShown = ShadowDialog.getLatestDialog();
        screen.onBackPressed();
        // Runs the main looper for 500 ms, so a dialog or navigation that back had posted would
        // have taken place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The same latest dialog means back opened no new one.
        assertSame(alreadyShown, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void rideCancelledElsewhereTakesTheScreenBackToTheMap() {
        placeOrder(cashOrder());
        DrivingActivity screen = launch(DrivingActivity.class, new Intent().putExtra("arg_pzro", rideIn(OrderState.PICKINGUP)));
        // cancelled from another device, as the app does it: the backend then knows no order
        AtomicBoolean cancelled = new AtomicBoolean();
        // The completion callback sets the flag, and awaiting it ensures the cancel has finished
        // before the screen is watched.
        app().order().cancelOrder("changed plans").subscribe(() -> cancelled.set(true));
        await(cancelled::get);

        // The screen is expected to react asynchronously, by starting an activity.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainMapActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchIconOpensTheWearableDevices() {
        placeOrder(cashOrder());
        DrivingActivity screen = launch(DrivingActivity.class, new Intent().putExtra("arg_pzro", rideIn(OrderState.PICKINGUP)));
        // the screen's start-up requests (its payment, through the gateway) end within the test
        await(() -> text(screen, R.id.activity_driving_tvPaymentName).length() > 0);
        View watch = screen.findViewById(R.id.activity_driving_wearable);
        assertEquals(View.VISIBLE, watch.getVisibility());
        watch.performClick();
        // No wait is needed here, because the devices screen is expected to start directly from
        // the click.
        assertEquals(DevicesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(DrivingActivity screen, int id) {
        // Reads the text of the given TextView on the ride screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
