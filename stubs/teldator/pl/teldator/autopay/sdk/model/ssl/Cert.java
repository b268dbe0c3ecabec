package pl.teldator.autopay.sdk.model.ssl;

/**
 * Stand-in for the payment SDK's (Autopay) pinned certificate of a domain.
 */
public class Cert {
    public final String domain;
    public final String pin;

    public Cert(String domain, String pin) {
        this.domain = domain;
        this.pin = pin;
    }

    public String getPin() {
        return pin;
    }
}
