/*
 * Carries the parameters for one login attempt, assembled through Builder: login and password or a
 * token, auth type, retry count, save and just-registered flags, and user type. Every field except
 * userType is final, so the rest are fixed at build time. equals and hashCode compare only a
 * subset of the fields.
 */
package pl.valritia.data;

import android.app.Activity;

import java.io.Serializable;
import java.util.Objects;

import pl.valritia.data.json.AuthType;
import pl.valritia.mangers.UserManager;

public class LoginDto implements Serializable {
    private final boolean justRegistered;
    private final String login;
    private final String password;
    private final boolean save;
    private final String token;
    private final AuthType authType;

    private final int retryTimes;
    /**
     * The only mutable field, changed through setUserType. It takes part in equals and hashCode,
     * so changing it while the object sits in a hash-based set or map makes the object unfindable
     * there.
     */
    private UserManager.UserType userType;

    private LoginDto(Builder builder) {
        login = builder.login;
        password = builder.password;
        userType = builder.userType;
        save = builder.save;
        retryTimes = builder.retryTimes;
        justRegistered = builder.justRegistered;
        token = builder.token;
        authType = builder.authType;
    }

    /**
     * Compares the save flag, retryTimes, justRegistered, login, password and userType. Token and
     * authType are ignored, so two objects that differ only in those are equal. The receiver's
     * login and password must be non-null or a NullPointerException is thrown; null values on the
     * argument just give false.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoginDto loginDto = (LoginDto) o;
        return save == loginDto.save &&
                retryTimes == loginDto.retryTimes &&
                justRegistered == loginDto.justRegistered &&
                login.equals(loginDto.login) &&
                password.equals(loginDto.password) &&
                userType == loginDto.userType;
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike. Objects.hash accepts null
     * values.
     */
    @Override
    public int hashCode() {
        return Objects.hash(login, password, userType, save, retryTimes, justRegistered);
    }

    public AuthType getAuthType() {
        return authType;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public String getToken() {
        return token;
    }

    public UserManager.UserType getUserType() {
        return userType;
    }

    public boolean isJustRegistered() {
        return justRegistered;
    }

    public boolean isSave() {
        return save;
    }

    public void setUserType(UserManager.UserType userType) {
        this.userType = userType;
    }

    /**
     * Unset fields keep their defaults of null, false and 0, so retryTimes starts at 0.
     */
    public static final class Builder {
        private boolean justRegistered;
        private String login;
        private String password;
        private boolean save;
        private int retryTimes;
        private Activity activity;
        private UserManager.UserType userType;
        private String token;
        private AuthType authType;

        public Builder() {
        }

        public LoginDto build() {
            return new LoginDto(this);
        }

        public Builder authType(AuthType val) {
            authType = val;
            return this;
        }

        public Builder justRegistered(boolean val) {
            justRegistered = val;
            return this;
        }

        public Builder login(String val) {
            login = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder retryTimes(int val) {
            retryTimes = val;
            return this;
        }

        public Builder save(boolean val) {
            save = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder userType(UserManager.UserType val) {
            userType = val;
            return this;
        }
    }
}
