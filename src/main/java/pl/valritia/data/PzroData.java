/*
 * Holds one taxi order as Gson maps it from JSON: the driver, the car, three coordinate pairs,
 * price and payment data, state flags and order metadata. The m-prefixed coordinates are the taxi,
 * the s-prefixed ones feed the passenger point and the t-prefixed ones the target. Helper methods
 * turn nullable boxed values into plain booleans or defaults. They build GeoPoint, UserLocation or
 * LatLng objects from those pairs. They classify the payment by combining PaymentType with
 * paymentAppId. Setters assign without validation, so every helper reads whatever the JSON or a
 * caller last stored, and none of them caches a result.
 */
package pl.valritia.data;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.valritia.data.json.Data;
import pl.valritia.utils.TaxiClass;
import pl.valritia.utils.TextUtils;

public class PzroData extends Data implements Serializable, OrderDetailsI {

    /**
     * Taxi coordinates, read by getTaxiLocation. They are boxed, so a missing JSON key leaves null
     * and the location helpers then return null.
     */
    @SerializedName("latitude")
    @Expose
    private Double mLatitude;
    @SerializedName("longitude")
    @Expose
    private Double mLongitude;
    @SerializedName("cancelReason")
    @Expose
    private String mCancelReason;
    @SerializedName("driverName")
    @Expose
    private String mDriverName;
    @SerializedName("driverPhone")
    @Expose
    private String mDriverPhone;
    /**
     * Plain address parts. The t-prefixed fields below hold the same parts for the target, whose
     * coordinates feed getTargetLocation and getTargetAddress.
     */
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("buildingNumber")
    @Expose
    private String buildingNumber;
    @SerializedName("tCity")
    @Expose
    private String tCity;
    @SerializedName("tStreet")
    @Expose
    private String tStreet;
    @SerializedName("tBuildingNumber")
    @Expose
    private String tBuildingNumber;
    @SerializedName("tLatitude")
    @Expose
    private Double tLatitude;
    @SerializedName("tLongitude")
    @Expose
    private Double tLongitude;
    /**
     * Passenger coordinates, used by getPassengerLocation (null-checked) and startPoint (not
     * null-checked).
     */
    @SerializedName("sLatitude")
    @Expose
    private Double sLatitude;
    @SerializedName("sLongitude")
    @Expose
    private Double sLongitude;
    /**
     * Source of the car brand, model and colour for getBrandAndModel and getColor. Both methods
     * tolerate null here.
     */
    @SerializedName("taxiConfig")
    @Expose
    private Config mTaxiConfig;
    @SerializedName("state")
    @Expose
    private OrderState mState;
    @SerializedName("finished")
    @Expose
    private Boolean mFinished;
    /**
     * Money amounts stay null when the key is absent. Only cost and charityAmount are combined, in
     * getCostWithCharity. The rest are returned as stored.
     */
    @Expose
    @SerializedName("charityAmount")
    private Integer charityAmount;
    @Expose
    @SerializedName("cost")
    private Integer cost;
    @Expose
    @SerializedName("tip")
    private Integer tip;
    @Expose
    @SerializedName("realCost")
    private Integer realCost;
    @Expose
    @SerializedName("charge")
    private Integer charge;
    @Expose
    @SerializedName("discount")
    private Integer discount;
    /**
     * Primitive, so a missing key leaves false rather than null.
     */
    @Expose
    @SerializedName("promo")
    private boolean promo;
    /**
     * Together with paymentAppId, this decides the isBlikPayment, isTeldaTorCardPayment,
     * isCachPayment and similar results. A null value here counts as cash.
     */
    @SerializedName("payment")
    @Expose
    private PaymentType mPayment;
    @SerializedName("paymentAppId")
    @Expose
    private String paymentAppId;
    /**
     * Nullable flags. isEnforcedCash folds null to false, while the plain getters hand back the
     * raw Boolean.
     */
    @SerializedName("extPaymentTimeout")
    @Expose
    private Boolean mExtPaymentTimeout;
    @SerializedName("extPaymentSuccess")
    @Expose
    private Boolean mExtPaymentSuccess;
    @SerializedName("enforcedCash")
    @Expose
    private Boolean mEnforcedCash;
    @SerializedName("driverId")
    @Expose
    private Long mDriverId;
    @SerializedName("additionalData")
    @Expose
    private String mAdditionalData;
    @SerializedName("driverCorporationName")
    @Expose
    private String mDriverCorporationName;
    @SerializedName("fromFutureOrder")
    @Expose
    private boolean fromFutureOrder;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("orderId")
    @Expose
    private Long orderId;
    @SerializedName("version")
    @Expose
    private Integer mVersion;
    @SerializedName("project")
    @Expose
    private BusinessProjectInfoData project;

