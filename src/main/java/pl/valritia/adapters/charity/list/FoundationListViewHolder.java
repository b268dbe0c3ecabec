/*
 * Binds one foundation row: a logo loaded with Picasso, the name, a tappable link text and a state
 * that depends on the user's charity option and this item's selection. With an option and a
 * selected item, the row shows a divider, a check mark and a styled support line. With an option
 * but no selection, it shows a disabled overlay and message. With no option, both the extra line
 * and the overlay are hidden. Taps reach the adapter's listener only when no option is set or this
 * row is selected.
 */
package pl.valritia.adapters.charity.list;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.Locale;

import pl.valritia.R;
import pl.valritia.adapters.charity.FoundationListItem;
import pl.valritia.utils.TextUtils;

public class FoundationListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.foundationItem_ivLeftIcon)
    ImageView ivLogo;
    @BindView(R.id.foundationItem_tvTitle)
    TextView  tvName;
    @BindView(R.id.foundationItem_tvDesc)
    TextView  tvLink;
    @BindView(R.id.foundationItem_divider)
    View      divider;
    @BindView(R.id.foundationItem_tvCharityInfo)
    TextView  tvCharityInfo;
    @BindView(R.id.foundationItem_ivOk)
    View      ivOk;
    @BindView(R.id.foundationItem_MainContainer)
    View      container;
    @BindView(R.id.foundationItem_vDisabled)
    View      disabled;

    @BindColor(R.color.green_4)
    int greenColor;

    @BindString(R.string.charity_support)
    String charitySupport;


    public FoundationListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(FoundationListItem info, FoundationListAdapter.OnItemSelectedListener listener, String userCharityOption) {
        Picasso.get().load(info.getImgUrl()).into(ivLogo);
        tvName.setText(info.getName());
        tvLink.setText(info.getUrl());
        // Each branch sets every toggled view explicitly, because a recycled holder keeps the
        // visibility left by its previous row.
        if (info.isSelected() && userCharityOption != null) {
            divider.setVisibility(View.VISIBLE);
            tvCharityInfo.setVisibility(View.VISIBLE);
            ivOk.setVisibility(View.VISIBLE);
            // The option is known to be non-null here; Locale.ROOT keeps the lowercasing the same
            // on every device locale, so "ABC" always becomes "abc".
            String charityDonation = charitySupport + " " + userCharityOption.toLowerCase(Locale.ROOT);
            // The prefix with greenColor, and the value extractDigit takes from the option, are
            // handed to the TextUtils helpers that build the styled text shown below.
            Spanned removedTags = TextUtils.boldFragments(
                    TextUtils.colorAndBoldFragment(charityDonation, charitySupport, greenColor),
                    charityDonation,
                    TextUtils.extractDigit(userCharityOption));
            tvCharityInfo.setText(removedTags);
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
        // Without a movement method, links inside tvLink would not respond to taps.
        tvLink.setMovementMethod(LinkMovementMethod.getInstance());

        // Replaced on every bind so the lambda captures this row's item and option; with an option
        // set, taps on unselected rows do nothing.
        container.setOnClickListener(view -> {
            if (userCharityOption == null || info.isSelected()) {
                listener.onItemCLicked(info);
            }
        });
    }
}
