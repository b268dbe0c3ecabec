/*
 * HTTP client for a route-computing endpoint built on HttpClient's generic sendRequest. It fixes
 * the URL and supplies an API key and a field mask that asks only for each route's encoded
 * polyline. The key and URL come in as named injected strings.
 */
package pl.valritia.domain.network.core;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public class RoutesPreferredHttpClient extends HttpClient {

  private final String url;
  private final String apiKey;

  @Inject
  public RoutesPreferredHttpClient(
          @Named("routes_preferred_key") String apiKey,
          @Named("routesPreferredUrl") String routesPreferredUrl,
          OkHttpClient okHttpClient,
          RequestHelper requestHelper) {
    super(okHttpClient, requestHelper);
    url = routesPreferredUrl;
    this.apiKey = apiKey;
  }

  @Override
  protected List<Header> headers() {
    List<Header> headers = new ArrayList<>();
    // Limits the response to routes.polyline.encodedPolyline, so distances, durations and other
    // route data are not returned.
    headers.add(new Header("X-Goog-FieldMask", "routes.polyline.encodedPolyline"));
    headers.add(new Header("X-Goog-Api-Key",apiKey));
    return headers;
  }

  /**
   * A two-argument overload next to the inherited three-argument sendRequest; it always targets
   * the injected URL.
   */
  public <Req, Resp> Single<Resp> sendRequest(Req request,
                                              Class<Resp> respClass) {
    return super.sendRequest(request, respClass, url);
  }

}
