/*
 * Fetches zones through the shared backend pipeline: RequestFactory.getZone builds the request
 * when subscribed, BackendHttpClient sends it, and ResponseFactory.getZone turns the reply into a
 * list.
 */
package pl.valritia.domain.network.services.zone;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import pl.valritia.domain.model.Zone;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public class ZoneService implements IZoneService {

    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public ZoneService(BackendHttpClient client, RequestFactory requestFactory, ResponseFactory responseFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    @Override
    public Single<List<Zone>> getZones() {
        // A failure while building, sending or parsing reaches the caller as this Single's error,
        // because every step runs inside the chain.
        return Single.fromCallable(requestFactory::getZone)
                .flatMap(client::sendRequest)
                .map(responseFactory::getZone);
    }

}
