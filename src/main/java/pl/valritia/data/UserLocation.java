/*
 * Serializable location value with coordinates, address parts, pickup-point and POI flags, a
 * display name, a type and an icon, created through its nested Builder. Builder constructors start
 * from bare coordinates, a LatLng or an existing UserLocation, the setters chain, and build passes
 * everything to the private constructor, which can also derive the name from the street and
 * number. getFormattedAddress computes a display string and caches it in formattedAddress. equals,
 * hashCode, isEmpty and hasAddressData all go through that string, and setName clears the cache.
 */
package pl.valritia.data;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import pl.valritia.R;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.domain.model.Coordinate;

public class UserLocation implements Serializable {

    /**
     * Shared marker at 0,0 with type UNKNOWN; isUnknownAddress recognises it, and any other
     * location of that type, by type alone.
     */
    public static UserLocation UNKNOWN = new UserLocation.Builder(0, 0).type(AddressType.UNKNOWN).build();

    private String city;
    private String street;
    private String streetNumber;
    private String postalCode;
    private double latitude;
    private double longitude;
    private String country;
    /**
     * Cache filled by getFormattedAddress. The builder never sets it, and setName resets it to
     * null so the next call rebuilds it.
     */
    private String formattedAddress;
    /**
     * date and accuracy pass through the builders but take no part in equality or formatting.
     */
    private long date;
    private float accuracy;
    private boolean poi;
    private boolean pickupPoint;
    private String name;
    private String hint;
    private Integer id;
    private AddressType type;
    /**
     * Boxed so that null means no icon was chosen; getIconResource then falls back to ic_pin_time.
     */
    private Integer iconResource;

    public static class Builder {
        private String city;
        private String street;
        private String streetNumber;
        private String postalCode;
        private double latitude;
        private double longitude;
        private String country;
        private long date;
        private float accuracy;
        private boolean poi;
        private boolean pickupPoint;
        private String hint;
        private String name;
        /**
         * When true, build ignores name and sets it from the street and street number.
         */
        private boolean nameFromAddress;
        private Integer id;
        private Integer iconResource;
        private AddressType type;

        public Builder(double lat, double lon) {
            latitude = lat;
            longitude = lon;
        }

        public Builder(LatLng userLocation) {
            latitude = userLocation.latitude;
            longitude = userLocation.longitude;
        }

        public Builder(double lat, double lon, float accuracy) {
            latitude = lat;
            longitude = lon;
            this.accuracy = accuracy;
        }

        /**
         * Copies every address field and the id but not type or iconResource, so the result has a
         * null type and the default icon unless they are set again.
         */
        public Builder(UserLocation userLocation) {
            city = userLocation.city;
            street = userLocation.street;
            streetNumber = userLocation.streetNumber;
            postalCode = userLocation.postalCode;
            latitude = userLocation.latitude;
            longitude = userLocation.longitude;
            country = userLocation.country;
            date = userLocation.date;
            accuracy = userLocation.accuracy;
            hint = userLocation.hint;
            poi = userLocation.poi;
            pickupPoint = userLocation.pickupPoint;
            name = userLocation.getName();
            id = userLocation.getId();
        }

        /**
         * Same copy with the street replaced, but this one also carries type; iconResource is
         * still not copied.
         */
        public Builder(UserLocation userLocation, String street) {
            city = userLocation.city;
            this.street = street;
            streetNumber = userLocation.streetNumber;
            postalCode = userLocation.postalCode;
            latitude = userLocation.latitude;
            longitude = userLocation.longitude;
            country = userLocation.country;
            date = userLocation.date;
            accuracy = userLocation.accuracy;
            hint = userLocation.hint;
            poi = userLocation.poi;
            pickupPoint = userLocation.pickupPoint;
            name = userLocation.getName();
            type = userLocation.type;
            id = userLocation.getId();
        }

        /**
         * Accepts a null source and then gives a builder with only the new coordinates. Otherwise
         * it copies the source's fields except iconResource, and it always replaces latitude and
         * longitude.
         */
        public Builder(UserLocation userLocation, double lat, double lon) {
            if (userLocation != null) {
                city = userLocation.city;
                street = userLocation.street;
                streetNumber = userLocation.streetNumber;
                postalCode = userLocation.postalCode;
                country = userLocation.country;
                date = userLocation.date;
                accuracy = userLocation.accuracy;
                hint = userLocation.hint;
                poi = userLocation.poi;
                name = userLocation.getName();
                id = userLocation.getId();
                pickupPoint = userLocation.pickupPoint;
                type = userLocation.type;
            }
            latitude = lat;
            longitude = lon;
        }