    /**
     * Primitive float, so an order without a rating reads as 0.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("cardPayment")
    @Expose
    private boolean cardPayment;
    /**
     * Package-private, unlike the other fields, so code in pl.valritia.data can set it directly.
     */
    @SerializedName("blikAliasSaved")
    @Expose
    boolean blikAliasSaved;
    @SerializedName("persons")
    @Expose
    private Integer persons;
    /**
     * The list is checked by isLuxury and isPremium. The single orderCarClass below is checked by
     * isOrderedLuxury.
     */
    @SerializedName("carClasses")
    @Expose
    private List<TaxiClass> carClasses;
    @SerializedName("orderCarClass")
    @Expose
    private TaxiClass orderCarClass;

    @SerializedName("voucher")
    @Expose
    private VoucherData voucherData;

    /**
     * Read with guaranteedPriceCanceled by isGuaranteedPriceAvailable.
     */
    @SerializedName("guaranteedPrice")
    @Expose
    private Integer guaranteedPrice;

    @SerializedName("guaranteedPriceCanceled")
    @Expose
    private Boolean guaranteedPriceCanceled;

    /**
     * The JSON key "hint" maps to the comment field and to getComment/setComment. Renaming the key
     * breaks deserialization of that value.
     */
    @SerializedName("hint")
    @Expose
    private String comment;

    @SerializedName("orderTime")
    @Expose
    private Long orderTime;
    @SerializedName("expectedArrivalTime")
    @Expose
    private Long expectedArrivalTime;
    @SerializedName("lastChatMessageTimestamp")
    @Expose
    private Long lastChatMessageTimestamp;
    /**
     * When this is null, every filter helper (isEco, isBarier, isBus, isCombi, isElectric,
     * isAnimals) returns false.
     */
    @SerializedName("filters")
    @Expose
    private Filter filters;
    @SerializedName("bearing")
    @Expose
    private Integer bearing;

    @SerializedName("promoCodeInfo")
    @Expose
    private PromoCodeInfo promoCodeInfo;

    @SerializedName("guaranteedPromoPrice")
    @Expose
    private Integer guaranteedPromoPrice;

    /**
     * Treats an absent flag as false, so callers can branch on it without a null check.
     */
    public boolean isEnforcedCash() {
        return mEnforcedCash != null ? mEnforcedCash : false;
    }

    /**
     * Null counts as not canceled. isGuaranteedPriceAvailable relies on this.
     */
    public boolean isGuaranteedPriceCanceled() {
        return guaranteedPriceCanceled != null ? guaranteedPriceCanceled : false;
    }

    /**
     * Example: cost 2500 and charity 100 give 2600. A null cost gives null. A null charity gives
     * the cost unchanged.
     */
    public Integer getCostWithCharity() {
        Integer totalCost = cost;
        if (totalCost != null && charityAmount != null) {
            // Unboxes both values and reboxes the sum into the local variable only, so the cost
            // field keeps its value.
            totalCost += charityAmount;
        }
        return totalCost;
    }

    /**
     * Example: brand "Toyota" and model "Corolla" give "Toyota Corolla". A model alone gives
     * "Corolla" with no leading space. A null config gives "".
     */
    public String getBrandAndModel() {
        StringBuilder brand = new StringBuilder();
        if (mTaxiConfig != null) {
            if (TextUtils.isNotEmpty(mTaxiConfig.getCarBrand()))
                brand.append(mTaxiConfig.getCarBrand());

            if (TextUtils.isNotEmpty(mTaxiConfig.getCarModel())) {
                // Adds the separator only when a brand was already appended.
                if (brand.length() > 0)
                    brand.append(" ");
                brand.append(mTaxiConfig.getCarModel());
            }
        }
        return brand.toString();
    }

    /**
     * A null list gives false. contains compares by equals.
     */
    public boolean isLuxury() {
        return carClasses != null && carClasses.contains(TaxiClass.LUXURY);
    }

    /**
     * Calling equals on the constant keeps a null orderCarClass from throwing and yields false.
     */
    public boolean isOrderedLuxury() {
        return TaxiClass.LUXURY.equals(orderCarClass);
    }

    /**
     * Returns "" instead of null when there is no config or TextUtils.isNotEmpty rejects the
     * colour.
     */
    public String getColor() {
        if (mTaxiConfig != null && TextUtils.isNotEmpty(mTaxiConfig.getColor()))
            return mTaxiConfig.getColor();
        else
            return "";
    }

