package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Places SDK's Place: the fields that a fetch asked for and the web service
 * answered; the others are null.
 */
public final class Place {

    private final LatLng latLng;
    private final List<Type> types;
    private final AddressComponents addressComponents;

    public Place(LatLng latLng, List<Type> types, AddressComponents addressComponents) {
        this.latLng = latLng;
        this.types = types;
        this.addressComponents = addressComponents;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public List<Type> getTypes() {
        return types;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    /** The fields a fetch may ask for, each with its name in the web service. */
    public enum Field {
        ADDRESS_COMPONENTS("address_components"),
        NAME("name"),
        LAT_LNG("geometry"),
        TYPES("types");

        private final String webName;

        Field(String webName) {
            this.webName = webName;
        }

        public String getWebName() {
            return webName;
        }
    }

    /** The place types the app tells apart; the web service names them in lower case. */
    public enum Type {
        POINT_OF_INTEREST,
        ESTABLISHMENT,
        PREMISE,
        STREET_ADDRESS;

        /** The type of a web service name, or null for one the app does not use. */
        public static Type fromWebName(String name) {
            for (Type type : values()) {
                if (type.name().toLowerCase(Locale.ROOT).equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
