/*
 * Carries the values collected for phone verification: flags, agreement choices, credentials,
 * names, phone, token, auth type and context objects. They are held in a serializable value whose
 * fields are fixed once built. The nested Builder only stores values. Its build() passes the
 * builder to a private constructor, which forwards each field to the full constructor, where a
 * null captcha action becomes CaptchaAction.OTHER. Two converters copy the held values onto
 * request objects: toRegisterParams for a login-and-password registration and toRegisterParamsAuth
 * for a token-based one. equals and hashCode read only the six flags and six strings listed in
 * equals.
 */
package pl.valritia.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

import pl.valritia.data.json.AuthType;
import pl.valritia.data.json.RegisterAuthenticatedPassengerRequest;
import pl.valritia.data.json.RegisterParams;

public class PhoneVerifyData implements Serializable {
    /**
     * Never null after construction, because a null from the builder is replaced with
     * CaptchaAction.OTHER.
     */
    private final CaptchaAction captchaAction;
    private final LoginSuccessDetails loginSuccessDetails;
    private final DeeplinkData deeplinkData;

    private final boolean dataProcessingAgreement;
    private final boolean marketingAgreement;
    private final boolean partnerMarketingAgreement;
    private final boolean register;
    private final boolean sendCode;
    private final boolean savePassword;
    private final boolean voucher;

    private final String firstName;
    private final String lastName;
    private final String login;
    private final String password;
    private final String passwordRepeated;
    private final String phone;
    /**
     * Read by toRegisterParamsAuth; not part of equals or hashCode.
     */
    private final String token;

    private final AuthType authType;

    /**
     * Parameters come in a different order from the field declarations, and many neighbours share
     * the type boolean or String, so a swapped argument still compiles. Callers must keep this
     * exact positional order.
     */
    private PhoneVerifyData(boolean sendCode, boolean voucher, String login, String password, String passwordRepeated,
                            final String firstName, final String lastName, String phone,
                            boolean marketingAgreement, boolean dataProcessingAgreement, boolean partnerMarketingAgreement,
                            boolean register, boolean savePassword, DeeplinkData deeplinkData, CaptchaAction captchaAction,
                            LoginSuccessDetails loginSuccessDetails, String token, AuthType authType) {
        this.sendCode = sendCode;
        this.voucher = voucher;
        this.login = login;
        this.password = password;
        this.passwordRepeated = passwordRepeated;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;

        this.marketingAgreement = marketingAgreement;
        this.dataProcessingAgreement = dataProcessingAgreement;
        this.partnerMarketingAgreement = partnerMarketingAgreement;
        this.register = register;

        this.deeplinkData = deeplinkData;
        // Defaulting here means getCaptchaAction never returns null, whichever constructor path
        // built the object.
        this.captchaAction = captchaAction != null ? captchaAction : CaptchaAction.OTHER;
        this.savePassword = savePassword;
        this.loginSuccessDetails = loginSuccessDetails;
        this.token = token;
        this.authType = authType;
    }

    /**
     * Forwards each builder field to the full constructor. Fields never set on the builder arrive
     * as false or null, because the builder keeps Java defaults.
     */
    private PhoneVerifyData(@NonNull final Builder builder) {
        this(builder.sendCode, builder.voucher, builder.login, builder.password, builder.passwordRepeated, builder.firstName, builder.lastName, builder.phone,
                builder.marketingAgreement, builder.dataProcessingAgreement, builder.partnerMarketingAgreement, builder.register,
                builder.savePassword, builder.deeplinkData, builder.captchaAction, builder.loginSuccessDetails, builder.token, builder.authType);
    }

    /**
     * Compares sendCode, voucher, the three agreement flags, register, login, password,
     * passwordRepeated, firstName, lastName and phone. It ignores savePassword, token, authType,
     * captchaAction, deeplinkData and loginSuccessDetails, so two instances that differ only in
     * those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhoneVerifyData that = (PhoneVerifyData) o;
        return sendCode == that.sendCode &&
                voucher == that.voucher &&
                marketingAgreement == that.marketingAgreement &&
                dataProcessingAgreement == that.dataProcessingAgreement &&
                partnerMarketingAgreement == that.partnerMarketingAgreement &&
                register == that.register &&
                Objects.equals(login, that.login) &&
                Objects.equals(password, that.password) &&
                Objects.equals(passwordRepeated, that.passwordRepeated) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(phone, that.phone);
    }

    /**
     * Hashes exactly the fields equals compares, which keeps equal objects at equal hashes. A
     * field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(sendCode, voucher, login, password, passwordRepeated, firstName, lastName, phone, marketingAgreement, dataProcessingAgreement, partnerMarketingAgreement, register);
    }

    /**
     * Builds a new RegisterParams from login, password, repeated password, phone, first and last
     * name, and the marketing and partner agreement flags. token, authType and the navigation
     * context are not copied.
     */
    public RegisterParams toRegisterParams() {
        final RegisterParams registerParams = new RegisterParams();
        registerParams.setmDataProcessingAgreement(true);
        registerParams.setmMarketingAgreement(marketingAgreement);
        registerParams.setmPartnerMarketingAgreement(partnerMarketingAgreement);
        registerParams.setPassword(password);
        registerParams.setPasswordRepeated(passwordRepeated);
        registerParams.setPhone(phone);
        registerParams.setLogin(login);
        registerParams.setFirstName(firstName);
        registerParams.setLastName(lastName);

        return registerParams;
    }

