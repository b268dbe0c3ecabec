/*
 * Draws one tariff row in one of three layouts: a regular tariff, an image-only advertisement, or
 * an advertisement with details. The constructor reads dimension sizes, strings and colors once,
 * and takes the language of the device's first locale for advertisement texts. bind attaches the
 * click handler, then either hands off to showAdvertisement or sets the selected or unselected
 * margins, name, icon, persons, time, price and surcharge views. Holders are recycled, so each
 * branch sets the visibility of the views it uses and clears image loads that an earlier bind may
 * have left running.
 */
package pl.valritia.ui.adapters.tariff;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import pl.valritia.R;
import pl.valritia.data.AdvertisementDetails;
import pl.valritia.data.AdvertisementRow;
import pl.valritia.data.TariffListItem;
import pl.valritia.databinding.ViewTariffBinding;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.TextUtils;

import timber.log.Timber;

import static pl.valritia.utils.CurrencyUtils.getCurrency;
import static pl.valritia.utils.LocaleUtils.getValueByLanguage;
import static pl.valritia.utils.TextUtils.isNotEmpty;

public class TariffViewHolder extends RecyclerView.ViewHolder {

    /**
     * Pattern for "value unit", used for the travel time, e.g. time 7 and the min unit string give
     * "7 " followed by that string.
     */
    private static final String INFO = "%s %s";

    /**
     * Height limit in pixels for the row-2 advertisement logo, read from offset_xlarge in
     * bindView.
     */
    private int maxHeight;
    private String minUnit;
    private String currency;
    private String perKm;
    private String max;
    private String currentLanguage;

    private View cornersBackground;
    private View fakeMargin;
    private View loader;
    private View timeLoader;
    private View ivInfo;
    private View ivGo;
    private View item;
    private TextView tvLabel;
    private TextView tvPersons;
    private TextView tvTime;
    private TextView tvPrice;
    private TextView tvAdditionalPrice;
    private TextView tvAdditionalPerKm;
    private TextView tvOldPrice;
    private TextView tvMinPrice;
    private ImageView ivPersons;
    private ImageView ivIcon;
    private ImageView ivAdvertisement;
    private ImageView timeIcon;
    /**
     * Glide target of the last row-2 logo load, kept so that a later tariff bind on this recycled
     * holder can clear it.
     */
    private CustomTarget<Drawable> logoTarget;

    private int blackColor;
    private int greenColor;
    private int selectedOffset;
    private int unselectedOffset;
    private int selectedMarginVertical;
    private int unselectedMarginVertical;
    private int selectedMarginInside;
    private int unselectedMarginInside;
    private int selectedMarginIcon;
    private int unselectedMarginIcon;

    /**
     * Set last in the constructor; the click handler in bind checks it for null.
     */
    private final TariffAdapter.OnItemSelectedListener listener;

    public TariffViewHolder(ViewTariffBinding binding, TariffAdapter.OnItemSelectedListener listener) {
        super(binding.getRoot());
        // Float dimensions are rounded to whole pixels. Selected rows use these values for side
        // margins, label top margin, price and loader end margin and icon start margin; unselected
        // rows use the matching unselected values.
        selectedOffset = Math.round(binding.getRoot().getContext().getResources().getDimension(R.dimen.offset_medium));
        unselectedOffset = Math.round(binding.getRoot().getContext().getResources().getDimension(R.dimen.offset_none));
        selectedMarginVertical = Math.round(itemView.getContext().getResources().getDimension(R.dimen.offset_space));
        unselectedMarginVertical = Math.round(itemView.getContext().getResources().getDimension(R.dimen.offset_medium_large));
        selectedMarginInside = Math.round(itemView.getContext().getResources().getDimension(R.dimen.offset_large));
        unselectedMarginInside = Math.round(itemView.getContext().getResources().getDimension(R.dimen.offset_xlarge_m));
        selectedMarginIcon = Math.round(itemView.getContext().getResources().getDimension(R.dimen.offset_medium_small));
        unselectedMarginIcon = Math.round(itemView.getContext().getResources().getDimension(R.dimen.offset_large_l));
        bindView(binding);
        initCurrentLanguage();
        this.listener = listener;
    }

