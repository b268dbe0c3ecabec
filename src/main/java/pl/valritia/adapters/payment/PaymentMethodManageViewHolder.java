/*
 * Binds one row of the payment-method management list: the icon, the name, a radio button marking
 * the selected method, and an auto-charge checkbox with its label. Taps on the radio button or the
 * name report the item to the selection listener and announce it for accessibility. Taps on the
 * checkbox or its label report the checkbox state to the auto-charge listener. Listeners are set
 * again on every bind because the holder is recycled across items.
 */
package pl.valritia.adapters.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.PaymentData;
import pl.valritia.utils.OrderUtils;
import pl.valritia.utils.ToastUtils;

class PaymentMethodManageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rowPaymentType_ivIcon)
    ImageView ivLeftIcon;
    @BindView(R.id.rowPaymentType_tvName)
    TextView tvText;
    @BindView(R.id.rowPaymentType_cbSelector)
    RadioButton ivSelectIcon;
    @BindView(R.id.rowPaymentType_cbAutomatic)
    CheckBox rowPaymAutocharge;
    @BindView(R.id.rowPaymentType_tvAutomaticLabel)
    View tvAutomaticLabel;

    /**
     * These strings are filled in from resources when the holder is constructed, at the same time
     * as the views.
     */
    @BindString(R.string.accessability_selected)
    String selectedAccessalibity;
    @BindString(R.string.payment_methods_autocharge_checked)
    String autochargeChecked;
    @BindString(R.string.payment_methods_autocharge_not_checked)
    String autochargeNotChecked;
    @BindString(R.string.payment_global_change_info)
    String changeInfo;
    @BindString(R.string.accessability_payment_methods_charge_with_default_off)
    String accessabilityChangeOff;
    @BindString(R.string.accessability_payment_methods_charge_with_default_on)
    String accessabilityChangeOn;


    private View itemView;

    public PaymentMethodManageViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bindPayment(PaymentData item,
                            OnPaymentSelectedListener onSelectedListener,
                            PaymentMethodManageAdapter.OnPaymentAutoSelectedListener onAutoSelectedListener,
                            boolean isSelected, boolean autoChargeState) {
        ivSelectIcon.setOnClickListener(v -> {
            onSelectedListener.onItemSelected(item);
            itemView.announceForAccessibility(item.getDisplayName() + " " + selectedAccessalibity);
        });

        tvText.setOnClickListener(v -> {
            // RadioButton.toggle only checks an unchecked button, so tapping the name never clears
            // the selection.
            ivSelectIcon.toggle();
            onSelectedListener.onItemSelected(item);
            itemView.announceForAccessibility(item.getDisplayName() + " " + selectedAccessalibity);
        });

        rowPaymAutocharge.setOnClickListener(v -> onAutoClicked(onAutoSelectedListener));
        tvAutomaticLabel.setOnClickListener(v -> {
            // The checkbox flips itself before its own click listener runs, while the label flips
            // it by hand first, so onAutoClicked reads the new state either way.
            rowPaymAutocharge.toggle();
            onAutoClicked(onAutoSelectedListener);
        });

        setIvLeftIconScale(item);
        tvText.setText(item.getDisplayName());
        ivSelectIcon.setChecked(isSelected);
        if (isSelected) {
            // Tapping the already checked radio button no longer reports a selection, though
            // tapping the name still does.
            ivSelectIcon.setOnClickListener(null);
            tvText.setContentDescription(item.getDisplayName() + " " + selectedAccessalibity);
            if (onAutoSelectedListener != null) {
                rowPaymAutocharge.setVisibility(View.VISIBLE);
                tvAutomaticLabel.setVisibility(View.VISIBLE);
            }
        } else {
            tvText.setContentDescription(item.getDisplayName());
            rowPaymAutocharge.setVisibility(View.GONE);
            tvAutomaticLabel.setVisibility(View.GONE);
        }
        // This runs after the branch above so that it can hide the auto-charge controls that
        // branch made visible, when the type is neither CARD nor PAYPAL.
        setAutoChargeVisibility(item);
        // Every row gets the adapter-wide flag, whether or not its controls are visible.
        rowPaymAutocharge.setChecked(autoChargeState);
    }

    private void onAutoClicked(PaymentMethodManageAdapter.OnPaymentAutoSelectedListener onAutoSelectedListener) {
        // When OrderUtils.isActualOrder() is true, a toast is shown first; the new checkbox state
        // is reported to the listener in both cases.
        if (OrderUtils.isActualOrder()) {
            ToastUtils.showToast(changeInfo);
        }
        onAutoSelectedListener.shareAutoChargeState(rowPaymAutocharge.isChecked());
    }

    private void setIvLeftIconScale(PaymentData paymentMethod) {
        ivLeftIcon.setImageResource(paymentMethod.getDisplayIcon());
    }

    private void setAutoChargeVisibility(PaymentData paymentMethod) {
        //Autocharge available only for card and PayPal payments
        if (paymentMethod.getType().equals(PaymentData.PaymentMode.CARD)
                || paymentMethod.getType().equals(PaymentData.PaymentMode.PAYPAL))
            return;
        rowPaymAutocharge.setVisibility(View.GONE);
        tvAutomaticLabel.setVisibility(View.GONE);
    }
}
