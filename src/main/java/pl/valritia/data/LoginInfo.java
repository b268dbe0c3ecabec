/*
 * Carries the result of a successful login: the login data, short info about a future order, the
 * session key, the auth type and a user type. These are set once through Builder and read back
 * through getters. The user type is not passed in directly; it is derived from a user id given to
 * the builder.
 */
package pl.valritia.data;

import java.io.Serializable;

import pl.valritia.data.json.AuthType;
import pl.valritia.mangers.UserManager;

public class LoginInfo implements Serializable {
    private final LoginOkData loginOkData;

    private final FutureOrderShortInfo futureOrderBaseData;

    private final String sessionKey;

    private UserManager.UserType userType;
    private AuthType authType;


    private LoginInfo(Builder builder) {
        loginOkData = builder.loginOkData;
        futureOrderBaseData = builder.futureOrderBaseData;
        sessionKey = builder.sessionKey;
        authType = builder.authType;
        // Derived only when an id is supplied. An id starting with an uppercase "B", such as
        // "B123", gives BUSINESS. Any other id, such as "P9" or "b1", gives PRIVATE. A null id
        // leaves the user type null.
        if (builder.userId != null) {
            this.userType = builder.userId.startsWith("B") ? UserManager.UserType.BUSINESS : UserManager.UserType.PRIVATE;
        }
    }

    public AuthType getAuthType() {
        return authType;
    }

    public FutureOrderShortInfo getFutureOrderBaseData() {
        return futureOrderBaseData;
    }

    public LoginOkData getLoginOkData() {
        return loginOkData;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public UserManager.UserType getUserType() {
        return userType;
    }

    public static final class Builder {
        private LoginOkData loginOkData;
        private FutureOrderShortInfo futureOrderBaseData;
        private String sessionKey;
        private String userId;
        private AuthType authType;

        public Builder() {
        }

        public LoginInfo build() {
            return new LoginInfo(this);
        }

        public Builder authType(AuthType val) {
            authType = val;
            return this;
        }

        public Builder futureOrderBaseData(FutureOrderShortInfo val) {
            futureOrderBaseData = val;
            return this;
        }

        public Builder loginOkData(LoginOkData val) {
            loginOkData = val;
            return this;
        }

        public Builder sessionKey(String val) {
            sessionKey = val;
            return this;
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }
    }
}
