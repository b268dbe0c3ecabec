package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the Places SDK's RectangularBounds: the area that autocomplete results are biased
 * to.
 */
public final class RectangularBounds {

    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds(bounds);
    }

    /** The web service's form: "rectangle:south,west|north,east". */
    public String toUrlValue() {
        return "rectangle:" + bounds.southwest.latitude + "," + bounds.southwest.longitude
                + "|" + bounds.northeast.latitude + "," + bounds.northeast.longitude;
    }
}
