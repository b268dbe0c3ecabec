/*
 * A reusable two-option dialog on DialogView with an icon, title, description and left/right
 * buttons from dialog_two_options. findViews stores the views, and the constructor then points
 * both buttons at one click listener that routes by view id to onOptionLeftSelected or
 * onOptionRightSelected. Each of those posts a task that notifies the optional
 * OptionsDialogListener and dismisses; subclasses override them to add actions while calling
 * super. The setters and getters let subclasses and callers preset texts, hide parts and reach the
 * views directly.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.valritia.R;
import pl.valritia.utils.KeyboardUtils;

public class OptionsDialog extends pl.melraro.dialogview.DialogView {
	
	private ImageView mIconView;
	private TextView mTitleView;
	private TextView mDescriptionView;
	private TextView mLeftOptionView;
	private TextView mRightOptionView;
	protected OptionsDialogListener mOptionsDialogListener;
	
	/**
	 * Shared by both buttons; any other view id that reaches it, for example from a view a caller
	 * attached it to, is ignored.
	 */
	private View.OnClickListener mOnClickListener = view -> {
        switch (view.getId()) {
            case R.id.dialogButtonLeft:
                onOptionLeftSelected();
                break;
            case R.id.dialogButtonRight:
                onOptionRightSelected();
                break;
            default:
                break;
        }
    };

	/**
	 * confViews runs after the mOnClickListener initializer, which Java executes once
	 * super(context) returns, so the listener is non-null when attached.
	 */
	public OptionsDialog(Context context) {
		super(context);
		confViews();
	}

	@Override
	protected void findViews() {
		mIconView = (ImageView) findViewById(R.id.dialogOptionsIcon);
		mTitleView = (TextView) findViewById(R.id.dialogOptionsTitle);
		mDescriptionView = (TextView) findViewById(R.id.dialogOptionsDesc);
		mLeftOptionView = (TextView) findViewById(R.id.dialogButtonLeft);
		mRightOptionView = (TextView) findViewById(R.id.dialogButtonRight);
	}
	
	private void confViews() {
		mLeftOptionView.setOnClickListener(mOnClickListener);
		mRightOptionView.setOnClickListener(mOnClickListener);
	}

	@Override
	protected void inflate() {
		inflate(R.layout.dialog_two_options);
	}
	
	/**
	 * Deferred through post; a subclass that overrides this without calling super loses both the
	 * listener call and the dismissal.
	 */
	protected void onOptionLeftSelected(){
		post(() -> {
            if (mOptionsDialogListener != null) {
                mOptionsDialogListener.onOptionLeftSelected(OptionsDialog.this);
            }
            dismiss();
        });
	}
	
	protected void onOptionRightSelected(){
		post(() -> {
            if (mOptionsDialogListener != null) {
                mOptionsDialogListener.onOptionRightSelected(OptionsDialog.this);
            }
            dismiss();
        });
	}

    public void setDescriptionAccessibility() {
		KeyboardUtils.setFocus(mDescriptionView);
	}

    public void setTitleAccessibility() {
		KeyboardUtils.setFocus(mTitleView);
	}

	public void setIcon(int iconResId) {
		mIconView.setImageResource(iconResId);
	}

	public void setTitle(int resId) {
		mTitleView.setText(resId);
	}
	
	public void setTitle(String title) {
		mTitleView.setText(title);
	}

	public void hideTitle() {
		mTitleView.setVisibility(View.GONE);
	}

	public TextView getLeftButton(){
		return mLeftOptionView;
	}

	public TextView getRightButton(){
		return mRightOptionView;
	}
	
	public void setLeftButtonText(int resId) {
		mLeftOptionView.setText(resId);
	}
	
	public void setLeftButtonText(String text) {
		mLeftOptionView.setText(text);
	}
	
	public void setRightButtonText(int resId) {
		mRightOptionView.setText(resId);
	}
	
	public void setRightButtonText(String toString) {
		mRightOptionView.setText(toString);
	}

	public void setDescription(int resId) {
		mDescriptionView.setText(resId);
	}
	
	/**
	 * Changes only the accessibility description of the description view; the visible text is
	 * unchanged.
	 */
	public void setContentDescription(String contentDescription){
		mDescriptionView.setContentDescription(contentDescription);
	}

	protected TextView getDescriptionTExtView(){
		return mDescriptionView;
	}

	public void setDescription(String description) {
		mDescriptionView.setText(description);
	}
	
	public void hideIcon(){
		mIconView.setVisibility(View.GONE);
	}
	
	/**
	 * Hiding keeps the click listener, so showLeftButton brings back a working button.
	 */
	public void hideLeftButton(){
		mLeftOptionView.setVisibility(View.GONE);
	}
	
	public void hideRightButton(){
		mRightOptionView.setVisibility(View.GONE);
	}
	
	public void showLeftButton(){
		mLeftOptionView.setVisibility(View.VISIBLE);
	}
	
	public void hideDescription(){
		mDescriptionView.setVisibility(View.GONE);
	}
	
	/**
	 * Returns the text currently displayed, whether set from a resource id, a String or a Spanned,
	 * flattened to a plain String without styling.
	 */
	public String getDescription(){
		return mDescriptionView.getText().toString();
	}
	
	public String getTitle(){
		return mTitleView.getText().toString();
	}
	
	public String getRightBtnText(){
		return mRightOptionView.getText().toString();
	}

	public void setOptionsDialogListener(OptionsDialogListener listener) {
		this.mOptionsDialogListener = listener;
	}
	
	/**
	 * Both callbacks run inside the posted task, just before the dialog is dismissed.
	 */
	public interface OptionsDialogListener {
		
		public void onOptionLeftSelected(OptionsDialog dialog);
		public void onOptionRightSelected(OptionsDialog dialog);
		
	}

	public void setDescription(Spanned text) {
		mDescriptionView.setText(text);
	}
	
	public TextView getRightBtn(){
		return mRightOptionView;
	}

	public TextView getmTitleView() {
		return mTitleView;
	}

	public TextView getmDescriptionView() {
		return mDescriptionView;
	}

	public ImageView getmIconView() {
		return mIconView;
	}

	
}
