/*
 * Chooses the text for the payment error screen and handles its buttons. onNewData stores the
 * order details and message, then picks the text. Retry sends the stored order details back to the
 * payment route, and cancel closes the screen.
 */
package pl.valritia.ui.play.error;

import android.text.TextUtils;

import pl.valritia.data.DcbPaymentDetails;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

public class PlayErrorPresenter extends BasePresenter<PlayErrorUi> {

    private IPaymentInteractor paymentInteractor;
    private OrderDetailsDTO orderDetailsDTO;
    private String errorMsg;

    public PlayErrorPresenter(PlayErrorUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        paymentInteractor = appComponent.paymentInteractor();
    }

    public void onNewData(OrderDetailsDTO data, String errorMsg){
        orderDetailsDTO = data;
        this.errorMsg = errorMsg;
        setTitle();
    }

    private void setTitle() {
        // TextUtils.isEmpty is true for both null and "", so a missing message falls back to the
        // final price computed from the order's guaranteed price.
        if(TextUtils.isEmpty(errorMsg)) {
            DcbPaymentDetails details = new DcbPaymentDetails.Builder(paymentInteractor, "Play")
                    .price(orderDetailsDTO.getGuaranteedPriceComputing().getGuaranteedPrice().getPrice())
                    .build();

            ui().setPlayPaymentError(details.getFinalPrice());
        }
        else
            ui().setPlayDefaultError(errorMsg);
    }

    public void onRetryClicked(){
        // Passes the same order details to the payment route, which restarts payment for that
        // order.
        getRouter().onPlayPaymentRequested(orderDetailsDTO);
    }

    public void onCancelClicked(){
        getRouter().close();
    }
}
