/*
 * Client token cache that expires ten minutes after generateTime.
 */
package pl.valritia.data;

public class BraintreeToken {
    private static final long VALID_TIME_MILISEC = 60 * 10 * 1000L;

    private String clientToken;
    private long generateTime;

    public BraintreeToken(String clientToken, long generateTime) {
        this.clientToken = clientToken;
        this.generateTime = generateTime;
    }

    public BraintreeToken() {
    }

    public String getClientToken() {
        // At t+599999 ms the token is returned and at t+600000 ms null is returned. A no-argument
        // instance always gives null.
        if (clientToken != null && (System.currentTimeMillis() - generateTime < VALID_TIME_MILISEC)) {
            return clientToken;
        } else {
            return null;
        }
    }
}
