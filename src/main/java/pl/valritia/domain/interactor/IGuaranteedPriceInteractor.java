/*
 * Declares one asynchronous call that turns order details into guaranteed price computings,
 * delivered as a Single value or error.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Single;

import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.json.GuaranteedPriceComputings;

public interface IGuaranteedPriceInteractor {
    Single<GuaranteedPriceComputings> getGuaranteedPrices(OrderDetailsDTO orderDetails);
}
