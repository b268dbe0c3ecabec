package com.google.android.gms.wallet;

/**
 * Stand-in for play-services-wallet's WalletConstants (not served): the one constant the app uses.
 * Its value is the one braintree google-pay maps to "FINAL" (1 not known, 2 estimated, 3 final).
 */
public final class WalletConstants {

    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    private WalletConstants() {
    }
}
