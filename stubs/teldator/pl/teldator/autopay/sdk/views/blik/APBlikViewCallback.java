package pl.teldator.autopay.sdk.views.blik;

import autopay.internal.core.impl.payment.blik.BlikPaymentData;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Stand-in for the payment SDK's (Autopay) callback of the BLIK view's pay button.
 */
public interface APBlikViewCallback {
    void onPayClick(APGateway gateway, BlikPaymentData paymentData);
}
