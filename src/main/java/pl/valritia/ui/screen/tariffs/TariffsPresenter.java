/*
 * Drives the tariff-selection step of ordering a ride: from a PlanRideData with start and end
 * locations and an optional planned time it builds the tariffs the current user type may order,
 * loads guaranteed prices, zone charges and pickup times, draws the route and pins, and assembles
 * an OrderDetailsDTO for the next screen. onNewData is the entry point; it loads the tariff
 * configuration, and initTariffs then fills availableTariffs, visibleTariffs and selectedTariff
 * before zone, taxis and prices arrive asynchronously and each result updates single items through
 * the UI. Mutable fields such as selectedTariff, selectedPayment, promotionCodeEntity, dto,
 * currentZone and lastKnownTaxies are read by many callbacks, so the order in which results arrive
 * decides what is shown. onResume starts a periodic taxi feed that onPause disposes, and the other
 * subscriptions sit in compositeDisposable until onDestroy.
 */
package pl.valritia.ui.screen.tariffs;

import android.graphics.Point;
import android.view.View;

import androidx.credentials.exceptions.GetCredentialCancellationException;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.AdditionalPriceDesc;
import pl.valritia.data.Area;
import pl.valritia.data.AuthTokenListener;
import pl.valritia.data.BraintreeData;
import pl.valritia.data.CharitySupportData;
import pl.valritia.data.DirectionsData;
import pl.valritia.data.FutureOrderData;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.MarkersPositionsOnMap;
import pl.valritia.data.MoreOptionsDTO;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PinBitmapData;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.PromoCodeDto;
import pl.valritia.data.PromoOrderConditions;
import pl.valritia.data.PtlData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.SelectPickupPointData;
import pl.valritia.data.StartData;
import pl.valritia.data.TariffConfiguration;
import pl.valritia.data.TariffDetails;
import pl.valritia.data.TariffListItem;
import pl.valritia.data.TariffTypeData;
import pl.valritia.data.TariffTypeInfo;
import pl.valritia.data.TariffsResultData;
import pl.valritia.data.Taxi;
import pl.valritia.data.TaxiData;
import pl.valritia.data.TripsMatrixData;
import pl.valritia.data.UserLocation;
import pl.valritia.data.json.AuthType;
import pl.valritia.data.json.GuaranteedPriceComputing;
import pl.valritia.data.json.ParametrizedGuaranteedPriceComputing;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IConfigInteractor;
import pl.valritia.domain.interactor.IGuaranteedPriceInteractor;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IProjectsInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.IPromoIconInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.domain.model.FilterChargeConfig;
import pl.valritia.domain.model.FilterType;
import pl.valritia.domain.model.Zone;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.FullScreenDialogData;
import pl.valritia.ui.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.ui.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.map.MarkerAnchor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.address_select.PickTimeData;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.screen.choose_project.ChooseProjectDestination;
import pl.valritia.ui.screen.choose_project.ProjectModel;
import pl.valritia.ui.screen.login.LoginActivity;
import pl.valritia.ui.views.MapPinView;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.ChargesUtils;
import pl.valritia.utils.Constants;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.PromoCodeUtils;
import pl.valritia.utils.TaxiClass;
import pl.valritia.utils.TextUtils;

import timber.log.Timber;

public class TariffsPresenter extends BasePresenter<TariffsUi> {
        /**
         * Starts as PlanRideData.EMPTY() rather than null, so getters such as getCalendar() and
         * getStartLocation() can be read by callbacks before onNewData runs; onNewData replaces
         * it, and onPlanTripClicked replaces it with a copy carrying a new calendar.
         */
        private PlanRideData data = PlanRideData.EMPTY();
        private final INavigationInteractor navigationInteractor;
        private final ValriTiaInteractor taxiInteractor;
        private final IGuaranteedPriceInteractor guaranteedPriceInteractor;
        private final IOrderInteractor orderInteractor;
        private final IUserInteractor userInteractor;
        private final IPaymentInteractor paymentInteractor;
        private final ZonesInteractor zonesInteractor;
        private final IAnalyticsInteractor analyticsInteractor;
        private final IPromoCodesInteractor promoCodesInteractor;
        private final IConfigInteractor configInteractor;
        private final CompositeDisposable compositeDisposable = new CompositeDisposable();

        /**
         * Every tariff built from the configuration in initTariffs, before any per-user filtering;
         * getTariffsToShow filters it on each call. initTariffs replaces it with a synchronized
         * list, so after the first load it is no longer a CopyOnWriteArrayList.
         */
        private List<TariffListItem> availableTariffs = new CopyOnWriteArrayList<>();
        /**
         * The tariffs currently in the list: setInitialItems copies them from getTariffsToShow,
         * removeTariff drops items, and resortSelectedFirst orders exactly this list.
         * removeAllGuaranteedPrices replaces it with a list built by Stream.toList.
         */
        private List<TariffListItem> visibleTariffs = new CopyOnWriteArrayList<>();
        /**
         * startLocation and destinationLocation may later be swapped for corrected addresses by
         * drawStartPin and drawEndPin, while startPosition and endPosition are replaced by the
         * first and last points of the computed route, so pins sit on the drawn line rather than
         * on the raw address.
         */
        private UserLocation startLocation;
        private LatLng startPosition;
        private LatLng endPosition;
        private UserLocation destinationLocation;
        /**
         * Minutes to pickup shown as the prefix of the start pin; null when the time is unknown or
         * the ride is planned for later. onTariffSelected compares it with the chosen tariff's
         * time to decide whether the pins need redrawing.
         */
        private Integer minTime;

        /**
         * Promo code of a private user, set by handlePromo; canUsePromoCode, handleNotes and
         * loadPromoCode all read it, so it must be set before the promo-related UI is meaningful.
         */
        private PromotionCodeEntity promotionCodeEntity;


        /**
         * Cached drive time of the route in seconds (updateEndTime adds it to a pickup delay in
         * seconds), together with the System.currentTimeMillis() moment it was fetched;
         * calculateArrivalTime reuses it while it is younger than CACHE_ROUTE_TIME_CALCULATION.
         */
        private Double driveDuration;
        private long durationCalculatedAt;

        /**
         * Subscription to the periodic taxi feed; created in onResume and disposed in onPause,
         * kept outside compositeDisposable so it can stop and restart with each resume.
         */
        private Disposable availableTaxiesDisposable;

        /**
         * Estimated arrival at the destination, shown as the end pin prefix; null hides the time,
         * which happens for planned rides and whenever the pickup time is unknown.
         */
        private Calendar arrivalTime;
        private String currentLanguage;

        /**
         * Configuration loaded in loadConfiguration; stays at its previous value (null on the
         * first run) if that load fails, and is passed as-is to the minimum-amount and
         * default-tariff lookups.
         */
        private TariffConfiguration tariffConfiguration;

        /**
         * Payment chosen for a private user; filled by loadPayments or onPaymentChanged. Business
         * and voucher flows leave it untouched, and canUsePromoCode and handleNotes treat null as
         * no promo and no note change.
         */
        private PaymentData selectedPayment;
        /**
         * Zone of the start location; when non-null it supplies the fixed pickup minutes and a
         * global order charge, and onOrderReady sends the user to pick-up point selection instead
         * of straight to ordering.
         */
        private Zone currentZone;
        /**
         * One shared options object: filters, comment, persons, eco and safety flags.
         * generateBaseDetails writes persons, eco and safety into it and attaches it to every
         * OrderDetailsDTO it builds; onFiltersUpdated replaces the whole instance.
         */
        private MoreOptionsDTO dto = new MoreOptionsDTO();
        /**
         * Last order details produced by onOrderReady; orderWithPickuppoint reads it after the
         * pick-up point screen returns, so it must be set before that callback arrives.
         */
        private OrderDetailsDTO preparedOrderDetails;
        /**
         * Taxis from the latest feed or one-off fetch; null until the first result. calculateTime
         * and removeAllGuaranteedPrices reuse it instead of fetching again.
         */
        private Taxi[] lastKnownTaxies = null;
        private ProjectModel selectedProject;
        /**
         * 5 × 60 × 1000 = 300000 ms, i.e. the route drive time is trusted for five minutes.
         */
        private static final long CACHE_ROUTE_TIME_CALCULATION = 5 * 60 * 1000;
        /**
         * Nearest-taxi times above this many minutes are treated as unknown (Integer.MAX_VALUE) in
         * loadArrivalTime.
         */
        private static final int MAX_TIME_MIN = 15;

        /**
         * Passenger count for the bus tariff, 5 until data.getPersons() or the slider overrides
         * it; generateBaseDetails sends it as persons for bus orders and the taxi filters compare
         * it with each taxi's capacity.
         */
        private int busNum = 5;
        /**
         * Read synchronously in the constructor; loadCharges reloads it when it is null or still
         * the default config, and getChargeInfo skips filter charges while it is null.
         */
        private FilterChargeConfig filterChargeConfig;
        /**
         * True until the user moves the map; while true, onMapHeightCalculateFinished recenters on
         * both locations. onCenterClicked sets it back to true.
         */
        private boolean centerMapAutomatically = true;
        private TariffListItem selectedTariff;
        /**
         * Lazily built fallback tariff, used when filtering leaves nothing to show; cached on
         * first use, so it reflects the calendar and configuration at that moment.
         */
        private TariffListItem defaultItem;
        private FutureOrderData futureOrderData;
        private CharitySupportData charitySupportData;

        /**
         * True while a user switch login runs; back and address clicks are ignored during that
         * time so the screen is not closed mid-login.
         */
        private boolean relogging;
        private Disposable reloginDisposeable;
        private Disposable charityDisposable;
        private Disposable userTypeDisposable;
        private final IPromoIconInteractor promoIconInteractor;
        private final IProjectsInteractor projectsInteractor;

        /**
         * Shared by both switch-user dialogs. The main button opens login for the opposite user
         * type; the action button sends a private user to business registration and a business
         * user to private login; closing does nothing.
         */
        private final FullScreenDialogData.FullScreenDialogListener switchUserListener = new FullScreenDialogData.FullScreenDialogListener() {
                @Override
                public void onButtonClicked() {
                        if (userInteractor.isPrivateUser())
                                getRouter().onStartRequested(new StartData.Builder().loginWithType(
                                        UserManager.UserType.BUSINESS).build());
                        else getRouter().onStartRequested(new StartData.Builder().loginWithType(
                                UserManager.UserType.PRIVATE).build());
                }

                @Override public void onCloseCLicked() {

                }

                @Override public void onActionButtonClicked() {
                        if (userInteractor.isPrivateUser())
                                getRouter().goToRegisterBusiness();
                        else getRouter().onStartRequested(new StartData.Builder().loginWithType(
                                UserManager.UserType.PRIVATE).build());
                }

        };

        /**
         * Pulls every collaborator from the component; filterChargeConfig is taken here
         * synchronously and may be refreshed later by loadCharges.
         */
        public TariffsPresenter(TariffsUi ui, Router router, AppComponent appComponent) {
                super(ui, router, appComponent);
                navigationInteractor = appComponent.navigationInteractor();
                schedulerInteractor = appComponent.schedulerInteractor();
                taxiInteractor = appComponent.taxiInteractor();
                guaranteedPriceInteractor = appComponent.guaranteedPriceInteractor();
                orderInteractor = appComponent.order();
                userInteractor = appComponent.userInteractor();
                filterChargeConfig = orderInteractor.getFilterChargeConfig();
                paymentInteractor = appComponent.paymentInteractor();
                zonesInteractor = appComponent.zones();
                analyticsInteractor = appComponent.firebaseAntalytics();
                promoCodesInteractor = appComponent.promoCodes();
                configInteractor = appComponent.configInteractor();
                promoIconInteractor = appComponent.promoIconInteractor();
                projectsInteractor = appComponent.projectsInteractor();
        }

        @Override
        public void onCreate() {
                super.onCreate();
                // Logs the tariffs event once per presenter creation, before any data is shown.
                AnalyticsUtils.addTariffsEvent(analyticsInteractor);
                // Prepares the payment client with the token provider; the callback passed here
                // ignores its argument, and payment data is loaded later through
                // loadInitialPayment.
                ui().initBraintree(paymentInteractor.getBraintreeTokenProvider(), b -> {
                });
        }

        /**
         * Always hides the promo first, so business and voucher users, who skip the fetch, end
         * with no promo shown; for private users the stored code is fetched and applied when it
         * arrives.
         */
        private void handlePromo() {
                hidePromoCode();
                if (userInteractor.isPrivateUser()) {
                        executor.execute(RxCall.create(userInteractor.getPromotionCode())
                                .successConsumer(promo -> {
                                        promotionCodeEntity = promo;
                                        acceptPromoCode(promo);
                                }));
                }
        }

