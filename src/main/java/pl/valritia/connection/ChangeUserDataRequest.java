/*
 * Sends a PDC message updating the passenger's phone and names, with PdcResponse parsing the
 * reply. The ChangeUserDataParams payload goes through BaseRequest's one-argument path and is
 * attached to the base message unchanged. It shares its message type, data type and response class
 * with ChangePasswordRequest, so only the payload's fields set the two apart.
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

public class ChangeUserDataRequest extends BaseRequest
{

    public ChangeUserDataRequest(ChangeUserDataParams params)
    {
        super(PdcResponse.class, params);
    }

    @Override
    protected RequestMessage createRequestMessage(Object o)
    {
        Timber.v("createRequestMessage()");
        // Only the type and data are set on the message the application-wide creator provides.
        final ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(RequestMessageType.PDC);
        message.setData(o);

        return message;
    }

    /*
     {
        "phone": "000000000",
        "firstname": "John",
        "lastname": "Doe"
        }
     */
    public static class ChangeUserDataParams extends Data
    {
        @Expose
        @SerializedName("phone")
        private String mPhone;

        /**
         * The Java names use FirstName and LastName, while the JSON keys are all lower case:
         * firstname and lastname.
         */
        @Expose
        @SerializedName("firstname")
        private String mFirstName;

        @Expose
        @SerializedName("lastname")
        private String mLastName;

        public ChangeUserDataParams()
        {
            setDataType(DataType.PASSENGER_DATA);
        }

        public void setPhone(String phone)
        {
            mPhone = phone;
        }

        public void setFirstName(String firstName)
        {
            mFirstName = firstName;
        }

        public void setLastName(String lastName)
        {
            mLastName = lastName;
        }

        /**
         * Getters return what the setters stored, and null for any field never set.
         */
        public String getPhone()
        {
            return mPhone;
        }

        public String getFirstName()
        {
            return mFirstName;
        }

        public String getLastName()
        {
            return mLastName;
        }

    }
}
