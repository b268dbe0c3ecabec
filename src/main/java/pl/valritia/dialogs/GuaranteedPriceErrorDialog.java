/*
 * A two-button error dialog built on DialogView: inflate supplies the
 * dialog_guaranteed_price_error_info layout, findViews stores the title, reason text and both
 * buttons, and the constructor then wires the button clicks. A click on either button posts a task
 * that first tells the optional GuaranteedPriceErrorListener which side was chosen and then
 * dismisses the dialog. The positive button maps to the left callback and the negative button to
 * the right one.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.valritia.R;

public class GuaranteedPriceErrorDialog extends pl.melraro.dialogview.DialogView {

	private TextView mReasonTv;
	private Button mPositiveActionBtn, mNegativeActionBtn;
	protected GuaranteedPriceErrorListener guaranteedPriceErrorListener;
	private TextView mTitleTv;


	public GuaranteedPriceErrorDialog(Context context) {
		super(context);
		configListeners();
	}

	@Override
	protected void findViews() {
		mTitleTv = (TextView) findViewById(R.id.guaranteedPriceErrorInfoTitle);
		mReasonTv = (TextView) findViewById(R.id.guaranteedPriceErrorInfoReason);
		mPositiveActionBtn = (Button) findViewById(R.id.guaranteedPriceErrorInfoPositive);
		mNegativeActionBtn = (Button) findViewById(R.id.guaranteedPriceErrorInfoNegative);
	}
	
	/**
	 * Depends on findViews having already filled both button fields; the constructor calls it only
	 * after super(context), and a null button here would throw.
	 */
	private void configListeners() {
		mPositiveActionBtn.setOnClickListener(v -> onOptionLeftSelected());
		mNegativeActionBtn.setOnClickListener(v -> onOptionRightSelected());
	}

	@Override
	protected void inflate() {
		inflate(R.layout.dialog_guaranteed_price_error_info);
	}
	
	/**
	 * With no listener set, the posted task only dismisses, so the dialog closes without any
	 * callback.
	 */
	protected void onOptionLeftSelected() {
		post(() -> {
            if (guaranteedPriceErrorListener != null) {
                guaranteedPriceErrorListener.onOptionLeftSelected(GuaranteedPriceErrorDialog.this);
            }
            dismiss();
        });
	}
	
	protected void onOptionRightSelected() {
		post(() -> {
            if (guaranteedPriceErrorListener != null) {
                guaranteedPriceErrorListener.onOptionRightSelected(GuaranteedPriceErrorDialog.this);
            }
            dismiss();
        });
	}



	public TextView getmReasonTv() {
		return mReasonTv;
	}

	public void setmReasonTv(TextView mReasonTv) {
		this.mReasonTv = mReasonTv;
	}

	public Button getmPositiveActionBtn() {
		return mPositiveActionBtn;
	}

	/**
	 * A button set here gets no click listener, because configListeners runs only in the
	 * constructor; only the buttons present then route to the callbacks.
	 */
	public void setmPositiveActionBtn(Button mPositiveActionBtn) {
		this.mPositiveActionBtn = mPositiveActionBtn;
	}

	public Button getmNegativeActionBtn() {
		return mNegativeActionBtn;
	}

	public void setmNegativeActionBtn(Button mNegativeActionBtn) {
		this.mNegativeActionBtn = mNegativeActionBtn;
	}

	public GuaranteedPriceErrorListener getGuaranteedPriceErrorListener() {
		return guaranteedPriceErrorListener;
	}

	public void setGuaranteedPriceErrorListener(GuaranteedPriceErrorListener guaranteedPriceErrorListener) {
		this.guaranteedPriceErrorListener = guaranteedPriceErrorListener;
	}

	public void hideTitle() {
		mTitleTv.setVisibility(View.GONE);
	}


	/**
	 * Callbacks receive the dialog itself, so one listener can serve several dialogs; the dialog
	 * is dismissed right after either call.
	 */
	public interface GuaranteedPriceErrorListener {
		
		public void onOptionLeftSelected(GuaranteedPriceErrorDialog dialog);
		public void onOptionRightSelected(GuaranteedPriceErrorDialog dialog);
		
	}
}
