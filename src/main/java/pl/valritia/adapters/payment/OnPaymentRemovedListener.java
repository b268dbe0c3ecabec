/*
 * Callback for removing one payment entry; EMPTY ignores every call.
 */
package pl.valritia.adapters.payment;

import pl.valritia.data.PaymentData;

public interface OnPaymentRemovedListener {
    OnPaymentRemovedListener EMPTY = data -> { };
    void onRemoveItem(PaymentData item);
}
