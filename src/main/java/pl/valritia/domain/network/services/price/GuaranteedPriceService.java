/*
 * Fetches guaranteed price computations from the backend, starting either from a hash code with a
 * user location or from full order details. Both overloads build the same three-step Single chain:
 * build a request message, send it through the shared HTTP client, then parse the reply into a
 * GuaranteedPriceComputings object.
 */
package pl.valritia.domain.network.services.price;

import io.reactivex.Single;

import javax.inject.Inject;

import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.UserLocation;
import pl.valritia.data.json.GuaranteedPriceComputings;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public class GuaranteedPriceService implements IGuaranteedPriceService {
    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public GuaranteedPriceService(
            BackendHttpClient client,
            RequestFactory requestFactory,
            ResponseFactory responseFactory
    ) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    @Override
    public Single<GuaranteedPriceComputings> getGuaranteedPrices(String hashCode, UserLocation tmpUserLocation) {
        // fromCallable defers building the request until subscription, so an exception thrown
        // while building the message reaches the subscriber as an error instead of escaping from
        // this method.
        return Single
                .fromCallable(() -> requestFactory.getGuaranteedPrices(hashCode, tmpUserLocation))
                .flatMap(message -> client.sendRequest(message))
                .map(responseFactory::getGuaranteedPrices);
    }

    @Override
    public Single<GuaranteedPriceComputings> getGuaranteedPrices(OrderDetailsDTO orderDetails) {
        return Single
                .fromCallable(() -> requestFactory.getGuaranteedPrices(orderDetails))
                .flatMap(message -> client.sendRequest(message))
                .map(responseFactory::getGuaranteedPrices);
    }
}
