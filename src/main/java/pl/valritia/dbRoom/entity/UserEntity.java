/*
 * Holds a user's profile, account flags, payment choice, project, promotion code and local
 * preferences, such as favourite and blacklisted driver ids, in one Serializable object. Most
 * members are plain accessors, and the logic sits in a few derived reads. getLogin picks phone or
 * email by user type. shouldShowAddCard and incCardShowCounter together cap the add-card popup at
 * three counted showings and stop it once thisSessionAddCardPopupShowed is set. getDefaultProject
 * and getFullName assemble values from several fields, and isLimitMessage scans the message list.
 * The driver lists are created lazily, so their add and check methods still work after a null was
 * set.
 */
package pl.valritia.dbRoom.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.valritia.data.MessagesData;
import pl.valritia.data.MyLocation;
import pl.valritia.data.PaymentData;
import pl.valritia.data.json.AuthType;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.choose_project.ProjectModel;
import pl.valritia.utils.TaxiClass;

public class UserEntity implements Serializable {

    private String mEmail;
    private String mPassword;
    private String mPhone;
    private String mName;
    private String mLastname;
    private boolean mIsAutomaticPay = false;
    private boolean cardAdded = false;
    private boolean vip, vipShowed = false;
    private long uid;
    /**
     * Boxed, so it stays null until setEco is called, and getEco returns that null.
     */
    private Boolean eco;
    private boolean cardDefault = false;
    private boolean silent = false;
    private boolean preferElectric = false;
    private TaxiClass allowedTaxiClass;
    /**
     * Null means no showing has been counted yet. shouldShowAddCard treats null as zero, and
     * incCardShowCounter turns it into 1.
     */
    private Integer addCardShowCount;
    private String userType;
    private String userId;
    private String[] mProjects;
    private PromotionCodeEntity mPromotionCode;
    private String projectName;
    private Long projectId;
    /**
     * Boxed, so isProjectRequired returns null until setProjectRequired runs. That setter takes a
     * primitive and cannot store null.
     */
    private Boolean projectRequired;
    private String mSession;
    private boolean verified;
    private AuthType authType;
    private boolean allowsAddingProjects;
    private List<MyLocation> mMyLocations;
    private boolean guaranteedPriceAllowed;
    private boolean b2bGuaranteedPriceEnabled;
    private boolean hasVoucherAmountLimit;
    private Integer maxTariff;

    private String mPaymentId;
    private List<MessagesData> mMessagesData;

    /**
     * Starts as the name string of the CASH payment mode, so a new user reads as paying by cash
     * until setPaymentType changes it.
     */
    private String mPaymentType = PaymentData.PaymentMode.CASH.name();

    private boolean rodoShowed = false;

    private String message;
    private String titleMessage;
    private String typeMessage;

    /**
     * Both lists hold driver ids and start empty. The setters can replace them with null, and the
     * add and check methods below then swap a null back to a new empty list.
     */
    private ArrayList<Long> mFavouriteListTaxi  = new ArrayList<>();
    private ArrayList<Long> mBlackListTaxi  = new ArrayList<>();

    private boolean mRemember;

    /**
     * Compares userType with the exact name of UserManager.UserType.VOUCHER, so VOUCHER users log
     * in by phone. A null type or any other value, including a different case, falls back to
     * email.
     */
    public String getLogin(){
        if(UserManager.UserType.VOUCHER.name().equals(userType))
            return getPhone();
        else
            return getEmail();
    }

    /**
     * Written only through setLoginTimestamp, which fills in the current time when given null.
     */
    private String loginTimestamp;

    /**
     * True only while the popup is not marked shown in this object and fewer than three showings
     * are counted; a null count behaves as zero. With addCardShowCount at 2 it returns true, and
     * one incCardShowCounter call makes it 3 and the result false.
     */
    public boolean shouldShowAddCard() {
        return !thisSessionAddCardPopupShowed && (addCardShowCount == null || addCardShowCount < 3);
    }

