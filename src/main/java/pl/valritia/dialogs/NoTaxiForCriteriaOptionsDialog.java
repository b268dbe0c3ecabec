/*
 * An OptionsDialog preset with no icon, a title, a description and two buttons for calling or
 * changing criteria; both option handlers keep the base behaviour of notifying the listener and
 * dismissing.
 */
package pl.valritia.dialogs;

import android.content.Context;

import pl.valritia.R;

public class NoTaxiForCriteriaOptionsDialog extends OptionsDialog{

	public NoTaxiForCriteriaOptionsDialog(Context context) {
		super(context);
		confViews();
	}
	
	private void confViews(){
		hideIcon();
		setTitle(R.string.dialog_not_taxi_title);
		setDescription(getResources().getString(R.string.dialog_not_taxi_dsc));
		setLeftButtonText(R.string.dialog_not_taxi_call);
		setRightButtonText(R.string.dialog_not_taxi_change_criteria);
	}

	@Override
	protected void onOptionLeftSelected() {
		super.onOptionLeftSelected();
	}

	@Override
	protected void onOptionRightSelected() {
		super.onOptionRightSelected();
	}
	
	

}
