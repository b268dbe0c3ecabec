/*
 * Holds the views of one editable payment row and fills them from a PaymentData, sending delete
 * taps to a listener given at bind time. Views are looked up once in the constructor. Because bind
 * runs again each time the holder is recycled, it resets the icon, the name and the click handler
 * on every call.
 */
package pl.valritia.ui.adapters.payment.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.data.PaymentData;
import pl.valritia.databinding.RowPaymentEditBinding;

public class PaymentEditViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept as a plain View because only a click listener is set on it.
     */
    private View ivDelete;
    private ImageView ivIcon;
    private TextView tvLabel;

    public PaymentEditViewHolder(RowPaymentEditBinding binding) {
        super(binding.getRoot());
        bindView(binding);
    }

    public void bind(PaymentData paymentData, EditPaymentListener listener) {
        // The listener is replaced on each bind, so a recycled row reports its current payment
        // rather than the one it showed before.
        ivDelete.setOnClickListener(view -> listener.onDeleteCLicked(paymentData));
        ivIcon.setImageResource(paymentData.getDisplayIcon());
        tvLabel.setText(paymentData.getDisplayName());
    }

    private void bindView(RowPaymentEditBinding binding) {
        ivIcon = binding.rowPaymentEditIvIcon;
        tvLabel = binding.rowPaymentEditTvName;
        ivDelete = binding.rowPaymentEditCbSelector;
    }

    public interface EditPaymentListener {

        /**
         * This instance overrides nothing, so it relies on the default method and delete taps do
         * nothing.
         */
        EditPaymentListener EMPTY = new EditPaymentListener() {
        };

        /**
         * The default is a no-op, so implementers override it only if they handle deletion.
         */
        default void onDeleteCLicked(PaymentData paymentData) {
        }
    }

}
