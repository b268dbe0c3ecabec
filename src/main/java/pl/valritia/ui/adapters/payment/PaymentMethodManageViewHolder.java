/*
 * Renders one payment method row: an icon, the name, a radio selector, an auto-charge checkbox
 * with its label, and an optional advert. The constructor links the row's PaymentFlow to the name
 * and advert views and gives it a width cap. bindPayment then sets click listeners, checked
 * states, visibility and advert text from the adapter's state each time the holder is reused. Taps
 * are only reported to the listeners; the checked states shown come back from the adapter on the
 * next bind.
 */
package pl.valritia.ui.adapters.payment;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.os.ConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.R;
import pl.valritia.data.PaymentAdvertData;
import pl.valritia.data.PaymentData;
import pl.valritia.databinding.RowPaymentTypeBinding;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.utils.ToastUtils;

class PaymentMethodManageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Share of the screen width the advert may take beside the name; on a 1080-pixel-wide screen
     * the cap is 378 pixels.
     */
    private static final double BREAK_PERCENT = 0.35;

    private ImageView ivLeftIcon;
    private TextView tvText;
    private RadioButton ivSelectIcon;
    private CheckBox rowPaymAutocharge;
    private View tvAutomaticLabel;
    private TextView advert;
    private String changeInfo;


    private String selectedAccessalibity;
    private String currentLanguage;

    public PaymentMethodManageViewHolder(RowPaymentTypeBinding binding) {
        super(binding.getRoot());

        bindView(binding);
        binding.rowPaymentTypeFlow.setTvPaymentName(binding.rowPaymentTypeTvName);
        binding.rowPaymentTypeFlow.setTvAdvert(binding.rowPaymentTypeTvInfo);

        // Uses the full display width from system resources, not the width of the list.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        binding.rowPaymentTypeFlow.setMaxWidth((int) (width * BREAK_PERCENT));

        // The first locale of the configuration picks which language the advert label is shown in.
        currentLanguage = ConfigurationCompat.getLocales(binding.getRoot().getResources().getConfiguration()).get(0).getLanguage();
    }

    public void bindPayment(IOrderInteractor orderInteractor, PaymentData paymentMethod, OnPaymentSelectedListener onSelectedListener, PaymentMethodManageAdapter.OnPaymentAutoSelectedListener onPaymentAutoSelectedListener, boolean isChecked, boolean isAutoChargeChecked, List<PaymentAdvertData> paymentAdvertData) {
        
        // A tap on the radio reports the selection and announces it for accessibility.
        ivSelectIcon.setOnClickListener(v -> {
            onSelectedListener.onItemSelected(paymentMethod);
            itemView.announceForAccessibility(paymentMethod.getDisplayName() + " " + selectedAccessalibity);

        });
        // A tap on the name toggles the radio itself before reporting, matching a tap on the
        // radio.
        tvText.setOnClickListener(v -> {
            ivSelectIcon.toggle();
            onSelectedListener.onItemSelected(paymentMethod);
            itemView.announceForAccessibility(paymentMethod.getDisplayName() + " " + selectedAccessalibity);
        });

        rowPaymAutocharge.setOnClickListener(v -> onAutoClicked(onPaymentAutoSelectedListener, orderInteractor));
        // A tap on the label toggles the checkbox first, so onAutoClicked reads the new checked
        // state.
        tvAutomaticLabel.setOnClickListener(v -> {
            rowPaymAutocharge.toggle();
            onAutoClicked(onPaymentAutoSelectedListener, orderInteractor);
        });

        setIvLeftIconScale(paymentMethod);

        tvText.setText(paymentMethod.getDisplayName());
        ivSelectIcon.setChecked(isChecked);

        // The selected row drops its radio listener, so tapping it again reports nothing, and its
        // description gains the selected word; the auto-charge controls show only if an
        // auto-charge listener was supplied.
        if (isChecked) {
            ivSelectIcon.setOnClickListener(null);
            tvText.setContentDescription(paymentMethod.getDisplayName() + " " + selectedAccessalibity);
            if (onPaymentAutoSelectedListener != null) {
                rowPaymAutocharge.setVisibility(View.VISIBLE);
                tvAutomaticLabel.setVisibility(View.VISIBLE);
            }
        } else {
            tvText.setContentDescription(paymentMethod.getDisplayName());
            rowPaymAutocharge.setVisibility(View.GONE);
            tvAutomaticLabel.setVisibility(View.GONE);
        }
        // Runs after the branch above, so types other than CARD and PAYPAL hide the auto-charge
        // controls even on the selected row.
        setAutoChargeVisibility(paymentMethod);
        rowPaymAutocharge.setChecked(isAutoChargeChecked);

        // Takes the first advert whose dates are current and whose payment matches this method's
        // type name; later matches are ignored.
        PaymentAdvertData advertData = Stream.of(paymentAdvertData)
                .filter(data -> data.correctDates() && data.correctPayment(paymentMethod.getType().toString())).findFirst().orElse(null);

        if (advertData != null) {
            String label = advertData.getLabel(currentLanguage);
            advert.setText(label);
            advert.setVisibility(View.VISIBLE);
        } else {
            advert.setVisibility(View.GONE);
            // With no advert shown, the name's width limit is lifted.
            tvText.setMaxWidth(Integer.MAX_VALUE);
        }
    }

    private void onAutoClicked(PaymentMethodManageAdapter.OnPaymentAutoSelectedListener onPaymentAutoSelectedListener, IOrderInteractor orderInteractor) {
        // During an active order a toast with the change info is shown, and the new state is still
        // reported afterwards.
        if (orderInteractor.isActualOrder()) ToastUtils.showToast(changeInfo);
        onPaymentAutoSelectedListener.shareAutoChargeState(rowPaymAutocharge.isChecked());
    }

    private void setIvLeftIconScale(PaymentData paymentMethod) {
        ivLeftIcon.setImageResource(paymentMethod.getDisplayIcon());
    }

    private void setAutoChargeVisibility(PaymentData paymentMethod) {
        if (!paymentMethod.getType().equals(PaymentData.PaymentMode.CARD) && !paymentMethod.getType().equals(PaymentData.PaymentMode.PAYPAL)) {
            rowPaymAutocharge.setVisibility(View.GONE);
            tvAutomaticLabel.setVisibility(View.GONE);
        }
    }

    private void bindView(RowPaymentTypeBinding binding) {
        ivLeftIcon = binding.rowPaymentTypeIvIcon;
        tvText = binding.rowPaymentTypeTvName;
        ivSelectIcon = binding.rowPaymentTypeCbSelector;
        rowPaymAutocharge = binding.rowPaymentTypeCbAutomatic;
        tvAutomaticLabel = binding.rowPaymentTypeTvAutomaticLabel;
        advert = binding.rowPaymentTypeTvInfo;


        selectedAccessalibity = itemView.getContext().getString(R.string.accessability_selected);
        changeInfo = binding.getRoot().getContext().getString(R.string.payment_global_change_info);
    }
}
