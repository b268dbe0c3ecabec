package pl.teldator.autopay.sdk.views.paymentcard.reader.nfc.nfccardreader;

import ap.sdk.internal.core.views.paymentcard.reader.nfc.emv.EmvCardReader;
import ap.sdk.internal.core.views.paymentcard.reader.nfc.emv.apdu.ApduWrapper;
import ap.sdk.internal.core.views.paymentcard.reader.nfc.emv.model.CardInfo;
import ap.sdk.internal.core.views.paymentcard.reader.nfc.emv.model.enums.CardScheme;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * {@link NfcAdapter.ReaderCallback} implementation responsible for card reading and information communicating
 */
public final class CardReader implements NfcAdapter.ReaderCallback {
	/**
	 * Weak, so a pending reader callback does not keep the dialog and its activity alive.
	 */
	public final WeakReference<CardReaderCallback> callbackRef;

	public CardReader(final CardReaderCallback callback) {
		callbackRef = new WeakReference<>(callback);
	}

	//this method is invoked when a phone or currently used emulating reader detects a tag
	@Override
	public void onTagDiscovered(final Tag tag) {

		try {
			final IsoDep isoDep = IsoDep.get(tag);

			// Null when the tag has no IsoDep support, and no callback is made then.
			final CardInfo card = readCard(isoDep);
			if (card != null) {
				callbackRef.get().onCardReceived(card);
			}
		} catch (Exception e) {
			// Any failure, including the card leaving the field mid-read, is logged and dropped.
			// Reader mode stays on for the next tap.
			Log.e("CardReader", "Error communicating with card: ", e);
		}
	}

	/**
	 * Returns whatever cardInfo the EMV reader collected. The caller treats null as no card.
	 */
	public final CardInfo readCard(final IsoDep isoDep) throws Exception {
		//abort if the tag does not support IsoDep
		if (isoDep == null) {
			return null;
		}

		isoDep.connect();
		try {
		final ApduWrapper apduWrapper = new ApduWrapper();
		apduWrapper.isoDep = isoDep;
		EmvCardReader cardReader = new EmvCardReader(apduWrapper);

		// At first, try to select PPSE
		if (!cardReader.selectPpse()) {

			// If selecting PPSE failed we need to iterate through AIDs of known card schemes
			schemes:
			for (final CardScheme cardScheme : CardScheme.values()) {
				for (final byte[] aid : cardScheme.getAidByte()) {
					if (cardReader.selectAid(aid, cardScheme.getCardSchemeName())) {
						// The first AID that selects stops both loops. Schemes are tried in
						// CardScheme declaration order.
						break schemes;
					}
				}
			}
		}

		return cardReader.cardInfo;
		} finally {
			try {
				isoDep.close();
			} catch (IOException e) {
				Log.e("CardReader", "Error closing card connection: ", e);
			}
		}
	}

	public interface CardReaderCallback {
		void onCardReceived(CardInfo card);
	}
}
