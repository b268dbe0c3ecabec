/*
 * Vertical icon-over-text view. It inflates view_icon_with_text into itself, looks up the icon and
 * text children, then applies the text, icon, text appearance and icon size attributes from XML.
 * The setters change the same children at runtime, so they need initView's inflate and lookup to
 * have run first, which every constructor does.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.valritia.R;

/**
 * Stylized textView with icon and title
 */
public class IconWithTextView extends LinearLayout{

    private ImageView mImageView;
    private TextView mTextView;

    public IconWithTextView(Context context) {
        super(context);
        initView(null, 0);
    }

    public IconWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public IconWithTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyle) {
	    setOrientation(LinearLayout.VERTICAL);

        // attachToRoot true puts the layout's views under this view, so findViews can find them by
        // id.
        LayoutInflater.from(getContext()).inflate(R.layout.view_icon_with_text, this, true);

        findViews();
        confViews(attrs);
    }

    private void findViews() {
        mImageView = findViewById(R.id.iconWithTextIcon);
        mTextView = findViewById(R.id.iconWithTextText);
    }

    private void confViews(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.IconWithTextView, 0, 0);

        try {
            // A missing icon passes resource id 0.
            setText(a.getString(R.styleable.IconWithTextView_android_text));
            setIcon(a.getResourceId(R.styleable.IconWithTextView_icon, 0));
            // Text appearance and icon size are applied only when set, keeping the layout's own
            // values otherwise.
            if (a.hasValue(R.styleable.IconWithTextView_android_textAppearance)) {
                setTextAppearance(a.getResourceId(R.styleable.IconWithTextView_android_textAppearance, 0));
            }
            if (a.hasValue(R.styleable.IconWithTextView_iconSize)) {
                setIconSize(a.getDimensionPixelSize(R.styleable.IconWithTextView_iconSize, 0));
            }

            // explicit width and height are applied only when both are given
            if (a.hasValue(R.styleable.IconWithTextView_iconWidth) &&
                    a.hasValue(R.styleable.IconWithTextView_iconHeight)) {
                // Because this block runs after iconSize, explicit width and height win over it;
                // for example, iconSize 24dp with iconWidth 32dp and iconHeight 16dp ends as 32 by
                // 16.
                mImageView.getLayoutParams().width = a.getDimensionPixelSize(R.styleable.IconWithTextView_iconWidth, 0);
                mImageView.getLayoutParams().height = a.getDimensionPixelSize(R.styleable.IconWithTextView_iconHeight, 0);
                mImageView.requestLayout();
            }

        } finally {
            a.recycle();
        }
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setTextAppearance(int textAppearance) {
        mTextView.setTextAppearance(getContext(), textAppearance);
    }

    public void setIcon(int iconResId){
        mImageView.setImageResource(iconResId);
    }

    /**
     * Writes the existing layout params in place, which the inflated ImageView has, and
     * requestLayout makes the new square size take effect.
     */
    public void setIconSize(int iconSize) {
        mImageView.getLayoutParams().width = iconSize;
        mImageView.getLayoutParams().height = iconSize;
        mImageView.requestLayout();
    }
}
