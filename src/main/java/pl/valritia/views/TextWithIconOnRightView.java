/*
 * Compound row that inflates a layout holding a title TextView and an ImageView, configures both
 * from XML attributes, and forwards the text and icon setters to those two children. Each
 * constructor runs initView, which inflates first, then looks up the children, then reads the
 * attributes, because the setters called from confView need the child references. As a Checkable
 * it keeps a flag that swaps the icon's background between a filled and an empty ring drawable,
 * and it adds state_checked to the drawable state while checked.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.valritia.R;

public class TextWithIconOnRightView extends RelativeLayout implements Checkable {

    /**
     * Single-entry state array merged into the drawable state while checked; onCreateDrawableState
     * reserves the one extra slot it needs.
     */
    private final static int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean mIsChecked = false;

    private ImageView mLeftIconView;

    private TextView mTitleView;

    public TextWithIconOnRightView(Context context) {
        super(context);
        initView(null);
    }

    public TextWithIconOnRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TextWithIconOnRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // attachToRoot is true, so the inflated children become children of this layout and
        // findViewById below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_text_with_icon_on_right, this, true);
        findViews();
        confView(attrs);
    }

    public void setMinHeight(int minHeight) {
        mTitleView.setMinHeight(minHeight);
    }

    private void findViews() {
        mTitleView = findViewById(R.id.menuItemTitle);
        mLeftIconView = findViewById(R.id.menuItemIcon);
    }

    private void confView(AttributeSet attrs) {

        // attrs is null from the one-argument constructor; lookups then fall back to their
        // defaults unless the theme supplies values, giving resource id 0 for icon and appearance
        // and a null text.
        TypedArray array =
                getContext().obtainStyledAttributes(attrs, R.styleable.TextWithIconOnRightView, 0, 0);

        try {
            setIcon(array.getResourceId(R.styleable.TextWithIconOnRightView_icon, 0));
            setText(array.getString(R.styleable.TextWithIconOnRightView_android_text));
            setTextAppearance(array.getResourceId(R.styleable.TextWithIconOnRightView_android_textAppearance, 0));

            // The icon size is applied only when the attribute is present, so otherwise the size
            // from the layout file stays.
            if (array.hasValue(R.styleable.TextWithIconOnRightView_iconSize)) {
                setIconSize(array.getDimensionPixelSize(R.styleable.TextWithIconOnRightView_iconSize, 0));
            }

        } finally {
            // Recycled in finally so the TypedArray is released even if one of the setters throws.
            array.recycle();
        }
    }

    public void hideIcon() {
        mLeftIconView.setVisibility(GONE);
    }

    public void showIcon() {
        mLeftIconView.setVisibility(VISIBLE);
    }

    public void setTextAppearance(int resId) {
        mTitleView.setTextAppearance(getContext(), resId);
    }

    public void setText(String text) {
        mTitleView.setText(text);
    }

    public void setText(Spanned spanned) {
        mTitleView.setText(spanned);
    }

    public void setTextColor(int colorStateList) {
        mTitleView.setTextColor(colorStateList);
    }

    public CharSequence getText() {
        return mTitleView.getText();
    }

    public void setText(int textResId) {
        mTitleView.setText(textResId);
    }


    public void setIcon(int iconResID) {
        mLeftIconView.setImageResource(iconResID);
    }

    public void setIconSize(int iconSize) {
        // Changes the existing layout params in place and then requests a layout so the new size
        // takes effect; 48 makes the icon 48 by 48 pixels.
        mLeftIconView.getLayoutParams().width = iconSize;
        mLeftIconView.getLayoutParams().height = iconSize;
        mLeftIconView.requestLayout();
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void setChecked(final boolean checked) {

        // Only a real change swaps the background; setting the same value twice does nothing.
        if (mIsChecked != checked) {
            mIsChecked = checked;

            if (checked) {
                mLeftIconView.setBackgroundResource(R.drawable.ring_black_filled_in);
            } else {
                mLeftIconView.setBackgroundResource(R.drawable.ring_black_empty);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks the parent for one extra slot, then merges state_checked into it when checked, so
        // drawables keyed on the checked state can match.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
