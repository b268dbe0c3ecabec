/*
 * Polls the server for the taxis inside the visible map area and for the user's future and current
 * orders, and passes the results to registered listeners. There are two request paths.
 * requestTaxiList goes through the reactive taxi interactor and handlePrData. The timer-driven
 * update runnable sends a PstRequest, and its result listener updates the future order, the taxi
 * data and then the current order. Completed requests end in scheduleNextOperationIfAllowed, which
 * re-arms a one-shot Timer from the server's refresh interval. Polling therefore continues only
 * while loadTaxies is set, no upgrade is required and a taxi-list listener is registered.
 */
package pl.valritia.mangers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.ConnectException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.Point;
import pl.valritia.connection.PstRequest;
import pl.valritia.connection.PstResponse;
import pl.valritia.connection.PszRequest;
import pl.valritia.connection.PszResponse;
import pl.valritia.connection.PzrRequest;
import pl.valritia.connection.PzrResponse;
import pl.valritia.connection.base.MapData;
import pl.valritia.connection.base.NeedUpgradeException;
import pl.valritia.connection.base.TaxiFilterData;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.data.OrderState;
import pl.valritia.data.PrData;
import pl.valritia.data.PtlData;
import pl.valritia.data.PzroData;
import pl.valritia.data.TariffType;
import pl.valritia.data.Taxi;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.utils.ToastUtils;
import pl.melraro.connection.rest.OnUiRequestResultListener;
import pl.melraro.connection.rest.request.Request;
import pl.melraro.connection.rest.response.Response;
import pl.melraro.connection.rest.utils.ObjectListenerHandler;
import pl.melraro.utils.UiHandler;

import timber.log.Timber;

public class TaxiManager {

    /**
     * Latest taxi data. While it is null, getDelayInMs returns zero, so the next poll fires at
     * once if a listener exists.
     */
    private PtlData mPtlData;
    private Runnable mUpdateRunnable;
    private Timer mOperationTimer;
    /**
     * Refresh time in seconds from the last PrData. It stays null until the first successful
     * taxiRadar response, and while it is null the scheduler calls requestTaxiList directly
     * instead of arming a timer.
     */
    private Long mUpdateInterval = null;
    /**
     * Scheduling gate: while false, scheduleNextOperationIfAllowed returns without scheduling
     * anything.
     */
    private boolean loadTaxies = false;
    private MapView mapView;

    /**
     * Set when a request fails with NeedUpgradeException. It blocks both requestTaxiList and
     * scheduling until resetState clears it.
     */
    private boolean needUpgrade = false;
    private Handler mNotificationHandler;

    /**
     * Time of the last connection-error toast, used to show at most one such toast per 30 seconds.
     * A successful response resets it to null.
     */
    private Date now = null;
    private Integer mMaxDistance;
    private Integer mWarnDistance;

    /**
     * Allows only one taxiRadar call in flight: getAndSet(false) claims the slot and
     * doAfterTerminate releases it.
     */
    private AtomicBoolean taxiRadarAllowed = new AtomicBoolean(true);

    private ValriTiaInteractor taxiInteractor;
    private IOrderInteractor orderInteractor;
    /**
     * Counts consecutive PstResponses that lack a future order while one is stored locally. The
     * first miss is ignored and the second removes the local order.
     */
    private AtomicInteger cacheCounter = new AtomicInteger(0);

    private transient ObjectListenerHandler<ChangeTaxiListListener> mChangeTaxiListInterfaceObjectWeakListenerHandler;
    private transient ObjectListenerHandler<CurrentOrderListener> mCurrentOrderWeakListenerHandler;

    /**
     * Creates the update runnable and takes both interactors from the application component. The
     * listener handlers are always null at this point, so both are created here.
     */
    public TaxiManager() {
        Timber.v("TaxiManager()");
        initUpdateRunnable();
        Context context = ValritiaApplication.getContext();
        taxiInteractor = ValritiaApplication.getComponent(context).taxiInteractor();
        orderInteractor = ValritiaApplication.getComponent(context).order();
        mNotificationHandler = new UiHandler();
        if (mChangeTaxiListInterfaceObjectWeakListenerHandler == null)
            mChangeTaxiListInterfaceObjectWeakListenerHandler = new ObjectListenerHandler<ChangeTaxiListListener>();
        if (mCurrentOrderWeakListenerHandler == null)
            mCurrentOrderWeakListenerHandler = new ObjectListenerHandler<CurrentOrderListener>();
    }

