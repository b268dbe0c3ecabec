/*
 * Carries the data of one order as Data tagged ORDER_DATA: who orders, address parts and
 * coordinates, payment, pricing, project, filters, car classes and related references. Gson reads
 * and writes each field under the key in its @SerializedName, so Java and JSON names can differ,
 * as with mChosenTaxi and "choosenTaxi". Most fields are boxed and start null, so Gson's default
 * settings leave unset values out of the JSON; lat and lon are primitive doubles and are always
 * written, as 0 when never set. Setters only replace references and check nothing.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.valritia.data.OrderSource;
import pl.valritia.data.SubscribedDriverJson;
import pl.valritia.utils.TaxiClass;

public class PzParams extends Data {

    /**
     * The JSON key is spelled "choosenTaxi", unlike the field; the annotation, not the field name,
     * decides what Gson reads and writes, so that spelling must stay to match existing JSON.
     */
    @SerializedName("choosenTaxi")
    @Expose
    private Long mChosenTaxi;

    @SerializedName("name")
    @Expose
    private String mName;
    @SerializedName("hint")
    @Expose
    private String mHint;
    /**
     * Boxed, so null (never given) stays distinct from a count of 0.
     */
    @SerializedName("persons")
    @Expose
    private Integer mPersons;
    @SerializedName("phone")
    @Expose
    private String mPhone;
    @SerializedName("city")
    @Expose
    private String mCity;
    @SerializedName("street")
    @Expose
    private String mStreet;
    @SerializedName("buildingNumber")
    @Expose
    private String mBuildingNumber;
    @SerializedName("flatNumber")
    @Expose
    private String mFlatNumber;
    @SerializedName("payment")
    @Expose
    private String mPayment;
    /**
     * Field and key differ: the promo code is written as "code", not "promoCode".
     */
    @SerializedName("code")
    @Expose
    private String promoCode;
    /**
     * Boxed Boolean with three states: true, false, or null when never set.
     */
    @SerializedName("automaticCharge")
    @Expose
    private Boolean mAutomaticCharge;
    @SerializedName("paymentToken")
    @Expose
    private String mPaymentToken;
    @SerializedName("paymentAppId")
    @Expose
    private String paymentAppId;
    /**
     * Boxed Long; while null it is left out of default Gson output instead of being sent as 0.
     */
    @SerializedName("foTime")
    @Expose
    private Long foTime;
    @SerializedName("targetAddress")
    @Expose
    private TargetAddress targetAddress;
    /**
     * Primitive, unlike most fields here: Gson writes it even when never set, so an unset position
     * goes out as 0, the same as a real 0 coordinate.
     */
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lon")
    @Expose
    private double lon;
    @SerializedName("filter")
    @Expose
    private Filters mFilter;

    /**
     * Each TaxiClass is written the way Gson renders that type; the getter keeps the m prefix
     * (getmCarClasses) while the setter is setCarClasses.
     */
    @SerializedName("carClasses")
    @Expose
    private List<TaxiClass> mCarClasses;

    @SerializedName("projectId")
    @Expose
    private Long projectId;
    @SerializedName("projectName")
    @Expose
    private String projectName;
    /**
     * Boxed, so null keeps the key out of default Gson output rather than sending a price of 0;
     * the same holds for promoPrice.
     */
    @SerializedName("guaranteedPrice")
    @Expose
    private Integer guaranteedPrice;
    @SerializedName("promoPrice")
    @Expose
    private Integer promoPrice;
    /**
     * Set through setPriceHash and written under "priceHash" along with the other fields.
     */
    @SerializedName("priceHash")
    @Expose
    private String priceHash;
    @SerializedName("orderSource")
    @Expose
    private OrderSource orderSource;
    @SerializedName("subscribedDriver")
    @Expose
    private SubscribedDriverJson subscribedDriver;
    @SerializedName("editFutureOrderId")
    @Expose
    private Long editFutureOrderId;


    /**
     * Gson calls a no-argument constructor when one exists, so parsed instances also get
     * ORDER_DATA before their fields are filled.
     */
    public PzParams() {
        this.setDataType(DataType.ORDER_DATA);
    }

    /**
     * Covers the fields from mChosenTaxi through projectName; guaranteedPrice, promoPrice,
     * priceHash, orderSource, subscribedDriver and editFutureOrderId are not printed.
     */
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
                ", targetAddress=" + targetAddress +
                ", lat=" + lat +
                ", lon=" + lon +
                ", mFilter=" + mFilter +
                ", mCarClasses=" + mCarClasses +
                ", projectId=" + projectId +
                ", projectName=" + projectName +
                '}';
    }

    public String getBuildingNumber() {
        return mBuildingNumber;
    }

    public Long getChosenTaxi() {
        return mChosenTaxi;
    }

    public String getCity() {
        return mCity;
    }

    public Long getEditFutureOrderId() {
        return editFutureOrderId;
    }

    public Filters getFilter() {
        return mFilter;
    }

    public String getFlatNumber() {
        return mFlatNumber;
    }

    public Long getFoTime() {
        return foTime;
    }

    public Integer getGuaranteedPrice() {
        return guaranteedPrice;
    }

    public String getHint() {
        return mHint;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return mName;
    }

    public OrderSource getOrderSource() {
        return orderSource;
    }

    public String getPayment() {
        return mPayment;
    }

    public String getPaymentAppId() {
        return paymentAppId;
    }

    public String getPaymentToken() {
        return mPaymentToken;
    }

    public Integer getPersons() {
        return mPersons;
    }

    public String getPhone() {
        return mPhone;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public Integer getPromoPrice() {
        return promoPrice;
    }

    public String getStreet() {
        return mStreet;
    }

    public SubscribedDriverJson getSubscribedDriver() {
        return subscribedDriver;
    }

    public TargetAddress getTargetAddress() {
        return targetAddress;
    }

    /**
     * Returns the stored list itself, or null when no classes were set or parsed.
     */
    public List<TaxiClass> getmCarClasses() {
        return mCarClasses;
    }

    /**
     * Returns the Boolean itself, so a caller that unboxes it while it is unset gets a
     * NullPointerException.
     */
    public Boolean isAutomaticCharge() {
        return mAutomaticCharge;
    }

    public void setAutomaticCharge(Boolean automaticCharge) {
        mAutomaticCharge = automaticCharge;
    }

    public void setBuildingNumber(String buildingNumber) {
        mBuildingNumber = buildingNumber;
    }

    public void setCarClasses(List<TaxiClass> carClasses) {
        mCarClasses = carClasses;
    }

    public void setChosenTaxi(Long chosenTaxi) {
        mChosenTaxi = chosenTaxi;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setEditFutureOrderId(Long editFutureOrderId) {
        this.editFutureOrderId = editFutureOrderId;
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

    public void setGuaranteedPrice(Integer guaranteedPrice) {
        this.guaranteedPrice = guaranteedPrice;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    /**
     * Takes a primitive, so a coordinate cannot be reset to absent; 0 is what an unset position
     * looks like.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOrderSource(OrderSource orderSource) {
        this.orderSource = orderSource;
    }

    public void setPayment(String payment) {
        mPayment = payment;
    }

    public void setPaymentAppId(String paymentAppId) {
        this.paymentAppId = paymentAppId;
    }

    public void setPaymentToken(String paymentToken) {
        mPaymentToken = paymentToken;
    }

    public void setPersons(Integer persons) {
        mPersons = persons;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setPriceHash(String priceHash) {
        this.priceHash = priceHash;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoPrice(Integer promoPrice) {
        this.promoPrice = promoPrice;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public void setSubscribedDriver(SubscribedDriverJson subscribedDriver) {
        this.subscribedDriver = subscribedDriver;
    }

    public void setTargetAddress(TargetAddress targetAddress) {
        this.targetAddress = targetAddress;
    }

}
