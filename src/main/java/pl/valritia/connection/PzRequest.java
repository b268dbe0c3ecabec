/*
 * Builds the PZ order request. PzRequest pairs the PZ message type with PzResponse and carries a
 * PzParams as its data. createRequestMessage takes a new message from the application's shared
 * request message creator, copies the order's coordinates onto the message itself, and attaches
 * the params as the payload. PzParams is a Gson-mapped data object: its @SerializedName keys set
 * the JSON field names, and its constructor tags it with DataType.ORDER_DATA. Callers fill it
 * through its setters.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;
import pl.valritia.utils.TaxiClass;

import timber.log.Timber;

/**
 * Request whose built message has type RequestMessageType.PZ and whose reply is handled by
 * PzResponse.
 */
public class PzRequest extends BaseRequest {


    /**
     * Registers PzResponse.class as the reply type, together with the order params as the
     * request's data.
     */
    public PzRequest(PzParams pzParams) {
        super(PzResponse.class, pzParams);
    }

    /**
     * Each call starts from a new base message returned by the shared creator. When messageData is
     * a PzParams, its lat and lon are also written to the message's own latitude and longitude;
     * any other object is attached as data with no coordinates. For example, params with lat 52.23
     * and lon 21.01 give a message whose latitude is 52.23 and whose data also contains lat 52.23.
     */
    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage baseRequestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        if (messageData instanceof PzParams) {
            setOrderLatLon((PzParams) messageData, baseRequestMessage);
        }
        baseRequestMessage.setType(RequestMessageType.PZ);
        baseRequestMessage.setData(messageData);
        return baseRequestMessage;
    }

    /**
     * The coordinates are primitive doubles, so params whose setLat and setLon were never called
     * put 0.0, 0.0 on the message.
     */
    private void setOrderLatLon(PzParams pzParams, ClientRequestMessage baseRequestMessage) {
        baseRequestMessage.setLatitude(pzParams.getLat());
        baseRequestMessage.setLongitude(pzParams.getLon());
    }

    public static class PzParams extends Data {
        /**
         * The JSON key is exactly 'choosenTaxi', whatever the field or accessor is called.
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
         * Boxed Integer, so an unset person count stays null instead of becoming 0.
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

        @SerializedName("code")
        @Expose
        private String promoCode;

        @SerializedName("automaticCharge")
        @Expose
        private Boolean mAutomaticCharge;

        @SerializedName("paymentToken")
        @Expose
        private String mPaymentToken;

        @SerializedName("paymentAppId")
        @Expose
        private String paymentAppId;

        @SerializedName("foTime")
        @Expose
        private Long foTime;

        @SerializedName("targetAddress")
        @Expose
        private TargetAddress targetAddress;

        /**
         * Primitive, so it stays 0.0 until it is set; setOrderLatLon copies the same value onto
         * the message envelope.
         */
        @SerializedName("lat")
        @Expose
        private double lat;
        @SerializedName("lon")
        @Expose
        private double lon;

        /**
         * Has a setter but no getter, so only serialization reads it.
         */
        @SerializedName("priceHash")
        @Expose
        private String priceHash;

        @SerializedName("filter")
        @Expose
        private Filters mFilter;

        /**
         * Serialized as a JSON array of TaxiClass objects; it is null if setCarClasses was never
         * called.
         */
        @SerializedName("carClasses")
        @Expose
        private List<TaxiClass> mCarClasses;

        @SerializedName("editFutureOrderId")
        @Expose
        private Long editFutureOrderId;

        /**
         * Every PzParams gets the ORDER_DATA data type at construction, so callers never set it
         * themselves.
         */
        public PzParams() {
            setDataType(DataType.ORDER_DATA);
        }

        public Long getChosenTaxi() {
            return mChosenTaxi;
        }

        public void setChosenTaxi(Long chosenTaxi) {
            mChosenTaxi = chosenTaxi;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }

        public String getHint() {
            return mHint;
        }

        public void setHint(String hint) {
            this.mHint = hint;
        }

        public Integer getPersons() {
            return mPersons;
        }

        public void setPersons(Integer persons) {
            this.mPersons = persons;
        }

        public String getPhone() {
            return mPhone;
        }

        public void setPhone(String phone) {
            this.mPhone = phone;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String city) {
            this.mCity = city;
        }

        public String getStreet() {
            return mStreet;
        }

        public void setStreet(String street) {
            this.mStreet = street;
        }

        public String getBuildingNumber() {
            return mBuildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            this.mBuildingNumber = buildingNumber;
        }

        public String getFlatNumber() {
            return mFlatNumber;
        }

        public void setFlatNumber(String flatNumber) {
            this.mFlatNumber = flatNumber;
        }

        public String getPayment() {
            return mPayment;
        }

        public void setPayment(String payment) {
            this.mPayment = payment;
        }

        public String getPromoCode() {
            return promoCode;
        }

        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        /**
         * Returns the boxed value, which is null when it was never set; unboxing it directly in a
         * condition then throws NullPointerException.
         */
        public Boolean isAutomaticCharge() {
            return mAutomaticCharge;
        }

        public void setAutomaticCharge(Boolean automaticCharge) {
            this.mAutomaticCharge = automaticCharge;
        }

        public String getPaymentToken() {
            return mPaymentToken;
        }

        public void setPaymentToken(String paymentToken) {
            this.mPaymentToken = paymentToken;
        }

        public TargetAddress getTargetAddress() {
            return targetAddress;
        }

        public void setTargetAddress(TargetAddress targetAddress) {
            this.targetAddress = targetAddress;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setPriceHash(String priceHash) {
            this.priceHash = priceHash;
        }

        public Long getFoTime() {
            return foTime;
        }

        public void setFoTime(Long foTime) {
            this.foTime = foTime;
        }

        public Filters getFilter() {
            return mFilter;
        }

        public void setFilter(Filters mFilter) {
            this.mFilter = mFilter;
        }

        public void setCarClasses(List<TaxiClass> classes) {
            this.mCarClasses = classes;
        }

        /**
         * Returns the stored list reference itself, so changes made through it alter these params.
         */
        public List<TaxiClass> getmCarClasses() {
            return mCarClasses;
        }

        public Long getEditFutureOrderId() {
            return editFutureOrderId;
        }

        public void setEditFutureOrderId(Long editFutureOrderId) {
            this.editFutureOrderId = editFutureOrderId;
        }

        public String getPaymentAppId() {
            return paymentAppId;
        }

        public void setPaymentAppId(String appId) {
            paymentAppId = appId;
        }

        /**
         * Includes every field except priceHash and editFutureOrderId. String values are wrapped
         * in single quotes, and targetAddress, mFilter and mCarClasses appear through their own
         * toString.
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
                    '}';
        }
    }
}
