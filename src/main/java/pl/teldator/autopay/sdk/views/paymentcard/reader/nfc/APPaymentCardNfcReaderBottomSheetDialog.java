/*
 * Shows a bottom sheet that reads a payment card over NFC while it is on screen. When the sheet is
 * shown, the show listener expands it and puts the adapter into reader mode with a CardReader that
 * calls back into this object. The dismiss listener turns reader mode off, so reading stops
 * however the sheet closes. A card that is read comes back through onCardReceived, which passes it
 * to the caller's callback on the UI thread and then dismisses the sheet.
 */
package pl.teldator.autopay.sdk.views.paymentcard.reader.nfc;

import ap.sdk.internal.core.common.util.ThemeUtils;
import ap.sdk.internal.core.views.paymentcard.reader.nfc.emv.model.CardInfo;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.views.paymentcard.reader.nfc.nfccardreader.CardReader;

public final class APPaymentCardNfcReaderBottomSheetDialog implements CardReader.CardReaderCallback {
	public final BottomSheetDialog bottomSheet;

	public final APCardNfcReaderCallback callback;

	public final Activity activity;

	public interface APCardNfcReaderCallback {
		void onCardRead(CardInfo cardInfo);
	}

	/**
	 * A layout_width above zero replaces the cancel button's width in pixels; zero or a negative
	 * value keeps the width set in the layout.
	 */
	public APPaymentCardNfcReaderBottomSheetDialog(final NfcAdapter adapter, final Activity paramActivity,
												   final APCardNfcReaderCallback paramCallback,
												   final int layout_width) {
		activity = paramActivity;
		callback = paramCallback;
		bottomSheet = new BottomSheetDialog(paramActivity);

		final View layout = paramActivity.getLayoutInflater().inflate(R.layout.ap_layout_payment_card_nfc_reader, null);

		bottomSheet.setContentView(layout);

		final AppCompatImageView nfcIcon = layout.findViewById(R.id.ap_nfc_icon);
		tintIcon(nfcIcon);

		final Button cancelButton = layout.findViewById(R.id.ap_cancel_button);
		cancelButton.setOnClickListener(view -> bottomSheet.dismiss());

		if (layout_width > 0) {
			// The cast requires the cancel button's parent in the layout to be a LinearLayout.
			final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
			params.width = layout_width;
			cancelButton.setLayoutParams(params);
		}
		// Back closes the sheet, but a touch outside it does not, so a stray tap does not stop a
		// read in progress.
		bottomSheet.setCancelable(true);
		bottomSheet.setCanceledOnTouchOutside(false);
		// Reader mode is turned on only once the sheet is visible. FLAG_READER_NFC_A polls for
		// NFC-A tags only, and FLAG_READER_SKIP_NDEF_CHECK hands the tag to CardReader without an
		// NDEF probe first.
		bottomSheet.setOnShowListener(dialogInterface -> {
			expandSheet((BottomSheetDialog) dialogInterface);
			adapter.enableReaderMode(paramActivity, new CardReader(this),
					NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);

		});

		// The cancel button, back and a finished read all go through dismiss, so every path ends
		// here and releases reader mode.
		bottomSheet.setOnDismissListener(dialog -> adapter.disableReaderMode(paramActivity));
	}

	@Override
	public void onCardReceived(final CardInfo card) {
		// CardReader calls this from the NFC reader callback, which is not the UI thread, so the
		// work moves to the UI thread before touching the dialog. With a null callback the sheet
		// is still dismissed, which also turns reader mode off.
		activity.runOnUiThread(() -> {
			if (callback != null) {
				callback.onCardRead(card);
			}
			bottomSheet.dismiss();
		});
	}

	/**
	 * Tints the icon depending on the theme
	 *
	 * @param icon icon to be colored
	 */
	public final void tintIcon(final AppCompatImageView icon) {
		final int color;

		// Picks white on a dark theme and black otherwise; SRC_IN keeps the icon's shape and alpha
		// and replaces only its colour.
		if (ThemeUtils.isDarkTheme(activity)) {
			color = android.R.color.white;
		} else {
			color = android.R.color.black;
		}
		icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.SRC_IN));
	}

	/**
	 * Expands provided bottom sheet dialog
	 *
	 * @param bottomSheetDialog dialog to be expanded
	 */
	public final void expandSheet(final BottomSheetDialog bottomSheetDialog) {
		// Looks up the Material bottom sheet container inside the dialog; if it is not found, the
		// sheet is left in its default state.
		final FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
		if (bottomSheet != null) {
			final BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}
}