        /**
         * Applies the code only when its text is non-empty and canUsePromoCode holds. For each
         * tariff with a promo price the guaranteed price becomes the old price and the promo price
         * the current one, e.g. guaranteed 40 and promo 32 give oldPrice 40 and price 32.
         * handleNotes runs in both branches so the note can explain a code that was not applied.
         */
        private void acceptPromoCode(PromotionCodeEntity promo) {
                if (!TextUtils.isEmpty(promo.getPromotionCode()) && canUsePromoCode()) {
                        PromoCodeDto dto = new PromoCodeDto(promo);
                        ui().showPromoCode(
                                promo.getPromotionCost() != null ? promo.getPromotionCost() : "",
                                dto.getTariffResId(), dto.isSpecial());
                        ui().setPromoVisibility(View.VISIBLE);
                        setPromoInfo(promo);
                        Stream.of(getTariffsToShow()).forEach(tariff -> {
                                if (tariff.getPriceComputing() != null && tariff.getPriceComputing()
                                        .getPromoPrice() != null) {
                                        tariff.setOldPrice(
                                                tariff.getPriceComputing().getGuaranteedPrice()
                                                        .getPrice());
                                        tariff.setPrice(tariff.getPriceComputing().getPromoPrice());
                                        ui().updateTariffData(tariff);
                                }
                        });
                }
                handleNotes();
        }

        /**
         * When editing a future order that carries a promo code, the cached entity is reused if
         * present; otherwise the code from the order is checked against the server with the user's
         * phone and emitted only if it is reported correct, else the Maybe completes empty. New
         * orders use the user's stored code.
         */
        private Maybe<PromotionCodeEntity> loadPromoCode() {
                if (futureOrderData != null && TextUtils.isNotEmpty(futureOrderData.getPromoCode())) {
                        if (promotionCodeEntity != null) return Maybe.just(promotionCodeEntity);

                        PromotionCodeEntity fotoScheduled = new PromotionCodeEntity();
                        fotoScheduled.setPromotionCode(futureOrderData.getPromoCode());
                        return promoCodesInteractor.checkPromoCode(fotoScheduled,
                                userInteractor.getCurrentUser().getPhone()).flatMapMaybe(full -> {
                                if (full.getPromotionCorrect()) return Maybe.just(full);
                                else return Maybe.empty();
                        });
                } else return userInteractor.getPromotionCode();
        }

        /**
         * All of these must hold: a code entity with a code string, a selected payment that
         * accepts the code's type, and order conditions (planned, edited order, start and end)
         * that the code allows. A null selectedPayment alone disables the promo.
         */
        private boolean canUsePromoCode() {
                return promotionCodeEntity != null && promotionCodeEntity.getPromotionCode()
                        != null && selectedPayment != null && selectedPayment.availableForPromoCodeType(
                        promotionCodeEntity.getPromotionCodeType()) && isPromoCodeAvailableForOrderConditions(
                        promotionCodeEntity);
        }

        /**
         * Decides the bottom note. Business users never see one; with no payment selected the note
         * is left as it is. Otherwise the first match wins: payment type not accepted by the code,
         * code not valid for these order conditions, then the charity note, shown only for
         * non-mobile payments with a charity option chosen.
         */
        private void handleNotes() {
                if (userInteractor.isBusinessUser()) {
                        ui().hideNote();
                        return;
                }

                if (selectedPayment != null) {
                        if (promotionCodeEntity != null
                                && promotionCodeEntity.getPromotionCode() != null
                                && !selectedPayment.availableForPromoCodeType(
                                promotionCodeEntity.getPromotionCodeType())) {
                                ui().setNoteStyle(R.color.yellow_100, R.color.black);

                                // Only three code types have a message; any other type gets the
                                // note colours but no new text.
                                switch (promotionCodeEntity.getPromotionCodeType()) {
                                        case "MOBILE_PAYMENTS":
                                                ui().showPromoInfo(
                                                        R.string.activity_tariff_promo_note_mobile);
                                                break;
                                        case "GOOGLE_PAYMENTS":
                                                ui().showPromoInfo(
                                                        R.string.activity_tariff_promo_note_googlepay);
                                                break;
                                        case "BLIK_PAYMENTS":
                                                ui().showPromoInfo(R.string.activity_tariff_promo_note_blik);
                                                break;
                                }
                        } else if (promotionCodeEntity != null
                                && promotionCodeEntity.getPromotionCode() != null
                                && !isPromoCodeAvailableForOrderConditions(promotionCodeEntity)) {
                                ui().showPromoUnavailableInfo(R.string.activity_tariff_promo_unavailable);
                                ui().setNoteStyle(R.color.yellow_100, R.color.black);
                        } else {
                                if (charitySupportData != null) {
                                        if (!selectedPayment.isMobilePayment()
                                                && !charitySupportData.getUserCharityOption().isEmpty()) {
                                                ui().setNoteStyle(R.color.yellow_100, R.color.black);
                                                ui().showFoundationInfo();
                                        } else {
                                                ui().hideNote();
                                        }
                                } else {
                                        ui().hideNote();
                                }
                        }
                }

        }

        /**
         * Only taximeter tariffs carry promo text. With a short description of, say, "10%" the
         * label becomes "(-10%)"; a null promo, a missing description or a filter mismatch sets
         * null, which is how hidePromoCode clears the labels.
         */
        private void setPromoInfo(PromotionCodeEntity promo) {
                Stream.of(getTariffsToShow()).filter(TariffListItem::isTaximeter).forEach(item -> {
                        item.setPromoInfo(
                                (canShowPromoForTariff(promo, item)) ? (promo.getShortDesc() != null
                                        ? String.format("(-%s)", promo.getShortDesc())
                                        : null) : null);
                        ui().updateTariffData(item);
                });
        }

        /**
         * A code whose filters are electric-only applies just to electric tariffs; a code with no
         * filters, or a non-electric filter, applies to all.
         */
        private boolean canShowPromoForTariff(PromotionCodeEntity promo, TariffListItem item) {
                return promo != null && (promo.getFilters() == null
                        || !promo.getFilters().isElectric() || item.isElectric());
        }

        /**
         * Reverses acceptPromoCode: clears promo labels and restores the guaranteed price with no
         * old price on every tariff that has a price computing; taximeter items without a
         * computing are left alone.
         */
        private void hidePromoCode() {
                ui().setPromoVisibility(View.GONE);
                setPromoInfo(null);
                Stream.of(getTariffsToShow()).forEach(tariff -> {
                        if (tariff.getPriceComputing() != null) {
                                tariff.setOldPrice(null);
                                tariff.setPrice(
                                        tariff.getPriceComputing().getGuaranteedPrice().getPrice());
                                ui().updateTariffData(tariff);
                        }
                });
        }

        /**
         * Business mode: payment controls are hidden and the project chooser shown. The button
         * label checks a planned time before an edited future order, the reverse of
         * confWithPrivate, so a planned edit shows the business plan label here.
         */
        private void confWithBusiness() {
                ui().setUserPrivateSwitch(false);
                ui().setPaymentTypeLabel(R.string.activity_tariff_business_payment);
                ui().setPaymentVisibility(View.GONE);
                ui().setPaymentLoaderVisibility(View.GONE);
                ui().setGoToPaymentVisibility(View.VISIBLE);
                ui().setPaymentIconVisibility(View.GONE);
                ui().setBottomMenuColor(R.color.gray_100);
                ui().showProjectVisibility(true);
                if (data.getCalendar() != null) {
                        ui().setBtnLabel(R.string.activity_tariff_button_plan_bussiness);
                } else if (futureOrderData != null) {
                        ui().setBtnLabel(R.string.activity_tariff_fo_edit_save);
                } else {
                        ui().setBtnLabel(R.string.activity_tariff_submit_business);
                }
                // Saved comment and filters are reloaded for the new user type, then the promo is
                // reset and the project chosen.
                loadSavedCommentAndFilters();

                handlePromo();
                handleProject();
        }

        /**
         * A project passed in with the ride data wins over the user's default project; either may
         * be null, which onSubmitClicked treats as missing when a project is required.
         */
        private void handleProject() {
                if (data.getProject() != null) {
                        selectedProject = data.getProject();
                } else {
                        selectedProject = userInteractor.getCurrentUser().getDefaultProject();
                }
                ui().setProject(selectedProject);
        }

        /**
         * Private mode: an already chosen payment is shown at once; otherwise loadInitialPayment
         * shows a loader until the payment list arrives.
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

                ui().setBottomMenuColor(R.color.yellow_300);
                ui().showProjectVisibility(false);

                if (futureOrderData != null) {
                        ui().setBtnLabel(R.string.activity_tariff_fo_edit_save);
                } else if (data.getCalendar() != null) {
                        ui().setBtnLabel(R.string.activity_tariff_button_plan_private);
                } else {
                        ui().setBtnLabel(R.string.activity_tariff_submit_private);
                }
                loadSavedCommentAndFilters();
                handlePromo();
        }

        /**
         * For private and business users the plan button shows when editing a future order, or
         * when future orders are allowed and none exists yet; && binds tighter than ||, so an edit
         * always shows it. Guest, other and voucher users never see it.
         */
        private void showPlanTrip(UserManager.UserType type) {
                switch (type) {
                        case PRIVATE:
                        case BUSINESS:
                                ui().setPlanTripVisibility(
                                        futureOrderData != null || orderInteractor.isFutureOrderAllowed() && !orderInteractor.futureOrderExists()
                                                ? View.VISIBLE : View.GONE);
                                break;
                        case GUEST:
                        case OTHER:
                        case VOUCHER:
                                ui().setPlanTripVisibility(View.GONE);
                                break;
                }
        }

        /**
         * Voucher users cannot switch user type and have every payment control hidden; only the
         * label differs for vouchers with an amount limit.
         */
        private void confWithVoucher() {
                ui().setUserPrivateSwitch(false);
                ui().setSwitchUserEnabled(false);
                if (userInteractor.getCurrentUser().isHasVoucherAmountLimit()) {
                        ui().setPaymentTypeLabel(R.string.voucher_code_wth_amount);
                } else {
                        ui().setPaymentTypeLabel(R.string.voucher_code);
                }
                ui().setPaymentVisibility(View.GONE);
                ui().setPaymentLoaderVisibility(View.GONE);
                ui().setGoToPaymentVisibility(View.GONE);
                ui().setPaymentIconVisibility(View.GONE);
                ui().setBottomMenuColor(R.color.yellow_300);
                ui().setBtnLabel(R.string.activity_tariff_submit_business);
                ui().showProjectVisibility(false);

                handlePromo();
        }

        /**
         * Ignored while relogging. An expanded list is collapsed first; a collapsed one closes the
         * screen with a result that carries no focus type.
         */
        public void onBackClicked(boolean isCollapsed) {
                if (!relogging) {
                        if (isCollapsed) {
                                ui().collapseTariffs();
                        } else {
                                getRouter().closeTariffsWithResult(
                                        new TariffsResultData(null));
                        }
                }
        }

        /**
         * Removing the old subscription from the composite disposes it, so repeated onNewData
         * calls keep exactly one charity subscription. Each emission stores the data and
         * recomputes the note.
         */
        private void initCharity() {
                if (charityDisposable != null) {
                        compositeDisposable.remove(charityDisposable);
                }
                charityDisposable =
                        userInteractor.subscribeForCurrentCharityOption().subscribe(charityData -> {
                                charitySupportData = charityData;
                                handleNotes();
                        }, e -> Timber.e(e));
                compositeDisposable.add(charityDisposable);
        }

        /**
         * Entry point for new ride data; null input is ignored. Fields are copied first because
         * loadConfiguration, the future order copy and the route all read them. dto is never reset
         * here, so animal and comment values from earlier data remain unless overwritten.
         */
        public void onNewData(PlanRideData data) {
                if (data != null) {
                        this.data = data;
                        initCharity();
                        this.startLocation = data.getStartLocation();
                        this.destinationLocation = data.getEndLocation();
                        this.startPosition =
                                data.getStartLocation() != null ? data.getStartLocation().toLatLng()
                                        : null;
                        this.endPosition =
                                data.getEndLocation() != null ? data.getEndLocation().toLatLng()
                                        : null;
                        this.futureOrderData = this.data.getFutureOrderData();
                        loadConfiguration();
                        // Switching user type is disabled while editing an existing future order.
                        ui().setSwitchUserEnabled(futureOrderData == null);

                        // Future order values are copied before the animal and comment flags
                        // below, so data flags applied later overwrite the copied ones.
                        copyValuesFromFoIfNeeded();

                        if (this.data.isAnimals()) {
                                dto.setAnimal(true);
                                checkFilters();
                        }

                        if (TextUtils.isNotEmpty(this.data.getComment())) {
                                dto.setComment(this.data.getComment());
                                checkFilters();
                        }

                        // Time label, route and centering need both ends; with one missing, only
                        // the configuration and tariff list load.
                        if (data.getStartLocation() != null && data.getEndLocation() != null) {
                                if (data.getCalendar() != null) {
                                        ui().setTime(data.getCalendar(),
                                                futureOrderData != null ? R.string.activity_tariff_fo_edit
                                                        : R.string.activity_tariff_time);
                                } else {
                                        ui().hidePlanTime();
                                }
                                calculateRoute();
                                ui().centerOnBothLocations(data.getStartLocation(),
                                        data.getEndLocation());
                        }
                }
        }

