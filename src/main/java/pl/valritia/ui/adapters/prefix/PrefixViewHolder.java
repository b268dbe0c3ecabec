/*
 * Draws one PrefixItem row, either as a section header showing only header text or as a selectable
 * entry with a flag, a label and a radio button. Holders are recycled between both kinds, so bind
 * sets the visibility of all four views on every call. In an entry, tapping the radio, the flag or
 * the label reports the item to the listener passed in.
 */
package pl.valritia.ui.adapters.prefix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.R;
import pl.valritia.data.PrefixItem;
import pl.valritia.databinding.ViewPrefixBinding;

public class PrefixViewHolder extends RecyclerView.ViewHolder {

    private TextView tvHeader;
    private ImageView ivFlag;
    private TextView tvLabel;
    private RadioButton rbSelect;

    public PrefixViewHolder(ViewPrefixBinding itemBinding) {
        super(itemBinding.getRoot());
        bindView(itemBinding);
    }

    private void bindView(ViewPrefixBinding binding) {
        tvLabel = binding.activityRegisterTvPrefix;
        ivFlag = binding.activityRegisterSivFlag;
        tvHeader = binding.activityRegisterTvSectionHeader;
        rbSelect = binding.rowElementCbSelector;
    }


    public void bind(PrefixItem prefixItem, boolean selected, PrefixAdapter.OnPrefixSelectedListener prefixListener) {
        // Header rows set no click listeners, and any left over from an earlier entry bind sit on
        // views that are now GONE.
        if (prefixItem.isHeader()) {
            rbSelect.setVisibility(View.GONE);
            ivFlag.setVisibility(View.GONE);
            tvLabel.setVisibility(View.GONE);
            tvHeader.setVisibility(View.VISIBLE);
            // A string resource takes priority over the plain label.
            if (prefixItem.getLabelRes() != null) {
                tvHeader.setText(prefixItem.getLabelRes());
            } else {
                tvHeader.setText(prefixItem.getLabel());
            }
        } else {
            rbSelect.setVisibility(View.VISIBLE);
            ivFlag.setVisibility(View.VISIBLE);
            tvLabel.setVisibility(View.VISIBLE);
            tvHeader.setVisibility(View.GONE);

            tvLabel.setText(prefixItem.getLabel());

            // Falls back to a gray drawable when the item has no flag, so a recycled row never
            // keeps a previous item's flag.
            if (prefixItem.getDrawable() != null) {
                ivFlag.setImageDrawable(prefixItem.getDrawable());
            } else {
                ivFlag.setImageResource(R.drawable.background_gray);
            }

            // Blocked items only get an error-styled button. They are still checked and reported
            // like any other item.
            if (prefixItem.isBlocked()) {
                rbSelect.setButtonDrawable(R.drawable.checkbox_selector_rounded_error);
            } else {
                rbSelect.setButtonDrawable(R.drawable.checkbox_selector_rounded);
            }

            // The checked state comes from the adapter's selection, not from what was tapped last.
            rbSelect.setChecked(selected);
            rbSelect.setOnClickListener(view -> {
                // Reports only when the button is checked once the tap has been handled.
                if (rbSelect.isChecked())
                    prefixListener.onPrefixSelected(prefixItem);
            });

            ivFlag.setOnClickListener(view -> {
                // Only this row's radio is checked here. Another row that was checked stays so
                // until the adapter rebinds it.
                rbSelect.setChecked(true);
                prefixListener.onPrefixSelected(prefixItem);
            });

            tvLabel.setOnClickListener(view -> {
                rbSelect.setChecked(true);
                prefixListener.onPrefixSelected(prefixItem);
            });
        }
    }
}
