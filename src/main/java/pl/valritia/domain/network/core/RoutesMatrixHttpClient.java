/*
 * HTTP client for a route-matrix endpoint built on HttpClient's generic sendRequest. It fixes the
 * target URL and supplies two headers: an API key and a field mask that names the matrix fields to
 * return. Both the key and the URL come in as named injected strings.
 */
package pl.valritia.domain.network.core;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public class RoutesMatrixHttpClient extends HttpClient {

  private final String apiKey;
  private final String matrixUrl;

  @Inject
  public RoutesMatrixHttpClient(
          @Named("routes_preferred_key") String apiKey,
          @Named("routeMatrixUrl") String matrixUrl,
          OkHttpClient okHttpClient,
          RequestHelper requestHelper) {
    super(okHttpClient, requestHelper);
    this.apiKey = apiKey;
    this.matrixUrl = matrixUrl;
  }

  @Override
  protected List<Header> headers() {
    List<Header> headers = new ArrayList<>();
    // Google field mask: the response carries only these per-element fields, so a response class
    // that needs any other field must also be added here.
    headers.add(new Header("X-Goog-FieldMask", "originIndex,destinationIndex,status,condition,distanceMeters,duration"));
    headers.add(new Header("X-Goog-Api-Key", apiKey));
    return headers;
  }

  /**
   * The caller chooses the response class, and the URL is always the injected matrix URL.
   */
  public <Req, Resp> Single<Resp> sendMatrixRequest(Req request,
                                                    Class<Resp> respClass) {
    return super.sendRequest(request, respClass, matrixUrl);
  }
}