        /**
         * initTariffs runs whether the configuration load succeeds or fails, so the list always
         * appears; on failure the previous tariffConfiguration is kept.
         */
        private void loadConfiguration() {
                LatLng startLatLng =
                        data.getStartLocation() != null ? data.getStartLocation().toLatLng() : null;
                executor.execute(RxCall.create(
                                taxiInteractor.getTariffConfiguration(data.getCalendar(), startLatLng))
                        .successConsumer(conf -> {
                                tariffConfiguration = conf;
                                initTariffs();
                        })
                        .exceptionConsumer(throwable -> {
                                initTariffs();
                                return true;
                        }));
        }

        /**
         * For edited future orders the stored comment loses every occurrence of one fixed phrase
         * (replaceAll treats it as a regular expression), animals come from the order, and the
         * silent flag is taken from the user profile rather than the order.
         */
        private void copyValuesFromFoIfNeeded() {
                if (futureOrderData != null) {
                        String s = futureOrderData.getComment() != null
                                ? futureOrderData.getComment() : "";
                        dto.setComment(s.replaceAll("Cichy przejazd", ""));
                        dto.setAnimal(futureOrderData.isAnimals());
                        dto.setSilent(userInteractor.getCurrentUser().isSilent());
                        checkFilters();
                }
        }

        /**
         * The saved comment for the start location is fetched only for new orders and only fills
         * an empty comment, so a comment from the ride data or the order is never replaced;
         * checkFilters runs on success, error and empty.
         */
        private void loadSavedCommentAndFilters() {
                if (data.getFutureOrderData() == null) {
                        executor.execute(RxCall.create(
                                        userInteractor.getCommentForLocation(data.getStartLocation()))
                                .successConsumer(comment -> {
                                        if (TextUtils.isEmpty(dto.getComment()))
                                                dto.setComment(comment);
                                        checkFilters();
                                })
                                .exceptionConsumer(t -> {
                                        checkFilters();
                                        return true;
                                })
                                .emptyConsumer(this::checkFilters));
                }
                // Runs synchronously, before the comment lookup completes, for new and edited
                // orders alike.
                dto.setSilent(userInteractor.getCurrentUser().isSilent());
        }

        /**
         * Charges load before the zone, because afterZoneLoaded needs both; afterZoneLoaded runs
         * on success, error and empty alike, so pickup times are always computed.
         */
        private void loadZoneAndTime(UserLocation startLocation) {
                executor.execute(RxCall.create(loadCharges().andThen(
                                zonesInteractor.getCurrentZone(startLocation.toGeoPoint())))
                        .successConsumer(currentZone -> {
                                this.currentZone = currentZone;
                                afterZoneLoaded();
                        })
                        .exceptionConsumer(t -> {
                                Timber.e(t);
                                afterZoneLoaded();
                                return true;
                        })
                        .emptyConsumer(this::afterZoneLoaded));
        }

        /**
         * Errors are turned into completion, so a failed charge load never blocks the zone lookup
         * that follows it.
         */
        private Completable loadCharges() {
                if (filterChargeConfig == null || filterChargeConfig.isDefaultConfig()) {
                        return orderInteractor.loadFilterChargeConfigs()
                                .doOnSuccess(config -> filterChargeConfig = config)
                                .ignoreElement()
                                .onErrorComplete();
                } else {
                        return Completable.complete();
                }
        }

        /**
         * Charges depend on the zone (global charge) and on filterChargeConfig, which are both
         * settled at this point; advertisements get no charges. Pickup times are computed
         * afterwards.
         */
        private void afterZoneLoaded() {
                Stream.of(getTariffsToShow())
                        .filterNot(TariffListItem::isAdvertisement)
                        .forEach(item -> {
                                item.setAdditionalPrice(getChargeInfo(item.getTypeInfo().getFilterType(),
                                        item.isTaximeter()));
                                item.setAdditionalPricePerKm(
                                        getChargeInfoPerKm(item.getTypeInfo().getFilterType(),
                                                item.isTaximeter()));
                                ui().updateTariffData(item);
                        });
                calculateTime();
        }

        /**
         * The options screen gets details for the current tariff and payment, so persons, eco and
         * safety in dto are refreshed first.
         */
        public void onMoreOptionsClicked() {
                AnalyticsUtils.setMoreOptionBeforeOrder(analyticsInteractor);
                getRouter().onMoreOptionsRequested(
                        generateOrderDetailsForOrder(selectedTariff, selectedPayment));
        }

        public void onCenterClicked() {
                centerMapAutomatically = true;
                if (data.getStartLocation() != null && data.getEndLocation() != null) {
                        ui().centerOnBothLocations(data.getStartLocation(), data.getEndLocation());
                        ui().setGpsIconVisibility(View.GONE);
                }
        }

        /**
         * Builds the item list from the configuration: entries failing isShowTimeCorrect are
         * dropped, the rest sorted by TariffTypeData's natural order, and types unknown to
         * TariffTypeInfo skipped. Planned rides use the future order minimum and hide times;
         * missing person counts become 0.
         */
        private void initTariffs() {
                availableTariffs = Collections.synchronizedList(
                        Stream.of(orderInteractor.getTariffConfiguration())
                                .filter(TariffTypeData::isShowTimeCorrect)
                                .sorted()
                                .map(typeData -> {
                                        TariffTypeInfo typeInfo =
                                                TariffTypeInfo.getByName(typeData.getType());
                                        if (typeInfo != null) {
                                                return new TariffListItem.Builder(typeInfo,
                                                        orderInteractor.generateTariffId(typeData)).priority(
                                                                typeData.getPriority())
                                                        .maxPersons(typeData.getMaxPersons() != null ? typeData.getMaxPersons()
                                                                : 0)
                                                        .personsForOrder(
                                                                typeData.getPersonsForOrder() != null ? typeData.getPersonsForOrder()
                                                                        : 0)
                                                        .taximeter(typeData.isTaximeter())
                                                        .waitingTime(typeData.getWaitingTime())
                                                        .userTypes(typeData.getUserTypes())
                                                        .imgUrl(typeData.getImgUrl())
                                                        .url(typeData.getUrl())
                                                        .name(typeData.getName())
                                                        .fullImgUrl(typeData.getFullImgUrl())
                                                        .fullImgUrlEng(typeData.getFullImgUrlEng())
                                                        .event(typeData.getEvent())
                                                        .fullLabel(typeData.getFullLabel())
                                                        .fullEvent(typeData.getFullEvent())
                                                        .minPrice(data.getCalendar() != null
                                                                ? getMinFoAmount(typeInfo,
                                                                typeData.isTaximeter())
                                                                : getMinAmount(typeInfo,
                                                                        typeData.isTaximeter()))
                                                        .hideTime(data.getCalendar() != null)
                                                        .advertisementDetails(typeData.getDetails())
                                                        .build();
                                        } else {
                                                return null;
                                        }
                                })
                                .withoutNulls()
                                .toList());
                // The list is shown before zone and times load; those steps then update items in
                // place.
                setInitialItems();

                if (data.getStartLocation() != null) {
                        loadZoneAndTime(data.getStartLocation());
                }
                // Subscribed last so the user-type configuration runs against the freshly built
                // list.
                subscribeForUserTypeChanged();
        }

        /**
         * Same replace-then-add pattern as initCharity, so only one subscription is live. Each
         * emission sets the plan button and note, then configures the screen for that type; guest
         * and other types change nothing else.
         */
        private void subscribeForUserTypeChanged() {
                if (userTypeDisposable != null) {
                        compositeDisposable.remove(userTypeDisposable);
                }
                userTypeDisposable =
                        userInteractor.subscribeForUserTypeChanged().subscribe(type -> {
                                if (type != null) {
                                        showPlanTrip(type);
                                        handleNotes();
                                        switch (type) {
                                                case PRIVATE:
                                                        confWithPrivate();
                                                        break;
                                                case BUSINESS:
                                                        confWithBusiness();
                                                        break;
                                                case VOUCHER:
                                                        confWithVoucher();
                                                        break;
                                                case OTHER:
                                                case GUEST:
                                                        break;
                                        }
                                }
                        }, e -> Timber.e(e));
                compositeDisposable.add(userTypeDisposable);
        }

        private Integer getMinAmount(TariffTypeInfo type, boolean isTaximeter) {
                return isTaximeter ? orderInteractor.getMinOrderAmount(tariffConfiguration,
                        type) : 0;
        }

        private Integer getMinFoAmount(TariffTypeInfo type, boolean isTaximeter) {
                return isTaximeter ? orderInteractor.getMinFutureOrderAmount(tariffConfiguration,
                        type) : 0;
        }

        /**
         * visibleTariffs is reset to the full filtered list, prices are requested, and the list is
         * shown; loadPrices may later shrink visibleTariffs.
         */
        private void setInitialItems() {
                List<TariffListItem> tariffs = getTariffsToShow();
                visibleTariffs = new CopyOnWriteArrayList<>(tariffs);
                loadPrices(tariffs);
                showTariffs(tariffs);
        }

        /**
         * A selection still present is kept; otherwise a new one is chosen. A newly selected bus
         * takes its passenger count from the ride data when given.
         */
        private void showTariffs(List<TariffListItem> tariffs) {
                if (!tariffs.contains(selectedTariff)) {
                        selectedTariff = getSelectedTariff(tariffs);
                        if (selectedTariff != null && selectedTariff.isBus()) {
                                if (data.getPersons() != null) {
                                        busNum = data.getPersons();
                                        ui().setPassengersNum(busNum);
                                }
                        }
                }
                List<TariffListItem> sortedList = resortSelectedFirst(selectedTariff);
                ui().setTariffs(sortedList, selectedTariff, userInteractor.isPrivateUser());
        }

        /**
         * Picks the first non-advertisement matching, in order: the edited future order's type
         * flag (eco, combi, protect, luxury, electric, else capacity), the type from the ride
         * data, the user's eco preference, and the luxury preference for non-private users. With
         * nothing found the first non-advertisement is used; null only when there is none.
         */
        private TariffListItem getSelectedTariff(List<TariffListItem> tariffs) {
                TariffListItem tariff = null;
                if (futureOrderData != null) {
                        tariff = Stream.of(tariffs).filterNot(TariffListItem::isAdvertisement)
                                .filter(tariffListItem -> {
                                        if (futureOrderData.isEco()) {
                                                return tariffListItem.isEco();
                                        } else if (futureOrderData.isCombi()) {
                                                return tariffListItem.isCombi();
                                        } else if (futureOrderData.isBarier()) {
                                                return tariffListItem.isProtect();
                                        } else if (futureOrderData.isLuxury()) {
                                                return tariffListItem.isLuxury();
                                        } else if (futureOrderData.isElectric()) {
                                                return tariffListItem.isElectric();
                                        } else {
                                                // Capacity match: an order for 5 persons picks the
                                                // first tariff whose personsForOrder is at least 5.
                                                return tariffListItem.getPersonsForOrder()
                                                        >= futureOrderData.getPersons();
                                        }
                                })
                                .findFirst()
                                .orElse(null);
                } else if (data.getTypeInfo() != null) {
                        tariff = Stream.of(tariffs).filterNot(TariffListItem::isAdvertisement)
                                .filter(tariffListItem -> data.getTypeInfo()
                                        .equals(tariffListItem.getTypeInfo()))
                                .sorted((t1, t2) -> {
                                        if (t2.isTaximeter() == t1.isTaximeter()) {
                                                return 0;
                                        }
                                        if (data.isPreferGuaranteedPrice()) {
                                                return t2.isTaximeter() ? -1 : 1;
                                        } else {
                                                return !t2.isTaximeter() ? -1 : 1;
                                        }
                                })
                                .findFirst()
                                .orElse(null);
                } else if (userInteractor.preferEco()) {
                        tariff = Stream.of(tariffs).filterNot(TariffListItem::isAdvertisement)
                                .filter(TariffListItem::isEco)
                                .findFirst()
                                .orElse(null);
                } else if (!userInteractor.isPrivateUser() && userInteractor.getCurrentUser()
                        .isLuxuryClassPreferred()) {
                        tariff = Stream.of(tariffs).filterNot(TariffListItem::isAdvertisement)
                                .filter(TariffListItem::isLuxury)
                                .findFirst()
                                .orElse(null);
                }
                if (tariff != null) {
                        return tariff;
                }
                return Stream.of(tariffs).filterNot(TariffListItem::isAdvertisement)
                        .findFirst()
                        .orElse(null);
        }

