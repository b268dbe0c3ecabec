/*
 * Compound row that inflates a title TextView and an ImageView, styles them from XML attributes,
 * and forwards text, color, size and icon calls to those children. Construction always runs
 * inflate, then child lookup, then attribute reading, because the attribute setters act on the
 * looked-up children. As a Checkable it keeps a flag and, on each change, refreshes the drawable
 * state so that state_checked is added through onCreateDrawableState.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.valritia.R;
import pl.valritia.utils.CustomFontHelper;

public class TextWithIconView extends RelativeLayout implements Checkable {

    private final static int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean mIsChecked = false;

    private ImageView mLeftIconView;

    private TextView mTitleView;

    public TextWithIconView(Context context) {
        super(context);
        initView(null, context);
    }

    public TextWithIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    public TextWithIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
    }

    private void initView(AttributeSet attrs, Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_text_with_icon, this, true);
        findViews();
        confView(attrs, context);
    }

    private void findViews() {
        mTitleView = findViewById(R.id.menuItemTitle);
        mLeftIconView = findViewById(R.id.menuItemIcon);
    }

    private void confView(AttributeSet attrs, Context context) {

        // With null attrs from the one-argument constructor, lookups fall back to their defaults,
        // so the icon id is 0 and no optional attribute below is applied.
        TypedArray array =
                getContext().obtainStyledAttributes(attrs, R.styleable.TextWithIconView, 0, 0);

        try {
            // An absent text gives null.
            setLeftIcon(array.getResourceId(R.styleable.TextWithIconView_icon, 0));
            setText(array.getString(R.styleable.TextWithIconView_android_text));
            if (array.hasValue(R.styleable.TextWithIconView_iconSize)) {
                setIconSize(array.getDimensionPixelSize(R.styleable.TextWithIconView_iconSize, 0));
            }
            if (array.hasValue(R.styleable.TextWithIconView_android_textColor)) {
                // The black fallback is used only when the attribute exists but cannot be read as
                // a color; an absent attribute leaves the layout's own text color.
                setTextColor(array.getColor(R.styleable.TextWithIconView_android_textColor, getContext().getResources().getColor(R.color.black)));
            }
            if (array.hasValue(R.styleable.TextWithIconView_android_textSize)) {
                // getDimensionPixelSize turns the dimension into whole pixels, which setTextSize
                // then uses as px; 14sp at a scaled density of 2 becomes 28 px.
                setTextSize(array.getDimensionPixelSize(R.styleable.TextWithIconView_android_textSize, 0));
            }

            // Called after the text attributes are applied; the helper gets the raw attrs rather
            // than the TypedArray.
            CustomFontHelper.setCustomFont(mTitleView, context, attrs);

        } finally {
            array.recycle();
        }
    }

    public void setTextSize(float size) {
        // The size is taken as raw pixels, not sp, matching the pixel value read in confView.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextAppearance(int resId) {
        mTitleView.setTextAppearance(getContext(), resId);
    }

    public void setText(CharSequence text) {
        mTitleView.setText(text);
    }

    public void setText(int textResId) {
        mTitleView.setText(textResId);
    }

    public void setTextColor(int textColor) {
        mTitleView.setTextColor(textColor);
    }

    public String getText() {
        // Returns a plain String, so any spans given through setText(CharSequence) are not part of
        // the result.
        return mTitleView.getText().toString();
    }


    public void setLeftIcon(int iconResID) {
        mLeftIconView.setImageResource(iconResID);
    }

    public void setIconSize(int iconSize) {
        // Changes the existing layout params in place and requests a layout; both sides get the
        // same value, so the icon is square.
        mLeftIconView.getLayoutParams().width = iconSize;
        mLeftIconView.getLayoutParams().height = iconSize;
        mLeftIconView.requestLayout();
    }

    public void showLeftIcon() {
        mLeftIconView.setVisibility(VISIBLE);
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void setChecked(final boolean checked) {

        if (mIsChecked != checked) {
            mIsChecked = checked;
            // refreshDrawableState makes the framework call onCreateDrawableState again, so
            // drawables keyed on state_checked update after each real change.
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so state_checked can be merged in without growing the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
