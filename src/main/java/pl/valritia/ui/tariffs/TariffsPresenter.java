/*
 * Drives a ride-planning screen where the user picks a tariff, payment and options before
 * ordering. onNewData stores the PlanRideData and starts every load: tariff items are built from
 * the order interactor's configuration, then guaranteed prices, zone charges, pickup times from
 * nearby taxis or the current zone, the route line and the map pins are filled in asynchronously.
 * Mutable fields such as selectedTariff, visibleTariffs, dto, selectedPayment, currentZone,
 * minTime and arrivalTime are written by Rx callbacks observed on the UI scheduler and read later
 * when order details are assembled. On submit, prepareOrderDetails builds an OrderDetailsDTO,
 * cancelFoIfNeeded may cancel the future order being edited, and the router is sent to the
 * pickup-point, payment or ordering flow. Every subscription goes into one CompositeDisposable
 * that onDestroy disposes.
 */
package pl.valritia.ui.tariffs;

import android.view.View;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.FutureOrderData;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.MoreOptionsDTO;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.TariffConfiguration;
import pl.valritia.data.TariffDetails;
import pl.valritia.data.TariffListItem;
import pl.valritia.data.TariffTypeInfo;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.FullScreenDialogData;
import pl.valritia.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IGuaranteedPriceInteractor;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.domain.model.FilterChargeConfig;
import pl.valritia.domain.model.FilterType;
import pl.valritia.domain.model.Zone;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.login.LoginActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.CalendarUtils;
import pl.valritia.utils.ChargesUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.TaxiClass;
import pl.valritia.utils.TextUtils;

import timber.log.Timber;

/**
 * Holds all per-screen state between UI callbacks; the UI only receives items and visibility flags
 * and never computes prices or times itself.
 */
public class TariffsPresenter extends BasePresenter<TariffsUi> {
    /**
     * Pickup estimates above this many minutes are turned into Integer.MAX_VALUE in
     * loadArrivalTime, meaning no usable time: 16 becomes MAX_VALUE, while 15 is kept as 15.
     */
    private static final int MAX_TIME_MIN = 15;
    /**
     * 5 * 60 * 1000 = 300000 ms, so a fetched driveDuration is reused for five minutes before
     * calculateArrivalTime asks the navigation interactor again.
     */
    private static final long CACHE_ROUTE_TIME_CALCULATION = 5 * 60 * 1000;
    private final INavigationInteractor navigationInteractor;
    private final ValriTiaInteractor taxiInteractor;
    private final IGuaranteedPriceInteractor guaranteedPriceInteractor;
    private final IOrderInteractor orderInteractor;
    private final IUserInteractor userInteractor;
    private final IPaymentInteractor paymentInteractor;
    private final ZonesInteractor zonesInteractor;
    private final IAnalyticsInteractor analyticsInteractor;
    /**
     * Starts as PlanRideData.EMPTY() rather than null, so getters called before onNewData still
     * have an object to read.
     */
    private PlanRideData data = PlanRideData.EMPTY();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * availableTariffs keeps every item built in initTariffs; visibleTariffs is the copy actually
     * shown, from which removeTariff drops items that have no guaranteed price, and it is the list
     * resortSelectedFirst reorders.
     */
    private List<TariffListItem> availableTariffs = new ArrayList<>();
    private List<TariffListItem> visibleTariffs = new ArrayList<>();
    /**
     * May be null when no tariff can be shown; most callers compare it with Objects.equals for
     * that reason.
     */
    private TariffListItem selectedTariff;
    /**
     * One MoreOptionsDTO is shared: generateBaseDetails puts this same object into every
     * OrderDetailsDTO and writes persons, eco and safety into it, so building details for price
     * computing also changes the options later sent with the order.
     */
    private MoreOptionsDTO dto = new MoreOptionsDTO();
    /**
     * Initially the raw start and end coordinates; calculateRoute replaces them with the first and
     * last points of the computed route, and the pins are drawn at these positions.
     */
    private LatLng startPosition;
    private LatLng endPosition;
    private TariffConfiguration tariffConfiguration;
    private PaymentData selectedPayment;
    /**
     * Drive duration returned by getTimeBetween and the System.currentTimeMillis() at which it
     * arrived; together they form the five-minute cache checked in calculateArrivalTime.
     */
    private Double driveDuration;
    private long durationCalculatedAt;
    /**
     * Pickup minutes shown on the start pin; null means no estimate, which is also the state after
     * updateTimeOnPins receives Integer.MAX_VALUE.
     */
    private Integer minTime;
    /**
     * Last taxi list from calculateTime, starting as an empty array, so onNumPassengersChanged can
     * refilter buses without a new request.
     */
    private Taxi[] lastKnownTaxies = new Taxi[0];
    /**
     * Passenger count sent for bus tariffs by generateBaseDetails; defaults to 5 and is changed by
     * onNumPassengersChanged unless it receives -1.
     */
    private int busNum = 5;
    private FutureOrderData futureOrderData;
    private PromotionCodeEntity promotionCodeEntity;
    /**
     * relogging makes onBackClicked do nothing while an account switch runs; reloginDisposeable
     * lets swichUser refuse to start a second switch until the first is disposed.
     */
    private boolean relogging;
    private Disposable reloginDisposeable;
    /**
     * Estimated arrival shown on the end pin as HH:mm; null hides the label.
     */
    private Calendar arrivalTime;
    /**
     * Null until the zone lookup emits a zone; when set, its pickup minutes replace per-taxi
     * estimates in loadArrivalTime and its order charge is added in getGlobalAdditionalCharges,
     * and it changes the submit routing.
     */
    private Zone currentZone;
    private final FilterChargeConfig filterChargeConfig;

    /**
     * Takes every collaborator from the AppComponent; filterChargeConfig is read once here, so
     * later changes in the order interactor do not reach this presenter.
     */
    public TariffsPresenter(TariffsUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        navigationInteractor = component.navigationInteractor();
        schedulerInteractor = component.schedulerInteractor();
        taxiInteractor = component.taxiInteractor();
        guaranteedPriceInteractor = component.guaranteedPriceInteractor();
        orderInteractor = component.order();
        userInteractor = component.userInteractor();
        filterChargeConfig = orderInteractor.getFilterChargeConfig();
        paymentInteractor = component.paymentInteractor();
        zonesInteractor = component.zones();
        analyticsInteractor = component.firebaseAntalytics();
    }

