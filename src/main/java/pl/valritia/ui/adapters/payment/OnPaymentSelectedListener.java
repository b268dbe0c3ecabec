/*
 * Callback for picking a payment or the add-card entry; both default to no-ops, as does EMPTY.
 */
package pl.valritia.ui.adapters.payment;

import pl.valritia.data.PaymentData;

public interface OnPaymentSelectedListener {

    default void onItemSelected(PaymentData data) { }
    default void onAddCardSelected() { }

    OnPaymentSelectedListener EMPTY = new OnPaymentSelectedListener() { };
}
