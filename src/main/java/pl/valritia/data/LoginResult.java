/*
 * Immutable outcome of a login: unrated data, a verified flag and a phone number. It is built only
 * through Builder, and the private constructor guarantees that getUnratedData never returns null.
 */
package pl.valritia.data;

import java.io.Serializable;

public class LoginResult implements Serializable{
    private final UnratedData unratedData;
    private final boolean verified;
    private final String phoneNumber;

    private LoginResult(Builder builder) {
        // A null from the Builder is replaced with a fresh UnratedData, so callers can use the
        // result without a null check.
        unratedData = builder.unratedData != null ? builder.unratedData : new UnratedData();
        verified = builder.verified;
        phoneNumber = builder.phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public UnratedData getUnratedData() {
        return unratedData;
    }

    public boolean isVerified() {
        return verified;
    }

    public static final class Builder {
        private UnratedData unratedData;
        private boolean verified;
        private String phoneNumber;

        public Builder() {
        }

        /**
         * Convenience constructor for the two common values; phoneNumber stays null unless
         * phoneNumber(...) is also called.
         */
        public Builder(UnratedData unratedData, boolean verified) {
            this.unratedData = unratedData;
            this.verified = verified;
        }

        public LoginResult build() {
            return new LoginResult(this);
        }

        public Builder phoneNumber(String val) {
            phoneNumber = val;
            return this;
        }

        public Builder unratedData(UnratedData val) {
            unratedData = val;
            return this;
        }

        public Builder verified(boolean val) {
            verified = val;
            return this;
        }
    }
}
