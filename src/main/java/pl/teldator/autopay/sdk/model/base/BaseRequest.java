package pl.teldator.autopay.sdk.model.base;

import a.a.a.a.a.c.f;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import pl.teldator.autopay.sdk.model.APConfig;

/**
 * Klasa bazowa, po której dziedziczą inne modele danych (np. modele zapytań).
 * <p>
 * Poza modelami, klasa dostarcza kilka przydatnych metod mających na celu ułatwić im wykorzystywanie
 * definicji z niniejszej klasy.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class BaseRequest {

    public static final String UTF_8      = "UTF-8";
    public static final String MESSAGE_ID = "MessageID";
    public static final String ORDER_ID   = "OrderID";
    public static final String SERVICE_ID = "ServiceID";
    public static final String VERSION_SDK = "VersionSDK";

    public final String url;
    public final String token;
    public final String serviceId;
    public final long   timestamp;
    public final String nonce;
    public       String body;

    /**
     * Konstruktor domyślny.
     *
     * @param config obiekt {@link APConfig}
     */
    public BaseRequest(APConfig config) {
        // The endpoint is the host URL followed by the context path, "/payment" with the default
        // config.
        this.url       = config.getHostUrl() + config.getContextPath();
        this.token     = config.getToken();
        // Unix time in seconds. The division truncates, so 12999 ms gives 12.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.nonce     = f.b();
        this.serviceId = config.getServiceId();
    }

    /**
     * Konstruktor alternatywny.
     *
     * @param config      obiekt {@link APConfig}
     * @param postfixPath ścieżka, która zostanie umieszczona po adresie konfiguracji
     */
    public BaseRequest(APConfig config, String postfixPath) {
        // postfixPath replaces the configured context path rather than following it.
        this.url       = config.getHostUrl() + postfixPath;
        this.token     = config.getToken();
        this.timestamp = System.currentTimeMillis() / 1000;
        this.nonce     = f.b();
        this.serviceId = config.getServiceId();
    }

    /**
     * @param url adres pod którym znajduje się usługa
     */
    public BaseRequest(String url) {
        // Without a config, token and serviceId are empty strings, not null. ServiceID is
        // therefore still sent, with an empty value.
        this.url       = url;
        this.token     = "";
        this.timestamp = System.currentTimeMillis() / 1000;
        this.nonce     = f.b();
        this.serviceId = "";
    }

    /**
     * Metoda tworzy ciąg znaków zakodowanych wg zasad m.in. <code>URL Encoding</code> i łączy je
     * w jeden ciąg rozdzielany znakiem <code>&amp;</code>.
     *
     * @param mapValues kolekcja klucz:wartość
     * @throws UnsupportedEncodingException gdy kodowanie nie jest obsługiwane
     */
    public void createBodyStringFromParams(Map<String, String> mapValues)
            throws UnsupportedEncodingException {

        StringBuilder postData = new StringBuilder();
        for (Map.Entry<String, String> param : mapValues.entrySet()) {
            // Null values are skipped entirely. The "&" goes only between written pairs, so {a=1,
            // b=null, c="x y"} gives "a=1&c=x+y".
            if (param.getValue() == null) {
                continue;
            }
            if (postData.length() > 0) {
                postData.append("&");
            }
            postData.append(URLEncoder.encode(param.getKey(), UTF_8))
                    .append("=")
                    .append(URLEncoder.encode(param.getValue(), UTF_8));
        }
        // An empty map, or one whose values are all null, sets body to "".
        this.body = postData.toString();

    }

    // Builds a new map on each call, so callers may modify it.
    public LinkedHashMap<String, String> getHeaders() {
        return new LinkedHashMap<String, String>() {{
            put("BmHeader", "pay-bm");
            put("Content-Type", "application/x-www-form-urlencoded");
            put("Accept", "application/xml");
        }};
    }

    public LinkedHashMap<String, String> getRequestParameters() {
        return new LinkedHashMap<String, String>() {{
            // The SDK version is sent with dots replaced by underscores: "3.4" becomes "3_4".
            put(VERSION_SDK, "3.4".replace(".", "_"));
            put(SERVICE_ID, serviceId);
        }};
    }

    // Null until createBodyStringFromParams has run.
    public String getBody() {
        return body;
    }

    public String getNonce() {
        return nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