        /**
         * Filters availableTariffs by user type, guaranteed-price support and, for non-private
         * users, the allowed taxi class. It reads availableTariffs rather than visibleTariffs, so
         * removed items still appear here. Each call returns a new list holding the same item
         * objects.
         */
        private List<TariffListItem> getTariffsToShow() {
                UserManager.UserType currentUserType = userInteractor.getUserType();
                UserEntity currentUser = userInteractor.getCurrentUser();
                boolean supportsGuaranteedPriceForCommittedProfile =
                        userInteractor.currentUserSupportsGuaranteedPrice();

                if (availableTariffs != null) {
                        List<TariffListItem> other = new CopyOnWriteArrayList<>(
                                Stream.of(availableTariffs)
                                        .filter(t -> t.getUserTypes().contains(currentUserType))
                                        .filter(t -> !t.isGuaranteedPrice()
                                                || supportsGuaranteedPriceForCommittedProfile)
                                        .filter(tariff -> {
                                                if (!userInteractor.isPrivateUser()) {
                                                        TaxiClass allowedTaxiClass =
                                                                currentUser.getAllowedTaxiClass();
                                                        // A non-private user may see luxury tariffs only
                                                        // when their allowed class is null or LUXURY.
                                                        return !tariff.isLuxury()
                                                                || allowedTaxiClass == null
                                                                || allowedTaxiClass.equals(
                                                                TaxiClass.LUXURY);
                                                } else {
                                                        return true;
                                                }
                                        })
                                        .toList());

                        // An empty result is replaced with the default tariff, so the list is
                        // never empty once availableTariffs is set.
                        if (other.size() == 0) {
                                other.add(defaultItem());
                        }
                        return other;
                } else {
                        return Collections.emptyList();
                }
        }

        private TariffListItem defaultItem() {
                if (defaultItem == null) {
                        defaultItem = orderInteractor.getDefaultTariff(tariffConfiguration,
                                data.getCalendar() != null);
                }
                return defaultItem;
        }

        /**
         * Puts the selection on top and scrolls there, used after a tariff is chosen from the
         * expanded list.
         */
        private void resortTariffs() {
                List<TariffListItem> sortedList = resortSelectedFirst(selectedTariff);
                ui().setTariffs(sortedList, selectedTariff, userInteractor.isPrivateUser());
                ui().scrollTariffsToTop();
        }

        /**
         * Non-advertisements are ordered with the forced tariff first and the rest by ascending
         * priority; each advertisement is then inserted at index priority − 1. With five items,
         * priority 3 lands at index 2, priority 0 at index 0, and priority 9 is appended.
         */
        private List<TariffListItem> resortSelectedFirst(TariffListItem forcedTariff) {
                List<TariffListItem> list = Stream.of(visibleTariffs)
                        .filterNot(TariffListItem::isAdvertisement)
                        .sorted((t1, t2) -> {
                                if (Objects.equals(t1, forcedTariff)) return -1;
                                if (Objects.equals(t2, forcedTariff)) return 1;

                                return Integer.compare(t1.getPriority(), t2.getPriority());
                        })
                        .toList();

                Stream.of(Stream.of(visibleTariffs)
                                .filter(TariffListItem::isAdvertisement)
                                .toList())
                        .forEach(tariffListItem -> {
                                int prior = tariffListItem.getPriority() - 1;
                                if (list.size() > prior) {
                                        list.add(Math.max(prior, 0), tariffListItem);
                                } else {
                                        list.add(tariffListItem);
                                }
                        });

                return list;
        }

        /**
         * Collects the candidate taxis of all shown tariffs, asks the navigation service for their
         * times, then recomputes each tariff's time from the full taxi array. A failed call gives
         * every tariff an unknown time; without a start location all times are unknown at once.
         */
        private void updateTariffsData(Taxi[] taxies) {
                List<TariffListItem> items = getTariffsToShow();
                List<Taxi> taxiesForCalculations = selectAllTaxisForCalculation(taxies, items);

                if (data.getStartLocation() != null) {
                        executor.execute(RxCall.create(navigationInteractor.loadTimeFromService(
                                        data.getStartLocation(), new ArrayList<>(taxiesForCalculations)))
                                .successConsumer(() -> Stream.of(items)
                                        .forEach(item -> loadArrivalTime(taxies, item)))
                                .exceptionConsumer(t -> {
                                        items.forEach(item -> loadArrivalTime(null, item));
                                        return true;
                                }));
                } else {
                        Stream.of(items).forEach(this::setUnknownTimeForTariff);
                }
        }

        /**
         * Merges each tariff's nearest taxis into one list and removes duplicates, so a taxi that
         * fits several tariffs is sent once. A null taxi array yields nulls that are filtered out,
         * giving an empty list.
         */
        private List<Taxi> selectAllTaxisForCalculation(
                Taxi[] taxies, List<TariffListItem> tariffsToShow) {
                return tariffsToShow.stream()
                        .map(tariff -> selectTaxisAppropriateForTariff(taxies, tariff))
                        .filter(Objects::nonNull)
                        .reduce(new ArrayList<>(), (resultList, addedList) -> {
                                resultList.addAll(addedList);
                                return resultList;
                        })
                        .stream()
                        .distinct()
                        .collect(Collectors.toList());
        }

        /**
         * For one tariff: taxis that allow animals when dto requires them, fit the tariff and
         * passenger count, and have a known drive time; the 20 closest by drive time.
         */
        private List<Taxi> selectTaxisAppropriateForTariff(Taxi[] taxies, TariffListItem tariff) {
                return taxies != null ? Stream.of(taxies)
                        .filter(taxi -> (!dto.isAnimal() || taxi.animalsAllowed()) && TariffTypeInfo.isProperTariff(
                                tariff, taxi, busNum))
                        .filter(taxi -> taxi.getDriveTime() != null)
                        .sortBy(Taxi::getDriveTime)
                        .limit(20)
                        .toList() : null;
        }

        /**
         * Same animal and tariff filter without the drive-time limit; a null array is passed on as
         * null, which the other overload reports as unknown time.
         */
        private void loadArrivalTime(Taxi[] taxies, TariffListItem item) {
                loadArrivalTime(item, taxies != null ? Stream.of(taxies)
                        .filter(taxi -> (!dto.isAnimal() || taxi.animalsAllowed()) && TariffTypeInfo.isProperTariff(
                                item, taxi, busNum))
                        .toList() : null);
        }

        public void onMapHeightCalculateFinished() {
                if (centerMapAutomatically && data.getStartLocation() != null
                        && data.getEndLocation() != null) {
                        ui().centerOnBothLocations(data.getStartLocation(), data.getEndLocation());
                }
        }

        /**
         * The payment id comes from the ride data when present, else from the user profile. If
         * Google Pay was not reported available, readiness is asked of the UI first and stored on
         * the data before the payment list loads.
         */
        protected void loadInitialPayment() {
                String pid =
                        data.getPaymentAppId() != null ? data.getPaymentAppId() : userInteractor.getCurrentUser()
                                .getPaymentId();

                ui().setPaymentVisibility(View.INVISIBLE);
                ui().setPaymentLoaderVisibility(View.VISIBLE);
                initBraintreePayments(d -> {
                        if (!d.isGooglePayAvailable()) {
                                ui().checkGooglePayReady(isAvailable -> {
                                        d.setGooglePayAvailable(isAvailable);
                                        loadPayments(d, pid);
                                });
                        } else {
                                loadPayments(d, pid);
                        }
                });
        }

        /**
         * A null id falls back to cash; otherwise the payment is looked up by id in the loaded
         * list. On error the loader is hidden but selectedPayment is left unchanged.
         */
        private void loadPayments(BraintreeData d, String pid) {
                compositeDisposable.add(paymentInteractor.getPaymentDataOrDefault(d, false)
                        .observeOn(schedulerInteractor.ui())
                        .subscribe(list -> {
                                setSelectedPayment(pid != null ? paymentInteractor.getPaymentDataById(
                                        list, pid) : PaymentData.createPayCash(
                                        ValritiaApplication.getInstance().getApplicationContext()));
                        }, error -> {
                                Timber.e(error);
                                ui().setPaymentLoaderVisibility(View.GONE);
                                ui().setPaymentVisibility(View.VISIBLE);
                        }));
        }

        /**
         * Accepts null, in which case only the promo and note are refreshed; both are re-evaluated
         * because canUsePromoCode and handleNotes depend on the payment.
         */
        private void setSelectedPayment(PaymentData paymentData) {
                selectedPayment = paymentData;
                if (paymentData != null) {
                        ui().setPaymentIcon(paymentData.getDisplayIcon());
                        ui().setPaymentVisibility(View.VISIBLE);
                        ui().setPaymentLoaderVisibility(View.GONE);
                        ui().setPayment(paymentData.getName());
                }
                handlePromo();
                handleNotes();
        }

        /**
         * Planned rides show no pickup time and clear the pin times. With a zone, its fixed
         * minutes are used; otherwise the nearest taxi time counts if it is at most 15 minutes,
         * e.g. 7 stays 7 and 18 becomes unknown (Integer.MAX_VALUE). No start location or no
         * fitting taxis also means unknown.
         */
        private void loadArrivalTime(TariffListItem item, List<Taxi> taxies) {
                if (data.getCalendar() == null) {
                        if (data.getStartLocation() != null && taxies != null
                                && taxies.size() > 0) {
                                if (currentZone != null) {
                                        item.setTime(currentZone.getMinutesToPickUp());
                                        updateTimeOnPins(currentZone.getMinutesToPickUp());
                                        ui().updateTariffData(item);
                                        updateTariffIfSelected(item);
                                } else {
                                        TripsMatrixData nearestData =
                                                navigationInteractor.getNearestTaxiesData(taxies);

                                        int time = nearestData != null
                                                && nearestData.getMinTime() != null
                                                && nearestData.getMinTime() <= MAX_TIME_MIN
                                                ? nearestData.getMinTime() : Integer.MAX_VALUE;
                                        // In the no-zone branch only the selected tariff moves the
                                        // pins, whereas the zone branch updates them for every
                                        // item.
                                        if (item.equals(selectedTariff)) {
                                                updateTimeOnPins(time);
                                        }

                                        item.setTime(time);
                                        ui().updateTariffData(item);
                                        updateTariffIfSelected(item);
                                }
                        } else {
                                setUnknownTimeForTariff(item);
                        }
                } else {
                        updateTimeOnPins(null);
                }
        }

        /**
         * Integer.MAX_VALUE is the marker for an unknown time, recognised by updateTimeOnPins.
         */
        private void setUnknownTimeForTariff(TariffListItem item) {
                item.setTime(Integer.MAX_VALUE);
                ui().updateTariffData(item);
                updateTariffIfSelected(item);
        }

        /**
         * Re-runs selection handling without opening details, so the slider and pins follow the
         * new time of the selected tariff.
         */
        private void updateTariffIfSelected(TariffListItem currentItem) {
                if (Objects.equals(currentItem, selectedTariff)) {
                        onTariffSelected(selectedTariff, ui().isListCollapsed(), false);
                }
        }

        /**
         * A real time on an immediate ride sets the start pin prefix and recomputes arrival. A
         * null time also takes this branch, where updateEndTime falls back to the default pickup
         * delay; Integer.MAX_VALUE or a planned ride clears both times and redraws both pins.
         */
        private void updateTimeOnPins(Integer time) {
                if (!Objects.equals(Integer.MAX_VALUE, time) && data.getCalendar() == null) {
                        minTime = time;
                        drawStartPin();
                        calculateArrivalTime(data, time);
                } else {
                        minTime = null;
                        arrivalTime = null;
                        drawStartPin();
                        drawEndPin();
                }
        }

