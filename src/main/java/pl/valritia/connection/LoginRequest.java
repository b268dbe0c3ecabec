/*
 * Builds a login request from LoginParams. The message is created without a session and its foId
 * is cleared. Its type comes from the params, so the caller chooses the message type. The params
 * are also kept for getLoginParams, and LoginResponse is named to parse the reply.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class LoginRequest extends BaseRequest {

    private LoginParams mLoginParams;

    public LoginRequest(LoginParams data) {
        super(LoginResponse.class, data);
        mLoginParams = data;
    }

    @Override
    protected RequestMessage createRequestMessage(Object data) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage base = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessageWithoutSession();
        // Clears foId after creation, so the request carries none whatever the creator set.
        base.setFoId(null);
        // If setType was never called on the params, the message type is null.
        base.setType(((LoginParams) data).getType());
        base.setData(data);
        return base;
    }

    public LoginParams getLoginParams() {
        return mLoginParams;
    }

    public static class LoginParams extends Data {

        @Expose
        @SerializedName("city")
        private String mCity;
        @Expose
        @SerializedName("login")
        private String mLogin;
        @Expose
        @SerializedName("password")
        private String mPassword;
        @Expose
        @SerializedName("abTests")
        private Map<String, Boolean> abTests;

        private RequestMessageType mType;

        private boolean mRemember = true;

        public LoginParams() {
            setDataType(DataType.LOGIN_REQUEST);
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String city) {
            mCity = city;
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

        public RequestMessageType getType() {
            return mType;
        }

        public void setType(RequestMessageType type) {
            mType = type;
        }

        public boolean isRemember() {
            return mRemember;
        }

        public void setRemember(boolean remember) {
            mRemember = remember;
        }

        public Map<String, Boolean> getAbTests() {
            return abTests;
        }

        public void setAbTests(Map<String, Boolean> abTests) {
            this.abTests = abTests;
        }

        /**
         * Masks the password as *** so logging the params never prints it; abTests is left out of
         * the string.
         */
        @Override
        public String toString() {
            return "LoginParams{" +
                    "mCity='" + mCity + '\'' +
                    ", mLogin='" + mLogin + '\'' +
                    ", mPassword='***'" +
                    ", mType=" + mType +
                    ", mRemember=" + mRemember +
                    '}';
        }
    }
}
