package pl.valritia.ui.router;

import android.app.Activity;

/**
 * Adds only an Activity-bound constructor; all navigation comes from BaseRouter.
 */
public class Router extends BaseRouter {

    public Router(Activity activity) {
        super(activity);
    }
}
