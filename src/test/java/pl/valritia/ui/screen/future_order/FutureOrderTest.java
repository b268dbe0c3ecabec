/*
 * Covers rides planned for later. Ordering one two hours ahead leads to the planned-ride screen,
 * where its details show, and deleting it leaves the backend unable to return it. FutureOrderUtils
 * is checked on both sides of its start-soon window, and the time picker must move a soonest time
 * after midnight to the next day. Before each test RideFlow starts and logs in; after each,
 * screens close and RxJava hooks are reset.
 */
package pl.valritia.ui.screen.future_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static pl.valritia.ui.screen.RideFlow.app;
import static pl.valritia.ui.screen.RideFlow.await;
import static pl.valritia.ui.screen.RideFlow.cashOrder;
import static pl.valritia.ui.screen.RideFlow.clickInDialog;
import static pl.valritia.ui.screen.RideFlow.launch;
import static pl.valritia.ui.screen.RideFlow.next;
import static pl.valritia.ui.screen.RideFlow.shownText;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;
import pl.valritia.R;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.ui.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.ui.screen.RideFlow;
import pl.valritia.ui.screen.ordering.OrderingActivity;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.FutureOrderUtils;

/** A ride planned for later: ordered, shown as planned, and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class FutureOrderTest {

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
    public void plannedRideIsShownAndCancelled() {
        OrderDetailsDTO order = cashOrder();
        Calendar inTwoHours = Calendar.getInstance();
        inTwoHours.add(Calendar.HOUR_OF_DAY, 2);
        // Setting a future date is what makes ordering plan the ride instead of ordering it now.
        order.setFutureOrderData(inTwoHours);
        OrderingActivity ordering = launch(OrderingActivity.class, new Intent().putExtra("order_details", order));
        // The intent started by the ordering screen is expected to open FutureOrderActivity.
        Intent planned = next(ordering);
        assertEquals(FutureOrderActivity.class.getName(), planned.getComponent().getClassName());
        // The id is read now, before the ride is deleted, so the backend can be asked for it
        // afterwards.
        long plannedId = app().order().getCurrentFutureOrder().getFutureOrderId();
        // the card's loader restarts its animation forever: frames only when time is advanced
        ShadowChoreographer.setPaused(true);

        FutureOrderActivity screen = launch(FutureOrderActivity.class, planned);
        View details = screen.findViewById(R.id.activityFutureOrder_details);
        // The details appear asynchronously, and the text check confirms their content has loaded.
        await(() -> details.getVisibility() == View.VISIBLE && shownText(details).contains("Marszałkowska 1"));
        screen.findViewById(R.id.viewFutureOrder_btnDelete).performClick();
        // Delete asks for confirmation, and OK in that dialog carries the deletion out.
        clickInDialog(R.id.dialog_fullscreenalert_btnOk);
        await(() -> screen.findViewById(R.id.activityFutureOrder_tvNoOrder).getVisibility() == View.VISIBLE);
        assertNotEquals(View.VISIBLE, details.getVisibility());

        AtomicReference<Object> asked = new AtomicReference<>();
        // Success and error both go into the same reference, so the wait ends either way and the
        // stored value's type tells which one happened.
        app().order().getFutureOrdersDetails(plannedId).subscribe(asked::set, asked::set);
        await(() -> asked.get() != null);
        assertTrue("the backend still holds the planned ride", asked.get() instanceof Throwable);
    }

    /** Within the given minutes, rounded up to the next 5-minute mark, a planned ride starts soon. */
    @Test
    public void rideStartsSoonWithinTheWindowRoundedUpToFiveMinutes() {
        int minute;
        boolean inside;
        boolean past;
        // The loop repeats until the minute read at its start is still the current minute after
        // both checks, so every value refers to one clock minute.
        do {
            Calendar now = Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
            minute = now.get(Calendar.MINUTE);
            // The window ends at now plus 30 minutes plus the minutes up to the next 5-minute
            // mark. At 14:12 that is 30 + 3 = 33 minutes, and at 14:15 (5 - 0) % 5 = 0 adds
            // nothing beyond 30.
            long windowEnd = now.getTimeInMillis() + (30 + (5 - minute % 5) % 5) * 60_000L;
            // Half a minute inside and half a minute past the end test the boundary from both
            // sides.
            inside = FutureOrderUtils.futureOrderWillStartSoon(30, planned(windowEnd - 30_000));
            past = FutureOrderUtils.futureOrderWillStartSoon(30, planned(windowEnd + 30_000));
        } while (minute != Calendar.getInstance(DateUtils.POLISH_TIMEZONE).get(Calendar.MINUTE));
        assertTrue(inside);
        assertFalse(past);
        // A ride built with a null id does not count as starting soon, even when dated now.
        assertFalse(FutureOrderUtils.futureOrderWillStartSoon(30,
                new FutureOrderShortInfo.Builder(null, null).date(System.currentTimeMillis()).build()));
    }

    /** When the soonest allowed time falls after midnight (even by rounding up), the picker offers it on the next day. */
    @Test
    public void theSoonestTimeAfterMidnightIsOfferedOnTheNextDay() {
        // A bare activity serves only to host the dialog.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The soonest times checked are 00:30 and 00:00 on the next day.
        for (int minute : new int[]{30, 0}) {
            Calendar soonest = Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
            long now = soonest.getTimeInMillis();
            soonest.add(Calendar.DAY_OF_YEAR, 1);
            soonest.set(Calendar.HOUR_OF_DAY, 0);
            soonest.set(Calendar.MINUTE, minute);
            soonest.set(Calendar.SECOND, 0);
            soonest.set(Calendar.MILLISECOND, 0);
            // at most a minute short of it, as at 23:30 with 60 minutes, or 23:59 rounded up to midnight
            int minMinutes = (int) ((soonest.getTimeInMillis() - now) / 60_000);
            PickTimeBottomSheetDialog picker = new PickTimeBottomSheetDialog.Builder(screen)
                    .setMinMinutesFromNow(minMinutes).setMaxHoursFromNow(168).build();
            AtomicReference<Calendar> picked = new AtomicReference<>();
            picker.setListener(new PickTimeBottomSheetDialog.PickTimeListener() {
                @Override
                public void onCancelClicked() {
                }

                @Override
                public void onOkClicked(Calendar value) {
                    picked.set(value);
                }
            });
            // The picker is shown before findViewById, so its button exists to be found.
            picker.show();
            // Pressing OK without touching the picker takes the time it preselects.
            picker.findViewById(R.id.pick_time_btnOk).performClick();
            // The picked moment must equal the soonest time exactly, date included, so keeping
            // today's date would fail.
            assertEquals(soonest.getTime(), picked.get().getTime());
        }
    }

    private static FutureOrderShortInfo planned(long date) {
        // The id is fixed at 7 and only the date varies between checks.
        return new FutureOrderShortInfo.Builder(7L, null).date(date).build();
    }
}
