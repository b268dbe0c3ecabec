/*
 * Serializable user profile holding identity, login, payment and preference values plus taxi id
 * lists, saved locations and messages. The favourite and black lists are created lazily: the add
 * and check methods build the list on first use, while their getters return a new empty list
 * without storing it when the field is null. Derived views such as getFullName,
 * getPhoneWithoutAreaCode and isLimitMessage are computed from the stored fields on each call, and
 * toString masks the session and password.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.valritia.dbRoom.entity.PromotionCodeEntity;

public class User implements Serializable {

    private ArrayList<Long> mFavouriteListTaxi;

    private ArrayList<Long> mBlackListTaxi;

    private List<MyLocation> mMyLocations;

    private List<MessagesData> mMessagesData;

    private String mSession;

    private String mName;

    private String mLastname;

    private String mEmail;

    private String mPhone;

    private boolean mRemember;

    private String mPassword;

    /**
     * Defaults to CASH, so a user built without setPaymentType reports cash payment.
     */
    private PaymentData.PaymentMode mPaymentType = PaymentData.PaymentMode.CASH;

    private boolean mIsAutomaticPay;

    private String mPaymentId;

    /**
     * The array is stored and returned as the same reference by setProjects and getProjects.
     */
    private String[] mProjects;

    /**
     * Boxed Integer, so it stays null until setMaxTariff is called.
     */
    private Integer maxTariff;

    private boolean cardAdded;

    private boolean cardDefault;

    private boolean preferElectric;

    private boolean silent;

    private boolean premiumTaxiAllowed;

    private PromotionCodeEntity mPromotionCode;

    public ArrayList<Long> getFavouriteListTaxi() {
        // When the field is null, the empty list returned here is not stored, so items added to it
        // are lost; use addTaxiToFavourite to change the list.
        return mFavouriteListTaxi == null ? new ArrayList<Long>() : mFavouriteListTaxi;
    }

    public ArrayList<Long> getBlackListTaxi() {
        // Same as getFavouriteListTaxi: a null field yields a fresh empty list that is not stored.
        return mBlackListTaxi == null ? new ArrayList<Long>() : mBlackListTaxi;
    }

    public void addTaxiToFavourite(Long taxiId) {
        if (mFavouriteListTaxi == null) {
            mFavouriteListTaxi = new ArrayList<>();
        }
        // Duplicates are not checked, so adding the same id twice stores it twice.
        mFavouriteListTaxi.add(taxiId);
    }

    public void addTaxiToBlackList(Long taxiId) {
        if (mBlackListTaxi == null) {
            mBlackListTaxi = new ArrayList<>();
        }
        // No duplicate check, as with the favourite list.
        mBlackListTaxi.add(taxiId);
    }

    public boolean checkExistOnFavouriteList(Long taxiId) {
        // Creates the list if it is absent, so after this call the field is no longer null, even
        // when the answer is false.
        if (mFavouriteListTaxi == null) {
            mFavouriteListTaxi = new ArrayList<>();
        }
        return mFavouriteListTaxi.contains(taxiId);
    }

    public boolean checkExistOnBlackList(Long taxiId) {
        // Same lazy creation as checkExistOnFavouriteList.
        if (mBlackListTaxi == null) {
            mBlackListTaxi = new ArrayList<>();
        }
        return mBlackListTaxi.contains(taxiId);
    }

    public String getPhoneWithoutAreaCode() {
        //remove area code:
        if (mPhone != null && mPhone.startsWith("+") && mPhone.length() > 3) {
            return mPhone.substring(3);
        }
        return mPhone;
    }

    public String getFullName() {
        // Joins the parts that are present with one space: both give "first last", one gives that
        // part alone, and neither gives an empty string, never null.
        StringBuilder builder = new StringBuilder();
        if (this.mName != null) {
            builder.append(mName);
        }

        if (this.mLastname != null) {
            if (builder.length() > 0)
                builder.append(" ");
            builder.append(mLastname);
        }

        return builder.toString();
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public synchronized List<MyLocation> getMyLocations() {
        return mMyLocations;
    }

    public int isLimitMessage() {
        // Scans in order and returns the index of the first message typed OVER_LIMIT or WARN; for
        // types [INFO, WARN, OVER_LIMIT] the result is 1. A null list or no match gives -1.
        if (mMessagesData != null) {
            for (int i = 0; i < mMessagesData.size(); i++) {
                if ("OVER_LIMIT".equals(mMessagesData.get(i).getType()) || "WARN".equals(mMessagesData.get(i).getType()) ) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        // Session and password print as *** when set and as null otherwise, so their values never
        // appear in this text.
        return "User{" +
                "mFavouriteListTaxi=" + mFavouriteListTaxi +
                ", mBlackListTaxi=" + mBlackListTaxi +
                ", mMyLocations=" + mMyLocations +
                ", mMessagesData=" + mMessagesData +
                ", mSession='" + (mSession == null ? null : "***") + '\'' +
                ", mName='" + mName + '\'' +
                ", mLastname='" + mLastname + '\'' +
                ", mEmail='" + mEmail + '\'' +
                ", mPhone='" + mPhone + '\'' +
                ", mRemember=" + mRemember +
                ", mPassword='" + (mPassword == null ? null : "***") + '\'' +
                ", mPaymentType=" + mPaymentType +
                ", mIsAutomaticPay=" + mIsAutomaticPay +
                ", mPaymentId='" + mPaymentId + '\'' +
                ", mProjects=" + Arrays.toString(mProjects) +
                ", maxTariff=" + maxTariff +
                ", cardAdded=" + cardAdded +
                ", cardDefault=" + cardDefault +
                ", preferElectric=" + preferElectric +
                ", silent=" + silent +
                ", premiumTaxiAllowed=" + premiumTaxiAllowed +
                ", messagesData=" + mMessagesData +
                ", mPromotionCode=" + mPromotionCode +
                ", premiumTaxiAllowed='" + premiumTaxiAllowed + '\'' +
                '}';
    }

    public String getEmail() {
        return mEmail;
    }

    public String getLastname() {
        return mLastname;
    }

    public Integer getMaxTariff() {
        return maxTariff;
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

    public PaymentData.PaymentMode getPaymentType() {
        return mPaymentType;
    }

    public String getPhone() {
        return mPhone;
    }

    public String[] getProjects() {
        return mProjects;
    }

    public PromotionCodeEntity getPromotionCode() {
        return mPromotionCode;
    }

    public boolean getRemember() {
        return mRemember;
    }

    public String getSession() {
        return mSession;
    }

    /**
     * Returned as stored; it may be null, which isMessage reports as false.
     */
    public List<MessagesData> getmMessagesData() {
        return mMessagesData;
    }

    public boolean isAutomaticPay() {
        return mIsAutomaticPay;
    }

    public boolean isCardAdded() {
        return cardAdded;
    }

    public boolean isCardDefault() {
        return cardDefault;
    }

    public boolean isMessage() {
        // True for any non-null list, even an empty one.
        return mMessagesData != null ? true : false;
    }

    public boolean isPreferElectric() {
        return preferElectric;
    }

    public boolean isPremiumTaxiAllowed() {
        return premiumTaxiAllowed;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setBlackListTaxi(ArrayList<Long> mBlackListTaxi) {
        this.mBlackListTaxi = mBlackListTaxi;
    }

    public void setCardAdded(boolean cardAdded) {
        this.cardAdded = cardAdded;
    }

    public void setCardDefault(boolean cardDefault) {
        this.cardDefault = cardDefault;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public void setFavouriteListTaxi(ArrayList<Long> mFavouriteListTaxi) {
        this.mFavouriteListTaxi = mFavouriteListTaxi;
    }

    public void setIsAutomaticPay(boolean isAutomaticPay) {
        this.mIsAutomaticPay = isAutomaticPay;
    }

    public void setLastname(String lastname) {
        this.mLastname = lastname;
    }

    public void setMaxTariff(Integer maxTariff) {
        this.maxTariff = maxTariff;
    }

    public void setMyLocations(List<MyLocation> myLocations) {
        this.mMyLocations = myLocations;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public void setPaymentId(String paymentId) {
        this.mPaymentId = paymentId;
    }

    public void setPaymentType(PaymentData.PaymentMode paymentType) {
        this.mPaymentType = paymentType;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public void setPreferElectric(boolean preferElectric) {
        this.preferElectric = preferElectric;
    }

    public void setPremiumTaxiAllowed(boolean premiumTaxiAllowed) {
        this.premiumTaxiAllowed = premiumTaxiAllowed;
    }

    public void setProjects(String[] projects) {
        this.mProjects = projects;
    }

    public void setPromotionCode(PromotionCodeEntity promotionCode) {
        this.mPromotionCode = promotionCode;
    }

    public void setRemember(boolean remember) {
        this.mRemember = remember;
    }

    public void setSession(String session) {
        this.mSession = session;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setmMessagesData(List<MessagesData> messagesData) {
        this.mMessagesData = messagesData;
    }

}
