/*
 * Shows a row that pairs a TextWithIconView (icon plus label) with a value TextView. The text and
 * icon methods forward to the inner icon view, and the value methods use the TextView. During
 * construction the views are found first, and then the icon, android:text and iconSize attributes
 * are applied once.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.valritia.R;

public class TextWithIconAndValueView extends RelativeLayout {

    private TextView mTitleView;
    private TextWithIconView mLeftIconView;

    public TextWithIconAndValueView(Context context) {
        super(context);
        initView(null);
    }

    public TextWithIconAndValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TextWithIconAndValueView(Context context, @Nullable AttributeSet attrs,  int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     * confView must follow findViews, because it writes through mLeftIconView.
     */
    private void initView(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_text_with_icon_and_value, this, true);
        findViews();
        confView(attrs);
    }

    private void findViews() {
        mTitleView = (TextView) findViewById(R.id.menuItemValue);
        mLeftIconView = (TextWithIconView) findViewById(R.id.menuItemIconAndText);
    }

    private void confView(@Nullable AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextWithIconAndValueView, 0, 0);
        try {
            // An absent icon gives 0.
            int iconId = typedArray.getResourceId(R.styleable.TextWithIconAndValueView_icon, 0);
            setIcon(iconId);
            setText(typedArray.getString(R.styleable.TextWithIconAndValueView_android_text));
            // Without iconSize the size from the layout stays; the 0 default is never used,
            // because the value exists whenever this branch runs.
            if (typedArray.hasValue(R.styleable.TextWithIconAndValueView_iconSize)) {
                int width = typedArray.getDimensionPixelSize(R.styleable.TextWithIconAndValueView_iconSize, 0);
                setIconSize(width);
            }
        } finally {
            typedArray.recycle();
        }
    }

    public void setText(String text) {
        mLeftIconView.setText(text);
    }

    public void setText(Spanned spanned) {
        mLeftIconView.setText(spanned);
    }

    public void setText(int stringId) {
        mLeftIconView.setText(stringId);
    }

    /**
     * Returns a plain String built from the inner view's text.
     */
    public String getText() {
        return mLeftIconView.getText().toString();
    }



    public void setIcon(int iconId) {
        mLeftIconView.setLeftIcon(iconId);
    }

    /**
     * Sets width and height to the same pixel size, making the icon view square. Changing the
     * layout params alone does not trigger a new layout, so requestLayout is needed for the size
     * to show.
     */
    public void setIconSize(int size) {
        mLeftIconView.getLayoutParams().width = size;
        mLeftIconView.getLayoutParams().height = size;
        mLeftIconView.requestLayout();
    }

    public void showLeftIcon() {
        mLeftIconView.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the right-hand value, separate from the label text set through setText.
     */
    public void setValue(String value) {
        mTitleView.setText(value);
    }

    public String getValue() {
        return mTitleView.getText().toString();
    }

}
