/*
 * Bundles the Braintree, Google Pay and PayPal client objects with a flag saying whether Google
 * Pay can be offered. Instances are created only through the nested Builder, whose values the
 * private constructor copies once. After that the three clients are fixed, and only the Google Pay
 * flag can change, through its setter.
 */
package pl.valritia.data;

import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.GooglePayClient;
import com.braintreepayments.api.PayPalClient;

public class BraintreeData {

    private final BraintreeClient braintreeClient;
    private final GooglePayClient googlePayClient;
    private final PayPalClient payPalClient;
    /**
     * Non-final so a later availability check can update it after construction. It is false unless
     * the builder sets it.
     */
    private boolean isGooglePayAvailable;

    private BraintreeData(Builder builder) {
        braintreeClient = builder.braintreeClient;
        googlePayClient = builder.googlePayClient;
        payPalClient = builder.payPalClient;
        isGooglePayAvailable = builder.isGooglePayAvailable;
    }

    public BraintreeClient getBraintreeClient() {
        return braintreeClient;
    }

    public GooglePayClient getGooglePayClient() {
        return googlePayClient;
    }

    public PayPalClient getPayPalClient() {
        return payPalClient;
    }

    public boolean isGooglePayAvailable() {
        return isGooglePayAvailable;
    }

    public void setGooglePayAvailable(boolean googlePayAvailable) {
        isGooglePayAvailable = googlePayAvailable;
    }

    /**
     * Fluent builder. Any client left unset is null in the built object, and each build call
     * creates a new instance from the current values.
     */
    public static final class Builder {
        private BraintreeClient braintreeClient;
        private GooglePayClient googlePayClient;
        private PayPalClient payPalClient;
        private boolean isGooglePayAvailable;

        public Builder braintreeClient(BraintreeClient braintreeClient) {
            this.braintreeClient = braintreeClient;
            return this;
        }

        public Builder googlePayClient(GooglePayClient googlePayClient) {
            this.googlePayClient = googlePayClient;
            return this;
        }

        public Builder payPalClient(PayPalClient payPalClient) {
            this.payPalClient = payPalClient;
            return this;
        }

        public Builder isGooglePayAvailable(boolean isGooglePayAvailable) {
            this.isGooglePayAvailable = isGooglePayAvailable;
            return this;
        }

        public BraintreeData build() {
            return new BraintreeData(this);
        }
    }
}
