/*
 * Runs the Play payment for an order. setData turns the guaranteed price into display strings, and
 * setCorrectAction reserves the payment through IPaymentInteractor. A true result closes the flow
 * with the order as an OK result; anything else opens the Play error screen.
 */
package pl.valritia.ui.screen.play.payment;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.data.DcbPaymentDetails;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.json.GuaranteedPrice;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.network.exceptions.DcbReservationFailed;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class PlayPaymentPresenter extends BasePresenter<PlayPaymentUi> {

    private OrderDetailsDTO orderDetailsDTO;
    /**
     * Holds the reservation subscription, so disposing it in onDestroy stops its callbacks from
     * routing after the screen is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;

    public PlayPaymentPresenter(PlayPaymentUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);

        this.paymentInteractor = appComponent.paymentInteractor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    public void onNewData(OrderDetailsDTO data) {
        this.orderDetailsDTO = data;

        setData();
    }

    private void setData() {
        if (orderDetailsDTO == null
                || orderDetailsDTO.getGuaranteedPriceComputing() == null
                || orderDetailsDTO.getGuaranteedPriceComputing().getGuaranteedPrice() == null) {
            // Missing price data skips the display. setCorrectAction repeats the same check and
            // sends the user to the error screen with an empty message.
            setCorrectAction();
            return;
        }
        // Requires a guaranteed price with a setup.
        GuaranteedPrice guaranteedPrice = orderDetailsDTO.getGuaranteedPriceComputing().getGuaranteedPrice();

        // The builder takes the price and the setup's initial charge. The four getters then return
        // the strings shown on the title and on each price line.
        DcbPaymentDetails paymentDetails = new DcbPaymentDetails.Builder(paymentInteractor, "Play")
                .price(guaranteedPrice.getPrice())
                .stPrice(guaranteedPrice.getSetup().getInitialCharge())
                .build();

        ui().setTitle(paymentDetails.getFinalPrice());
        ui().setStartPrice(paymentDetails.getStartPrice());
        ui().setRidePrice(paymentDetails.getRidePrice());
        ui().setFeePrice(paymentDetails.getFeePrice());
        ui().setAdditionalInfo(paymentInteractor.getPlayConnectedNumber());
        setCorrectAction();
    }

    private void setCorrectAction() {
        if (orderDetailsDTO == null
                || orderDetailsDTO.getGuaranteedPriceComputing() == null
                || orderDetailsDTO.getGuaranteedPriceComputing().getGuaranteedPrice() == null) {
            playPaymentError("");
        } else {
            compositeDisposable.add(
                    paymentInteractor.reserveDcbPayment("Play",
                            orderDetailsDTO.getGuaranteedPriceComputing()
                                    .getGuaranteedPrice()
                                    .getHash(),
                            orderDetailsDTO.getPromoCode())
                            .subscribe(dbcReserveResult -> {
                                // Boolean.TRUE.equals treats a null result like false, so only an
                                // explicit true counts as success.
                                if (Boolean.TRUE.equals(dbcReserveResult.getResult())) {
                                    getRouter().closeOrderDataWithOkResult(orderDetailsDTO);
                                } else {
                                    playPaymentError(dbcReserveResult.getErrorMessage());
                                }
                            }, throwable -> {
                                // Only a DcbReservationFailed message is passed on. Any other
                                // error passes an empty string, which makes PlayErrorPresenter
                                // show its price-based payment error instead.
                                if (throwable instanceof DcbReservationFailed) {
                                    playPaymentError(throwable.getMessage());
                                } else {
                                    playPaymentError("");
                                }
                            }));
        }
    }

    public void playPaymentError(String error) {
        // The order goes along so the error screen can show its price and offer a retry with it.
        getRouter().onPlayPaymentErrorRequested(orderDetailsDTO, error);
    }
}