    /**
     * Always resets promo views and prices first through hidePromoCode, then, for private users
     * only, loads the promotion code; the promo is shown only when the code is non-empty and
     * canUsePromoCode accepts the selected payment. Errors and an empty result are ignored,
     * leaving the promo hidden.
     */
    private void handlePromo() {
        hidePromoCode();
        if (userInteractor.isPrivateUser()) {
            compositeDisposable.add(userInteractor.getPromotionCode()
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(promotionCodeEntity -> {
                        // Stored so canUsePromoCode can read it here and later in loadPrice and
                        // prepareOrderDetails.
                        this.promotionCodeEntity = promotionCodeEntity;
                        if (!TextUtils.isEmpty(promotionCodeEntity.getPromotionCode()) && canUsePromoCode()) {
                            ui().showPromoCode(promotionCodeEntity.getPromotionCost() != null ? promotionCodeEntity.getPromotionCost() : "");
                            ui().setPromoInfoVisibility(View.VISIBLE);
                            ui().setPromoBackgroundVisibility(View.VISIBLE);
                            setPromoInfo(promotionCodeEntity.getShortDesc());
                            // Only items that already have a priceComputing and a promo price are
                            // switched; the guaranteed price moves to oldPrice so the UI can show
                            // both.
                            Stream.of(getTariffsToShow())
                                    .forEach(item -> {
                                        if (item.getPriceComputing() != null && item.getPriceComputing().getPromoPrice() != null) {
                                            // loadPrice stores priceComputing only when its
                                            // guaranteed price is non-null, which is what this
                                            // dereference and the one in hidePromoCode depend on.
                                            item.setOldPrice(item.getPriceComputing().getGuaranteedPrice().getPrice());
                                            item.setPrice(item.getPriceComputing().getPromoPrice());
                                            ui().updateTariffData(item);
                                        }
                                    });

                        }
                    }, e -> {
                    }, () -> {
                    }));
        }
    }

    /**
     * False when no code was loaded or no payment is selected; otherwise the selected payment
     * decides whether the code's type may be used with it.
     */
    private boolean canUsePromoCode() {
        return promotionCodeEntity != null && promotionCodeEntity.getPromotionCode() != null && (selectedPayment != null && selectedPayment.availableForPromoCodeType(promotionCodeEntity.getPromotionCodeType()));
    }

    /**
     * Writes the same text into every shown item, e.g. "10%" becomes "(-10%)"; null clears the
     * promo text on all of them.
     */
    private void setPromoInfo(String promoInfo) {
        Stream.of(getTariffsToShow())
                .forEach(item -> {
                    item.setPromoInfo(promoInfo != null ? String.format("(-%s)", promoInfo) : null);
                    ui().updateTariffData(item);
                });
    }

    /**
     * Returns every priced item to its plain guaranteed price with no old price, so a later
     * handlePromo starts from a clean state.
     */
    private void hidePromoCode() {
        ui().setPromoInfoVisibility(View.GONE);
        ui().setPromoBackgroundVisibility(View.GONE);
        setPromoInfo(null);
        Stream.of(getTariffsToShow())
                .forEach(item -> {
                    if (item.getPriceComputing() != null) {
                        item.setOldPrice(null);
                        item.setPrice(item.getPriceComputing().getGuaranteedPrice().getPrice());
                        ui().updateTariffData(item);
                    }
                });
    }

    /**
     * Business profile: the payment row, loader, picker and icon are hidden and only a label is
     * shown, because generateOrderDetailsForOrder attaches payment data for private users only.
     */
    private void confWithBusiness() {
        ui().setUserPrivateSwitch(false);
        ui().setPaymentTypeLabel(R.string.activity_tariff_business_payment);
        ui().setPaymentVisibility(View.GONE);
        ui().setPaymentLoaderVisibility(View.GONE);
        ui().setGoToPaymentVisibility(View.GONE);
        ui().setPaymentIconVisibility(View.GONE);
        // The saved comment and filter icon are reloaded, then promo state is recomputed for the
        // new user type.
        loadSavedCommentAndFilters();
        handlePromo();
    }

    /**
     * Private profile: an already selected payment is shown again; otherwise loadInitialPayment
     * fetches one, and its setSelectedPayment call runs handlePromo a second time once the payment
     * is known.
     */
    private void confWithPrivate() {
        ui().setUserPrivateSwitch(true);
        ui().setPaymentTypeLabel(R.string.activity_tariff_private_payment);
        if (selectedPayment != null) {
            ui().setPaymentVisibility(View.VISIBLE);
        } else {
            loadInitialPayment();
        }
        ui().setGoToPaymentVisibility(View.VISIBLE);
        ui().setPaymentIconVisibility(View.VISIBLE);
        loadSavedCommentAndFilters();
        handlePromo();
    }

    /**
     * Voucher profile: the profile switch is disabled and the label depends on whether the current
     * user has a voucher amount limit; unlike the other two profiles, the saved comment is not
     * reloaded here.
     */
    private void confWithVoucher() {
        ui().setUserPrivateSwitch(false);
        ui().setSwitchUserEnabled(false);
        if(userInteractor.getCurrentUser().isHasVoucherAmountLimit()) {
            ui().setPaymentTypeLabel(R.string.voucher_code_wth_amount);
        } else {
            ui().setPaymentTypeLabel(R.string.voucher_code);
        }
        ui().setPaymentVisibility(View.GONE);
        ui().setPaymentLoaderVisibility(View.GONE);
        ui().setGoToPaymentVisibility(View.GONE);
        ui().setPaymentIconVisibility(View.GONE);
        handlePromo();
    }

    /**
     * Ignored while an account switch is running. Otherwise the first back collapses an expanded
     * tariff list and only a back with a collapsed list closes the screen.
     */
    public void onBackClicked(boolean areTariffsExtended) {
        if (!relogging) {
            if (areTariffsExtended) {
                ui().collapseTariffs();
            } else {
                getRouter().close();
            }
        }
    }

    /**
     * A null argument keeps the previous data but still subscribes to user type changes below.
     */
    public void onNewData(PlanRideData data) {
        if (data != null) {
            this.data = data;
            startPosition = data.getStartLocation() != null ? data.getStartLocation().toLatLng() : null;
            endPosition = data.getEndLocation() != null ? data.getEndLocation().toLatLng() : null;
            // futureOrderData must be set before initTariffs, because getSelectedTariff picks the
            // tariff that matches the future order being edited.
            futureOrderData = this.data.getFutureOrderData();
            loadConfiguration();
            // The profile switch is only enabled for a new order, not while editing an existing
            // future order.
            ui().setSwitchUserEnabled(futureOrderData == null);
            copyValuesFromFoIfNeeded();
            initTariffs();
            // Route, zone, pickup times and map centring all need both endpoints, so none of them
            // start when either is missing.
            if (this.data.getStartLocation() != null && this.data.getEndLocation() != null) {
                if (this.data.getCalendar() != null) {
                    ui().setTime(this.data.getCalendar());
                    ui().setButtonType(0);
                }
                calculateRoute();
                loadZoneAndTime(this.data.getStartLocation());
                ui().centerOnBothLocations(this.data.getStartLocation(), this.data.getEndLocation());
            }
        }
        // Each emitted user type reconfigures the payment area and promo for that profile; null
        // and unlisted types leave the screen unchanged.
        compositeDisposable.add(userInteractor.subscribeForUserTypeChanged()
                .subscribe(type -> {
                    if (type != null) {
                        switch (type) {
                            case BUSINESS:
                                confWithBusiness();
                                break;
                            case PRIVATE:
                                confWithPrivate();
                                break;
                            case VOUCHER:
                                confWithVoucher();
                                break;
                            default:
                                // Nothing
                                break;
                        }
                    }
                }, Timber::e));
    }

    /**
     * Tariff configuration for the ride time and start point; it is only read when the details
     * dialog is opened, and an error leaves the previous value in place (null at first).
     */
    private void loadConfiguration() {
        LatLng fromLocation = data.getStartLocation() != null ? data.getStartLocation().toLatLng() : null;
        compositeDisposable.add(taxiInteractor.getTariffConfiguration(data.getCalendar(), fromLocation)
                .subscribe(new Consumer<TariffConfiguration>() {
                    @Override
                    public void accept(TariffConfiguration tc) throws Exception {
                        tariffConfiguration = tc;
                    }
                }, e -> {
                }));
    }

