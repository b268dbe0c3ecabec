/*
 * Holds the token, service id and acceptor id, set only through the constructor, which
 * getTeldaTorConfig passes in that order to the APConfig constructor.
 */
package pl.valritia.domain.interactor.payment;

public class TeldaTorConfigData {
    private String token;
    private String serviceId;
    private String acceptorId;

    public TeldaTorConfigData(String token, String serviceId, String acceptorId) {
        this.token = token;
        this.serviceId = serviceId;
        this.acceptorId = acceptorId;
    }

    public String getAcceptorId() {
        return acceptorId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getToken() {
        return token;
    }
}
