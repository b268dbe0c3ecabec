/*
 * Info panel with an icon, title, description and submit button, inflated from dialog_popup and
 * bound by ButterKnife through InfoView_ViewBinding. XML attributes replace the layout's title,
 * description, button text and icon at construction. The view sets no click handling itself;
 * callers take the button from getBtnSubmit and attach their own.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;

/**
 * Stylized info view with icon, title, description text and a submit button.
 */
public class InfoView extends ConstraintLayout {
	//region ButterKnifeViews
	@BindView(R.id.info_popup_title) TextView tvTitle;
	@BindView(R.id.info_popup_desc) TextView tvDesc;
	@BindView(R.id.info_popup_submit) Button btnSubmit;
	@BindView(R.id.info_popup_icon) ImageView ivIcon;
	//endregion

	public InfoView(Context context) {
		// Every constructor ends in initView, so the bound fields are set before any caller can
		// reach them.
		super(context);
		initView(context, null);
	}

	public InfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	public InfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		// Inflation must come before bind, since binding throws when a required id is missing from
		// the children.
		LayoutInflater.from(context).inflate(R.layout.dialog_popup, this, true);
		ButterKnife.bind(this);

		confViews(attrs);
	}

	private void confViews(AttributeSet attrs) {
		final TypedArray a = getContext().obtainStyledAttributes(
				attrs, R.styleable.InfoView, 0, 0);

		try {
			// Each attribute is applied only when present, so the layout's own text and icon stay
			// otherwise.
			if (a.hasValue(R.styleable.InfoView_infoTitle)) {
				String title = a.getString(R.styleable.InfoView_infoTitle);
				tvTitle.setText(title);
			}
			if (a.hasValue(R.styleable.InfoView_infoDescription)) {
				String desc = a.getString(R.styleable.InfoView_infoDescription);
				tvDesc.setText(desc);
			}
			if (a.hasValue(R.styleable.InfoView_buttonText)) {
				String btn = a.getString(R.styleable.InfoView_buttonText);
				btnSubmit.setText(btn);
			}
			if (a.hasValue(R.styleable.InfoView_infoIcon)) {
				int icon = a.getResourceId(R.styleable.InfoView_infoIcon, 0);
				ivIcon.setImageResource(icon);
			}
		} finally {
			a.recycle();
		}
	}

	//
	// Getters / Setters
	//


	public Button getBtnSubmit() {
		// Returns the bound button; it is null after the binding's unbind.
		return btnSubmit;
	}
}
