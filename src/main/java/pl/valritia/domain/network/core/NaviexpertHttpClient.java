/*
 * Sends trip-matrix, geocode and reverse-geocode requests as JSON posts to fixed paths under a
 * routing base URL taken from a system property, all through HttpClient. Each request carries
 * language, app identity and session headers. These are read from RequestHelper when the request
 * is built, so a login or logout affects the very next call.
 */
package pl.valritia.domain.network.core;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;
import pl.valritia.mangers.UserManager;
import pl.melraro.utils.StringUtils;

public class NaviexpertHttpClient extends HttpClient {

    @Inject
    public NaviexpertHttpClient(OkHttpClient client, RequestHelper requestHelper) {
        super(client, requestHelper);
    }

    @Override
    protected List<Header> headers() {
        List<Header> headers = new ArrayList<>();
        headers.add(new Header("Accept", "application/json"));
        headers.add(new Header("Content-Type", "application/json"));
        headers.add(new Header("Accept-Charset", "utf-8"));
        headers.add(new Header("Accept-Language", Locale.getDefault().getLanguage()));
        // OkHttp rejects a null header value, so RequestHelper must return a non-null pid and app
        // version here.
        headers.add(new Header("pid", requestHelper.getPid()));
        headers.add(new Header("appVersion", requestHelper.getAppVersion()));
        String sessionId = requestHelper.getCurrentSessionId();
        // Without a session the guest user type is sent as the session header
        sessionId = StringUtils.isNullOrEmpty(sessionId) ? UserManager.UserType.GUEST.name() : sessionId;
        headers.add(new Header("session", sessionId));
        return headers;
    }

    /**
     * Each call posts to a fixed endpoint under the routing base URL, the system property
     * valritia.routingUrl. Only the request and response types vary.
     */
    private static String routingUrl() {
        // The property is read on every call, so changing it at run time redirects the next
        // request. The base must end with a slash, because paths are appended directly.
        return System.getProperty("valritia.routingUrl", "https://routing.example/ne/api1.0/");
    }

    public <Req, Resp> Single<Resp> sendTripsMatrixRequest(Req req, Class<Resp> respClass) {
        // Posts to the base plus "tripsMatrix". The geocode and rev-geocode methods below differ
        // only in the path.
        return super.sendRequest(req, respClass, routingUrl() + "tripsMatrix");
    }

    public <Req, Resp> Single<Resp> sendGeocodeRequest(Req req, Class<Resp> respClass) {
        return super.sendRequest(req, respClass, routingUrl() + "geocode");
    }

    public <Req, Resp> Single<Resp> sendRevGeocodeRequest(Req req, Class<Resp> respClass) {
        return super.sendRequest(req, respClass, routingUrl() + "rev-geocode");
    }
}
