/*
 * Drives the address search screen: typed text becomes a delayed address search, a chosen
 * suggestion is resolved to a UserLocation, and the result closes the screen through the router,
 * after saving it as a HOME or WORK address when asked to. The running search is held in its own
 * disposable so each new query cancels the last, while fetch and save work goes into a
 * CompositeDisposable released in onDestroy. onData must run before a location is chosen, as it
 * sets the save flag and type that closeWithLocation reads.
 */
package pl.valritia.ui.address_add_edit;

import android.view.View;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import pl.valritia.R;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.MyLocation;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.IPassengerAddressInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

import timber.log.Timber;

public class AddressSearchPresenter extends BasePresenter<AddressSearchUi> {
    private INavigationInteractor navigationInteractor;
    private ILocationInteractor locationInteractor;
    private IPassengerAddressInteractor addressInteractor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String placeId;
    private UserLocation userLocation;
    private AutocompleteSessionToken token;
    private Disposable searchDisposable;
    private boolean saveOnExit;
    private AddressType addressType;

    public AddressSearchPresenter(
            final AddressSearchUi ui,
            final Router router,
            final AppComponent appComponent) {
        super(ui, router, appComponent);
        navigationInteractor = appComponent.navigationInteractor();
        locationInteractor = appComponent.locationInteractor();
        addressInteractor = appComponent.passengerAddress();
        // A Google session token exists only when searches go to Google; otherwise null is passed
        // on to every search.
        token = navigationInteractor.searchFromGoogle() ? navigationInteractor.generateGoogleSearchToken() : null;
    }


    /**
     * Cancels any pending search and empties the list, the attribution and the loader, so a short
     * query leaves no stale suggestions.
     */
    private void clearSearching() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        ui().hideAttribution();
        ui().setLoaderVisibility(View.GONE);
        ui().setLocations(Collections.emptyList());
    }

    public void onAddressCLicked(AddressSearchResult result) {
        // A suggestion may carry a place id, a location, or both; fetchLocation prefers the place
        // id.
        placeId = result.getPlaceId();
        userLocation = result.getUserLocation();
        ui().showProgress();
        // On failure the progress is hidden and the message shown, leaving the screen open for
        // another pick.
        compositeDisposable.add(fetchLocation().subscribe(this::closeWithLocation, e -> {
            ui().hideProgress();
            ui().showError(e.getMessage());
        }));
    }

    public void onAddressSelected(UserLocation location) {
        if (location != null) {
            closeWithLocation(location);
        }
    }

    public void onData(final UserLocation location, final AddressType addressType, final boolean saveOnExit) {
        userLocation = location;
        this.saveOnExit = saveOnExit;
        this.addressType = addressType;
        // Without an address type the generic pin icon is shown.
        ui().setIcon(addressType != null ? addressType.getIcon() : R.drawable.ic_pin_icon);
        if (location != null) {
            ui().setAddress(location.getFormattedAddress());
        }
    }

    public void onSelectFromMapClicked() {
        getRouter().onSelectFromMapRequested(false, null);
    }

    private Single<UserLocation> fetchLocation() {
        // With a place id the location is looked up and also kept in userLocation; without one the
        // suggestion's own location is emitted as is.
        if (placeId != null) {
            return navigationInteractor.fetchLocation(placeId).map(loc -> {
                this.userLocation = loc;
                return userLocation;
            });
        }
        return Single.just(userLocation);
    }

    public void closeWithLocation(UserLocation location) {
        // Only a HOME or WORK type with saveOnExit set is stored before closing; if storing fails
        // the screen stays open and a toast is shown.
        if (saveOnExit && (AddressType.HOME.equals(addressType) || AddressType.WORK.equals(addressType))) {
            MyLocation myLocation = new MyLocation();
            myLocation.setUserLocation(location);
            myLocation.setType(addressType);
            myLocation.setName("");
            compositeDisposable.add(
                    addressInteractor.createOrUpdate(myLocation).subscribe(a -> {
                        ui().hideProgress();
                        getRouter().closeAddressAddEditResult(location);
                    }, e -> {
                        ui().hideProgress();
                        Timber.e(e);
                        ui().showToastFromException(e);
                    }));
        } else {
            ui().hideProgress();
            getRouter().closeAddressAddEditResult(location);
        }

    }

    public void afterTextChanged(String query) {
        // Three characters are the minimum: "ab" clears the list, "abc" starts a search.
        if (query.length() > 2) {
            searchAddress(query);
        } else {
            clearSearching();
        }

    }


    private void searchAddress(String query) {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        ui().setLoaderVisibility(View.VISIBLE);
        UserLocation lastKnowLocation = locationInteractor.getLastKnowLocation();
        // The 300 ms timer makes the search wait for a pause in typing: each keystroke disposes
        // the pending chain above, so only text left unchanged for 300 ms reaches searchAddresses.
        searchDisposable = Completable.timer(300, TimeUnit.MILLISECONDS)
                .andThen(navigationInteractor.searchAddresses(query, lastKnowLocation, token))
                .subscribeOn(schedulerInteractor.io())
                .observeOn(schedulerInteractor.ui())
                .subscribe(locations -> {
                    ui().setLoaderVisibility(View.GONE);
                    if (navigationInteractor.searchFromGoogle()) {
                        ui().showAttribution();
                    }
                    ui().setLocations(locations);
                }, e -> {
                    ui().setLoaderVisibility(View.GONE);
                    ui().hideAttribution();
                    ui().setLocations(Collections.emptyList());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearSearching then cancels the search chain, which the composite does not hold.
        compositeDisposable.dispose();
        clearSearching();
    }
}