    /**
     * Does not set thisSessionAddCardPopupShowed. Callers that want the per-session block must
     * also call setThisSessionAddCardPopupShowed.
     */
    public void incCardShowCounter() {
        addCardShowCount = addCardShowCount == null ? 1 : addCardShowCount + 1;
    }

    /**
     * Null-safe: a user with no allowed class is not treated as preferring luxury.
     */
    public boolean isLuxuryClassPreferred() {
        return allowedTaxiClass != null && allowedTaxiClass.equals(TaxiClass.LUXURY);
    }

    public boolean isAutomaticPay() {
        return mIsAutomaticPay;
    }

    public void setIsAutomaticPay(boolean isAutomaticPay) {
        this.mIsAutomaticPay = isAutomaticPay;
    }

    /**
     * Null means now, and the timestamp then comes from getCurrentTimestamp. Any other string is
     * stored as is, without checking its format.
     */
    public void setLoginTimestamp(String timestamp) {
        if (timestamp == null)
            this.loginTimestamp = getCurrentTimestamp();
        else
            this.loginTimestamp = timestamp;
    }

    public void setProjectRequired(boolean projectRequired) {
        this.projectRequired = projectRequired;
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no instance of that non-thread-safe class is
     * shared. The result uses the pattern yyyy-MM-dd HH:mm:ss with a 24-hour clock, in the default
     * locale and time zone.
     */
    private String getCurrentTimestamp() {
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String currentTimeStamp = timeStampFormat.format(new Date());
        return currentTimeStamp;
    }
    public boolean isGuaranteedPriceAllowed() {
        return false;
    }

    /**
     * Appends without checking for an existing entry, so two calls with the same id store it
     * twice. checkExistOnFavouriteList is unaffected, because contains needs only one match.
     */
    public void addTaxiToFavourite(Long idDriver){
        if(mFavouriteListTaxi == null){
            this.mFavouriteListTaxi = new ArrayList<>();
        }
        mFavouriteListTaxi.add(idDriver);
    }

    /**
     * Same lazy creation and duplicate behaviour as addTaxiToFavourite, applied to the black list.
     */
    public void addTaxiToBlackList(Long idDriver){
        if(mBlackListTaxi == null){
            this.mBlackListTaxi = new ArrayList<>();
        }
        mBlackListTaxi.add(idDriver);
    }

    /**
     * Besides answering, this replaces a null list with an empty one, so the read can change
     * state. contains compares Long values with equals, not by reference.
     */
    public boolean checkExistOnFavouriteList(final Long idDriverCompare) {
        if(mFavouriteListTaxi == null){
            this.mFavouriteListTaxi = new ArrayList<>();
        }
        return mFavouriteListTaxi.contains(idDriverCompare);
    }

    public boolean checkExistOnBlackList(final Long idDriverCompare) {
        if(mBlackListTaxi == null){
            this.mBlackListTaxi = new ArrayList<>();
        }
        return mBlackListTaxi.contains(idDriverCompare);
    }

    /**
     * Drops the first three characters only when the number starts with + and is longer than three
     * characters. For example "+00123456" becomes "123456", while "+00" and "123456" come back
     * unchanged and null stays null.
     */
    public String getPhoneWithoutAreaCode() {
        if(mPhone != null && mPhone.startsWith("+") && mPhone.length() > 3) {
            return mPhone.substring(3);
        }
        return mPhone;
    }

    /**
     * Puts one space between first and last name only when both are present. With just one name
     * there is no extra space, and with neither the result is the empty string, never null.
     */
    public String getFullName() {
        StringBuilder stringBuilder = new StringBuilder();
        if(mName != null) {
            stringBuilder.append(mName);
        }

        if(mLastname != null) {
            if(stringBuilder.length() > 0)
                stringBuilder.append(" ");

            stringBuilder.append(mLastname);
        }

        return stringBuilder.toString();
    }

    public boolean isShowSafetyPopup() {
        return showSafetyPopup;
    }

    public void setShowSafetyPopup(boolean showSafetyPopup) {
        this.showSafetyPopup = showSafetyPopup;
    }

    private boolean showSafetyPopup;

    public boolean isVerified() { return verified; }

    public void setVerified(boolean verified) { this.verified = verified; }

    public boolean isB2bGuaranteedPriceEnabled() {
        return b2bGuaranteedPriceEnabled;
    }

    public void setB2bGuaranteedPriceEnabled(boolean b2bGuaranteedPriceEnabled) {
        this.b2bGuaranteedPriceEnabled = b2bGuaranteedPriceEnabled;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public boolean isAllowsAddingProjects() {
        return allowsAddingProjects;
    }

    public void setAllowsAddingProjects(boolean allowsAddingProjects) {
        this.allowsAddingProjects = allowsAddingProjects;
    }

    public List<MyLocation> getMyLocations() {
        return mMyLocations;
    }

    public void setMyLocations(List<MyLocation> myLocations) {
        mMyLocations = myLocations;
    }

    public Boolean isProjectRequired() {
        return projectRequired;
    }

    public boolean isVipShowed() {
        return vipShowed;
    }

    public void setVipShowed(boolean vipShowed) {
        this.vipShowed = vipShowed;
    }

    /**
     * True only for a vip user whose vipShowed flag is still false; after setVipShowed(true) it
     * stays false whatever vip is.
     */
    public boolean shouldShowVip() {
        return isVip() && !vipShowed;
    }

    /**
     * Needs both projectId and projectName, and returns null if either is null, so callers must
     * check. Each call builds a new ProjectModel with the fixed flags true and false.
     */
    public ProjectModel getDefaultProject(){
        if(projectId != null && projectName != null)
            return new ProjectModel(projectId, projectName, true, false);

        return null;
    }

    /**
     * Returns an index despite its name: the position of the first message whose type is
     * OVER_LIMIT or WARN, or -1 when none matches or the list is null. For types [X, WARN,
     * OVER_LIMIT] it returns 1. Types are compared case-sensitively, and a null type never
     * matches.
     */
    public int isLimitMessage(){
        if(mMessagesData != null){
            for(int i=0; i<mMessagesData.size(); i++){
                if("OVER_LIMIT".equals(mMessagesData.get(i).getType())
                        || "WARN".equals(mMessagesData.get(i).getType()))
                    return i;
            }

        }
        return -1;
    }

    public Integer getAddCardShowCount() {
        return addCardShowCount;
    }

    public TaxiClass getAllowedTaxiClass() {
        return allowedTaxiClass;
    }

    public AuthType getAuthType() {
        return authType;
    }

    /**
     * Returns the stored list itself, so changes the caller makes change this user's black list;
     * it is null if setBlackListTaxi stored null.
     */
    public ArrayList<Long> getBlackListTaxi() {
        return mBlackListTaxi;
    }

    public Boolean getCookies() {
        return cookies;
    }

    public Boolean getEco() {
        return eco;
    }

    public String getEmail() {
        return mEmail;
    }

    public ArrayList<Long> getFavouriteListTaxi() {
        return mFavouriteListTaxi;
    }

    public String getLastname() {
        return mLastname;
    }

    public String getLoginTimestamp() {
        return loginTimestamp;
    }

    public Integer getMaxTariff() {
        return maxTariff;
    }

    public String getMessage() {
        return message;
    }

    public List<MessagesData> getMessagesData() {
        return mMessagesData;
    }

    public String getName() {
        return mName;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getPaymentId() {
        return mPaymentId;
    }

    public String getPaymentType() {
        return mPaymentType;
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

    public String[] getProjects() {
        return mProjects;
    }

    public PromotionCodeEntity getPromotionCode() {
        return mPromotionCode;
    }

    public String getSession() {
        return mSession;
    }

    public String getTitleMessage() {
        return titleMessage;
    }

    public String getTypeMessage() {
        return typeMessage;
    }

    public long getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCardAdded() {
        return cardAdded;
    }

    public boolean isCardDefault() {
        return cardDefault;
    }

    public boolean isHasVoucherAmountLimit() {
        return hasVoucherAmountLimit;
    }

    /**
     * True whenever a list is set, even an empty one. It does not look at the single message
     * field.
     */
    public boolean isMessage() {
        return mMessagesData != null;
    }

    public boolean isPreferElectric() {
        return preferElectric;
    }

    public boolean isRemember() {
        return mRemember;
    }

    public boolean isRodoShowed() {
        return rodoShowed;
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isThisSessionAddCardPopupShowed() {
        return thisSessionAddCardPopupShowed;
    }

    public boolean isVip() {
        return vip;
    }

    public void setAddCardShowCount(Integer addCardShowCount) {
        this.addCardShowCount = addCardShowCount;
    }

    public void setAllowedTaxiClass(TaxiClass allowedTaxiClass) {
        this.allowedTaxiClass = allowedTaxiClass;
    }

    public void setAuthType(AuthType authType) {
        this.authType = authType;
    }

    /**
     * Stores the given list itself, null included; the add and check methods recreate a null list
     * as empty.
     */
    public void setBlackListTaxi(ArrayList<Long> blackListTaxi) {
        mBlackListTaxi = blackListTaxi;
    }

    public void setCardAdded(boolean cardAdded) {
        this.cardAdded = cardAdded;
    }

    public void setCardDefault(boolean cardDefault) {
        this.cardDefault = cardDefault;
    }

    public void setCookies(Boolean cookies) {
        this.cookies = cookies;
    }

    public void setEco(Boolean eco) {
        this.eco = eco;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setFavouriteListTaxi(ArrayList<Long> favouriteListTaxi) {
        mFavouriteListTaxi = favouriteListTaxi;
    }

    public void setGuaranteedPriceAllowed(boolean guaranteedPriceAllowed) {
        this.guaranteedPriceAllowed = guaranteedPriceAllowed;
    }

    public void setHasVoucherAmountLimit(boolean hasVoucherAmountLimit) {
        this.hasVoucherAmountLimit = hasVoucherAmountLimit;
    }

    public void setLastname(String lastname) {
        mLastname = lastname;
    }

    public void setMaxTariff(Integer maxTariff) {
        this.maxTariff = maxTariff;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessagesData(List<MessagesData> messagesData) {
        mMessagesData = messagesData;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setPaymentId(String paymentId) {
        mPaymentId = paymentId;
    }

    public void setPaymentType(String paymentType) {
        mPaymentType = paymentType;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setPreferElectric(boolean preferElectric) {
        this.preferElectric = preferElectric;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjects(String[] projects) {
        mProjects = projects;
    }

    public void setPromotionCode(PromotionCodeEntity promotionCode) {
        mPromotionCode = promotionCode;
    }

    public void setRemember(boolean remember) {
        mRemember = remember;
    }

    public void setRodoShowed(boolean rodoAccepted) {
        this.rodoShowed = rodoAccepted;
    }

    public void setSession(String session) {
        mSession = session;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setThisSessionAddCardPopupShowed(boolean thisSessionAddCardPopupShowed) {
        this.thisSessionAddCardPopupShowed = thisSessionAddCardPopupShowed;
    }

    public void setTitleMessage(String titleMessage) {
        this.titleMessage = titleMessage;
    }

    public void setTypeMessage(String typeMessage) {
        this.typeMessage = typeMessage;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Plain boolean starting false. It is not transient, so Java serialization keeps its value
     * along with the rest of the object.
     */
    private boolean thisSessionAddCardPopupShowed;
    /**
     * Boxed, so getCookies returns null until setCookies is called.
     */
    private Boolean cookies;

}
