package ap.sdk.internal.core.views.paymentcard.reader.nfc.emv.model;

/**
 * Stand-in for the payment SDK's (Autopay) card read over NFC: the scheme of the application that
 * the card selected.
 */
public final class CardInfo {
    public final String cardScheme;

    public CardInfo(String cardScheme) {
        this.cardScheme = cardScheme;
    }
}
