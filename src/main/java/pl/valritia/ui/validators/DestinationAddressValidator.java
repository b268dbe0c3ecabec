/*
 * Static checks that a source and a destination location differ, comparing their formatted address
 * text.
 */
package pl.valritia.ui.validators;

import pl.valritia.data.UserLocation;

public class DestinationAddressValidator {

    public static boolean validateAddresses(UserLocation sourceAddress, UserLocation destinationAddress) {
        // Passes when either side is missing and fails only when both formatted addresses are
        // equal, for example both "Main St 1".
        return sourceAddress == null || destinationAddress == null || !isAddressesTheSame(sourceAddress, destinationAddress);
    }

    public static boolean isAddressesTheSame(UserLocation sourceAddress, UserLocation destinationAddress) {
        if(sourceAddress!=null && destinationAddress!=null) {
            return sourceAddress.getFormattedAddress().equals(destinationAddress.getFormattedAddress());
        } else return false;
    }
}
