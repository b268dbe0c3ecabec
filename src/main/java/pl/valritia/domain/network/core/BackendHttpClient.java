/*
 * Posts ClientRequestMessage objects as JSON to the single injected backend URL and parses each
 * reply into a ResponseContainer, using HttpClient's shared send pipeline. Every request carries
 * fixed JSON, UTF-8 and keep-alive headers.
 */
package pl.valritia.domain.network.core;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.domain.interactor.RequestHelper;

public class BackendHttpClient extends HttpClient {

    private String backendUrl;

    @Inject
    public BackendHttpClient(OkHttpClient client, RequestHelper requestHelper, @Named("backendUrl") String backendUrl) {
        super(client, requestHelper);
        this.backendUrl = backendUrl;
    }

    @Override
    protected List<Header> headers() {
        List<Header> headers = new ArrayList<>();
        headers.add(new Header("Accept", "application/json"));
        headers.add(new Header("Content-Type", "application/json"));
        headers.add(new Header("Accept-Charset", "utf-8"));
        headers.add(new Header("Connection", "keep-alive"));
        return headers;
    }

    /**
     * Fixes both the URL and the response type, so callers supply only the message. The Single
     * fails when the server answers with a non-success status or without a body.
     */
    public Single<ResponseContainer> sendRequest(ClientRequestMessage request) {
        return super.sendRequest(request, ResponseContainer.class, backendUrl);
    }

}
