/*
 * Drives a screen where the passenger picks a start and a destination address and, optionally, a
 * future pickup time, then routes on to pickup-point or tariff selection. Text typed into either
 * field goes through search into a delayed, cancellable address search whose hints the UI shows;
 * shorter text shows saved and recent addresses instead. Every pick (hint, saved address, map
 * point or deeplink) ends in close, which stores it in the field marked by sourceAddress, checks
 * that start and end differ, checks the zone, and then calls findSuggestedPickupPoints or
 * goToTariffs. onData has to run before the search, calendar and close paths, because they read
 * the stored data. Subscriptions live in a shared CompositeDisposable plus a separate search
 * disposable, and onDestroy releases both.
 */
package pl.valritia.ui.screen.address_select;

import android.view.View;

import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.valritia.R;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.OrderSource;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.PoiSettings;
import pl.valritia.data.PureGpsPoints;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.SelectPickupPointData;
import pl.valritia.data.SuggestedPickupPoints;
import pl.valritia.data.TariffsResultData;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IConfigInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPassengerAddressInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.domain.model.MyLocationPack;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.screen.choose_project.ProjectModel;
import pl.valritia.ui.validators.DestinationAddressValidator;
import pl.valritia.ui.views.FormElement;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.LocationUtils;
import pl.valritia.utils.ResponseHolder;

import timber.log.Timber;

public class AddressSelectPresenter extends BasePresenter<AddressSelectUi> {

    private final IPassengerAddressInteractor addressInteractor;
    private final INavigationInteractor navigationInteractor;
    private final ILocationInteractor locationInteractor;
    private final IUserInteractor userInteractor;
    private final IOrderInteractor orderInteractor;
    private final ZonesInteractor zonesInteractor;
    private final IAnalyticsInteractor analyticsInteractor;
    private final IConfigInteractor configInteractor;

    /**
     * Holds the focus timers, geocoding, place fetch, zone and pickup-point subscriptions so
     * onDestroy can cancel them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Places autocomplete session token passed to both the address search and the place fetch;
     * null when the search does not use Google.
     */
    private AutocompleteSessionToken token;
    /**
     * Only the latest address search; searchAddress disposes the previous one before replacing it,
     * so hints from an older query never reach the UI.
     */
    private Disposable searchAddressesDisposable;
    /**
     * Saved home and work addresses set by getLoadedAddresses; while it is null, the home and work
     * buttons do nothing.
     */
    private MyLocationPack myLocationPack;

    private SelectAddressData data;
    /**
     * True while the start field is the active one; it decides which field close writes, which
     * label the map picker gets and which field the same-address error points to.
     */
    private boolean sourceAddress;
    /**
     * True only when both home and work are saved; it controls the add-custom-address row whenever
     * saved addresses are shown.
     */
    private boolean customAddressAddEnabled;
    /**
     * Set when a point from the map is confirmed; it blocks pickup-point suggestions until
     * goToTariffs resets it.
     */
    private boolean anyPointFromMapAsked;

    /**
     * Loaded in onCreate; applyPoi dereferences it, so picking a location relies on onCreate
     * having run.
     */
    private PoiSettings poiSettings;

    @Nullable
    private UserLocation startLocation;
    @Nullable
    private UserLocation endLocation;
    /**
     * Chosen pickup time for a future order; null means an immediate ride.
     */
    @Nullable
    private Calendar date;
    /**
     * Taken only from deeplink data; goToTariffs forwards it unless the config forces GOOGLE_PRO.
     */
    @Nullable
    private OrderSource orderSource;

    public AddressSelectPresenter(AddressSelectUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.addressInteractor = appComponent.passengerAddress();
        this.navigationInteractor = appComponent.navigationInteractor();
        this.locationInteractor = appComponent.locationInteractor();
        this.userInteractor = appComponent.userInteractor();
        this.orderInteractor = appComponent.order();
        this.zonesInteractor = appComponent.zones();
        this.analyticsInteractor = appComponent.firebaseAntalytics();
        this.configInteractor = appComponent.configInteractor();
        generateNewToken();
    }

