/*
 * Contract for fetching guaranteed price computations asynchronously, either from a hash code with
 * a location or from order details.
 */
package pl.valritia.domain.network.services.price;

import io.reactivex.Single;

import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.UserLocation;
import pl.valritia.data.json.GuaranteedPriceComputings;

public interface IGuaranteedPriceService {
    Single<GuaranteedPriceComputings> getGuaranteedPrices(String hashcode, UserLocation location);

    Single<GuaranteedPriceComputings> getGuaranteedPrices(OrderDetailsDTO orderDetails);
}
