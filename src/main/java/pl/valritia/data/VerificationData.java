/*
 * Immutable bundle for a verification call, made only through Builder. The caller sets just the
 * values a step needs, and build() copies all six into final fields, with null for any value not
 * set. Unlike EmailVerifyData, it is not Serializable.
 */
package pl.valritia.data;

/**
 * What a verification request carries: the phone or email to verify, the code the user typed,
 * the password of a new account and the reCAPTCHA token with its action.
 */
public class VerificationData {

    /**
     * phone and email may both be null, and nothing here enforces that exactly one of them is set.
     */
    private final String phone;
    private final String email;
    private final String code;
    private final String password;
    /**
     * captchaAction carries the action name the token was requested with. Both are plain strings
     * that are not checked here.
     */
    private final String captcha;
    private final String captchaAction;

    /**
     * Copies each builder field once, so the object does not change when the builder is reused.
     */
    private VerificationData(Builder builder) {
        phone = builder.phone;
        email = builder.email;
        code = builder.code;
        password = builder.password;
        captcha = builder.captcha;
        captchaAction = builder.captchaAction;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptchaAction() {
        return captchaAction;
    }

    /**
     * Each setter returns the builder for chaining. Calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private String phone;
        private String email;
        private String code;
        private String password;
        private String captcha;
        private String captchaAction;

        public Builder phone(String val) {
            phone = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder captcha(String val) {
            captcha = val;
            return this;
        }

        public Builder captchaAction(String val) {
            captchaAction = val;
            return this;
        }

        /**
         * No validation takes place, so any value that was not set is null in the built object.
         */
        public VerificationData build() {
            return new VerificationData(this);
        }
    }
}
