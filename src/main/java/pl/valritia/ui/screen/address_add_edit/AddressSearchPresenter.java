/*
 * Drives the address search screen. Text of three or more characters starts a delayed search that
 * can be cancelled, and picking a result resolves it to a full UserLocation before the router
 * closes the screen. A pick is resolved from its place id when one is present, and otherwise from
 * the location the result already holds. A resolved place that is neither a point of interest nor
 * a match for the result's address goes to the map picker for correction. placeId and userLocation
 * are shared between the click handler and fetchLocation, searchDisposable tracks only the latest
 * search, and compositeDisposable holds the picks and is disposed in onDestroy.
 */
package pl.valritia.ui.screen.address_add_edit;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Objects;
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
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;

public class AddressSearchPresenter extends BasePresenter<AddressSearchUi> {
    private INavigationInteractor navigationInteractor;
    private ILocationInteractor locationInteractor;
    private IPassengerAddressInteractor addressInteractor;
    private String placeId;
    private UserLocation userLocation;
    private boolean saveOnExit;
    /**
     * Holds only the latest search; each new search or clear disposes it first, so a superseded
     * query's results don't reach the list.
     */
    private Disposable searchDisposable;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private AddressType addressType;
    /**
     * Created once in the constructor, and only when searching through Google; otherwise it is
     * null. The same token goes to every searchAddresses and fetchLocation call this presenter
     * makes.
     */
    private AutocompleteSessionToken token;

    public AddressSearchPresenter(AddressSearchUi addressSearchUi, Router router, AppComponent component) {
        super(addressSearchUi, router, component);
        navigationInteractor = component.navigationInteractor();
        locationInteractor = component.locationInteractor();
        addressInteractor = component.passengerAddress();
        token = navigationInteractor.searchFromGoogle() ? navigationInteractor.generateGoogleSearchToken() : null;
    }

    private void clearSearching() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        ui().hideAttribution();
        ui().setLoaderVisibility(View.GONE);
        ui().setLocations(Collections.emptyList());
    }

    public void onAddressCLicked(AddressSearchResult location) {
        placeId = location.getPlaceId();
        userLocation = location.getUserLocation();
        ui().showProgress();
        // There are three outcomes. A resolved location either closes the screen or opens the map.
        // An error shows its message, or a generic toast when it has none. An empty result means
        // there was neither a place id nor a location, so the map opens with the null userLocation
        // field.
        compositeDisposable.add(fetchLocation()
                .observeOn(schedulerInteractor.ui())
                .subscribe(userLocation -> {
                            this.userLocation = userLocation;
                            // Points of interest are accepted as they are; any other place is
                            // accepted only when navigationInteractor finds that it matches the
                            // result's full address. Otherwise the user corrects it on the map
                            // with the search_address_correct hint.
                            if (userLocation.isPoi() || navigationInteractor.isTheSameSearchAddress(location.getFullAddress(), userLocation))
                                closeWithLocation(userLocation);
                            else {
                                ui().hideProgress();
                                getRouter().onSelectFromMapRequested(false, userLocation, R.string.search_address_correct);
                            }
                        }, e -> {
                            ui().hideProgress();
                            if (e.getMessage() != null)
                                ui().showError(e.getMessage());
                            else
                                ui().showToastFromException(e);
                        }, () -> {
                            ui().hideProgress();
                            getRouter().onSelectFromMapRequested(false, userLocation, R.string.search_address_correct);
                        }
                ));
    }

    public void onAddressSelected(UserLocation location) {
        // A null location from the map picker is ignored, and the screen stays open.
        if (location != null) {
            closeWithLocation(location);
        }
    }

    public void onData(@Nullable UserLocation myLocation, @Nullable AddressType type, boolean saveOnExit) {
        this.userLocation = myLocation;
        this.saveOnExit = saveOnExit;
        this.addressType = type;
        // A null type gives the default pin icon; a null location leaves the text field unchanged.
        ui().setIcon(type != null ? type.getIcon() : R.drawable.ic_pin_icon);
        if (myLocation != null)
            ui().setAddress(myLocation.getFormattedAddress());
    }

    public void onSelectFromMapClicked() {
        // Opens the map picker with no starting location; its result returns through
        // AddressSearchActivity.onActivityResult to onAddressSelected.
        getRouter().onSelectFromMapRequested(false, null);
    }

    /**
     * Prefers a remote lookup by place id, which also stores the fetched location in userLocation.
     * Without a place id, it emits the result's own location, and with neither it completes empty.
     */
    private Maybe<UserLocation> fetchLocation() {
        if (placeId != null)
            return navigationInteractor
                    .fetchLocation(placeId, token)
                    .map(userLocation1 -> {
                        userLocation = userLocation1;
                        return userLocation1;
                    })
                    .toMaybe();
        else if (userLocation != null)
            return Maybe.just(userLocation);

        return Maybe.empty();
    }

    public void closeWithLocation(UserLocation userLocation) {
        // Saves only when saveOnExit is set and the type is HOME or WORK; for example, saveOnExit
        // true with a null type closes at once without saving. On a failed save, the error is
        // shown and the screen stays open; doFinally hides the progress in both cases.
        if (saveOnExit && (AddressType.HOME.equals(addressType) || AddressType.WORK.equals(addressType))) {
            MyLocation location = new MyLocation();
            location.setUserLocation(userLocation);
            location.setType(addressType);
            location.setName("");
            executor.execute(RxCall.create(addressInteractor.createOrUpdate(location)
                    .observeOn(schedulerInteractor.ui())
                    .doFinally(() -> ui().hideProgress()))
                    .successConsumer(location2 -> getRouter().closeAddressAddEditResult(userLocation))
                    .exceptionConsumer(e -> {
                        ui().showToastFromException(e);
                        return true;
                    })
            );
        } else {
            ui().hideProgress();
            getRouter().closeAddressAddEditResult(userLocation);
        }
    }

    public void afterTextChanged(String text) {
        // Searches from three characters on: "ab" clears the list, while "abc" starts a search.
        if (text.length() > 2) {
            searchAddress(text);
        } else {
            clearSearching();
        }
    }

    private void searchAddress(String text) {
        if (searchDisposable != null && !searchDisposable.isDisposed())
            searchDisposable.dispose();

        ui().setLoaderVisibility(View.VISIBLE);

        UserLocation location = locationInteractor.getLastKnowLocation();

        // short delay so that fast typing cancels the previous query before it is sent
        this.searchDisposable = Completable.timer(300, TimeUnit.MILLISECONDS)
                .andThen(navigationInteractor.searchAddresses(text, location, token))
                .subscribeOn(schedulerInteractor.io())
                .observeOn(schedulerInteractor.ui())
                .subscribe(addressSearchResults -> {
                    ui().setLoaderVisibility(View.GONE);
                    // The attribution is shown only for results from the Google search; otherwise
                    // it keeps its current state.
                    if (navigationInteractor.searchFromGoogle()) {
                        ui().showAttribution();
                    }
                    ui().setLocations(addressSearchResults);
                }, throwable -> {
                    // A failed search is silent: the list is emptied and the attribution hidden.
                    ui().setLoaderVisibility(View.GONE);
                    ui().hideAttribution();
                    ui().setLocations(Collections.emptyList());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending pick or save; after dispose, a CompositeDisposable also disposes
        // anything added to it later.
        compositeDisposable.dispose();
        clearSearching();
    }
}
