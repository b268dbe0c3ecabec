/*
 * Logs in a business account against the backend that RideFlow runs and opens the tariffs for the
 * ride defined in TariffsTest. Rows are read by their label through TariffsTest.rows. Once
 * Standard is listed, the test checks that neither Premium nor Bus is offered and that Standard
 * shows the taximeter text instead of a price.
 */
package pl.valritia.ui.screen.tariffs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static pl.valritia.ui.screen.RideFlow.app;
import static pl.valritia.ui.screen.RideFlow.await;
import static pl.valritia.ui.screen.RideFlow.launch;
import static pl.valritia.ui.screen.RideFlow.result;
import static pl.valritia.ui.screen.tariffs.TariffsTest.price;
import static pl.valritia.ui.screen.tariffs.TariffsTest.ride;
import static pl.valritia.ui.screen.tariffs.TariffsTest.rows;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import pl.valritia.R;
import pl.valritia.data.LoginDto;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.RideFlow;

/** Guaranteed-price tariffs are offered only to a passenger whose profile allows guaranteed prices. */
@RunWith(RobolectricTestRunner.class)
public class GuaranteedPriceTest {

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
    public void aProfileWithoutGuaranteedPricesIsOfferedOnlyTaximeterTariffs() {
        // The login's Completable becomes a Single so that result can wait on it; this profile
        // does not allow guaranteed prices.
        result(app().loginIntercator().login(new LoginDto.Builder().login("business@example.com").password("secret123")
                .userType(UserManager.UserType.BUSINESS).build()).toSingleDefault(true));
        TariffsActivity screen = launch(TariffsActivity.class, ride());
        // Standard being listed marks the list as loaded; only after that does a missing row prove
        // anything.
        await(() -> rows(screen).containsKey("Standard"));
        Map<String, View> rows = rows(screen);
        assertFalse(rows.containsKey("Premium"));
        assertFalse(rows.containsKey("Bus"));
        // Without a guaranteed price, the Standard row shows the taximeter text in its price
        // field.
        assertEquals(screen.getString(R.string.activity_tariff_taximeter), price(rows.get("Standard")));
    }
}