    /**
     * A token is made only when the search goes through Google, otherwise null is stored; this
     * runs at construction and after each successful place fetch, so each pick starts a new
     * session.
     */
    private void generateNewToken() {
        token = navigationInteractor.searchFromGoogle() ? navigationInteractor.generateGoogleSearchToken() : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        poiSettings = configInteractor.getPoi();
        if (!userInteractor.isAllowFuture()) {
            ui().setTimeEnabled(false);
        }

        ui().setDateElementListener(new FormElement.FormListener() {
            @Override
            public void onCleanClicked() {
                // Clearing the date switches back to an immediate ride; the button state is
                // recomputed because the date is part of its condition.
                date = null;
                hideDateElement();
                updateBtnEnabled();
            }

            @Override
            public void onElementClicked() {
                if (userInteractor.isAllowFuture()) {
                    showCalendar();
                }
            }
        });
        ui().setStartAddressElementListener(startAddressListener);
        ui().setEndAddressElementListener(endAddressListener);
    }

    /**
     * The time picker gets the user's limits (minimum minutes ahead, maximum hours ahead) and the
     * current date; when a future order is being edited it switches to edit mode, uses the change
     * label and leaves out the "now" option.
     */
    private void showCalendar() {
        PickTimeBottomSheetDialog.PickTimeListener timeListener = new PickTimeBottomSheetDialog.PickTimeListener() {
            @Override
            public void onOkClicked(Calendar selectedTime) {
                date = selectedTime;
                ui().setDate(date != null ? date.getTime() : null);
                updateBtnEnabled();
            }

            @Override
            public void onCancelClicked() {
                // Cancelling keeps a date picked earlier; only when none exists is the date
                // element cleared.
                if (date == null) {
                    hideDateElement();
                }
                updateBtnEnabled();
            }
        };
        PickTimeData pickTimeData = new PickTimeData.Builder()
                .foMinMinutes(userInteractor.getFoMinMinutes())
                .foMaxHours(userInteractor.getFoMaxHours())
                .selected(date)
                .edit(data.getFutureOrderData() != null)
                .okLabel(data.getFutureOrderData() != null ? R.string.plan_rides_dialog_change : R.string.plan_rides_dialog_ok)
                .listener(timeListener)
                .selectFirstDate(SelectAddressData.FocusType.TIME.equals(data.getFocusType()))
                .includeNow(data.getFutureOrderData() == null)
                .build();
        ui().showBottomSheetDialog(pickTimeData);
    }

    /**
     * Passing no location with btnCLicked true makes close validate only the stored start and end,
     * and lets the zone check run even while a future order is edited.
     */
    public void onSubmitClicked() {
        close(null, true);
    }

    /**
     * The start listener marks the start field as active on typing and on focus, and a clean click
     * drops startLocation; the end listener below mirrors this with sourceAddress false.
     */
    private final FormElement.FormListener startAddressListener = new FormElement.FormListener() {
        @Override
        public void onTextChanged(String text) {
            search(text);
            sourceAddress = true;
        }

        @Override
        public void onCleanClicked() {
            startLocation = null;
            updateBtnEnabled();
        }

        @Override
        public void onFocusGained(@Nullable String text) {
            AddressSelectPresenter.this.sourceAddress = true;
        }

        @Override
        public void onMapClicked() {
            onSelectFromMapClicked();
        }
    };

    private final FormElement.FormListener endAddressListener = new FormElement.FormListener() {
        @Override
        public void onTextChanged(String text) {
            search(text);
            sourceAddress = false;
        }

        @Override
        public void onCleanClicked() {
            endLocation = null;
            updateBtnEnabled();
        }

        @Override
        public void onFocusGained(@Nullable String text) {
            AddressSelectPresenter.this.sourceAddress = false;
        }

        @Override
        public void onMapClicked() {
            onSelectFromMapClicked();
        }
    };

    /**
     * Three or more characters start a remote search after the configured delay; shorter text
     * cancels any pending search and shows the saved and recent addresses again. For example, "ab"
     * reloads the saved list, while "abc" waits for the delay and then queries.
     */
    private void search(String text) {
        if (text.length() > 2) {
            searchAddress(text, navigationInteractor.getSearchDelayMilisec());
        } else {
            ui().setEmptySearchResultVisibility(View.GONE);
            clearSearch();
            getUserAddressesAndLastLocations();
            showAddresses();
        }
    }

