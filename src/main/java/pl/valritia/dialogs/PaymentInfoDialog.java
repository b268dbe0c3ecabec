/*
 * An OptionsDialog reduced to a single acknowledgement: the icon, left button and description are
 * hidden, the caller's message becomes the title, and the right button gets a fixed label.
 */
package pl.valritia.dialogs;

import android.content.Context;

import pl.valritia.R;

public class PaymentInfoDialog extends OptionsDialog {

	public PaymentInfoDialog(Context context, String message) {
		super(context);
		confViews(message);
	}
	
	private void confViews(String message) {
		hideIcon();
		hideLeftButton();
		hideDescription();
		setTitle(message);
		setRightButtonText(R.string.transaction_result_ok);
	}
	
}