    /**
     * Editing a future order: its comment and animal flag are copied into the shared options,
     * silent comes from the current user, and the button and description switch to edit labels.
     */
    private void copyValuesFromFoIfNeeded() {
        if (futureOrderData != null) {
            String comment = futureOrderData.getComment() != null ? futureOrderData.getComment() : "";
            // replaceAll takes a regex, but this phrase has no special characters, so every
            // literal occurrence is removed from the stored comment; the silent state is set
            // separately on the next lines.
            comment = comment.replaceAll("Cichy przejazd", "");
            dto.setComment(comment);
            dto.setAnimal(futureOrderData.isAnimals());
            dto.setSilent(userInteractor.getCurrentUser().isSilent());
            checkFilters();
            ui().setBtnLabel(R.string.activity_tariff_fo_edit_save);
            ui().setPlaDesc(R.string.activity_tariff_fo_edit);
        }
    }

    /**
     * For a new order only, the comment saved for the start location fills the options when the
     * user has not typed one; the filter icon is refreshed whether the lookup emits, fails or
     * completes empty.
     */
    private void loadSavedCommentAndFilters() {
        if (data.getFutureOrderData() == null) {
            compositeDisposable.add(userInteractor.getCommentForLocation(data.getStartLocation())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(
                            s -> {
                                if (TextUtils.isEmpty(dto.getComment())) {
                                    dto.setComment(s);
                                }
                                checkFilters();
                            }, e -> checkFilters(),
                            this::checkFilters
                    ));
        }
        // The silent flag is always reset from the current user, including when editing a future
        // order.
        dto.setSilent(userInteractor.getCurrentUser().isSilent());
    }

    /**
     * The lookup runs on the io scheduler. A zone, an error and an empty result all call
     * afterZoneLoaded, so charges and times are computed even without a zone; in those two cases
     * currentZone keeps its earlier value.
     */
    private void loadZoneAndTime(UserLocation position) {
        compositeDisposable.add(zonesInteractor.getCurrentZone(position.toGeoPoint())
                .subscribeOn(schedulerInteractor.io())
                .observeOn(schedulerInteractor.ui())
                .subscribe(zone -> {
                    currentZone = zone;
                    afterZoneLoaded();
                }, e -> {
                    Timber.e(e);
                    afterZoneLoaded();
                }, () -> afterZoneLoaded()));
    }



    /**
     * Charges depend on currentZone, so they are recomputed here before calculateTime restarts the
     * pickup-time requests.
     */
    private void afterZoneLoaded() {
        Stream.of(getTariffsToShow())
                .forEach(item -> {
                    // A taximeter item in a city with filter charges gets filter charge plus zone
                    // charge, e.g. 5 + 3 = 8; any other item gets only the zone charge, 3 in this
                    // example.
                    item.setAdditionalPrice(getChargeInfo(item.getTypeInfo().getFilterType(), item.isTaximeter()));
                    item.setAdditionalPricePerKm(getChargeInfoPerKm(item.getTypeInfo().getFilterType(), item.isTaximeter()));
                    ui().updateTariffData(item);
                });
        calculateTime();
    }

    /**
     * Building these details also writes persons, eco and safety for the selected tariff into the
     * shared options.
     */
    public void onMoreOptionsClicked() {
        getRouter().onMoreOptionsRequested(generateOrderDetailsForOrder(selectedTariff, selectedPayment));
    }

    /**
     * Hides the GPS icon again, which onMapMoved shows after the user pans the map.
     */
    public void onCenterClicked() {
        if (data.getStartLocation() != null && data.getEndLocation() != null) {
            ui().centerOnBothLocations(data.getStartLocation(), data.getEndLocation());
            ui().setGpsIconVisibility(View.GONE);
        }
    }

    /**
     * For a planned ride (calendar set) only taximeter tariffs are kept; entries are sorted by
     * their own ordering, and types TariffTypeInfo does not know are dropped. Planned items also
     * hide the pickup time.
     */
    private void initTariffs() {
        availableTariffs = Collections.synchronizedList(Stream.of(orderInteractor.getTariffConfiguration())
                .filter(data -> this.data.getCalendar() == null || data.isTaximeter())
                .sorted()
                .map(data -> {
                    TariffTypeInfo typeInfo = TariffTypeInfo.getByName(data.getType());
                    if (typeInfo != null) {
                        return new TariffListItem.Builder(typeInfo, orderInteractor.generateTariffId(data))
                                .priority(data.getPriority())
                                .maxPersons(data.getMaxPersons())
                                .personsForOrder(data.getPersonsForOrder())
                                .taximeter(data.isTaximeter())
                                .waitingTime(data.getWaitingTime())
                                .minPrice(data.getCurrentMinPrice())
                                .minPriceFo(data.getCurrentMinPriceFo())
                                .hideTime(this.data.getCalendar() != null)
                                .build();
                    }
                    // A null marks an unknown tariff type and is removed by withoutNulls below.
                    return null;
                })
                .withoutNulls()
                .toList());
        // The list is wrapped with Collections.synchronizedList before setInitialItems reads it.
        setInitialItems();
    }

    /**
     * Resets visibleTariffs to every item the user may see, requests a price for each, and shows
     * the list.
     */
    private void setInitialItems() {
        List<TariffListItem> tariffsToShow = getTariffsToShow();
        visibleTariffs = new ArrayList<>(tariffsToShow);
        Stream.of(tariffsToShow).forEach(this::loadPrice);
        // A selection that is still in the list is kept, e.g. after an account switch; otherwise
        // getSelectedTariff chooses one, and with eco preference the chosen item is moved to the
        // top.
        if (!tariffsToShow.contains(selectedTariff)) {
            selectedTariff = getSelectedTariff(tariffsToShow);
            if (userInteractor.preferEco()) {
                tariffsToShow = resortSelectedFirst(selectedTariff);
            }
        }
        ui().setTariffs(tariffsToShow, selectedTariff, userInteractor.isPrivateUser());
    }

    /**
     * With a future order, its flags are checked in the fixed order eco, combi, barrier (protect
     * tariff), luxury, and only if none is set the first tariff with enough seats wins. Without
     * one, eco preference picks the first eco tariff. The fallback is the first item, or null for
     * an empty list.
     */
    private TariffListItem getSelectedTariff(List<TariffListItem> items) {
        TariffListItem item = null;
        if (futureOrderData != null) {
            item = Stream.of(items)
                    .filter(item12 -> {
                        if (futureOrderData.isEco()) {
                            return item12.isEco();
                        } else if (futureOrderData.isCombi()) {
                            return item12.isCombi();
                        } else if (futureOrderData.isBarier()) {
                            return item12.isProtect();
                        } else if (futureOrderData.isLuxury()) {
                            return item12.isLuxury();
                        } else {
                            // A future order for 5 persons skips items whose personsForOrder is 4
                            // and takes the first one with 5 or more.
                            return item12.getPersonsForOrder() >= futureOrderData.getPersons();
                        }
                    })
                    .findFirst()
                    .orElse(null);
        } else if (userInteractor.preferEco()) {
            item = Stream.of(items)
                    .filter(TariffListItem::isEco)
                    .findFirst()
                    .orElse(null);
        }
        if (item != null) {
            return item;
        }
        return Stream.of(items).findFirst().orElse(null);
    }
    /**
     * Users who do not support guaranteed prices see only taximeter tariffs; items that
     * removeTariff dropped from visibleTariffs still come back from this method.
     */
    private List<TariffListItem> getTariffsToShow() {
        return Stream.of(availableTariffs)
                .filter(item -> userInteractor.currentUserSupportsGuaranteedPrice() || item.isTaximeter())
                .toList();
    }