        /**
         * Needs both ends. If the user can get guaranteed prices, those items are cleared first so
         * old prices never show for a new route, then prices are requested with the promo code
         * that fits this order; an empty or failed answer removes or converts all guaranteed
         * items. Taximeter items are left untouched.
         */
        private void loadPrices(List<TariffListItem> tariffsToShow) {
                if (data.getStartLocation() != null && data.getEndLocation() != null) {
                        if (userInteractor.currentUserSupportsGuaranteedPrice()) {
                                Stream.of(tariffsToShow)
                                        .filterNot(TariffListItem::isTaximeter)
                                        .forEach(tariffListItem -> {
                                                tariffListItem.setOldPrice(null);
                                                tariffListItem.setPrice(null);
                                                tariffListItem.setPriceComputing(null);
                                                ui().updateTariffData(tariffListItem);
                                        });
                                executor.execute(RxCall.create(loadPromoCode().defaultIfEmpty(
                                                new PromotionCodeEntity())
                                                .flatMapSingle(promotionCodeEntity -> guaranteedPriceInteractor.getGuaranteedPrices(
                                                        getPreparedOrderDetailsForPriceCalculation(
                                                                promotionCodeEntity))))
                                        .successConsumer(prices -> {
                                                if (prices.getComputings() != null
                                                        && prices.getComputings().size() > 0) {
                                                        final List<ParametrizedGuaranteedPriceComputing> computings =
                                                                prices.getComputings();
                                                        Stream.of(tariffsToShow)
                                                                .filter(
                                                                        TariffListItem::isGuaranteedPrice)
                                                                .forEach(item -> setPrice(item,
                                                                        findComputing(item,
                                                                                computings)));
                                                } else {
                                                        removeAllGuaranteedPrices(tariffsToShow);
                                                }
                                        })
                                        .exceptionConsumer(throwable -> {
                                                removeAllGuaranteedPrices(tariffsToShow);
                                                return false;
                                        }));
                        } else {
                                removeAllGuaranteedPrices(tariffsToShow);
                        }
                }
        }

        /**
         * Conditions passed: whether a time is planned, whether a future order is being edited,
         * and the start and end coordinates, each null when missing.
         */
        private boolean isPromoCodeAvailableForOrderConditions(PromotionCodeEntity promotionCode) {
                return PromoCodeUtils.INSTANCE.isPromoCodeAvailableForOrderConditions(
                        promotionCode, new PromoOrderConditions(data.getCalendar() != null,
                                data.getFutureOrderData() != null,
                                startLocation != null ? startLocation.toLatLng() : null,
                                destinationLocation != null ? destinationLocation.toLatLng()
                                        : null));
        }

        /**
         * A code that is not valid for this order is dropped, so the computed prices are those
         * without any code.
         */
        private OrderDetailsDTO getPreparedOrderDetailsForPriceCalculation(
                PromotionCodeEntity promotionCodeEntity) {
                if (isPromoCodeAvailableForOrderConditions(promotionCodeEntity)) {
                        return generateOrderDetailsForPriceComputing(promotionCodeEntity);
                }
                return generateOrderDetailsForPriceComputing(new PromotionCodeEntity());
        }

        /**
         * Maps a tariff to the first matching price computing: luxury tariffs match by car class
         * only; otherwise the computing's filter must match the tariff's flag (hybrid for eco, the
         * pizza flag for protect, bus, estate for combi, electric). A plain tariff needs a
         * non-luxury class and no filter set; without a filter any non-luxury computing matches.
         */
        private GuaranteedPriceComputing findComputing(TariffListItem item,
                                                       List<ParametrizedGuaranteedPriceComputing> indexes) {
                return Stream.of(indexes).filter(new Predicate<ParametrizedGuaranteedPriceComputing>() {
                                @Override
                                public boolean test(ParametrizedGuaranteedPriceComputing t) {
                                        if (item.isLuxury()) {
                                                return TaxiClass.LUXURY.equals(t.getCarClass());
                                        }
                                        if (t.getFilter() != null) {
                                                if (item.isEco()) {
                                                        return t.getFilter().isHybrid();
                                                } else if (item.isProtect()) {
                                                        return t.getFilter().isOrderPizza();
                                                } else if (item.isBus()) {
                                                        return t.getFilter().isBus();
                                                } else if (item.isCombi()) {
                                                        return t.getFilter().isEstate();
                                                } else if (item.isElectric()) {
                                                        return t.getFilter().isElectric();
                                                } else {
                                                        return !TaxiClass.LUXURY.equals(t.getCarClass())
                                                                && !t.getFilter().isAnyFilterChecked();
                                                }
                                        } else {
                                                return !TaxiClass.LUXURY.equals(t.getCarClass());
                                        }
                                }
                        }).map(ParametrizedGuaranteedPriceComputing::getComputing)
                        .findFirst()
                        .orElse(null);
        }

        /**
         * For each guaranteed tariff: if a taximeter tariff of the same type exists it is removed,
         * otherwise it is turned into a taximeter tariff in place and its time reloaded. The
         * parameter shadows the field of the same name.
         */
        private void removeAllGuaranteedPrices(List<TariffListItem> availableTariffs) {
                Stream.of(Stream.of(availableTariffs).filter(TariffListItem::isGuaranteedPrice).toList())
                        .forEach(tariff -> {
                                if (Stream.of(availableTariffs)
                                        .anyMatch(otherTariff -> otherTariff.isTaximeter() && otherTariff.getTypeInfo()
                                                .equals(tariff.getTypeInfo()))) {
                                        removeTariff(tariff);
                                } else {
                                        tariff.setTaximeter(true);
                                        loadArrivalTime(lastKnownTaxies, tariff);
                                }
                        });
                // Built after the conversions, so converted items, now taximeter, stay visible; an
                // empty result gets the default tariff.
                visibleTariffs = Stream.of(availableTariffs)
                        .filterNot(TariffListItem::isGuaranteedPrice)
                        .toList();

                if (visibleTariffs.isEmpty()) {
                        TariffListItem defaultItem = defaultItem();
                        visibleTariffs.add(defaultItem);
                        loadArrivalTime(lastKnownTaxies, defaultItem);
                }
                showTariffs(visibleTariffs);
        }

        /**
         * A tariff with no computing for its class is removed. Otherwise the promo price is shown
         * with the guaranteed price as old price only when the code is usable, e.g. 50 and 45 give
         * old 50 and price 45.
         */
        private void setPrice(TariffListItem item, GuaranteedPriceComputing guaranteedPriceComputing) {
                if (guaranteedPriceComputing == null) {
                        removeTariff(item);
                } else {
                        if (guaranteedPriceComputing.getPromoPrice() != null && canUsePromoCode()) {
                                item.setOldPrice(guaranteedPriceComputing.getGuaranteedPrice()
                                        .getPrice());
                                item.setPrice(guaranteedPriceComputing.getPromoPrice());
                        } else {
                                item.setOldPrice(null);
                                item.setPrice(guaranteedPriceComputing.getGuaranteedPrice()
                                        .getPrice());
                        }
                        item.setPriceComputing(guaranteedPriceComputing);
                        ui().updateTariffData(item);
                }
        }

        /**
         * When the removed tariff is selected, the first other non-advertisement from
         * getTariffsToShow becomes selected, or null if none.
         */
        private void removeTariff(TariffListItem tariff) {
                if (Objects.equals(selectedTariff, tariff)) {
                        selectedTariff = Stream.of(getTariffsToShow())
                                .filterNot(TariffListItem::isAdvertisement)
                                .filterNot(other -> Objects.equals(tariff, other))
                                .findFirst()
                                .orElse(null);
                        ui().updateSelectedTariff(selectedTariff);
                }
                visibleTariffs.remove(tariff);
                ui().removeTariff(tariff);
        }

        /**
         * Prices are always computed as a cash order without a tariff, so persons and flags come
         * from dto as they stand; electric is requested whenever any shown tariff is electric.
         */
        private OrderDetailsDTO generateOrderDetailsForPriceComputing(
                PromotionCodeEntity promotionCodeEntity) {
                OrderDetailsDTO preparedOrderDetails = generateBaseDetails(null);
                preparedOrderDetails.setPaymentData(PaymentData.createPayCash(ui().getPaymentContext()));
                preparedOrderDetails.setPaymentType(PaymentType.CASH);
                preparedOrderDetails.setPromoCode(promotionCodeEntity.getPromotionCode());

                preparedOrderDetails.getDto()
                        .setElectric(Stream.of(getTariffsToShow()).anyMatch(TariffListItem::isElectric));
                return preparedOrderDetails;
        }

        /**
         * Private users get the promo code resolved at submit time; defaultIfEmpty keeps the Maybe
         * non-empty, so toSingle emits. Business and voucher orders carry no code.
         */
        private Single<OrderDetailsDTO> prepareOrderDetails(TariffListItem tariffListItem, PaymentData selectedPayment) {

                Single<OrderDetailsDTO> preparedOrderDetails =
                        Single.just(generateOrderDetailsForOrder(tariffListItem, selectedPayment));
                return preparedOrderDetails.flatMap(ord -> {
                        if (userInteractor.isPrivateUser()) {
                                return loadPromoCode().defaultIfEmpty(new PromotionCodeEntity())
                                        .map(entity -> {
                                                // canUsePromoCode reads the field, not the entity
                                                // just loaded, so the decision rests on what
                                                // handlePromo stored.
                                                if (canUsePromoCode()) {
                                                        ord.setPromoCode(getPromoCodeForTariff(tariffListItem,
                                                                entity));
                                                } else {
                                                        ord.setPromoCode(null);
                                                }
                                                return ord;
                                        })
                                        .toSingle();
                        } else {
                                return Single.just(ord);
                        }
                });
        }

        /**
         * An electric-only code is attached only to electric tariffs; any other code goes to every
         * tariff.
         */
        private String getPromoCodeForTariff(TariffListItem tariffListItem, PromotionCodeEntity entity) {
                String code;
                if (entity.getFilters() != null && entity.getFilters().isElectric()) {
                        code = tariffListItem.isElectric() ? entity.getPromotionCode() : null;
                } else {
                        code = entity.getPromotionCode();
                }
                return code;
        }

        /**
         * Private users get the chosen payment or cash when none; other types send no payment. The
         * tariff's price computing and its hash travel with the order, both null for taximeter
         * tariffs.
         */
        private OrderDetailsDTO generateOrderDetailsForOrder(TariffListItem tariff, PaymentData payment) {
                OrderDetailsDTO preparedOrderDetails = generateBaseDetails(tariff);

                if (userInteractor.isPrivateUser()) {
                        if (payment != null) {
                                preparedOrderDetails.setPaymentData(payment);
                                preparedOrderDetails.setPaymentType(getPaymentType(payment));
                        } else {
                                preparedOrderDetails.setPaymentData(PaymentData.createPayCash(null));
                                preparedOrderDetails.setPaymentType(PaymentType.CASH);
                        }
                }

                preparedOrderDetails.setOrderSource(data.getOrderSource());
                preparedOrderDetails.setFutureOrderData(data.getCalendar());
                preparedOrderDetails.getDto()
                        .setEditedFo(futureOrderData != null ? futureOrderData.getFoid() : null);

                if (tariff != null) {
                        preparedOrderDetails.setGuaranteedPriceComputing(tariff.getPriceComputing());
                        preparedOrderDetails.setPriceHash(tariff.getPriceComputing() != null
                                ? tariff.getPriceComputing().getGuaranteedPrice().getHash() : null);
                        preparedOrderDetails.getDto().setCombi(tariff.isCombi());
                        preparedOrderDetails.getDto().setElectric(tariff.isElectric());
                }

                return preparedOrderDetails;
        }

        /**
         * Fields common to price computing and ordering. With a tariff, persons, eco and safety
         * are written into the shared dto: bus orders use busNum, others the tariff's fixed
         * personsForOrder.
         */
        private OrderDetailsDTO generateBaseDetails(TariffListItem tariff) {
                OrderDetailsDTO preparedOrderDetails = new OrderDetailsDTO();
                preparedOrderDetails.setUserLocation(startLocation);
                preparedOrderDetails.setTargetAddress(destinationLocation);
                preparedOrderDetails.setUserType(userInteractor.getCurrentUserType());
                preparedOrderDetails.setUserName(userInteractor.getCurrentUser().getFullName());
                if (selectedProject != null) {
                        preparedOrderDetails.setProjectId(selectedProject.getId());
                }
                preparedOrderDetails.setDto(dto);
                preparedOrderDetails.setFutureOrderData(data.getCalendar());
                preparedOrderDetails.setPhone(userInteractor.getCurrentUser().getPhone());

                if (tariff != null) {
                        preparedOrderDetails.setTaxiClass(tariff.getTypeInfo().getTaxiClass());
                        if (tariff.isBus()) {
                                dto.setPersons(busNum);
                        } else {
                                dto.setPersons(tariff.getPersonsForOrder());
                        }
                        dto.setEco(tariff.isEco());
                        dto.setSafety(tariff.isProtect());
                }
                return preparedOrderDetails;
        }

        /**
         * Null payment counts as cash; anything else is mapped from its mode.
         */
        public PaymentType getPaymentType(PaymentData selectedPayment) {
                return selectedPayment != null ? PaymentsUtils.getValritiaPaymentType(
                        selectedPayment.getType()) : PaymentType.CASH;
        }

