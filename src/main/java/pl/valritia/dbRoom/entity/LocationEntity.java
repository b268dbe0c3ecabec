/*
 * Room entity for one row of the location table. Room builds it through the twelve-argument
 * constructor, whose parameter names match the fields, and sets the row id afterwards through
 * setLocationId. getUserLocation turns a row into the app's UserLocation and carries the id along,
 * so the caller can address the same row later.
 */
package pl.valritia.dbRoom.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import pl.valritia.data.UserLocation;

/**
 * A last used address of the user with the given email, in table location. date is the time it
 * was stored, in milliseconds; the newest come first.
 */
@Entity(tableName = "location")
public class LocationEntity {

    /**
     * Null on a newly built object, so Room's autoGenerate assigns the id on insert;
     * getUserLocation passes it to the builder as it is, null included.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Integer locationId;
    @ColumnInfo(name = "email")
    private String email;
    @ColumnInfo(name = "city")
    private String city;
    @ColumnInfo(name = "street")
    private String street;
    @ColumnInfo(name = "street_number")
    private String streetNumber;
    @ColumnInfo(name = "postal_code")
    private String postalCode;
    @ColumnInfo(name = "country")
    private String country;
    @ColumnInfo(name = "lat")
    private Double lat;
    @ColumnInfo(name = "lon")
    private Double lon;
    @ColumnInfo(name = "finished_drive")
    private Integer finishedDrive;
    @ColumnInfo(name = "hint")
    private String hint;
    @ColumnInfo(name = "poi_name")
    private String poiName;
    @ColumnInfo(name = "date")
    private Long date;

    public LocationEntity(String email, String city, String street, String streetNumber, String postalCode, String country,
                          Double lat, Double lon, Integer finishedDrive, String hint, String poiName, Long date) {
        this.email = email;
        this.city = city;
        this.street = street;
        this.streetNumber = streetNumber;
        this.postalCode = postalCode;
        this.country = country;
        this.lat = lat;
        this.lon = lon;
        this.finishedDrive = finishedDrive;
        this.hint = hint;
        this.poiName = poiName;
        this.date = date;
    }

    /**
     * The stored address as a location that keeps the row id, so that it can be updated or
     * deleted. A stored name marks a POI.
     */
    public UserLocation getUserLocation() {
        // A null lat, lon or date is replaced with 0 before it reaches the builder, instead of
        // failing when unboxed. For example, a row with lat 52.2 and no lon yields a location at
        // 52.2, 0, and a row with no date gets date 0.
        UserLocation.Builder builder = new UserLocation.Builder(lat != null ? lat : 0, lon != null ? lon : 0)
                .id(locationId)
                .city(city)
                .street(street)
                .streetNumber(streetNumber)
                .postalCode(postalCode)
                .country(country)
                .hint(hint)
                .date(date != null ? date : 0);
        // Only rows with a stored POI name get a name and the POI flag; other rows keep whatever
        // the builder sets by default. finishedDrive is not passed to the builder at all.
        if (poiName != null) {
            builder.name(poiName).poi(true);
        }
        return builder.build();
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public Integer getFinishedDrive() {
        return finishedDrive;
    }

    public String getHint() {
        return hint;
    }

    public String getPoiName() {
        return poiName;
    }

    public Long getDate() {
        return date;
    }
}