    /**
     * Moves the selected tariff to the top of the shown list and scrolls to it.
     */
    private void resortTariffs() {
        List<TariffListItem> tariffs = resortSelectedFirst(selectedTariff);
        ui().setTariffs(tariffs, selectedTariff, userInteractor.isPrivateUser());
        ui().scrollTariffsToTop();
    }

    /**
     * The comparator reads the selectedTariff field: the item equal to it sorts first and the rest
     * follow by ascending priority, e.g. priorities 1, 2, 3 with 3 selected become 3, 1, 2.
     */
    private List<TariffListItem> resortSelectedFirst(TariffListItem tariff) {
        return Stream.of(visibleTariffs)
                .sorted((o1, o2) -> {
                    if (Objects.equals(o1, selectedTariff)) {
                        return -1;
                    } else if (Objects.equals(o2, selectedTariff)) {
                        return 1;
                    } else {
                        return Integer.compare(o1.getPriority(), o2.getPriority());
                    }
                })
                .toList();
    }

    /**
     * Each tariff gets only the taxis that match it, and with the animal option set only taxis
     * that allow animals; a null taxi array is passed through as null, which loadArrivalTime
     * treats as no taxis.
     */
    private void updateTariffsData(Taxi[] taxies) {
        Stream.of(availableTariffs).forEach(item -> {
            List<Taxi> finalTaxies = taxies != null ? Stream.of(taxies)
                    .filter(taxi -> !dto.isAnimal() || taxi.animalsAllowed())
                    .filter(taxi -> TariffTypeInfo.isProperTariff(item, taxi))
                    .toList() : null;
            loadArrivalTime(item, finalTaxies);
        });
    }

    /**
     * Called once the map height is known, so both points can be fitted into the final map size.
     */
    public void onMapHeightCalculateFinished() {
        if (data.getStartLocation() != null && data.getEndLocation() != null) {
            ui().centerOnBothLocations(data.getStartLocation(), data.getEndLocation());
        }
    }

    /**
     * The payment id comes from the plan data first, then from the current user; with no id at all
     * cash is chosen. The loader replaces the payment row until the list arrives.
     */
    protected void loadInitialPayment() {
        String paymentId = this.data.getPaymentAppId() != null ? this.data.getPaymentAppId() : userInteractor.getCurrentUser().getPaymentId();
        ui().setPaymentVisibility(View.INVISIBLE);
        ui().setPaymentLoaderVisibility(View.VISIBLE);
        compositeDisposable.add(paymentInteractor.getPaymentDataOrDefault(ui().getPaymentContext(), false)
                .observeOn(schedulerInteractor.ui())
                .subscribe(paymentDataList -> {
                    // If getPaymentDataById returns null, setSelectedPayment leaves the views
                    // alone and only reruns the promo check.
                    setSelectedPayment(paymentId != null ? paymentInteractor.getPaymentDataById(paymentDataList,paymentId) :PaymentData.createPayCash(ValritiaApplication.getInstance().getApplicationContext()));
                }, e -> {
                    // On error the loader is hidden and the row shown again, but selectedPayment
                    // stays as it was.
                    Timber.e(e);
                    ui().setPaymentLoaderVisibility(View.GONE);
                    ui().setPaymentVisibility(View.VISIBLE);
                }));
    }

    /**
     * Promo eligibility depends on the payment, so handlePromo always runs, even for a null
     * payment.
     */
    private void setSelectedPayment(PaymentData paymentData) {
        selectedPayment = paymentData;
        if(paymentData != null) {
            ui().setPaymentIcon(paymentData.getDisplayIcon());
            ui().setPaymentVisibility(View.VISIBLE);
            ui().setPaymentLoaderVisibility(View.GONE);
            ui().setPayment(paymentData.getName());
        }
        handlePromo();
    }


    /**
     * Only immediate rides get pickup times. A known start with at least one matching taxi uses
     * the zone's minutes when a zone is loaded, otherwise the nearest-taxi calculation; anything
     * else marks the item Integer.MAX_VALUE, meaning unavailable.
     */
    private void loadArrivalTime(TariffListItem item, List<Taxi> finalTaxies) {
        if (data.getCalendar() == null) {
            if (data.getStartLocation() != null && finalTaxies != null && finalTaxies.size() > 0) {
                if(currentZone != null) {
                    item.setTime(currentZone.getMinutesToPickUp());
                    // The zone gives one pickup time for every tariff, so the pins are updated
                    // whichever item is being processed.
                    updateTimeOnPins(currentZone.getMinutesToPickUp());
                    ui().updateTariffData(item);
                    updateTariffIfSelected(item);
                } else {
                    Taxi[] array = new Taxi[finalTaxies.size()];
                    finalTaxies.toArray(array);
                    compositeDisposable.add(navigationInteractor.getNearestTaxiesData(data.getStartLocation(), array)
                            .observeOn(schedulerInteractor.ui())
                            .subscribe(data -> {
                                // A minimum of 20 minutes becomes Integer.MAX_VALUE because it
                                // exceeds MAX_TIME_MIN, while 7 stays 7; only the selected
                                // tariff's time is written to the pins.
                                int calculatedMinTime = data.getMinTime() > MAX_TIME_MIN ? Integer.MAX_VALUE : data.getMinTime();
                                if (item.equals(selectedTariff)) {
                                    updateTimeOnPins(calculatedMinTime);
                                }
                                item.setTime(calculatedMinTime);
                                ui().updateTariffData(item);
                                updateTariffIfSelected(item);
                            }, e -> {
                                // A failed lookup is shown the same way as no taxis: the item is
                                // marked unavailable.
                                item.setTime(Integer.MAX_VALUE);
                                ui().updateTariffData(item);
                                updateTariffIfSelected(item);

                            }));
                }

            } else {
                item.setTime(Integer.MAX_VALUE);
                ui().updateTariffData(item);
                updateTariffIfSelected(item);
            }
        }
    }

    /**
     * Re-selects the item with areTariffsExtended true and manualExpand false, so the list is not
     * resorted and no details dialog opens, but the slider and pins follow the new time.
     */
    private void updateTariffIfSelected(TariffListItem item) {
        if (Objects.equals(item, selectedTariff)) {
            onTariffSelected(selectedTariff, true, false);
        }
    }

    /**
     * Integer.MAX_VALUE clears both pin labels and redraws both pins. Any other value is shown on
     * the start pin and starts the arrival-time calculation, which redraws the end pin once a
     * drive duration is available.
     */
    private void updateTimeOnPins(Integer minTime) {
        if (Objects.equals(Integer.MAX_VALUE, minTime)) {
            this.minTime = null;
            this.arrivalTime = null;
            drawStartPin(data);
            drawEndPin(data);
        } else {
            this.minTime = minTime;
            drawStartPin(data);
            calculateArrivalTime(data, this.minTime);
        }
    }