        /**
         * Only taximeter tariffs get charges. The zone charge comes first, then a filter charge
         * for BUS, PREMIUM or ESTATE when the city config gives more than 0; e.g. zone charge 5
         * and bus charge 10 give two entries, 5 then 10.
         */
        private List<AdditionalPriceDesc> getChargeInfo(FilterType filterType, boolean taximeter) {
                List<AdditionalPriceDesc> result = new ArrayList<>();
                AdditionalPriceDesc globalCharges =
                        taximeter ? getGlobalAdditionalCharges() : null;
                if (globalCharges != null) {
                        result.add(globalCharges);
                }
                String city = getUserCity();
                if (city != null && filterChargeConfig != null && filterType != null
                        && taximeter) {
                        int filterCharge =
                                ChargesUtils.getCharge(filterType, filterChargeConfig.getFilterCharges(
                                        city));
                        if (filterCharge > 0) {
                                switch (filterType) {
                                        case BUS:
                                                result.add(new AdditionalPriceDesc(filterCharge,
                                                        R.string.dialog_tariff_price_t6));
                                                break;
                                        case PREMIUM:
                                                result.add(new AdditionalPriceDesc(filterCharge,
                                                        R.string.dialog_tariff_price_t5));
                                                break;
                                        case ESTATE:
                                                result.add(new AdditionalPriceDesc(filterCharge,
                                                        R.string.dialog_tariff_price_t7));
                                                break;
                                }
                        }
                }
                return result;
        }

        /**
         * Per-km filter charge for taximeter tariffs in a known city; 0 when any input is missing.
         */
        private int getChargeInfoPerKm(FilterType filterType, boolean taximeter) {
                String city = getUserCity();
                if (city != null && filterChargeConfig != null && filterType != null
                        && taximeter) {
                        return ChargesUtils.getChargePerKm(filterType,
                                filterChargeConfig.getFilterCharges(city));
                } else {
                        return 0;
                }
        }

        private AdditionalPriceDesc getGlobalAdditionalCharges() {
                return currentZone != null && currentZone.getOrderCharge() != null ? new AdditionalPriceDesc(
                        currentZone.getOrderCharge(), R.string.dialog_tariff_price_t8) : null;
        }

        /**
         * City name is trimmed and lower-cased for the charge lookup, e.g. " Foo " becomes "foo".
         */
        protected String getUserCity() {
                return data.getStartLocation() != null
                        && data.getStartLocation().getCity() != null
                        ? data.getStartLocation().getCity().trim().toLowerCase() : null;
        }

        /**
         * The drawn route's first and last points replace the pin positions; an empty route draws
         * the line but leaves pins undrawn. On failure a straight line between the two addresses
         * is drawn instead.
         */
        private void calculateRoute() {
                if (data.getStartLocation() != null && data.getEndLocation() != null) {
                        DirectionsData d = new DirectionsData(data.getStartLocation().toLatLng(),
                                data.getEndLocation().toLatLng(), data.getCalendar());
                        executor.execute(RxCall.create(navigationInteractor.getDirectionsOnTariffs(d))
                                .successConsumer(directionList -> {
                                        ui().drawDistanceLine(directionList);
                                        if (directionList.size() > 0) {
                                                startPosition = directionList.get(0);
                                                endPosition =
                                                        directionList.get(directionList.size() - 1);
                                                drawStartPin();
                                                drawEndPin();
                                        }
                                })
                                .exceptionConsumer(throwable -> {
                                        handleUnknownRoute(data);
                                        return true;
                                }));
                }
        }

        /**
         * Times are reset to null first, then recomputed from the cached taxis or from a one-off
         * fetch; a failed fetch marks every time unknown.
         */
        private void calculateTime() {
                Stream.of(getTariffsToShow()).forEach(item -> {
                        if (item.getTime() != null) {
                                item.setTime(null);
                                ui().updateTariffData(item);
                        }
                });

                if (lastKnownTaxies != null) {
                        updateTariffsData(lastKnownTaxies);
                } else {
                        executor.execute(RxCall.create(taxiInteractor.getAvailableTaxies(null))
                                .successConsumer(this::onTaxisGained)
                                .exceptionConsumer(throwable -> {
                                        updateTariffsData(null);
                                        return true;
                                }));
                }
        }

        /**
         * A null taxi list becomes an empty array. Only taxis within the visibility radius become
         * map markers, but every taxi is kept for time calculations.
         */
        private void onTaxisGained(PtlData result) {
                Taxi[] taxies =
                        result.getTaxiList() != null ? result.getTaxiList() : new Taxi[] {};
                lastKnownTaxies = taxies;

                List<TaxiData> taxiDataList = Stream.of(taxies)
                        .filter(taxi -> taxi.getDistance()
                                <= taxiInteractor.getTaxiVisibilityRadiusInMeters())
                        .map(taxi -> new TaxiData(taxi,
                                promoIconInteractor.getMarkerUrl(taxi.getDriverId())))
                        .toList();
                ui().updateTaxiMarkers(taxiDataList, taxiInteractor.getTaxiVisibilityRadiusInMeters());
                updateTariffsData(lastKnownTaxies);
        }

        private void handleUnknownRoute(PlanRideData data) {
                if (data.getStartLocation() != null && data.getEndLocation() != null) {
                        List<LatLng> directions = Stream.of(data.getStartLocation().toLatLng(),
                                data.getEndLocation().toLatLng()).toList();
                        ui().drawDistanceLine(directions);
                        drawStartPin();
                        drawEndPin();
                }
        }

        /**
         * The address may be corrected first; the callback replaces startLocation before the pin
         * is drawn with the corrected short address.
         */
        private void drawStartPin() {
                executor.execute(RxCall.create(navigationInteractor.correctAddressIfNeeded(
                                startLocation, location -> startLocation = location))
                        .successConsumer(() -> {
                                if (startLocation != null) {
                                        drawStartPin(startLocation.getAddressWithoutCity(),
                                                startPosition);
                                }
                        }));
        }

        /**
         * Two markers per end: a label pin with the pickup minutes as prefix, anchored at its left
         * middle, and a centred point icon.
         */
        private void drawStartPin(final String address, final LatLng point) {
                ui().drawStartPinOnMap(new PinBitmapData.Builder().address(address)
                        .position(point)
                        .prefix(minTime != null ? String.valueOf(minTime) : null)
                        .anchor(0f, 0.5f)
                        .build());
                ui().drawStartPointOnMap(new PinBitmapData.Builder().position(point)
                        .icon(R.drawable.ic_map_pin)
                        .anchor(0.5f, 0.5f)
                        .build());
        }

        /**
         * Same correction flow as the start pin, for the destination.
         */
        private void drawEndPin() {
                executor.execute(RxCall.create(navigationInteractor.correctAddressIfNeeded(
                                destinationLocation, location -> destinationLocation = location))
                        .successConsumer(() -> {
                                if (destinationLocation != null) {
                                        drawEndPin(destinationLocation.getAddressWithoutCity(),
                                                endPosition);
                                }
                        }));
        }

        private void drawEndPin(String address, LatLng point) {
                // The label prefix is the formatted arrival time, or nothing when arrival is
                // unknown.
                String time = arrivalTime != null ? DateUtils.formatTime(arrivalTime.getTime())
                        : null;
                ui().drawEndPinOnMap(new PinBitmapData.Builder().address(address)
                        .mapPinStyle(MapPinView.PinStyle.DEST)
                        .position(point)
                        .prefix(time)
                        .anchor(0f, 0.5f)
                        .build());
                ui().drawEndPointOnMap(new PinBitmapData.Builder().position(point)
                        .icon(R.drawable.ic_map_end_pin)
                        .anchor(0.5f, 0.5f)
                        .build());
        }

        /**
         * A drive time fetched within the last 300000 ms is reused: fetched at 10:00, a call at
         * 10:04 reuses it and one at 10:06 fetches again. Without a cached value and without an
         * end location nothing happens.
         */
        private void calculateArrivalTime(PlanRideData data, Integer time) {
                if (driveDuration != null && System.currentTimeMillis() - durationCalculatedAt
                        <= CACHE_ROUTE_TIME_CALCULATION) {
                        updateEndTime(time);
                } else if (data.getEndLocation() != null) {
                        executor.execute(RxCall.create(
                                        navigationInteractor.getTimeBetween(data.getStartLocation().toGeoPoint(),
                                                data.getEndLocation().toGeoPoint())).successConsumer(time1 -> {
                                        durationCalculatedAt = System.currentTimeMillis();
                                        driveDuration = time1;
                                        updateEndTime(time);
                                }
                        ));
                }
        }

        /**
         * The pickup delay is in seconds and falls back to DEFAULT_PICKUPTIME when time is null. Example: time 4
         * gives 240 s. With driveDuration 900.7, intValue gives 900, so arrival is 1140 s from
         * now.
         */
        private void updateEndTime(Integer time) {
                if (driveDuration != null) {
                        int pickupTime =
                                time != null ? time * 60 : Constants.DEFAULT_PICKUPTIME;
                        int arrivalSeconds = driveDuration.intValue() + pickupTime;
                        arrivalTime = navigationInteractor.getTimeFromNow(arrivalSeconds);
                        drawEndPin();
                }
        }

        @Override
        public void onResume() {
                super.onResume();
                // Subscribes with an argument of 10; each result refreshes markers and times, and
                // an error marks all times unknown.
                availableTaxiesDisposable =
                        taxiInteractor.subscribeForAvailableTaxies(10)
                                .subscribe(result -> onTaxisGained(result.getPtlData()),
                                        throwable -> updateTariffsData(null));
        }

        @Override
        protected void onPause() {
                super.onPause();
                if (availableTaxiesDisposable != null) {
                        availableTaxiesDisposable.dispose();
                }
        }

