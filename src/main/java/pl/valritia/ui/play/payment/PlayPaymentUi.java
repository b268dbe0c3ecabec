/*
 * Callbacks the payment presenter uses to show each formatted price and the connected number on
 * screen.
 */
package pl.valritia.ui.play.payment;

import pl.valritia.ui.base.BaseUi;

public interface PlayPaymentUi extends BaseUi {
	void setTitle(String cost);

	void setStartPrice(String price);

	void setRidePrice(String price);

	void setFeePrice(String price);

	void setAdditionalInfo(String playConnectedNumber);
}
