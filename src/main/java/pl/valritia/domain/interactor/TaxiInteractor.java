/*
 * Wraps the taxi and order services in RxJava streams. It offers one-shot lookups of nearby taxis,
 * tariffs and the current order id, plus repeating polls. Poll results drive the future-order
 * state held by IOrderInteractor, which is set, cleared or removed according to what the server
 * reports. getOrderInfo never passes on an order-service error; it retries every 3 seconds with no
 * limit, and waitForOrderInfo and getCurrentFoData build on it.
 */
package pl.valritia.domain.interactor;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.FutureOrderCurrentState;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.PtlData;
import pl.valritia.data.TariffConfiguration;
import pl.valritia.data.UpdateTaxiData;
import pl.valritia.data.json.MapData;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.domain.network.services.order.IOrderService;
import pl.valritia.domain.network.services.taxi.ValriTiaService;

public class TaxiInteractor implements ValriTiaInteractor {

    private ValriTiaService taxiService;
    private IOrderService orderService;
    private IOrderInteractor orderInteractor;

    @Inject
    public TaxiInteractor(ValriTiaService taxiService,
                          IOrderService orderService,
                          IOrderInteractor orderInteractor) {
        this.taxiService = taxiService;
        this.orderService = orderService;
        this.orderInteractor = orderInteractor;
    }

    @Override
    public Single<PtlData> getAvailableTaxies(MapData mapData) {
        return taxiService.getAvailableTaxiData(mapData)
                .map(UpdateTaxiData::getPtlData);
    }

    @Override
    public Observable<FutureOrderCurrentState> subscribeForFoConnectedOrder() {
        // The stream waits 5 seconds, fetches the state once, and repeat() then resubscribes the
        // whole chain. Polls are therefore spaced 5 seconds after the previous fetch finished, not
        // at a fixed rate. A failed fetch becomes an empty state, so an error does not end the
        // stream.
        return Observable.timer(5, TimeUnit.SECONDS)
                .flatMapSingle(l -> getCurrentFoData(0)
                        .onErrorResumeNext(e -> Single.just(new FutureOrderCurrentState.Builder().build())))
                .repeat();
    }
    @Override
    public Observable<UpdateTaxiData> subscribeForAvailableTaxies(int periodInSec) {
        // Counts responses that lack a future order while one is held locally: 0 means no miss
        // yet, 1 means one miss. The counter is shared by every repeat of the returned stream.
        AtomicInteger integer = new AtomicInteger(0);
        return Observable.timer(periodInSec, TimeUnit.SECONDS)
                .flatMapSingle(l -> taxiService.getAvailableTaxiData(null)
                        .doAfterSuccess(data -> {
                            final FutureOrderShortInfo currentFutureOrder = orderInteractor.getCurrentFutureOrder();
                            final FutureOrderShortInfo futureOrderBaseData = data.getFutureOrderBaseData();
                            final UserEntity user = ValritiaApplication.getUserManager().getUser();
                            boolean removeFo = false;
                            if (futureOrderBaseData != null) {
                                // A response that carries a future order resets the miss counter.
                                integer.set(0);
                            }
                            // The first missing response only clears execution info; a second one removes the future order
                            if (user != null && futureOrderBaseData == null && currentFutureOrder != null) {
                                // Example: an order is held and the response lacks it. The counter
                                // goes from 0 to 1, only the execution info is cleared, and
                                // removeFo stays false, so nothing is set below. On the next such
                                // response compareAndSet fails, so the order is removed and
                                // removeFo becomes true.
                                if (integer.compareAndSet(0, 1)) {
                                    currentFutureOrder.cleanExecutionDataInfo();
                                } else {
                                    removeFo = true;
                                    orderInteractor.removeFutureOrder();

                                }
                            } else {
                                // Reached when the user is null, when the response has a future
                                // order, or when nothing is held locally. removeFo is then true,
                                // so the check below may push the response value, even a null one.
                                removeFo = true;
                            }

                            // The server value is pushed only when it differs from the held one.
                            // Example: held null, response null, removeFo true; Objects.equals is
                            // true, so the call is skipped.
                            if ((futureOrderBaseData != null || removeFo) && !Objects.equals(currentFutureOrder, futureOrderBaseData)) {
                                orderInteractor.setFutureOrderData(futureOrderBaseData);
                            }
                        })
                        .onErrorResumeNext(e -> Single.just(UpdateTaxiData.empty())))
                .repeat();
    }

