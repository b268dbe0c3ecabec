/*
 * Decides whether a departure and destination address may be used together by comparing their
 * formatted addresses; an address that is not set yet never counts as a clash.
 */
package pl.valritia.validators;

import pl.valritia.data.UserLocation;

public class DestinationAddressValidator {

    public static boolean validateAddresses(UserLocation departureAddress, UserLocation destinationAddress) {
        // True when either side is null or the formatted addresses differ.
        return (departureAddress == null || destinationAddress == null || !isAddressesTheSame(departureAddress, destinationAddress));
    }

    public static boolean isAddressesTheSame(UserLocation departureAddress, UserLocation destinationAddress) {
        if (departureAddress != null && destinationAddress != null) {
            // Formatted address strings are compared exactly with equals.
            return departureAddress.getFormattedAddress().equals(destinationAddress.getFormattedAddress());
        }
        return false;
    }
}