    /**
     * Reads the first locale of the current configuration. If there is none, or a call throws,
     * currentLanguage stays null and is passed unchanged to the advertisement text getters.
     */
    private void initCurrentLanguage() {
        try {
            Locale locale = ConfigurationCompat.getLocales(itemView.getResources().getConfiguration()).get(0);
            if (locale != null) {
                currentLanguage = locale.getLanguage();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * isNextSelectedOrAdvert is true when the row below is selected or is an image-only advert. An
     * unselected tariff then gets a plain white background instead of the underline drawable.
     */
    void bind(TariffListItem item, TariffListItem selected, boolean isPrivate, boolean isNextSelectedOrAdvert) {
        // The click handler is set again on every bind so a click reports the item bound now, not
        // the one this holder first showed.
        this.item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemCLicked(item);
            }
        });

        if (item.isAdvertisement()) {
            showAdvertisement(item, isNextSelectedOrAdvert);
        } else {
            // Restores the views that an advertisement bind hides or changes, because this holder
            // may have shown an advert before.
            ivAdvertisement.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            ivInfo.setVisibility(View.VISIBLE);
            tvLabel.setVisibility(View.VISIBLE);
            tvPersons.setVisibility(View.VISIBLE);
            timeIcon.setVisibility(View.VISIBLE);
            ivGo.setVisibility(View.GONE);
            timeIcon.setImageResource(R.drawable.ic_time_black);
            ivPersons.setImageResource(R.drawable.ic_user_tarrif);
            // Stops any pending row-2 logo load. The next line removes a logo already attached to
            // the persons text.
            Glide.with(itemView.getContext()).clear(logoTarget);
            tvPersons.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            // Layout params are changed in place and written back below with setLayoutParams so
            // that the new margins take effect. The casts expect the row to sit in the
            // RecyclerView and the inner views to sit in a ConstraintLayout.
            RecyclerView.LayoutParams layoutParamsTariffItem = (RecyclerView.LayoutParams) this.item.getLayoutParams();
            ConstraintLayout.LayoutParams paramsLoader = (ConstraintLayout.LayoutParams) loader.getLayoutParams();
            ConstraintLayout.LayoutParams paramsTVPrice = (ConstraintLayout.LayoutParams) tvPrice.getLayoutParams();
            ConstraintLayout.LayoutParams paramsIvIcon = (ConstraintLayout.LayoutParams) ivIcon.getLayoutParams();
            if (item.equals(selected)) {
                TarrifHelperKt.setMarginTop(tvLabel, selectedMarginVertical);
                // The selected spacer is 1.5 times the vertical margin, rounded. Example: a margin
                // of 8 px gives a spacer of 12 px.
                TarrifHelperKt.setViewHeight(fakeMargin, Math.round(selectedMarginVertical * 1.5f));
                layoutParamsTariffItem.leftMargin = selectedOffset;
                layoutParamsTariffItem.rightMargin = selectedOffset;
                cornersBackground.setVisibility(View.VISIBLE);
                ivInfo.setVisibility(View.VISIBLE);
                paramsIvIcon.leftMargin = selectedMarginIcon;
                paramsTVPrice.rightMargin = selectedMarginInside;
                paramsLoader.rightMargin = selectedMarginInside;
            } else {
                TarrifHelperKt.setMarginTop(tvLabel, unselectedMarginVertical);
                TarrifHelperKt.setViewHeight(fakeMargin, unselectedMarginVertical);
                layoutParamsTariffItem.leftMargin = unselectedOffset;
                layoutParamsTariffItem.rightMargin = unselectedOffset;
                paramsIvIcon.leftMargin = unselectedMarginIcon;
                paramsTVPrice.rightMargin = unselectedMarginInside;
                paramsLoader.rightMargin = unselectedMarginInside;
                cornersBackground.setVisibility(View.INVISIBLE);
                if (isNextSelectedOrAdvert) {
                    this.item.setBackgroundResource(R.color.white);
                } else {
                    this.item.setBackgroundResource(R.drawable.background_underline);
                }
                ivInfo.setVisibility(View.GONE);
            }

            this.item.setLayoutParams(layoutParamsTariffItem);
            tvPrice.setLayoutParams(paramsTVPrice);
            loader.setLayoutParams(paramsLoader);
            ivIcon.setLayoutParams(paramsIvIcon);

            // Uses the name resolved for the current language. If that is empty, the label of the
            // tariff's type is shown instead.
            String name = getValueByLanguage(itemView.getResources(), item.getName());
            if (isNotEmpty(name)) {
                tvLabel.setText(name);
            } else {
                tvLabel.setText(item.getTypeInfo().getLabel());
            }
            // A remote image goes through Picasso. Without one, both Picasso and Glide loads on
            // the icon are cancelled so a late image from a previous item cannot replace the type
            // icon. That icon is the B2C variant for private users and the B2B variant otherwise.
            if (isNotEmpty(item.getImgUrl())) {
                Picasso.get().load(item.getImgUrl()).into(ivIcon);
            } else {
                Picasso.get().cancelRequest(ivIcon);
                Glide.with(itemView.getContext()).clear(ivIcon);
                if (isPrivate) {
                    ivIcon.setImageResource(item.getTypeInfo().getIconB2C());
                } else {
                    ivIcon.setImageResource(item.getTypeInfo().getIconB2B());
                }
            }

            StringBuilder builder = new StringBuilder();

            // Bus rows put the max string and a space before the plural persons text, which is
            // chosen by the persons count.
            if (item.isBus()) {
                builder.append(max).append(" ");
            }
            builder.append(itemView.getContext().getResources().getQuantityString(R.plurals.persons_count, item.getPersons(), item.getPersons()));
            tvPersons.setText(builder.toString());

            // Time has three states. It can be hidden along with its icon and loader. A known
            // value is shown as text. A null value shows the time loader while the time is not yet
            // available.
            if (item.isHideTime()) {
                timeLoader.setVisibility(View.GONE);
                tvTime.setText("");
                tvTime.setVisibility(View.GONE);
                timeIcon.setVisibility(View.GONE);
            } else {
                timeIcon.setVisibility(View.VISIBLE);
                if (item.getTime() != null) {
                    timeLoader.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    // Integer.MAX_VALUE is shown as the activity_tariff_empty string instead of a
                    // number.
                    if (item.getTime().equals(Integer.MAX_VALUE)) {
                        tvTime.setText(R.string.activity_tariff_empty);
                    } else {
                        String text = String.format(INFO, item.getTime(), minUnit);
                        tvTime.setText(text);
                    }
                } else {
                    tvTime.setText("");
                    tvTime.setVisibility(View.GONE);
                    timeLoader.setVisibility(View.VISIBLE);
                }
            }

            // setOldPrice(null) runs first because it resets the text color to black. The next
            // lines then turn the taximeter text green only when promo info is present.
            if (item.isTaximeter()) {
                setOldPrice(null);
                tvPrice.setText(R.string.activity_tariff_taximeter);
                tvPrice.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                tvPrice.setTextColor(item.getPromoInfo() != null ? greenColor : blackColor);
            } else {
                // Resets to black. setOldPrice below turns the price green whenever an old price
                // exists. A null price shows the loader in place of the amount.
                tvPrice.setTextColor(blackColor);
                if (item.getPrice() != null) {
                    loader.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(getCurrency(item.getPrice(), currency));
                    setOldPrice(item.getOldPrice());
                } else {
                    loader.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.GONE);
                    setOldPrice(null);
                }
            }

            // The per-km surcharge appears only when it is positive. It is converted by
            // getZlFromGrosze2 and put into the perKm format string.
            if (item.getAdditionalPricePerKm() > 0) {
                String price = CurrencyUtils.getZlFromGrosze2(item.getAdditionalPricePerKm());
                tvAdditionalPerKm.setText(String.format(perKm, price));
                tvAdditionalPerKm.setVisibility(View.VISIBLE);
            } else {
                tvAdditionalPerKm.setVisibility(View.GONE);
            }

            // The total surcharge appears only when it is positive, shown with a leading "+ "
            // before the amount.
            if (item.getAdditionalPriceTotal() > 0) {
                String price = CurrencyUtils.getCurrency2(item.getAdditionalPriceTotal(), currency);
                tvAdditionalPrice.setText(String.format("+ %s", price));
                tvAdditionalPrice.setVisibility(View.VISIBLE);
            } else {
                tvAdditionalPrice.setVisibility(View.GONE);
            }

            // The minimum price is a nullable Integer, so it is checked for null before the
            // positive test; null or zero hides the view.
            if (item.getMinPrice() != null && item.getMinPrice() > 0) {
                String price = CurrencyUtils.getCurrency2(item.getMinPrice(), currency);
                tvMinPrice.setText(String.format("%s %s", minUnit, price));
                tvMinPrice.setVisibility(View.VISIBLE);
            } else {
                tvMinPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Details take priority over the image URL. If an advert has neither, no view is changed here.
     */
    private void showAdvertisement(TariffListItem item, boolean isNextSelectedOrAdvert) {
        if (item.getAdvertisementDetails() != null) {
            showAdvancedAdvertisement(item.getAdvertisementDetails(), isNextSelectedOrAdvert);
        } else if (item.getImgUrl() != null) {
            showSimpleAdvertisement(item.getImgUrl());
        }
    }

    /**
     * Text and icon views are made INVISIBLE, not GONE, so they still take up space in the layout
     * while only the advert image is visible.
     */
    private void showSimpleAdvertisement(String imgUrl) {
        Picasso.get().load(imgUrl).into(ivAdvertisement);
        ivAdvertisement.setVisibility(View.VISIBLE);
        ivGo.setVisibility(View.GONE);
        cornersBackground.setVisibility(View.GONE);
        item.setBackgroundResource(R.color.white);
        tvMinPrice.setVisibility(View.INVISIBLE);
        tvAdditionalPrice.setVisibility(View.INVISIBLE);
        tvPrice.setVisibility(View.INVISIBLE);
        tvTime.setVisibility(View.INVISIBLE);
        tvOldPrice.setVisibility(View.INVISIBLE);
        tvAdditionalPerKm.setVisibility(View.INVISIBLE);
        tvLabel.setVisibility(View.INVISIBLE);
        tvPersons.setVisibility(View.INVISIBLE);
        ivIcon.setVisibility(View.INVISIBLE);
        ivInfo.setVisibility(View.INVISIBLE);
        timeIcon.setVisibility(View.INVISIBLE);
        timeLoader.setVisibility(View.INVISIBLE);
        loader.setVisibility(View.INVISIBLE);
    }

    /**
     * Reuses the tariff views for the advert: the title goes in the label, row 1 in the time
     * views, row 2 in the persons views. The price views are made invisible.
     */
    private void showAdvancedAdvertisement(AdvertisementDetails advertisementDetails, boolean isNextSelectedOrAdvert) {
        ivGo.setVisibility(View.VISIBLE);
        ivAdvertisement.setVisibility(View.GONE);
        tvLabel.setVisibility(View.VISIBLE);
        ivIcon.setVisibility(View.VISIBLE);
        tvPersons.setVisibility(View.VISIBLE);
        timeIcon.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.INVISIBLE);
        tvOldPrice.setVisibility(View.INVISIBLE);
        tvMinPrice.setVisibility(View.INVISIBLE);
        tvAdditionalPrice.setVisibility(View.INVISIBLE);
        tvAdditionalPerKm.setVisibility(View.INVISIBLE);
        // When the next row is selected or is a simple advert, the advert gets a white background
        // with the corner background shown. Otherwise it gets the underline drawable.
        if (isNextSelectedOrAdvert) {
            item.setBackgroundResource(R.color.white);
            cornersBackground.setVisibility(View.VISIBLE);
        } else {
            cornersBackground.setVisibility(View.GONE);
            item.setBackgroundResource(R.drawable.background_underline);
        }

        if (advertisementDetails.getIcon() != null) {
            Glide.with(itemView.getContext())
                    .load(advertisementDetails.getIcon())
                    .into(ivIcon);
        }
        String text = advertisementDetails.getTitle(currentLanguage);
        if (isNotEmpty(text)) {
            tvLabel.setText(text);
        }
        timeLoader.setVisibility(View.INVISIBLE);
        loader.setVisibility(View.INVISIBLE);

        if (advertisementDetails.getRow1() != null) {
            fillAdvertisementRow1(advertisementDetails.getRow1());
        }

        if (advertisementDetails.getRow2() != null) {
            fillAdvertisementRow2(advertisementDetails.getRow2());
        }
    }

    /**
     * Row 1 puts its localized label into the time text. Its icon is loaded with Glide into the
     * time icon, center-cropped, with ic_time as placeholder.
     */
    private void fillAdvertisementRow1(AdvertisementRow row1) {
        String text1 = row1.getLabel(currentLanguage);
        if (isNotEmpty(text1)) {
            tvTime.setText(text1);
            tvTime.setVisibility(View.VISIBLE);
        }
        if (isNotEmpty(row1.getIcon())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_time);
            Glide.with(itemView.getContext())
                    .load(row1.getIcon())
                    .apply(options)
                    .into(timeIcon);
        }
    }

