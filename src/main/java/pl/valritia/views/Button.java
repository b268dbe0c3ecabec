/*
 * Compound button view that inflates its own layout of a label, a background image and a progress
 * view, then styles itself from XML attributes. setButtonType() swaps the text colours and the
 * background drawables, and setEnabled() forwards the enabled flag to the background image so its
 * state-list drawable follows it. showProgress() and hideProgress() toggle between the label and
 * the progress view.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;

public class Button extends ConstraintLayout {
	@BindView(R.id.button_tvLabel)
	TextView tvLabel;
	@BindView(R.id.button_bckground)
	ImageView background;
	@BindView(R.id.button_progress)
	View progress;

	/**
	 * Pixel padding applied around the background image by setButtonType().
	 */
	@BindDimen(R.dimen.offset_15dp)
	int offset;

	public Button(Context context) {
		super(context);
		init(null, 0);
	}

	public Button(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public Button(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	public Button(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs, defStyleAttr);
	}

	/**
	 * Inflation must come before binding, and binding before reading attributes, because
	 * setAttrValue() writes into the bound views.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		LayoutInflater.from(getContext()).inflate(R.layout.view_button, this, true);
		ButterKnife.bind(this);
		setAttrValue(getContext(), attrs);
	}


	private void setAttrValue(Context context, AttributeSet attr) {
		// With a null AttributeSet every hasValue() check is false, so a view built in code keeps
		// the layout's defaults.
		TypedArray a = context.obtainStyledAttributes(attr, R.styleable.Button);
		try {
			// styleable indices: 0 = enabled, 1 = text, 2 = button type
			if (a.hasValue(1)) {
				tvLabel.setText(a.getString(1));
			}
			// Enabled is applied before the type, and setEnabled() passes the flag to the
			// background view; a drawable installed afterwards by setButtonType() therefore picks
			// up the state already set.
			if (a.hasValue(0)) {
				setEnabled(a.getBoolean(0, true));
			}
			if (a.hasValue(2)) {
				setButtonType(a.getInt(2, 0));
			}
		} finally {
			a.recycle();
		}
	}

	/**
	 * Type 1 gives gray styling and type 2 yellow; any other value, such as 0 or 5, falls to the
	 * black default. Each call builds a new StateListDrawable that replaces the previous image.
	 */
	public void setButtonType(int buttonType) {
		StateListDrawable drawable  = new StateListDrawable();
		switch (buttonType) {
			case 1:
				tvLabel.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.button_gray_text_color));
				background.setBackgroundResource(R.drawable.shadow_button_disabled);

				drawable.addState(new int[]{android.R.attr.state_enabled},
						ContextCompat.getDrawable(getContext(), R.drawable.background_gray_button));

				background.setImageDrawable(drawable);
				break;
			case 2:
				tvLabel.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.button_yellow_text_color));
				background.setBackgroundResource(R.drawable.shadow_yellow_button);
				drawable.addState(new int[]{android.R.attr.state_enabled},
						ContextCompat.getDrawable(getContext(), R.drawable.background_yellow));

				background.setImageDrawable(drawable);
				break;

			default:
				tvLabel.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.button_black_text_color));
				background.setBackgroundResource(R.drawable.button_shadow);

                // Only this default branch also supplies a drawable for the disabled state
                // (negative state_enabled); types 1 and 2 register the enabled state alone.
                drawable.addState(new int[]{android.R.attr.state_enabled},
                        ContextCompat.getDrawable(getContext(), R.drawable.background_black_button_enabled));

                drawable.addState(new int[]{-android.R.attr.state_enabled},
                        ContextCompat.getDrawable(getContext(), R.drawable.background_black_button_disabled));

				background.setImageDrawable(drawable);
		}
		// Padding is reapplied on every call, after the background resource has been replaced.
		background.setPadding(offset, offset, offset,offset);
	}
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Forwarding the flag lets the state-list image on the background switch between its
		// enabled and disabled drawables.
		background.setEnabled(enabled);
	}

	public void setText(String text) {
		tvLabel.setText(text);
	}

	public void setText(int text) {
		tvLabel.setText(text);
	}

	public void showProgress() {
		progress.setVisibility(VISIBLE);
		// GONE removes the label from layout while the progress view is shown; hideProgress()
		// reverses both changes.
		tvLabel.setVisibility(GONE);
	}

	public void hideProgress() {
		progress.setVisibility(GONE);
		tvLabel.setVisibility(VISIBLE);
	}
}
