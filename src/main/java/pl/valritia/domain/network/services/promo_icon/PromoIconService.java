/*
 * Fetches the promotional icons: a request with no parameters is built on subscription, sent
 * through the shared HTTP client, and the reply is parsed into an Icons object.
 */
package pl.valritia.domain.network.services.promo_icon;

import io.reactivex.Single;

import javax.inject.Inject;

import pl.valritia.data.json.Icons;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public class PromoIconService implements IPromoIconService {
    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public PromoIconService(
            BackendHttpClient client,
            RequestFactory requestFactory,
            ResponseFactory responseFactory
    ) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }


    @Override
    public Single<Icons> getPromotionalIcons() {
        return Single
                .fromCallable(requestFactory::getPromotionalIcons)
                .flatMap(client::sendRequest)
                .map(responseFactory::getPromotionalIconsData);
    }
}
