/*
 * An OptionsDialog preset to suggest installing a payment app: it shows a doubled-size icon, an
 * HTML description and cancel/install buttons, with the title hidden. Choosing the right button
 * keeps the base behaviour of notifying the listener and dismissing, then opens the store page
 * named by the market URI.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import pl.valritia.R;

public class InstallAndroidPay extends OptionsDialog {
	
	public InstallAndroidPay(Context context) {
		super(context);
		setIcon(R.drawable.ic_payment_googlepay);
		getmIconView().setScaleX(2f);
		getmIconView().setScaleY(2f);
		hideTitle();
		setDescription(Html.fromHtml(getResources().getString(R.string.android_pay_install_desc)));
		setLeftButtonText(getResources().getString(R.string.android_pay_install_cancel));
		setRightButtonText(getResources().getString(R.string.android_pay_install_install));
	}
	
	@Override
	protected void onOptionRightSelected() {
		super.onOptionRightSelected();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.google.android.apps.walletnfcrel"));
		getContext().startActivity(intent);
	}
}
