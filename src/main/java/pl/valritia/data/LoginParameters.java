/*
 * Carries the arguments for a login flow as one Serializable value: login type, deeplink, popup
 * data, a session-missing message id, the target user type, an email and an alert text. Callers
 * fill a Builder with chained setters, and build() hands that Builder to the private constructor,
 * which copies every field. Any value never set on the Builder stays null in the result. The built
 * object exposes getters only, so its references cannot be swapped after build.
 */
package pl.valritia.data;

import java.io.Serializable;

import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.login.LoginActivity;

public class LoginParameters implements Serializable {
    private LoginActivity.LoginType loginType;
    private DeeplinkData deeplinkData;
    private LoginPopupData loginPopupData;
    private Integer sessionMissingMessage;
    private UserManager.UserType loginToUsertype;
    private String email;
    private String alertMessage;

    /**
     * Private, so the Builder is the only way to create an instance; it reads the builder's fields
     * once, and later changes to that Builder do not reach this object.
     */
    private LoginParameters(Builder builder) {
        loginType = builder.loginType;
        deeplinkData = builder.deeplinkData;
        loginPopupData = builder.loginPopupData;
        sessionMissingMessage = builder.sessionMissingMessage;
        loginToUsertype = builder.loginToUsertype;
        email = builder.email;
        alertMessage = builder.alertMessage;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public DeeplinkData getDeeplinkData() {
        return deeplinkData;
    }

    public String getEmail() {
        return email;
    }

    public LoginPopupData getLoginPopupData() {
        return loginPopupData;
    }

    public UserManager.UserType getLoginToUsertype() {
        return loginToUsertype;
    }

    public LoginActivity.LoginType getLoginType() {
        return loginType;
    }

    public Integer getSessionMissingMessage() {
        return sessionMissingMessage;
    }

    /**
     * Each setter returns the same Builder so calls can chain, and setting a value twice keeps the
     * last one.
     */
    public static class Builder {
        private LoginActivity.LoginType loginType;
        private DeeplinkData deeplinkData;
        private LoginPopupData loginPopupData;
        private Integer sessionMissingMessage;
        private UserManager.UserType loginToUsertype;
        private String email;
        private String alertMessage;

        /**
         * A shortcut for the loginType setter; with the no-arg constructor, loginType stays null
         * unless loginType(...) is called.
         */
        public Builder(LoginActivity.LoginType loginType) {
            this.loginType = loginType;
        }

        public Builder() {
        }

        public LoginParameters build() {
            return new LoginParameters(this);
        }

        public Builder alertMessage(String alertMessage) {
            this.alertMessage = alertMessage;
            return this;
        }

        public Builder deeplinkData(DeeplinkData deeplinkData) {
            this.deeplinkData = deeplinkData;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder loginPopupData(LoginPopupData loginPopupData) {
            this.loginPopupData = loginPopupData;
            return this;
        }

        public Builder loginToUsertype(UserManager.UserType val) {
            loginToUsertype = val;
            return this;
        }

        public Builder loginType(LoginActivity.LoginType val) {
            loginType = val;
            return this;
        }

        /**
         * Writes the same field as sessionMissingMessage(...), so whichever of the two is called
         * last decides the value.
         */
        public Builder sessionMissing(Integer sessionMissingMessage) {
            this.sessionMissingMessage = sessionMissingMessage;
            return this;
        }

        public Builder sessionMissingMessage(Integer val) {
            sessionMissingMessage = val;
            return this;
        }
    }
}