    /**
     * If data contain order id then set additional data for it and return current state.
     * If data does not have future order data, then make another attempt after 5 seconds;
     * if it is still missing, remove the future order and report it as not available.
     *
     * @param counter - internal variable
     * @return current FO state
     */
    private Single<FutureOrderCurrentState> getCurrentFoData(int counter) {
        return taxiService.getAvailableTaxiData(null)
                .flatMap(data -> {
                    if(data.getFutureOrderBaseData() != null) {
                        orderInteractor.setFutureOrderData(data.getFutureOrderBaseData());
                        // When the future order has no order id, only its base data is returned,
                        // with no order lookup.
                        if (data.getFutureOrderBaseData().getOrderId() != null) {
                            return getOrderInfo(data.getFutureOrderBaseData().getOrderId().toString())
                                    .doAfterSuccess(info -> {
                                        // Connected order data means the future order has become a
                                        // real order. It is stored as the current order, and the
                                        // future order is dropped.
                                        if (info.getPzroData() != null) {
                                            ValritiaApplication.getUserManager().setCurrentOrderId(info.getPzroData().getOrderId());
                                            orderInteractor.setOrderInfo(info.getPzroData());
                                            orderInteractor.removeFutureOrder();
                                        }
                                    })
                                    .map(info -> new FutureOrderCurrentState.Builder()
                                            .connectedOrder(info.getPzroData())
                                            .foNotAvailable(info.isFoNotAvailable())
                                            .futureOrderBaseData(data.getFutureOrderBaseData())
                                            .build());
                        }
                        return Single.just(new FutureOrderCurrentState.Builder()
                                .futureOrderBaseData(data.getFutureOrderBaseData())
                                .build());
                    } else {
                        // The subscribing poll passes 0 and the recursive call passes 1, so there
                        // is exactly one delayed retry before removal.
                        if (counter == 0) {
                            return Completable.timer(5, TimeUnit.SECONDS)
                                    .andThen(getCurrentFoData(1));
                        }
                        // fromAction defers the removal until subscription, so it runs only when
                        // this branch's Single is actually subscribed.
                        return Completable.fromAction(() -> orderInteractor.removeFutureOrder())
                                .andThen(Single.just(new FutureOrderCurrentState.Builder().foNotAvailable(true).build()));
                    }
                });
    }

    @Override
    public Maybe<String> getOrderIdIfExists() {
        // The order id is taken from the PtlData; if it is absent, the Maybe completes empty.
        return getAvailableTaxies(null)
                .flatMapMaybe(data -> {
                    if (data.getCurrentOrderId() != null) {
                        return Maybe.just(data.getCurrentOrderId());
                    }
                    return Maybe.empty();
                });
    }

    /**
     * If order data is missing and the order is still in the orders map, then repeat request after 3 seconds.
     * If HTTP error, then also make repeat
     */
    @Override
    public Single<OrderInfo> waitForOrderInfo(String orderId) {
        return getOrderInfo(orderId)
                .flatMap(info -> {
                    // There is no retry limit. Each retry uses the id the response reports, not
                    // the original orderId, and the chain ends only when connected data arrives or
                    // the order is missing from the orders map.
                    if (info.getPzroData() == null && ! info.isNoOrderInOrdersMap()) {
                        return Completable.timer(3, TimeUnit.SECONDS)
                                .andThen(waitForOrderInfo(info.getCurrentOrderId()));
                    }
                    return Single.just(info);
                });
    }

    private Single<OrderInfo> getOrderInfo(String orderId) {
        // On each failure it waits 3 seconds and resubscribes recursively, with no cap, so an
        // unreachable service leaves the Single pending instead of failing.
        return orderService.getOrderState(orderId, false)
                .onErrorResumeNext(e -> Completable.timer(3, TimeUnit.SECONDS)
                        .andThen(getOrderInfo(orderId)));
    }

    @Override
    public float getTaxiVisibilityRadiusInMeters() {
        return ValritiaApplication.getFirebaseConfig().getTaxiRadiusMeters();
    }

    @Override
    public Single<TariffConfiguration> getTariffConfiguration(Calendar orderTime, LatLng place) {
        return taxiService.getTariffConfiguration(orderTime, place);
    }
}
