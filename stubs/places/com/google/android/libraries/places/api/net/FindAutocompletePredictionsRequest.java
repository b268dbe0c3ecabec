/*
 * Passes query, country, bias and token to PlacesClient; its getters are package-private, unlike
 * the SDK's public ones, and build returns the builder's own object rather than an immutable copy.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

/**
 * Stand-in for the Places SDK's FindAutocompletePredictionsRequest: the typed query, the country
 * it is limited to, the area results are biased to and the session token (each may be null).
 */
public final class FindAutocompletePredictionsRequest {

    private String query;
    private String country;
    private RectangularBounds locationBias;
    private AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    String getQuery() {
        return query;
    }

    String getCountry() {
        return country;
    }

    RectangularBounds getLocationBias() {
        return locationBias;
    }

    AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    public static final class Builder {

        private final FindAutocompletePredictionsRequest request = new FindAutocompletePredictionsRequest();

        private Builder() {
        }

        public Builder setQuery(String query) {
            request.query = query;
            return this;
        }

        public Builder setCountry(String country) {
            request.country = country;
            return this;
        }

        public Builder setLocationBias(RectangularBounds locationBias) {
            request.locationBias = locationBias;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            request.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return request;
        }
    }
}
