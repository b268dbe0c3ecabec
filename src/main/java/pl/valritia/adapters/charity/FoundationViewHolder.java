/*
 * Renders one FoundationListItem as a Picasso-loaded logo, a title and a radio button, and sends
 * taps on the container to the adapter's listener. An item with an empty or null code name shows
 * the foundation_round_no text with the logo hidden. Any other item shows its name and logo. The
 * radio reflects the item's selected flag.
 */
package pl.valritia.adapters.charity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import pl.valritia.R;

public class FoundationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.row_foundation_tvTitle)
    TextView tvName;

    @BindView(R.id.row_foundation_rb)
    RadioButton rb;

    @BindView(R.id.row_foundation_container)
    View container;

    @BindView(R.id.row_foundation_ivLogo)
    ImageView ivLogo;

    public FoundationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(FoundationListItem info, FoundationAdapter.OnItemSelectedListener listener) {
        Picasso.get().load(info.getImgUrl()).into(ivLogo);
        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(info.getCodeName())) {
            tvName.setText(R.string.foundation_round_no);
            ivLogo.setVisibility(View.GONE);
        } else {
            // Visibility is restored explicitly because a recycled row may have been hidden by the
            // empty-item branch.
            ivLogo.setVisibility(View.VISIBLE);
            Picasso.get().load(info.getImgUrl()).into(ivLogo);
            tvName.setText(info.getName());
        }
        rb.setChecked(info.isSelected());
        // The listener is not null-checked; FoundationAdapter always passes its own.
        container.setOnClickListener(v -> listener.onItemCLicked(info));
    }
}
