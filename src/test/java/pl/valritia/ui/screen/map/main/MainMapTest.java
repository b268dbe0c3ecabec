package pl.valritia.ui.screen.map.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.valritia.ui.screen.map.MapFlow.await;
import static pl.valritia.ui.screen.map.MapFlow.field;

import android.app.Dialog;
import android.widget.TextView;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.valritia.ui.map.IMarker;
import pl.valritia.ui.map.TaxiPinMapManager;
import pl.valritia.ui.screen.map.MapFlow;

/** The main map, as the launcher opens it for a logged-in passenger. */
@RunWith(RobolectricTestRunner.class)
public class MainMapTest {

    @BeforeClass
    public static void servers() throws Exception {
        MapFlow.startServers();
    }

    @Test
    public void showsTheTaxisNearThePassengerAndWelcomesToTheZone() {
        MapFlow.loggedInAtTheCityCentre();
        MainMapActivity screen = MapFlow.launch(MainMapActivity.class, new Intent());

        TaxiPinMapManager taxis = field(screen, "taxiPinMapManager");
        await(() -> !taxis.getMarkers().isEmpty());
        for (IMarker marker : taxis.getMarkers()) {
            assertTrue(marker.getPosition().latitude > 52 && marker.getPosition().latitude < 52.5);
        }

        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertEquals("Welcome to Warsaw", ((TextView) welcome.findViewById(android.R.id.message)).getText().toString());
    }
}
