/*
 * Forwards the resource id from the activity straight back to the UI's setData, with no logic of
 * its own.
 */
package pl.valritia.ui.screen.license.content;

import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class LicenseContentPresenter extends BasePresenter<LicenseContentUi>{
    public LicenseContentPresenter(LicenseContentUi ui, Router router, AppComponent component) {
        super(ui, router, component);
    }

    public void onData(int resourceId) {
        ui().setData(resourceId);
    }
}