        public UserLocation build() {
            return new UserLocation(this);
        }

        public Builder iconResource(int val) {
            iconResource = val;
            return this;
        }

        public Builder accuracy(float val) {
            accuracy = val;
            return this;
        }

        public Builder city(String val) {
            city = val;
            return this;
        }

        public Builder country(String val) {
            country = val;
            return this;
        }

        public Builder date(long val) {
            date = val;
            return this;
        }

        public Builder hint(String val) {
            hint = val;
            return this;
        }

        public Builder id(Integer val) {
            id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder nameFromAddress(boolean val) {
            nameFromAddress = val;
            return this;
        }

        public Builder pickupPoint(boolean val) {
            pickupPoint = val;
            return this;
        }

        public Builder poi(boolean val) {
            poi = val;
            return this;
        }

        public Builder postalCode(String val) {
            postalCode = val;
            return this;
        }

        public Builder street(String val) {
            street = val;
            return this;
        }

        public Builder streetNumber(String val) {
            streetNumber = val;
            return this;
        }

        public Builder type(AddressType val) {
            type = val;
            return this;
        }
    }

    private UserLocation(Builder builder) {
        city = builder.city;
        street = builder.street;
        streetNumber = builder.streetNumber;
        postalCode = builder.postalCode;
        latitude = builder.latitude;
        longitude = builder.longitude;
        country = builder.country;
        date = builder.date;
        accuracy = builder.accuracy;
        poi = builder.poi;
        // Street "Main" and number "5" give the name "Main 5", overriding any name set on the
        // builder.
        if (builder.nameFromAddress) {
            this.name = this.street + " " + this.streetNumber;
        } else {
            this.name = builder.name;
        }
        hint = builder.hint;
        id = builder.id;
        pickupPoint = builder.pickupPoint;
        iconResource = builder.iconResource;
        type = builder.type;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public long getDate() {
        return date;
    }

    public String getHint() {
        return hint;
    }

    public Integer getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name == null ? null : name;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public boolean isPickupPoint() {
        return pickupPoint;
    }

    public boolean isPoi() {
        return poi;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setName(String name) {
        // Clearing the cache is needed because a pickup point's formatted text starts with its
        // name; without it the old name would keep showing.
        this.name = name;
        this.formattedAddress = null;
    }

    public void setPoi(boolean poi) {
        this.poi = poi;
    }

    public String getFormattedAddress() {
        return getFormattedAddress(false);
    }

    /**
     * The result without the pickup-point address is cached in formattedAddress on first call, and
     * later calls return the cached text. For a pickup point with a name, only the name is shown
     * unless the flag is set.
     * Example: pickup "Gate 3" on "Main" "5" in "Town" gives "Gate 3", or "Gate 3, Main 5, Town"
     * with the flag. A non-pickup point gives "Main 5, Town".
     */
    public String getFormattedAddress(boolean getAddressIfPickupPoint) {
        // A pickup point asked for its address builds a fresh string that bypasses the cache, so
        // the cached short form stays intact.
        boolean withAddress = pickupPoint && getAddressIfPickupPoint;
        if (formattedAddress == null || withAddress) {
            StringBuilder builder = new StringBuilder();
            // A null or empty name is skipped, so a pickup point with no name, formatted without
            // the flag, gives an empty string.
            if (pickupPoint && !TextUtils.isEmpty(name)) {
                builder.append(name);
            }
            // Each later part gets a separator only when something comes before it, so missing
            // parts leave no stray commas.
            if (!pickupPoint || getAddressIfPickupPoint) {
                if (street != null) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(street);
                }

                if (streetNumber != null) {
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(streetNumber);
                }

                if (city != null) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(city);
                }
            }

            if (withAddress) {
                return builder.toString();
            }
            formattedAddress = builder.toString();
        }

        return formattedAddress;
    }

