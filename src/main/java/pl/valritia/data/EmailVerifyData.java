/*
 * Immutable carrier that can only be made through the nested Builder. Set email and password in
 * either order, then build() copies both into final fields. Being Serializable, it can be written
 * with Java serialization.
 */
package pl.valritia.data;

import java.io.Serializable;

/**
 * The email to verify and the password confirming the change, handed to the verification screen.
 */
public class EmailVerifyData implements Serializable {

    private final String email;
    private final String password;

    private EmailVerifyData(Builder builder) {
        email = builder.email;
        password = builder.password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * A setter that is never called leaves its field null in the built object, because build()
     * performs no checks.
     */
    public static final class Builder {
        private String email;
        private String password;

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public EmailVerifyData build() {
            return new EmailVerifyData(this);
        }
    }
}
