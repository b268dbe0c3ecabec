package pl.valritia.data;

import pl.valritia.dbRoom.AddressType;

/**
 * One row of an address search: either a stored or geocoded location, or a Google prediction that
 * holds only its texts and place id until fetchLocation resolves it.
 */
public class AddressSearchResult {

    private final UserLocation userLocation;
    private final String name;
    private final String formattedAddress;
    private final String placeId;
    private final boolean google;
    private final int iconResource;

    private AddressSearchResult(Builder builder) {
        userLocation = builder.userLocation;
        name = builder.name;
        formattedAddress = builder.formattedAddress;
        placeId = builder.placeId;
        google = builder.google;
        iconResource = builder.iconResource;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public String getPlaceId() {
        return placeId;
    }

    public boolean isGoogle() {
        return google;
    }

    public String getName() {
        return userLocation != null ? userLocation.getName() : name;
    }

    /**
     * A prediction shows its name and its address on two lines.
     */
    public boolean showDoubleInfo() {
        return userLocation == null || userLocation.isPoi() || userLocation.isPickupPoint();
    }

    public String getFormattedAddress() {
        return userLocation != null ? userLocation.getFormattedAddress() : formattedAddress;
    }

    public String getFormattedAddress(boolean getAddressIfPickupPoint) {
        return userLocation != null ? userLocation.getFormattedAddress(getAddressIfPickupPoint) : formattedAddress;
    }

    /**
     * The name and the address as one text, e.g. "Main 5, Town" or "Station, Main 5, Town".
     */
    public String getFullAddress() {
        if (userLocation != null) {
            return userLocation.getFormattedAddress(true);
        }
        return name != null && formattedAddress != null ? name + ", " + formattedAddress : name != null ? name : formattedAddress;
    }

    public int getIconResource() {
        if (iconResource != 0) {
            return iconResource;
        }
        return userLocation != null ? userLocation.getIconResource() : AddressType.CUSTOM.getIcon();
    }

    public static final class Builder {
        private UserLocation userLocation;
        private String name;
        private String formattedAddress;
        private String placeId;
        private boolean google;
        private boolean custom;
        private int iconResource;

        public Builder userLocation(UserLocation val) {
            userLocation = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder formattedAddress(String val) {
            formattedAddress = val;
            return this;
        }

        public Builder placeId(String val) {
            placeId = val;
            return this;
        }

        public Builder google(boolean val) {
            google = val;
            return this;
        }

        /**
         * Marks one of the user's own saved addresses.
         */
        public Builder custom(boolean val) {
            custom = val;
            return this;
        }

        /**
         * The row's icon in place of the one its location's type gives.
         */
        public Builder iconResource(int val) {
            iconResource = val;
            return this;
        }

        public AddressSearchResult build() {
            return new AddressSearchResult(this);
        }
    }
}