    /**
     * Clears the upgrade block, then drops taxi data; setPtlData(null) cancels any pending timer
     * and reschedules.
     */
    public void resetState() {
        needUpgrade = false;
        setPtlData(null);
    }

    public void setLoadTaxies(boolean loadTaxies) {
        this.loadTaxies = loadTaxies;
    }

    /**
     * Non-null data stores the distance limits and notifies listeners. Null data restarts
     * scheduling, which with no data yields a zero delay.
     */
    public void setPtlData(PtlData ptlData) {
        if (ptlData != null) {
            mPtlData = ptlData;
            Timber.d("taximanager  set taxi list %s", ptlData.getTaxiList().length);
            mMaxDistance = mPtlData.getMaxDistance();
            mWarnDistance = mPtlData.getWarnDistance();
            notifyTaxiListChange(mPtlData.getTaxiList());
        } else {
            mPtlData = null;
            cancelScheduledOperation();
            scheduleNextOperationIfAllowed();
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so listeners run on that thread; the
     * extra Thread only posts the work.
     */
    private void notifyTaxiListChange(final Taxi[] taxis) {
        Handler mainHandler = new Handler();
        new Thread(() -> mainHandler.post(() -> {
                    if (mChangeTaxiListInterfaceObjectWeakListenerHandler != null)
                        mChangeTaxiListInterfaceObjectWeakListenerHandler.notifyObjectChange(new ObjectListenerHandler.NotificationHandler<ChangeTaxiListListener>() {
                            @Override
                            public void runOnListener(ChangeTaxiListListener listener) {
                                listener.onChangeTaxiList(taxis);
                            }
                        });
                }
        )).start();
    }

    /**
     * Notifies UI when taxi list retrieve fails
     */
    private void notifyTaxiListRetrieveError() {
        Handler mainHandler = new Handler();
        new Thread(() -> mainHandler.post(() -> {
                    if (mChangeTaxiListInterfaceObjectWeakListenerHandler != null)
                        mChangeTaxiListInterfaceObjectWeakListenerHandler.notifyObjectChange(new ObjectListenerHandler.NotificationHandler<ChangeTaxiListListener>() {
                            @Override
                            public void runOnListener(ChangeTaxiListListener listener) {
                                listener.onTaxiListRetrieveProblem();
                            }
                        });
                }
        )).start();
    }


    /**
     * Converts the interval to milliseconds, for example 15 s gives 15000 ms. It returns 0 when no
     * taxi data exists and a listener is waiting, and null when no interval is known yet.
     */
    private Long getDelayInMs() {
        Long delay = null;

        if (mUpdateInterval != null) {
            delay = mUpdateInterval * 1000L;
        }

        if (delay != null && mPtlData == null && checkListenerExist()) {
            delay = 0L;
        }

        return delay;
    }

    /**
     * Uses the interactor path; completion re-arms the polling timer.
     */
    public void requestTaxiList() {
        Timber.d("requesting taxi list");
        // When a call is already in flight or an upgrade is required, it returns without
        // rescheduling; the running call's doAfterTerminate takes care of scheduling.
        if (needUpgrade || !taxiRadarAllowed.getAndSet(false)) return;

        taxiInteractor.taxiRadar(getMapData())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    taxiRadarAllowed.set(true);
                    scheduleNextOperationIfAllowed();
                })
                .doOnSuccess(this::handlePrData)
                .subscribe(prData -> {

                }, error -> {
                    notifyTaxiListRetrieveError();
                    // Any error other than NeedUpgradeException clears the flag again.
                    needUpgrade = error instanceof NeedUpgradeException;
                });
    }

    /**
     * If any order status is TIMEDOUT or REJECTED, it marks the interactor as ordering and keeps
     * the old taxi data. Otherwise it clears ordering and applies the new data.
     */
    private void handlePrData(PrData prData) {
        // Always updates the interval before the status check, so even the ordering branch changes
        // the next delay.
        mUpdateInterval = (long) prData.getData().getRefreshTime().intValue();
        HashMap<String, String> mapOrders = prData.getMapOrders();
        if (mapOrders != null
                && (mapOrders.containsValue("TIMEDOUT")
                || mapOrders.containsValue("REJECTED"))) {
            orderInteractor.setOrdering(true);
        } else {
            orderInteractor.setOrdering(false);
            setPtlData(prData.getData());
        }
    }


