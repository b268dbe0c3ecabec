/*
 * Loads all saved addresses when the screen is created, with progress shown through the view. It
 * pushes home, work and each custom address to the view, followed by one null entry for an empty
 * row. Deleting or refreshing clears the custom rows before reloading.
 */
package pl.valritia.ui.screen.address_saved;

import com.annimon.stream.Stream;

import pl.valritia.data.MyLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPassengerAddressInteractor;
import pl.valritia.domain.model.MyLocationPack;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;

public class AddressSavedPresenter extends BasePresenter<AddressSavedUi> {

    private final IPassengerAddressInteractor addressInteractor;

    public AddressSavedPresenter(AddressSavedUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        addressInteractor = component.passengerAddress();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAddresses();
    }

    private void loadAddresses() {
        // executeWithProgress receives the view, which implements ProgressUi, so the loader covers
        // the load.
        executor.executeWithProgress(ui(), RxCall.create(addressInteractor.getAll())
                .successConsumer(this::getLoadedAddresses));
    }

    private void getLoadedAddresses(MyLocationPack pack) {
        ui().setHomeLocation(pack.getHome());
        ui().setWorkLocation(pack.getWork());
        Stream.of(pack.getOther()).forEach(location -> ui().addCustomLocation(location));
        // This trailing null becomes the empty row, whose click starts adding a new custom
        // address.
        ui().addCustomLocation(null);
    }

    public void onAddressDelete(MyLocation location) {
        executor.executeWithProgress(ui(), RxCall.create(addressInteractor.remove(location))
                .successConsumer(this::refreshAddresses));
    }

    public void refreshAddresses() {
        // The loaded custom rows are appended to the existing ones, so they must be cleared first
        // or every refresh would duplicate them.
        ui().cleanCustomAddresses();
        loadAddresses();
    }

    public void onAddressClicked(MyLocation location, AddressType addressType) {
        getRouter().onAddEditAddressStep1Requested(location, addressType);
    }
}
