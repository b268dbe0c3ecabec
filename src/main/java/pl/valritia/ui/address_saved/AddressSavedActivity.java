/*
 * Shows the saved-addresses screen: a fixed home item and a fixed work item, plus custom items
 * appended to a container. The presenter pushes data in through the AddressSavedUi callbacks. Taps
 * go to presenter.onAddressClicked, and long presses on stored entries open a popup whose pick
 * calls presenter.onAddressDelete. Custom item views are tracked in customViews so
 * cleanCustomAddresses removes only those before a reload, leaving home and work in place. A
 * successful add/edit result makes the presenter reload.
 */
package pl.valritia.ui.address_saved;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.MyLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.views.AddressItem;

public class AddressSavedActivity extends BaseActivity<AddressSavedPresenter> implements AddressSavedUi {

    @BindView(R.id.savedLocations_aiHome)
    AddressItem aiHome;
    @BindView(R.id.savedLocations_aiWork)
    AddressItem aiWork;
    @BindView(R.id.savedLocations_container)
    LinearLayout locationsContainer;
    @BindView(R.id.savedLocations_progress)
    View loader;

    /**
     * Holds every item addCustomLocation added, including the trailing null-location one;
     * cleanCustomAddresses removes these from locationsContainer and then empties the list, so the
     * two must stay in step.
     */
    private List<View> customViews = new ArrayList<>();

    @OnClick(R.id.savedLocations_ivBack)
    void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.savedLocations_ivAdd)
    void onAddClicked() {
        // A null location with CUSTOM type asks the router to open add/edit for a new custom
        // address.
        presenter.onAddressClicked(null, AddressType.CUSTOM);
    }

    @OnClick(R.id.savedLocations_aiHome)
    void onHomeClicked() {
        onItemCLicked(aiHome, AddressType.HOME);
    }

    @OnClick(R.id.savedLocations_aiWork)
    void onWorkClicked() {
        onItemCLicked(aiWork, AddressType.WORK);
    }

    @Override
    protected AddressSavedPresenter providePresenter(Router router, AppComponent component) {
        return new AddressSavedPresenter(this, router, component);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_address_saved;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteToolBar();
    }

    @Override
    public void setHomeLocation(MyLocation myLocation) {
        aiHome.setLocation(myLocation);
        // The listener is replaced on each call; the delete menu is offered only for a stored
        // location, meaning non-null with an id.
        aiHome.setOnLongClickListener(v -> {
            if (myLocation != null && myLocation.getId() != null) {
                onLongClicked(aiHome.getIvForward(), myLocation);
                return true;
            }
            // Returning false leaves the long press unconsumed when no menu is shown.
            return false;
        });
    }

    @Override
    public void setWorkLocation(MyLocation myLocation) {
        aiWork.setLocation(myLocation);
        // Same rule as the home item: only a location with an id gets the delete menu.
        aiWork.setOnLongClickListener(v -> {
            if (myLocation != null && myLocation.getId() != null) {
                onLongClicked(aiWork.getIvForward(), myLocation);
                return true;
            }
            return false;
        });
    }

    @Override
    public void addCustomLocation(MyLocation myLocation) {
        // Each call appends a new item at the end of the container; the presenter calls it once
        // per stored custom address and once more with null, giving a last item whose click still
        // routes through onItemCLicked.
        AddressItem customAi = new AddressItem(this, AddressType.CUSTOM);
        customAi.setOnClickListener(v -> onItemCLicked(customAi, AddressType.CUSTOM));
        customAi.setShowForward(true);
        customAi.setLocation(myLocation);

        // Items without an id, including the trailing null one, get no long-press listener and so
        // cannot be deleted.
        if (myLocation != null && myLocation.getId() != null) {
            customAi.setOnLongClickListener(v -> {
                onLongClicked(customAi.getIvForward(), myLocation);
                return true;
            });
        }
        locationsContainer.addView(customAi);
        customViews.add(customAi);
    }

    /**
     * The popup is anchored at the item's forward icon; the listener ignores which menu item was
     * picked, so any entry deletes the location.
     */
    private void onLongClicked(View view, MyLocation location) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.menu_address);
        popupMenu.setOnMenuItemClickListener(item -> {
            presenter.onAddressDelete(location);
            return true;
        });
        popupMenu.show();
    }

    /**
     * Reads the location back from the item, so the click uses whatever setLocation last stored.
     */
    private void onItemCLicked(AddressItem item, AddressType addressType) {
        presenter.onAddressClicked(item.getLocation(), addressType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code REQUEST_ADD_EDIT_ADDRESS reloads the list.
        if (RequestCodes.REQUEST_ADD_EDIT_ADDRESS == requestCode && resultCode == RESULT_OK) {
            presenter.refreshAddresses();
        }
    }

    @Override
    public void cleanCustomAddresses() {
        // Removes only tracked custom views; home and work stay and are overwritten by the next
        // setHomeLocation and setWorkLocation calls. Clearing the list afterwards stops a later
        // call from removing the same views again.
        Stream.of(customViews)
                .forEach(view -> locationsContainer.removeView(view));
        customViews.clear();
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }
}
