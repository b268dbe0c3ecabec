/*
 * Drives the saved-addresses screen end to end under Robolectric. A home address is stored through
 * the app's passenger-address store before the list opens. A custom address is then added by
 * chaining the list, the add/edit step and the search screen, renamed, and finally deleted through
 * the row's popup menu. Every hop between screens is simulated in a fixed order: next() takes the
 * intent an activity started, launch() builds the target from it, and receiveResult hands the
 * target's result back to the caller under that same intent.
 */
package pl.valritia.ui.screen.address_saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.ui.screen.map.MapFlow.await;
import static pl.valritia.ui.screen.map.MapFlow.launch;
import static pl.valritia.ui.screen.map.MapFlow.next;
import static pl.valritia.ui.screen.map.MapFlow.result;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import pl.valritia.R;
import pl.valritia.data.MyLocation;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.ui.screen.address_add_edit.AddressSearchActivity;
import pl.valritia.ui.screen.address_add_edit.step1.AddressAddEditStep1Activity;
import pl.valritia.ui.screen.map.MapFlow;
import pl.valritia.ui.views.AddressItem;
import pl.valritia.ui.views.FormElement;

/** The saved addresses, as the menu opens them: the list, adding through search, editing, deleting. */
@RunWith(RobolectricTestRunner.class)
public class AddressSavedTest {

    /**
     * Runs once for the whole class, before any test, so the servers MapFlow starts are shared by
     * the tests here rather than started per test.
     */
    @BeforeClass
    public static void servers() throws Exception {
        MapFlow.startServers();
    }

    @Test
    public void listAddEditAndDeleteWithAnEmptyNameRefused() {
        // Logging in comes first, because the address store call and the screens below run within
        // that session.
        MapFlow.loggedInAtTheCityCentre();
        // Stored as HOME, this address should appear in the list's dedicated home row as "Puławska
        // 1, Warszawa", built from street, number and city.
        MyLocation home = MyLocation.fromUserLocation(new UserLocation.Builder(52.2105, 21.0201).street("Puławska")
                .streetNumber("1").city("Warszawa").build(), AddressType.HOME);
        // The address is saved through the app, not the UI. test() subscribes at once, and the
        // await below blocks until the save completes or fails, so the list opens with it already
        // stored.
        TestObserver<MyLocation> saved = MapFlow.app().passengerAddress().createOrUpdate(home).test();
        await(saved::isTerminated);

        AddressSavedActivity list = launch(AddressSavedActivity.class, new Intent());
        AddressItem homeRow = list.findViewById(R.id.savedLocations_aiHome);
        // The home row fills asynchronously, and its location stays null until the stored address
        // arrives.
        await(() -> homeRow.getLocation() != null);
        assertEquals("Puławska 1, Warszawa", homeRow.getTvAddress().getText().toString());
        // No work address was saved, so the work row holds no location, and no custom row exists
        // yet.
        assertNull(((AddressItem) list.findViewById(R.id.savedLocations_aiWork)).getLocation());
        assertEquals(0, customRows(list).size());

        // add one through search: without a name it is refused
        list.findViewById(R.id.savedLocations_ivAdd).performClick();
        // Keep the intent that started the add/edit screen, because the list's result must later
        // be delivered under it.
        Intent toEdit = next(list);
        AddressAddEditStep1Activity edit = launch(AddressAddEditStep1Activity.class, toEdit);
        edit.findViewById(R.id.addeditLocations_addressClickable).performClick();
        // The search intent is kept for the same reason: receiveResult below must get it so the
        // edit screen matches the answer to its request.
        Intent toSearch = next(edit);
        AddressSearchActivity search = launch(AddressSearchActivity.class, toSearch);
        EditText phrase = ((FormElement) search.findViewById(R.id.activityAddressSearch_etPhrase)).getTvValue();
        phrase.setText("Targowa 8");
        RecyclerView found = search.findViewById(R.id.activityAddressSearch_rvAddressList);
        // Search results arrive asynchronously, and the phrase is expected to yield exactly one
        // hit.
        await(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // Hands the search screen's result to the edit screen as if search had finished with
        // RESULT_OK; without it the edit screen never gets the chosen address.
        shadowOf(edit).receiveResult(toSearch, Activity.RESULT_OK, result(search));
        assertEquals("Targowa 8, Warszawa", ((TextView) edit.findViewById(R.id.addeditLocations_etAddress)).getText().toString());
        // With an address set but no name, submit stays disabled: this is the refusal the test is
        // named for, and typing a name enables it.
        assertFalse(edit.findViewById(R.id.addeditLocations_submit).isEnabled());
        ((EditText) edit.findViewById(R.id.addeditLocations_etName)).setText("Gym");
        assertTrue(edit.findViewById(R.id.addeditLocations_submit).isEnabled());
        edit.findViewById(R.id.addeditLocations_submit).performClick();
        // The list reloads only after it gets the edit screen's OK result, so this has to happen
        // before the new row is awaited.
        shadowOf(list).receiveResult(toEdit, Activity.RESULT_OK, result(edit));
        await(() -> customRows(list).size() == 1);
        assertEquals("Gym", customRows(list).get(0).getTvName().getText().toString());
        assertEquals("Targowa 8, Warszawa", customRows(list).get(0).getTvAddress().getText().toString());

        // edit its name
        customRows(list).get(0).performClick();
        toEdit = next(list);
        edit = launch(AddressAddEditStep1Activity.class, toEdit);
        ((EditText) edit.findViewById(R.id.addeditLocations_etName)).setText("Fitness");
        edit.findViewById(R.id.addeditLocations_submit).performClick();
        shadowOf(list).receiveResult(toEdit, Activity.RESULT_OK, result(edit));
        // The count stays at 1 after the rename, so the existing entry was updated rather than a
        // second one added.
        await(() -> customRows(list).size() == 1 && "Fitness".equals(customRows(list).get(0).getTvName().getText().toString()));

        // delete it from the list
        customRows(list).get(0).performLongClick();
        // A long press shows a popup menu. Its first item is invoked through the shadow's click
        // listener, not through a rendered view.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // Both conditions must hold: no custom row is left, yet the container still has children,
        // so a container with nothing in it does not count as the deleted state.
        await(() -> customRows(list).isEmpty() && rows(list) > 0);
        // The store itself is read back, and its other addresses must be empty; the list's rows
        // alone are not taken as proof.
        TestObserver<pl.valritia.domain.model.MyLocationPack> left = MapFlow.app().passengerAddress().getAll().test();
        await(left::isTerminated);
        assertTrue(left.values().get(0).getOther().isEmpty());
    }

    /** The custom addresses the list shows, without its trailing add row. */
    private static List<AddressItem> customRows(Activity list) {
        // Walks the container's children and skips any view that is not an AddressItem. A row
        // counts only when its id equals the add_address_id integer resource and it carries a
        // location.
        List<AddressItem> rows = new ArrayList<>();
        ViewGroup container = list.findViewById(R.id.savedLocations_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof AddressItem) {
                AddressItem row = (AddressItem) container.getChildAt(i);
                if (row.getId() == list.getResources().getInteger(R.integer.add_address_id) && row.getLocation() != null) rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Counts every child of the container, whatever its type, including views customRows leaves
     * out.
     */
    private static int rows(Activity list) {
        return ((ViewGroup) list.findViewById(R.id.savedLocations_container)).getChildCount();
    }
}
