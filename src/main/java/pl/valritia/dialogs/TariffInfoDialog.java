/*
 * Shows a full-screen, non-cancelable dialog that describes one tariff from a TariffDetails
 * object. onCreate removes the title, inflates the layout, binds views and strings, and runs init.
 * init fills the icon, label, waiting time and additional info, hiding each one whose value is
 * null. It then adds one TariffPriceView per item to the prices container. The close icon and the
 * back key both dismiss the dialog, and tapping the price link calls the listener held by the
 * details, if there is one.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.TariffDetails;
import pl.valritia.data.TariffDetailsItem;
import pl.valritia.views.TariffPriceView;

public class TariffInfoDialog extends Dialog {
    private final TariffDetails details;

    public TariffInfoDialog(@NonNull Context context, TariffDetails details) {
        super(context, R.style.InfoDialogTheme);
        this.details = details;
    }

    @BindView(R.id.dialog_tariff_ivIcon)
    ImageView ivIcon;

    @BindView(R.id.dialog_tariff_tvTitle)
    TextView tvLabel;

    @BindView(R.id.dialog_tariff_tvInfo)
    TextView tvInfo;

    @BindView(R.id.dialog_tariff_prices)
    LinearLayout pricesContainer;

    @BindView(R.id.dialog_tariff_tvAdditionalInfo)
    TextView tvAdditionalInfo;

    @BindView(R.id.dialog_tariff_tvLink)
    TextView tvLink;

    @BindString(R.string.dialog_tariff_price_waiting_time)
    String waitingTimeString;

    @BindString(R.string.dialog_tariff_price_url)
    String priceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView; Android throws if
        // content was already added. setCancelable(false) stops back presses and outside touches
        // from cancelling; back is handled by onBackPressed instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setCancelable(false);
        setContentView(R.layout.dialog_tariff_details);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.dialog_tariff_ivClose)
    void onCloseClicked() {
        dismiss();
    }

    /**
     * Back closes the dialog with dismiss rather than cancel, so cancel listeners are not
     * notified.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * details and its item list are used without null checks. Only the icon, label, waiting time
     * and additional info are checked for null.
     */
    private void init() {
        tvLink.setText(priceUrl);
        if (details.getIcon() != null) {
            ivIcon.setImageResource(details.getIcon());
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        if (details.getLabel() != null) {
            tvLabel.setText(details.getLabel());
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        if (details.getWaitingTime() != null) {
            // The waiting time is the single format argument to waitingTimeString.
            tvInfo.setText(String.format(waitingTimeString, details.getWaitingTime()));
        } else {
            tvInfo.setVisibility(View.GONE);
        }
        Stream.of(details.getItems()).forEach(new Consumer<TariffDetailsItem>() {
            @Override
            public void accept(TariffDetailsItem tariffDetailsItem) {
                TariffPriceView view = new TariffPriceView(getContext());
                view.setLabel(tariffDetailsItem.getLabel());
                // Each row's value is the item's string resource formatted with the item's values.
                view.setValue(getContext().getString(tariffDetailsItem.getValuePattern(), tariffDetailsItem.getValues()));
                pricesContainer.addView(view);
            }
        });

        if (details.getAdditionalInfo() != null) {
            tvAdditionalInfo.setText(details.getAdditionalInfo());
        } else {
            tvAdditionalInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once the window exists. The transparent background plus a MATCH_PARENT size lets the
     * layout cover the whole screen.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The link shows priceUrl, but a tap only calls the listener held by details; if there is
     * none, the tap does nothing.
     */
    @OnClick(R.id.dialog_tariff_tvLink)
    void onPriceClicked() {
        if (details.getListener() != null) {
            details.getListener().onPriceClicked();
        }
    }

    public interface TariffDialogListener {
        void onPriceClicked();
    }
}
