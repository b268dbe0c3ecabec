/*
 * Card-like layout with a title, a description and left and right icons, all configured from XML
 * attributes and partly changeable from code. Title and description are hidden when their
 * attributes are absent, and each setDesc() overload shows the description again. The background
 * goes on the inner root container, not on this view.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;

public class CharityWidget extends ConstraintLayout {
	@BindView(R.id.charityWidget_tvTitle)
	TextView tvTitle;
	@BindView(R.id.charityWidget_tvDesc)
	TextView tvDesc;
	@BindView(R.id.charityWidget_ivLeftIcon)
	ImageView ivLeftIcon;
	@BindView(R.id.charityWidget_ivRightIcon)
	ImageView ivRightIcon;
	@BindView(R.id.charityWidgetMainContainer)
	View rootLayout;

	public CharityWidget(Context context) {
		super(context);
		init(null, 0);
	}

	public CharityWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public CharityWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs, defStyleAttr);
	}

	public CharityWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs, defStyleAttr);
	}

	/**
	 * Inflate, then bind, then read attributes: setAttrValue() needs the bound views.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		LayoutInflater.from(getContext()).inflate(R.layout.view_charity_widget, this, true);
		ButterKnife.bind(this);
		setAttrValue(getContext(), attrs);
	}

	private void setAttrValue(Context ctx, AttributeSet attr) {
		TypedArray a = ctx.obtainStyledAttributes(attr, R.styleable.CharityWidget);
		if (a.hasValue(R.styleable.CharityWidget_charityBackground)) {
			// A resource id of 0 is the fallback when the attribute holds no resource reference.
			rootLayout.setBackgroundResource(a.getResourceId(R.styleable.CharityWidget_charityBackground, 0));
		}
		if (a.hasValue(R.styleable.CharityWidget_charityTitle)) {
			String title = a.getString(R.styleable.CharityWidget_charityTitle);
			tvTitle.setText(title);
		} else {
			// A missing title is collapsed with GONE. setTitle() does not change visibility, so a
			// title hidden here stays hidden after setTitle().
			tvTitle.setVisibility(GONE);
		}
		if (a.hasValue(R.styleable.CharityWidget_charityTitleIcon)) {
			ivLeftIcon.setImageResource(a.getResourceId(R.styleable.CharityWidget_charityTitleIcon, 0));
		}
		if (a.hasValue(R.styleable.CharityWidget_charityDescription)) {
			String desc = a.getString(R.styleable.CharityWidget_charityDescription);
			tvDesc.setText(desc);
		} else {
			tvDesc.setVisibility(GONE);
		}

		// The arrow shows only when the attribute is present and true; without the attribute the
		// layout's own visibility for the right icon is kept.
		if (a.hasValue(R.styleable.CharityWidget_charityWithArrow)) {
			if (a.getBoolean(R.styleable.CharityWidget_charityWithArrow, false))
				ivRightIcon.setVisibility(VISIBLE);
			else
				ivRightIcon.setVisibility(GONE);
		}
		a.recycle();
	}

	/**
	 * Accepting Spanned keeps any styling spans in the text.
	 */
	public void setDesc(Spanned text){
		tvDesc.setText(text);
		tvDesc.setVisibility(VISIBLE);
	}
	public void setDesc(int text) {
		tvDesc.setText(text);
		tvDesc.setVisibility(VISIBLE);
	}

	public void setDesc(String text) {
		tvDesc.setText(text);
		tvDesc.setVisibility(VISIBLE);
	}

	public void setIcon(int icon) {
		ivLeftIcon.setImageResource(icon);
	}

	public void setTitle(int value) {
		tvTitle.setText(value);
	}

	/**
	 * This takes a resource id, so it adds an overload instead of replacing
	 * View.setBackground(Drawable), and it styles the inner container.
	 */
	public void setBackground(int background) {
		rootLayout.setBackgroundResource(background);
	}
}
