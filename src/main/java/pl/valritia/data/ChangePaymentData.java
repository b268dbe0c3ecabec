/*
 * Carries a request to change how payment is made: the payment type, whether charging is
 * automatic, and an app id and token. There are no setters, and the private constructor can only
 * be reached through the nested Builder. The Builder's methods chain and can be called in any
 * order. build copies the builder's current values, so later builder calls leave an already built
 * object unchanged. Fields that are never set stay null, or false for automaticCharge.
 */
package pl.valritia.data;

import java.io.Serializable;

public class ChangePaymentData implements Serializable {

    private boolean automaticCharge;
    private PaymentType payment;
    private String paymentAppId;
    private String paymentToken;

    /**
     * Copies each builder field once; this object holds no reference to the builder.
     */
    private ChangePaymentData(Builder builder) {
        payment = builder.payment;
        automaticCharge = builder.automaticCharge;
        paymentToken = builder.paymentToken;
        paymentAppId = builder.paymentAppId;
    }

    public PaymentType getPayment() {
        return payment;
    }

    public String getPaymentAppId() {
        return paymentAppId;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public boolean isAutomaticCharge() {
        return automaticCharge;
    }


    public static final class Builder {
        private PaymentType payment;
        private boolean automaticCharge;
        private String paymentToken;
        private String paymentAppId;

        public Builder() {
        }

        public ChangePaymentData build() {
            return new ChangePaymentData(this);
        }

        public Builder automaticCharge(boolean automaticCharge) {
            this.automaticCharge = automaticCharge;
            return this;
        }

        public Builder payment(PaymentType payment) {
            this.payment = payment;
            return this;
        }

        public Builder paymentAppId(String paymentAppId) {
            this.paymentAppId = paymentAppId;
            return this;
        }

        public Builder paymentToken(String paymentToken) {
            this.paymentToken = paymentToken;
            return this;
        }
    }
}
