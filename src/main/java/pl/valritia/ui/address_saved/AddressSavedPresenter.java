/*
 * Loads saved addresses through IPassengerAddressInteractor and pushes them into AddressSavedUi;
 * it also handles deletion and navigation. onCreate starts the first load. refreshAddresses clears
 * the custom items and loads again; it runs after a delete and when an add/edit screen returns.
 * All subscriptions go into one CompositeDisposable that onDestroy disposes.
 */
package pl.valritia.ui.address_saved;

import com.annimon.stream.Stream;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.data.MyLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPassengerAddressInteractor;
import pl.valritia.domain.model.MyLocationPack;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.ToastUtils;

import timber.log.Timber;

public class AddressSavedPresenter extends BasePresenter<AddressSavedUi> {

    private IPassengerAddressInteractor addressInteractor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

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
        ui().showProgress();
        // Progress is shown before subscribing and hidden in doFinally, so it clears on success
        // and on error alike; errors become a toast instead of reaching the UI callbacks.
        compositeDisposable.add(addressInteractor.getAll()
                                                 .subscribeOn(schedulerInteractor.ui())
                                                 .doFinally(() -> ui().hideProgress())
                                                 .subscribe(this::getLoadedAddresses, ToastUtils::showToastFromException));
    }

    private void getLoadedAddresses(MyLocationPack addresses) {
        ui().setHomeLocation(addresses.getHome());
        ui().setWorkLocation(addresses.getWork());
        // Custom addresses are appended in getOther order, then one null item is always added last
        // so the list ends with an entry for a new address.
        Stream.of(addresses.getOther()).forEach(myLocation -> ui().addCustomLocation(myLocation));
        ui().addCustomLocation(null);
    }

    public void onAddressDelete(MyLocation location) {
        ui().showProgress();
        // remove has no doFinally, so each branch hides progress itself; success rebuilds the
        // list, while failure is only logged.
        compositeDisposable.add(addressInteractor.remove(location)
                                                 .subscribe(() -> {
                                                     ui().hideProgress();
                                                     refreshAddresses();
                                                 }, throwable -> {
                                                     ui().hideProgress();
                                                     Timber.e(throwable);
                                                 }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending loads and removals, so their callbacks no longer reach the UI
        // after destruction.
        compositeDisposable.dispose();
    }

    public void refreshAddresses() {
        // Clearing first is required because loadAddresses appends custom items; without it each
        // refresh would duplicate them.
        ui().cleanCustomAddresses();
        loadAddresses();
    }

    public void onAddressClicked(MyLocation myLocation, AddressType type) {
        // myLocation may be null, coming from the add button or from an item with no stored
        // location.
        getRouter().onAddEditAddressStep1Requested(myLocation, type);
    }
}
