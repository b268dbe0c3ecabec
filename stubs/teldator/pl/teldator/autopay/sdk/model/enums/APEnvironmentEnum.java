package pl.teldator.autopay.sdk.model.enums;

/**
 * Stand-in for the payment SDK's (Autopay) environments: toString() is the host URL that
 * APConfig stores. The stand-in sends nothing there.
 */
public enum APEnvironmentEnum {
    PROD("https://payments.autopay.example");

    public final String url;

    APEnvironmentEnum(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