    /**
     * Three paths: plan-ride data fills both fields and goes straight to tariffs; a plain
     * selection (no deeplink or repeat-order data) restores the fields and date and then applies
     * focus; otherwise the deeplink points, or failing those the repeat-order points, are geocoded
     * by handleDeeplink.
     */
    public void onData(SelectAddressData data) {
        this.data = data;
        hideTimeIfNeeded(data);
        PlanRideData planRideData = data.getPlanRideData();
        if (planRideData != null) {
            ui().setDate(null);
            setData(data.getPlanRideData().getStartLocation(), data.getPlanRideData().getEndLocation());
            getRouter().onSelectTariffsSelected(data.getPlanRideData());
        } else if (data.getDeeplinkData() == null && data.getRepeatOrderData() == null) {
            this.date = data.getCalendar();
            setData(data.getStartLocation(), data.getEndLocation());
            ui().setDate(data.getCalendar() != null ? data.getCalendar().getTime() : null);
            if (data.getFutureOrderData() != null) {
                ui().setTitleLabel(R.string.search_address_fo_edit);
            }
            // Focus is applied after a 200 ms timer on the UI scheduler; the timer sits in
            // compositeDisposable, so it is cancelled if the screen is destroyed first.
            compositeDisposable.add(Completable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(() -> {
                        if (SelectAddressData.FocusType.TIME.equals(data.getFocusType())) {
                            showCalendar();
                        } else if (data.isSourceAddress() || SelectAddressData.FocusType.START.equals(data.getFocusType())) {
                            ui().showKeyboardWithSource();
                        } else {
                            if (data.getFutureOrderData() == null) {
                                ui().showKeyboardWithDest();
                            } else {
                                // When a future order is edited and focus is neither time nor
                                // start, no keyboard opens; the submit button is shown so the user
                                // can confirm the values.
                                ui().setSubmitVisibility(View.VISIBLE);
                                ui().initBottomMargin();
                            }
                        }
                    }, e -> Timber.e(e))
            );
        } else {
            // Reset so that a repeat-order flow never keeps a source from an earlier deeplink.
            orderSource = null;
            if (data.getDeeplinkData() != null) {
                orderSource = data.getDeeplinkData().getSource();
            }
            handleDeeplink(data.getDeeplinkData() != null ? data.getDeeplinkData() : data.getRepeatOrderData());
        }
    }

    /**
     * Used when coming back from tariffs; a focus type other than START or END, such as TIME,
     * opens nothing.
     */
    private void showKeyboard(SelectAddressData.FocusType focusType) {
        compositeDisposable.add(Completable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(schedulerInteractor.ui())
                .subscribe(() -> {
                    if (SelectAddressData.FocusType.START.equals(focusType)) {
                        ui().showKeyboardWithSource();
                    } else if (SelectAddressData.FocusType.END.equals(focusType)) {
                        ui().showKeyboardWithDest();
                    }
                }, e -> Timber.e(e))
        );
    }

    /**
     * Both stored locations are overwritten even with null, but only non-null values update the
     * fields, so a null leaves the old text on screen.
     */
    private void setData(@Nullable UserLocation startLocation, @Nullable UserLocation endLocation) {
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        if (startLocation != null) {
            ui().setStartAddress(startLocation.getFormattedAddress());
        }
        if (endLocation != null) {
            ui().setEndAddress(endLocation.getFormattedAddress());
        }
    }

    /**
     * Voucher users, and users who already have a future order but are not editing it, cannot pick
     * a time; the add-custom-address row is hidden as well.
     */
    private void hideTimeIfNeeded(SelectAddressData data) {
        if (userInteractor.isVoucher() ||
                (orderInteractor.futureOrderExists() && data.getFutureOrderData() == null)) {
            ui().setDateVisibility(View.GONE);
            ui().setDateIconVisibility(View.GONE);
            ui().setAddCustomAddressVisibility(View.GONE);
        }
    }

    /**
     * The start and end are geocoded together. A missing or unknown start stops with a toast. A
     * resolved start becomes the custom location and the start text, and a resolved end goes into
     * close as the destination (sourceAddress false), which continues to the zone check and
     * tariffs. A missing end only asks for a destination.
     */
    private void handleDeeplink(PureGpsPoints points) {
        ui().showFetchProgress();
        hideDateElement();
        if (points.getStart() != null) {
            compositeDisposable.add(navigationInteractor.geocodePoints(points.getStart(), points.getEnd())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe((locations) -> {
                        if (locations.getStart() == null || locations.getStart().isUnknownAddress()) {
                            ui().hideFetchProgress();
                            ui().showToast(R.string.user_location_empty);
                        } else {
                            startLocation = locations.getStart();
                            locationInteractor.setCustomLocation(startLocation);
                            ui().setStartAddress(startLocation.getFormattedAddress());
                            if (locations.getEnd() != null && !locations.getEnd().isUnknownAddress()) {
                                sourceAddress = false;
                                close(locations.getEnd(), false);
                            } else {
                                ui().hideFetchProgress();
                                ui().showToast(R.string.enter_target_address);
                            }
                        }
                    }, e -> {
                        Timber.e(e);
                        ui().hideFetchProgress();
                        ui().showToast(R.string.user_location_empty);
                    }));
        } else {
            ui().hideFetchProgress();
            if (points.getStart() == null)
                ui().showToast(R.string.user_location_empty);
            else
                ui().showToast(R.string.enter_target_address);

        }
    }

