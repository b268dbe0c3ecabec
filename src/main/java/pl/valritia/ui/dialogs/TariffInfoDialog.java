/*
 * Shows a tariff's details taken from a TariffDetails object: an icon, a localized label, the
 * waiting time, one row per price item, additional information and a price link. Unlike the
 * builder-based dialog, layout work waits for onCreate, which inflates and binds the views and
 * then fills each section. Sections whose source is empty are hidden. Back press and the close
 * icon dismiss it, while the link forwards to the details' listener when there is one.
 */
package pl.valritia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.TariffDetails;
import pl.valritia.databinding.DialogTariffDetailsBinding;
import pl.valritia.ui.views.PriceItemView;
import pl.valritia.utils.LocaleUtils;
import pl.valritia.utils.TextUtils;

public class TariffInfoDialog extends Dialog {

    /**
     * Must be non-null; init reads every section from it.
     */
    private final TariffDetails details;

    private DialogTariffDetailsBinding binding;
    private ImageView ivIcon;
    private TextView tvLabel;
    private TextView tvInfo;
    private LinearLayout pricesContainer;
    private String waitingTimeString;
    private TextView tvAdditionalInfo;
    private String priceUrl;
    private TextView tvLink;

    /**
     * The listener is optional, and clicking the link does not close the dialog.
     */
    private void onPriceClicked() {
        if (details.getListener() != null) {
            details.getListener().onPriceClicked();
        }
    }

    private void onCloseClicked() {
        dismiss();
    }

    public TariffInfoDialog(Context context, TariffDetails details) {
        super(context, R.style.InfoDialogTheme);
        this.details = details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed before setContentView, because window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This also blocks outside touches; the onBackPressed override below makes back press
        // dismiss the dialog anyway.
        super.setCancelable(false);
        binding = DialogTariffDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindView();
        // Runs after bindView, because it writes to the bound views and uses the strings loaded
        // there.
        init();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void init() {
        // The link text is a fixed string resource and does not come from details.
        tvLink.setText(priceUrl);
        // Icon order: the image string loaded by Picasso, then the icon resource id, otherwise the
        // icon is hidden.
        if (TextUtils.isNotEmpty(details.getImgString())) {
            Picasso.get()
                    .load(details.getImgString())
                    .into(ivIcon);
        } else if (details.getIcon() != null) {
            ivIcon.setImageResource(details.getIcon());
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        // Label order: the label string resolved for the current language, then the label resource
        // id, otherwise the label is hidden.
        String labelByLanguage = LocaleUtils.getValueByLanguage(getContext().getResources(),
                details.getLabelString());
        if (TextUtils.isNotEmpty(labelByLanguage)) {
            tvLabel.setText(labelByLanguage);
        } else if (details.getLabel() != null) {
            tvLabel.setText(details.getLabel());
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        if (details.getWaitingTime() != null) {
            // The waiting time is put into the resource pattern by String.format in the default
            // locale.
            tvInfo.setText(String.format(waitingTimeString, details.getWaitingTime()));
        } else {
            tvInfo.setVisibility(View.GONE);
        }
        // Rows are appended, not replaced, so init must run only once per dialog. Each value is
        // the item's pattern resource formatted with its values.
        Stream.of(details.getItems()).forEach(item -> {
            PriceItemView priceItemView = new PriceItemView(getContext());
            priceItemView.setLabel(item.getLabel());
            priceItemView.setValue(getContext().getString(item.getValuePattern(), item.getValues()));
            pricesContainer.addView(priceItemView);
        });

        if (details.getAdditionalInfo() != null) {
            tvAdditionalInfo.setText(details.getAdditionalInfo());
        } else {
            tvAdditionalInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void bindView() {
        ivIcon = binding.dialogTariffIvIcon;
        tvLabel = binding.dialogTariffTvTitle;
        tvInfo = binding.dialogTariffTvInfo;
        pricesContainer = binding.dialogTariffPrices;
        tvAdditionalInfo = binding.dialogTariffTvAdditionalInfo;
        tvLink = binding.dialogTariffTvLink;
        // Loaded here so that init can use them.
        waitingTimeString = getContext().getString(R.string.dialog_tariff_price_waiting_time);
        priceUrl = getContext().getString(R.string.dialog_tariff_price_url);
        binding.dialogTariffTvLink.setOnClickListener(view -> onPriceClicked());
        binding.dialogTariffIvClose.setOnClickListener(view -> onCloseClicked());
    }


    public interface TariffDialogListener {
        void onPriceClicked();
    }
}
