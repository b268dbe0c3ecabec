/*
 * Bundles optional deeplink data, an Integer alert and a user type to log in with. Each value is
 * set through the nested Builder and read through getters, and any value not given stays null.
 */
package pl.valritia.data;

import java.io.Serializable;

import pl.valritia.mangers.UserManager;

public class StartData implements Serializable {

    private DeeplinkData deeplinkData;

    private Integer alert;

    private UserManager.UserType loginWithType;

    /**
     * Copies the three builder fields unchanged; because alert is an Integer rather than an int,
     * an unset alert is null, not zero.
     */
    private StartData(Builder builder) {
        deeplinkData = builder.deeplinkData;
        alert = builder.alert;
        loginWithType = builder.loginWithType;
    }

    public Integer getAlert() {
        return alert;
    }

    public DeeplinkData getDeeplinkData() {
        return deeplinkData;
    }

    public UserManager.UserType getLoginWithType() {
        return loginWithType;
    }

    public static final class Builder {
        private DeeplinkData deeplinkData;
        private Integer alert;
        private UserManager.UserType loginWithType;

        public StartData build() {
            return new StartData(this);
        }

        public Builder alert(Integer val) {
            alert = val;
            return this;
        }

        public Builder deeplinkData(DeeplinkData val) {
            deeplinkData = val;
            return this;
        }

        public Builder loginWithType(UserManager.UserType loginWithType) {
            this.loginWithType = loginWithType;
            return this;
        }
    }
}
