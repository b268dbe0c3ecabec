/*
 * Reads a provider-init reply. The data of an S5 message is deserialized into a flat string map.
 * Getters pick values out of that map by key: the init hash, the client token, and a
 * TeldaTorConfigData built from accessToken, serviceId and acceptorId. Until an S5 message is
 * parsed the map is null, and every getter returns null.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.domain.interactor.payment.TeldaTorConfigData;

public class ProviderResponse extends BaseResponse {

    /**
     * Keys are the JSON object's field names. Null until handleContent sees an S5 message.
     */
    private Map<String, String> mProviderData;

    private static final String INIT_HASH_KEY = "initHash";
    private static final String CLIENT_TOKEN_KEY = "clientToken";
    private static final String ACCESS_TOKEN_KEY = "accessToken";

    private static final String SERVICE_ID_KEY = "serviceId";
    private static final String ACCEPTOR_ID_KEY = "acceptorId";


    public ProviderResponse(Exception exception) {
        super(exception);
    }

    public ProviderResponse(Integer httpStatus, String httpReason, Header[] headers, InputStream content) {
        super(httpStatus, httpReason, headers, content);
    }

    @Override
    protected void handleContent(ResponseMessage message) {
        switch (message.getType()) {
            case S5:
                parseProviderData(message.getData());
                break;
        }
    }

    private void parseProviderData(JsonElement data) {
        // Gson fills a raw HashMap, which is assigned unchecked to the typed map.
        mProviderData = getGson().fromJson(data, HashMap.class);
    }

    public String getInitHash() {
        return (mProviderData != null) ? mProviderData.get(INIT_HASH_KEY) : null;
    }

    public String getClientToken() {
        return (mProviderData != null) ? mProviderData.get(CLIENT_TOKEN_KEY) : null;
    }

    /**
     * The config is built whenever the map exists, even if keys are missing. For example, a reply
     * lacking acceptorId yields a config whose acceptorId is null rather than a null config.
     */
    public TeldaTorConfigData getTeldaTorConfigData() {
        if (mProviderData != null) {
            String accessToken = mProviderData.get(ACCESS_TOKEN_KEY);
            String serviceId = mProviderData.get(SERVICE_ID_KEY);
            String acceptorId = mProviderData.get(ACCEPTOR_ID_KEY);
            return new TeldaTorConfigData(accessToken, serviceId, acceptorId);
        } else {
            return null;
        }

    }

}
