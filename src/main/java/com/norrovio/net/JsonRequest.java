/*
 * Holds a URL, parsed once at construction, and a JSON body string for AmNetUtils' JSON posts; the
 * "https" scheme selects the HTTPS connection path.
 */
package com.norrovio.net;

import java.net.MalformedURLException;
import java.net.URL;

public class JsonRequest {
    private final URL url;
    private final String json;

    public JsonRequest(String url, String json) throws MalformedURLException {
        this.url = new URL(url);
        this.json = json;
    }

    public boolean isSecure() {
        return url.getProtocol().equals("https");
    }

    public String getJson() {
        return json;
    }

    public URL getUrl() {
        return url;
    }
}