    /**
     * Like the flagged getFormattedAddress, but without the city and without caching. A pickup
     * point "Gate 3" on "Main" "5" gives "Gate 3, Main 5", and a plain location gives "Main 5".
     */
    public String getAddressWithoutCity() {
        StringBuilder builder = new StringBuilder();

        if (pickupPoint && !TextUtils.isEmpty(name)) {
            builder.append(name);
        }

        if (street != null) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(street);
        }

        if (streetNumber != null) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(streetNumber);
        }

        return builder.toString();
    }

    public boolean isEmpty() {
        // Uses the cached form, so a pickup point with no name counts as empty even when it has
        // street data.
        return TextUtils.isEmpty(getFormattedAddress()) ? true : false;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Uses getClass rather than instanceof, so only exact UserLocation instances compare
        // equal.
        if (object == null || getClass() != object.getClass()) return false;

        UserLocation location = (UserLocation) object;

        // Equality rests only on the unflagged formatted address, so two locations with different
        // coordinates, ids or types but the same text are equal; hashCode uses the same string to
        // stay consistent.
        return this.getFormattedAddress() != null ?
                this.getFormattedAddress().equals(location.getFormattedAddress()) :
                location.getFormattedAddress() == null;

    }

    @Override
    public int hashCode() {
        return this.getFormattedAddress() != null ? this.getFormattedAddress().hashCode() : 0;
    }

    public boolean hasAddressData() {
        // getFormattedAddress always yields a string here, at worst an empty one, so this is the
        // opposite of isEmpty().
        return getFormattedAddress().length() > 0;
    }

    /**
     * True when either street or streetNumber is reported empty by pl.valritia.utils.TextUtils.
     */
    public boolean isIncorrectAddress() {

        if (pl.valritia.utils.TextUtils.isEmpty(street) || pl.valritia.utils.TextUtils.isEmpty(streetNumber))
            return true;

        return false;
    }

    public boolean isUnknownAddress() {
        // Checks the type only; the address fields play no part.
        return AddressType.UNKNOWN.equals(type);
    }

    public Coordinate getCoordinate() {
        // Builds a new Coordinate on each call, the same as toCoordinate.
        return new Coordinate(latitude, longitude);
    }


    public int getIconResource() {
        // Falls back to R.drawable.ic_pin_time when no icon was given to the builder or the
        // setter.
        return iconResource != null ? iconResource : R.drawable.ic_pin_time;
    }

    public AddressType getType() {
        return type;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setType(AddressType type) {
        this.type = type;
    }

    public GeoPoint toGeoPoint() {
        // toGeoPoint, toCoordinate and toLatLng each wrap the same latitude and longitude in a new
        // object of the target type.
        return new GeoPoint(latitude, longitude);
    }

    public Coordinate toCoordinate() {
        return new Coordinate(latitude, longitude);
    }

    public LatLng toLatLng() { return new LatLng(latitude, longitude);}

    public UserLocation copyWithPickupPointInStreet() {
        // Folds a pickup point's name into the street of a copy: pickup "Gate 3" on "Main" gives
        // the street "Gate 3, Main", and a plain location keeps "Main". With no name and a null
        // street, the street becomes "", not null.
        StringBuilder builder = new StringBuilder();
        if (pickupPoint && !TextUtils.isEmpty(name)) {
            builder.append(name);
        }
        if (!TextUtils.isEmpty(street) && builder.length() > 0) {
            builder.append(", ");
        }
        if (street != null) {
            builder.append(street);
        }
        // Built through Builder(UserLocation), so the copy loses type and iconResource, and its
        // formatted-address cache starts empty.
        return new UserLocation.Builder(this).street(builder.toString()).build();
    }

    @Override
    public String toString() {
        // Prints the cached formattedAddress field directly, which is null until
        // getFormattedAddress has run; type and iconResource are left out.
        return "UserLocation{" +
                "city='" + city + '\'' +
                ", street='" + street + '\'' +
                ", streetNumber='" + streetNumber + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", country='" + country + '\'' +
                ", formattedAddress='" + formattedAddress + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", date=" + date +
                ", accuracy=" + accuracy +
                ", poi=" + poi +
                ", pickupPoint=" + pickupPoint +
                ", name=" + name +
                ", hint=" + hint +
                ", id=" + id +
                '}';
    }
}
