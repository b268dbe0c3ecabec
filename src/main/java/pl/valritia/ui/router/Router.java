package pl.valritia.ui.router;

import android.app.Activity;
import android.content.Intent;

import pl.valritia.ui.screen.wearable.WearableOrderService;

/**
 * Adds an Activity-bound constructor and the wearable ride service's start and stop; all
 * navigation comes from BaseRouter.
 */
public class Router extends BaseRouter {

    public Router(Activity activity) {
        super(activity);
    }

    public void startService() {
        activity.startService(new Intent(activity, WearableOrderService.class));
    }

    public void stopService() {
        activity.stopService(new Intent(activity, WearableOrderService.class));
    }
}
