/*
 * Serializable, read-only bundle of a tip amount, a Google Pay nonce and BLIK code and key
 * strings. The private constructor means it is made only through its Builder. Values not given to
 * the builder stay null, and the tip stays 0.
 */
package pl.valritia.data;

import java.io.Serializable;

public class PaymentInfo implements Serializable {
    private String androidPayNonce;
    private String blikAuthCode;
    private String blikKey;
    private int tip;

    private PaymentInfo(Builder builder) {
        tip = builder.tip;
        androidPayNonce = builder.androidPayNonce;
        blikAuthCode = builder.blikAuthCode;
        blikKey = builder.blikKey;
    }

    public String getAndroidPayNonce() {
        return androidPayNonce;
    }

    public String getBlikAuthCode() {
        return blikAuthCode;
    }

    public String getBlikKey() {
        return blikKey;
    }

    public int getTip() {
        return tip;
    }

    /**
     * Setters chain, and build() copies the fields into a new PaymentInfo, so later builder
     * changes do not reach an instance already built.
     */
    public static final class Builder {
        private String androidPayNonce;
        private String blikAuthCode;
        private String blikKey;
        private int tip;

        public PaymentInfo build() {
            return new PaymentInfo(this);
        }

        public Builder androidPayNonce(String androidPayNonce) {
            this.androidPayNonce = androidPayNonce;
            return this;
        }

        public Builder blikAuthCode(String blikAuthCode) {
            this.blikAuthCode = blikAuthCode;
            return this;
        }

        public Builder blikKey(String blikKey) {
            this.blikKey = blikKey;
            return this;
        }

        public Builder tip(int tip) {
            this.tip = tip;
            return this;
        }
    }
}
