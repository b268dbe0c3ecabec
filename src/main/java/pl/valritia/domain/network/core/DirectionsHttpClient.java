/*
 * Requests directions between two points. It fills a URL template with the origin coordinates, the
 * destination coordinates and an API key, then posts through HttpClient. The request body carries
 * no parameters, because everything travels in the URL.
 */
package pl.valritia.domain.network.core;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import pl.valritia.data.DirectionsData;
import pl.valritia.domain.interactor.RequestHelper;

public class DirectionsHttpClient extends HttpClient {

    private final String url;
    private final String apiKey;

    @Inject
    public DirectionsHttpClient(OkHttpClient client, RequestHelper requestHelper, @Named("directionsUrl") String url, @Named("directionsApiKey") String apiKey) {
        super(client, requestHelper);
        this.apiKey = apiKey;
        this.url = url;
    }

    @Override
    protected List<Header> headers() {
        List<Header> headers = new ArrayList<>();
        headers.add(new Header("Accept", "application/json"));
        headers.add(new Header("Accept-Charset", "utf-8"));
        // The device locale is read on every request, so a language change applies from the next
        // call on.
        headers.add(new Header("Accept-Language", Locale.getDefault().getLanguage()));
        return headers;
    }

    public <Resp> Single<Resp> sendDirectionsRequest(DirectionsData data, Class<Resp> respClass) {
        // The url template must hold three %s slots in this order: origin "lat,lng", destination
        // "lat,lng", then the key. For an origin at 52.2, 21.0 the first slot becomes "52.2,21.0".
        // String concatenation keeps the dot decimal separator whatever the locale.
        return super.sendRequest("", respClass, String.format(url, data.getOrigin().latitude + "," + data.getOrigin().longitude,
                data.getDestination().latitude + "," + data.getDestination().longitude,
                apiKey));
    }
}
