package ap.sdk.internal.core.views.paymentcard.reader.nfc.emv.model.enums;

/**
 * Stand-in for the payment SDK's (Autopay) card schemes with their EMV application ids.
 */
public enum CardScheme {
    VISA("VISA", new byte[]{(byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10}),
    MASTERCARD("MASTERCARD", new byte[]{(byte) 0xA0, 0, 0, 0, 0x04, 0x10, 0x10});

    public final String name;
    public final byte[][] aids;

    CardScheme(String name, byte[]... aids) {
        this.name = name;
        this.aids = aids;
    }

    public byte[][] getAidByte() {
        return aids;
    }

    public String getCardSchemeName() {
        return name;
    }
}
