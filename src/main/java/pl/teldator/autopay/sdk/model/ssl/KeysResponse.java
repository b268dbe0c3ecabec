/*
 * Parses a JSON object whose "certificates" array holds entries with "domain" and "pin" strings
 * into a list of Cert values, and exposes just the pins. parseKeyResponse builds the list; getPins
 * reads it.
 */
package pl.teldator.autopay.sdk.model.ssl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeysResponse {
    public static final String CERT_KEY = "certificates";
    public static final String DOMAIN_KEY = "domain";
    public static final String PIN_KEY = "pin";

    public List<Cert> certificates;

    public KeysResponse(List<Cert> certificates) {
        this.certificates = certificates;
    }

    /**
     * Throws JSONException when the text is not a JSON object, the array is missing, or an entry
     * lacks either key. An empty array gives an empty list.
     */
    public static KeysResponse parseKeyResponse(String jsonResponse) throws JSONException {
        final List<Cert> certList = new ArrayList<>();

        final JSONArray jsonArray = new JSONObject(jsonResponse).getJSONArray(CERT_KEY);

        for (int i = 0; i < jsonArray.length(); i++) {
            final String domain = jsonArray.getJSONObject(i).getString(DOMAIN_KEY);
            final String pin = jsonArray.getJSONObject(i).getString(PIN_KEY);
            certList.add(new Cert(domain, pin));
        }
        return new KeysResponse(certList);
    }

    /**
     * Pins keep the array order, and duplicates stay in the list. A list built as null makes this
     * throw.
     */
    public List<String> getPins() {
        List<String> AUTOPAY_PINS = new ArrayList<>();
        for (Cert cert : this.getCertificates()) {
            AUTOPAY_PINS.add(cert.getPin());
        }
        return AUTOPAY_PINS;
    }

    public List<Cert> getCertificates() {
        return certificates;
    }
}
