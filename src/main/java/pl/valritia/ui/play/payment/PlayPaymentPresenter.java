/*
 * Turns the order's guaranteed price into display amounts for the payment screen, then reserves
 * the carrier payment. On success it routes to the ordering flow, and otherwise to the payment
 * error screen. onNewData stores the order and runs setData, which fills the UI and then calls
 * setCorrectAction. The reservation subscription is kept in a CompositeDisposable that onDestroy
 * disposes.
 */
package pl.valritia.ui.play.payment;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.connection.GuaranteedPrice;
import pl.valritia.data.DcbPaymentDetails;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.network.exceptions.DcbReservationFailed;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

public class PlayPaymentPresenter extends BasePresenter<PlayPaymentUi> {

	private IPaymentInteractor paymentInteractor;

	/**
	 * Holds the reservation subscription so onDestroy can dispose it and its callbacks no longer
	 * reach a destroyed screen.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	private OrderDetailsDTO orderDetailsDTO;

	public PlayPaymentPresenter(PlayPaymentUi ui, Router router, AppComponent component) {
		super(ui, router, component);
		paymentInteractor = component.paymentInteractor();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		compositeDisposable.dispose();
	}

	public void onNewData(OrderDetailsDTO orderDetailsDTO) {
		this.orderDetailsDTO = orderDetailsDTO;
		setData();
	}

	private void setData() {
		// With no order or no guaranteed price, nothing is shown; setCorrectAction repeats the
		// same check and routes to the error screen with an empty message.
		if (orderDetailsDTO == null ||
				orderDetailsDTO.getGuaranteedPriceComputing() == null ||
				orderDetailsDTO.getGuaranteedPriceComputing().getGuaranteedPrice() == null) {
			setCorrectAction();
			return;
		}
		final GuaranteedPrice price = orderDetailsDTO.getGuaranteedPriceComputing().getGuaranteedPrice();

		// The builder gets the interactor, the "Play" method name, the full price and the setup's
		// initial charge. The display strings below all come from the resulting details object.
		DcbPaymentDetails dcbPaymentDetails = new DcbPaymentDetails.Builder(
				paymentInteractor,
				"Play"
		)
				.price(price.getPrice())
				.stPrice(price.getSetup()
						.getInitialCharge())
				.build();

		ui().setTitle(dcbPaymentDetails.getFinalPrice());
		ui().setStartPrice(dcbPaymentDetails.getStartPrice());
		ui().setRidePrice(dcbPaymentDetails.getRidePrice());
		ui().setFeePrice(dcbPaymentDetails.getFeePrice());
		ui().setAdditionalInfo(paymentInteractor.getPlayConnectedNumber());
		setCorrectAction();
	}

	private void setCorrectAction() {
		if (orderDetailsDTO == null ||
				orderDetailsDTO.getGuaranteedPriceComputing() == null ||
				orderDetailsDTO.getGuaranteedPriceComputing().getGuaranteedPrice() == null) {
			playPaymentError("");
			return;
		}

		compositeDisposable.add(
				paymentInteractor
						.reserveDcbPayment(
								"Play",
								orderDetailsDTO.getGuaranteedPriceComputing().getGuaranteedPrice().getHash(),
								orderDetailsDTO.getPromoCode())
						.subscribe(dcbReserveResult -> {
							// Comparing with Boolean.TRUE treats a null result the same as false.
							if (Boolean.TRUE.equals(dcbReserveResult.getResult())) {
								getRouter().onOrderingRequestedWithCurrentClose(orderDetailsDTO);
							} else {
								playPaymentError(dcbReserveResult.getErrorMessage());
							}
						}, throwable -> {
							// Only a DcbReservationFailed passes its message on; any other error
							// routes with an empty message.
							if (throwable instanceof DcbReservationFailed){
								playPaymentError(throwable.getMessage());
							}else {
								playPaymentError("");
							}
						}));
	}

	public void playPaymentError(String errorMessage) {
		getRouter().onPlayPaymentErrorRequested(orderDetailsDTO, errorMessage);
	}
}
