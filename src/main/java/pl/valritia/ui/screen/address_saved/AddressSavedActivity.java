/*
 * Screen listing the saved addresses: fixed home and work rows, plus custom rows added at runtime
 * to a container. The presenter fills the rows through setHomeLocation, setWorkLocation and
 * addCustomLocation. Tapping a row sends its location and type to presenter.onAddressClicked,
 * which opens the add/edit step. Long-pressing a stored address opens a popup menu, and choosing
 * an item deletes that address. An OK result from the add/edit screen triggers a refresh, which
 * clears the custom rows before reloading.
 */
package pl.valritia.ui.screen.address_saved;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.MyLocation;
import pl.valritia.databinding.ActivityAddressSavedBinding;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.AddressItem;

public class AddressSavedActivity extends BaseActivity<AddressSavedPresenter, ActivityAddressSavedBinding> implements AddressSavedUi {

    private AddressItem aiHome;
    private AddressItem aiWork;
    private LinearLayout locationsContainer;
    private View loader;

    /**
     * Holds only the rows created by addCustomLocation, so cleanCustomAddresses can remove them
     * without touching the home and work rows.
     */
    private final List<View> customViews = new ArrayList<>();

    @Override
    protected AddressSavedPresenter providePresenter(Router router, AppComponent component) {
        return new AddressSavedPresenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        setWhiteToolBar();

    }

    @Override
    protected ActivityAddressSavedBinding getViewBinding() {
        return ActivityAddressSavedBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setHomeLocation(MyLocation homeLocation) {
        aiHome.setLocation(homeLocation);
        // The long press is consumed and the menu shown only for a location that has an id;
        // otherwise it returns false and the event is not consumed.
        aiHome.setOnLongClickListener(v -> {
            if (homeLocation != null && homeLocation.getId() != null) {
                onLongClicked(aiHome.getIvForward(), homeLocation);
            }
            return homeLocation != null && homeLocation.getId() != null;
        });
    }

    @Override
    public void setWorkLocation(MyLocation workLocation) {
        aiWork.setLocation(workLocation);
        aiWork.setOnLongClickListener(v -> {
            if (workLocation != null && workLocation.getId() != null) {
                onLongClicked(aiWork.getIvForward(), workLocation);
            }
            return workLocation != null && workLocation.getId() != null;
        });
    }

    @Override
    public void addCustomLocation(MyLocation userLocation) {
        // Each call appends one row; a null location gives an empty row, which the presenter adds
        // last.
        AddressItem addressItem = new AddressItem(this, AddressType.CUSTOM);
        // The click reads the row's location at tap time, so the empty row sends null and the
        // presenter treats it as a new custom address.
        addressItem.setOnClickListener(v -> onItemCLicked(addressItem, AddressType.CUSTOM));
        addressItem.setShowForward(true);

        addressItem.setLocation(userLocation);
        // Every custom row gets the same id from the add_address_id integer resource.
        addressItem.setId(getResources().getInteger(R.integer.add_address_id));

        // Rows without a stored id, including the empty row, get no long-press menu.
        if (userLocation != null && userLocation.getId() != null) {
            addressItem.setOnLongClickListener(v -> {
                onLongClicked(addressItem.getIvForward(), userLocation);
                return true;
            });
        }

        locationsContainer.addView(addressItem);
        customViews.add(addressItem);
    }

    private void onLongClicked(View view, MyLocation location) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.menu_address);
        // Whichever menu item is chosen, the listener deletes the location.
        popupMenu.setOnMenuItemClickListener(item -> {
            presenter.onAddressDelete(location);
            return true;
        });
        popupMenu.show();
    }

    private void onHomeClicked() {
        onItemCLicked(aiHome, AddressType.HOME);
    }

    private void onWorkClicked() {
        onItemCLicked(aiWork, AddressType.WORK);
    }

    private void onAddClicked() {
        // A null location with CUSTOM opens the add/edit step for a new custom address.
        presenter.onAddressClicked(null, AddressType.CUSTOM);
    }

    private void onItemCLicked(AddressItem addressItem, AddressType addressType) {
        presenter.onAddressClicked(addressItem.getLocation(), addressType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_ADD_EDIT_ADDRESS: request code of the add/edit address screen
        if (RequestCodes.REQUEST_ADD_EDIT_ADDRESS == requestCode && resultCode == RESULT_OK) {
            // Reloads the list so that changes saved on the add/edit screen appear.
            presenter.refreshAddresses();
        }
    }

    @Override
    public void cleanCustomAddresses() {
        // Removes only the tracked rows, then empties the list, so that the next cleanup does not
        // try to remove rows that are already gone.
        Stream.of(customViews).forEach(v -> locationsContainer.removeView(v));
        customViews.clear();
    }

    private void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }

    private void bindView() {

        aiHome = binding.savedLocationsAiHome;
        aiWork = binding.savedLocationsAiWork;
        locationsContainer = binding.savedLocationsContainer;
        // The loader is an included layout; its root view is shown and hidden by showProgress and
        // hideProgress.
        loader = binding.savedLocationsProgress.getRoot();

        View clickable_home = binding.savedLocationsAiHome;
        View iv_back = binding.savedLocationsIvBack;
        View iv_add = binding.savedLocationsIvAdd;
        View clickable_work = binding.savedLocationsAiWork;


        clickable_home.setOnClickListener(view -> onHomeClicked());
        iv_back.setOnClickListener(view -> onBackClicked());
        iv_add.setOnClickListener(view -> onAddClicked());
        clickable_work.setOnClickListener(view -> onWorkClicked());
    }

}
