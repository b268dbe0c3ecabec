/*
 * Wraps either a resolved UserLocation or an unknown-address flag: the location constructor leaves
 * the flag false, and the boolean constructor leaves the location null.
 */
package pl.valritia.data;

import java.io.Serializable;

public class UserLocationInfo implements Serializable {

    private UserLocation userLocation;

    private boolean unknownAddress;

    public UserLocationInfo(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    public UserLocationInfo(boolean unknownAddress) {
        this.unknownAddress = unknownAddress;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public boolean isUnknownAddress() {
        return unknownAddress;
    }

}
