/*
 * Concrete presenter for DrivingActivity that adds nothing and forwards its UI, router and
 * component to BaseDrivingPresenter.
 */
package pl.valritia.ui.screen.driving;

import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;

public class DrivingPresenter extends BaseDrivingPresenter<DrivingUi> {

    public DrivingPresenter(DrivingUi drivingUi, Router router, AppComponent appComponent) {
        super(drivingUi, router, appComponent);
    }
}
