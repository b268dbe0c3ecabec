package pl.valritia.ui.screen.payment.add_card_braintree;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class AddCardBraintreePresenter extends BasePresenter<AddCardBraintreeUi> {

    private IPaymentInteractor paymentInteractor;

    public AddCardBraintreePresenter(AddCardBraintreeUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        paymentInteractor = component.paymentInteractor();
    }

    /**
     * Gets a Braintree token through the UI, then adds the card with it. Success closes with an
     * OK result; an error is printed and shown as a toast, and the screen stays open.
     */
    public void addCard(String cardNumber, String expMonth, String expYear, String cvv) {
        ui().initBraintree(paymentInteractor.getBraintreeTokenProvider(),
                token -> paymentInteractor.addCard(token, cardNumber, expMonth, expYear, cvv)
                        .subscribe(() -> afterCardAdded(), throwable -> {
                            throwable.printStackTrace();
                            ui().showToastFromException(throwable);
                        }));
    }

    public void afterCardAdded() {
        getRouter().closeWithOkResult();
    }

}
