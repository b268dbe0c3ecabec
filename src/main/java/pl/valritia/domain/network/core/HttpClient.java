/*
 * Shared base for JSON-over-HTTP clients, run as one RxJava Single. A request object is serialized
 * with Gson and posted with OkHttp to a URL given by the caller, with headers supplied by the
 * subclass. The reply body is then parsed into the requested class. Subclasses only supply
 * headers() and a public entry point that fixes the URL and types. A call that cannot complete
 * fails with NetworkUnavailableException, and a non-success status or a missing body fails with
 * ServerUnavailableException.
 */
package pl.valritia.domain.network.core;

import com.google.gson.Gson;

import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import pl.valritia.connection.base.NetworkUnavailableException;
import pl.valritia.connection.base.ServerUnavailableException;
import pl.valritia.domain.interactor.RequestHelper;
import pl.valritia.utils.GsonUtils;
import pl.valritia.utils.Preconditions;

public abstract class HttpClient {

    /**
     * Every body is tagged as UTF-8 JSON, so OkHttp derives a Content-Type from the body even when
     * a subclass adds none.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private Gson gson;
    private OkHttpClient client;
    /**
     * Protected so that subclasses can read session and app data while building headers.
     */
    protected RequestHelper requestHelper;

    public HttpClient(OkHttpClient client, RequestHelper requestHelper) {
        this.requestHelper = requestHelper;
        this.client = client;
        // Each client instance builds its own Gson from GsonUtils.
        this.gson = GsonUtils.createGsonDeserializer();
    }

    /**
     * Called once for every request while it is being built, so the returned headers may differ
     * from one call to the next.
     */
    protected abstract List<Header> headers();

    /**
     * Serialization is eager. Single.just runs gson.toJson on the caller's thread when the chain
     * is assembled, not when it is subscribed. A parse result of null is passed to
     * Preconditions.nonNull together with a ServerUnavailableException.
     */
    protected <Req, Resp> Single<Resp> sendRequest(Req data, Class<Resp> respClass, String url) {
        return Single.just(gson.toJson(data))
                .flatMap(msg -> sendRequestAsync(msg, url))
                .map((String s) -> Preconditions.nonNull(gson.fromJson(s, respClass),
                        new ServerUnavailableException("Server returned no content")));
    }

    /**
     * Wraps the text in a JSON body, builds the POST with the current headers, sends it, and
     * yields the body text of a successful response.
     */
    private Single<String> sendRequestAsync(String message, String url) {
        return Single.just(RequestBody.create(JSON, message))
                .map(body -> createRequest(body, url))
                .flatMap(this::sendRequest)
                .map(response -> {
                    if (!response.isSuccessful()) {
                        // Closing releases the connection before the error is thrown, because the
                        // body is never read on this path.
                        response.close();
                        throw new ServerUnavailableException("Server returned " + response.code() + " code");
                    }
                    return getBody(response);
                });
    }

    private Single<Response> sendRequest(Request request) {
        // OkHttp calls back on its own thread, so later map steps run there. Disposing the
        // subscriber cancels the call, and a response that still arrives is closed.
        return Single.create(emitter -> {
            Call httpCall = client.newCall(request);
            // Registered before enqueue, so disposing the subscription even at this point still
            // cancels the call.
            emitter.setCancellable(httpCall::cancel);
            httpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // After disposal the failure is dropped. Calling onError then would send it to
                // RxJava's global error handler.
                if(!emitter.isDisposed())
                    emitter.onError(new NetworkUnavailableException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!emitter.isDisposed())
                    emitter.onSuccess(response);
                else
                    response.close();
            }
        });
        });
    }

    /**
     * Every request is a POST, even for endpoints that take all their parameters in the URL.
     */
    private Request createRequest(RequestBody body, String url) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(body);
        // addHeader appends instead of replacing, so a key listed twice in headers() is sent
        // twice.
        for (Header header : headers())
            builder.addHeader(header.key, header.value);
        return builder.build();
    }

    private String getBody(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) throw new ServerUnavailableException("Server returned no content");
        // body.string() reads the whole body into memory and closes it, which releases a
        // successful response here. The IOException it may throw becomes an error of the Single
        // through the map step.
        return new String(body.string());
    }

    /**
     * Plain key and value pair read only by createRequest.
     */
    protected static class Header {
        String key;
        String value;

        public Header(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

}
