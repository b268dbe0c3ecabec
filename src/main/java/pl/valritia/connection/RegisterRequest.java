/*
 * Builds the registration request and its payload. RegisterRequest hands RegisterResponse.class
 * and a RegisterParams instance to BaseRequest, and its createRequestMessage wraps whatever data
 * it receives in a REGISTER_PRIVATE message. RegisterParams holds the account fields and three
 * consent flags, each bound to a fixed JSON key, and tags itself as REGISTER_USER data when
 * constructed. Its equals and hashCode cover the same nine fields, so two parameter sets filled
 * with identical input compare equal and hash alike.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class RegisterRequest
        extends BaseRequest
{
    /**
     * The response class given here is paired with this request in BaseRequest, alongside the
     * parameters to send.
     */
    public RegisterRequest( final RegisterParams registerParams )
    {
        super( RegisterResponse.class, registerParams );
    }


    @Override
    public RequestMessage createRequestMessage( final Object messageData )
    {
        Timber.v( "createRequestMessage()" );

        // Unlike the reserve, consent and phone-verification requests, which call
        // createBaseRequestMessage, this one uses the creator's WithoutSession variant.
        final ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessageWithoutSession();
        requestMessage.setType( RequestMessageType.REGISTER_PRIVATE );
        // messageData is attached as given, with no null check and no check that it is a
        // RegisterParams.
        requestMessage.setData( messageData );

        return requestMessage;
    }


    /**
     * Mutable payload filled through setters. String fields stay null until set; the consent flags
     * are primitive booleans, so they can never be null and read false until set.
     */
    public static class RegisterParams
            extends Data
    {
        @Expose
        @SerializedName( "login" )
        private String mLogin;

        @Expose
        @SerializedName( "password" )
        private String mPassword;

        @Expose
        @SerializedName( "passwordRepeated" )
        private String mPasswordRepeated;

        @Expose
        @SerializedName( "firstname" )
        private String mFirstName;

        @Expose
        @SerializedName( "lastname" )
        private String mLastName;

        @Expose
        @SerializedName( "phone" )
        private String mPhone;

        /**
         * The three consent flags below share the rule that an untouched flag is false.
         */
        @Expose
        @SerializedName( "marketingAgreement" )
        private boolean mMarketingAgreement;

        @Expose
        @SerializedName( "dataProcessingAgreement" )
        private boolean mDataProcessingAgreement;

        @Expose
        @SerializedName( "partnerMarketingAgreement" )
        private boolean mPartnerMarketingAgreement;


        /**
         * Strings are wrapped in single quotes and booleans are not, so a field set only with
         * login "anna" prints as mLogin='anna', mPassword='null', …, mMarketingAgreement=false.
         */
        @Override
        public String toString()
        {
            return "RegisterParams{" +
                    "mLogin='" + mLogin + '\'' +
                    ", mPassword='" + mPassword + '\'' +
                    ", mPasswordRepeated='" + mPasswordRepeated + '\'' +
                    ", mFirstName='" + mFirstName + '\'' +
                    ", mLastName='" + mLastName + '\'' +
                    ", mPhone='" + mPhone + '\'' +
                    ", mMarketingAgreement=" + mMarketingAgreement +
                    ", mDataProcessingAgreement=" + mDataProcessingAgreement +
                    ", mPartnerMarketingAgreement=" + mPartnerMarketingAgreement +
                    '}';
        }


        /**
         * Setting the data type here means every instance carries REGISTER_USER from construction
         * without the caller doing anything.
         */
        public RegisterParams()
        {
            setDataType( DataType.REGISTER_USER );
        }


        public String getLogin()
        {
            return mLogin;
        }


        public void setLogin( final String login )
        {
            mLogin = login;
        }


        public String getPassword()
        {
            return mPassword;
        }


        public void setPassword( final String password )
        {
            mPassword = password;
        }


        public String getPasswordRepeated()
        {
            return mPasswordRepeated;
        }


        public void setPasswordRepeated( final String passwordRepeated )
        {
            mPasswordRepeated = passwordRepeated;
        }


        public String getFirstName()
        {
            return mFirstName;
        }


        public void setFirstName( final String firstName )
        {
            mFirstName = firstName;
        }


        public String getLastName()
        {
            return mLastName;
        }


        public void setLastName( final String lastName )
        {
            mLastName = lastName;
        }


        public String getPhone()
        {
            return mPhone;
        }


        public void setPhone( final String phone )
        {
            mPhone = phone;
        }


        public boolean ismDataProcessingAgreement()
        {
            return mDataProcessingAgreement;
        }


        public void setmDataProcessingAgreement( final boolean dataProcessingAgreement )
        {
            mDataProcessingAgreement = dataProcessingAgreement;
        }


        public boolean ismPartnerMarketingAgreement()
        {
            return mPartnerMarketingAgreement;
        }


        public void setmPartnerMarketingAgreement( final boolean partnerMarketingAgreement )
        {
            mPartnerMarketingAgreement = partnerMarketingAgreement;
        }


        public boolean ismMarketingAgreement()
        {
            return mMarketingAgreement;
        }


        public void setmMarketingAgreement( final boolean marketingAgreement )
        {
            mMarketingAgreement = marketingAgreement;
        }


        /**
         * The getClass test means a subclass instance never equals a RegisterParams. Strings go
         * through Objects.equals, so two null fields match. Example: two fresh instances with only
         * login "anna" set are equal; once one sets phone "123" they differ. Fields inherited from
         * Data are not compared.
         */
        @Override
        public boolean equals( final Object o )
        {
            if( this == o ) return true;
            if( o == null || getClass() != o.getClass() ) return false;
            final RegisterParams that = ( RegisterParams ) o;
            return mMarketingAgreement == that.mMarketingAgreement &&
                    mDataProcessingAgreement == that.mDataProcessingAgreement &&
                    mPartnerMarketingAgreement == that.mPartnerMarketingAgreement &&
                    Objects.equals( mLogin, that.mLogin ) &&
                    Objects.equals( mPassword, that.mPassword ) &&
                    Objects.equals( mPasswordRepeated, that.mPasswordRepeated ) &&
                    Objects.equals( mFirstName, that.mFirstName ) &&
                    Objects.equals( mLastName, that.mLastName ) &&
                    Objects.equals( mPhone, that.mPhone );
        }


        /**
         * Hashes the same nine fields that equals compares, so equal instances always get equal
         * hashes; a null string contributes the same fixed value as any other null.
         */
        @Override
        public int hashCode()
        {
            return Objects.hash( mLogin, mPassword, mPasswordRepeated, mFirstName, mLastName, mPhone, mMarketingAgreement, mDataProcessingAgreement, mPartnerMarketingAgreement );
        }
    }
}
