/*
 * A card-like row with a background, a left icon, a title, a description and an optional right
 * arrow. It is filled from CharityWidget XML attributes at construction and can be changed later
 * through setters. The title and the description are hidden when their attributes are missing.
 * setDesc makes the description visible again whenever it sets text, while setTitle and setIcon
 * only change content.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.valritia.R;
import pl.valritia.databinding.ViewCharityWidgetBinding;

public class CharityWidget extends ConstraintLayout {

    private ViewCharityWidgetBinding binding;
    private View rootLayout;
    private TextView tvTitle;
    private TextView tvDesc;
    private ImageView ivLeftIcon;
    private ImageView ivRightIcon;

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
     * bindView must run first, because setAttrValue writes into the cached views.
     */
    private void init(AttributeSet attrs, int defStyle) {
        binding = ViewCharityWidgetBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        setAttrValue(getContext(), attrs);
    }

    private void setAttrValue(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.CharityWidget);
        String value;
        // background
        if (a.hasValue(R.styleable.CharityWidget_charityBackground)) {
            // The background goes on the inner container, not on this view.
            rootLayout.setBackgroundResource(a.getResourceId(R.styleable.CharityWidget_charityBackground, 0));
        }

        // title
        if (a.hasValue(R.styleable.CharityWidget_charityTitle)) {
            value = a.getString(R.styleable.CharityWidget_charityTitle);
            tvTitle.setText(value);
        } else
            tvTitle.setVisibility(View.GONE);

        // left icon
        if (a.hasValue(R.styleable.CharityWidget_charityTitleIcon)) {
            ivLeftIcon.setImageResource(a.getResourceId(R.styleable.CharityWidget_charityTitleIcon, 0));
        }

        // description
        if (a.hasValue(R.styleable.CharityWidget_charityDescription)) {
            value = a.getString(R.styleable.CharityWidget_charityDescription);
            tvDesc.setText(value);
        } else
            tvDesc.setVisibility(View.GONE);

        // right arrow
        if (a.hasValue(R.styleable.CharityWidget_charityWithArrow)) {
            if (a.getBoolean(R.styleable.CharityWidget_charityWithArrow, false))
                ivRightIcon.setVisibility(View.VISIBLE);
            else
                ivRightIcon.setVisibility(View.GONE);
        }

        a.recycle();

    }

    /**
     * Each setDesc overload makes the description visible, undoing the GONE set when the attribute
     * was missing.
     */
    public void setDesc(Spanned text) {
        tvDesc.setText(text);
        tvDesc.setVisibility(View.VISIBLE);
    }

    public void setDesc(@StringRes int text) {
        tvDesc.setText(text);
        tvDesc.setVisibility(View.VISIBLE);
    }

    public void setDesc(String text) {
        tvDesc.setText(text);
        tvDesc.setVisibility(View.VISIBLE);
    }

    public void setIcon(@DrawableRes int icon) {
        ivLeftIcon.setImageResource(icon);
    }

    /**
     * Only the text changes; a title hidden at inflation stays GONE.
     */
    public void setTitle(@StringRes int value) {
        tvTitle.setText(value);
    }

    /**
     * Overloads View.setBackground(Drawable) with a resource id and applies it to the inner
     * container, the same target the charityBackground attribute uses.
     */
    public void setBackground(@DrawableRes int background) {
        rootLayout.setBackgroundResource(background);
    }

    private void bindView() {
        rootLayout = binding.charityWidgetMainContainer;
        ivRightIcon = binding.charityWidgetIvRightIcon;
        tvTitle = binding.charityWidgetTvTitle;
        tvDesc = binding.charityWidgetTvDesc;
        ivLeftIcon = binding.charityWidgetIvLeftIcon;
    }
}
