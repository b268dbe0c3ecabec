package pl.teldator.autopay.sdk.views.banktransfergrid;

import java.util.HashMap;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Stand-in for the payment SDK's (Autopay) callback of the bank transfer view's pay button.
 */
public interface APBankTransferGridViewCallback {
    void onPayClick(APGateway gateway, HashMap<String, String> paymentData);
}
