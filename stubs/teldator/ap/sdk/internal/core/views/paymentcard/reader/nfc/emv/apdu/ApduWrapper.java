package ap.sdk.internal.core.views.paymentcard.reader.nfc.emv.apdu;

import android.nfc.tech.IsoDep;

import java.io.IOException;

/**
 * Stand-in for the payment SDK's (Autopay) APDU channel to a card.
 */
public final class ApduWrapper {
    public IsoDep isoDep;

    public byte[] transceive(byte[] command) throws IOException {
        return isoDep.transceive(command);
    }
}
