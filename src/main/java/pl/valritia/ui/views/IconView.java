/*
 * Inflates the icon layout into this frame and fills its image from the android:src attribute of
 * the tag that declares it. The unread dot starts hidden, and setIndicatorVisibility shows or
 * hides it afterwards.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import pl.valritia.databinding.ViewIconBinding;

/**
 * A round icon button of the driving screen with a dot that shows unread news. The icon is the
 * android:src of its layout tag.
 */
public class IconView extends FrameLayout {

    private ViewIconBinding binding;

    public IconView(Context context) {
        super(context);
        init(null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = ViewIconBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Only android:src is requested, so index 0 of the typed array stands for that attribute.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        try {
            if (a.hasValue(0)) {
                binding.iconViewIcon.setImageDrawable(a.getDrawable(0));
            }
        } finally {
            // Recycled in finally, so the typed array is released even when reading the drawable
            // throws.
            a.recycle();
        }
        setIndicatorVisibility(GONE);
    }

    public void setIndicatorVisibility(int visibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE.
        binding.iconViewDot.setVisibility(visibility);
    }
}
