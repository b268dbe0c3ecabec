/*
 * Checks the summary of a finished ride paid by BLIK, using the backend that RideFlow runs. Before
 * each test RideFlow starts and logs in, and after each test the screens are closed and the RxJava
 * hooks reset. The test turns a cash order into a BLIK payment, places it, and opens the summary
 * with the ride once the ride is FINISHED. It then picks the 10% tip, reads the price breakdown
 * dialog and submits, checking the cost and tip handed to the payment screen and the price the
 * summary shows.
 */
package pl.valritia.ui.screen.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.valritia.ui.screen.RideFlow.await;
import static pl.valritia.ui.screen.RideFlow.cashOrder;
import static pl.valritia.ui.screen.RideFlow.launch;
import static pl.valritia.ui.screen.RideFlow.next;
import static pl.valritia.ui.screen.RideFlow.placeOrder;
import static pl.valritia.ui.screen.RideFlow.rideIn;
import static pl.valritia.ui.screen.RideFlow.shownText;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import pl.valritia.R;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.OrderState;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentProcessingData;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PzroData;
import pl.valritia.ui.dialogs.PriceSummaryDialog;
import pl.valritia.ui.screen.RideFlow;
import pl.valritia.ui.screen.payment.processing.ProcessingPaymentActivity;
import pl.valritia.utils.TaxiUtils;

/** The summary of a finished ride paid by BLIK: a tip chosen there is added to what is paid. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    @Before
    public void logIn() throws Exception {
        // the loaders' dots restart their animation forever: frames only when time is advanced
        ShadowChoreographer.setPaused(true);
        RideFlow.start();
        RideFlow.logIn();
    }

    @After
    public void tearDown() {
        RideFlow.closeScreens();
        // Clears the RxJava hooks the flow set, so the next test starts with the default ones.
        RxJavaPlugins.reset();
    }

    @Test
    public void theTipChosenOnTheSummaryIsPaidWithTheRide() {
        OrderDetailsDTO order = cashOrder();
        // Only the payment type and data differ from the cash order, which is what gives the
        // payment title and tip slider checked below.
        order.setPaymentType(PaymentType.EXT_BLUE_MEDIA);
        order.setPaymentData(PaymentData.createWithBlik());
        placeOrder(order);
        PzroData ride = rideIn(OrderState.FINISHED);
        SummaryActivity screen = launch(SummaryActivity.class, new Intent().putExtra("arg_pzro", ride));
        TextView price = screen.findViewById(R.id.activity_summary_tvPrice);
        TextView label = screen.findViewById(R.id.activity_summary_tvPriceLabel);
        // The label is filled in after the screen loads, so the test waits until it has text.
        await(() -> label.getText().length() > 0);
        assertEquals(screen.getString(R.string.activity_summary_payment_title1), label.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_summary_slider).getVisibility());

        // The third entry of the slider is the one labeled 10%.
        TextView tenPercent = screen.findViewById(R.id.activity_summary_slider).findViewById(R.id.sliderRange_tv3);
        assertEquals("10%", tenPercent.getText().toString());
        tenPercent.performClick();
        // the price's breakdown lists the tip with its percent
        screen.findViewById(R.id.activity_summary_ivInfo).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PriceSummaryDialog);
        String breakdown = shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(breakdown, breakdown.contains(screen.getString(R.string.activity_summary_dialog_p4)) && breakdown.contains("(10%)"));
        ShadowDialog.getLatestDialog().dismiss();

        screen.findViewById(R.id.activity_summary_submit).performClick();
        Intent payment = next(screen);
        assertEquals(ProcessingPaymentActivity.class.getName(), payment.getComponent().getClassName());
        PaymentProcessingData paid = (PaymentProcessingData) payment.getSerializableExtra("arg_payment_data");
        // The cost handed on is the ride's cost with charity as an int; the tip is passed
        // separately.
        assertEquals(ride.getCostWithCharity().intValue(), paid.getCost());
        // The tip is a tenth of that cost, within 1: for a cost of 2500 the tip must be between
        // 249 and 251.
        assertEquals(ride.getCostWithCharity() / 10.0, paid.getTip(), 1);
        // After the tip is chosen, the summary shows cost plus tip, formatted by TaxiUtils.getCost
        // into the common price text.
        assertEquals(screen.getString(R.string.common_price, TaxiUtils.getCost(paid.getCost() + paid.getTip())), price.getText().toString());
    }
}