    /**
     * Builds the viewport sent to the server, or null without a map view. Zoom is truncated, so
     * 14.7 becomes 14. Corners are filled only when a projection exists.
     */
    private MapData getMapData() {
        if (mapView != null) {
            Projection projection = mapView.getProjection();
            MapData mapData = new MapData();
            mapData.setZoom((int) mapView.getZoomLevelDouble());
            if (projection != null) {
                Point southWest = new Point();
                southWest.setmLatitude(projection.getSouthWest().getLatitude());
                southWest.setmLongitude(projection.getSouthWest().getLongitude());
                Point northEast = new Point();
                northEast.setmLatitude(projection.getNorthEast().getLatitude());
                northEast.setmLongitude(projection.getNorthEast().getLongitude());
                mapData.setNorthEast(northEast);
                mapData.setSouthWest(southWest);
            }
            return mapData;
        } else {
            return null;
        }
    }

    /**
     * Handles the PstResponse for timer-driven polls. Every branch, including a null response,
     * ends by rescheduling.
     */
    private OnUiRequestResultListener mTaxiListUpdateRequestResult = new OnUiRequestResultListener() {
        @Override
        public void onRequestResultReady(Request request, Response response) {
            Timber.v("onRequestResultReady(): PstResponse");
            boolean foChanged = false;

            if (response != null) {
                if (response.hasException()) {
                    if (response.getException() instanceof ConnectException) {

                        // The first connection error shows a toast and records the time. Later
                        // ones toast again only once 30000 ms have passed, for example an error 12
                        // s later stays silent.
                        if (now == null) {
                            now = Calendar.getInstance().getTime();
                            ToastUtils.showToast(response.getException().getMessage());
                        } else {
                            Date then = Calendar.getInstance().getTime();
                            long diff = then.getTime() - now.getTime();
                            if (30000 <= diff) {
                                ToastUtils.showToast(response.getException().getMessage());
                                now = then;
                            }
                        }
                        // Listeners learn of every connection failure, even when the toast is
                        // throttled.
                        notifyTaxiListRetrieveError();
                    } else {
                        ToastUtils.showToastFromException(response.getException());
                        notifyTaxiListRetrieveError();
                        needUpgrade = response.getException() instanceof NeedUpgradeException;
                    }
                } else {
                    if (now != null)
                        now = null;
                    PstResponse pstResponse = (PstResponse) response;
                    FutureOrderBaseData futureOrder = orderInteractor.getCurrentFutureOrder();
                    FutureOrderBaseData orderFromPstResponse = pstResponse.getResponseMessage().getFoData();
                    UserEntity user = ValritiaApplication.getUserManager().getUser();
                    // A response that carries a future order resets the miss counter.
                    if (orderFromPstResponse != null) cacheCounter.set(0);

                    // With a user, no server order and a local order, the first miss moves the
                    // counter from 0 to 1 and changes nothing. On the second miss compareAndSet
                    // fails, so the local order is removed. In every other case foChanged is true.
                    if (user != null
                            && orderFromPstResponse == null
                            && futureOrder != null) {
                        if (!cacheCounter.compareAndSet(0, 1)) {
                            orderInteractor.removeFutureOrder();
                            foChanged = true;
                        }
                    } else {
                        foChanged = true;
                    }

                    // Writes only when the server order differs from the local one. For example, a
                    // second miss writes null, while matching orders are left untouched.
                    if ((orderFromPstResponse != null || foChanged) && !Objects.equals(futureOrder, orderFromPstResponse)) {
                        orderInteractor.setFutureOrderData(orderFromPstResponse);
                    }

                    // The current order is synced only when taxi data arrived and an order id is
                    // known.
                    if (pstResponse.getPtlData() != null) {
                        setPtlData(pstResponse.getPtlData());
                        if (ValritiaApplication.getUserManager().getCurrentOrderId() != null)
                            syncCurrentOrder(ValritiaApplication.getUserManager().getCurrentOrderId().toString());
                    }
                }
            }
            scheduleNextOperationIfAllowed();
        }
    };

    /**
     * Runs on the Timer thread through mUpdateRunnable.
     */
    private void requestTaxiListUpdate() {
        try {
            PstRequest request = new PstRequest(new TaxiFilterData(getMapData()));
            ValritiaApplication.getConnectionHandler().addRequest(request, mTaxiListUpdateRequestResult);
        } catch (Exception exception) {
            Timber.e(exception, "PstRequest error");
            scheduleNextOperationIfAllowed();
        }
    }