    /**
     * Stays null unless both target coordinates are present. Otherwise a new UserLocation is built
     * from them.
     */
    public UserLocation getTargetAddress() {
        UserLocation targetAddress = null;
        if (tLatitude != null && tLongitude != null)
            targetAddress = new UserLocation.Builder(tLatitude, tLongitude).build();

        return targetAddress;
    }

    /**
     * Builds a new GeoPoint on each call. A missing latitude or longitude gives null.
     */
    public GeoPoint getPassengerLocation() {
        return sLatitude != null && sLongitude != null
                ? new GeoPoint(sLatitude, sLongitude) :
                null;
    }

    public GeoPoint getTaxiLocation() {
        return mLatitude != null && mLongitude != null
                ? new GeoPoint(mLatitude, mLongitude) :
                null;
    }

    public GeoPoint getTargetLocation() {
        return tLatitude != null && tLongitude != null
                ? new GeoPoint(tLatitude, tLongitude) :
                null;
    }

    /**
     * The same test as isLuxury: any LUXURY entry in carClasses.
     */
    @Override
    public boolean isPremium() {
        return carClasses != null && carClasses.contains(TaxiClass.LUXURY);
    }

    /**
     * Returns false for every order without reading filters. The hybrid filter flag is reported by
     * isEco instead.
     */
    @Override
    public boolean isHybrid() {
        return false;
    }

    @Override
    public String toString() {
        // Lists most fields. pid, orderId, comment and blikAliasSaved are not included.
        return "PzroData{" +
                "mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mCancelReason='" + mCancelReason + '\'' +
                ", mDriverName='" + mDriverName + '\'' +
                ", mDriverPhone='" + mDriverPhone + '\'' +
                ", city='" + city + '\'' +
                ", street='" + street + '\'' +
                ", buildingNumber='" + buildingNumber + '\'' +
                ", tCity='" + tCity + '\'' +
                ", tStreet='" + tStreet + '\'' +
                ", tBuildingNumber='" + tBuildingNumber + '\'' +
                ", tLatitude=" + tLatitude +
                ", tLongitude=" + tLongitude +
                ", sLatitude=" + sLatitude +
                ", sLongitude=" + sLongitude +
                ", mTaxiConfig=" + mTaxiConfig +
                ", mState=" + mState +
                ", mFinished=" + mFinished +
                ", charityAmount=" + charityAmount +
                ", cost=" + cost +
                ", tip=" + tip +
                ", realCost=" + realCost +
                ", charge=" + charge +
                ", discount=" + discount +
                ", promo=" + promo +
                ", mPayment=" + mPayment +
                ", paymentAppId='" + paymentAppId + '\'' +
                ", mExtPaymentTimeout=" + mExtPaymentTimeout +
                ", mExtPaymentSuccess=" + mExtPaymentSuccess +
                ", mEnforcedCash=" + mEnforcedCash +
                ", mDriverId=" + mDriverId +
                ", mAdditionalData='" + mAdditionalData + '\'' +
                ", mDriverCorporationName='" + mDriverCorporationName + '\'' +
                ", fromFutureOrder=" + fromFutureOrder +
                ", mVersion=" + mVersion +
                ", rating=" + rating +
                ", cardPayment=" + cardPayment +
                ", persons=" + persons +
                ", carClasses=" + carClasses +
                ", orderCarClass=" + orderCarClass +
                ", voucherData=" + voucherData +
                ", guaranteedPrice=" + guaranteedPrice +
                ", guaranteedPriceCanceled=" + guaranteedPriceCanceled +
                ", orderTime=" + orderTime +
                ", expectedArrivalTime=" + expectedArrivalTime +
                ", lastChatMessageTimestamp=" + lastChatMessageTimestamp +
                ", filters=" + filters +
                ", bearing=" + bearing +
                ", promoCodeInfo=" + promoCodeInfo +
                ", guaranteedPromoPrice=" + guaranteedPromoPrice +
                ", project=" + project +
                '}';
    }

    @Override
    public boolean isGuaranteedPriceAvailable() {
        // Example: price 3000 with a null cancel flag gives true. With the flag true, it gives
        // false. A null price gives false whatever the flag.
        return guaranteedPrice != null && !isGuaranteedPriceCanceled();
    }

    @Override
    public boolean isCardPayment() {
        return cardPayment;
    }

    @Override
    public float getRating() {
        return rating;
    }

    @Override
    public Config getTaxiConfig() {
        return mTaxiConfig;
    }

    @Override
    public String getDriverName() {
        return mDriverName;
    }

