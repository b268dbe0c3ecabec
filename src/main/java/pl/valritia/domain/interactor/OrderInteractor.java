/*
 * Coordinates taxi ordering for the app by forwarding calls to IOrderService and keeping the
 * results in OrderStateStorage, ConfigurationCache and PrefsStorage. Many server calls share one
 * recovery path: on OrdersNeedRefreshException they fetch taxi data through ValriTiaService's
 * getAvailableTaxiData, sometimes wait 5 seconds, and then repeat the call. Polling streams tick
 * every 5 seconds and write into orderStateStorage, which also backs the ordering flag, the future
 * order, the active order data and the status stream. Tariff icons and names come from the tariff
 * list in the remote config, matched against TariffTypeInfo.
 */
package pl.valritia.domain.interactor;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.data.ActiveOrderData;
import pl.valritia.data.FutureOrderData;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.HistoricalCourse;
import pl.valritia.data.HistoricalCourseDetails;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.OrderRating;
import pl.valritia.data.OrderStatus;
import pl.valritia.data.OrderStatusResult;
import pl.valritia.data.OrderingResult;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PzroData;
import pl.valritia.data.ResourceData;
import pl.valritia.data.TariffConfiguration;
import pl.valritia.data.TariffListItem;
import pl.valritia.data.TariffTypeData;
import pl.valritia.data.TariffTypeInfo;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.legacy.ConfigurationCache;
import pl.valritia.domain.model.FilterChargeConfig;
import pl.valritia.domain.network.exceptions.NoOrderException;
import pl.valritia.domain.network.exceptions.OrdersNeedRefreshException;
import pl.valritia.domain.network.exceptions.PhoneNotVerifiedException;
import pl.valritia.domain.network.exceptions.UnknownServerException;
import pl.valritia.domain.network.services.order.IOrderService;
import pl.valritia.domain.network.services.taxi.ValriTiaService;
import pl.valritia.mangers.UserManager;

import static pl.valritia.data.TariffTypeInfo.BUS;
import static pl.valritia.data.TariffTypeInfo.COMBI;
import static pl.valritia.data.TariffTypeInfo.ECO;
import static pl.valritia.data.TariffTypeInfo.ELECTRIC;
import static pl.valritia.data.TariffTypeInfo.PREMIUM;
import static pl.valritia.data.TariffTypeInfo.PROTECT;
import static pl.valritia.data.TariffTypeInfo.STANDARD;
import static pl.valritia.data.TariffTypeInfo.getByName;
import static pl.valritia.utils.DateUtils.POLISH_TIMEZONE;

public class OrderInteractor implements IOrderInteractor {

    /**
     * One random id is created per class load, so every default tariff built in the same process
     * shares this id, but it differs between runs.
     */
    private static final String DEFAULT_TARIFF_ID = UUID.randomUUID().toString();

    private IOrderService service;
    private ValriTiaService taxiService;
    private ConfigurationCache configurationCache;
    private OrderStateStorage orderStateStorage;
    private PrefsStorage prefsStorage;
    private StorageManager storageManager;
    private final FirebaseConfigWrapper firebaseConfig;
    private IWearableInteractor wearableInteractor;

    @Inject
    public OrderInteractor(final StorageManager storageManager,
                           final IOrderService service,
                           final ConfigurationCache configurationCache,
                           final OrderStateStorage orderStateStorage,
                           final ValriTiaService taxiService,
                           final PrefsStorage prefsStorage,
                           final IWearableInteractor wearableInteractor) {
        this.service = service;
        this.taxiService = taxiService;
        this.configurationCache = configurationCache;
        this.orderStateStorage = orderStateStorage;
        this.prefsStorage = prefsStorage;
        this.storageManager = storageManager;
        // Unlike the other collaborators, the remote config wrapper is read from the application's
        // static accessor rather than passed to the constructor.
        firebaseConfig = ValritiaApplication.getFirebaseConfig();
        this.wearableInteractor = wearableInteractor;
    }

    @Override
    public Observable<Boolean> subscribeForOrderingState() {
        return orderStateStorage.getOrdering();
    }

    @Override
    public void setOrdering(final boolean ordering) {
        // Pushes into the same stream that subscribeForOrderingState hands out, so current
        // subscribers receive the new flag.
        orderStateStorage.getOrdering().onNext(ordering);
    }

