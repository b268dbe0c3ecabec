/*
 * Callback for removing a payment item; EMPTY ignores each call.
 */
package pl.valritia.ui.adapters.payment;

import pl.valritia.data.PaymentData;

public interface OnPaymentRemovedListener {
    void onRemoveItem(PaymentData item);

    OnPaymentRemovedListener EMPTY = (data) -> {};
}
