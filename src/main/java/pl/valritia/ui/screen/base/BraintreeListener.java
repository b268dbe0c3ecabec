/*
 * Callback through which initBraintree delivers the data that loadPayment waits for.
 */
package pl.valritia.ui.screen.base;

import pl.valritia.data.BraintreeData;

public interface BraintreeListener {
    void onBraintreeData(BraintreeData braintreeData);
}
