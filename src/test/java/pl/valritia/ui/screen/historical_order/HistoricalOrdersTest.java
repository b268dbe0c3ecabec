package pl.valritia.ui.screen.historical_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import pl.valritia.R;
import pl.valritia.data.OrderState;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.AccountTestBase;
import pl.valritia.ui.screen.RideFlow;
import pl.valritia.ui.screen.historical_order.details.HistoricalOrderDetailsActivity;
import pl.valritia.ui.screen.historical_order.list.HistoricalOrdersListActivity;
import pl.valritia.utils.TaxiUtils;

/** The ride history: a finished ride is listed, and opening it shows its details. */
public class HistoricalOrdersTest extends AccountTestBase {

    @Test
    public void finishedRideIsListedAndOpensItsDetails() {
        logIn(UserManager.UserType.PRIVATE);
        orderARide();
        await(component().order().getOrderStatus(false));
        int price = RideFlow.rideIn(OrderState.FINISHED).getCost();
        // the list's loader animates for as long as it lives: frames run only as time advances
        ShadowChoreographer.setPaused(true);

        HistoricalOrdersListActivity list = open(HistoricalOrdersListActivity.class);
        RecyclerView rides = list.findViewById(R.id.histRidesList);
        waitFor(() -> rides.getChildCount() == 1);
        View row = rides.getChildAt(0);
        assertTrue(shows(row, "Marszałkowska 1, Warszawa"));
        assertTrue(shows(row, "Targowa 10, Warszawa"));
        row.performClick();

        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(HistoricalOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        View screen = open(HistoricalOrderDetailsActivity.class, details).findViewById(android.R.id.content);
        waitFor(() -> shows(screen, "Marszałkowska 1, Warszawa"));
        assertTrue(shows(screen, "Targowa 10, Warszawa"));
        assertTrue(RideFlow.shownText(screen).contains(TaxiUtils.getCost(price)));
    }
}
