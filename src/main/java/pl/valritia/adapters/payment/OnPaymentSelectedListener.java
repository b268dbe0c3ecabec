/*
 * Payment-pick and add-card callbacks; both methods default to doing nothing, so EMPTY ignores all
 * calls.
 */
package pl.valritia.adapters.payment;

import pl.valritia.data.PaymentData;

public interface OnPaymentSelectedListener {
    OnPaymentSelectedListener EMPTY = new OnPaymentSelectedListener() {};

    default void onItemSelected(PaymentData item) {}

    default void onAddCardSelected() {}

}
