/*
 * Token login request data holding an AuthType, the token string and a type string. The
 * constructor tags it as DataType.LOGIN_TOKEN_REQUEST_DATA through the inherited setDataType. All
 * three fields start null and are filled through the setters before the object is serialized.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginTokenRequest extends Data {

    @Expose
    @SerializedName("authType")
    private AuthType authType;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("type")
    private String type;

    public LoginTokenRequest() {
        setDataType(DataType.LOGIN_TOKEN_REQUEST_DATA);
    }

    public AuthType getAuthType() {
        return authType;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setAuthType(AuthType authType) {
        this.authType = authType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
