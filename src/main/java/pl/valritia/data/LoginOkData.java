/*
 * Holds the payload of a successful login reply, with Gson filling each field from the JSON key
 * named in its @SerializedName annotation. Primitive flags fall back to false when a key is
 * absent. Boxed values, lists and nested objects stay null in that case, except for the two
 * Boolean fields whose initializer sets them to false. Besides plain accessors, getProjects splits
 * the additional-data string on semicolons into an array, and hasVoucherAmount checks the
 * voucher's amount against a fixed upper bound. The setters let code build or change the object
 * after parsing.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.valritia.data.json.Data;
import pl.valritia.utils.TaxiClass;

public class LoginOkData extends Data implements Serializable {

    /**
     * A primitive, so a reply without this key reads as false rather than failing on unboxing.
     */
    @SerializedName("allowFuture")
    @Expose
    private boolean allowFuture;

    @SerializedName("allowedCarClass")
    @Expose
    private TaxiClass allowedCarClass;

    /**
     * Gson creates the object through the implicit no-arg constructor, which runs this
     * initializer, so a reply without the key leaves false here instead of null.
     */
    @SerializedName("allowsAddingProjects")
    @Expose
    private Boolean allowsAddingProjects = false;

    @SerializedName("automaticPay")
    @Expose
    private boolean automaticPay;

    /**
     * Null when the reply has no such key; callers must check before iterating.
     */
    @SerializedName("blacklistDriversIds")
    @Expose
    private ArrayList<Long> mBlackListDriverIds;

    @Expose
    @SerializedName("dcbPayments")
    private List<DcbPayment> dcbPayments;

    @Expose
    @SerializedName("dcbSubscriptions")
    private List<DcbSubscription> dcbSubscriptions;

    @SerializedName("defaultPaymentId")
    @Expose
    private String defaultPaymentId;

    @SerializedName("defaultPaymentType")
    @Expose
    private String defaultPaymentType;

    @SerializedName("email")
    @Expose
    private String mEmail;

    /**
     * Because the field is typed Object, Gson fills it with its generic tree types (maps, lists,
     * strings, doubles) rather than a dedicated order class.
     */
    @SerializedName("exactOrder")
    @Expose
    private Object mExactOrder;

    @SerializedName("favouriteDriversIds")
    @Expose
    private ArrayList<Long> mFavouriteDriverIds;

    @SerializedName("firstname")
    @Expose
    private String mFirstName;
    
    @SerializedName("foData")
    @Expose
    private FutureOrderBaseDataJson foData;
    
    /**
     * Boxed, unlike allowFuture, so a missing key gives null; unboxing into an int without a check
     * throws NullPointerException.
     */
    @SerializedName("foMaxHours")
    @Expose
    private Integer foMaxHours;
    
    @SerializedName("foMinMinutes")
    @Expose
    private Integer foMinMinutes;

    @SerializedName("lastname")
    @Expose
    private String mLasrName;

    @SerializedName("lastClientVer")
    @Expose
    private String mLastClientVer;

    @SerializedName("messages")
    @Expose
    private ArrayList<MessagesData> mMessages;

    @SerializedName("name")
    @Expose
    private String mName;

    @SerializedName("additionalData")
    @Expose
    private String mAdditionalData;

    @SerializedName("phone")
    @Expose
    private String mPhone;

    /**
     * May be null when the key is missing, so unboxing needs a null check first.
     */
    @SerializedName("maxTariff")
    @Expose
    private Integer maxTariff;

    @SerializedName("passengerAddresses")
    @Expose
    private ArrayList<PassengerAddress> passengerAddresses;

    /**
     * A tri-state value: true, false or null when the reply omits it; `if (getProjectRequired())`
     * throws on null.
     */
    @SerializedName("projectRequired")
    @Expose
    private Boolean projectRequired;

    @SerializedName("sessionKey")
    @Expose
    private String sessionKey;

    @SerializedName("unrated")
    @Expose
    private UnratedData unrated;

    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * Null when the key is absent, so "not verified" and "unknown" are different states here.
     */
    @SerializedName("verified")
    @Expose
    private Boolean verified;

    /**
     * Same default-false behaviour as allowsAddingProjects: absent keys keep false, but a setter
     * call can still store null.
     */
    @SerializedName("b2bGuaranteedPriceEnabled")
    @Expose
    private Boolean b2bGuaranteedPriceEnabled = false;

    @SerializedName("voucher")
    @Expose
    private VoucherInfo voucher;

    @SerializedName("vip")
    @Expose
    private boolean vip;

    /**
     * Returns null, not an empty array, when no additional data is stored; otherwise the string is
     * split on ";". For example, "A;B" gives ["A","B"] and "A;;B" gives ["A","","B"], while
     * trailing separators are dropped by String.split, so "A;B;" gives ["A","B"].
     */
    public String[] getProjects() {
        if(mAdditionalData == null){
            return null;
        }
        return getAdditionalData().split(";");
    }

    /**
     * True only when the voucher and its amount both exist and the amount is below 1000000. Null
     * checks run first, so a missing voucher gives false instead of throwing. An amount of 999999
     * passes and 1000000 fails.
     */
    public boolean hasVoucherAmount() {
        return voucher != null && voucher.getAmount() != null && voucher.getAmount() < 1000000;
    }

    public String getAdditionalData() {
        return mAdditionalData;
    }

    public TaxiClass getAllowedCarClass() {
        return allowedCarClass;
    }

    public Boolean getAllowsAddingProjects() {
        return allowsAddingProjects;
    }

    public Boolean getB2bGuaranteedPriceEnabled() {
        return b2bGuaranteedPriceEnabled;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object; null
     * if the reply had no such key.
     */
    public ArrayList<Long> getBlackListDriverIds() {
        return mBlackListDriverIds;
    }

    public List<DcbPayment> getDcbPayments() {
        return dcbPayments;
    }

    public List<DcbSubscription> getDcbSubscriptions() {
        return dcbSubscriptions;
    }

    public String getDefaultPaymentId() {
        return defaultPaymentId;
    }

    public String getDefaultPaymentType() {
        return defaultPaymentType;
    }

    public String getEmail() {
        return mEmail;
    }

    public ArrayList<Long> getFavouriteDriverIds() {
        return mFavouriteDriverIds;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public FutureOrderBaseDataJson getFoData() {
        return foData;
    }

    public Integer getFoMaxHours() {
        return foMaxHours;
    }

    public Integer getFoMinMinutes() {
        return foMinMinutes;
    }

    public String getLasrName() {
        return mLasrName;
    }

    public String getLastClientVer() {
        return mLastClientVer;
    }

    public Integer getMaxTariff() {
        return maxTariff;
    }

    public String getName() {
        return mName;
    }

    public ArrayList<PassengerAddress> getPassengerAddresses() {
        return passengerAddresses;
    }

    public String getPhone() {
        return mPhone;
    }

    public Boolean getProjectRequired() {
        return projectRequired;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public UnratedData getUnrated() {
        return unrated;
    }

    public String getUserId() {
        return userId;
    }

    public Boolean getVerified() {
        return verified;
    }

    public VoucherInfo getVoucher() {
        return voucher;
    }

    public ArrayList<MessagesData> getmMessages() {
        return mMessages;
    }

    public boolean isAllowFuture() {
        return allowFuture;
    }

    public boolean isAutomaticPay() {
        return automaticPay;
    }

    public boolean isVip() {
        return vip;
    }

    public void setAdditionalData(String additionalData) {
        mAdditionalData = additionalData;
    }

    public void setAllowFuture(boolean allowFuture) {
        this.allowFuture = allowFuture;
    }

    /**
     * Accepts null, which replaces the false default and makes getAllowsAddingProjects return
     * null.
     */
    public void setAllowsAddingProjects(Boolean allowsAddingProjects) {
        this.allowsAddingProjects = allowsAddingProjects;
    }

    public void setAutomaticPay(boolean automaticPay) {
        this.automaticPay = automaticPay;
    }

    public void setB2bGuaranteedPriceEnabled(Boolean b2bGuaranteedPriceEnabled) {
        this.b2bGuaranteedPriceEnabled = b2bGuaranteedPriceEnabled;
    }

    public void setBlackListDriverIds(ArrayList<Long> blackListDriverIds) {
        mBlackListDriverIds = blackListDriverIds;
    }

    public void setDcbPayments(List<DcbPayment> dcbPayments) {
        this.dcbPayments = dcbPayments;
    }

    public void setDcbSubscriptions(List<DcbSubscription> dcbSubscriptions) {
        this.dcbSubscriptions = dcbSubscriptions;
    }

    public void setDefaultPaymentId(String defaultPaymentId) {
        this.defaultPaymentId = defaultPaymentId;
    }

    public void setDefaultPaymentType(String defaultPaymentType) {
        this.defaultPaymentType = defaultPaymentType;
    }

    public void setEmail(String name) {
        mEmail = name;
    }

    public void setExactOrder(Object exactOrder) {
        mExactOrder = exactOrder;
    }

    public void setFavouriteDriverIds(ArrayList<Long> favouriteDriverIds) {
        mFavouriteDriverIds = favouriteDriverIds;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setFoData(FutureOrderBaseDataJson foData) {
        this.foData = foData;
    }

    public void setFoMaxHours(Integer foMaxHours) {
        this.foMaxHours = foMaxHours;
    }

    public void setFoMinMinutes(Integer foMinMinutes) {
        this.foMinMinutes = foMinMinutes;
    }

    public void setLasrName(String lasrName) {
        mLasrName = lasrName;
    }

    public void setLastClientVer(String lastClientVer) {
        mLastClientVer = lastClientVer;
    }

    public void setMaxTariff(Integer maxTariff) {
        this.maxTariff = maxTariff;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPassengerAddresses(ArrayList<PassengerAddress> passengerAddresses) {
        this.passengerAddresses = passengerAddresses;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setProjectRequired(Boolean projectRequired) {
        this.projectRequired = projectRequired;
    }

    public void setSessionKey(String aSessionKey) {
        this.sessionKey = aSessionKey;
    }

    public void setUnrated(UnratedData unrated) {
        this.unrated = unrated;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVoucher(VoucherInfo voucher) {
        this.voucher = voucher;
    }

    public void setmMessages(ArrayList<MessagesData> mMessages) {
        this.mMessages = mMessages;
    }
}