    /**
     * Returns the text before the first space. "Anna Maria Nowak" gives "Anna".
     */
    public String getDriverFirstName() {
        if (TextUtils.isNotEmpty(mDriverName)) {
            String[] split = mDriverName.split(" ");
            // split drops trailing empty strings, so a name of only spaces yields an empty array
            // and falls through to "".
            if (split.length > 0)
                return split[0];
        }
        return "";
    }

    /**
     * Blik and Blue Media card payments share one PaymentType and are told apart by paymentAppId.
     * The match on "Blik" is exact and case-sensitive. A null paymentAppId counts as a card
     * payment in isTeldaTorCardPayment.
     */
    public boolean isBlikPayment() {
        return PaymentType.EXT_BLUE_MEDIA.equals(mPayment) && "Blik".equals(paymentAppId);
    }

    public boolean isAndroidPayPayment() {
        return PaymentType.ANDROID_PAY.equals(mPayment);
    }

    /**
     * For an EXT_BLUE_MEDIA order, exactly one of this method and isBlikPayment is true.
     */
    public boolean isTeldaTorCardPayment() {
        return PaymentType.EXT_BLUE_MEDIA.equals(mPayment) && !"Blik".equals(paymentAppId);
    }

    public boolean isCachPayment() {
        // Any one of three conditions is enough: the app id equals the CASH mode's string, no
        // payment type is set, or the type is CASH. A null app id just fails the first equals.
        return PaymentData.PaymentMode.CASH.toString().equals(getPaymentAppId()) || mPayment == null || PaymentType.CASH.equals(mPayment);
    }

    public boolean isPlayPayment() {
        return PaymentType.EXT_CENTILI.equals(mPayment);
    }

    /**
     * Each filter helper maps to one Filter flag: isEco to hybrid, isBarier to safety barrier and
     * isCombi to estate. The others use the flag of the same name.
     */
    public boolean isEco() {
        return filters != null && filters.isHybrid();
    }

    public boolean isBarier() {
        return filters != null && filters.isSafetyBarrier();
    }

    public boolean isBus() {
        return filters != null && filters.isBus();
    }

    public boolean isCombi() {
        return filters != null && filters.isEstate();
    }

    public boolean isElectric() {
        return filters != null && filters.isElectric();
    }

    public boolean isAnimals() {
        return filters != null && filters.isAnimals();
    }

    /**
     * Unboxes sLatitude and sLongitude directly, so both must be non-null. A null throws
     * NullPointerException. Unlike getPassengerLocation, this method has no null check.
     */
    public LatLng startPoint() {
        return new LatLng(sLatitude, sLongitude);
    }

    /**
     * Has the same precondition on tLatitude and tLongitude as startPoint. getTargetLocation is
     * the null-checked form.
     */
    public LatLng endPoint() {
        return new LatLng(tLatitude, tLongitude);
    }

