/*
 * Declares the order lifecycle: active order state set from a location, an order id and a payment,
 * plus future orders, history paging, cancellation, rating and the tariff rules that limit
 * ordering. Live state is often paired, with a Single for the current value and an Observable for
 * changes. Examples are order realization state (PzroData) and order status results, and
 * setOrdering has a matching subscribeForOrderingState stream. Most network actions return
 * Completable and signal success or failure without a value.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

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
import pl.valritia.domain.model.FilterChargeConfig;

public interface IOrderInteractor {
    ActiveOrderData getActiveOrderData();
    /**
     * Bundles location, order id and payment in one call, so an active order is recorded from all
     * three at once.
     */
    void setActiveOrder(UserLocation gpsLocation, String orderId, PaymentData payment);
    void cleanOrderInfo();
    void clearActiveOrderData();
    void setFutureOrderData(FutureOrderShortInfo orderData);

    List<TariffTypeData> getTariffConfiguration();

    Completable cancelOrder(String orderId);
    Completable refreshPaymentToken(String lastSavedAccount);
    Completable refreshOrders();

    /**
     * Single yields exactly one OrderInfo or an error, never an empty result.
     */
    Single<OrderInfo> getOrderInfo(String orderId, boolean chckForFutureOrder);
    Single<FutureOrderData> getFutureOrdersDetails(long id);
    /**
     * Takes a page index and a page size, so history is fetched in fixed-size slices.
     */
    Single<List<HistoricalCourse>> searchHistoricalCourses(int page, int pageSize);
    /**
     * The boxed Long parameter allows a null id at the call site.
     */
    Single<HistoricalCourseDetails> getHistoricalCourse(Long courseId);
    Completable cancelFutureOrder();
    void removeFutureOrder();

    /**
     * A synchronous check, while the Observable below reports later changes of the same condition.
     */
    boolean futureOrderExists();
    Observable<Boolean> subscribeForFutureOrderExistance();

    boolean isActualOrder();

    void setOrderInfo(PzroData orderInfo);
    Observable<PzroData> subscribeForOrderRealizationState();
    Single<PzroData> getOrderRealizationState();
    Single<OrderStatusResult> getOrderStatusResult();
    Observable<OrderStatusResult> subscribeForOrderStatusResult();

    /**
     * Unlike the Single getters above, this getter also returns an Observable.
     */
    Observable<OrderStatus> getOrderStatusDuringOrder();
    Observable<OrderStatus> subscribeForOrderStatusDuringOrder();

    Completable orderRate(OrderRating orderRating);
    boolean canOrderFoInZone();
    /**
     * Both minimum-amount methods return a boxed Integer, so null is a possible result, and
     * unboxing a null Integer throws NullPointerException.
     */
    Integer getMinFutureOrderAmount(TariffConfiguration tariffsConfig, TariffTypeInfo info);
    Integer getMinOrderAmount(TariffConfiguration tariffsConfig, TariffTypeInfo info);
    int getFoMinMinutes();
    boolean isHistoricalOrderEditable(long orderId);
    void cleanFutureOrderDataCache(long orderId);
    boolean isFutureOrderAllowed();

    void setOrdering(boolean ordering);
    Observable<Boolean> subscribeForOrderingState();

    Single<OrderingResult> getOrderStatus(boolean checkFutureOrder);
    TariffListItem getDefaultTariff(TariffConfiguration configuration, boolean currentPlace);
    /**
     * getTariffIcon is overloaded for a future order and for an active order (PzroData), and both
     * return ResourceData.
     */
    ResourceData getTariffIcon(FutureOrderData futureOrderData);
    ResourceData getTariffIcon(PzroData order);
    ResourceData getTariffName(TariffTypeInfo tariffType);
    Completable order(OrderDetailsDTO orderDetailsDTO);
    boolean isRideOnRequestInfoShowed();
    void setrideOnRequestInfoShowed(boolean value);
    FilterChargeConfig getFilterChargeConfig();
    Single<FilterChargeConfig> loadFilterChargeConfigs();

    FutureOrderShortInfo getCurrentFutureOrder();

    /**
     * Produces a String id from a TariffTypeData.
     */
    String generateTariffId(TariffTypeData tariffTypeData);
}