    /**
     * Requires both a listener and a runnable, so after stop() nothing is scheduled until start().
     */
    private void scheduleNextOperationIfAllowed() {
        if (!loadTaxies || needUpgrade) return;
        boolean operationScheduled = false;
        final Long delayInMs = getDelayInMs();
        final Runnable operation = mUpdateRunnable;
        if (checkListenerExist() && operation != null) {
            // Cancels any earlier timer so that at most one poll is pending.
            cancelScheduledOperation();
            if (delayInMs != null) {
                mOperationTimer = new Timer();
                mOperationTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        operation.run();
                    }
                }, delayInMs);
                operationScheduled = true;
            } else {
                // With no interval known yet, it polls through taxiRadar immediately, and that
                // response supplies the interval.
                requestTaxiList();
            }
        }
        Timber.v("scheduleNextOperationIfAllowed(): operationScheduled[%b]", operationScheduled);
    }

    private boolean checkListenerExist() {
        return mChangeTaxiListInterfaceObjectWeakListenerHandler != null
                && mChangeTaxiListInterfaceObjectWeakListenerHandler.getSizeWeakListener() > 0;
    }

    /**
     * Creates the runnable only when it is absent, so start() after stop() restores it.
     */
    private void initUpdateRunnable() {
        if (mUpdateRunnable == null) {
            mUpdateRunnable = () -> requestTaxiListUpdate();
        }
    }

    /**
     * After cancel the Timer cannot be reused, so the field is cleared and a new Timer is created
     * on the next schedule.
     */
    private void cancelScheduledOperation() {
        if (mOperationTimer != null) {
            Timber.v("cancelScheduledOperation()");
            mOperationTimer.cancel();
            mOperationTimer.purge();
            mOperationTimer = null;
        }
    }


    /**
     * Nulling the runnable blocks future scheduling, but a poll already in progress still
     * completes.
     */
    public void stop() {
        cancelScheduledOperation();
        mUpdateRunnable = null;

    }

    public void start() {
        initUpdateRunnable();
        requestTaxiList();
    }

    /**
     * Falls back to NORMAL while there is no taxi data.
     */
    public TariffType getTariffType() {
        if (mPtlData == null) {
            return TariffType.NORMAL;
        } else {
            return mPtlData.getTariffType();
        }
    }

    public interface CurrentOrderListener {
        void onOrderSynced(PzroData pzroData);
    }

    public interface ChangeTaxiListListener {
        void onChangeTaxiList(Taxi[] taxis);

        void onTaxiListRetrieveProblem();
    }

    /**
     * Stores the returned order as the user's current order. A PICKINGUP order is checked further
     * with a PzrRequest; other states notify listeners directly.
     */
    private void syncCurrentOrder(String orderId) {
        PszRequest request = new PszRequest(orderId);
        ValritiaApplication.getConnectionHandler().addRequest(request, (OnUiRequestResultListener) (request1, response) -> {
            // Posts to the main Looper explicitly, so the handling runs on the main thread
            // whatever thread delivers the callback.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                PszResponse pszResponse = (PszResponse) response;
                if (pszResponse != null) {
                    final PzroData pzroData = pszResponse.getPzroData();
                    if (pzroData != null) {
                        ValritiaApplication.getUserManager().setActuallOrder(pzroData);
                        if (OrderState.PICKINGUP.equals(pzroData.getState())) {
                            checkOrderRealization(pzroData);
                        } else {
                            notifyNewOrder(pzroData);
                        }
                    }
                }
            });
        });
    }

    /**
     * On error it notifies with the data it already has. On success it stores and notifies the
     * refreshed order. On a null response it notifies nobody.
     */
    private void checkOrderRealization(PzroData data) {
        PzrRequest request = new PzrRequest();
        ValritiaApplication.getConnectionHandler().addRequest(request, (OnUiRequestResultListener) (request1, response) -> {
            if (response != null) {
                if (response.hasException()) {
                    notifyNewOrder(data);
                } else {
                    PzrResponse realizeResponse = (PzrResponse) response;
                    PzroData newData = realizeResponse.getPzroData();
                    ValritiaApplication.getUserManager().setActuallOrder(newData);
                    notifyNewOrder(realizeResponse.getPzroData());
                }
            }
        });
    }

    /**
     * Like the taxi-list notifications, listeners run on the Looper of the thread that calls this.
     */
    private void notifyNewOrder(PzroData pzroData) {
        Handler mainHandler = new Handler();
        new Thread(() -> mainHandler.post(() -> {
                    if (mCurrentOrderWeakListenerHandler != null)
                        mCurrentOrderWeakListenerHandler.notifyObjectChange(new ObjectListenerHandler.NotificationHandler<CurrentOrderListener>() {
                            @Override
                            public void runOnListener(CurrentOrderListener listener) {
                                listener.onOrderSynced(pzroData);
                            }
                        });
                }
        )).start();
    }
}