        /**
         * A remembered business account is switched to directly; otherwise a dialog offers login,
         * registration or staying private.
         */
        public void onBusinessClicked() {
                if (userInteractor.getRememberedBusinessUser() != null) {
                        switchUser();
                } else {
                        FullScreenDialogData data =
                                new FullScreenDialogData.Builder().linkLabel(
                                                R.string.dialog_switch_user_back_private)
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
         * Mirror of onBusinessClicked for switching back to a private account.
         */
        public void onPrivateClicked() {
                if (userInteractor.getRememberedPrivateUser() != null) {
                        switchUser();
                } else {
                        FullScreenDialogData data =
                                new FullScreenDialogData.Builder().linkLabel(
                                                R.string.dialog_switch_user_back_business)
                                        .buttonLabelRes(R.string.common_proceed)
                                        .titleRes(R.string.dialog_switch_user_title)
                                        .descRes(R.string.dialog_switch_user_desc_business)
                                        .iconRes(R.drawable.ic_arrows)
                                        .listener(switchUserListener)
                                        .build();
                        ui().showSwitchUserData(data);
                }
        }

        /**
         * A live relogin blocks a second one. Accounts without an auth type log in with the stored
         * password; others ask for a fresh token.
         */
        private void switchUser() {
                if (reloginDisposeable == null || reloginDisposeable.isDisposed()) {
                        UserEntity otherUser = userInteractor.getSecondUser();
                        UserManager.UserType otherUserType = userInteractor.getSecondUserType();
                        if (otherUser != null) {
                                ui().showProgress();
                                relogging = true;
                                if (otherUser.getAuthType() == null) {
                                        login(new LoginDto.Builder().login(otherUser.getEmail())
                                                .password(loginInteractor.getUserPassword(otherUser))
                                                .userType(otherUserType)
                                                .save(otherUser.isRemember())
                                                .build());
                                } else {
                                        loginWithAuthToken(otherUserType);
                                }
                        }
                }
        }

        /**
         * A cancelled credential request is ignored; any other failure opens the start screen with
         * login for that user type.
         */
        private void loginWithAuthToken(final UserManager.UserType type) {
                ui().checkTokenAccount(new AuthTokenListener() {
                        @Override
                        public void onTokenReceived(String token, String email, String fullName) {
                                login(new LoginDto.Builder().login(email)
                                        .token(token)
                                        .authType(AuthType.GOOGLE)
                                        .userType(type)
                                        .save(true)
                                        .build());
                        }

                        @Override
                        public void onTokenFailed(Exception e) {
                                if (!(e instanceof GetCredentialCancellationException)) {
                                        getRouter().onStartRequested(new StartData.Builder().loginWithType(
                                                type).build());
                                }
                        }
                });
        }

        /**
         * First the saved comment for the start location is looked up, and if the current comment
         * equals it, it is cleared so the previous account's saved comment does not carry over.
         * Login then runs: an order result opens the ongoing-order screen, completion without one
         * reconfigures this screen, and an error logs out and opens login whether logout succeeds
         * or not.
         */
        private void login(LoginDto dto) {
                reloginDisposeable = userInteractor.getCommentForLocation(data.getStartLocation())
                        .doOnEvent((String s, Throwable t) -> {
                                if (Objects.equals(s, this.dto.getComment())) {
                                        this.dto.setComment("");
                                }
                        })
                        .ignoreElement()
                        .andThen(Maybe.defer(() -> loginInteractor.loginAndGetOrder(dto)))
                        .observeOn(schedulerInteractor.ui())
                        .subscribe(info -> {
                                        onReloggingFinished();
                                        getRouter().onDuringOrderRequested(info.getPzroData());
                                }, t -> {
                                        relogging = false;
                                        onReloggingFinished();
                                        executor.execute(RxCall.create(loginInteractor.logout(
                                                        ui().getPaymentContext()))
                                                .successConsumer(() -> getRouter().onLoginRequested(
                                                        new LoginParameters.Builder(LoginActivity.LoginType.NONE).build()))
                                                .exceptionConsumer(t1 -> {
                                                        getRouter().onLoginRequested(
                                                                new LoginParameters.Builder(LoginActivity.LoginType.NONE).build());
                                                        return true;
                                                }));
                                },
                                () -> {
                                        onReloggingFinished();
                                        afterUserSwitched();
                                });
                compositeDisposable.add(reloginDisposeable);
        }

        private void onReloggingFinished() {
                relogging = false;
                ui().hideProgress();
        }

        public void onPaymentChanged(PaymentData paymentData) {
                setSelectedPayment(paymentData);
                ui().showSuccessToast(R.string.payment_methods_select_saved);
        }

        /**
         * Guaranteed prices of the previous account are cleared, then the list is rebuilt and
         * prices fetched for the new account.
         */
        private void afterUserSwitched() {
                Stream.of(getTariffsToShow()).filter(TariffListItem::isGuaranteedPrice).forEach(item -> {
                        item.setPriceComputing(null);
                        item.setPrice(null);
                        item.setOldPrice(null);
                        ui().updateTariffData(item);
                });
                setInitialItems();
        }

        public void onDestinationAddressClicked() {
                if (!relogging) {
                        getRouter().closeTariffsWithResult(
                                new TariffsResultData(SelectAddressData.FocusType.END));
                }
        }

        public void onStartAddressClicked() {
                if (!relogging) {
                        getRouter().closeTariffsWithResult(
                                new TariffsResultData(SelectAddressData.FocusType.START));
                }
        }

        /**
         * An advertisement only runs its action. Tapping the selected tariff again with
         * onlyDetails opens its details; any other selection shows the bus slider when needed and
         * moves the pins when the tariff's time differs from minTime. The list is always
         * collapsed, and an expanded list is re-sorted with the selection on top.
         */
        public void onTariffSelected(TariffListItem tariff, boolean isCollapsed, boolean onlyDetails) {
                if (tariff.isAdvertisement()) {
                        onAdvertisementClicked(tariff);
                } else {
                        boolean isSelectedTariff = Objects.equals(selectedTariff, tariff);
                        selectedTariff = tariff;
                        if (isSelectedTariff && onlyDetails) {
                                ui().showTariffDetails(new TariffDetails.Builder().icon(
                                                userInteractor.isPrivateUser() ? tariff.getTypeInfo()
                                                        .getIconB2C() : tariff.getTypeInfo().getIconB2B())
                                        .label(tariff.getTypeInfo().getLabel())
                                        .imgString(tariff.getImgUrl())
                                        .labelString(tariff.getName())
                                        .listener(() -> getRouter().openPricesLink(
                                                userInteractor.getCurrentUserType()))
                                        .additionalInfo(!tariff.isTaximeter()
                                                ? R.string.dialog_tariff_price : null)
                                        .waitingTime(tariff.getWaitingTime())
                                        .items(tariff.getTariffDetailItems(tariffConfiguration,
                                                data.getCalendar() != null))
                                        .build());
                        } else {
                                if (tariff.isBus()) {
                                        ui().setSliderContainerVisibility(View.VISIBLE);
                                        ui().setPassengersNum(busNum);
                                } else {
                                        ui().setSliderContainerVisibility(View.GONE);
                                }

                                if (!Objects.equals(selectedTariff.getTime(), minTime)) {
                                        // The arrival time is cleared first so the end pin never
                                        // shows an arrival from the previous tariff.
                                        arrivalTime = null;
                                        drawEndPin();
                                        updateTimeOnPins(selectedTariff.getTime());
                                }
                        }
                        ui().collapseTariffs();
                        if (!isCollapsed) {
                                resortTariffs();
                        }
                }
        }

        /**
         * With a banner image the URL opens and the full event is logged from the banner click;
         * without one the URL opens directly. The plain event is logged in both cases when
         * present.
         */
        private void onAdvertisementClicked(TariffListItem item) {
                String url = getFullImgUrl(item);
                if (TextUtils.isNotEmpty(url)) {
                        ui().showFullScreenBanner(url, item.getFullLabel(), v -> {
                                if (TextUtils.isNotEmpty(item.getUrl())) {
                                        getRouter().goToUrl(item.getUrl());
                                }
                                if (TextUtils.isNotEmpty(item.getFullEvent())) {
                                        AnalyticsUtils.addAdvertEvent(analyticsInteractor,
                                                item.getFullEvent());
                                }
                        });
                } else if (TextUtils.isNotEmpty(item.getUrl())) {
                        getRouter().goToUrl(item.getUrl());
                }

                if (TextUtils.isNotEmpty(item.getEvent())) {
                        AnalyticsUtils.addAdvertEvent(analyticsInteractor, item.getEvent());
                }
        }

        /**
         * Any language other than "pl" uses the English banner when one exists; with no language
         * set the default image is used.
         */
        private String getFullImgUrl(TariffListItem item) {
                if (currentLanguage != null) {
                        return !"pl".equals(currentLanguage) && !TextUtils.isEmpty(item.getFullImgUrlEng())
                                ? item.getFullImgUrlEng() : item.getFullImgUrl();
                } else {
                        return item.getFullImgUrl();
                }
        }

        /**
         * A value of −1 keeps busNum, but the capacity filter still uses −1, so every bus taxi
         * passes. The bus tariff's time is cleared, and the time is recomputed for the selected
         * tariff from bus taxis only.
         */
        public void onNumPassengersChanged(int num) {
                if (num != -1) {
                        busNum = num;
                }

                List<Taxi> busTaxies = lastKnownTaxies != null ? Stream.of(lastKnownTaxies)
                        .filter(taxi -> taxi.isBus()
                                && taxi.getConfig().getMaxPassengers() >= num)
                        .toList() : null;
                TariffListItem bus = Stream.of(getTariffsToShow()).filter(TariffListItem::isBus)
                        .findFirst()
                        .orElse(null);
                if (bus != null) {
                        bus.setTime(null);
                        ui().updateTariffData(bus);
                        loadArrivalTime(selectedTariff, busTaxies);
                }
        }

        /**
         * Checks in order: a new planned ride while a future order already exists shows a toast; a
         * business user who needs a project picks one first; otherwise order details are built,
         * and an edited future order that needs cancelling asks for confirmation first.
         */
        public void onSubmitClicked() {
                if (orderInteractor.futureOrderExists() && futureOrderData == null
                        && data.getCalendar() != null) {
                        ui().showToast(R.string.activity_tariff_fo_exists);
                } else if (userInteractor.isBusinessUser()
                        && userInteractor.getCurrentUser().isProjectRequired()
                        && selectedProject == null) {
                        getRouter().onChooseProjectRequested(ChooseProjectDestination.TARIFF_ORDER,
                                null);
                } else if (selectedTariff != null) {
                        executor.executeWithProgress(ui(), RxCall.create(
                                prepareOrderDetails(selectedTariff, selectedPayment)).successConsumer(
                                dto -> {
                                        if (foNeedsCancellation(dto)) {
                                                ui().showFoEditInfo(new FullScreenAlert.DialogListener() {
                                                        @Override
                                                        public void onOkCLicked() {
                                                                AnalyticsUtils.setEditFoShort(
                                                                        analyticsInteractor);
                                                                onUserConfirmsFoCancellation(dto);
                                                        }

                                                        @Override
                                                        public void onCancelCLicked() {
                                                                getRouter().closeTariffsAfterFoEditCancellation();
                                                        }
                                                }, userInteractor.getFoMinMinutes());
                                        } else {
                                                onOrderReady(dto);
                                        }
                                }));
                }
        }

        /**
         * Cancels the existing future order, then continues with the same details as a new order.
         */
        public void onUserConfirmsFoCancellation(OrderDetailsDTO dto) {
                executor.executeWithProgress(ui(), RxCall.create(cancelFo(dto))
                        .successConsumer(this::onOrderReady));
        }

        /**
         * An unchanged edit of a future order just returns to the map. With a zone the user picks
         * a pick-up point, except PLAY payment without a guaranteed price, which shows a message.
         * Without a zone, PLAY needs a guaranteed price; anything else goes to ordering.
         */
        private void onOrderReady(OrderDetailsDTO dto) {
                preparedOrderDetails = dto;
                saveEventsOnSubmit();
                if (futureOrderData != null && isTheSameOrder(futureOrderData, dto)) {
                        getRouter().onMapRequested();
                } else if (currentZone != null) {
                        if (selectedPayment != null
                                && PaymentData.PaymentMode.PLAY.equals(selectedPayment.getType())
                                && dto.getGuaranteedPriceComputing() == null) {
                                ui().showPlayWithTicketOnlyPayment();
                        } else {
                                getRouter().onSelectPickupPointRequested(
                                        new SelectPickupPointData.Builder(dto.getUserLocation()).border(
                                                        Collections.singletonList(
                                                                new Area(currentZone.getBorder())))
                                                .isFromZone(true)
                                                .pickupPoints(currentZone.getPickUpPoints())
                                                .build());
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
                } else getRouter().onOrderingRequested(dto);
        }

        /**
         * Logs the tariff class and whether the price was guaranteed, now versus planned, the
         * confirmation, automatic payment and future order editing.
         */
        private void saveEventsOnSubmit() {
                if (selectedTariff != null) {
                        if (selectedTariff.isTaximeter()) {
                                AnalyticsUtils.setNoGuaranteedPriceTaxiClass(analyticsInteractor,
                                        selectedTariff.isLuxury());
                        } else {
                                AnalyticsUtils.setGuaranteedPriceTaxiClass(analyticsInteractor,
                                        selectedTariff.isLuxury());
                        }
                }
                if (data.getCalendar() == null) {
                        AnalyticsUtils.setOrderNow(analyticsInteractor);
                } else {
                        AnalyticsUtils.setFirebaseFutureOrderEvent(analyticsInteractor);
                }
                AnalyticsUtils.setOrderConfirm(analyticsInteractor);
                if (selectedPayment != null
                        && selectedPayment.isAutomaticPayment(
                        userInteractor.getCurrentUser().isAutomaticPay())) {
                        AnalyticsUtils.setOrderWithAutomaticPayment(analyticsInteractor);
                }
                if (data.getFutureOrderData() != null) {
                        AnalyticsUtils.setEditFo(analyticsInteractor);
                }
        }

        /**
         * Only an edited future order with a planned time, changed details and a date the user
         * interactor rejects needs cancelling.
         */
        private boolean foNeedsCancellation(OrderDetailsDTO dto) {
                return futureOrderData != null && data.getCalendar() != null && !isTheSameOrder(
                        futureOrderData, dto) && userInteractor.isFoDateIncorrect(dto);
        }

        /**
         * Once cancellation completes the order references are cleared, so the details are sent as
         * a new order; defer emits the details only after that.
         */
        private Single<OrderDetailsDTO> cancelFo(OrderDetailsDTO dto) {
                return orderInteractor.cancelFutureOrder()
                        .doOnComplete(() -> {
                                futureOrderData = null;
                                dto.getDto().setEditedFo(null);
                                dto.setFutureOrderData(null);
                        })
                        .andThen(Single.defer(() -> Single.just(dto)));
        }

        /**
         * Field-by-field equality of the edited order and the new details; a null and an empty
         * comment count as equal, and luxury is compared through the taxi class.
         */
        private boolean isTheSameOrder(FutureOrderData futureOrderData, OrderDetailsDTO dto) {
                return isTheSamePayment(futureOrderData, dto)
                        && Objects.equals(futureOrderData.getPaymentType(),
                        dto.getPaymentType().toString())
                        && Objects.equals(futureOrderData.getUserLocation(),
                        dto.getUserLocation())
                        && Objects.equals(futureOrderData.getTargetLocation(),
                        dto.getTargetAddress())
                        && (TextUtils.isEmpty(futureOrderData.getComment()) && TextUtils.isEmpty(
                        dto.getDto().getComment()) || Objects.equals(
                        futureOrderData.getComment(), dto.getDto().getComment()))
                        && Objects.equals(futureOrderData.getDate(),
                        dto.getFutureOrderData().getTimeInMillis()
                ) && Objects.equals(futureOrderData.getPersons(), dto.getDto().getPersons()) && Objects.equals(
                        futureOrderData.isAnimals(), dto.getDto().isAnimal())
                        && Objects.equals(futureOrderData.isBarier(), dto.getDto().isSafety()) && Objects.equals(
                        futureOrderData.isEco(), dto.getDto().isEco())
                        && Objects.equals(futureOrderData.isCombi(), dto.getDto().isCombi())
                        && Objects.equals(futureOrderData.hasGuaranteedPrice(),
                        dto.hasGuaranteedPrice()) && Objects.equals(futureOrderData.isLuxury(),
                        TaxiClass.LUXURY.equals(dto.getTaxiClass()));
        }

        /**
         * Without payment data the app id counts as the cash name. A cash order with no stored app
         * id matches cash details whose id is the cash name; otherwise the stored and current app
         * ids must be equal.
         */
        private boolean isTheSamePayment(FutureOrderData futureOrderData, OrderDetailsDTO dto) {
                String appId;
                if (dto.getPaymentData() != null) {
                        appId = dto.getPaymentData().getId();
                } else {
                        appId = PaymentType.CASH.name();
                }
                return (PaymentType.CASH.toString().equals(futureOrderData.getPaymentType())
                        && PaymentType.CASH.equals(dto.getPaymentType())
                        && futureOrderData.getPaymentAppId() == null && PaymentType.CASH.name()
                        .equals(appId)) || Objects.equals(futureOrderData.getPaymentAppId(), appId);
        }

        /**
         * Only a changed choice is saved as the new default and applied; dismissing without change
         * does nothing.
         */
        public void onChangePaymentClicked() {
                AnalyticsUtils.setChangePaymentBeforeOrder(analyticsInteractor);
                ui().showSelectPayment(paymentInteractor.getBraintreeTokenProvider(),
                        selectedPayment, new SelectPaymentBottomSheetDialog.PaymentMethodsListener() {
                                @Override
                                public void onDismissed(PaymentData paymentData,
                                                        boolean setAutomatic, boolean changed) {
                                        if (changed) {
                                                saveCurrentUserDefaultPayment(paymentData,
                                                        setAutomatic);
                                                onPaymentChanged(paymentData);
                                        }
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

        public void onChangeProjectClicked() {
                getRouter().onChooseProjectRequested(ChooseProjectDestination.TARIFF,
                        selectedProject);
        }

        public void onPaymentMethodAdded() {
                ui().reloadPayments(paymentInteractor.getBraintreeTokenProvider(),
                        selectedPayment);
        }

        public void onPlayReserved(OrderDetailsDTO orderDetails) {
                getRouter().onOrderingRequested(orderDetails);
        }

        /**
         * The project is stored in the ride data too, so later onNewData copies keep it;
         * doInstantOrder is unboxed, so null is not accepted.
         */
        public void onProjectChanged(ProjectModel project, Boolean doInstantOrder) {
                selectedProject = project;
                data.setProject(project);
                ui().setProject(project);
                if (doInstantOrder) {
                        onSubmitClicked();
                }
        }

        /**
         * The list is rebuilt, including new price requests, before the failure dialog is shown.
         */
        public void noTaxiFoundDialog() {
                setInitialItems();
                ui().showOrderingFailed(new FullScreenAlert.DialogListener() {
                        @Override
                        public void onOkCLicked() {
                                AnalyticsUtils.setNoTaxiSearchAgain(analyticsInteractor);
                        }

                        @Override
                        public void onCancelCLicked() {
                                AnalyticsUtils.setNoTaxiCancel(analyticsInteractor);
                        }
                });
        }

        /**
         * Uses the details stored by onOrderReady with the chosen pick-up location; a null
         * location leaves everything unchanged.
         */
        public void orderWithPickuppoint(UserLocation location) {
                if (location != null) {
                        preparedOrderDetails.setUserLocation(location);
                        if (preparedOrderDetails.getPaymentData() != null
                                && preparedOrderDetails.getPaymentData().isPlayPayment()) {
                                getRouter().onPlayPaymentRequested(preparedOrderDetails);
                        } else {
                                getRouter().onOrderingRequested(preparedOrderDetails);
                        }
                }
        }

        /**
         * Any non-cash payment sets the warning. CARD_TELDATOR and BLIK always turn automatic
         * payment on.
         */
        private void saveCurrentUserDefaultPayment(PaymentData paymentData,
                                                   boolean setAutomatic) {
                if (paymentData != null) {
                        boolean setWarning =
                                !PaymentData.PaymentMode.CASH.equals(paymentData.getType());
                        boolean setAutoPayment = PaymentData.PaymentMode.CARD_TELDATOR.equals(
                                paymentData.getType())
                                || PaymentData.PaymentMode.BLIK.equals(paymentData.getType()) || setAutomatic;

                        executor.execute(RxCall.create(
                                paymentInteractor.saveCurrentUserDefaultPayment(paymentData,
                                        setAutoPayment, setWarning)));
                }
        }

        /**
         * Stops automatic recentering until the center button is pressed.
         */
        public void onMapMoved() {
                centerMapAutomatically = false;
                ui().setGpsIconVisibility(View.VISIBLE);
        }

        /**
         * A changed animal flag changes which taxis fit each tariff, so times are recomputed;
         * other changes only refresh the filters icon.
         */
        public void onFiltersUpdated(MoreOptionsDTO dto) {
                if (dto != null) {
                        boolean wasAnimal = this.dto.isAnimal();
                        this.dto = dto;

                        if (wasAnimal != dto.isAnimal()) {
                                calculateTime();
                        }
                        checkFilters();
                }
        }

        /**
         * The icon shows when animals, a non-empty comment or a silent ride is set.
         */
        public void checkFilters() {
                if (dto.isAnimal() || TextUtils.isNotEmpty(dto.getComment()) || dto.isSilent()) {
                        ui().setFiltersIconVisibility(View.VISIBLE);
                } else {
                        ui().setFiltersIconVisibility(View.GONE);
                }
        }

        /**
         * Returns false because this presenter loads payments itself in loadInitialPayment.
         */
        @Override
        protected boolean loadPaymentAutomatically() {
                return false;
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                compositeDisposable.dispose();
                if (reloginDisposeable != null) {
                        reloginDisposeable.dispose();
                }
        }

        /**
         * Confirming a time rebuilds the screen through onNewData with the new calendar.
         * Cancelling a new order resets it to an immediate ride, while cancelling an edit keeps
         * the planned time. "Now" is offered only for new orders.
         */
        public void onPlanTripClicked() {
                PickTimeData.Builder builder = new PickTimeData.Builder().foMinMinutes(
                                userInteractor.getFoMinMinutes())
                        .foMaxHours(userInteractor.getFoMaxHours())
                        .selected(Calendar.getInstance())
                        .edit(data.getFutureOrderData() != null)
                        .okLabel(data.getFutureOrderData() != null
                                ? R.string.plan_rides_dialog_change
                                : R.string.plan_rides_dialog_ok)
                        .listener(new PickTimeBottomSheetDialog.PickTimeListener() {
                                @Override
                                public void onOkClicked(Calendar calendar) {
                                        PlanRideData newData = PlanRideDataUtilsKt.copy(data, calendar);
                                        onNewData(newData);
                                }

                                @Override
                                public void onCancelClicked() {
                                        if (futureOrderData == null) {
                                                PlanRideData newData = PlanRideDataUtilsKt.copy(data, null);
                                                onNewData(newData);
                                        }
                                }
                        })
                        .includeNow(data.getFutureOrderData() == null);
                PickTimeData dataToShow = builder.build();
                ui().showBottomSheetDialog(dataToShow);
        }

        /**
         * Keeps the two address labels from overlapping. A missing marker or a vertical gap of at
         * least the marker height needs only edge checks. Otherwise, with widths 120 and 100, a
         * horizontal gap of 80 (under the narrower width) always places them apart; 150 (under the
         * sum 220) does so unless an edge case applies; 250 needs only edge checks.
         */
        public void onMapMoved(MarkersPositionsOnMap d) {
                Point start = d.getStartMarkerPosition();
                Point end = d.getEndMarkerPosition();

                if (start == null || end == null) {
                        moveMarkersIndividually(d);
                } else {
                        final int markerMaxHeight = d.getMarkerHeight();

                        int diffY = Math.abs(start.y - end.y);
                        if (diffY >= markerMaxHeight) {
                                moveMarkersIndividually(d);
                                return;
                        }

                        int diffX = Math.abs(start.x - end.x);
                        int widthMin = Math.min(d.getStartMarkerWidth(), d.getEndMarkerWidth());
                        int widthMax = d.getStartMarkerWidth() + d.getEndMarkerWidth();
                        if (diffX < widthMin) {
                                setAnchors(start.x > end.x);
                        } else if (diffX < widthMax) {
                                if (needToMove(d, diffX)) {
                                        setAnchors(start.x > end.x);
                                }
                        } else {
                                moveMarkersIndividually(d);
                        }
                }
        }

        /**
         * Returns false after handling the case where the left marker sits within its width of the
         * left edge, or the right marker would cross the right edge; both labels then get the same
         * anchor.
         */
        private boolean needToMove(MarkersPositionsOnMap d, int diffX) {
                boolean result = true;

                Point start = d.getStartMarkerPosition();
                Point end = d.getEndMarkerPosition();

                if (start.x < end.x) {
                        if (start.x < d.getStartMarkerWidth() && diffX > d.getStartMarkerWidth()) {
                                setAnchors(true, true);
                                result = false;
                        } else if (end.x + d.getEndMarkerWidth() > d.getMapWidth()
                                && diffX > d.getEndMarkerWidth()) {
                                setAnchors(false, false);
                                result = false;
                        }
                } else {
                        if (end.x < d.getEndMarkerWidth() && diffX > d.getEndMarkerWidth()) {
                                setAnchors(true, true);
                                result = false;
                        } else if (start.x + d.getStartMarkerWidth() > d.getMapWidth()
                                && diffX > d.getStartMarkerWidth()) {
                                setAnchors(false, false);
                                result = false;
                        }
                }

                return result;
        }

        /**
         * The start marker gets RIGHT and the end LEFT when start is right of end, and the reverse
         * otherwise, so the two always get opposite anchors.
         */
        private void setAnchors(boolean isGoingEast) {
                setAnchors(isGoingEast, !isGoingEast);
        }

        private void setAnchors(boolean left, boolean right) {
                ui().setStartMarkerAnchor(left ? MarkerAnchor.RIGHT : MarkerAnchor.LEFT);
                ui().setEndMarkerAnchor(right ? MarkerAnchor.RIGHT : MarkerAnchor.LEFT);
        }

        /**
         * Each marker is checked on its own: a LEFT-anchored label that would cross the left edge
         * switches to RIGHT, and a RIGHT-anchored one that would cross the map width switches to
         * LEFT.
         */
        private void moveMarkersIndividually(MarkersPositionsOnMap d) {
                if (d.getStartMarkerPosition() != null) {
                        if (MarkerAnchor.LEFT.equals(d.getStartMarkerAnchor())
                                && d.getStartMarkerPosition().x - d.getStartMarkerWidth() < 0) {
                                ui().setStartMarkerAnchor(MarkerAnchor.RIGHT);
                        } else if (MarkerAnchor.RIGHT.equals(d.getStartMarkerAnchor())
                                && d.getStartMarkerPosition().x + d.getStartMarkerWidth()
                                > d.getMapWidth()) {
                                ui().setStartMarkerAnchor(MarkerAnchor.LEFT);
                        }
                }

                if (d.getEndMarkerPosition() != null) {
                        if (MarkerAnchor.LEFT.equals(d.getEndMarkerAnchor())
                                && d.getEndMarkerPosition().x - d.getEndMarkerWidth() < 0) {
                                ui().setEndMarkerAnchor(MarkerAnchor.RIGHT);
                        } else if (MarkerAnchor.RIGHT.equals(d.getEndMarkerAnchor())
                                && d.getEndMarkerPosition().x + d.getEndMarkerWidth()
                                > d.getMapWidth()) {
                                ui().setEndMarkerAnchor(MarkerAnchor.LEFT);
                        }
                }
        }

        /**
         * Read only by getFullImgUrl when choosing the banner image.
         */
        public void setCurrentLanguage(String language) {
                this.currentLanguage = language;
        }
}
