/*
 * Holds the views of one payment row, found by ButterKnife when the holder is built, and fills
 * them on each bind. bind also replaces the delete view's click listener, so a recycled row
 * reports the payment it now shows.
 */
package pl.valritia.adapters.payment.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.PaymentData;

public class PaymentEditViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rowPaymentEdit_ivIcon) ImageView ivIcon;
    @BindView(R.id.rowPaymentEdit_tvName)  TextView tvLabel;
    @BindView(R.id.rowPaymentEdit_cbSelector)  View ivDelete;

    public PaymentEditViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(PaymentData paymentData, EditPaymentListener listener) {
        ivDelete.setOnClickListener(view -> listener.onDeleteCLicked(paymentData));
        ivIcon.setImageResource(paymentData.getDisplayIcon());
        tvLabel.setText(paymentData.getDisplayName());
    }

    public interface EditPaymentListener {

        /**
         * A listener whose delete callback does nothing, for places that need no reaction to
         * deletes.
         */
        EditPaymentListener EMPTY = new EditPaymentListener() {};

        default void onDeleteCLicked(PaymentData paymentData) {

        }

    }
}
