/*
 * Holds order state in memory: the current future order, a one-minute cache of its details,
 * recently removed future-order ids, the active order data, and subjects that publish order
 * status, future-order existence and an ordering flag. Removing an order records its id for 30
 * seconds, and during that time setFutureOrderData refuses to store that order again, so a late
 * update cannot bring it back. clear resets all future-order state.
 */
package pl.valritia.domain.interactor;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.valritia.data.ActiveOrderData;
import pl.valritia.data.FutureOrderData;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.OrderStatus;

@Singleton
public class OrderStateStorage implements ClearableStorage {
    /**
     * Detail cache lifetime, 60 000 ms, compared against the futureOrderDetails keys.
     */
    private static final long MAX_FO_CACHE = 1000 * 60;
    private static final Long MAX_FO_REMOVED_CACHED = 1000 * 30L;

    private BehaviorSubject<Boolean> ordering = BehaviorSubject.create();
    /**
     * Keyed by the time in ms the details were stored, not by order id, so lookups scan the
     * values.
     */
    private Map<Long, FutureOrderData> futureOrderDetails = new HashMap<>();
    private Map<Long, FutureOrderShortInfo> currentFutureOrders = new HashMap<>();
    private BehaviorSubject<OrderStatus> orderStatus = BehaviorSubject.create();
    private BehaviorSubject<Boolean> futureOrderExists = BehaviorSubject.create();
    private ActiveOrderData activeOrderData = new ActiveOrderData();
    /**
     * Maps a removed future-order id to the time it was first reported removed.
     */
    private Map<Long, Long> removedFo = new HashMap<>();

    @Inject
    public OrderStateStorage() {
        // Seeds false so subscribers get a value at once; orderStatus and ordering start empty.
        futureOrderExists.onNext(false);
    }

    public FutureOrderData getFutureOrderData(long id) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Details stored at t=0 are found at t=59 999 ms but not at t=60 000 ms; expired entries
        // stay in the map and are only skipped.
        return Stream.of(futureOrderDetails)
                .filter(fo -> fo.getValue().getFoid() == id && (currentTimeMillis - fo.getKey()) < MAX_FO_CACHE)
                .map(Map.Entry::getValue)
                .findFirst()
                .orElse(null);
    }

    public void setFutureOrderDetails(FutureOrderData futureOrderDetails) {
        // Drops earlier copies of this id so only the newest one remains.
        removeFutureOrderCacheData(futureOrderDetails.getFoid());
        this.futureOrderDetails.put(System.currentTimeMillis(), futureOrderDetails);

        FutureOrderShortInfo foLocal = currentFutureOrders.get(futureOrderDetails.getFoid());
        if (foLocal != null) {
            foLocal.setDate(futureOrderDetails.getDate());
        }
    }

    public void removeFutureOrderCacheData(long id) {
        futureOrderDetails = Stream.of(futureOrderDetails).filterNot(fo -> Objects.equals(fo.getValue().getFoid(), id)).collect(com.annimon.stream.Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    public void removeFutureOrder() {
        // Read before clearing so its id can still be recorded as removed.
        FutureOrderShortInfo currentFutureOrder = getCurrentFutureOrder();

        currentFutureOrders.clear();
        futureOrderDetails.clear();

        futureOrderExists.onNext(false);
        if (currentFutureOrder != null) {
            notifyFutureOrderRemoved(currentFutureOrder.getFutureOrderId());
        }
    }

    public FutureOrderShortInfo getCurrentFutureOrder() {
        return currentFutureOrders.size() > 0 ? Stream.of(currentFutureOrders.values()).findFirst().orElse(null) : null;
    }

    public void setFutureOrderData(FutureOrderShortInfo futureOrder) {
        FutureOrderShortInfo currentFutureOrder = getCurrentFutureOrder();

        if (currentFutureOrder != null && futureOrder != null && futureOrder.getOrderId() != null) {
            futureOrder.setFutureOrderId(currentFutureOrder.getFutureOrderId()); // przepisz id do obiektu koncowego
        }

        // Orders without an id are ignored; if an order was removed at t=0, an update at t=20 s is
        // dropped, while one at t=31 s is stored after the purge below.
        if (futureOrder != null && futureOrder.getFutureOrderId() != null) {
            clearRemovedFoCache(System.currentTimeMillis());
            if (!removedFo.containsKey(futureOrder.getFutureOrderId())) {
                currentFutureOrders.put(futureOrder.getFutureOrderId(), futureOrder);
                futureOrderExists.onNext(true);
            }
        }
    }

    @Override
    public void clear() {
        futureOrderDetails.clear();
        currentFutureOrders.clear();
        futureOrderExists.onNext(false);
        removedFo.clear();
    }

    public void notifyFutureOrderRemoved(Long foId) {
        Long currTime = System.currentTimeMillis();
        // A repeat report keeps the first time, so the window is not extended; a null id only
        // triggers the purge.
        if (foId != null && !removedFo.containsKey(foId)) {
            removedFo.put(foId, currTime);
        }
        clearRemovedFoCache(currTime);
    }

    private void clearRemovedFoCache(Long currTime) {
        Iterator<Map.Entry<Long, Long>> iter = removedFo.entrySet().iterator();
        while (iter.hasNext()) {
            Long val = iter.next().getValue();
            // Strictly greater, so an id exactly 30 000 ms old still blocks.
            if ((currTime - val) > MAX_FO_REMOVED_CACHED) {
                iter.remove();
            }
        }
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus.onNext(orderStatus);
    }

    public void clearActiveOrderData() {
        // Holders of the old object keep it; this only swaps the reference.
        activeOrderData = new ActiveOrderData();
    }

    public ActiveOrderData getActiveOrderData() {
        return activeOrderData;
    }

    public BehaviorSubject<Boolean> getFutureOrderExists() {
        return futureOrderExists;
    }

    public BehaviorSubject<OrderStatus> getOrderStatus() {
        return orderStatus;
    }

    public BehaviorSubject<Boolean> getOrdering() {
        return ordering;
    }

    public void setActiveOrderData(ActiveOrderData activeOrderData) {
        this.activeOrderData = activeOrderData;
    }

    public void setOrdering(BehaviorSubject<Boolean> ordering) {
        this.ordering = ordering;
    }
}
