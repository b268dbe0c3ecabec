/*
 * Login request data carrying the login, password, city and A/B test switches, tagged as
 * DataType.LOGIN_REQUEST by the constructor. Callers fill it through the setters before it is
 * serialized, and toString keeps the password out of logs.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

@SuppressWarnings("ALL")
public class LoginParams extends Data {

    @Expose
    @SerializedName("login")
    private String mLogin;

    @Expose
    @SerializedName("password")
    private String mPassword;

    @Expose
    @SerializedName("city")
    private String mCity;

    @Expose
    @SerializedName("abTests")
    private Map<String, Boolean> abTests;

    private boolean mRemember;

    @Override
    public String toString() {
        // Masks the password: "secret" prints as mPassword='***' and a null one as
        // mPassword='null'. abTests is not printed.
        return "LoginParams{" + "mCity='" + mCity + '\'' + ", mLogin='" + mLogin + '\'' + ", mPassword='" + (mPassword == null ? null : "***") + '\'' + ", mRemember=" + mRemember + '}';
    }

    public LoginParams() {
        mRemember = true;
        setDataType(DataType.LOGIN_REQUEST);
    }

    public Map<String, Boolean> getAbTests() {
        return abTests;
    }

    public String getCity() {
        return mCity;
    }

    public String getLogin() {
        return mLogin;
    }

    public String getPassword() {
        return mPassword;
    }

    public boolean isRemember() {
        return mRemember;
    }

    public void setAbTests(Map<String, Boolean> abTests) {
        this.abTests = abTests;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setLogin(String login) {
        mLogin = login;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setRemember(boolean remember) {
        mRemember = remember;
    }
}
