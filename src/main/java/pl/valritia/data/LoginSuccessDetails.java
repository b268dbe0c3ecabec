/*
 * Collects what a successful login hands on: current order id, order info, an order to rate, a
 * verified flag, a phone number, an email and the user type. Objects come from two public
 * constructors or from a Builder whose build() passes the Builder to a private constructor. The
 * starting value of phoneNumber depends on which path is used, as explained at the field. Only
 * getters are exposed, so values are fixed once the object is created.
 */
package pl.valritia.data;

import java.io.Serializable;

import pl.valritia.mangers.UserManager;

public class LoginSuccessDetails implements Serializable {
    private String currentOrderId;
    private OrderInfo orderInfo;
    private PzroData orderToRate;
    private boolean verified;
    /**
     * This "" default applies only through the two public constructors; the Builder path
     * overwrites it with the builder's value, which is null unless phoneNumber(...) was called.
     */
    private String phoneNumber = "";
    private String email;
    private UserManager.UserType userType;

    /**
     * Sets only the order info; every other field keeps its default: null, false or "" for the
     * phone number.
     */
    public LoginSuccessDetails(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public LoginSuccessDetails() {
    }

    /**
     * Copies each builder field as is, with no defaults added, so unset references arrive as null
     * and verified arrives as false.
     */
    private LoginSuccessDetails(Builder builder) {
        currentOrderId = builder.currentOrderId;
        orderToRate = builder.orderToRate;
        orderInfo = builder.orderInfo;
        verified = builder.verified;
        phoneNumber = builder.phoneNumber;
        email = builder.email;
        userType = builder.userType;
    }

    public String getCurrentOrderId() {
        return currentOrderId;
    }

    public String getEmail() {
        return email;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public PzroData getOrderToRate() {
        return orderToRate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public UserManager.UserType getUserType() {
        return userType;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Chained setters return this Builder; a second call for the same field overwrites the first.
     */
    public static final class Builder {
        private String currentOrderId;
        private OrderInfo orderInfo;
        private PzroData orderToRate;
        private boolean verified;
        private String phoneNumber;
        private String email;
        private UserManager.UserType userType;

        public Builder() {
        }

        public LoginSuccessDetails build() {
            return new LoginSuccessDetails(this);
        }

        public Builder currentOrderId(String val) {
            currentOrderId = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder orderInfo(OrderInfo val) {
            orderInfo = val;
            return this;
        }

        public Builder orderToRate(PzroData val) {
            orderToRate = val;
            return this;
        }

        public Builder phoneNumber(String val) {
            phoneNumber = val;
            return this;
        }

        public Builder userType(UserManager.UserType val) {
            userType = val;
            return this;
        }

        public Builder verified(boolean val) {
            verified = val;
            return this;
        }
    }
}
