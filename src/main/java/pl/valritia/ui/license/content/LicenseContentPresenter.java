/*
 * Relays the chosen raw resource id from the activity back to its UI unchanged, with no lookup or
 * validation of its own.
 */
package pl.valritia.ui.license.content;

import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

public class LicenseContentPresenter extends BasePresenter<LicenseContentUi> {

    public LicenseContentPresenter(LicenseContentUi ui, Router router, AppComponent dependencyComponent) {
        super(ui, router, dependencyComponent);
    }

    public void onData(int rawID) {
        ui().setData(rawID);
    }
}
