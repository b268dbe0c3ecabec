/*
 * Sends a PDC message carrying login, phone and new password fields, with the reply parsed by
 * PdcResponse. ChangeUserDataRequest uses the same message type, data type and response class; the
 * two differ only in the fields their payloads hold. The params object becomes messageData[0] and
 * is set as the message data unchanged.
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

public class ChangePasswordRequest extends BaseRequest
{

    public ChangePasswordRequest(ChangePasswordParams params)
    {
        super(PdcResponse.class, params);
    }

    @Override
    protected RequestMessage createRequestMessage(Object o)
    {
        Timber.v("createRequestMessage()");
        final ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(RequestMessageType.PDC);
        message.setData(o);

        return message;
    }

    /*
     {
        "phone": "000000000",
        "email": "user@mail.example",
        "password": "newPassword",
        "repeatPassword": "newPassword"
        }
     */
    public static class ChangePasswordParams extends Data
    {
        @Expose
        @SerializedName("phone")
        private String mPhone;

        /**
         * Named login in Java but written under the JSON key email.
         */
        @Expose
        @SerializedName("email")
        private String mLogin;

        @Expose
        @SerializedName("password")
        private String mPassword;

        @Expose
        @SerializedName("repeatPassword")
        private String mRepeatPassword;

        /**
         * The data type is PASSENGER_DATA, the same as ChangeUserDataParams, not a
         * password-specific type.
         */
        public ChangePasswordParams()
        {
            setDataType(DataType.PASSENGER_DATA);
        }

        /**
         * The class has setters only; the values are read back only through Gson serialization of
         * the fields.
         */
        public void setPhone(String phone)
        {
            mPhone = phone;
        }

        public void setLogin(String login)
        {
            mLogin = login;
        }

        public void setPassword(String password)
        {
            mPassword = password;
        }

        public void setRepeatPassword(String repeatPassword)
        {
            mRepeatPassword = repeatPassword;
        }
    }
}
