package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Stand-in for the Places SDK's entry point (the served 6.x lacks this API). The client it makes
 * asks the Places web service, at the URL set by the system property valritia.placesUrl (default
 * the real service), with the key given here.
 */
public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(System.getProperty("valritia.placesUrl", "https://maps.googleapis.com/maps/api/place"), apiKey);
    }
}
