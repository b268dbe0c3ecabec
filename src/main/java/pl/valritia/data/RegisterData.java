/*
 * Carries the values gathered for a registration or sign-in request: contact details, credentials,
 * a remember-me flag, an auth type, a token and optional deeplink data. Instances come only from
 * the nested Builder, whose build call hands its fields to the private constructor. Most fields
 * can still be changed afterwards through setters, while authType and token keep the values the
 * builder gave them. Equality, hashing and the string form all cover the same nine fields, so two
 * instances built from equal inputs compare equal and share a hash code.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Objects;

import pl.valritia.data.json.AuthType;

public class RegisterData implements Serializable {

    private DeeplinkData deeplinkData;

    private String email;

    private String name;

    private String prefix;

    private String phone;

    private String password;

    private boolean rememberMe;

    private AuthType authType;

    private String token;

    /**
     * Copies every builder field in turn: seven go through the public setters and the last two are
     * assigned directly, because token and authType have no setters. Builder fields never set
     * arrive as null, or as false for rememberMe.
     */
    private RegisterData(Builder builder) {
        setDeeplinkData(builder.deeplinkData);
        setEmail(builder.email);
        setName(builder.name);
        setPrefix(builder.prefix);
        setPhone(builder.phone);
        setPassword(builder.password);
        setRememberMe(builder.rememberMe);
        this.token = builder.token;
        this.authType = builder.authType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes rather than using instanceof, so a subclass instance
        // never equals a plain RegisterData even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        RegisterData that = (RegisterData) o;
        // Compares the flag and the enum by identity and each object field with Objects.equals,
        // which treats two nulls as equal. For example, two instances built with only email set,
        // both to the same string, are equal.
        return rememberMe == that.rememberMe &&
                Objects.equals(deeplinkData, that.deeplinkData) &&
                Objects.equals(email, that.email) &&
                Objects.equals(name, that.name) &&
                Objects.equals(prefix, that.prefix) &&
                Objects.equals(phone, that.phone) &&
                Objects.equals(password, that.password) &&
                authType == that.authType &&
                Objects.equals(token, that.token);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal instances get equal hash codes, as
        // HashMap and HashSet require.
        return Objects.hash(deeplinkData, email, name, prefix, phone, password, rememberMe, authType, token);
    }

    @Override
    public String toString() {
        return "RegisterData{" +
                "deeplinkData=" + deeplinkData +
                ", email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", prefix='" + prefix + '\'' +
                ", phone='" + phone + '\'' +
                ", password='" + password + '\'' +
                ", rememberMe=" + rememberMe +
                ", authType=" + authType +
                ", token='" + token + '\'' +
                '}';
    }

    public AuthType getAuthType() {
        return authType;
    }

    public DeeplinkData getDeeplinkData() {
        return deeplinkData;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getToken() {
        return token;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setDeeplinkData(DeeplinkData deeplinkData) {
        this.deeplinkData = deeplinkData;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    /**
     * Mutable builder with one chainable method per field, each storing its argument and returning
     * this builder. Each build call creates a new RegisterData from the values held at that
     * moment, so the builder can be reused.
     */
    public static final class Builder {
        private DeeplinkData deeplinkData;
        private String email;
        private String name;
        private String prefix;
        private String phone;
        private String password;
        private boolean rememberMe;
        private AuthType authType;
        private String token;

        public RegisterData build() {
            return new RegisterData(this);
        }

        public Builder deeplinkData(DeeplinkData val) {
            deeplinkData = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder prefix(String val) {
            prefix = val;
            return this;
        }

        public Builder phone(String val) {
            phone = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder rememberMe(boolean val) {
            rememberMe = val;
            return this;
        }

        public Builder authType(AuthType val) {
            authType = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }
    }
}
