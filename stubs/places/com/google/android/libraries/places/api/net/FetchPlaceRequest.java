/*
 * Passes a place id, fields and optional token to PlacesClient.fetchPlace; unlike the SDK's
 * immutable request, build hands back the builder's own object, so later setters still change it.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/**
 * Stand-in for the Places SDK's FetchPlaceRequest: a place id, the fields asked for and the
 * session token of the search that found it (may be null).
 */
public final class FetchPlaceRequest {

    private final String placeId;
    private final List<Place.Field> placeFields;
    private AutocompleteSessionToken sessionToken;

    private FetchPlaceRequest(String placeId, List<Place.Field> placeFields) {
        this.placeId = placeId;
        this.placeFields = placeFields;
    }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> placeFields) {
        return new FetchPlaceRequest(placeId, placeFields);
    }

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(new FetchPlaceRequest(placeId, placeFields));
    }

    String getPlaceId() {
        return placeId;
    }

    List<Place.Field> getPlaceFields() {
        return placeFields;
    }

    AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    public static final class Builder {

        private final FetchPlaceRequest request;

        private Builder(FetchPlaceRequest request) {
            this.request = request;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            request.sessionToken = sessionToken;
            return this;
        }

        public FetchPlaceRequest build() {
            return request;
        }
    }
}
