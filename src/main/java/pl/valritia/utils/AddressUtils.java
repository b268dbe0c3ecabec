package pl.valritia.utils;

import java.util.Locale;

import pl.valritia.data.PzroData;
import pl.valritia.data.UserLocation;

/**
 * Address texts in the app's one form, "Street 5, City", e.g. "Main 5, Town"; missing parts are
 * left out with their separator.
 */
public final class AddressUtils {

    private AddressUtils() {
    }

    public static String getAddress(String street, String buildingNumber, String city) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isNotEmpty(street)) {
            builder.append(street);
        }
        if (TextUtils.isNotEmpty(buildingNumber)) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(buildingNumber);
        }
        if (TextUtils.isNotEmpty(city)) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(city);
        }
        return builder.toString();
    }

    /**
     * The pickup address of an order.
     */
    public static String getStartAddress(PzroData order) {
        return getAddress(order.getStreet(), order.getBuildingNumber(), order.getCity());
    }

    /**
     * True when the text the user chose names the location's street and, if it has one, its
     * number, ignoring case. A location without a street never matches.
     */
    public static boolean isTheSameSearchAddress(String fullAddress, UserLocation location) {
        if (fullAddress == null || location == null || TextUtils.isEmpty(location.getStreet())) {
            return false;
        }
        String text = fullAddress.toLowerCase(Locale.getDefault());
        if (!text.contains(location.getStreet().toLowerCase(Locale.getDefault()))) {
            return false;
        }
        return TextUtils.isEmpty(location.getStreetNumber())
                || text.contains(location.getStreetNumber().toLowerCase(Locale.getDefault()));
    }
}
