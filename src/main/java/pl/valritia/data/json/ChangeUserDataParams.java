/*
 * Write-only request body with no getters. The caller sets type and whichever fields the edit
 * needs, then Gson serializes the object. Unset fields stay null, and Gson's default settings drop
 * null values, so only the filled fields are sent.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A change of the user's data; type tells which data and how it is verified.
 */
public class ChangeUserDataParams {

    /**
     * Sent by the enum constant's name. It is null if setType is never called.
     */
    @SerializedName("type")
    @Expose
    private DataEditionType type;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("code")
    @Expose
    private String code;

    public void setType(DataEditionType type) {
        this.type = type;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
