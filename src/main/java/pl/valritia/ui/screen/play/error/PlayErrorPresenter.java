/*
 * Chooses the message for the Play payment failure screen and routes its two buttons: retry
 * restarts payment with the same order, cancel closes the flow with an error result.
 */
package pl.valritia.ui.screen.play.error;

import android.text.TextUtils;

import pl.valritia.data.DcbPaymentDetails;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class PlayErrorPresenter extends BasePresenter<PlayErrorUi> {

    private OrderDetailsDTO orderDetailsDTO;
    private String errorMsg;
    private IPaymentInteractor paymentInteractor;

    public PlayErrorPresenter(PlayErrorUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);

        this.paymentInteractor = appComponent.paymentInteractor();

    }

    public void onNewData(OrderDetailsDTO data, String error) {
        this.orderDetailsDTO = data;
        this.errorMsg = error;
        setTitle();
    }

    /**
     * A null or empty message shows the generic payment error built from the order's final price;
     * PlayPaymentPresenter sends an empty string on unexplained failures. Any other text is shown
     * as it is.
     */
    private void setTitle() {
        if (TextUtils.isEmpty(errorMsg)) {

            DcbPaymentDetails paymentDetails = new DcbPaymentDetails.Builder(paymentInteractor, "Play")
                    .price(orderDetailsDTO.getGuaranteedPriceComputing().getGuaranteedPrice().getPrice())
                    .build();

            ui().setPlayPaymentError(paymentDetails.getFinalPrice());
        } else {
            ui().setPlayDefaultError(errorMsg);
        }
    }

    public void onRetryClicked() {
        // The stored order is passed back so the payment screen can attempt the same reservation
        // again.
        getRouter().onPlayPaymentRequested(orderDetailsDTO);
    }

    public void onCancelClicked() {
        getRouter().closeWithErrorResult();
    }
}
