/*
 * answer lists two fixed gateways, ids 1 and 2, with icon URLs config.getHostUrl() + "/icons/" +
 * id + ".png"; views are ignored.
 */
package a.a.a.a.b;

import java.util.Arrays;

import pl.teldator.autopay.sdk.callbacks.APGatewayListCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway.APGatewayTypeEnum;
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;

/**
 * Stand-in for the payment SDK's (Autopay) gateway list task: it lists the payment methods this
 * stand-in takes, BLIK and card (see g).
 */
public final class c extends Task {
    public c(APConfig config, APGatewayListCallback callback) {
        super(config, callback);
    }

    public c(APConfig config, APGatewayListCallback callback, APGatewayCategoriesView view) {
        super(config, callback);
    }

    @Override
    public void answer() {
        ((APGatewayListCallback) callback).onDataReceived(Arrays.asList(
                gateway(1, "BLIK", APGatewayTypeEnum.BLIK),
                gateway(2, "Karta", APGatewayTypeEnum.AUTO_PAYMENT_CARD)));
    }

    public APGateway gateway(long id, String name, APGatewayTypeEnum type) {
        APGateway gateway = new APGateway();
        gateway.gatewayId = id;
        gateway.gatewayName = name;
        gateway.gatewayType = type.value;
        gateway.iconUrl = config.getHostUrl() + "/icons/" + id + ".png";
        return gateway;
    }
}
