/*
 * Write-only Gson request body filled through setters, with no getters. Each field is serialized
 * under its @SerializedName key. The keys "firstname" and "lastname" are all lower case, unlike
 * ChangeUserDataParams' "firstName" and "lastName", so renaming them changes the JSON that is
 * sent.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registers a passenger who signed in with Google, Facebook or Apple, with the provider's token.
 */
public class RegisterAuthenticatedPassengerRequest {

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Names which provider issued the token, and is serialized by its constant name.
     */
    @SerializedName("authType")
    @Expose
    private AuthType authType;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("firstname")
    @Expose
    private String firstname;

    @SerializedName("lastname")
    @Expose
    private String lastname;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAuthType(AuthType authType) {
        this.authType = authType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
}
