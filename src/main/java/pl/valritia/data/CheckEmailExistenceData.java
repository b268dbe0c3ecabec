/*
 * Holds an email together with a captcha token and the CaptchaAction it applies to, all in final
 * fields set once from the Builder. Only captcha and captchaAction carry Expose, so email is left
 * out whenever the Gson instance is set to serialize Expose-annotated fields only.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;

public class CheckEmailExistenceData  {

    /**
     * Has no Expose annotation, unlike the other two fields.
     */
    private final String email;

    @Expose
    private final String captcha;

    @Expose
    private final CaptchaAction captchaAction;

    private CheckEmailExistenceData(Builder builder) {
        email = builder.email;
        this.captcha = builder.captcha;
        this.captchaAction = builder.captchaAction;
    }

    public String getCaptcha() {
        return captcha;
    }

    public CaptchaAction getCaptchaAction() {
        return captchaAction;
    }

    public String getEmail() {
        return email;
    }



    /**
     * Every setter may be skipped; the matching field is then null in the built object.
     */
    public static final class Builder {
        private String email;
        private String captcha;
        private CaptchaAction captchaAction;

        public Builder() {
        }

        public CheckEmailExistenceData build() {
            return new CheckEmailExistenceData(this);
        }

        public Builder captcha(String val) {
            captcha = val;
            return this;
        }

        public Builder captchaAction(CaptchaAction val) {
            captchaAction = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }
    }
}
