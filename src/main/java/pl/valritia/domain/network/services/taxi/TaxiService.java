/*
 * Queries the backend for the taxis available around a map area and for the tariff configuration
 * at a given date and position. Each call builds its request on subscription, sends it through the
 * shared HTTP client and parses the reply through the response factory. The taxi query also passes
 * the parser a flag derived from the coordinates of the sent request.
 */
package pl.valritia.domain.network.services.taxi;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

import java.util.Calendar;

import javax.inject.Inject;

import pl.valritia.data.TariffConfiguration;
import pl.valritia.data.UpdateTaxiData;
import pl.valritia.data.json.MapData;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public class TaxiService implements ValriTiaService {
    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public TaxiService(BackendHttpClient client, RequestFactory requestFactory, ResponseFactory responseFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    @Override
    public Single<UpdateTaxiData> getAvailableTaxiData(final MapData mapData) {
        return Single
                .fromCallable(() -> requestFactory.getAvailableTaxisData(mapData))
                .flatMap(message -> client
                        .sendRequest(message)
                        .map(container -> {
                            // True only when both coordinates of the sent request are nonzero; for
                            // example, latitude 52.2 with longitude 0 gives false. The flag rides
                            // in a Pair with the raw reply because the request message is out of
                            // scope in the next map step.
                            boolean contains = message.getLatitude().doubleValue() != 0 && message.getLongitude().doubleValue() != 0;
                            return new Pair<>(container, contains);
                        }))
                .map(pair -> responseFactory.getAvailableTaxiDataData(pair.first, pair.second));
    }

    @Override
    public Single<TariffConfiguration> getTariffConfiguration(final Calendar date, final LatLng position) {
        return Single
                .fromCallable(() -> requestFactory.getTariffConfiguration(date, position))
                .flatMap(client::sendRequest)
                .map(responseFactory::getTariffConfiguration);
    }
}
