/*
 * Boots with a stored session to the main map, then clicks each drawer entry in turn and checks
 * which activity it started. Entries pair a view id with the expected class;
 * getNextStartedActivity removes each intent as it returns it, so each pass sees only the intent
 * from its own click.
 */
package pl.valritia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.valritia.R;
import pl.valritia.ui.screen.address_saved.AddressSavedActivity;
import pl.valritia.ui.screen.change_user_data.ChangeUserDataActivity;
import pl.valritia.ui.screen.future_order.FutureOrderActivity;
import pl.valritia.ui.screen.historical_order.list.HistoricalOrdersListActivity;
import pl.valritia.ui.screen.license.faq.FaqActivity;
import pl.valritia.ui.screen.payment.management.PaymentManagementActivity;
import pl.valritia.ui.screen.promo_code.main.MainPromoCodeActivity;

/** The menu drawer of the main map opens each entry's screen through the router. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        StartTest.storeSession();
        Activity map = StartTest.boot(StartTest.launcher(), "menu");
        // The entries are views in the NavigationView's first header, not menu items, so they are
        // looked up there.
        View header = ((NavigationView) map.findViewById(R.id.navigationView)).getHeaderView(0);
        Object[][] entries = {
                {R.id.menu_tvProfile, ChangeUserDataActivity.class},
                {R.id.menu_tvHistory, HistoricalOrdersListActivity.class},
                {R.id.menu_future, FutureOrderActivity.class},
                {R.id.menu_payments, PaymentManagementActivity.class},
                {R.id.menu_tvPromo, MainPromoCodeActivity.class},
                {R.id.menu_tvInfo, FaqActivity.class},
                {R.id.menu_tvLocations, AddressSavedActivity.class}};
        for (Object[] entry : entries) {
            // performClick fires the entry's listener without the drawer being opened first.
            header.findViewById((Integer) entry[0]).performClick();
            // Runs the work the click posted to the main thread before the started intent is read.
            AppHost.idle();
            Intent started = shadowOf(map).getNextStartedActivity();
            // The message names the expected class when a click started nothing.
            assertNotNull(entry[1].toString(), started);
            // Compared by class name, since the intent names its target component as a string.
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
    }
}
