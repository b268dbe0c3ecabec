/*
 * Implements the order operations over the backend client, with every method following one
 * pipeline. The request factory builds a request lazily, the client sends it, and the response
 * factory parses or checks the reply. Commands pass the reply to a checker in doOnSuccess and then
 * drop it, while lookups map it to a result type. The three injected collaborators are shared by
 * every call. Nothing runs until the returned Rx type is subscribed, and each subscription builds
 * and sends a new request.
 */
package pl.valritia.domain.network.services.order;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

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
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public class OrderService implements IOrderService {
    /**
     * sendRequest must return a SingleSource, since each pipeline passes it to Single.flatMap.
     */
    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public OrderService(
            BackendHttpClient client,
            RequestFactory requestFactory,
            ResponseFactory responseFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    @Override
    public Completable refreshPaymentToken(String methodId) {
        // fromCallable defers building the request until subscription, so an exception while
        // building it arrives as onError rather than being thrown from this method. An exception
        // from commonResponse in doOnSuccess likewise becomes the Completable's error, and
        // ignoreElement otherwise discards the reply and completes.
        return
                Single.fromCallable(() -> this.requestFactory.refreshPaymentToken(methodId))
                        .flatMap(this.client::sendRequest)
                        .doOnSuccess(this.responseFactory::commonResponse)
                        .ignoreElement();
    }

    @Override
    public Single<FilterChargeConfig> getChargeConfig() {
        return Single.fromCallable(this.requestFactory::getChargeConfig)
                .flatMap(this.client::sendRequest)
                .map(this.responseFactory::getChargeConfig);
    }

    @Override
    public Completable cancelOrder(String reason) {
        // The reply is checked with the dedicated cancelOrder parser instead of commonResponse.
        return Single.fromCallable(() -> this.requestFactory.cancelOrder(reason))
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::cancelOrder)
                .ignoreElement();
    }

    @Override
    public Completable cancelFutureOrder() {
        return Single.fromCallable(this.requestFactory::cancelFutureOrder)
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable orderRate(OrderRating rate) {
        return Single.fromCallable(() -> this.requestFactory.orderRate(rate))
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable orderTaxi(OrderDetailsDTO orderDetailsDTO) {
        return Single.fromCallable(() -> this.requestFactory.orderTaxi(orderDetailsDTO))
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Single<OrderInfo> getOrderState(String orderId, boolean onGetOrderState) {
        // Example: asking for order "A" when the reply names current order "B" sends a second
        // request for "B" with the same flag. If that reply names "B" itself, its OrderInfo is
        // emitted. Objects.equals also counts two null ids as a match, which ends the recursion.
        return Single.fromCallable(() -> this.requestFactory.getOrderState(orderId, onGetOrderState))
                .flatMap(this.client::sendRequest)
                .flatMap(container -> {
                    // The requested id goes to the parser together with the reply.
                    OrderInfo orderState = this.responseFactory.getOrderState(container, orderId);
                    // The server may report a different current order; follow it
                    if (!Objects.equals(orderId, orderState.getCurrentOrderId())) {
                        // The recursion repeats until the reply's current id equals the id just
                        // requested, so any emitted state belongs to the id the server named last.
                        return this.getOrderState(orderState.getCurrentOrderId(),
                                onGetOrderState);
                    }
                    return Single.just(orderState);
                });
    }

    @Override
    public Single<HistoricalCourseDetails> getHistoricalCourse(Long makeOrderTime) {
        // The request is keyed on the order time, not on an order id.
        return Single.fromCallable(() -> this.requestFactory.getCourseDetailsParams(makeOrderTime))
                .flatMap(this.client::sendRequest)
                .map(this.responseFactory::getCourseDetails);
    }

    @Override
    public Single<List<HistoricalCourse>> searchHistoricalCourses(int pageNumber, int pageSize) {
        // Page number and size are passed through unchanged, and the reply is parsed into a list
        // of HistoricalCourse.
        return Single.fromCallable(() -> this.requestFactory.searchHistoricalCourses(pageNumber, pageSize))
                .flatMap(this.client::sendRequest)
                .map(this.responseFactory::searchHistoricalCourses);
    }

    @Override
    public Single<PzroData> getOrderRealizationState() {
        // getOrderRealizationState, getOrderStatusResult and getOrderStatusDuringOrder send the
        // same getOrderStatus request and differ only in how the reply is read. Here the full
        // OrderStatusResult is parsed and only its PzroData is kept.
        return Single.fromCallable(this.requestFactory::getOrderStatus)
                .flatMap(this.client::sendRequest)
                .map(this.responseFactory::getOrderStatusResult)
                .map(OrderStatusResult::getPzroData);
    }

    @Override
    public Single<OrderStatusResult> getOrderStatusResult() {
        return Single.fromCallable(this.requestFactory::getOrderStatus)
                .flatMap(this.client::sendRequest)
                .map(this.responseFactory::getOrderStatusResult);
    }

    @Override
    public Single<OrderStatus> getOrderStatusDuringOrder() {
        // The same reply is read with a different ResponseFactory method, which yields OrderStatus
        // instead of OrderStatusResult.
        return Single.fromCallable(this.requestFactory::getOrderStatus)
                .flatMap(this.client::sendRequest)
                .map(this.responseFactory::getOrderStatus);
    }

    @Override
    public Single<FutureOrderData> getFutureOrdersDetails(long orderId) {
        // orderId is used twice: in the request and in the parser call.
        return Single.fromCallable(() -> this.requestFactory.getFutureOrderData(orderId))
                .flatMap(this.client::sendRequest)
                .map(container -> this.responseFactory.getFutureOrderData(container, orderId));
    }

    @Override
    public Maybe<OrderingResult> getOrderStatus() {
        // Unlike the three status methods above, this one builds its request with
        // getOrderingStatus.
        return Single.fromCallable(this.requestFactory::getOrderingStatus)
                .flatMap(this.client::sendRequest)
                .flatMapMaybe(container -> {
                    OrderingResult orderingResult = this.responseFactory.getOrderingStatus(container);
                    // RxJava 2 rejects null values, so a null parse result becomes an empty Maybe
                    // instead of a NullPointerException.
                    return orderingResult != null ? Maybe.just(orderingResult) : Maybe.empty();
                });
    }
}
