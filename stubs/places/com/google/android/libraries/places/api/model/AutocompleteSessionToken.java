package com.google.android.libraries.places.api.model;

import java.util.UUID;

/**
 * Stand-in for the Places SDK's AutocompleteSessionToken: a random id that groups the requests of
 * one search session; toString gives the value sent to the web service.
 */
public final class AutocompleteSessionToken {

    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return id;
    }
}
