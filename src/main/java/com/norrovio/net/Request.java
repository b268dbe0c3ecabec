/*
 * Holds an HTTP verb, a parsed URL, an optional auth string, the name/value pairs to encode and an
 * optional request type, all fixed at construction. AmNetUtils reads them to build and send the
 * call, and isSecure decides between HTTPS and HTTP.
 */
package com.norrovio.net;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class Request {
    private final URL url;
    private final String auth;
    private final List<Pair> params;
    private final String verb;
    private final RequestType requestType;

    /**
     * Uses an immutable empty list, so the encoded query is "" and no requestType pair is added.
     */
    public Request(String verb, String url, String auth, RequestType requestType) throws MalformedURLException {
        this.verb = verb;
        this.url = new URL(url);
        this.auth = auth;
        this.params = Collections.emptyList();
        this.requestType = requestType;
    }

    /**
     * Appends to the caller's own list rather than a copy, for example adding requestType=EVENT;
     * the list has to be mutable, requestType must be non-null, and passing the same list twice
     * adds two such pairs.
     */
    public Request(String verb, String url, String auth, RequestType requestType, List<Pair> params) throws MalformedURLException {
        this.verb = verb;
        this.requestType = requestType;
        this.url = new URL(url);
        this.auth = auth;
        this.params = params;
        params.add(new Pair("requestType", requestType.name()));
    }

    /**
     * Sets both auth and requestType to null, and adds no extra pair to params.
     */
    public Request(String verb, String url, List<Pair> params) throws MalformedURLException {
        this.verb = verb;
        this.url = new URL(url);
        this.auth = null;
        this.requestType = null;
        this.params = params;
    }

    public boolean isSecure() {
        return url.getProtocol().equals("https");
    }

    public String getAuth() {
        return auth;
    }

    public List<Pair> getParams() {
        return params;
    }

    public URL getUrl() {
        return url;
    }

    public String getVerb() {
        return verb;
    }

    /**
     * The constant's name() is sent as the value of the requestType parameter.
     */
    public enum RequestType {
        EVENT,
        EMAIL_SYNC,
        ID_SYNC,
        UUID_REQUEST,
        PUSH_CALLBACK,
        UPDATE_MAPPING,
        PAYLOAD_DOWNLOAD,
        RECORD_LOCATION,
        CUSTOM_EVENT,
        EVENTS_BATCH,
        CUSTOM_EVENTS_BATCH,
        USER_PROPERTIES,
        IN_APP_JSON
    }
}
