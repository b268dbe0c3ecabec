package pl.valritia.ui.screen.tariffs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.ui.screen.RideFlow.DESTINATION;
import static pl.valritia.ui.screen.RideFlow.PICKUP;
import static pl.valritia.ui.screen.RideFlow.app;
import static pl.valritia.ui.screen.RideFlow.await;
import static pl.valritia.ui.screen.RideFlow.launch;
import static pl.valritia.ui.screen.RideFlow.placeOrder;
import static pl.valritia.ui.screen.RideFlow.next;
import static pl.valritia.ui.screen.RideFlow.result;
import static pl.valritia.ui.screen.RideFlow.rideIn;
import static pl.valritia.ui.screen.RideFlow.shownText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import pl.valritia.R;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.OrderState;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.PzroData;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.ui.dialogs.TariffInfoDialog;
import pl.valritia.ui.screen.RideFlow;
import pl.valritia.ui.screen.more_options.MoreOptionsActivity;
import pl.valritia.ui.screen.ordering.OrderingActivity;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.TaxiClass;

/**
 * Choosing a tariff with its guaranteed price and the ride's options, and ordering now, as the address screen
 * opens the tariffs; a guaranteed price only where the backend computes one, and a promo code's price beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class TariffsTest {

    @Before
    public void start() throws Exception {
        // the loaders' dots restart their animation forever: frames only when time is advanced
        ShadowChoreographer.setPaused(true);
        RideFlow.start();
    }

    @After
    public void tearDown() {
        RideFlow.closeScreens();
        RxJavaPlugins.reset();
    }

    @Test
    public void theChosenTariffItsGuaranteedPriceAndTheOptionsReachTheOrder() {
        RideFlow.logIn();
        TariffsActivity screen = launch(TariffsActivity.class, ride());
        Map<String, View> rows = pricedRows(screen);
        // the order button lies inside the window
        View order = screen.findViewById(R.id.activity_tariffs_btnSubmit);
        int[] at = new int[2];
        order.getLocationInWindow(at);
        assertTrue(at[1] > 0 && at[1] + order.getHeight() <= screen.getWindow().getDecorView().getHeight());
        View premium = rows.get("Premium");
        String price = price(premium);
        assertEquals(screen.getString(R.string.activity_tariff_taximeter), price(rows.get("Standard")));
        premium.performClick();
        // tapped again, the chosen tariff details its price as guaranteed
        rows(screen).get("Premium").performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof TariffInfoDialog);
        String details = shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(details, details.contains(screen.getString(R.string.dialog_tariff_price_t3)));
        ShadowDialog.getLatestDialog().dismiss();

        screen.findViewById(R.id.activity_tariffs_ivFilters).performClick();
        Intent toOptions = next(screen);
        MoreOptionsActivity options = launch(MoreOptionsActivity.class, toOptions);
        ((TextView) options.findViewById(R.id.moreOptions_note)).setText("Gate 2");
        ((SwitchCompat) options.findViewById(R.id.fragMoreOptionsAnimals)).setChecked(true);
        options.findViewById(R.id.moreOptions_tvSave).performClick();
        await(options::isFinishing);
        shadowOf(screen).receiveResult(toOptions, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());

        screen.findViewById(R.id.activity_tariffs_btnSubmit).performClick();
        // The ride starts in the city's zone: the passenger confirms a pickup point on its screen.
        Intent toPickup = next(screen);
        shadowOf(screen).receiveResult(toPickup, Activity.RESULT_OK, new Intent().putExtra("arg_pickuppoint_data", PICKUP));
        Intent toOrdering = next(screen);
        assertEquals(OrderingActivity.class.getName(), toOrdering.getComponent().getClassName());

        // the ordering screen, which replaces these, orders what it is handed (OrderingTest follows it from there)
        RideFlow.closeScreens();
        placeOrder((OrderDetailsDTO) toOrdering.getSerializableExtra("order_details"));
        PzroData ride = rideIn(OrderState.PICKINGUP);
        assertEquals(TaxiClass.LUXURY, ride.getOrderCarClass());
        assertEquals(price, CurrencyUtils.getCurrency(ride.getGuaranteedPrice(), screen.getString(R.string.currency)));
        assertTrue(ride.getComment(), ride.getComment().contains("Gate 2"));
        assertTrue(ride.isAnimals());
    }

    @Test
    public void aPromoCodeShowsItsPriceWithTheGuaranteedOneStruckThrough() {
        RideFlow.logIn();
        PromotionCodeEntity code = new PromotionCodeEntity();
        code.setPromotionCode("WELCOME10");
        result(app().promoCodes().checkPromoCode(code, app().userInteractor().getCurrentUser().getPhone())
                .flatMap(checked -> app().promoCodes().savePromoCode(checked).toSingleDefault(true)));
        TariffsActivity screen = launch(TariffsActivity.class, ride());
        await(() -> rows(screen).containsKey("Premium")
                && rows(screen).get("Premium").findViewById(R.id.item_tariff_tvOldPrice).getVisibility() == View.VISIBLE);
        View premium = rows(screen).get("Premium");
        assertNotEquals(((TextView) premium.findViewById(R.id.item_tariff_tvOldPrice)).getText().toString(), price(premium));
    }

    static Intent ride() {
        return new Intent().putExtra("arg_order_data", new PlanRideData.Builder().startLocation(PICKUP).endLocation(DESTINATION).build());
    }

    /** The rows once the guaranteed prices have come (Premium's shows). */
    private static Map<String, View> pricedRows(TariffsActivity screen) {
        // The bus has a guaranteed price on offer too, but the backend computes none for it: it goes once the prices are in.
        await(() -> rows(screen).containsKey("Premium") && rows(screen).get("Premium").findViewById(R.id.item_tariff_tvPrice).getVisibility() == View.VISIBLE
                && !rows(screen).containsKey("Bus"));
        return rows(screen);
    }

    /** The tariff rows the list shows, by name. */
    static Map<String, View> rows(TariffsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.activity_tariffs_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.put(((TextView) list.getChildAt(i).findViewById(R.id.item_tariff_tvLabel)).getText().toString(), list.getChildAt(i));
        }
        return rows;
    }

    static String price(View row) {
        return ((TextView) row.findViewById(R.id.item_tariff_tvPrice)).getText().toString();
    }
}