    @Override
    public Completable refreshPaymentToken(final String paymentToken) {
        return service.refreshPaymentToken(paymentToken);
    }

    @Override
    public Single<FilterChargeConfig> loadFilterChargeConfigs() {
        // Caches the config only on success, so getFilterChargeConfig and the future-order icon
        // logic see it after this Single completes; a failed load leaves the cache as it was.
        return service.getChargeConfig().doOnSuccess(config -> this.configurationCache.setFilterChargeConfig(config));
    }

    @Override
    public FilterChargeConfig getFilterChargeConfig() {
        return configurationCache.getFilterChargeConfig();
    }

    @Override
    public Completable cancelOrder(final String reason) {
        // On OrdersNeedRefreshException the taxi data is fetched and the cancel is tried exactly
        // once more; a second failure, or any other error, reaches the caller. The current future
        // order's execution info is cleared only after a successful cancel, and results arrive on
        // the main thread.
        return service.cancelOrder(reason)
                .onErrorResumeNext(e -> {
                    if (e instanceof OrdersNeedRefreshException) {
                        return taxiService.getAvailableTaxiData(null)
                                .flatMapCompletable(data -> service.cancelOrder(reason));
                    }
                    return Completable.error(e);
                })
                .doOnComplete(this::cleanCurrentFutureOrderExecutionInfo)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void cleanCurrentFutureOrderExecutionInfo() {
        FutureOrderShortInfo futureOrder = getCurrentFutureOrder();
        // With no stored future order this does nothing.
        Optional.ofNullable(futureOrder).ifPresent(FutureOrderShortInfo::cleanExecutionDataInfo);
    }

    @Override
    public Completable refreshOrders() {
        // The fetched taxi data is discarded; only the fetch's side effects matter to callers.
        return taxiService.getAvailableTaxiData(null).ignoreElement();
    }

    @Override
    public Completable cancelFutureOrder() {
        // The stored future order is removed only after the server confirms the cancel.
        return service.cancelFutureOrder()
                .doOnComplete(this::removeFutureOrder)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable order(final OrderDetailsDTO orderDetailsDTO) {
        return service.orderTaxi(orderDetailsDTO).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable orderRate(final OrderRating orderRating) {
        return service.orderRate(orderRating)
                .doOnComplete(() -> {
                    final UserManager userManager = ValritiaApplication.getUserManager();
                    // The current order is marked rated only when the rating has no makeOrderTime
                    // and a current order id exists; ratings that carry a makeOrderTime leave the
                    // flag alone.
                    if (orderRating.getMakeOrderTime() == null && userManager.getCurrentOrderId() != null) {
                        ValritiaApplication.getUserManager().setRated(userManager.getCurrentOrderId());
                    }
                });
    }

    @Override
    public Single<OrderInfo> getOrderInfo(String id, boolean sync) {
        return service.getOrderState(id, sync);
    }

    @Override
    public Single<HistoricalCourseDetails> getHistoricalCourse(Long makeOrderTime) {
        return service.getHistoricalCourse(makeOrderTime);
    }

    @Override
    public Single<List<HistoricalCourse>> searchHistoricalCourses(int page, int pageSize) {
        return service.searchHistoricalCourses(page, pageSize);
    }

    @Override
    public Single<PzroData> getOrderRealizationState() {
        // On OrdersNeedRefreshException the taxi data is fetched, then a 5-second wait, then one
        // more call; a second failure propagates.
        return service.getOrderRealizationState()
                .onErrorResumeNext(e -> {
                    if (e instanceof OrdersNeedRefreshException) {
                        return taxiService.getAvailableTaxiData(null)
                                .flatMap(data -> Single.timer(5, TimeUnit.SECONDS))
                                .flatMap(l -> service.getOrderRealizationState());
                    }
                    return Single.error(e);
                });
    }

    @Override
    public boolean isFutureOrderAllowed() {
        return prefsStorage.isAllowFuture();
    }

    @Override
    public Single<FutureOrderData> getFutureOrdersDetails(final long foId) {
        // Cache first: a null from storage makes the Maybe empty, and only then is the network
        // Single built (defer) and run. Its result is stored after success, so the next call for
        // the same foId is served from storage until cleanFutureOrderDataCache removes it.
        return Maybe.fromCallable(() -> orderStateStorage.getFutureOrderData(foId))
                .switchIfEmpty(Single.defer(() -> service.getFutureOrdersDetails(foId)
                        .doAfterSuccess(data -> orderStateStorage.setFutureOrderDetails(data))));
    }

    @Override
    public void cleanFutureOrderDataCache(long foId) {
        orderStateStorage.removeFutureOrderCacheData(foId);
    }

    @Override
    public FutureOrderShortInfo getCurrentFutureOrder() {
        return orderStateStorage.getCurrentFutureOrder();
    }

    @Override
    public void removeFutureOrder() {
        orderStateStorage.removeFutureOrder();
    }

    @Override
    public void setFutureOrderData(FutureOrderShortInfo futureOrderData) {
        orderStateStorage.setFutureOrderData(futureOrderData);
    }

    @Override
    public boolean futureOrderExists() {
        FutureOrderShortInfo futureOrderData = orderStateStorage.getCurrentFutureOrder();
        // All three values must be present; a stored entry without an id or a date does not count
        // as an existing future order.
        return futureOrderData != null && futureOrderData.getFutureOrderId() != null && futureOrderData.getDate() != null;
    }

    @Override
    public Observable<Boolean> subscribeForFutureOrderExistance() {
        return orderStateStorage.getFutureOrderExists();
    }

    @Override
    public Single<OrderingResult> getOrderStatus(final boolean isFO) {
        // Polls until a final answer. On OrdersNeedRefreshException the taxi data is refreshed,
        // then after 5 seconds the whole method is called again. Unknown-server,
        // phone-not-verified and server-message errors end the chain. Any other error gives an
        // empty result, which switchIfEmpty turns into a 5-second wait and a new call, with no
        // limit on attempts. A successful result goes through the future-order check below.
        return service
                .getOrderStatus()
                .onErrorResumeNext(e -> {
                    if (e instanceof OrdersNeedRefreshException) {
                        return taxiService.getAvailableTaxiData(null)
                                .flatMap(data -> Single.timer(5, TimeUnit.SECONDS))
                                .flatMapMaybe(l -> getOrderStatus(isFO).toMaybe());

                    }
                    if (e instanceof UnknownServerException || e instanceof PhoneNotVerifiedException) {
                        return Maybe.error(e);
                    }
                    if (e instanceof ServerMessageException) {
                        return Maybe.error(e);
                    }
                    // other errors are retried after a delay
                    return Maybe.empty();
                })
                .switchIfEmpty(Single.timer(5, TimeUnit.SECONDS)
                        .flatMap(l -> getOrderStatus(isFO)))
                .flatMap(orderingResult -> {
                    // A future order the server has not accepted yet is checked against fresh taxi
                    // data. While that data says a taxi is still being searched for, the method
                    // waits 5 seconds and polls again; otherwise the unaccepted result is
                    // returned.
                    if (!orderingResult.isIsOrderAccepted() && isFO) {
                        return taxiService.getAvailableTaxiData(null)
                                .flatMap(data -> {
                                    final FutureOrderShortInfo currentFO = data.getFutureOrderBaseData();
                                    // The fetched future order is stored even when it is null,
                                    // which replaces whatever future order was stored before.
                                    setFutureOrderData(currentFO);
                                    if (data.getFutureOrderBaseData() != null && data.getFutureOrderBaseData().isSearchingTaxiForOrder())
                                    {
                                        return Single.timer(5, TimeUnit.SECONDS)
                                                .flatMap(l -> getOrderStatus(isFO));
                                    } else {
                                        return Single.just(orderingResult);
                                    }
                                });
                    } else {
                        return Single.just(orderingResult);
                    }
                });
    }

    @Override
    public Observable<OrderStatusResult> subscribeForOrderStatusResult() {
        // The first value comes after 5 seconds and then one every 5 seconds, since repeat
        // resubscribes to the timer. A failed call ends the stream because nothing here retries.
        return Observable.timer(5, TimeUnit.SECONDS)
                .flatMapSingle(l -> service.getOrderStatusResult())
                .repeat();
    }

    @Override
    public Single<OrderStatusResult> getOrderStatusResult() {
        return service.getOrderStatusResult();
    }


    @Override
    public Observable<OrderStatus> subscribeForOrderStatusDuringOrder() {
        // When the wearable side can run the order service, callers read the status stream kept in
        // orderStateStorage, which getOrderStatusDuringOrder also writes to. Otherwise this
        // interactor polls the server itself.
        if(wearableInteractor.canRunOrderService()) {
            return orderStateStorage.getOrderStatus();
        } else {
            return getOrderStatusDuringOrder();
        }
    }

    @Override
    public Observable<OrderStatus> getOrderStatusDuringOrder() {
        // Polls every 5 seconds and stores each status after it is emitted. retry resubscribes
        // after any error except NoOrderException, which ends the stream with that error, and
        // repeat restarts the timer after each tick completes.
        return Observable.timer(5, TimeUnit.SECONDS)
                .flatMapSingle(l -> getOrder())
                .doAfterNext(orderStatus -> orderStateStorage.setOrderStatus(orderStatus))
                .retry(e -> !(e instanceof NoOrderException))
                .repeat();
    }

    /**
     * OrdersNeedRefreshException leads to a refresh, a 5-second wait and a recursive call, which
     * repeats for as long as the server keeps raising it. An IOException becomes an OrderStatus
     * built from the error message, so the polling stream above keeps running instead of retrying.
     */
    private Single<OrderStatus> getOrder() {
        return service.getOrderStatusDuringOrder()
                .onErrorResumeNext(e -> {
                    if (e instanceof OrdersNeedRefreshException) {
                        return refreshOrders()
                                .andThen(Completable.timer(5, TimeUnit.SECONDS))
                                .andThen(getOrder());
                    }
                    if (e instanceof IOException) {
                        return Single.just(new OrderStatus(e.getMessage()));
                    }
                    return Single.error(e);
                });
    }

    @Override
    public int getFoMinMinutes() {
        return prefsStorage.getFoMinMinutes();
    }

    @Override
    public List<TariffTypeData> getTariffConfiguration() {
        return firebaseConfig.getTariffs();
    }

    @Override
    public String generateTariffId(TariffTypeData json) {
        // The argument is ignored, and every call returns a new random id.
        return UUID.randomUUID().toString();
    }

    @Override
    public boolean isActualOrder() {
        // An order counts as current only when server data exists and carries no cancel reason.
        return orderStateStorage.getActiveOrderData().getDataFromServer() != null
                && orderStateStorage.getActiveOrderData().getDataFromServer().getCancelReason() == null;
    }

    @Override
    public void cleanOrderInfo() {
        // Resetting the status to WAITING_FOR_DATA informs subscribers of the stored status stream
        // that no order is active.
        orderStateStorage.clearActiveOrderData();
        ValritiaApplication.getUserManager().setCurrentOrderId(null);
        orderStateStorage.setOrderStatus(new OrderStatus(OrderStatus.OrderStatusState.WAITING_FOR_DATA));
    }

    @Override
    public void setOrderInfo(PzroData pzroData) {
        orderStateStorage.getActiveOrderData().setDataFromServer(pzroData);
    }

    @Override
    public ActiveOrderData getActiveOrderData() {
        return orderStateStorage.getActiveOrderData();
    }

    @Override
    public void setrideOnRequestInfoShowed(boolean value) {
        ValritiaApplication.setrideOnRequestInfoShowed(value);
    }

    @Override
    public boolean isRideOnRequestInfoShowed() {
        return ValritiaApplication.isRideOnRequestInfoShowed();
    }

    @Override
    public Observable<PzroData> subscribeForOrderRealizationState() {
        return Observable.timer(5, TimeUnit.SECONDS)
                .flatMapSingle(l -> getOrderRealizationState())
                .repeat();
    }

    @Override
    public boolean isHistoricalOrderEditable(long makeOrderTime) {
        // An order can be edited for 7 days (24 × 7 = 168 hours) after makeOrderTime. For example,
        // an order made at 10:00 on a Monday stays editable until just before 10:00 the next
        // Monday.
        final Calendar currentTime = Calendar.getInstance(POLISH_TIMEZONE);
        final Calendar orderTime = Calendar.getInstance(POLISH_TIMEZONE);
        orderTime.setTimeInMillis(makeOrderTime);
        orderTime.add(Calendar.HOUR_OF_DAY, 24 * 7);
        return currentTime.before(orderTime);
    }

    @Override
    public boolean canOrderFoInZone() {
        return firebaseConfig.isFoInZone();
    }

    @Override
    public TariffListItem getDefaultTariff(TariffConfiguration tariffConfiguration, boolean isFutureOrder) {
        // The fallback tariff is STANDARD with priority 1, four persons, a taximeter and a waiting
        // time of 10. The minimum price comes from the future-order or regular table, depending on
        // isFutureOrder, and the time is hidden for future orders.
        return new TariffListItem.Builder(TariffTypeInfo.STANDARD, DEFAULT_TARIFF_ID)
                .priority(1)
                .maxPersons(4)
                .personsForOrder(4)
                .taximeter(true)
                .waitingTime(10)
                .minPrice(isFutureOrder ? getMinFutureOrderAmount(tariffConfiguration, TariffTypeInfo.STANDARD)
                        : getMinOrderAmount(tariffConfiguration, TariffTypeInfo.STANDARD))
                .hideTime(isFutureOrder)
                .build();
    }

    @Override
    public Integer getMinOrderAmount(TariffConfiguration tariffConfiguration, TariffTypeInfo tariffInfo) {
        // A null configuration gives 0. Otherwise PREMIUM, BUS and COMBI have their own minimums
        // (COMBI reads the estate field), and every other tariff uses the general minimum.
        // tariffInfo must be non-null here, because a switch on a null enum throws
        // NullPointerException.
        if (tariffConfiguration == null) {
            return 0;
        }
        switch (tariffInfo) {
            case PREMIUM:
                return tariffConfiguration.getMinPremiumAmount();
            case BUS:
                return tariffConfiguration.getMinBusAmount();
            case COMBI:
                return tariffConfiguration.getMinEstateAmount();
            case ECO:
            case ELECTRIC:
            case PROTECT:
            case STANDARD:
            default:
                return tariffConfiguration.getMinAmount();
        }
    }

    @Override
    public Integer getMinFutureOrderAmount(TariffConfiguration tariffConfiguration, TariffTypeInfo tariffInfo) {
        // Uses the same mapping as getMinOrderAmount but reads the future-order minimums, and also
        // returns 0 for a null configuration.
        if (tariffConfiguration == null) {
            return 0;
        }
        switch (tariffInfo) {
            case PREMIUM:
                return tariffConfiguration.getMinFoPremiumAmount();
            case BUS:
                return tariffConfiguration.getMinFoBusAmount();
            case COMBI:
                return tariffConfiguration.getMinFoEstateAmount();
            case ECO:
            case ELECTRIC:
            case PROTECT:
            case STANDARD:
            default:
                return tariffConfiguration.getMinFoAmount();
        }
    }

    @Override
    public void setActiveOrder(UserLocation target, String phone, PaymentData payment) {
        // The active order is cleared first and then refilled. When no payment is passed, the
        // user's saved payment type is used, and PaymentMode.valueOf throws if the saved name
        // matches no constant.
        orderStateStorage.clearActiveOrderData();
        final UserEntity user = ValritiaApplication.getUserManager().getUser();
        final ActiveOrderData activeOrder = orderStateStorage.getActiveOrderData();
        activeOrder.setTaxiPhone(phone);
        if(payment != null) {
            activeOrder.setPayment(payment);
        }  else {
            activeOrder.setPayment(PaymentData.PaymentMode.valueOf(user.getPaymentType()), user.getPaymentId());
        }
        activeOrder.setTargetLocation(target);
        activeOrder.setIsShowDialogforWaiting(false);
        activeOrder.setIsShowTransactionAcceptedDialog(false);
        activeOrder.setPaymentTokenRefreshTime(System.currentTimeMillis());
        // For private users the active order is saved only after the promotion-code lookup emits,
        // fails or completes empty, so it is stored some time after this method returns. A failed
        // or empty lookup saves the order with no promotion. The subscription is handed to
        // storageManager.stopOnLogout.
        if(ValritiaApplication.getUserManager().isPrivateUser()) {
            storageManager.stopOnLogout(ValritiaApplication.getUserManager().getPromotionCode()
                    .subscribe(promotionCode -> {
                                activeOrder.setPromotionCode(promotionCode);
                                // A promotion marked mobile-only is dropped when the order is paid
                                // in cash.
                                if (promotionCode.isForMobileOnly() && activeOrder.getPaymentType() == PaymentData.PaymentMode.CASH) {
                                    activeOrder.setPromotionCode(null);
                                }
                                orderStateStorage.setActiveOrderData(activeOrder);
                            },
                            e -> {
                                activeOrder.setPromotionCode(null);
                                orderStateStorage.setActiveOrderData(activeOrder);
                            },
                            () -> {
                                activeOrder.setPromotionCode(null);
                                orderStateStorage.setActiveOrderData(activeOrder);
                            }));
        } else {
            orderStateStorage.setActiveOrderData(activeOrder);
        }
    }

    @Override
    public void clearActiveOrderData() {
        orderStateStorage.clearActiveOrderData();
    }

    @Override
    public ResourceData getTariffIcon(final FutureOrderData fo) {
        // The bus decision needs the cached charge config; without it the decision is false, and a
        // missing person count counts as 1. The checks run in fixed order: luxury, bus, electric,
        // eco, barrier, combi, then standard. A luxury order that is also electric therefore gets
        // the premium icon, and a barrier order can get the bus icon if the config decides so.
        final FilterChargeConfig chargeConfig = getFilterChargeConfig();
        final boolean shouldBeBusInFO = chargeConfig != null ? chargeConfig.shouldBeBus(
                Optional.ofNullable(fo.getPersons()).orElse(1),
                fo.isBarier()) : false;
        if (fo.isLuxury()) {
            return new ResourceData(R.drawable.ic_premium, getTariffIcon(PREMIUM));
        } else if (shouldBeBusInFO) {
            return new ResourceData(R.drawable.ic_bus, getTariffIcon(BUS));
        } else if(fo.isElectric()) {
            return new ResourceData(R.drawable.ic_electric, getTariffIcon(ELECTRIC));
        } else if(fo.isEco()) {
            return new ResourceData(R.drawable.ic_eco, getTariffIcon(ECO));
        } else if(fo.isBarier()) {
            return new ResourceData(R.drawable.ic_protect, getTariffIcon(PROTECT));
        } else if(fo.isCombi()) {
            return new ResourceData(R.drawable.ic_kombi, getTariffIcon(COMBI));
        } else {
            return new ResourceData(R.drawable.ic_standard, getTariffIcon(STANDARD));
        }
    }

    @Override
    public ResourceData getTariffIcon(PzroData pzroData) {
        // Uses the same priority order as the future-order variant, but the bus flag comes
        // straight from the order data.
        if (pzroData.isOrderedLuxury()) {
            return new ResourceData(R.drawable.ic_premium, getTariffIcon(PREMIUM));
        } else if (pzroData.isBus()) {
            return new ResourceData(R.drawable.ic_bus, getTariffIcon(BUS));
        } else if(pzroData.isElectric()) {
            return new ResourceData(R.drawable.ic_electric, getTariffIcon(ELECTRIC));
        } else if(pzroData.isEco()) {
            return new ResourceData(R.drawable.ic_eco, getTariffIcon(ECO));
        } else if(pzroData.isBarier()) {
            return new ResourceData(R.drawable.ic_protect, getTariffIcon(PROTECT));
        } else if(pzroData.isCombi()) {
            return new ResourceData(R.drawable.ic_kombi, getTariffIcon(COMBI));
        } else {
            return new ResourceData(R.drawable.ic_standard, getTariffIcon(STANDARD));
        }
    }

    /**
     * Returns the image URL of the first matching remote-config tariff, or null when none matches.
     */
    private String getTariffIcon(final TariffTypeInfo tariffType) {
        final TariffTypeData config = getTariffConfiguration(tariffType);
        return config != null ? config.getImgUrl() : null;
    }

    private Map<String, String> getTariffNameByConfig(final TariffTypeInfo tariffType) {
        final TariffTypeData config = getTariffConfiguration(tariffType);
        return config != null ? config.getName() : null;
    }

    private TariffTypeData getTariffConfiguration(final TariffTypeInfo tariffType) {
        // Reads the tariff list again on every call and picks the first entry whose type name
        // resolves to the requested tariff; when several match, only the first is used.
        return Stream.of(firebaseConfig.getTariffs())
                .filter(typeData -> tariffType.equals(getByName(typeData.getType())))
                .findFirst().orElse(null);
    }

    @Override
    public ResourceData getTariffName(TariffTypeInfo orderedTariffType) {
        // Pairs the tariff's built-in label with the name map from the config, which is null when
        // no config entry matches.
        return new ResourceData(orderedTariffType.getLabel(), getTariffNameByConfig(orderedTariffType));
    }
}
