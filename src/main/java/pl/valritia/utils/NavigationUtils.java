/*
 * Normalises an address string for navigation and returns it in an UpdatedAddressData. When a user
 * location is known, an address without a comma gets the last word of the location's city appended
 * after ", ", and an address with a comma gets a space inserted after its last comma if one is
 * missing. Without a location the address passes through unchanged and no city is set.
 */
package pl.valritia.utils;

import pl.valritia.data.UpdatedAddressData;
import pl.valritia.data.UserLocation;
import pl.melraro.utils.StringUtils;

public final class NavigationUtils {

    public static UpdatedAddressData prepareAddressToNavi(String address, UserLocation userLocation) {
        UpdatedAddressData data = new UpdatedAddressData();
        String refactoredAddress;
        String extractedCity;
        if (userLocation != null) {
            StringBuilder addressBuilder = new StringBuilder(address);
            extractedCity = null;
            // Appends only the city's last space-separated word, e.g. "Main 5" with city "New
            // Town" becomes "Main 5, Town" with extractedCity "Town"; address must be non-null
            // here.
            if (!address.contains(",") && !StringUtils.isNullOrEmpty(userLocation.getCity())) {
                addressBuilder.append(", ");
                String[] elements = userLocation.getCity().split(" ");
                extractedCity = elements[elements.length - 1];
                addressBuilder.append(extractedCity);
            } else if (address.contains(",")) {
                int lastCommaIndex = addressBuilder.lastIndexOf(",");
                // The length check keeps charAt in range when the comma is the last character:
                // "A,B" becomes "A, B", while "A," and "A, B" are left as they are.
                if (lastCommaIndex < addressBuilder.length() - 1 && addressBuilder.charAt(lastCommaIndex + 1) != ' ') {
                    addressBuilder.insert(lastCommaIndex + 1, " ");
                }
            }
            refactoredAddress = addressBuilder.toString();
            // extractedCity stays null unless a city was appended above.
            data.setExtractedCity(extractedCity);
            data.setRefactoredAddress(refactoredAddress);
            return data;
        } else {
            data.setRefactoredAddress(address);
            return data;
        }
    }
}