    /**
     * Only guaranteed-price tariffs with both endpoints are priced; if the user cannot use
     * guaranteed prices, a missing guaranteed price comes back, or the request fails, the tariff
     * is removed from the list.
     */
    private void loadPrice(TariffListItem item) {
        if (data.getStartLocation() != null && data.getEndLocation() != null && !item.isTaximeter()) {
            if (userInteractor.currentUserSupportsGuaranteedPrice()) {
                compositeDisposable.add(userInteractor.getPromotionCode()
                        .defaultIfEmpty(new PromotionCodeEntity())
                        .flatMapSingle(entity -> guaranteedPriceInteractor.getGuaranteedPrice(generateOrderDetailsForPriceComputing(item, entity)))
                        .observeOn(schedulerInteractor.ui())
                        .subscribe(price -> {
                            if (price.getGuaranteedPrice() != null) {
                                // The promo price is shown only when the code is usable with the
                                // currently selected payment; otherwise the guaranteed price is
                                // shown with no old price.
                                if (price.getPromoPrice() != null && canUsePromoCode()) {
                                    item.setOldPrice(price.getGuaranteedPrice().getPrice());
                                    item.setPrice(price.getPromoPrice());
                                } else {
                                    item.setOldPrice(null);
                                    item.setPrice(price.getGuaranteedPrice().getPrice());
                                }
                                // Kept on the item so promo toggling and order building can reuse
                                // the computed prices and hash.
                                item.setPriceComputing(price);
                                ui().updateTariffData(item);
                            } else {
                                removeTariff(item);
                            }
                        }, e -> removeTariff(item)));
            } else {
                removeTariff(item);
            }
        }
    }

    /**
     * If the removed tariff was selected, the first other item from getTariffsToShow takes over,
     * or null when none is left.
     */
    private void removeTariff(TariffListItem item) {
        if (Objects.equals(selectedTariff, item)) {
            selectedTariff = Stream.of(getTariffsToShow()).filterNot(item1 -> Objects.equals(item, item1)).findFirst().orElse(null);
            ui().updateSelectedTariff(selectedTariff);
        }
        visibleTariffs.remove(item);
        ui().removeTariff(item);
    }

    /**
     * Price computing always uses cash payment plus the promotion code from the given entity,
     * whatever payment the user has selected.
     */
    private OrderDetailsDTO generateOrderDetailsForPriceComputing(TariffListItem item, PromotionCodeEntity promotionCodeEntity) {
        OrderDetailsDTO dto = generateBaseDetails(item);
        dto.setPaymentData(PaymentData.createPayCash(ui().getPaymentContext()));
        dto.setPaymentType(PaymentType.CASH);
        dto.setPromoCode(promotionCodeEntity.getPromotionCode());
        return dto;
    }

    /**
     * Private users get the promo code attached only when canUsePromoCode accepts it and cleared
     * otherwise; other users keep the details exactly as generateOrderDetailsForOrder built them.
     */
    private Single<OrderDetailsDTO> prepareOrderDetails(TariffListItem item, PaymentData paymentData) {
        return Single.just(generateOrderDetailsForOrder(item, paymentData))
                .flatMap(dto -> {
                    if (userInteractor.isPrivateUser()) {
                        return userInteractor.getPromotionCode()
                                .defaultIfEmpty(new PromotionCodeEntity())
                                .map(entity -> {
                                    if (canUsePromoCode()) {
                                        dto.setPromoCode(entity.getPromotionCode());
                                    } else {
                                        dto.setPromoCode(null);
                                    }
                                    return dto;
                                })
                                .toSingle();
                    } else {
                        return Single.just(dto);
                    }
                });
    }

    /**
     * Payment data is set for private users only, with cash when no payment is selected; the
     * planned time and the id of the future order being edited come from the screen state.
     */
    private OrderDetailsDTO generateOrderDetailsForOrder(TariffListItem item, PaymentData paymentData) {
        OrderDetailsDTO dto = generateBaseDetails(item);
        if (userInteractor.isPrivateUser()) {
            if (paymentData != null) {
                dto.setPaymentData(paymentData);
                dto.setPaymentType(getPaymentType(paymentData));
            } else {
                dto.setPaymentData(PaymentData.createPayCash(null));
                dto.setPaymentType(PaymentType.CASH);
            }
        }
        dto.setFutureOrderData(data.getCalendar());
        dto.getDto().setEditedFo(futureOrderData != null ? futureOrderData.getFoid() : null);
        if (item != null) {
            dto.setGuaranteedPriceComputing(item.getPriceComputing());
            // Taximeter tariffs have no priceComputing, so they are ordered without a price hash.
            dto.setPriceHash(item.getPriceComputing() != null ? item.getPriceComputing().getGuaranteedPrice().getHash() : null);
            dto.getDto().setCombi(item.isCombi());
        }
        return dto;
    }

    /**
     * Fills locations, user type, name and phone and attaches the shared options. For a given
     * tariff it also writes persons (busNum for buses), eco and safety into that shared object,
     * which is a side effect on this presenter's state.
     */
    private OrderDetailsDTO generateBaseDetails(TariffListItem item) {
        OrderDetailsDTO dto = new OrderDetailsDTO();
        dto.setUserLocation(data.getStartLocation());
        dto.setTargetAddress(data.getEndLocation());
        dto.setUserType(userInteractor.getCurrentUserType());
        dto.setUserName(userInteractor.getCurrentUser().getFullName());
        dto.setDto(this.dto);
        dto.setPhone(userInteractor.getCurrentUser().getPhone());
        if (item != null) {
            dto.setTaxiClass(item.getTypeInfo().getTaxiClass());
            if (item.isBus()) {
                this.dto.setPersons(busNum);
            } else {
                this.dto.setPersons(item.getPersonsForOrder());
            }
            this.dto.setEco(item.isEco());
            this.dto.setSafety(item.isProtect());
        }

        return dto;
    }

    /**
     * Null maps to CASH; any other payment is translated from its mode by PaymentsUtils.
     */
    public PaymentType getPaymentType(PaymentData paymentData) {
        if (paymentData != null) {
            return PaymentsUtils.getValritiaPaymentType(paymentData.getType());
        } else {
            return PaymentType.CASH;
        }
    }


    /**
     * City filter charges apply only to taximeter tariffs with a known city, charge config and
     * filter type; the zone order charge is added in both branches.
     */
    private int getChargeInfo(FilterType filterType, boolean isTaximeter) {
        String userCity = getUserCity();
        if (userCity != null && filterChargeConfig != null && filterType != null && isTaximeter) {
            return ChargesUtils.getCharge(filterType, filterChargeConfig.getFilterCharges(userCity)) + getGlobalAdditionalCharges();
        } else {
            return getGlobalAdditionalCharges();
        }
    }

    /**
     * Per-kilometre charge has no zone part and is 0 unless every condition of getChargeInfo
     * holds.
     */
    private int getChargeInfoPerKm(FilterType filterType, boolean isTaximeter) {
        String userCity = getUserCity();
        if (userCity != null && filterChargeConfig != null && filterType != null && isTaximeter) {
            return ChargesUtils.getChargePerKm(filterType, filterChargeConfig.getFilterCharges(userCity));
        } else {
            return 0;
        }
    }

