/*
 * Read-only model of one order's details as Gson reads them from JSON: address parts, coordinates,
 * contact data, notes, passenger count, distance, timeout and order state. Gson fills the private
 * fields through their serialized names. The class has no setters, so the shown code offers no way
 * to change values after deserialization; the getters hand back the stored values unchanged.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExactOrder implements Serializable {

    /**
     * Every field is a String or a boxed type, so a key missing from the JSON leaves its getter
     * returning null rather than a default such as 0 or false.
     */
    @Expose
    @SerializedName("buildingNumber")
    private String mBuildingNumber;
    @Expose
    @SerializedName("city")
    private String mCity;
    @Expose
    @SerializedName("costAsking")
    private Boolean mCostAsking;
    @Expose
    @SerializedName("distance")
    private Integer mDistance;
    @Expose
    @SerializedName("externalPayment")
    private Boolean mExternalPayment;
    @Expose
    @SerializedName("flatNumber")
    private String mFlatNumber;
    @Expose
    @SerializedName("hint")
    private String mHint;
    @Expose
    @SerializedName("latitude")
    private Double mLatitude;
    @Expose
    @SerializedName("longitude")
    private Double mLongitude;
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("notes")
    private String mNotes;
    @Expose
    @SerializedName("persons")
    private Integer mPersons;
    @Expose
    @SerializedName("phone")
    private String mPhone;
    @Expose
    @SerializedName("state")
    private OrderState mState;
    @Expose
    @SerializedName("street")
    private String mStreet;
    @Expose
    @SerializedName("timeout")
    private Integer mTimeout;

    public String getBuildingNumber() {
        return mBuildingNumber;
    }

    public String getCity() {
        return mCity;
    }

    /**
     * The value is boxed; unboxing it straight into a boolean throws NullPointerException when the
     * JSON lacked the key, and the same holds for getExternalPayment and the Integer and Double
     * getters.
     */
    public Boolean getCostAsking() {
        return mCostAsking;
    }

    public Integer getDistance() {
        return mDistance;
    }

    public Boolean getExternalPayment() {
        return mExternalPayment;
    }

    public String getFlatNumber() {
        return mFlatNumber;
    }

    public String getHint() {
        return mHint;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public String getNotes() {
        return mNotes;
    }

    public Integer getPersons() {
        return mPersons;
    }

    public String getPhone() {
        return mPhone;
    }

    public OrderState getState() {
        return mState;
    }

    public String getStreet() {
        return mStreet;
    }

    public Integer getTimeout() {
        return mTimeout;
    }
}
