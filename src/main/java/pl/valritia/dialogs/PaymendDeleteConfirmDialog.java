/*
 * An OptionsDialog preset for confirming removal of a payment method: no icon, the caller's
 * message as description, a fixed title, confirm on the right and cancel on the left.
 */
package pl.valritia.dialogs;

import android.content.Context;

import pl.valritia.R;

public class PaymendDeleteConfirmDialog extends OptionsDialog{

	public PaymendDeleteConfirmDialog(Context context, String message) {
		super(context);
		confViews(message);
	}
	
	private void confViews(String message){
		hideIcon();
		setDescription(message);
		setTitle(R.string.payment_methods_delete_confirm);
		setRightButtonText(R.string.payment_methods_delete_ok);
		setLeftButtonText(R.string.payment_methods_delete_cancel);
	}
	
}
