/*
 * Serializable state for handling one payment: cost, tip, automatic and future-order flags, a BLIK
 * code, MpqData and the initial payment app id. A Builder sets these, and its constructor demands
 * the app id. After build, the BLIK code, MpqData and BLIK alias id can still change through
 * setters, while the other fields stay fixed.
 */
package pl.valritia.data;

import java.io.Serializable;

public class PaymentProcessingData implements Serializable {
    private boolean automatic;
    private String blikCode;
    private int cost;
    /**
     * Not taken from the builder; stays null until setBlikAliasId is called.
     */
    private String blikAliasId;
    private boolean futureOrder;
    private MpqData mpqData;
    private String initialPaymentAppId;
    private int tip;

    private PaymentProcessingData(Builder builder) {
        futureOrder = builder.futureOrder;
        tip = builder.tip;
        cost = builder.cost;
        automatic = builder.automatic;
        setBlikCode(builder.blikCode);
        mpqData = builder.mpqData;
        initialPaymentAppId = builder.initialPaymentAppId;
    }

    public String getBlikAliasId() {
        return blikAliasId;
    }

    public String getBlikCode() {
        return blikCode;
    }

    public int getCost() {
        return cost;
    }

    public String getInitialPaymentAppId() {
        return initialPaymentAppId;
    }

    public MpqData getMpqData() {
        return mpqData;
    }

    public int getTip() {
        return tip;
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public boolean isFutureOrder() {
        return futureOrder;
    }

    public void setBlikAliasId(String blikAliasId) {
        this.blikAliasId = blikAliasId;
    }

    public void setBlikCode(String blikCode) {
        this.blikCode = blikCode;
    }

    public void setMpqData(MpqData mpqData) {
        this.mpqData = mpqData;
    }

    public static final class Builder {
        private String initialPaymentAppId;
        private boolean automatic;
        private String blikCode;
        private int cost;
        private int tip;
        private MpqData mpqData;
        private boolean futureOrder;

        /**
         * initialPaymentAppId is the one value required up front; the other builder fields default
         * to false, 0 or null.
         */
        public Builder(String initialPaymentAppId) {
            this.initialPaymentAppId = initialPaymentAppId;
        }

        /**
         * Each call creates a new instance from the builder's current values.
         */
        public PaymentProcessingData build() {
            return new PaymentProcessingData(this);
        }

        public Builder automatic(boolean automatic) {
            this.automatic = automatic;
            return this;
        }

        public Builder blikCode(String blikCode) {
            this.blikCode = blikCode;
            return this;
        }

        public Builder cost(int cost) {
            this.cost = cost;
            return this;
        }

        public Builder futureOrder(boolean futureOrder) {
            this.futureOrder = futureOrder;
            return this;
        }

        public Builder mpqData(MpqData mpqData) {
            this.mpqData = mpqData;
            return this;
        }

        public Builder tip(int tip) {
            this.tip = tip;
            return this;
        }
    }
}
