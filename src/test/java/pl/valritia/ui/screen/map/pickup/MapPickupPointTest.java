/*
 * Robolectric tests that open the pickup-point map screen with order data built from the app's
 * first zone and choose a point from it. Each test logs in at the city centre before it opens the
 * screen, because the zone comes from the app after login. The tests wait on the pin view's
 * private address field, press next, and read the UserLocation that the screen returns under
 * "arg_pickuppoint_data". One test drags the map so that its centre lands just off the zone's
 * second point, and expects the pin to snap to that point.
 */
package pl.valritia.ui.screen.map.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.valritia.ui.screen.map.MapFlow.await;
import static pl.valritia.ui.screen.map.MapFlow.field;
import static pl.valritia.ui.screen.map.MapFlow.launch;
import static pl.valritia.ui.screen.map.MapFlow.result;

import android.content.Intent;
import android.graphics.Point;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import pl.valritia.R;
import pl.valritia.data.Area;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.SelectPickupPointData;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.model.Zone;
import pl.valritia.ui.map.StandInMap;
import pl.valritia.ui.screen.map.MapFlow;

/** Choosing a pickup point of the zone the ride starts in, as the tariffs screen opens this one. */
@RunWith(RobolectricTestRunner.class)
public class MapPickupPointTest {

    @BeforeClass
    public static void servers() throws Exception {
        // The servers are shared by every test in the class, so they are started once in a static
        // method before any test runs.
        MapFlow.startServers();
    }

    /** The screen as the tariffs screen opens it for the zone of the city centre. */
    private static MapPickupPointActivity openInTheZone(Zone zone) {
        // The user location is the MapFlow centre coordinates, the border is the zone's own border
        // wrapped as a single Area, and the zone's pickup points are the ones offered;
        // "arg_order_data" is the extra key that the screen reads.
        SelectPickupPointData data = new SelectPickupPointData.Builder(new UserLocation.Builder(MapFlow.LAT, MapFlow.LON).build())
                .border(Collections.singletonList(new Area(zone.getBorder())))
                .isFromZone(true)
                .pickupPoints(zone.getPickUpPoints())
                .build();
        return launch(MapPickupPointActivity.class, new Intent().putExtra("arg_order_data", data));
    }

    @Test
    public void theOfferedPointIsChosenWithoutMovingTheMap() {
        // The login has to come first, because the zone list is read from the app afterwards.
        MapFlow.loggedInAtTheCityCentre();
        MapPickupPointActivity screen = openInTheZone(MapFlow.app().zones().getZones().get(0));
        Object pin = screen.findViewById(R.id.activity_map_pickuppoint_pinUser);
        // Next is pressed only after the pin's address names the first point; pressing it earlier
        // could return a location before the offer has arrived.
        await(() -> "Central Station".equals(field(pin, "address")));

        screen.findViewById(R.id.activity_map_pickuppoint_btnNext).performClick();
        assertEquals("Central Station", ((UserLocation) result(screen).getSerializableExtra("arg_pickuppoint_data")).getName());
    }

    @Test
    public void theZonesFirstPointIsOfferedAndMovingThePinChoosesTheNearest() {
        MapFlow.loggedInAtTheCityCentre();
        Zone zone = MapFlow.app().zones().getZones().get(0);
        MapPickupPointActivity screen = openInTheZone(zone);

        RecyclerView points = screen.findViewById(R.id.activity_map_pickuppoint_points);
        // The adapter holds two rows more than the zone's pickup points, so the wait ends only
        // once the whole list has been filled.
        await(() -> points.getAdapter().getItemCount() == zone.getPickUpPoints().size() + 2);
        Object pin = screen.findViewById(R.id.activity_map_pickuppoint_pinUser);
        assertEquals("Central Station", field(pin, "address"));

        PickupPoint palace = zone.getPickUpPoints().get(1);
        assertEquals("Palace of Culture", palace.getName());
        // The map is taken from the screen's private field so the test can convert coordinates to
        // screen pixels.
        StandInMap map = field(screen, "map");
        Pair<Double, Double> centre = map.getLocationFromMap();
        // The map centre and the target are both turned into pixels so that the drag can be
        // computed in screen space.
        Point from = map.screenPosition(new LatLng(centre.first, centre.second));
        // The target sits 0.0003 degrees north and west of the palace, so the map centre lands
        // near the point but not on it, and the screen has to pick the nearest point itself.
        Point to = map.screenPosition(new LatLng(palace.getPosition().latitude() + 0.0003, palace.getPosition().longitude() - 0.0003));
        // Dragging by from minus to moves the content under "to" to "from": to + (from − to) =
        // from, which brings the target under the centre.
        MapFlow.dragMap(screen, from.x - to.x, from.y - to.y);
        await(() -> "Palace of Culture".equals(field(pin, "address")));

        screen.findViewById(R.id.activity_map_pickuppoint_btnNext).performClick();
        UserLocation chosen = (UserLocation) result(screen).getSerializableExtra("arg_pickuppoint_data");
        assertEquals("Palace of Culture", chosen.getName());
        assertTrue(chosen.isPickupPoint());
        // Latitude is compared with a 1e-9 tolerance, so the result must carry the point's own
        // position rather than the dragged-to centre, which is 0.0003 away.
        assertEquals(palace.getPosition().latitude(), chosen.getLatitude(), 1e-9);
    }
}
