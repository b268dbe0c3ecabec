/*
 * Request payload that asks whether an account exists for an email, sending a captcha token and
 * the captcha action name with it. The constructor tags it ACCOUNT_EXISTENCE_VERIFICATION_DATA,
 * which travels as EmailVerification.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountExistingVerification extends Data {

    @Expose
    @SerializedName("captcha")
    private String captcha;
    @Expose
    @SerializedName("captchaAction")
    private String captchaAction;
    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Each instance starts already tagged, so callers only set the three fields before sending it.
     */
    public AccountExistingVerification() {
        setDataType(DataType.ACCOUNT_EXISTENCE_VERIFICATION_DATA);
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptchaAction() {
        return captchaAction;
    }

    public String getEmail() {
        return email;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCaptchaAction(String captchaAction) {
        this.captchaAction = captchaAction;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