    private void hideDateElement() {
        ui().setDate(null);
    }

    /**
     * Cancels the previous search, shows the attribution only for Google, and captures the last
     * known location for the query; an error is turned into an empty list, so the empty-result
     * message appears instead of a failure.
     */
    private void searchAddress(final String text, long delay) {
        clearSearch();
        if (navigationInteractor.searchFromGoogle())
            ui().showAttribution();
        else
            ui().hideAttribution();
        final UserLocation location = locationInteractor.getLastKnowLocation();
        searchAddressesDisposable = Completable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(schedulerInteractor.ui())
                .doOnComplete(() -> {
                    // These run only once the delay has passed, so a search cancelled by further
                    // typing never shows the loading indicator.
                    ui().setEmptySearchResultVisibility(View.GONE);
                    ui().setLoadingVisibility(View.VISIBLE);
                })
                .andThen(navigationInteractor.searchAddresses(text, location, token))
                .subscribeOn(schedulerInteractor.io())
                .observeOn(schedulerInteractor.ui())
                .subscribe(this::hintsGained, e -> hintsGained(Collections.emptyList()));
    }

    /**
     * Hints replace the saved-address rows; an empty list also shows the empty-result message, and
     * it is still passed on so the old hints are cleared.
     */
    private void hintsGained(List<AddressSearchResult> locations) {
        ui().setLoadingVisibility(View.GONE);
        hideAddresses();
        if (locations.isEmpty()) {
            ui().setEmptySearchResultVisibility(View.VISIBLE);
        }
        ui().setLocations(locations);
        ui().showHints();
    }

    /**
     * Loads saved addresses and recent locations as a pair: the first element feeds home and work,
     * and the second the recent list, which is merged with the pack's other addresses. It reads
     * data, so onData must have run.
     */
    public void getUserAddressesAndLastLocations() {
        executor.execute(RxCall.create(AddressSelectHelperKt.getAddresses(addressInteractor, data.getStartLocation()))
                .successConsumer(pair -> {
                    handleRefreshAddress(pair.component1());
                    handleLastAddresses(pair.component2(), pair.component1().getData());
                }).exceptionConsumer(e -> true));
    }

    public void handleLastAddresses(ResponseHolder<List<AddressSearchResult>> addresses, MyLocationPack locationPack) {
        if (addresses.getData() != null) {
            ui().hideAttribution();
            // A null pack merges nothing extra, so only the recent addresses are listed.
            ui().setLocations(AddressSelectHelperKt.mergeAddresses(addresses.getData(), locationPack != null ? locationPack.getOther() : null));
            ui().setAddressesVisibility(View.VISIBLE);
        } else if (addresses.getError() != null) {
            Timber.e(addresses.getError());
        }
    }

    /**
     * Voucher users never see saved addresses, whatever the result; a load error shows a toast and
     * hides the rows.
     */
    public void handleRefreshAddress(ResponseHolder<MyLocationPack> myLocationPack) {
        if (isVoucher()) {
            hideAddresses();
        } else {
            if (myLocationPack.getData() != null) {
                getLoadedAddresses(myLocationPack.getData());
            } else if (myLocationPack.getError() != null) {
                ui().showToastFromException(myLocationPack.getError());
                hideAddresses();
            }
        }
    }

    public void setTariffsResultData(TariffsResultData data) {
        // A null result or a missing focus type leaves the screen as it is.
        if (data != null && data.getFocusType() != null) {
            showKeyboard(data.getFocusType());
        }
    }

    public void onBackClicked() {
        getRouter().close();
    }

