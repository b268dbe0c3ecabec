/*
 * Stores a logged-in session, boots from the launcher intent turned into an ACTION_VIEW carrying
 * an order link, and waits for the first screen to start AddressSelectActivity. The pickup and
 * drop-off coordinates from the link's query must arrive unchanged in that intent's
 * arg_address_data extra.
 */
package pl.valritia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.valritia.data.DeeplinkData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.ui.screen.address_select.AddressSelectActivity;

/** A link https://valritia.pl/apporder?... opens the order with its pickup and drop-off. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void anOrderLinkOpensTheOrderWithItsPickupAndDropOff() throws Exception {
        // A stored session makes boot settle on the map screen, which is what starts the order
        // screen.
        StartTest.storeSession();
        Intent link = StartTest.launcher().setAction(Intent.ACTION_VIEW).setData(Uri.parse(
                "https://valritia.pl/apporder?pickup_latitude=52.2297&pickup_longitude=21.0122"
                        + "&dropoff_latitude=52.1672&dropoff_longitude=20.9679"));
        Activity map = StartTest.boot(link, "deeplink");
        // Runs the main looper and answers permission requests for up to 10 seconds; null means no
        // screen was started.
        Intent order = AppHost.awaitStarted(map, 10);
        assertNotNull(order);
        assertEquals(AddressSelectActivity.class.getName(), order.getComponent().getClassName());
        // The extra is a SelectAddressData; the link's pickup becomes its start and its drop-off
        // its end.
        DeeplinkData data = ((SelectAddressData) order.getSerializableExtra("arg_address_data")).getDeeplinkData();
        // Coordinates are compared to within 1e-9, so 52.2297 must survive the link parsing with
        // no rounding.
        assertEquals(52.2297, data.getStart().getLat(), 1e-9);
        assertEquals(21.0122, data.getStart().getLon(), 1e-9);
        assertEquals(52.1672, data.getEnd().getLat(), 1e-9);
        assertEquals(20.9679, data.getEnd().getLon(), 1e-9);
    }
}
