package pl.teldator.autopay.sdk.callbacks;

import java.util.List;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Stand-in for the payment SDK's (Autopay) gateway list callback.
 */
public interface APGatewayListCallback extends APBaseCallback {
    void onDataReceived(List<APGateway> gateways);
}
