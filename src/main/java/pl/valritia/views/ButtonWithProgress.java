/*
 * Button-like layout made of a text label and a progress bar, whose showProgress() and
 * hideProgress() also drive the ProgressBarOverlay shared through ValritiaApplication. XML
 * attributes set the label's text, colour and size. Progress is shown only while the shared
 * overlay is not already visible, so the overlay and this button's spinner appear together.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;

public class ButtonWithProgress extends RelativeLayout {

	private TextView mTvText;
	private ProgressBar mProgressBar;

	public ButtonWithProgress(Context context) {
		super(context);
		init(null, 0);
	}

	public ButtonWithProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public ButtonWithProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {
		LayoutInflater.from(getContext()).inflate(R.layout.view_custom_button, this, true);
		mTvText = findViewById(R.id.customButtonText);
		mProgressBar = findViewById(R.id.customButtonProgress);

		// The views must be found before setAttrValue(), which writes into mTvText.
		TypedArray def = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton, defStyle, 0);
		setAttrValue(getContext(), attrs);
		def.recycle();
		setGravity(Gravity.CENTER);
	}

	private void setAttrValue(Context ctx, AttributeSet attr) {
		TypedArray a = ctx.obtainStyledAttributes(attr, R.styleable.CustomButton);
		if (a.hasValue(R.styleable.CustomButton_android_text)) {
			setText(a.getString(R.styleable.CustomButton_android_text));
		}
		if (a.hasValue(R.styleable.CustomButton_android_textColor)) {
			// The black colour resource is the fallback when the colour attribute cannot be read
			// as a colour.
			setTextColor(a.getColor(R.styleable.CustomButton_android_textColor, getContext().getResources().getColor(R.color.black)));
		}
		if (a.hasValue(R.styleable.CustomButton_android_textSize)) {
			// The size arrives already converted to pixels, which setTextSize() then applies in
			// pixel units so it is not scaled a second time.
			setTextSize(a.getDimensionPixelSize(R.styleable.CustomButton_android_textSize,0));
		}
		a.recycle();
	}

	public String getText() {
		return mTvText.getText().toString();
	}

	public void showProgress() {
		// If another caller already shows the overlay, nothing here changes: the button stays
		// clickable and its text stays visible.
		if (!ValritiaApplication.getProgressBarOverlay().isOverlayVisible(getContext())){
			setClickable(false);
			ValritiaApplication.getProgressBarOverlay().showOverlay(getContext());
			mProgressBar.setVisibility(VISIBLE);
			// INVISIBLE rather than GONE keeps the label's space, so the button does not resize
			// while the spinner shows.
			mTvText.setVisibility(INVISIBLE);
		}
	}

	public void hideProgress() {
		// Clickability and visibility are restored unconditionally, while the overlay is removed
		// only when it is actually visible.
		setClickable(true);
		if (ValritiaApplication.getProgressBarOverlay().isOverlayVisible(getContext())) {
			ValritiaApplication.getProgressBarOverlay().removeOverlay(getContext());
		}
		mProgressBar.setVisibility(INVISIBLE);
		mTvText.setVisibility(VISIBLE);
	}

	public void setText(String text) {
		mTvText.setText(text);
	}

	public void setText(int text) {
		mTvText.setText(text);
	}

	public void setTextColor(int color) {
		mTvText.setTextColor(color);
	}

	public void setTextSize(float size) {
		mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
