package pl.valritia.ui.screen.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import io.reactivex.disposables.Disposable;

import pl.valritia.ValritiaApplication;
import pl.valritia.dependency.AppComponent;

/**
 * The ride service that Router.startService starts for the chosen wearable while an order lasts:
 * it follows the order's status in the background (each status is kept in the order state
 * storage, which the screens read while IWearableInteractor.canRunOrderService() holds) and
 * stops itself when the order ends; Router.stopService stops it.
 */
public class WearableOrderService extends Service {

    private Disposable orderStatus;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (orderStatus == null || orderStatus.isDisposed()) {
            AppComponent component = ValritiaApplication.getComponent(this);
            orderStatus = component.order().getOrderStatusDuringOrder()
                    .subscribeOn(component.schedulerInteractor().io())
                    .ignoreElements()
                    .subscribe(this::stopSelf, e -> stopSelf());
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (orderStatus != null) {
            orderStatus.dispose();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
