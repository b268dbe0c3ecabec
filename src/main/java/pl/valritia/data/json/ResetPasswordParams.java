/*
 * Write-only Gson request body filled through setters. The fields go out under their
 * @SerializedName keys and cannot be read back.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sets a new password with the code sent to the email.
 */
public class ResetPasswordParams {

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * A primitive boolean, so it is always sent, as false unless setBusiness(true) was called.
     */
    @SerializedName("business")
    @Expose
    private boolean business;

    @SerializedName("password")
    @Expose
    private String password;

    /**
     * This code goes out under the key "verificationCode", not "code" as in ChangeUserDataParams.
     */
    @SerializedName("verificationCode")
    @Expose
    private String verificationCode;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
