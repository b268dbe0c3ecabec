package pl.teldator.autopay.sdk.views.paymentcard;

import java.util.HashMap;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Stand-in for the payment SDK's (Autopay) callback of the card form's button: the gateway and
 * the parameters of the transaction that activates the card.
 */
public interface APPaymentCardActivationViewCallback {
    void onPayClick(APGateway gateway, HashMap<String, String> paymentData);
}
