package com.google.android.libraries.places.api.model;

import java.util.List;

/**
 * Stand-in for the Places SDK's AddressComponents: the parts of a place's address.
 */
public final class AddressComponents {

    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