    /**
     * Row 2 puts its localized label into the persons text. Only when that label is present is the
     * logo loaded, at 100 by maxHeight pixels, and then set as the end drawable of that text. Its
     * icon goes into the persons icon with ic_person as placeholder.
     */
    private void fillAdvertisementRow2(AdvertisementRow row2) {
        String s2 = row2.getLabel(currentLanguage);
        if (isNotEmpty(s2)) {
            tvPersons.setText(s2);
            // The target is stored in logoTarget so that binding a tariff into this holder later
            // can clear the pending load.
            logoTarget = Glide.with(itemView.getContext())
                    .load(row2.getLogo())
                    .override(100, maxHeight)
                    .into(new CustomTarget<Drawable>() {
                              @Override
                              public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                  tvPersons.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null);
                              }

                              // Nothing is done on clear. The tariff bind removes the drawable
                              // from the persons text itself.
                              @Override
                              public void onLoadCleared(@Nullable Drawable placeholder) {
                              }
                          }
                    );
            tvPersons.setVisibility(View.VISIBLE);
        }
        if (isNotEmpty(row2.getIcon())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_person);
            Glide.with(itemView.getContext())
                    .load(row2.getIcon())
                    .apply(options)
                    .into(ivPersons);
        }
    }

    /**
     * A non-null old price is shown with strike-through and turns the current price green. Null
     * hides it and sets the price black. Callers depend on this change of text color.
     */
    private void setOldPrice(Integer oldPrice) {
        if (oldPrice != null) {
            String oldPriceTx = getCurrency(oldPrice, currency);
            tvOldPrice.setText(TextUtils.strikeThrough(oldPriceTx));
            tvOldPrice.setVisibility(View.VISIBLE);
            tvPrice.setTextColor(greenColor);
        } else {
            tvOldPrice.setVisibility(View.GONE);
            tvPrice.setTextColor(blackColor);
        }
    }

    /**
     * Caches the binding's views plus the strings, colors and logo height used by every bind. The
     * constructor calls it before any bind can run.
     */
    private void bindView(ViewTariffBinding binding) {
        item = binding.itemTariff;
        tvLabel = binding.itemTariffTvLabel;
        ivIcon = binding.itemTariffIvIcon;
        cornersBackground = binding.cornersBackground;
        ivAdvertisement = binding.itemTariffIvAdvertisement;
        timeIcon = binding.itemTariffIvTimeIcon;
        tvPersons = binding.itemTariffTvPersons;
        tvTime = binding.itemTariffTvTime;
        tvPrice = binding.itemTariffTvPrice;
        tvAdditionalPrice = binding.itemTariffTvAdditionalPrice;
        tvAdditionalPerKm = binding.itemTariffTvAdditionalPricePerKm;
        loader = binding.itemTariffLoader;
        timeLoader = binding.itemTariffTimeLoader;
        tvOldPrice = binding.itemTariffTvOldPrice;
        ivInfo = binding.itemTariffIvInfo;
        tvMinPrice = binding.itemTariffTvMinPrice;
        ivPersons = binding.itemTariffIvPersonIcon;
        ivGo = binding.itemTariffIvAdvertisementGo;
        fakeMargin = binding.itemTariffFakeMarginBottom;

        minUnit = itemView.getContext().getString(R.string.min_unit);
        currency = itemView.getContext().getString(R.string.currency);
        max = itemView.getContext().getString(R.string.activity_tariff_max);
        perKm = itemView.getContext().getString(R.string.dialog_tariff_price_per_km_v2);
        blackColor = ResourcesCompat.getColor(itemView.getResources(), R.color.black, itemView.getContext().getTheme());
        greenColor = ResourcesCompat.getColor(itemView.getResources(), R.color.green_tarrif, itemView.getContext().getTheme());

        // getDimensionPixelOffset turns the dimension into whole pixels by dropping the fraction.
        maxHeight = itemView.getResources().getDimensionPixelOffset(R.dimen.offset_xlarge);
    }
}
