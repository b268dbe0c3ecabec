/*
 * Builds the PCGP request, whose reply is parsed as a PcgpResponse. createRequestMessage takes a
 * base message from the application's message creator. When the data is a PcgpParams, it first
 * copies the order's latitude and longitude onto the message itself, and only then sets the type
 * and attaches the data. PcgpParams is the Gson-serialised order payload: each @Expose field is
 * written under its @SerializedName key, and its constructor tags the data as ORDER_DATA. A
 * request built from a hash string carries that string as its data and gets no coordinates.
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

public class PcgpRequest extends BaseRequest {

    /**
     * Sends the given order params as the message data; their lat and lon are also copied onto the
     * message envelope.
     */
    public PcgpRequest(PcgpParams PcgpParams) {
        super(PcgpResponse.class, PcgpParams);
    }

    /**
     * The hash string becomes the message data; because it is not a PcgpParams,
     * createRequestMessage sets no latitude or longitude on the message.
     */
    public PcgpRequest(String hash) {
        super(PcgpResponse.class, hash);
    }

    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        // The instanceof check lets one method serve both constructors, since only order params
        // carry coordinates.
        if (messageData instanceof PcgpParams) {
            setOrderLatLon((PcgpParams) messageData, message);
        }
        message.setType(RequestMessageType.PCGP);
        message.setData(messageData);
        return message;
    }

    /**
     * Copies the params' primitive coordinates, which default to 0.0 when never set, so an order
     * built without setLat and setLon is sent at 0.0, 0.0.
     */
    private void setOrderLatLon(PcgpParams params, ClientRequestMessage result) {
        result.setLatitude(params.getLat());
        result.setLongitude(params.getLon());
    }

    /**
     * Order payload for the PCGP message; callers fill it through the setters before passing it to
     * the constructor.
     */
    public static class PcgpParams extends Data {

        @Expose
        @SerializedName("foTime")
        private Long foTime;

        /**
         * The JSON key is spelled choosenTaxi, and the server matches on the key, not on the field
         * name.
         */
        @Expose
        @SerializedName("choosenTaxi")
        private Long mChosenTaxi;

        @Expose
        @SerializedName("name")
        private String mName;

        @Expose
        @SerializedName("hint")
        private String mHint;

        @Expose
        @SerializedName("persons")
        private Integer mPersons;

        @Expose
        @SerializedName("phone")
        private String mPhone;

        @Expose
        @SerializedName("city")
        private String mCity;

        @Expose
        @SerializedName("street")
        private String mStreet;

        @Expose
        @SerializedName("buildingNumber")
        private String mBuildingNumber;

        @Expose
        @SerializedName("flatNumber")
        private String mFlatNumber;

        @Expose
        @SerializedName("payment")
        private String mPayment;

        /**
         * Sent under the key code, the same key both PromotionCodeParams classes use for the
         * promotion code.
         */
        @Expose
        @SerializedName("code")
        private String promoCode;

        @Expose
        @SerializedName("automaticCharge")
        private Boolean mAutomaticCharge;

        @Expose
        @SerializedName("paymentToken")
        private String mPaymentToken;

        /**
         * Has a setter but no getter, so it can only be written, although toString still prints
         * it.
         */
        @Expose
        @SerializedName("carClasses")
        private List<TaxiClass> mCarClasses;

        @Expose
        @SerializedName("targetAddress")
        private TargetAddress targetAddress;

        private double lat;
        private double lon;

        @Expose
        @SerializedName("filter")
        private Filters mFilter;

        @Expose
        @SerializedName("paymentAppId")
        private String paymentAppId;

        /**
         * minPrice and maxPrice are boxed, so an unset bound stays null and is distinct from a
         * bound of zero.
         */
        @Expose
        @SerializedName("minPrice")
        private Integer minPrice;

        @Expose
        @SerializedName("maxPrice")
        private Integer maxPrice;

        /**
         * Tags the payload as ORDER_DATA; every instance built through this constructor has that
         * data type.
         */
        public PcgpParams() {
            super();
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
            mName = name;
        }

        public String getHint() {
            return mHint;
        }

        public void setHint(String hint) {
            mHint = hint;
        }

        public Integer getPersons() {
            return mPersons;
        }

        public void setPersons(Integer persons) {
            mPersons = persons;
        }

        public String getPhone() {
            return mPhone;
        }

        public void setPhone(String phone) {
            mPhone = phone;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String city) {
            mCity = city;
        }

        public String getStreet() {
            return mStreet;
        }

        public void setStreet(String street) {
            mStreet = street;
        }

        public String getBuildingNumber() {
            return mBuildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            mBuildingNumber = buildingNumber;
        }

        public String getFlatNumber() {
            return mFlatNumber;
        }

        public void setFlatNumber(String flatNumber) {
            mFlatNumber = flatNumber;
        }

        public String getPayment() {
            return mPayment;
        }

        public void setPayment(String payment) {
            mPayment = payment;
        }

        public String getPromoCode() {
            return promoCode;
        }

        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        /**
         * Returns the boxed flag, which is null when never set, so unboxing it directly in a
         * condition would throw NullPointerException.
         */
        public Boolean isAutomaticCharge() {
            return mAutomaticCharge;
        }

        public void setAutomaticCharge(Boolean automaticCharge) {
            mAutomaticCharge = automaticCharge;
        }

        public String getPaymentToken() {
            return mPaymentToken;
        }

        public void setPaymentToken(String paymentToken) {
            mPaymentToken = paymentToken;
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

        public Integer getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(Integer maxPrice) {
            this.maxPrice = maxPrice;
        }

        public Integer getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(Integer minPrice) {
            this.minPrice = minPrice;
        }

        public void setCarClasses(List<TaxiClass> carClasses) {
            this.mCarClasses = carClasses;
        }

        public String getPaymentAppId() {
            return paymentAppId;
        }

        public void setPaymentAppId(String paymentAppId) {
            this.paymentAppId = paymentAppId;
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
}
