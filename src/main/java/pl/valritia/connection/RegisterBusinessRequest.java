/*
 * Registers a business account. RegisterBusinessRequest puts a RegisterParams, tagged
 * REGISTER_BUSINESS_USER, into a REGISTER_B2B message and expects a RegisterResponse. Its base
 * message comes from createBaseRequestMessageWithoutSession rather than the
 * createBaseRequestMessage used by the other requests shown, and its createRequestMessage is
 * public instead of protected. RegisterParams maps its fields to JSON keys such as nip, login,
 * password and three agreement flags.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class RegisterBusinessRequest extends BaseRequest {

    /**
     * Pairs the registration params with RegisterResponse as the reply type.
     */
    public RegisterBusinessRequest(RegisterParams registerParams) {
        super(RegisterResponse.class, registerParams);
    }

    /**
     * Builds on the session-less base message, then attaches the params unchanged as data, with no
     * coordinates.
     */
    @Override
    public RequestMessage createRequestMessage(Object data) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage baseRequestMessage = ValritiaApplication.getRequestMessageCreator()
                .createBaseRequestMessageWithoutSession();
        baseRequestMessage.setType(RequestMessageType.REGISTER_B2B);
        baseRequestMessage.setData(data);
        return baseRequestMessage;
    }

    /**
     * Carries form values only and validates none of them. In particular, password and
     * passwordRepeated are serialized as given and are never compared here.
     */
    public static class RegisterParams extends Data {
        @Expose
        @SerializedName("nip")
        private String mNip;

        @Expose
        @SerializedName("login")
        private String mLogin;

        @Expose
        @SerializedName("password")
        private String mPassword;

        @Expose
        @SerializedName("passwordRepeated")
        private String mPasswordRepeated;

        @Expose
        @SerializedName("firstname")
        private String mFirstName;

        @Expose
        @SerializedName("lastname")
        private String mLastName;

        @Expose
        @SerializedName("phone")
        private String mPhone;

        /**
         * The three agreement flags are primitive booleans, so any flag that is never set is
         * serialized as false.
         */
        @Expose
        @SerializedName("dataProcessingAgreement")
        private boolean mDataProcessingAgreement;

        @Expose
        @SerializedName("partnerMarketingAgreement")
        private boolean mPartnerMarketingAgreement;

        @Expose
        @SerializedName("marketingAgreement")
        private boolean mMarketingAgreement;

        /**
         * Tags the payload REGISTER_BUSINESS_USER at construction, so callers never set the data
         * type.
         */
        public RegisterParams() {
            setDataType(DataType.REGISTER_BUSINESS_USER);
        }

        public String getNip() {
            return mNip;
        }

        public void setNip(String nip) {
            mNip = nip;
        }

        public String getLogin() {
            return mLogin;
        }

        public void setLogin(String login) {
            mLogin = login;
        }

        public String getPassword() {
            return mPassword;
        }

        public void setPassword(String password) {
            mPassword = password;
        }

        public String getPasswordRepeated() {
            return mPasswordRepeated;
        }

        public void setPasswordRepeated(String passwordRepeated) {
            mPasswordRepeated = passwordRepeated;
        }

        public String getFirstName() {
            return mFirstName;
        }

        public void setFirstName(String name) {
            mFirstName = name;
        }

        public String getLastName() {
            return mLastName;
        }

        public void setLastName(String lastname) {
            mLastName = lastname;
        }

        public String getPhone() {
            return mPhone;
        }

        public void setPhone(String phone) {
            this.mPhone = phone;
        }

        public boolean isDataProcessingAgreement() {
            return mDataProcessingAgreement;
        }

        public void setDataProcessingAgreement(boolean dataProcessingAgreement) {
            this.mDataProcessingAgreement = dataProcessingAgreement;
        }

        public boolean isPartnerMarketingAgreement() {
            return mPartnerMarketingAgreement;
        }

        public void setPartnerMarketingAgreement(boolean partnerMarketingAgreement) {
            this.mPartnerMarketingAgreement = partnerMarketingAgreement;
        }

        /**
         * Paired with setmMarketingAgreement; both read and write the field serialized under the
         * key marketingAgreement.
         */
        public boolean ismMarketingAgreement() {
            return mMarketingAgreement;
        }

        public void setmMarketingAgreement(boolean marketingAgreement) {
            mMarketingAgreement = marketingAgreement;
        }
    }

}
