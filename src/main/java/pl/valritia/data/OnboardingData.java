/*
 * Bundle of onboarding inputs, an optional DeeplinkData, an email and the UserManager.UserType to
 * log in as, assembled through the nested Builder into final fields. equals and hashCode consider
 * only deeplinkData and email, so two instances that differ just in loginToUserType count as equal
 * and hash alike.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Objects;

import pl.valritia.mangers.UserManager;

public class OnboardingData implements Serializable {
    private final DeeplinkData deeplinkData;
    private final String email;
    private final UserManager.UserType loginToUserType;

    /**
     * Copies the builder's values once; anything not set on the builder stays null.
     */
    private OnboardingData(Builder builder) {
        deeplinkData = builder.deeplinkData;
        email = builder.email;
        loginToUserType = builder.loginToUsertype;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OnboardingData that = (OnboardingData) o;
        return Objects.equals(deeplinkData, that.deeplinkData) &&
                Objects.equals(email, that.email);
    }

    @Override
    public int hashCode() {

        return Objects.hash(deeplinkData, email);
    }

    public DeeplinkData getDeeplinkData() {
        return deeplinkData;
    }

    public String getEmail() {
        return email;
    }

    public UserManager.UserType getLoginToUserType() {
        return loginToUserType;
    }

    /**
     * Each setter returns the builder for chaining, and build() may be called more than once, each
     * time creating a new instance from the current values.
     */
    public static final class Builder {
        private DeeplinkData deeplinkData;
        private String email;
        private UserManager.UserType loginToUsertype;


        public Builder() {
        }

        public OnboardingData build() {
            return new OnboardingData(this);
        }

        public Builder deeplinkData(DeeplinkData val) {
            deeplinkData = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder loginToUsertype(UserManager.UserType val) {
            loginToUsertype = val;
            return this;
        }
    }
}
