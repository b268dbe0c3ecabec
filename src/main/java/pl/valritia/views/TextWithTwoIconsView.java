/*
 * Compound row with a title TextView between a left and a right ImageView, configured from XML
 * attributes and controlled through setters that forward to those children. Construction runs
 * inflate, child lookup, then attribute reading in that order, because confView acts on the
 * looked-up children. onSaveInstanceState and onRestoreInstanceState carry the title text through
 * a Bundle keyed together with the superclass state. As a Checkable it refreshes the drawable
 * state on each real change, and setEnabled passes the enabled flag down to all three children.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.valritia.R;

import timber.log.Timber;

import java.util.Locale;

public class TextWithTwoIconsView extends RelativeLayout implements Checkable {

    private final static int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean mIsChecked = false;

    private ImageView mLeftIconView;

    private ImageView mRightIconView;

    private TextView mTitleView;

    public TextWithTwoIconsView(Context context) {
        super(context);
        initView(null);
    }

    public TextWithTwoIconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TextWithTwoIconsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // The view is attached to this layout, so the lookups in findViews search the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_menu_filter_item, this, true);
        findViews();
        confView(attrs);
    }

    private void findViews() {
        mTitleView = findViewById(R.id.menuFilterTitle);
        mLeftIconView = findViewById(R.id.menuFilterIconLeft);
        mRightIconView = findViewById(R.id.menuFilterIconRight);
    }

    private void confView(AttributeSet attrs) {

        TypedArray array =
                getContext().obtainStyledAttributes(attrs, R.styleable.TextWithTwoIconsView, 0, 0);

        try {
            // Both icons take resource id 0 when their attribute is absent.
            setLeftIcon(array.getResourceId(R.styleable.TextWithTwoIconsView_leftIcon, 0));
            setRightIcon(array.getResourceId(R.styleable.TextWithTwoIconsView_rightIcon, 0));
            setText(array.getString(R.styleable.TextWithTwoIconsView_android_text));

            // When leftIconVisible is absent the default is true, so the left icon is shown.
            if (array.getBoolean(R.styleable.TextWithTwoIconsView_leftIconVisible, true)) {
                showLeftIcon();
            } else {
                hideLeftIcon();
            }

            if (array.hasValue(R.styleable.TextWithTwoIconsView_android_singleLine)) {

                // Applied only when the attribute is present, so the layout's own single-line
                // setting stays otherwise.
                mTitleView.setSingleLine(array.getBoolean(R.styleable.TextWithTwoIconsView_android_singleLine, false));
            }

            if (array.hasValue(R.styleable.TextWithTwoIconsView_ellipsizeMode)) {

                // The value is upper-cased with Locale.ROOT, so "end" becomes END and maps to
                // TextUtils.TruncateAt.END whatever the device locale; a name that is not a
                // TruncateAt constant makes valueOf throw IllegalArgumentException.
                mTitleView.setEllipsize(TextUtils.TruncateAt.valueOf(array.getString(R.styleable.TextWithTwoIconsView_ellipsizeMode).toUpperCase(Locale.ROOT)));
            }

            if (array.hasValue(R.styleable.TextWithTwoIconsView_android_textColor)) {
                // The attribute, a literal color or a color resource, is read as a
                // ColorStateList, so state-dependent colors work.
                mTitleView.setTextColor(array.getColorStateList(R.styleable.TextWithTwoIconsView_android_textColor));
            }
            if (array.hasValue(R.styleable.TextWithTwoIconsView_android_textSize)) {
                // The dimension is read as whole pixels and applied through setTextSize in px
                // units.
                setTextSize(array.getDimensionPixelSize(R.styleable.TextWithTwoIconsView_android_textSize, 0));
            }

            // A size is applied only when both width and height are given, and only to the right
            // icon; the left icon keeps its layout size.
            if (array.hasValue(R.styleable.TextWithTwoIconsView_sideIconHeight) && array.hasValue(R.styleable.TextWithTwoIconsView_sideIconWidth)) {
                int iconWidth = array.getDimensionPixelSize(R.styleable.TextWithTwoIconsView_sideIconWidth, 0);
                int iconHeight = array.getDimensionPixelSize(R.styleable.TextWithTwoIconsView_sideIconHeight, 0);

                if (mRightIconView != null) {
                    mRightIconView.getLayoutParams().width = iconWidth;
                    mRightIconView.getLayoutParams().height = iconHeight;
                    mRightIconView.requestLayout();
                }
            }

        } finally {
            // Recycled in finally so the TypedArray is released even when parsing an attribute
            // throws.
            array.recycle();
        }
    }

    public void setTextColor(int textColor) {
        mTitleView.setTextColor(textColor);
    }

    public void setTextAppearance(int resId) {
        mTitleView.setTextAppearance(getContext(), resId);
    }

    public void setText(String text) {
        mTitleView.setText(text);
    }

    public void setText(int textResId) {
        mTitleView.setText(textResId);
    }

    public void setLeftIcon(int iconResID) {
        mLeftIconView.setImageResource(iconResID);
    }

    public void setRightIcon(int iconResID) {
        mRightIconView.setImageResource(iconResID);
    }

    public String getText() {
        return mTitleView.getText().toString();
    }

    public void hideLeftIcon() {
        mLeftIconView.setVisibility(GONE);
    }

    public void showLeftIcon() {
        mLeftIconView.setVisibility(VISIBLE);
    }

    public void hideRightIcon() {
        mRightIconView.setVisibility(GONE);
    }

    public void showRightIcon() {
        mRightIconView.setVisibility(VISIBLE);
    }

    public ImageView getmLeftIconView() {
        return mLeftIconView;
    }

    public TextView getTextView() {
        return mTitleView;
    }

    public void setTextSize(float size) {
        // The size is treated as raw pixels, matching the pixel value confView passes in.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Timber.d("onSaveInstanceState");

        final String ARG_NAME = "OBJECT";
        final String ARG_TEXT = "TEXT";

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_NAME, super.onSaveInstanceState());
        bundle.putString(ARG_TEXT, mTitleView.getText().toString());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        Timber.d("onRestoreInstanceState");

        final String ARG_NAME = "OBJECT";
        final String ARG_TEXT = "TEXT";

        Bundle bundle = (Bundle) parcel;
        // The superclass gets back exactly the Parcelable it produced, unwrapped from the Bundle;
        // the keys and the Bundle cast must stay in step with onSaveInstanceState.
        super.onRestoreInstanceState(bundle.getParcelable(ARG_NAME));
        mTitleView.setText(bundle.getString(ARG_TEXT));
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void setChecked(final boolean checked) {

        if (mIsChecked != checked) {
            mIsChecked = checked;
            // Triggers onCreateDrawableState again so drawables keyed on state_checked update.
            refreshDrawableState();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Children are given the same enabled flag so their own state-based drawables and colors
        // follow the parent.
        mTitleView.setEnabled(enabled);
        mLeftIconView.setEnabled(enabled);
        mRightIconView.setEnabled(enabled);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested for state_checked, which is merged in only while checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
