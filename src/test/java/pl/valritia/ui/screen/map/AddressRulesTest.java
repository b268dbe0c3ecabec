/*
 * Tests of plain helper functions, run under Robolectric so that resource ids and the app's Gson
 * setup are available. saved() builds MyLocation entries at fixed coordinates in Warszawa. The
 * tests then check three things: which shape prepareAddressList returns (TwoButtons or Items) for
 * different sets of saved addresses; how mergeAddresses combines recent results with saved ones
 * and removes duplicates; and how SuggestedPickupPoints orders points parsed from a pickup-points
 * JSON answer.
 */
package pl.valritia.ui.screen.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.MyLocation;
import pl.valritia.data.SuggestedPickupPoints;
import pl.valritia.data.SuggestedPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.data.json.SelectPickupPointsResult;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.domain.model.MyLocationPack;
import pl.valritia.ui.screen.address_select.AddressSelectHelperKt;
import pl.valritia.ui.screen.map.main.AddressHelperKt;
import pl.valritia.ui.screen.map.main.AddressModel;
import pl.valritia.ui.screen.map.main.Addresses;
import pl.valritia.utils.GsonUtils;

/** The rules the address rows rest on: which saved addresses the map offers, the merged list, the suggested pickup points. */
@RunWith(RobolectricTestRunner.class)
public class AddressRulesTest {

    /**
     * Every saved address sits at the same point and differs only in id, type, name, street and
     * number; home and work get empty names.
     */
    private static MyLocation saved(long id, AddressType type, String name, String street, String number) {
        MyLocation location = MyLocation.fromUserLocation(new UserLocation.Builder(52.23, 21.01)
                .street(street).streetNumber(number).city("Warszawa").build(), type);
        location.setId(id);
        location.setName(name);
        return location;
    }

    @Test
    public void theMapOffersHomeAndWorkUntilBothAreSavedThenAListLedByAnAddPrompt() {
        MyLocation home = saved(1, AddressType.HOME, "", "Puławska", "3");
        MyLocation work = saved(2, AddressType.WORK, "", "Targowa", "8");
        MyLocation gym = saved(3, AddressType.CUSTOM, "Gym", "Grójecka", "20");

        // With only a home saved, the result is the two-button form: home filled, work left
        // without a location.
        Addresses.TwoButtons buttons = (Addresses.TwoButtons) AddressHelperKt.prepareAddressList(new MyLocationPack(Arrays.asList(home)));
        assertSame(home, buttons.getHome().getLocation());
        assertNull(buttons.getWork().getLocation());

        // Once both home and work are saved, the form becomes a list led by a CUSTOM entry with no
        // location, the add prompt, followed by home, work and the custom address.
        List<AddressModel> both = ((Addresses.Items) AddressHelperKt.prepareAddressList(new MyLocationPack(Arrays.asList(home, work, gym)))).getData();
        assertEquals(Arrays.asList(new AddressModel(AddressType.CUSTOM, null), new AddressModel(AddressType.HOME, home),
                new AddressModel(AddressType.WORK, work), new AddressModel(AddressType.CUSTOM, gym)), both);

        // With only a custom address saved, that address comes first, followed by home and work
        // entries without locations; no add prompt leads the list.
        List<AddressModel> customOnly = ((Addresses.Items) AddressHelperKt.prepareAddressList(new MyLocationPack(Arrays.asList(gym)))).getData();
        assertEquals(Arrays.asList(new AddressModel(AddressType.CUSTOM, gym), new AddressModel(AddressType.HOME, null),
                new AddressModel(AddressType.WORK, null)), customOnly);
    }

    @Test
    public void savedAddressesLeadTheRecentOnesAndAnAddressShowsOnce() {
        AddressSearchResult recent1 = new AddressSearchResult.Builder()
                .userLocation(new UserLocation.Builder(52.2, 21.0).street("Grójecka").streetNumber("20").city("Warszawa").build()).build();
        AddressSearchResult recent2 = new AddressSearchResult.Builder()
                .userLocation(new UserLocation.Builder(52.2, 21.0).street("Nowy Świat").streetNumber("1").city("Warszawa").build()).build();

        // recent1 and the saved Gym share the street and number Grójecka 20, so the merge has a
        // duplicate to drop.
        List<AddressSearchResult> merged = AddressSelectHelperKt.mergeAddresses(Arrays.asList(recent1, recent2),
                Arrays.asList(saved(3, AddressType.CUSTOM, "Gym", "Grójecka", "20")));

        // Three inputs give two entries: Grójecka 20 appears once, and the saved-pin icon on it
        // shows the saved copy is kept, ahead of the recent Nowy Świat 1.
        assertEquals(2, merged.size());
        assertEquals("Grójecka 20, Warszawa", merged.get(0).getFormattedAddress());
        assertEquals(R.drawable.ic_pin_black_outline, merged.get(0).getIconResource());
        assertEquals("Nowy Świat 1, Warszawa", merged.get(1).getFormattedAddress());
        // A null list of saved addresses is accepted, and the recent ones pass through unchanged.
        assertTrue(AddressSelectHelperKt.mergeAddresses(Arrays.asList(recent1), null).contains(recent1));
    }

    @Test
    public void aRecentPickupPointKeepsItsStreetAndCityBesideItsNameOnceTheListIsMerged() {
        AddressSearchResult gate = new AddressSearchResult.Builder()
                .userLocation(new UserLocation.Builder(52.2, 21.0).name("Gate 3").pickupPoint(true)
                        .street("Marszałkowska").streetNumber("50").city("Warszawa").build()).build();

        List<AddressSearchResult> merged = AddressSelectHelperKt.mergeAddresses(Arrays.asList(gate), null);

        // A pickup point is formatted by its name alone, while the full address adds street,
        // number and city after the name.
        assertEquals("Gate 3", merged.get(0).getFormattedAddress());
        assertEquals("Gate 3, Marszałkowska 50, Warszawa", merged.get(0).getFullAddress());
    }

    @Test
    public void aSuggestedPickupPointWithoutADrivingEstimateComesLast() {
        // A one-point JSON template whose two %s slots take the travel mode and the gate number.
        String point = "{\"pickupPointResult\":{\"distanceMeters\":50,\"travelDetails\":[{\"travelMode\":\"%s\","
                + "\"estimatedArrivalTime\":\"2025-01-01T10:00:00Z\"}],\"pickupPoint\":{\"displayName\":\"Gate %s\","
                + "\"location\":{\"latitude\":52.2,\"longitude\":21.0},\"address\":{\"addressComponents\":["
                + "{\"componentText\":\"Targowa\",\"types\":[\"route\"]},{\"componentText\":\"8\",\"types\":[\"street_number\"]},"
                + "{\"componentText\":\"Warszawa\",\"types\":[\"locality\"]}]}}}}";
        // Gate 1 carries only a WALK estimate and is listed first in the JSON; Gate 2 carries a
        // DRIVING estimate.
        SelectPickupPointsResult result = GsonUtils.createGsonDeserializer().fromJson("{\"placePickupPointResults\":["
                + String.format(point, "WALK", "1") + "," + String.format(point, "DRIVING", "2") + "]}", SelectPickupPointsResult.class);

        List<SuggestedPoint> points = new SuggestedPickupPoints(result).getPickupPoints();

        // Gate 2, the point with a driving estimate, is placed first, even though it came second
        // in the JSON.
        assertEquals("Gate 2", points.get(0).getUserLocation().getName());
        assertEquals("Gate 1", points.get(1).getUserLocation().getName());
        // Without a driving estimate, the point has no arrival date.
        assertNull(points.get(1).getDate());
    }
}
