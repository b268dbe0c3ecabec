package pl.valritia.domain.interactor.payment;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Pairs the SDK config with its automatic card payment gateway. getTeldaTorData builds this only
 * once such a gateway is found.
 */
public class TeldaTorData {
    private APConfig apConfig;
    private APGateway apGateway;

    public TeldaTorData(APConfig apConfig, APGateway apGateway) {
        this.apConfig = apConfig;
        this.apGateway = apGateway;
    }

    public APConfig getApConfig() {
        return apConfig;
    }

    public APGateway getApGateway() {
        return apGateway;
    }
}
