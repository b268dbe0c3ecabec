/*
 * Serializable location record with coordinates, street address parts, a POI name, an AddressType,
 * an id and a localId. It converts to and from UserLocation and builds a display address on
 * demand, caching it in mFormattedAddress. equals and hashCode use the id alone, so address and
 * coordinates never affect equality.
 */
package pl.valritia.data;

import android.text.TextUtils;

import java.io.Serializable;

import pl.valritia.dbRoom.AddressType;

public class MyLocation implements Serializable {
    private String mCity;
    private Long id;
    private int localId;
    private AddressType type;
    private double mLatitude;
    private double mLongitude;
    private String mName;
    private String namePoi;
    private String mStreet;
    private String mStreetNumber;
    private String mFormattedAddress;

    /**
     * Rebuilds only when the cache is null or empty, putting a space before the street number and
     * a comma before the city: "Main", "5", "Town" give "Main 5, Town", and without a number
     * "Main, Town". With all three null the result is an empty string, which is rebuilt on every
     * call.
     */
    public String getFormattedAddress() {
        if (mFormattedAddress == null || mFormattedAddress.length() == 0) {
            StringBuilder sb = new StringBuilder();
            if (mStreet != null) {
                if(sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(mStreet);
            }
            if (mStreetNumber != null) {
                if(sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(mStreetNumber);
            }
            if (mCity != null) {
                if(sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(mCity);
            }

            // The cached text is reset only by setUserLocation; setStreet, setCity and
            // setStreetNumber leave an earlier built value in place.
            this.mFormattedAddress = sb.toString();
        }
        return mFormattedAddress;
    }

    /**
     * Marks the result as a POI named by namePoi only when namePoi is non-empty; mName is not
     * passed on.
     */
    public UserLocation toUserLocation() {
        UserLocation.Builder builder = new UserLocation.Builder(mLatitude, mLongitude);
        builder.city(mCity);
        builder.street(mStreet);
        builder.streetNumber(mStreetNumber);
        if (!TextUtils.isEmpty(namePoi)) {
            builder.poi(true);
            builder.name(namePoi);
        }
        return builder.build();
    }

    /**
     * A null ul yields a location with only the type set and zero coordinates, which isUnknown
     * reports as unknown.
     */
    public static MyLocation fromUserLocation(UserLocation ul, AddressType type) {
        MyLocation ml = new MyLocation();
        ml.setType(type);
        if (ul != null) {
            ml.setCity(ul.getCity());
            ml.setStreet(ul.getStreet());
            ml.setStreetNumber(ul.getStreetNumber());
            ml.setLatitude(ul.getLatitude());
            ml.setLongitude(ul.getLongitude());
            if (ul.isPoi()) {
                ml.setNamePoi(ul.getName());
            }
        }
        return ml;
    }

    /**
     * Expects a non-null ul; namePoi is written only for a POI, so an earlier POI name remains
     * when ul is a plain address.
     */
    public void setUserLocation(UserLocation ul) {
        setCity(ul.getCity());
        setStreet(ul.getStreet());
        setStreetNumber(ul.getStreetNumber());
        setLatitude(ul.getLatitude());
        setLongitude(ul.getLongitude());
        if (ul.isPoi()) {
            setNamePoi(ul.getName());
        }
        mFormattedAddress = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyLocation that = (MyLocation) o;
        // Two locations with null ids count as equal.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getCity() {
        return mCity;
    }

    public Long getId() {
        return id;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public int getLocalId() {
        return localId;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public String getNamePoi() {
        return namePoi;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getStreetNumber() {
        return mStreetNumber;
    }

    public AddressType getType() {
        return type;
    }

    /**
     * Only exactly 0.0 for both coordinates means unknown; a point with one zero coordinate is
     * still known.
     */
    public boolean isUnknown() {
        return mLatitude == 0 && mLongitude == 0;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setNamePoi(String namePoi) {
        this.namePoi = namePoi;
    }

    public void setStreet(String street) {
        this.mStreet = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.mStreetNumber = streetNumber;
    }

    public void setType(AddressType type) {
        this.type = type;
    }
}
