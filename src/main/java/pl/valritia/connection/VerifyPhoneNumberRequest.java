/*
 * Builds a VN request. VerifyPhoneNumberRequest passes a VerifyPhoneParams payload and
 * VerifyPhoneNumberResponse.class to BaseRequest, and createRequestMessage attaches the payload to
 * a base message typed VN. VerifyPhoneParams holds a code-request flag, a code, a phone number and
 * an email under fixed JSON keys, and tags itself as NUMBER_VERIFICATION data.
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

public class VerifyPhoneNumberRequest
        extends BaseRequest
{
    public VerifyPhoneNumberRequest( final VerifyPhoneParams registerParams )
    {
        super( VerifyPhoneNumberResponse.class, registerParams );
    }


    /**
     * This override is protected, unlike the public ones in the register, reserve and consent
     * requests; the payload is attached unchecked.
     */
    @Override
    protected RequestMessage createRequestMessage( final Object messageData )
    {
        Timber.v( "createRequestMessage()" );

        final ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        requestMessage.setType( RequestMessageType.VN );
        requestMessage.setData( messageData );

        return requestMessage;
    }


    /**
     * The same class serves both steps: with codeRequest true it carries the phone, and with
     * codeRequest false it carries the code entered by the user.
     */
    public static class VerifyPhoneParams
            extends Data
    {
        /**
         * Defaults to true, so a new instance asks for a code unless setCodeRequest(false) is
         * called before sending.
         */
        @Expose
        @SerializedName( "codeRequest" )
        private boolean mCodeRequest = true;

        @Expose
        @SerializedName( "code" )
        private String mCode;

        /**
         * The phone is sent under the JSON key "number", not "phone", so the Java name and the key
         * differ.
         */
        @Expose
        @SerializedName( "number" )
        private String mPhone;

        @Expose
        @SerializedName( "email" )
        private String mEmail;


        /**
         * Tags every instance as NUMBER_VERIFICATION data from construction.
         */
        public VerifyPhoneParams()
        {
            setDataType( DataType.NUMBER_VERIFICATION );
        }


        public String getCode()
        {
            return mCode;
        }


        public void setCode( final String code )
        {
            mCode = code;
        }


        public boolean isCodeRequest()
        {
            return mCodeRequest;
        }


        public void setCodeRequest( final boolean codeRequest )
        {
            mCodeRequest = codeRequest;
        }


        public String getPhone()
        {
            return mPhone;
        }


        public void setPhone( final String phone )
        {
            mPhone = phone;
        }


        public String getEmail()
        {
            return mEmail;
        }


        public void setEmail( final String email )
        {
            mEmail = email;
        }
    }
}
