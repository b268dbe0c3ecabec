/*
 * Exercises the address selection screen, opened with the passenger's position as the pickup. A
 * searched address becomes the destination and then replaces the pickup, and a point chosen by
 * dragging the map becomes the destination. Each complete pick makes the screen start the tariffs
 * screen, and ride() reads the PlanRideData passed there, so the assertions check the start and
 * end it carries. The map screen is reached and answered through next(), launch() and
 * receiveResult, in that order.
 */
package pl.valritia.ui.screen.address_select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.ui.screen.map.MapFlow.await;
import static pl.valritia.ui.screen.map.MapFlow.dragMap;
import static pl.valritia.ui.screen.map.MapFlow.launch;
import static pl.valritia.ui.screen.map.MapFlow.next;
import static pl.valritia.ui.screen.map.MapFlow.result;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.valritia.R;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.UserLocation;
import pl.valritia.ui.screen.address_select_from_map.AddressSelectFromMapActivity;
import pl.valritia.ui.screen.map.MapFlow;
import pl.valritia.ui.screen.tariffs.TariffsActivity;
import pl.valritia.ui.views.EdittextWithCorners;

/** Choosing where to go, as the main map opens the address screen with the passenger's position as the pickup. */
@RunWith(RobolectricTestRunner.class)
public class AddressSelectTest {

    /**
     * A fresh screen is built for each test in openFromTheMap.
     */
    private AddressSelectActivity screen;

    @BeforeClass
    public static void servers() throws Exception {
        MapFlow.startServers();
    }

    @Before
    public void openFromTheMap() {
        MapFlow.loggedInAtTheCityCentre();
        // The pickup handed to the screen: MapFlow's centre coordinates with the street, number
        // and city that format as "Marszałkowska 50, Warszawa".
        UserLocation here = new UserLocation.Builder(MapFlow.LAT, MapFlow.LON).street("Marszałkowska").streetNumber("50")
                .city("Warszawa").build();
        // Under the "arg_address_data" key, a SelectAddressData with sourceAddress false opens the
        // screen the way the main map does, with this start location as the pickup.
        screen = launch(AddressSelectActivity.class, new Intent().putExtra("arg_address_data",
                new SelectAddressData.Builder().startLocation(here).sourceAddress(false).build()));
    }

    @Test
    public void aSearchedAddressBecomesTheDestinationAndThenThePickup() {
        // Picking in the phrase field sets the destination; with both ends known, the screen goes
        // on to tariffs.
        pick(R.id.selectAddress_phrase, "Puławska 12");
        PlanRideData ride = ride(next(screen));
        assertEquals("Marszałkowska 50, Warszawa", ride.getStartLocation().getFormattedAddress());
        assertEquals("Puławska 12, Warszawa", ride.getEndLocation().getFormattedAddress());

        // Picking again in the start field replaces only the pickup, and the destination chosen
        // before is kept.
        pick(R.id.selectAddress_tvStart, "Nowy Świat 7");
        ride = ride(next(screen));
        assertEquals("Nowy Świat 7, Warszawa", ride.getStartLocation().getFormattedAddress());
        assertEquals("Puławska 12, Warszawa", ride.getEndLocation().getFormattedAddress());
    }

    @Test
    public void aPointChosenByMovingTheMapBecomesTheDestination() {
        screen.findViewById(R.id.searchAddressFromMap).performClick();
        Intent toMap = next(screen);
        assertEquals(AddressSelectFromMapActivity.class.getName(), toMap.getComponent().getClassName());
        AddressSelectFromMapActivity map = launch(AddressSelectFromMapActivity.class, toMap);
        // The save button is enabled once the map screen has a point to save, so it is awaited
        // both before and after the drag.
        await(() -> map.findViewById(R.id.selectAddressFromMap_btnSaveAddress).isEnabled());

        // Drags by -150 horizontally and 80 vertically; the assertions below expect the new point
        // to have both a larger latitude and a larger longitude than MapFlow's centre.
        dragMap(map, -150, 80);
        await(() -> map.findViewById(R.id.selectAddressFromMap_btnSaveAddress).isEnabled());
        map.findViewById(R.id.selectAddressFromMap_btnSaveAddress).performClick();
        Intent chosen = result(map);
        UserLocation point = (UserLocation) chosen.getSerializableExtra("arg_location");
        assertTrue(point.getLongitude() > MapFlow.LON);
        assertTrue(point.getLatitude() > MapFlow.LAT);

        // Returns the chosen point to the select screen as the map's OK result, under the intent
        // that started the map.
        shadowOf(screen).receiveResult(toMap, Activity.RESULT_OK, chosen);
        PlanRideData ride = ride(next(screen));
        assertEquals(point.getFormattedAddress(), ride.getEndLocation().getFormattedAddress());
        assertEquals("Marszałkowska 50, Warszawa", ride.getStartLocation().getFormattedAddress());
    }

    /** Types into a field as the passenger would and taps the first address found. */
    private void pick(int field, String text) {
        // One result list serves both fields, so the field is focused before typing.
        EditText input = ((EdittextWithCorners) screen.findViewById(field)).getEditText();
        input.requestFocus();
        input.setText(text);
        RecyclerView found = screen.findViewById(R.id.lastAddressesList);
        // Waits for exactly one row whose name starts with the typed text, so a row left over from
        // before the typing is not tapped.
        await(() -> found.getChildCount() == 1
                && ((TextView) found.getChildAt(0).findViewById(R.id.rowAddressName)).getText().toString().startsWith(text));
        found.getChildAt(0).performClick();
    }

    private static PlanRideData ride(Intent toTariffs) {
        // Fails at once if the screen started anything other than tariffs, then unpacks the ride
        // plan stored under "arg_order_data".
        assertEquals(TariffsActivity.class.getName(), toTariffs.getComponent().getClassName());
        return (PlanRideData) toTariffs.getSerializableExtra("arg_order_data");
    }
}
