package ap.sdk.internal.core.views.paymentcard.reader.nfc.emv;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import ap.sdk.internal.core.views.paymentcard.reader.nfc.emv.apdu.ApduWrapper;
import ap.sdk.internal.core.views.paymentcard.reader.nfc.emv.model.CardInfo;

/**
 * Stand-in for the payment SDK's (Autopay) EMV reader: it selects the card's payment environment
 * or an application (ISO 7816 SELECT) and keeps the scheme that answered.
 */
public final class EmvCardReader {
    public final ApduWrapper apdu;
    public CardInfo cardInfo;

    public EmvCardReader(ApduWrapper apdu) {
        this.apdu = apdu;
    }

    public boolean selectPpse() throws IOException {
        return selectAid("2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII), null);
    }

    public boolean selectAid(byte[] aid, String scheme) throws IOException {
        byte[] command = new byte[aid.length + 6];
        command[1] = (byte) 0xA4;
        command[2] = 0x04;
        command[4] = (byte) aid.length;
        System.arraycopy(aid, 0, command, 5, aid.length);
        byte[] response = apdu.transceive(command);
        int n = response.length;
        boolean selected = n >= 2 && response[n - 2] == (byte) 0x90 && response[n - 1] == 0;
        if (selected) {
            cardInfo = new CardInfo(scheme);
        }
        return selected;
    }
}
