/*
 * Container that shows a promotion as three text fields: a description, a date and a second
 * description that can be hidden. Construction inflates the bound layout into this view and caches
 * the three text views. Callers then fill them with Spanned text, which keeps any formatting
 * spans. setDesc2Visibility can hide the second description.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.valritia.databinding.ViewPromoCodeBinding;

public class PromoCodeView extends ConstraintLayout {

    private TextView tvDesc;
    private TextView tvDate;
    private TextView tvDesc2;
    private ViewPromoCodeBinding binding;

    public PromoCodeView(Context context) {
        super(context);
        init();
    }

    public PromoCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromoCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PromoCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Attached to this ConstraintLayout; the setters below work on its children and need this
        // step to have run first.
        binding = ViewPromoCodeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
    }

    public void setDesc(Spanned desc) {
        tvDesc.setText(desc);
    }

    public void setDesc2(Spanned desc2) {
        tvDesc2.setText(desc2);
    }

    public void setDate(Spanned date) {
        tvDate.setText(date);
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE. GONE also frees the
     * field's space in the layout, while INVISIBLE keeps it.
     */
    public void setDesc2Visibility(int visibility) {
        tvDesc2.setVisibility(visibility);
    }

    private void bindView() {
        tvDesc = binding.viewPromoTvDesc;
        tvDate = binding.viewPromoTvDate;
        tvDesc2 = binding.viewPromoTvDesc2;
    }
}
