/*
 * Posts pickup-point selection requests as JSON through HttpClient to one endpoint, with the API
 * key carried in the URL and only a Content-Type header.
 */
package pl.valritia.domain.network.core;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public class MapsProHttpClient extends HttpClient {

    private final String url;
    private final String apiKey;

    @Inject
    public MapsProHttpClient(@Named("select_pickuppoints_key") String apiKey,
                             @Named("selectPickupPointsUrl") String url,
                             OkHttpClient client,
                             RequestHelper requestHelper) {
        super(client, requestHelper);
        this.url = url;
        this.apiKey = apiKey;
    }

    @Override
    protected List<Header> headers() {
        List<Header> headers = new ArrayList<>();
        headers.add(new Header("Content-Type", "application/json"));
        return headers;
    }

    public <Req, Resp> Single<Resp> sendSelectPickupPointsRequest(Req req, Class<Resp> respClass) {
        // The key is appended directly after the URL text with nothing in between. The injected
        // url must therefore end exactly where the key belongs.
        return super.sendRequest(req, respClass, url + apiKey);
    }
}
