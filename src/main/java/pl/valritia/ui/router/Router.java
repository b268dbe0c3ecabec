package pl.valritia.ui.router;

import android.app.Activity;
import android.content.Intent;

import pl.valritia.ui.screen.wearable.DevicesActivity;
import pl.valritia.ui.screen.wearable.WearableOrderService;

/**
 * Adds an Activity-bound constructor, the wearable devices screen and the wearable ride service's
 * start and stop; all other navigation comes from BaseRouter.
 */
public class Router extends BaseRouter {

    public Router(Activity activity) {
        super(activity);
    }

    public void onWearableDevicesRequested() {
        activity.startActivity(new Intent(activity, DevicesActivity.class));
    }

    public void startService() {
        activity.startService(new Intent(activity, WearableOrderService.class));
    }

    public void stopService() {
        activity.stopService(new Intent(activity, WearableOrderService.class));
    }
}
