/*
 * Fills one foundation row with a logo that Picasso loads from the item's image URL, the name, the
 * link, and a status area that depends on whether this item is selected and whether the user has a
 * charity option at all. The support label and the green highlight are read once in bindView at
 * construction and reused on every bind. Both click listeners are set again on each bind, so a
 * recycled view always reports the item it currently shows.
 */
package pl.valritia.ui.adapters.charity.list;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Locale;

import pl.valritia.R;
import pl.valritia.databinding.RowFoundationItemBinding;
import pl.valritia.adapters.charity.FoundationListItem;
import pl.valritia.utils.TextUtils;

public class FoundationListViewHolder extends RecyclerView.ViewHolder {


    private String charitySupport;
    private TextView tvName;
    private TextView tvLink;
    private View divider;
    private View ivOk;
    private View container;
    private View disabled;
    private TextView tvCharityInfo;
    private ImageView ivLogo;
    /**
     * Resolved against the item view's theme, once per holder.
     */
    private int greenColor;

    public FoundationListViewHolder(@NonNull RowFoundationItemBinding binding) {
        super(binding.getRoot());
        bindView(binding);
    }

    void bind(FoundationListItem info, FoundationListAdapter.OnItemSelectedListener listener, String userCharityOption) {

        Picasso.get()
                .load(info.getImgUrl())
                .into(ivLogo);

        tvName.setText(info.getName());
        tvLink.setText(info.getUrl());

        tvLink.setOnClickListener(v -> listener.onLinkClicked(info));

        // There are three cases. Selected with an option shows the divider, the tick and the
        // support line. An option that is set while this item is not selected greys the row out
        // with a disabled message. No option at all hides the whole status area.
        if (info.isSelected() && userCharityOption != null) {

            divider.setVisibility(View.VISIBLE);
            tvCharityInfo.setVisibility(View.VISIBLE);
            ivOk.setVisibility(View.VISIBLE);

            // For an option "ABC 5", s becomes the support label followed by " abc 5". The label
            // part is coloured green and bolded, then the fragment that extractDigit takes from
            // the original option is bolded as well.
            String s = charitySupport + " " + userCharityOption.toLowerCase(Locale.ROOT);
            Spanned res = TextUtils.boldFragments(
                    TextUtils.colorAndBoldFragment(
                            s,
                            charitySupport,
                            greenColor
                    ),
                    s,
                    TextUtils.extractDigit(userCharityOption)
            );
            tvCharityInfo.setText(res);

            // The overlay must be hidden explicitly because a recycled view may still show it from
            // a disabled item.
            disabled.setVisibility(View.GONE);

        } else {
            divider.setVisibility(View.GONE);
            ivOk.setVisibility(View.GONE);

            if (userCharityOption != null) {
                tvCharityInfo.setText(R.string.charity_details_disabled);
                disabled.setVisibility(View.VISIBLE);
                tvCharityInfo.setVisibility(View.VISIBLE);
            } else {
                tvCharityInfo.setVisibility(View.GONE);
                disabled.setVisibility(View.GONE);
            }
        }

        // Taps are swallowed on rows greyed out by another chosen option. With no option set, or
        // on the selected row, the item is passed on.
        container.setOnClickListener(v -> {
            if (userCharityOption != null && !info.isSelected()) {
                return;
            }

            listener.onItemCLicked(info);
        });
    }

    private void bindView(RowFoundationItemBinding binding) {
        ivLogo = binding.foundationItemIvLeftIcon;
        tvName = binding.foundationItemTvTitle;
        tvLink = binding.foundationItemTvDesc;
        divider = binding.foundationItemDivider;
        tvCharityInfo = binding.foundationItemTvCharityInfo;
        ivOk = binding.foundationItemIvOk;
        container = binding.foundationItemMainContainer;
        disabled = binding.foundationItemVDisabled;

        charitySupport = itemView.getContext().getResources().getString(R.string.charity_support);
        greenColor = ResourcesCompat.getColor(itemView.getResources(), R.color.green_4, this.itemView.getContext().getTheme());
    }
}
