/*
 * Fills one foundation row with a logo, a name and a radio state, and sends taps on the row
 * container to the adapter's internal listener.
 */
package pl.valritia.ui.adapters.charity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import pl.valritia.R;
import pl.valritia.adapters.charity.FoundationListItem;
import pl.valritia.databinding.RowFoundationBinding;

public class FoundationViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivLogo;
    private TextView tvName;
    private RadioButton rb;
    private View container;

    public FoundationViewHolder(RowFoundationBinding binding) {
        super(binding.getRoot());
        bindView(binding);
    }

    void bind(FoundationListItem info, FoundationAdapter.OnItemSelectedListener listener) {
        Picasso.get().load(info.getImgUrl()).into(ivLogo);
        // An empty code name marks the entry that has no foundation, so a fixed label is shown and
        // the logo is hidden. Otherwise the logo is shown and loaded with Picasso, and the item's
        // name is used.
        if (TextUtils.isEmpty(info.getCodeName())) {
            tvName.setText(R.string.foundation_round_no);
            ivLogo.setVisibility(View.GONE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
            Picasso.get().load(info.getImgUrl()).into(ivLogo);
            tvName.setText(info.getName());
        }
        // The check state comes from the item's own selected flag, which the adapter updates on
        // each tap.
        rb.setChecked(info.isSelected());
        container.setOnClickListener(view -> listener.onItemCLicked(info));
    }

    private void bindView(RowFoundationBinding binding) {
        ivLogo = binding.rowFoundationIvLogo;
        tvName = binding.rowFoundationTvTitle;
        rb = binding.rowFoundationRb;
        container = binding.rowFoundationContainer;
    }
}
