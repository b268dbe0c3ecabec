/*
 * Declares the asynchronous order operations: placing, cancelling and rating a taxi order, reading
 * the current, future and historical order state, and fetching charge settings and refreshing a
 * payment token. Commands return Completable and lookups return Single. getOrderStatus returns
 * Maybe, so a reply without a result completes with no value.
 */
package pl.valritia.domain.network.services.order;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.FutureOrderData;
import pl.valritia.data.HistoricalCourse;
import pl.valritia.data.HistoricalCourseDetails;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.OrderRating;
import pl.valritia.data.OrderStatus;
import pl.valritia.data.OrderStatusResult;
import pl.valritia.data.OrderingResult;
import pl.valritia.data.PzroData;
import pl.valritia.domain.model.FilterChargeConfig;

public interface IOrderService {
    Completable refreshPaymentToken(String methodId);

    Single<FilterChargeConfig> getChargeConfig();

    Completable cancelOrder(String reason);

    Completable cancelFutureOrder();

    Completable orderRate(OrderRating rate);

    Completable orderTaxi(OrderDetailsDTO orderDetailsDTO);

    /**
     * The implementation follows the server to another order id when the reply names one, so the
     * emitted OrderInfo can belong to a different id than orderId.
     */
    Single<OrderInfo> getOrderState(String orderId, boolean onGetOrderState);

    Single<HistoricalCourseDetails> getHistoricalCourse(Long makeOrderTime);

    Single<List<HistoricalCourse>> searchHistoricalCourses(int pageNumber, int pageSize);

    Single<PzroData> getOrderRealizationState();

    Single<OrderStatusResult> getOrderStatusResult();

    Single<OrderStatus> getOrderStatusDuringOrder();

    Single<FutureOrderData> getFutureOrdersDetails(long orderId);

    /**
     * Completes empty instead of emitting when the parsed reply yields no ordering result.
     */
    Maybe<OrderingResult> getOrderStatus();
}
