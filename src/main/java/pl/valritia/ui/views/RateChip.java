/*
 * Toggleable chip whose label background shows whether it is selected. The view keeps its own
 * selected flag: tapping the label flips it and setSelected sets it directly. Both paths call
 * updateSelection, which swaps between a filled and a gray rounded background. isSelected reports
 * the same flag.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.valritia.R;
import pl.valritia.databinding.ViewRateChipBinding;

public class RateChip extends FrameLayout {

    private View mRateChip;
    /**
     * Backs the overridden setSelected and isSelected; starts false.
     */
    private boolean selected;
    private TextView tvLabel;
    private ViewRateChipBinding binding;

    private void onChipSelected() {
        // A tap inverts the current state, so two taps return the chip to where it started.
        selected = !selected;
        updateSelection();
    }

    private void updateSelection() {
        if (selected) {
            tvLabel.setBackgroundResource(R.drawable.background_yellow_filled_rounded100);
        } else {
            tvLabel.setBackgroundResource(R.drawable.background_gray_rounded);
        }
    }

    public RateChip(@NonNull Context context) {
        super(context);
        initViews(null, 0);
    }

    public RateChip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs, 0);
    }

    public RateChip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs, defStyleAttr);
    }

    public RateChip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs, defStyleAttr);
    }

    private void initViews(AttributeSet attrs, int defStyleAttr) {
        binding = ViewRateChipBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
    }

    public void setLabel(String label) {
        tvLabel.setText(label);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        updateSelection();
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    private void bindView() {
        tvLabel = binding.rateChip;
        // The click listener is on the label, not on this frame, so the chip toggles only when the
        // label is tapped.
        tvLabel.setOnClickListener(v -> onChipSelected());
    }
}
