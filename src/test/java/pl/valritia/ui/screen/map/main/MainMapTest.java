/*
 * Robolectric tests of MainMapActivity with fresh backend and routing servers from MapFlow for the
 * class. Each test logs in the business passenger with a GPS fix at the city centre. Two tests go
 * through openWithBanner, which places a single banner JSON in Firebase Remote Config defaults
 * before launching. They then read private fields by reflection to check taxi markers and map
 * height, and wait for the welcome dialog and the banner view. The third test turns GPS off,
 * pauses and resumes the map, and checks that a fix arriving after GPS is switched back on reaches
 * the location stream.
 */
package pl.valritia.ui.screen.map.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.valritia.ui.screen.map.MapFlow.await;
import static pl.valritia.ui.screen.map.MapFlow.field;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.TestObserver;

import pl.valritia.R;
import pl.valritia.ui.map.IMarker;
import pl.valritia.ui.map.TaxiPinMapManager;
import pl.valritia.ui.screen.map.MapFlow;

/** The main map, as the launcher opens it for a logged-in passenger: taxis near him, the zone's welcome, the banner. */
@RunWith(RobolectricTestRunner.class)
public class MainMapTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Fresh servers per class, so no state is carried over from other test classes.
        MapFlow.startServers();
    }

    @Test
    public void showsTheTaxisNearThePassengerTheZoneAndTheBanner() {
        // the banner that the remote config delivers to business passengers in the city
        MainMapActivity screen = openWithBanner("airport", "Fly out calmly", "#000000");

        TaxiPinMapManager taxis = field(screen, "taxiPinMapManager");
        await(() -> !taxis.getMarkers().isEmpty());
        for (IMarker marker : taxis.getMarkers()) {
            // Every marker must lie between latitudes 52 and 52.5, around the fix at 52.2297.
            assertTrue(marker.getPosition().latitude > 52 && marker.getPosition().latitude < 52.5);
        }
        // the map fills the screen under the overlays
        pl.valritia.ui.map.Map map = field(screen, "map");
        // The map's view height equals the height of the content view, so the overlays do not
        // shrink it.
        assertEquals(screen.findViewById(android.R.id.content).getHeight(), map.getViewHeight());

        // The welcome dialog comes after the zone lookup, so the test waits for any dialog before
        // reading its message.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertEquals("Welcome to Warsaw", ((TextView) welcome.findViewById(android.R.id.message)).getText().toString());

        await(() -> screen.findViewById(R.id.activity_map_banner).isShown());
        assertEquals("Fly out calmly", ((TextView) screen.findViewById(R.id.banner_title)).getText().toString());
    }

    @Test
    public void showsABannerWhoseColourIsLeftEmpty() {
        // an empty colour in the remote config falls back to the default one
        MainMapActivity screen = openWithBanner("taxi-day", "Taxi day", "");

        // With the stroke colour empty, the banner must still show with its title.
        await(() -> screen.findViewById(R.id.activity_map_banner).isShown());
        assertEquals("Taxi day", ((TextView) screen.findViewById(R.id.banner_title)).getText().toString());
    }

    @Test
    public void aGpsFixArrivesOnceGpsIsTurnedOnWhileTheMapRuns() {
        // Starts logged in with a GPS fix, after which GPS is turned off before the screen is
        // built.
        MapFlow.loggedInAtTheCityCentre();
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // the map comes back to the front with GPS off and starts the updates again
        Robolectric.buildActivity(MainMapActivity.class, new Intent()).setup().pause().resume();
        // Subscribed after the resume, so only fixes from then on are collected.
        TestObserver<Location> fixes = MapFlow.app().locationInteractor().subscribeToGpsLocation().test();

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.25);
        fix.setLongitude(21.0);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        // An exact comparison works because the latitude set above is read back unchanged.
        await(() -> fixes.values().stream().anyMatch(location -> location.getLatitude() == 52.25));
    }

    /**
     * Builds a single-banner config for business passengers in Warszawa, with the title in both
     * languages and the stroke colour given, then launches the map once the config shows it.
     */
    private static MainMapActivity openWithBanner(String id, String title, String strokeColor) {
        MapFlow.loggedInAtTheCityCentre();
        Map<String, Object> config = new HashMap<>();
        // Copies every key the config already holds, so the defaults passed below differ only in
        // banners.
        FirebaseRemoteConfig.getInstance().getAll().forEach((key, value) -> config.put(key, value.asString()));
        config.put("banners", "[{\"id\":\"" + id + "\",\"type\":\"CUSTOM\","
                + "\"b2b\":{\"title\":{\"ang\":\"" + title + "\",\"pl\":\"" + title + "\",\"textColor\":\"#000000\"},"
                + "\"backgroundStartColor\":\"#FFFFFF\",\"backgroundEndColor\":\"#FFFFFF\",\"strokeColor\":\"" + strokeColor + "\","
                + "\"actionIconColor\":\"#000000\",\"priority\":1,\"city\":\"Warszawa\"}}]");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        // setDefaultsAsync completes in the background, so the launch waits until the banners
        // value contains this banner's id.
        await(() -> FirebaseRemoteConfig.getInstance().getString("banners").contains(id));
        return MapFlow.launch(MainMapActivity.class, new Intent());
    }
}
