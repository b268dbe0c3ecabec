/*
 * Order request payload, a Data tagged ORDER_DATA by its constructor. It holds the pickup address,
 * contact, passenger count, car classes, chosen taxi, payment choice and token, price bounds,
 * promo code, target address and a future-order time. Gson's @Expose and @SerializedName decide
 * which fields reach the JSON and under which keys, and lat and lon carry no @Expose. The class is
 * plain getter and setter state with no checks, so callers fill in whatever the order needs before
 * serializing.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.valritia.data.json.Data;
import pl.valritia.data.json.DataType;
import pl.valritia.data.json.Filters;
import pl.valritia.data.json.TargetAddress;
import pl.valritia.utils.TaxiClass;

public class PcgpsParams extends Data {

    private double lat;

    private double lon;

    @Expose
    @SerializedName("flatNumber")
    private String mFlatNumber;

    /**
     * Has a setter but no getter here; it is only written and then serialized.
     */
    @Expose
    @SerializedName("carClasses")
    private List<TaxiClass> mCarClasses;

    @Expose
    @SerializedName("hint")
    private String mHint;

    /**
     * Payment kind string, with paymentToken and paymentAppId below; nothing here checks that the
     * three agree.
     */
    @Expose
    @SerializedName("payment")
    private String mPayment;

    @Expose
    @SerializedName("paymentToken")
    private String mPaymentToken;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("city")
    private String mCity;

    @Expose
    @SerializedName("buildingNumber")
    private String mBuildingNumber;

    /**
     * This and the other boxed fields can stay null, and Gson leaves null fields out of its output
     * unless serializeNulls is enabled.
     */
    @Expose
    @SerializedName("foTime")
    private Long foTime;

    @Expose
    @SerializedName("filter")
    private Filters mFilter;

    /**
     * A Boolean rather than a boolean, so "not set" (null) stays distinct from false.
     */
    @Expose
    @SerializedName("automaticCharge")
    private Boolean mAutomaticCharge;

    @Expose
    @SerializedName("phone")
    private String mPhone;

    /**
     * minPrice and maxPrice are independent nullable values; nothing here keeps minPrice at or
     * below maxPrice.
     */
    @Expose
    @SerializedName("minPrice")
    private Integer minPrice;

    @Expose
    @SerializedName("maxPrice")
    private Integer maxPrice;

    @Expose
    @SerializedName("street")
    private String mStreet;

    @Expose
    @SerializedName("paymentAppId")
    private String paymentAppId;

    @Expose
    @SerializedName("persons")
    private Integer mPersons;

    /**
     * The JSON key is "choosenTaxi", exactly as written in the annotation. Renaming the field
     * leaves the key unchanged, but editing the annotation changes the JSON.
     */
    @Expose
    @SerializedName("choosenTaxi")
    private Long mChosenTaxi;

    @Expose
    @SerializedName("targetAddress")
    private TargetAddress targetAddress;

    /**
     * Sent under the key "code", not "promoCode".
     */
    @Expose
    @SerializedName("code")
    private String promoCode;

    /**
     * Sets the inherited data type to ORDER_DATA before any other setter runs.
     */
    public PcgpsParams() {
        setDataType(DataType.ORDER_DATA);
    }

    public Long getChosenTaxi() {
        return mChosenTaxi;
    }

    public String getHint() {
        return mHint;
    }

    public String getName() {
        return mName;
    }

    public Integer getPersons() {
        return mPersons;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getStreet() {
        return mStreet;
    }

    public TargetAddress getTargetAddress() {
        return targetAddress;
    }

    public String getPayment() {
        return mPayment;
    }

    public String getPaymentToken() {
        return mPaymentToken;
    }

    public String getPaymentAppId() {
        return paymentAppId;
    }

    public String getCity() {
        return mCity;
    }

    public String getBuildingNumber() {
        return mBuildingNumber;
    }

    public String getFlatNumber() {
        return mFlatNumber;
    }

    public Long getFoTime() {
        return foTime;
    }

    public Filters getFilter() {
        return mFilter;
    }

    /**
     * Returns the boxed Boolean, so a caller unboxing it gets a NullPointerException when it was
     * never set.
     */
    public Boolean isAutomaticCharge() {
        return mAutomaticCharge;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setAutomaticCharge(Boolean automaticCharge) {
        mAutomaticCharge = automaticCharge;
    }

    public void setBuildingNumber(String buildingNumber) {
        mBuildingNumber = buildingNumber;
    }

    public void setChosenTaxi(Long chosenTaxi) {
        mChosenTaxi = chosenTaxi;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setFilter(Filters filter) {
        mFilter = filter;
    }

    public void setFlatNumber(String flatNumber) {
        mFlatNumber = flatNumber;
    }

    public void setFoTime(Long foTime) {
        this.foTime = foTime;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPayment(String payment) {
        mPayment = payment;
    }

    public void setPaymentToken(String paymentToken) { mPaymentToken = paymentToken; }

    public void setPaymentAppId(String paymentAppId) {
        this.paymentAppId = paymentAppId;
    }

    public void setPersons(Integer persons) {
        mPersons = persons;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public void setTargetAddress(TargetAddress targetAddress) {
        this.targetAddress = targetAddress;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setCarClasses(List<TaxiClass> carClasses) {
        this.mCarClasses = carClasses;
    }

    @Override
    public String toString() {
        return "PzParams{" +
                "mChosenTaxi=" + mChosenTaxi +
                ", mName='" + mName + '\'' +
                ", mHint='" + mHint + '\'' +
                ", mPersons=" + mPersons +
                ", mPhone='" + mPhone + '\'' +
                ", mCity='" + mCity + '\'' +
                ", mStreet='" + mStreet + '\'' +
                ", mBuildingNumber='" + mBuildingNumber + '\'' +
                ", mFlatNumber='" + mFlatNumber + '\'' +
                ", mPayment='" + mPayment + '\'' +
                ", promoCode='" + promoCode + '\'' +
                ", mAutomaticCharge=" + mAutomaticCharge +
                ", mPaymentToken='" + mPaymentToken + '\'' +
                ", paymentAppId='" + paymentAppId + '\'' +
                ", foTime=" + foTime +
                ", minPrice=" + minPrice +
                ", maxPrice=" + maxPrice +
                ", targetAddress=" + targetAddress +
                ", lat=" + lat +
                ", lon=" + lon +
                ", mFilter=" + mFilter +
                ", mCarClasses=" + mCarClasses +
                '}';
    }
}
