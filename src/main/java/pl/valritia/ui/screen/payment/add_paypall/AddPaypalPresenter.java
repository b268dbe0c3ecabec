/*
 * Presenter for the PayPal screen that only hands its UI, router and component to BasePresenter
 * and adds nothing of its own.
 */
package pl.valritia.ui.screen.payment.add_paypall;

import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class AddPaypalPresenter extends BasePresenter<AddPaypalUi> {

    public AddPaypalPresenter(AddPaypalUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
    }
}
