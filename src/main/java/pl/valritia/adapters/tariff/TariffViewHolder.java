/*
 * Fills one tariff row from a TariffListItem: a background marking the selected row, its upper
 * neighbour or any other row, then label, icon, persons, travel time, price and extra charges.
 * Colours and strings are ButterKnife-bound fields, resolved once in the constructor. Holders are
 * recycled, so bind sets the visibility, text and colour of each view it touches on every call
 * instead of relying on earlier state. It also reinstalls the click handler, so clicks report the
 * item last bound. The price colour is written more than once per bind, and the last write wins.
 */
package pl.valritia.adapters.tariff;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.TariffListItem;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.TextUtils;

public class TariffViewHolder extends RecyclerView.ViewHolder {

    /**
     * Joins the time value and minUnit with a space, so a time of 12 gives 12 followed by a space
     * and minUnit.
     */
    private static final String INFO = "%s %s";
    private final TariffAdapter.OnItemSelectedListener listener;

    @BindColor(R.color.black)
    int blackColor;

    @BindColor(R.color.green_4)
    int greenColor;

    @BindString(R.string.min_unit)
    String minUnit;
    @BindString(R.string.currency)
    String currency;
    @BindString(R.string.activity_tariff_max)
    String max;
    @BindString(R.string.dialog_tariff_price_per_km_v2)
    String perKm;

    @BindView(R.id.item_tariff)
    View item;

    @BindView(R.id.item_tariff_tvLabel)
    TextView tvLabel;

    @BindView(R.id.item_tariff_ivIcon)
    ImageView ivIcon;
    @BindView(R.id.item_tariff_ivTimeIcon)
    View timeIcon;

    @BindView(R.id.item_tariff_ivInfo)
    View ivInfo;

    @BindView(R.id.item_tariff_tvPersons)
    TextView tvPersons;

    @BindView(R.id.item_tariff_tvTime)
    TextView tvTime;

    @BindView(R.id.item_tariff_tvPrice)
    TextView tvPrice;

    @BindView(R.id.item_tariff_tvAdditionalPrice)
    TextView tvAdditionalPrice;

    @BindView(R.id.item_tariff_loader)
    View loader;
    @BindView(R.id.item_tariff_timeLoader)
    View timeLoader;

    @BindView(R.id.item_tariff_tvPromo)
    TextView tvPromo;
    @BindView(R.id.item_tariff_tvOldPrice)
    TextView tvOldPrice;

    public TariffViewHolder(View itemView, TariffAdapter.OnItemSelectedListener listener) {
        super(itemView);
        // Must run before any bound field is read, since it fills the annotated views, colours and
        // strings.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    void bind(final TariffListItem info, TariffListItem selected, boolean isPrivate, boolean isNextSelected) {
        // Selection is decided by equals, and the selected background depends on isPrivate; an
        // unselected row directly above the selected one gets plain white instead of the underline
        // drawable.
        if (info.equals(selected)) {
            if(isPrivate)
                item.setBackgroundResource(R.color.yellow_selected);
            else
                item.setBackgroundResource(R.color.gray_14);
            ivInfo.setVisibility(View.VISIBLE);
        } else {
            if(isNextSelected) {
                item.setBackgroundResource(R.color.white);
            } else {
                item.setBackgroundResource(R.drawable.background_underline);
            }
            ivInfo.setVisibility(View.GONE);
        }

        tvLabel.setText(info.getTypeInfo().getLabel());
        if (isPrivate) {
            ivIcon.setImageResource(info.getTypeInfo().getIconB2C());
        } else {
            ivIcon.setImageResource(info.getTypeInfo().getIconB2B());
        }

        StringBuilder sb = new StringBuilder();
        if (info.isBus()) {
            sb.append(max).append(" ");
        }
        // getQuantityString picks the plural form from the count and also substitutes it, so a bus
        // for 3 reads as max, a space, then the plural text for 3.
        sb.append(itemView.getContext().getResources()
                .getQuantityString(R.plurals.persons_count, info.getPersons(), info.getPersons()));
        tvPersons.setText(sb.toString());
        // Made visible here so a recycled row is reset; the time branch below may hide it again.
        tvPersons.setVisibility(View.VISIBLE);

        if (info.isHideTime()) {
            timeLoader.setVisibility(View.GONE);
            tvTime.setText("");
            tvTime.setVisibility(View.GONE);
            timeIcon.setVisibility(View.GONE);
        } else {
            timeIcon.setVisibility(View.VISIBLE);

            if (info.getTime() != null) {
                timeLoader.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);

                // A time equal to Integer.MAX_VALUE shows the activity_tariff_empty text instead
                // of minutes and hides the persons line.
                if (info.getTime().equals(Integer.MAX_VALUE)) {
                    tvTime.setText(R.string.activity_tariff_empty);
                    tvPersons.setVisibility(View.GONE);
                } else {
                    String text = String.format(INFO, info.getTime(), minUnit);
                    tvTime.setText(text);
                    tvPersons.setVisibility(View.VISIBLE);
                }
            } else {
                // A null time, when time is not hidden, shows the time loader in place of the
                // text.
                tvTime.setText("");
                tvTime.setVisibility(View.GONE);
                timeLoader.setVisibility(View.VISIBLE);
            }
        }

