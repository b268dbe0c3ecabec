/*
 * Shows an icon beside a label, both inflated from a layout, and can take the label text from
 * android:text in XML. setState maps a PasswordValidateState to one of three icon and label-color
 * pairs. getLabel and getIcon hand out the child views for direct changes.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pl.valritia.R;
import pl.valritia.databinding.ViewCheckableItemBinding;

public class CheckableItemView extends LinearLayout {

    private ViewCheckableItemBinding binding;

    public CheckableItemView(final Context ctx) {
        super(ctx);
        init(ctx, null);
    }

    public CheckableItemView(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx, attrs);
    }

    public CheckableItemView(final Context ctx, final AttributeSet attrs, final int defStyle) {
        super(ctx, attrs, defStyle);
        init(ctx, attrs);
    }

    public CheckableItemView(
        final Context ctx,
        final AttributeSet attrs,
        final int defStyleAttr,
        final int defStyleRes
    ) {
        super(ctx, attrs, defStyleAttr, defStyleRes);
        init(ctx, attrs);
    }

    /**
     * The layout is attached to this view before setAttrValue runs, because the label that
     * setAttrValue writes to exists only after inflation.
     */
    private void init(final Context ctx, final AttributeSet attrs) {
        this.binding = ViewCheckableItemBinding.inflate(
            LayoutInflater.from(ctx),
            this,
            true);
        setAttrValue(ctx, attrs);
    }

    private void setAttrValue(final Context ctx, final AttributeSet attrs) {
        // The styleable array is recycled after reading, whether or not android:text was set.
        final TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CheckableItemView);

        // label attribute
        if (typedArray.hasValue(R.styleable.CheckableItemView_android_text)) {
            this.binding.checkableViewItemTvLabel.setText(typedArray.getText(R.styleable.CheckableItemView_android_text));
        }
        typedArray.recycle();
    }

    /**
     * Each call overwrites both icon and color: POSITIVE gives checked_circle in green_mint,
     * NEGATIVE gives ic_cancel in red_brand_error, and UNKNOWN gives check_circle in gray_300.
     */
    public void setState(final PasswordValidateState state) {
        switch (state) {
            case POSITIVE:
                setPositiveState();
                break;
            case NEGATIVE:
                setNegativeState();
                break;
            case UNKNOWN:
                setUnknownState();
                break;
        }
    }

    /**
     * Changes made through this view or through getIcon last only until the next setState, which
     * resets both the icon and the text color.
     */
    public TextView getLabel() {
        return this.binding.checkableViewItemTvLabel;
    }

    public ImageView getIcon() {
        return this.binding.checkableViewItemIvIcon;
    }

    private void setPositiveState() {
        this.binding.checkableViewItemIvIcon.setImageResource(R.drawable.checked_circle);
        this.binding.checkableViewItemTvLabel.setTextColor(ContextCompat.getColor(this.getContext(), R.color.green_mint));
    }

    private void setUnknownState() {
        this.binding.checkableViewItemIvIcon.setImageResource(R.drawable.check_circle);
        this.binding.checkableViewItemTvLabel.setTextColor(ContextCompat.getColor(this.getContext(), R.color.gray_300));
    }

    private void setNegativeState() {
        this.binding.checkableViewItemIvIcon.setImageResource(R.drawable.ic_cancel);
        this.binding.checkableViewItemTvLabel.setTextColor(ContextCompat.getColor(this.getContext(), R.color.red_brand_error));
    }
}
