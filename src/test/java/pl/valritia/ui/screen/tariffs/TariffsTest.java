package pl.valritia.ui.screen.tariffs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.ui.screen.RideFlow.DESTINATION;
import static pl.valritia.ui.screen.RideFlow.PICKUP;
import static pl.valritia.ui.screen.RideFlow.awaitFrames;
import static pl.valritia.ui.screen.RideFlow.launch;
import static pl.valritia.ui.screen.RideFlow.nextInFrames;
import static pl.valritia.ui.screen.RideFlow.next;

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

import io.reactivex.plugins.RxJavaPlugins;
import pl.valritia.R;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.PzroData;
import pl.valritia.ui.screen.RideFlow;
import pl.valritia.ui.screen.more_options.MoreOptionsActivity;
import pl.valritia.ui.screen.ordering.OrderingActivity;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.TaxiClass;

/** Choosing a tariff with its guaranteed price and the ride's options, and ordering now, as the address screen opens the tariffs. */
@RunWith(RobolectricTestRunner.class)
public class TariffsTest {

    @Before
    public void logIn() throws Exception {
        // the loaders' dots restart their animation forever: frames only when time is advanced
        ShadowChoreographer.setPaused(true);
        RideFlow.start();
        RideFlow.logIn();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theChosenTariffItsGuaranteedPriceAndTheOptionsReachTheOrder() {
        TariffsActivity screen = launch(TariffsActivity.class, new Intent().putExtra("arg_order_data",
                new PlanRideData.Builder().startLocation(PICKUP).endLocation(DESTINATION).build()));
        View premium = row(screen, "Premium");
        String price = ((TextView) premium.findViewById(R.id.item_tariff_tvPrice)).getText().toString();
        premium.performClick();

        screen.findViewById(R.id.activity_tariffs_ivFilters).performClick();
        Intent toOptions = nextInFrames(screen);
        MoreOptionsActivity options = launch(MoreOptionsActivity.class, toOptions);
        ((TextView) options.findViewById(R.id.moreOptions_note)).setText("Gate 2");
        ((SwitchCompat) options.findViewById(R.id.fragMoreOptionsAnimals)).setChecked(true);
        options.findViewById(R.id.moreOptions_tvSave).performClick();
        awaitFrames(options::isFinishing);
        shadowOf(screen).receiveResult(toOptions, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());

        screen.findViewById(R.id.activity_tariffs_btnSubmit).performClick();
        // The ride starts in the city's zone: the passenger confirms a pickup point on its screen.
        Intent toPickup = nextInFrames(screen);
        shadowOf(screen).receiveResult(toPickup, Activity.RESULT_OK, new Intent().putExtra("arg_pickuppoint_data", PICKUP));
        Intent toOrdering = nextInFrames(screen);
        assertEquals(OrderingActivity.class.getName(), toOrdering.getComponent().getClassName());

        PzroData ride = (PzroData) nextInFrames(launch(OrderingActivity.class, toOrdering)).getSerializableExtra("arg_pzro");
        assertEquals(TaxiClass.LUXURY, ride.getOrderCarClass());
        assertEquals(price, CurrencyUtils.getCurrency(ride.getGuaranteedPrice(), screen.getString(R.string.currency)));
        assertTrue(ride.getComment(), ride.getComment().contains("Gate 2"));
        assertTrue(ride.isAnimals());
    }

    /** The tariff row with this name, once its price shows. */
    private static View row(TariffsActivity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.activity_tariffs_rv);
        View[] found = new View[1];
        awaitFrames(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (name.equals(((TextView) row.findViewById(R.id.item_tariff_tvLabel)).getText().toString())
                        && row.findViewById(R.id.item_tariff_tvPrice).getVisibility() == View.VISIBLE) found[0] = row;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