        // A new lambda per bind captures the current info, so a recycled holder never reports the
        // item it showed before.
        item.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemCLicked(info);
            }
        });

        // setOldPrice(null) first hides the old price and resets the colour to black; a non-empty
        // promo text below then turns the price green.
        if (info.isTaximeter()) {
            setOldPrice(null);
            tvPrice.setText(R.string.activity_tariff_taximeter);
            tvPrice.setVisibility(View.VISIBLE);
            loader.setVisibility(View.GONE);

            if (!pl.valritia.utils.TextUtils.isEmpty(info.getPromoInfo())) {
                tvPromo.setText(info.getPromoInfo());
                tvPromo.setVisibility(View.VISIBLE);
                tvPrice.setTextColor(greenColor);
            } else {
                tvPromo.setVisibility(View.GONE);
                tvPrice.setTextColor(blackColor);
            }
        } else {
            // Black is set before setOldPrice, which turns the price green only when an old price
            // is given.
            tvPrice.setTextColor(blackColor);
            tvPromo.setVisibility(View.GONE);

            if (info.getPrice() != null) {
                loader.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(CurrencyUtils.getCurrency(info.getPrice(), currency));
                setOldPrice(info.getOldPrice());
            } else {
                // While the price is null, the loader shows and any old price is cleared.
                loader.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.GONE);
                setOldPrice(null);
            }
        }

        // Hidden only when both charges are zero or less; with additionalPrice 0 and a per-km
        // charge of 3, only the per-km line appears.
        if (info.getAdditionalPrice() <= 0 && info.getAdditionalPricePerKm() <= 0) {
            tvAdditionalPrice.setVisibility(View.GONE);
        } else {
            StringBuilder info2 = new StringBuilder();

            if (info.getAdditionalPrice() > 0) {
                info2.append(String.format("+ %s", CurrencyUtils.getCurrency(info.getAdditionalPrice(), currency)));
            }

            if (info.getAdditionalPricePerKm() > 0) {
                // The newline only separates two lines, so a single charge never starts with one.
                if (info2.length() > 0) {
                    info2.append("\n");
                }

                // perKm is a format string whose placeholder receives the formatted per-km charge.
                info2.append(String.format(perKm, CurrencyUtils.getCurrency(info.getAdditionalPricePerKm(), currency)));
            }

            tvAdditionalPrice.setText(info2.toString());
            tvAdditionalPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-null price is shown struck through and turns the current price green; null hides it
     * and restores black, so any colour set after this call overrides it.
     */
    private void setOldPrice(Integer price) {
        if (price != null) {
            String text = CurrencyUtils.getCurrency(price, currency);
            tvOldPrice.setText(TextUtils.strikeThrough(text));
            tvOldPrice.setVisibility(View.VISIBLE);
            tvPrice.setTextColor(greenColor);
        } else {
            tvOldPrice.setVisibility(View.GONE);
            tvPrice.setTextColor(blackColor);
        }
    }
}
