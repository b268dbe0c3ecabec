/*
 * Carries a phone verification payload as a Data subclass tagged NUMBER_VERIFICATION. It holds
 * captcha fields, a phone number, an email, a code and a flag that says whether a code is being
 * requested. Each field is bound by Gson to the JSON key in its annotation and reached through
 * getters and setters.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPhoneParams extends Data {

    @Expose
    @SerializedName("captcha")
    private String captcha;

    @Expose
    @SerializedName("captchaAction")
    private String captchaAction;

    @Expose
    @SerializedName("code")
    private String mCode;

    @Expose
    @SerializedName("email")
    private String mEmail;

    /**
     * mPhone is written under the JSON key "number", while its accessors are named getPhone and
     * setPhone.
     */
    @Expose
    @SerializedName("number")
    private String mPhone;

    /**
     * Starts true, so a new instance is written with codeRequest true unless setCodeRequest(false)
     * is called.
     */
    @Expose
    @SerializedName("codeRequest")
    private boolean mCodeRequest = true;

    /**
     * Sets the type tag on construction. Gson also uses this no-arg constructor when parsing, so
     * parsed instances keep the tag and the true codeRequest default unless the JSON overrides
     * them.
     */
    public VerifyPhoneParams() {
        setDataType(DataType.NUMBER_VERIFICATION);
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptchaAction() {
        return captchaAction;
    }

    public String getCode() {
        return mCode;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPhone() {
        return mPhone;
    }

    public boolean isCodeRequest() {
        return mCodeRequest;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCaptchaAction(String captchaAction) {
        this.captchaAction = captchaAction;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setCodeRequest(boolean codeRequest) {
        mCodeRequest = codeRequest;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }
}
