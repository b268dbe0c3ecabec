/*
 * Concrete driving screen: it gets its behaviour from BaseDrivingActivity and only supplies a
 * DrivingPresenter bound to itself as DrivingUi.
 */
package pl.valritia.ui.screen.driving;

import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;

public class DrivingActivity extends BaseDrivingActivity<DrivingPresenter> implements DrivingUi {

    @Override
    protected DrivingPresenter providePresenter(Router router, AppComponent appComponent) {
        return new DrivingPresenter(this, router, appComponent);
    }
}