    /**
     * Stores the pack for the home and work clicks; the custom row appears only when both home and
     * work exist.
     */
    private void getLoadedAddresses(MyLocationPack addLocationPack) {
        this.myLocationPack = addLocationPack;

        ui().setHomeAddress(addLocationPack.getHome());
        ui().setWorkAddress(addLocationPack.getWork());
        if (addLocationPack.getHome() != null && addLocationPack.getWork() != null) {
            customAddressAddEnabled = true;
            ui().setAddCustomAddressVisibility(View.VISIBLE);
        } else {
            customAddressAddEnabled = false;
        }
        ui().setUserAddressVisibility(View.VISIBLE, customAddressAddEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * The second argument is the custom-address row: it follows customAddressAddEnabled when the
     * rows are shown and is hidden when they are not.
     */
    void setAddressVisibility(boolean isVisible) {
        if (isVisible) {
            ui().setUserAddressVisibility(View.VISIBLE, customAddressAddEnabled ? View.VISIBLE : View.GONE);
        } else {
            ui().setUserAddressVisibility(View.GONE, View.GONE);
        }
    }

    private void hideAddresses() {
        setAddressVisibility(false);
    }

    private void showAddresses() {
        // Voucher users keep the saved addresses hidden.
        if (!isVoucher()) {
            setAddressVisibility(true);
        }
    }

    /**
     * A saved home is used as the picked location; without one, the HOME editor opens; before the
     * pack has loaded, the click is ignored. The work button below works the same way.
     */
    public void onHomeAddressClicked() {
        if (myLocationPack != null && myLocationPack.getHome() != null) {
            closeWithLocation(myLocationPack.getHome().toUserLocation());
        } else if (myLocationPack != null) {
            getRouter().onAddEditAddressRequested(null, AddressType.HOME, true);
        }
    }

    public void onAddCustomAddressClicked() {
        getRouter().onAddEditAddressStep1Requested(null, AddressType.CUSTOM);
    }

    public void onWorkAddressClicked() {
        if (myLocationPack != null && myLocationPack.getWork() != null) {
            closeWithLocation(myLocationPack.getWork().toUserLocation());
        } else if (myLocationPack != null) {
            getRouter().onAddEditAddressRequested(null, AddressType.WORK, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once disposed, the composite also disposes anything added later, so late callbacks
        // cannot start new work.
        compositeDisposable.dispose();
        // The search disposable is not in the composite, so it is cancelled on its own.
        clearSearch();
    }

    private void clearSearch() {
        if (searchAddressesDisposable != null && !searchAddressesDisposable.isDisposed()) {
            searchAddressesDisposable.dispose();
        }
    }

    public void onSelectFromMapClicked() {
        // The map opens at the active field's location and falls back to the other one; for
        // example, editing the destination with no end but a set start centres on the start, and
        // with both null it passes null.
        UserLocation userLocation = sourceAddress ? startLocation : endLocation;
        if (userLocation == null)
            userLocation = startLocation != null ? startLocation : endLocation;
        getRouter().onSelectFromMapRequested(sourceAddress, userLocation);
    }

    /**
     * A hint that already has a location is used after POI snapping; one with only a place id is
     * fetched with the session token. A hint with neither does nothing.
     */
    public void closeWithLocation(AddressSearchResult googleLocation) {
        if (googleLocation.getUserLocation() != null) {
            closeWithLocation(applyPoi(googleLocation.getUserLocation()));
        } else if (googleLocation.getPlaceId() != null) {
            ui().showFetchProgress();
            compositeDisposable.add(navigationInteractor.fetchLocation(googleLocation.getPlaceId(), token)
                    .observeOn(schedulerInteractor.ui())
                    .doOnSuccess(u -> generateNewToken())
                    .subscribe((location) -> {
                                ui().hideFetchProgress();
                                // The fetched place is accepted when it is a POI or matches the
                                // address the user chose; otherwise the map picker opens so the
                                // pin can be corrected, with a label for start or destination.
                                if (location.isPoi() ||
                                        navigationInteractor.isTheSameSearchAddress(googleLocation.getFullAddress(), location)) {
                                    closeWithLocation(applyPoi(location));
                                } else {
                                    getRouter().onSelectFromMapRequested(sourceAddress, location,
                                            sourceAddress ? R.string.search_address_correct : R.string.search_address_dest_correct);
                                }
                            }
                            , e -> {
                                // A failed fetch only hides progress and logs; neither field
                                // changes.
                                ui().hideFetchProgress();
                                Timber.e(e);
                            })
            );
        }
    }

    // Moves the location onto its connected POI, if there is one.
    private UserLocation applyPoi(UserLocation userLocation) {
        LatLng connectedPoi = this.poiSettings.getConnectedPoi(userLocation.getLatitude(), userLocation.getLongitude());
        // With a connected POI, a new location is built from the original with the POI's latitude
        // and longitude; otherwise the same object is returned.
        return connectedPoi != null ? new UserLocation.Builder(userLocation, connectedPoi.latitude, connectedPoi.longitude).build() : userLocation;
    }

    private void updateBtnEnabled() {
        // The button needs start, end and date all set, plus the validator accepting the pair; for
        // example, start and end with no date leave it disabled.
        ui().setButtonEnabled(startLocation != null && (endLocation != null & date != null) &&
                DestinationAddressValidator.validateAddresses(startLocation, endLocation));
    }

    public void onLocationFromMapSpecified(UserLocation location) {
        // A map point refreshes the recent list, blocks pickup suggestions through
        // anyPointFromMapAsked, and then goes on like any other pick; null is ignored.
        if (location != null) {
            getUserAddressesAndLastLocations();
            anyPointFromMapAsked = true;
            closeWithLocation(location);
        }
    }

    public void closeWithLocation(UserLocation selectedLocation) {
        if (selectedLocation != null) {
            ui().showFetchProgress();
            // The pick is added to the recent addresses first, and close runs whether that
            // succeeds or fails.
            compositeDisposable.add(LocationUtils.addAddressToLastAddresses(selectedLocation)
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(() -> {
                        close(selectedLocation, false);
                    }, e -> close(selectedLocation, false))
            );
        }
    }

    /**
     * With a selection, it is written to the active field and checked against the other field;
     * without one, the stored pair is checked. If both are set, and either submit was clicked or
     * no future order is being edited, the zone lookup runs; otherwise only progress is hidden.
     */
    private void close(@Nullable UserLocation selectedLocation, boolean btnCLicked) {
        if (selectedLocation != null) {
            // The other field is used for validation: end when start was edited, start when end
            // was edited.
            UserLocation validationLocation = startLocation;
            if (sourceAddress) {
                startLocation = selectedLocation;
                validationLocation = endLocation;
                // Detaching the listener while the text is set keeps any text-change callback from
                // this update away from startAddressListener, so it starts no search.
                ui().setStartAddressElementListener(null);
                ui().setStartAddress(selectedLocation.getFormattedAddress());
                ui().setStartAddressElementListener(startAddressListener);
            } else {
                endLocation = selectedLocation;
                ui().setEndAddressElementListener(null);
                ui().setEndAddress(endLocation.getFormattedAddress());
                ui().setEndAddressElementListener(endAddressListener);
            }
            updateBtnEnabled();
            if (!DestinationAddressValidator.validateAddresses(selectedLocation, validationLocation)) {
                ui().hideFetchProgress();
                ui().showTheSameAddressError(sourceAddress);
                return;
            }
        } else if (startLocation != null && endLocation != null && !DestinationAddressValidator.validateAddresses(startLocation, endLocation)) {
            ui().hideFetchProgress();
            ui().showTheSameAddressError(sourceAddress);
            return;
        }
        // While a future order is edited, a pick only fills the field; going on needs the submit
        // button.
        if (endLocation != null && startLocation != null &&
                (btnCLicked || data.getFutureOrderData() == null)
        ) {
            compositeDisposable.add(zonesInteractor.getCurrentZone(startLocation.toGeoPoint())
                            .observeOn(schedulerInteractor.ui())
                            .subscribe((zone) -> {
                                        // Zone rules apply to an immediate ride with no
                                        // future-order data, or when future orders are allowed in
                                        // the zone; otherwise the no-future-order message shows.
                                        // In a blocked zone, both dialog buttons return to the
                                        // map.
                                        if ((date == null && data.getFutureOrderData() == null) || orderInteractor.canOrderFoInZone()) {
                                            if (zone.isBlockOrdering()) {
                                                ui().showNoOrderInZone(new FullScreenAlert.DialogListener() {
                                                    @Override
                                                    public void onOkCLicked() {
                                                        getRouter().onMapRequested();
                                                    }

                                                    @Override
                                                    public void onCancelCLicked() {
                                                        getRouter().onMapRequested();
                                                    }
                                                });
                                            } else {
                                                findSuggestedPickupPoints(startLocation, endLocation, true);
                                            }
                                        } else {
                                            showNoFoInZone();
                                        }
                                    }
                                    , e -> {
                                        // A failed or empty zone lookup goes on as if outside any
                                        // zone, and only this case can allow pickup suggestions.
                                        findSuggestedPickupPoints(startLocation, endLocation, false);
                                    }
                                    , () -> {
                                        findSuggestedPickupPoints(startLocation, endLocation, false);
                                    }
                            ));
            return;
        }
        ui().hideFetchProgress();
    }

    /**
     * Logs the analytics event, then asks for suggestions only when allowed; an empty list or an
     * error goes to tariffs with the start, otherwise the pickup-point screen opens. doFinally
     * hides progress on success and on error.
     */
    private void findSuggestedPickupPoints(UserLocation st, UserLocation end, boolean inZone) {
        AnalyticsUtils.addReadyToSelectPickupPointEvent(analyticsInteractor);
        if (isSelectPickupPointsAllowed(inZone)) {
            compositeDisposable.add(navigationInteractor.getSuggestedPickupPoints(st.toLatLng(), end.toLatLng())
                    .subscribeOn(schedulerInteractor.io())
                    .observeOn(schedulerInteractor.ui())
                    .doFinally(() -> ui().hideFetchProgress())
                    .subscribe((pickupPoints) -> {
                        if (pickupPoints.getPickupPoints().isEmpty()) {
                            goToTariffs(st);
                        } else {
                            getRouter().onSelectPickupPointRequested(generatePickupPointData(pickupPoints));
                        }
                    }, e -> {
                        Timber.e(e);
                        goToTariffs(st);
                    }));
        } else {
            ui().hideFetchProgress();
            goToTariffs(st);
        }
    }

    private boolean isSelectPickupPointsAllowed(boolean inZone) {
        // True only outside a known zone, for an immediate ride, with no map pick, no repeat order
        // and no future-order edit; for example, a found zone gives inZone true, and the flow goes
        // straight to tariffs.
        return !inZone && date == null && !anyPointFromMapAsked && data.getRepeatOrderData() == null && data.getFutureOrderData() == null;
    }

    private SelectPickupPointData generatePickupPointData(SuggestedPickupPoints pickupPoints) {
        // The start stays the origin; each suggested point is wrapped with its location, and the
        // zone borders are passed along.
        return new SelectPickupPointData.Builder(startLocation)
                .pickupPoints(Stream.of(pickupPoints.getPickupPoints())
                        .map(p -> new PickupPoint(p.getUserLocation()))
                        .toList())
                .border(pickupPoints.getBorders())
                .build();
    }

    public void goToTariffs(UserLocation pickupPointLocation) {
        // pickupPointLocation becomes the start, whether it is the typed start or a chosen pickup
        // point; the map flag is reset for the next flow.
        anyPointFromMapAsked = false;
        ProjectModel project = data.getFutureOrderData() != null ? data.getFutureOrderData().getProject() : null;
        // The local data shadows the field, hence this.data; repeat-order details are copied when
        // present, and the project comes from the repeat order or else from the future order.
        PlanRideData data = new PlanRideData.Builder(this.data.getFutureOrderData())
                .startLocation(pickupPointLocation)
                .endLocation(endLocation)
                .calendar(date)
                .orderSource(configInteractor.isGoogleProReconing() ? OrderSource.GOOGLE_PRO : orderSource)
                .persons(this.data.getRepeatOrderData() != null ? this.data.getRepeatOrderData().getPersons() : null)
                .animals(this.data.getRepeatOrderData() != null && this.data.getRepeatOrderData().isAnimals())
                .typeInfo(this.data.getRepeatOrderData() != null ? this.data.getRepeatOrderData().getTypeInfo() : null)
                .comment(this.data.getRepeatOrderData() != null ? this.data.getRepeatOrderData().getComment() : null)
                .preferGuaranteedPrice(this.data.getRepeatOrderData() != null && this.data.getRepeatOrderData().isPreferGuaranteedPrice())
                .project(this.data.getRepeatOrderData() != null ? this.data.getRepeatOrderData().getProject() : project)
                .build();
        getRouter().onSelectTariffsSelected(data);
    }

    public void onCloseClicked() {
        getRouter().close();
    }

    private void showNoFoInZone() {
        ui().showNoFoInZone();
    }

}
