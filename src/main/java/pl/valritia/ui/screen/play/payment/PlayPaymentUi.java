/*
 * Setters that PlayPaymentPresenter calls once per order to show the title, three price lines and
 * the connected number.
 */
package pl.valritia.ui.screen.play.payment;

import pl.valritia.ui.screen.base.BaseUi;

public interface PlayPaymentUi extends BaseUi {

    void setTitle(String finalPrice);

    void setStartPrice(String formattedStartPrice);

    void setRidePrice(String ridePrice);

    void setFeePrice(String transactionalFeePrice);

    void setAdditionalInfo(String playConnectedNumber);
}