    public Integer getBearing() {
        return bearing;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getCancelReason() {
        return mCancelReason;
    }

    public Integer getCharge() {
        return charge;
    }

    public Integer getCharityAmount() {
        return charityAmount;
    }

    public String getCity() {
        return city;
    }

    public String getComment() {
        return comment;
    }

    public Integer getCost() {
        return cost;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getDriverCorporationName() {
        return mDriverCorporationName;
    }

    public Long getDriverId() {
        return mDriverId;
    }

    public String getDriverPhone() {
        return mDriverPhone;
    }

    /**
     * Raw value that may be null, unlike isEnforcedCash.
     */
    public Boolean getEnforcedCash() {
        return mEnforcedCash;
    }

    public Long getExpectedArrivalTime() {
        return expectedArrivalTime;
    }

    public Boolean getExtPaymentSuccess() {
        return mExtPaymentSuccess;
    }

    public Boolean getExtPaymentTimeout() {
        return mExtPaymentTimeout;
    }

    public Filter getFilters() {
        return filters;
    }

    public Integer getGuaranteedPrice() {
        return guaranteedPrice;
    }

    public Integer getGuaranteedPromoPrice() {
        return guaranteedPromoPrice;
    }

    public Long getLastChatMessageTimestamp() {
        return lastChatMessageTimestamp;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public TaxiClass getOrderCarClass() {
        return orderCarClass;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public PaymentType getPayment() {
        return mPayment;
    }

    public String getPaymentAppId() {
        return paymentAppId;
    }

    public Integer getPersons() {
        return persons;
    }

    public String getPid() {
        return pid;
    }

    public BusinessProjectInfoData getProject() {
        return project;
    }

    public PromoCodeInfo getPromoCodeInfo() {
        return promoCodeInfo;
    }

    public Integer getRealCost() {
        return realCost;
    }

    public OrderState getState() {
        return mState;
    }

    public String getStreet() {
        return street;
    }

    public Integer getTip() {
        return tip;
    }

    public Integer getVersion() {
        return mVersion;
    }

    public VoucherData getVoucherData() {
        return voucherData;
    }

    public Double getsLatitude() {
        return sLatitude;
    }

    public Double getsLongitude() {
        return sLongitude;
    }

    public String gettBuildingNumber() {
        return tBuildingNumber;
    }

    public String gettCity() {
        return tCity;
    }

    public Double gettLatitude() {
        return tLatitude;
    }

    public Double gettLongitude() {
        return tLongitude;
    }

    public String gettStreet() {
        return tStreet;
    }

    public boolean isBlikAliasSaved() {
        return blikAliasSaved;
    }

    /**
     * Returns a Boolean that may be null. Unboxing it directly in a condition throws when the key
     * was absent.
     */
    public Boolean isFinished() {
        return mFinished;
    }

    public boolean isFromFutureOrder() {
        return fromFutureOrder;
    }

    public boolean isPromo() {
        return promo;
    }

    /**
     * Writes the same package-private field that classes in this package may also set directly.
     */
    public void setBlikAliasSaved(boolean blikAliasSaved) {
        this.blikAliasSaved = blikAliasSaved;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setCancelReason(String cancelReason) {
        mCancelReason = cancelReason;
    }

    public void setCardPayment(boolean cardPayment) {
        this.cardPayment = cardPayment;
    }

    public void setCharityAmount(Integer charityAmount) {
        this.charityAmount = charityAmount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public void setDriverCorporationName(String driverCorporationName) {
        mDriverCorporationName = driverCorporationName;
    }

    public void setDriverId(Long driverId) {
        mDriverId = driverId;
    }

    public void setDriverName(String driverName) {
        mDriverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        mDriverPhone = driverPhone;
    }

    public void setEnforcedCash(Boolean enforcedCash) {
        mEnforcedCash = enforcedCash;
    }

    public void setExpectedArrivalTime(Long expectedArrivalTime) {
        this.expectedArrivalTime = expectedArrivalTime;
    }

    public void setExtPaymentSuccess(Boolean extPaymentSuccess) {
        mExtPaymentSuccess = extPaymentSuccess;
    }

    public void setExtPaymentTimeout(Boolean extPaymentTimeout) {
        mExtPaymentTimeout = extPaymentTimeout;
    }

    public void setFilters(Filter filters) {
        this.filters = filters;
    }

    public void setFinished(Boolean finished) {
        mFinished = finished;
    }

    public void setFromFutureOrder(boolean fromFutureOrder) {
        this.fromFutureOrder = fromFutureOrder;
    }

    public void setGuaranteedPrice(Integer guaranteedPrice) {
        this.guaranteedPrice = guaranteedPrice;
    }

    public void setLastChatMessageTimestamp(Long lastChatMessageTimestamp) {
        this.lastChatMessageTimestamp = lastChatMessageTimestamp;
    }

    /**
     * If only one coordinate of a pair is set, getTaxiLocation keeps returning null until the
     * other is set too.
     */
    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    public void setOrderCarClass(TaxiClass orderCarClass) {
        this.orderCarClass = orderCarClass;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayment(PaymentType payment) {
        mPayment = payment;
    }

    public void setPaymentAppId(String paymentAppId) {
        this.paymentAppId = paymentAppId;
    }

    public void setPersons(Integer persons) {
        this.persons = persons;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProject(BusinessProjectInfoData project) {
        this.project = project;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setState(OrderState state) {
        mState = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTaxiConfig(Config taxiConfig) {
        mTaxiConfig = taxiConfig;
    }

    public void setTip(Integer tip) {
        this.tip = tip;
    }

    public void setVersion(Integer version) {
        mVersion = version;
    }

    public void setVoucherData(VoucherData voucherData) {
        this.voucherData = voucherData;
    }

    public void setsLatitude(Double sLatitude) {
        this.sLatitude = sLatitude;
    }

    public void setsLongitude(Double sLongitude) {
        this.sLongitude = sLongitude;
    }

    public void settBuildingNumber(String tBuildingNumber) {
        this.tBuildingNumber = tBuildingNumber;
    }

    public void settCity(String tCity) {
        this.tCity = tCity;
    }

    /**
     * The target pair follows the same rule: getTargetLocation and getTargetAddress need both
     * values, and endPoint throws if either is null.
     */
    public void settLatitude(Double tLatitude) {
        this.tLatitude = tLatitude;
    }

    public void settLongitude(Double tLongitude) {
        this.tLongitude = tLongitude;
    }

    public void settStreet(String tStreet) {
        this.tStreet = tStreet;
    }
}
