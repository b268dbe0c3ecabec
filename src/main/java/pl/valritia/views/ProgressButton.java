/*
 * A button whose label can be swapped for a progress view. init inflates the layout into this
 * FrameLayout, binds the label and the progress view, then copies android:text, android:textColor
 * and android:textSize from the attributes onto the label. showProgress and hideProgress switch
 * which of the two views is visible.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;

public class ProgressButton extends FrameLayout {

	@BindView(R.id.progressButtonText)
	TextView tvLabel;
	@BindView(R.id.progressButtonProgress)
	View progressView;

	public ProgressButton(Context context) {
		super(context);
		init(context, null);
	}

	public ProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_progress_button, this, true);
		ButterKnife.bind(this);

		setAttrValue(context, attrs);
	}

	private void setAttrValue(Context context, AttributeSet set) {
		// The constructor's attributes are read against the ProgressButton styleable; each value
		// below is applied only if hasValue reports it.
		final TypedArray ta = context.obtainStyledAttributes(set, R.styleable.ProgressButton);
		// label text
		if (ta.hasValue(R.styleable.ProgressButton_android_text)) {
			tvLabel.setText(ta.getString(R.styleable.ProgressButton_android_text));
		}
		// label color
		if (ta.hasValue(R.styleable.ProgressButton_android_textColor)) {
			// The attribute may be a color value or a color or color state list resource.
			final ColorStateList textColor = ta.getColorStateList(R.styleable.ProgressButton_android_textColor);
			tvLabel.setTextColor(textColor);
		}
		// label text size
		if (ta.hasValue(R.styleable.ProgressButton_android_textSize)) {
			// The size is read in pixels and set with COMPLEX_UNIT_PX, so it is not scaled twice:
			// 16sp at a scale of 2.0 arrives as 32 and is set as 32 px.
			tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ta.getDimensionPixelSize(R.styleable.ProgressButton_android_textSize, 0));
		}
		// Recycled after all three values are read; the array must not be used after this line.
		ta.recycle();
	}

	public void showProgress() {
		// INVISIBLE rather than GONE keeps the label's space, so the button keeps its size while
		// the progress view shows.
		tvLabel.setVisibility(INVISIBLE);
		progressView.setVisibility(VISIBLE);
	}

	public void hideProgress() {
		tvLabel.setVisibility(VISIBLE);
		progressView.setVisibility(INVISIBLE);
	}

	public TextView getTvLabel() {
		return tvLabel;
	}

	public void setText(@StringRes int res) {
		tvLabel.setText(res);
	}
}
