/*
 * Shows a full-screen dialog with a transparent background that lists the price lines of a
 * SummaryData, one PriceItemView per item, followed by the total. Each value is formatted from a
 * string resource pattern and its arguments. The close icon and the back key both dismiss it.
 */
package pl.valritia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.annimon.stream.Stream;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.SummaryData;
import pl.valritia.databinding.DialogPriceSummaryBinding;
import pl.valritia.ui.views.PriceItemView;

public class PriceSummaryDialog extends Dialog {

    private final SummaryData details;
    private DialogPriceSummaryBinding binding;
    private LinearLayout pricesContainer;
    private PriceItemView pivTotal;

    private void onCloseClicked() {
        dismiss();
    }


    public PriceSummaryDialog(Context context, SummaryData details) {
        super(context, R.style.InfoDialogTheme);
        this.details = details;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView below, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not close the dialog; the back key still does, through onBackPressed.
        super.setCancelable(false);

        binding = DialogPriceSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindView();

        init();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Rows are appended to the container, one per item, in list order; each value is getString
     * with the item's pattern resource id and its values as format arguments.
     */
    private void init() {
        Stream.of(details.getItems())
                .forEach(item -> {
                    PriceItemView priceItemView = new PriceItemView(getContext());
                    priceItemView.setLabel(item.getLabel());
                    priceItemView.setValue(getContext().getString(item.getValuePattern(), item.getValues()));
                    pricesContainer.addView(priceItemView);
                });
        pivTotal.setValue(getContext().getString(details.getTotal().getValuePattern(), details.getTotal().getValues()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Done on attach, once the window exists, so the layout's own background fills the whole
        // screen.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }


    private void bindView() {
        pricesContainer = binding.dialogPriceSummaryPrices;
        pivTotal = binding.dialogPriceSummaryPivSummary;

        binding.dialogPriceSummaryIvClose.setOnClickListener(view -> onCloseClicked());

    }
}
