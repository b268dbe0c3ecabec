/*
 * Posts route requests to the injected routes URL and asks for only route durations in the reply.
 * It identifies itself with an API key header instead of a URL parameter, and sends through
 * HttpClient's JSON pipeline.
 */
package pl.valritia.domain.network.core;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public class ETAHttpCLient extends HttpClient {

    private final String url;
    private final String apiKey;

    @Inject
    public ETAHttpCLient(@Named("routes_preferred_key") String apiKey,
                         @Named("routesPreferredUrl") String url,
                         OkHttpClient client,
                         RequestHelper requestHelper) {
        super(client, requestHelper);
        this.url = url;
        this.apiKey = apiKey;
    }

    @Override
    protected List<Header> headers() {
        List<Header> headers = new ArrayList<>();
        // Asks the service to limit each reply to the routes.duration field.
        headers.add(new Header("X-Goog-FieldMask", "routes.duration"));
        headers.add(new Header("X-Goog-Api-Key", apiKey));
        return headers;
    }

    /**
     * Unlike the other clients, callers choose both the request and the response type, while the
     * URL stays fixed.
     */
    public <Req, Resp> Single<Resp> sendRequest(Req req, Class<Resp> respClass) {
        return super.sendRequest(req, respClass, url);
    }
}
