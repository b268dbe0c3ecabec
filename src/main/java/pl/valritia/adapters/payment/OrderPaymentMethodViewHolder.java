/*
 * Binds one payment row for the order adapter: it sets the icon, its scale and the name, wires a
 * row click to the selection listener, and picks the right-hand icon by mode. In remove mode, a
 * removable item gets a cancel icon that calls the removal listener. Outside remove mode, the
 * selected item gets a check mark and every other row hides the icon.
 */
package pl.valritia.adapters.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.PaymentData;

class OrderPaymentMethodViewHolder {
    @BindView(R.id.rowPaymLeftIcon)
    ImageView ivLeftIcon;
    @BindView(R.id.rowPaymSelectIcon)
    ImageView ivSelectIcon;
    @BindView(R.id.rowPaymText)
    TextView tvText;

    private View itemView;

    OrderPaymentMethodViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    void bindPayment(PaymentData item, OnPaymentSelectedListener listener, OnPaymentRemovedListener onRemovedListener, boolean removingEnabled, boolean isSelected){
        itemView.setOnClickListener(v -> {
            // Row clicks are ignored while removing is enabled, so tapping a row in remove mode
            // never changes the selection.
            if (removingEnabled) return;
            listener.onItemSelected(item);
            itemView.announceForAccessibility(item.getDisplayName());
        });
        setIvLeftIconScale(item);
        tvText.setText(item.getDisplayName());
        // A non-removable item in remove mode fails both tests and falls through to the hidden
        // branch.
        if (removingEnabled && item.isRemovablePayment()) {
            ivSelectIcon.setVisibility(View.VISIBLE);
            ivSelectIcon.setImageResource(R.drawable.ic_cancel_black_24dp);
            ivSelectIcon.setOnClickListener(v -> onRemovedListener.onRemoveItem(item));
            tvText.setContentDescription(item.getDisplayName());
            ivSelectIcon.setContentDescription(itemView.getResources().getString(R.string.accessability_remove_card));
            ivSelectIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        else if (!removingEnabled && isSelected) {
            ivSelectIcon.setVisibility(View.VISIBLE);
            ivSelectIcon.setImageResource(R.drawable.ic_check_black_24dp);
            // Clearing the click listener drops any removal handler left by an earlier bind of
            // this recycled view.
            ivSelectIcon.setOnClickListener(null);
            tvText.setContentDescription(item.getDisplayName());
        }
        else {
            // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned across
            // rows.
            ivSelectIcon.setVisibility(View.INVISIBLE);
            tvText.setContentDescription(item.getDisplayName());
        }
    }

    private void setIvLeftIconScale(PaymentData paymentMethod) {
        ivLeftIcon.setImageResource(paymentMethod.getDisplayIcon());
        // The BLIK icon is drawn at 1.5x. Other types are reset to 1.0 because a reused view may
        // still carry the BLIK scale.
        if(paymentMethod.getType() == PaymentData.PaymentMode.BLIK){
            ivLeftIcon.setScaleX(1.5f);
            ivLeftIcon.setScaleY(1.5f);
        } else {
            ivLeftIcon.setScaleX(1.0f);
            ivLeftIcon.setScaleY(1.0f);
        }
    }
}