    /**
     * 0 when no zone is loaded or the zone defines no order charge.
     */
    private int getGlobalAdditionalCharges() {
        return currentZone != null && currentZone.getOrderCharge() != null ? currentZone.getOrderCharge() : 0;
    }

    /**
     * Normalised for lookup in the charge config, e.g. " Warszawa " becomes "warszawa"; null
     * without a start city.
     */
    protected String getUserCity() {
        return data.getStartLocation() != null && data.getStartLocation().getCity() != null ? data.getStartLocation().getCity().trim().toLowerCase() : null;
    }

    /**
     * Draws the route line and snaps both pins to its first and last points; a failed request
     * draws a straight two-point line instead.
     */
    private void calculateRoute() {
        if (data.getStartLocation() != null && data.getEndLocation() != null) {
            compositeDisposable.add(navigationInteractor.getDirectionsOnTariffs(data.getStartLocation().toLatLng(), data.getEndLocation().toLatLng())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(list -> {
                        ui().drawDistanceLine(list);
                        if (list.size() > 0) {
                            startPosition = list.get(0);
                            endPosition = list.get(list.size() - 1);
                            drawStartPin(data.getStartLocation().getAddressWithoutCity(), startPosition);
                            drawEndPin(data.getEndLocation().getAddressWithoutCity(), endPosition);
                        }
                    }, e -> handleUnknownRoute(data)));
        }
    }

    /**
     * Visible times are cleared first so items show no stale value while taxis reload; the new
     * list is stored for onNumPassengersChanged and then dispatched per tariff.
     */
    private void calculateTime() {
        Stream.of(getTariffsToShow())
                .forEach(item -> {
                    if (item.getTime() != null) {
                        item.setTime(null);
                        ui().updateTariffData(item);
                    }
                });
        compositeDisposable.add(taxiInteractor.getAvailableTaxies(null)
                .observeOn(schedulerInteractor.ui())
                .subscribe(data -> {
                    lastKnownTaxies = data.getTaxiList() != null ? data.getTaxiList() : new Taxi[0];
                    // On error updateTariffsData receives null, so every immediate-ride tariff is
                    // marked unavailable.
                    updateTariffsData(data.getTaxiList());
                }, e -> updateTariffsData(null)));

    }

    /**
     * Fallback when no route is known: a straight line between the two locations and pins at the
     * stored positions.
     */
    private void handleUnknownRoute(PlanRideData data) {
        if (data.getStartLocation() != null && data.getEndLocation() != null) {
            List<LatLng> latLngs = Stream.of(data.getStartLocation().toLatLng(), data.getEndLocation().toLatLng()).toList();
            ui().drawDistanceLine(latLngs);
            drawStartPin(data);
            drawEndPin(data);
        }
    }

    /**
     * Draws at startPosition, which may already be the snapped route start rather than the raw
     * location.
     */
    private void drawStartPin(PlanRideData data) {
        if (data.getStartLocation() != null) {
            drawStartPin(data.getStartLocation().getAddressWithoutCity(), startPosition);
        }
    }

    /**
     * The start pin label is minTime as text, or none when no pickup estimate exists.
     */
    private void drawStartPin(String address, LatLng latLng) {
        PinBitmapData pinData = new PinBitmapData(latLng, address, minTime != null ? String.valueOf(minTime) : null);
        ui().drawStartPinOnMap(pinData);
        ui().drawStartPoint(latLng, R.drawable.blue_dot_transparent);
    }

    /**
     * Draws at endPosition, which may already be the snapped route end rather than the raw
     * location.
     */
    private void drawEndPin(PlanRideData data) {
        if (data.getEndLocation() != null) {
            drawEndPin(data.getEndLocation().getAddressWithoutCity(), endPosition);
        }
    }

    private void drawEndPin(String address, LatLng latLng) {
        // The end pin label is arrivalTime formatted with CalendarUtils.SDF_HH_MM, or none when it
        // is null.
        String arrivalTime = this.arrivalTime != null ? CalendarUtils.SDF_HH_MM.format(this.arrivalTime.getTime()) : null;
        PinBitmapData pinData = new PinBitmapData(latLng, address, arrivalTime);
        ui().drawEndPinOnMap(pinData);
        ui().drawEndPoint(latLng, R.drawable.black_dot_transparent);
    }

    /**
     * The drive time is fetched only when none is stored or the stored one is older than five
     * minutes; a value from three minutes ago is reused. Fetch errors are swallowed, so the end
     * pin then keeps no time.
     */
    private void calculateArrivalTime(PlanRideData data, Integer minTime) {
        if (data.getEndLocation() != null && (driveDuration == null || (System.currentTimeMillis() - durationCalculatedAt) > CACHE_ROUTE_TIME_CALCULATION)) {
            compositeDisposable.add(navigationInteractor.getTimeBetween(data.getStartLocation().toGeoPoint(), data.getEndLocation().toGeoPoint())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(duration -> {
                        durationCalculatedAt = System.currentTimeMillis();
                        driveDuration = duration;
                        updateEndTime(minTime);
                    }, e -> {
                    }));
        } else {
            updateEndTime(minTime);
        }
    }

    /**
     * Arrival is now plus drive time plus pickup time, with 6 minutes assumed when pickup is
     * unknown: 900 s of driving and 4 minutes pickup give 900 + 240 = 1140 s from now.
     */
    private void updateEndTime(Integer minTime) {
        if (driveDuration != null) {
            int driveSeconds = minTime != null ? minTime * 60 : 6 * 60;
            int totalDriveSeconds = driveDuration.intValue() + driveSeconds;
            arrivalTime = navigationInteractor.getTimeFromNow(totalDriveSeconds);
            drawEndPin(data);
        }
    }

    /**
     * With a remembered business account the switch happens at once; otherwise a dialog offers
     * login or registration.
     */
    public void onBusinessClicked() {
        if (userInteractor.getRememberedBusinessUser() != null) {
            swichUser();
        } else {
            FullScreenDialogData data = new FullScreenDialogData.Builder()
                    .linkLabel(R.string.dialog_switch_user_back_private)
                    .submitLabelRes(R.string.dialog_switch_user_register)
                    .buttonLabelRes(R.string.dialog_switch_user_login)
                    .titleRes(R.string.dialog_switch_user_title)
                    .descRes(R.string.dialog_switch_user_desc_private)
                    .iconRes(R.drawable.ic_arrows)
                    .listener(switchUserListener)
                    .build();
            ui().showSwitchUserData(data);
        }
    }

    /**
     * Same as onBusinessClicked, but checks for a remembered private account and uses the
     * business-side texts.
     */
    public void onPrivateClicked() {
        if (userInteractor.getRememberedPrivateUser() != null) {
            swichUser();
        } else {
            FullScreenDialogData data = new FullScreenDialogData.Builder()
                    .linkLabel(R.string.dialog_switch_user_back_business)
                    .submitLabelRes(R.string.dialog_switch_user_register)
                    .buttonLabelRes(R.string.dialog_switch_user_login)
                    .titleRes(R.string.dialog_switch_user_title)
                    .descRes(R.string.dialog_switch_user_desc_business)
                    .iconRes(R.drawable.ic_arrows)
                    .listener(switchUserListener)
                    .build();
            ui().showSwitchUserData(data);
        }
    }