    /**
     * Builds a token-based registration request from token, phone, first name, last name and
     * authType, reading them through the getters. Login and password are not included.
     */
    public RegisterAuthenticatedPassengerRequest toRegisterParamsAuth() {
        final RegisterAuthenticatedPassengerRequest registerParams = new RegisterAuthenticatedPassengerRequest();
        registerParams.setToken(getToken());
        registerParams.setPhone(getPhone());
        registerParams.setFirstname(getFirstName());
        registerParams.setLastname(getLastName());
        registerParams.setAuthType(getAuthType());

        return registerParams;
    }

    public AuthType getAuthType() {
        return authType;
    }

    public CaptchaAction getCaptchaAction() {
        return captchaAction;
    }

    public DeeplinkData getDeeplinkData() {
        return deeplinkData;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLogin() {
        return login;
    }

    public LoginSuccessDetails getLoginSuccessDetails() {
        return loginSuccessDetails;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordRepeated() {
        return passwordRepeated;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public boolean isDataProcessingAgreement() {
        return dataProcessingAgreement;
    }

    public boolean isMarketingAgreement() {
        return marketingAgreement;
    }

    public boolean isPartnerMarketingAgreement() {
        return partnerMarketingAgreement;
    }

    public boolean isRegister() {
        return register;
    }

    public boolean isSavePassword() {
        return savePassword;
    }

    public boolean isSendCode() {
        return sendCode;
    }

    public boolean isVoucher() {
        return voucher;
    }


    /**
     * Mutable. Each setter overwrites one field and returns this same builder for chaining.
     * build() can be called repeatedly, and each call creates a new instance from the values
     * current at that moment.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
        private CaptchaAction captchaAction;
        private DeeplinkData deeplinkData;
        private LoginSuccessDetails loginSuccessDetails;
        private boolean dataProcessingAgreement;
        private boolean marketingAgreement;
        private boolean partnerMarketingAgreement;
        private boolean register;
        private boolean sendCode;
        private boolean savePassword;
        private boolean voucher;
        private String firstName;
        private String lastName;
        private String login;
        private String password;
        private String passwordRepeated;
        private String phone;
        private String token;
        private AuthType authType;

        public PhoneVerifyData build() {
            return new PhoneVerifyData(this);
        }

        public Builder authType(@Nullable AuthType val) {
            authType = val;
            return this;
        }

        /**
         * Null is accepted here and becomes CaptchaAction.OTHER when the object is built.
         */
        public Builder captchaAction(@Nullable CaptchaAction val) {
            captchaAction = val;
            return this;
        }

        public Builder dataProcessingAgreement(boolean val) {
            dataProcessingAgreement = val;
            return this;
        }

        public Builder deeplinkData(@Nullable DeeplinkData val) {
            deeplinkData = val;
            return this;
        }

        public Builder firstName(@Nullable String val) {
            firstName = val;
            return this;
        }

        public Builder lastName(@Nullable String val) {
            lastName = val;
            return this;
        }

        public Builder login(@Nullable String val) {
            login = val;
            return this;
        }

        public Builder loginSuccessDetails(@Nullable LoginSuccessDetails val) {
            loginSuccessDetails = val;
            return this;
        }

        public Builder marketingAgreement(boolean val) {
            marketingAgreement = val;
            return this;
        }

        public Builder partnerMarketingAgreement(boolean val) {
            partnerMarketingAgreement = val;
            return this;
        }

        public Builder password(@Nullable String val) {
            password = val;
            return this;
        }

        public Builder passwordRepeated(@Nullable String val) {
            passwordRepeated = val;
            return this;
        }

        public Builder phone(@Nullable String val) {
            phone = val;
            return this;
        }

        public Builder register(boolean val) {
            register = val;
            return this;
        }

        public Builder savePassword(boolean val) {
            savePassword = val;
            return this;
        }

        public Builder sendCode(boolean val) {
            sendCode = val;
            return this;
        }

        public Builder token(@Nullable String val) {
            token = val;
            return this;
        }

        public Builder voucher(boolean val) {
            voucher = val;
            return this;
        }
    }
}
