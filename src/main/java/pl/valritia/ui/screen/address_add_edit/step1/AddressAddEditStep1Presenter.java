/*
 * Keeps the state of the address being added or edited: the MyLocation, its type and the current
 * name text. From that state it decides the title, whether the name can be edited and whether
 * submit is enabled. onData must be called first, because every other method uses userLocation.
 * onTextChanged and onAddressSelected update the state and re-check the button. onAddressClicked
 * opens the picker with the current location. onSubmitCLicked validates the name, saves through
 * the interactor and closes with the result. onAddressDelete removes the address and closes with
 * an OK result.
 */
package pl.valritia.ui.screen.address_add_edit.step1;

import android.text.TextUtils;
import android.view.View;

import pl.valritia.R;
import pl.valritia.data.MyLocation;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPassengerAddressInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;

public class AddressAddEditStep1Presenter extends BasePresenter<AddressAddEditStep1Ui> {

    private final IPassengerAddressInteractor addressInteractor;

    /**
     * After onData this is non-null, because a null input is replaced by a new MyLocation.
     */
    private MyLocation userLocation;
    /**
     * Mirrors the name field; it is fed by onTextChanged and, for custom addresses, seeded from
     * the stored name.
     */
    private String name;
    private AddressType type;

    public AddressAddEditStep1Presenter(AddressAddEditStep1Ui ui, Router router, AppComponent component) {
        super(ui, router, component);
        addressInteractor = component.passengerAddress();
    }

    public void onData(MyLocation myLocation, AddressType addressType) {
        userLocation = myLocation;
        // No stored address means a new one, so the delete control is hidden and a fresh
        // MyLocation carrying the requested type is created.
        if (myLocation == null) {
            ui().setRemoveVisibility(View.GONE);
            userLocation = new MyLocation();
            userLocation.setType(addressType);
        }
        type = addressType;
        if(userLocation != null) {
            ui().setAddress(userLocation.getFormattedAddress());
        }

        // Home and work get a fixed localized name that cannot be edited; any other type shows the
        // stored name in an editable field.
        switch (type) {
            case HOME:
                ui().setTitleLabel(R.string.item_address_add_home);
                ui().setName(R.string.search_address_home);
                ui().setNameEnabled(false);
                ui().hideCleanButton();
                break;
            case WORK:
                ui().setTitleLabel(R.string.item_address_add_work);
                ui().setName(R.string.search_address_work);
                ui().setNameEnabled(false);
                ui().hideCleanButton();
                break;
            default:
                ui().setTitleLabel(R.string.item_address_add_custom);
                if(userLocation!=null) {
                    ui().setName(userLocation.getName());
                    name = userLocation.getName();
                }
                break;
        }
        handleButtonEnabled();
    }

    private void handleButtonEnabled() {
        // Submit needs a location that is not unknown, and for CUSTOM also a non-empty name.
        // Example: a CUSTOM address with a known location and name "" gives false, and with "Gym"
        // gives true; a HOME address with a known location gives true whatever the name.
        ui().setButtonEnabled(userLocation != null && !userLocation.isUnknown() && (!AddressType.CUSTOM.equals(type) || !TextUtils.isEmpty(name)));
    }

    public void onAddressClicked() {
        getRouter().onAddEditAddressRequested(userLocation!=null?userLocation.toUserLocation():null, type);
    }

    public void onSubmitCLicked(String name) {
        userLocation.setName(name);
        // Nothing is saved if validation fails; the error stays on the name field.
        if (name != null && validateData(name)) {
            ui().showProgress();
            // doFinally hides the progress on both success and error; on success the router closes
            // with the saved location converted to a UserLocation.
            executor.execute(
                    RxCall.create(addressInteractor.createOrUpdate(userLocation)
                            .doFinally(() -> ui().hideProgress()))
                            .successConsumer(v -> getRouter().closeAddressAddEditResult(userLocation.toUserLocation()))
            );
        }
    }

    private boolean validateData(String name) {
        boolean isNameValid = true;
        // The limit is 16 characters: a 16-character name passes, while a 17-character name shows
        // the error and returns false.
        if (name.length() > 16) {
            ui().setNameError(R.string.my_address_add_edit_name_error2);
            isNameValid = false;
        }
        return isNameValid;
    }

    public void onTextChanged(String name) {
        this.name = name;
        handleButtonEnabled();
    }

    public void onAddressSelected(UserLocation userLocation) {
        if(userLocation!=null) {
            // The picked address is applied to the held MyLocation through setUserLocation rather
            // than replacing that object.
            this.userLocation.setUserLocation(userLocation);
            ui().setAddress(userLocation.getFormattedAddress());
        }else{
            // A null result clears the shown address text but leaves the held location unchanged.
            ui().setAddress("");
        }
        handleButtonEnabled();
    }

    public void onAddressDelete() {
        ui().showProgress();
        // Progress is hidden on both outcomes: success closes with an OK result, and an error
        // shows a toast built from the exception.
        executor.execute(
                RxCall.create(addressInteractor.remove(userLocation))
                        .successConsumer(() -> {
                            ui().hideProgress();
                            getRouter().closeWithOkResult();
                        }).exceptionConsumer(t -> {
                            ui().hideProgress();
                            ui().showToastFromException(t);
                            return true;
                        })

        );
    }
}