    /**
     * The main button opens login in change-profile mode; the action button opens business
     * registration for private users and the general registration otherwise.
     */
    private final FullScreenDialogData.FullScreenDialogListener switchUserListener = new FullScreenDialogData.FullScreenDialogListener() {
        @Override
        public void onButtonClicked() {
            getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.CHANGE_PROFILE).build());
        }

        @Override
        public void onActionButtonClicked() {
            if (userInteractor.isPrivateUser()) {
                getRouter().goToRegisterBusiness();
            } else {
                getRouter().onRegisterRequested();
            }
        }

        @Override
        public void onCloseCLicked() {
            // Nothing
        }
    };

    /**
     * Runs only when no switch is in progress and exactly two accounts are remembered. The comment
     * saved for the start location is removed from the options when it is unchanged, then the
     * other account logs in: an emitted order opens the ongoing-order screen, an empty result
     * rebuilds the tariffs, and an error logs out and opens login.
     */
    private void swichUser() {
        if ((reloginDisposeable == null || reloginDisposeable.isDisposed()) && userInteractor.countRememberedUsers() == 2) {
            ui().showProgress();
            UserEntity user = userInteractor.getSecondUser();
            UserManager.UserType userType = userInteractor.getSecondUserType();
            if (user != null) {
                relogging = true;
                reloginDisposeable = userInteractor.getCommentForLocation(data.getStartLocation())
                        .doOnEvent((s, e) -> {
                            if (Objects.equals(s, dto.getComment())) {
                                dto.setComment("");
                            }
                        })
                        .ignoreElement()
                        .andThen(Maybe
                                .defer(() -> loginInteractor.loginAndGetOrder(user.getEmail(), user.getPassword(), userType, ui().getPaymentContext())))
                        .observeOn(schedulerInteractor.ui())
                        .subscribe(response -> {
                            onReloggingFinished();
                            getRouter().onDuringOrderRequested(response.getPzroData());
                        }, error -> {
                            relogging = false;
                            onReloggingFinished();
                            // Login is opened after the logout whether the logout succeeds or
                            // fails.
                            compositeDisposable.add(loginInteractor.logout(ui().getPaymentContext())
                                    .observeOn(schedulerInteractor.ui())
                                    .subscribe(() -> {
                                        getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.NONE).build());
                                    }, e -> {
                                        getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.NONE).build());
                                    }));

                        }, () -> {
                            onReloggingFinished();
                            afterUserSwitched();
                        });

                // Also added to compositeDisposable so onDestroy disposes it with every other
                // subscription.
                compositeDisposable.add(reloginDisposeable);
            }
        }
    }

    /**
     * Clears the flag that blocks back navigation and hides the progress shown by swichUser.
     */
    private void onReloggingFinished() {
        relogging = false;
        ui().hideProgress();
    }

    public void onPaymentChanged(PaymentData paymentData) {
        setSelectedPayment(paymentData);
    }

    /**
     * The new account may differ in guaranteed-price support, so the shown items are rebuilt from
     * availableTariffs.
     */
    private void afterUserSwitched() {
        // zmiana użytkownika
        setInitialItems();
    }

    public void onDestinationAddressClicked() {
        onBackClicked(false);
    }

    /**
     * Tapping the already selected tariff with manualExpand opens its details. Any other selection
     * updates the bus slider and, when its time differs from minTime, clears and redraws the pins.
     * The list always collapses and is resorted only if it was not extended.
     */
    public void onTariffSelected(TariffListItem item, boolean areTariffsExtended, boolean manualExpand) {
        boolean sameTariff = Objects.equals(selectedTariff, item);
        selectedTariff = item;
        if (sameTariff && manualExpand) {
            ui().showTariffDetails(new TariffDetails.Builder()
                    .icon(userInteractor.isPrivateUser() ? item.getTypeInfo().getIconB2C() : item.getTypeInfo().getIconB2B())
                    .label(item.getTypeInfo().getLabel())
                    .listener(() -> getRouter().openPricesLink(userInteractor.getCurrentUserType()))
                    .additionalInfo(!item.isTaximeter() ? R.string.dialog_tariff_price : null)
                    .waitingTime(item.getWaitingTime())
                    .items(item.getTariffDetailItems(tariffConfiguration, data.getCalendar() != null))
                    .build());
        } else {
            if (item.isBus()) {
                ui().setSliderContainerVisibility(View.VISIBLE);
            } else {
                ui().setSliderContainerVisibility(View.GONE);
            }
            // A selected time of 8 with minTime 5 first clears the end pin label, then
            // updateTimeOnPins sets 8 and recomputes the arrival time.
            if (!Objects.equals(selectedTariff.getTime(), minTime)) {
                arrivalTime = null;
                drawEndPin(data);
                updateTimeOnPins(selectedTariff.getTime());
            }

        }
        ui().collapseTariffs();
        if (!areTariffsExtended) {
            resortTariffs();
        }

    }

    /**
     * -1 leaves busNum unchanged. Known taxis are narrowed to buses with enough seats, and the bus
     * item's time is reset so the new estimate replaces it.
     */
    public void onNumPassengersChanged(int numPassengers) {
        if (numPassengers != -1) {
            busNum = numPassengers;
        }
        List<Taxi> finalTaxies = lastKnownTaxies != null ? Stream.of(lastKnownTaxies).filter(taxi -> taxi.isBus() && taxi.getConfig().getMaxPassengers() >= numPassengers).toList() : null;
        TariffListItem busItem = Stream.of(getTariffsToShow()).filter(TariffListItem::isBus).findFirst().orElse(null);
        if (busItem != null) {
            busItem.setTime(null);
            ui().updateTariffData(busItem);
            loadArrivalTime(selectedTariff, finalTaxies);
        }
    }

    /**
     * A new planned ride is refused when a future order already exists and none is being edited.
     * Otherwise the details are prepared, a future order may be cancelled, and the result is
     * routed to the map, pickup-point selection, payment or ordering.
     */
    public void onSubmitClicked() {
        if (orderInteractor.futureOrderExists() && futureOrderData == null && data.getCalendar() != null) {
            ui().showToast(R.string.activity_tariff_fo_exists);
        } else if (selectedTariff != null) {
            ui().showProgress();
            compositeDisposable.add(
                    prepareOrderDetails(selectedTariff, selectedPayment)
                            .flatMap(this::cancelFoIfNeeded)
                            .observeOn(schedulerInteractor.ui())
                            .subscribe(dto -> {
                                ui().hideProgress();
                                saveEventsOnSubmit();
                                // An edited future order with nothing changed goes back to the map
                                // without sending anything.
                                if (futureOrderData != null && isTheSameOrder(futureOrderData, dto)) {
                                    getRouter().onMapRequested(); //Do not change anything in FO
                                } else if (currentZone != null) {
                                    // With a zone, a PLAY payment needs a guaranteed price;
                                    // without one the user is told this payment only works with a
                                    // fixed price.
                                    if (selectedPayment != null && PaymentData.PaymentMode.PLAY.equals(selectedPayment.getType()) && dto.getGuaranteedPriceComputing() == null) {
                                        ui().showPlayWithTicketOnlyPayment();
                                    } else {
                                        getRouter().onSelectPickupPointRequested(dto);
                                    }
                                } else if (selectedPayment != null) {
                                    if (PaymentData.PaymentMode.PLAY.equals(selectedPayment.getType())) {
                                        if (dto.getGuaranteedPriceComputing() != null) {
                                            getRouter().onPlayPaymentRequested(dto);
                                        } else {
                                            ui().showPlayWithTicketOnlyPayment();
                                        }
                                    } else {
                                        getRouter().onOrderingRequested(dto);
                                    }
                                } else {
                                    getRouter().onOrderingRequested(dto);
                                }
                            }, e -> ui().hideProgress()));
        }
    }

    /**
     * Records the tariff class (taximeter with its luxury flag, or guaranteed price) and always
     * the order confirmation.
     */
    private void saveEventsOnSubmit() {
        if (selectedTariff != null) {
            if (selectedTariff.isTaximeter()) {
                AnalyticsUtils.setNoGuaranteedPriceTaxiClass(analyticsInteractor, selectedTariff.isLuxury());
            } else {
                AnalyticsUtils.setGuaranteedPriceTaxiClass(analyticsInteractor);
            }
        }
        AnalyticsUtils.setOrderConfirm(analyticsInteractor);
    }

    /**
     * Cancels the edited future order when the new details differ and the new time falls before
     * now plus the minimum future-order lead time. With a 30-minute minimum, a new time 20 minutes
     * ahead triggers cancellation, after which the details lose their planned time and edited id.
     */
    private Single<OrderDetailsDTO> cancelFoIfNeeded(OrderDetailsDTO dto) {
        return Single.fromCallable(() -> // cancels current FO and make a new one
                futureOrderData != null && data.getCalendar() != null
                        && !isTheSameOrder(futureOrderData, dto)
                        && (dto.getFutureOrderData().getTimeInMillis() < System.currentTimeMillis() + userInteractor.getFoMinMinutes() * 60 * 1000L)
        ).flatMapCompletable(shouldCancel -> {
            if (shouldCancel) {
                return orderInteractor.cancelFutureOrder()
                        .doOnComplete(() -> {
                            futureOrderData = null;
                            dto.getDto().setEditedFo(null);
                            dto.setFutureOrderData(null);
                        });
            } else {
                return Completable.complete();
            }
        }).andThen(Single.defer(() -> Single.just(dto)));
    }

    /**
     * Every field must match; two comments count as equal when both are empty or they are equal,
     * and luxury is compared with whether the taxi class is LUXURY.
     */
    private boolean isTheSameOrder(FutureOrderData futureOrderData, OrderDetailsDTO dto) {
        return isTheSamePayment(futureOrderData, dto)
                && Objects.equals(futureOrderData.getPaymentType(), dto.getPaymentType().toString())
                && Objects.equals(futureOrderData.getUserLocation(), dto.getUserLocation())
                && Objects.equals(futureOrderData.getTargetLocation(), dto.getTargetAddress())
                && (TextUtils.isEmpty(futureOrderData.getComment()) && TextUtils.isEmpty(dto.getDto().getComment())
                || Objects.equals(futureOrderData.getComment(), dto.getDto().getComment()))
                && Objects.equals(futureOrderData.getDate(), dto.getFutureOrderData().getTimeInMillis())
                && Objects.equals(futureOrderData.getPersons(), dto.getDto().getPersons())
                && Objects.equals(futureOrderData.isAnimals(), dto.getDto().isAnimal())
                && Objects.equals(futureOrderData.isBarier(), dto.getDto().isSafety())
                && Objects.equals(futureOrderData.isEco(), dto.getDto().isEco())
                && Objects.equals(futureOrderData.isCombi(), dto.getDto().isCombi())
                && Objects.equals(futureOrderData.isLuxury(), TaxiClass.LUXURY.equals(dto.getTaxiClass()));
    }

    /**
     * Equal when both sides are cash with no payment app id, or when the payment ids match; with
     * no payment data the details use the CASH name as their id.
     */
    private boolean isTheSamePayment(FutureOrderData futureOrderData, OrderDetailsDTO dto) {
        String dtoPaymentId = dto.getPaymentData() != null ? dto.getPaymentData().getId() : PaymentType.CASH.name();
        return PaymentType.CASH.toString().equals(futureOrderData.getPaymentType()) && PaymentType.CASH.equals(dto.getPaymentType()) && futureOrderData.getPaymentAppId() == null && PaymentType.CASH.name().equals(dtoPaymentId)
                || Objects.equals(futureOrderData.getPaymentAppId(), dtoPaymentId);
    }

    /**
     * Closing the dialog stores the choice as the default and applies it here; the add actions go
     * to the router.
     */
    public void onChangePaymentClicked() {
        ui().showSelectPayment(selectedPayment, new SelectPaymentBottomSheetDialog.PaymentMethodsListener() {
            @Override
            public void onDismissed(PaymentData paymentData, boolean isAutoChecked) {
                saveCurrentUserDefaultPayment(paymentData, isAutoChecked);
                onPaymentChanged(paymentData);
            }

            @Override
            public void onAddCardClicked() {
                getRouter().onAddCreditCardRequested(false);
            }

            @Override
            public void onAddPaymentMethodClicked() {
                getRouter().onAddPaymentTypeRequested();
            }
        });
    }

    /**
     * Reloads the payment list after a new method was added, keeping the current selection.
     */
    public void onPaymentMethodAdded() {
        ui().reloadPayments(selectedPayment);
    }

    /**
     * Any payment other than cash is a transaction. Autocharge is forced for Teldator cards and
     * BLIK; otherwise it follows the user's checkbox. Save errors are only logged.
     */
    private void saveCurrentUserDefaultPayment(PaymentData selectedPaymentData, boolean isAutoChecked) {
        if (selectedPaymentData != null) {
            boolean isTransaction = !PaymentData.PaymentMode.CASH.equals(selectedPaymentData.getType());
            boolean isAutocharge = PaymentData.PaymentMode.CARD_TELDATOR.equals(selectedPaymentData.getType()) || PaymentData.PaymentMode.BLIK.equals(selectedPaymentData.getType()) || isAutoChecked;
            // The save runs on the io scheduler and its errors are only logged.
            compositeDisposable.add(paymentInteractor.saveCurrentUserDefaultPayment(selectedPaymentData, isAutocharge, isTransaction)
                    .subscribeOn(Schedulers.io())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(() -> {
                    }, Timber::e));
        }
    }

    /**
     * Shows the GPS icon so onCenterClicked can recentre the map.
     */
    public void onMapMoved() {
        ui().setGpsIconVisibility(View.VISIBLE);
    }

    /**
     * Replaces the shared options object. Only a change of the animal flag restarts time
     * calculation, because it changes which taxis count in updateTariffsData.
     */
    public void onFiltersUpdated(MoreOptionsDTO dto) {
        if (dto != null) {
            boolean isAnimalLastState = this.dto.isAnimal();
            this.dto = dto;
            if (isAnimalLastState != this.dto.isAnimal()) {
                calculateTime();
            }
            checkFilters();
        }
    }

    /**
     * The filter icon shows when animals, a non-empty comment or a silent ride is set.
     */
    public void checkFilters() {
        if (dto.isAnimal() || TextUtils.isNotEmpty(dto.getComment()) || dto.isSilent()) {
            ui().setFiltersIconVisibility(View.VISIBLE);
        } else {
            ui().setFiltersIconVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription, including pending price, time and login requests.
        compositeDisposable.dispose();
        if (reloginDisposeable != null) {
            // Also disposed directly; disposing it a second time has no effect.
            reloginDisposeable.dispose();
        }
    }
}
