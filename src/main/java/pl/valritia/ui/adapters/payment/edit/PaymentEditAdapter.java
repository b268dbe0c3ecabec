/*
 * Feeds a RecyclerView with one editable payment row per PaymentData. Each view holder gets its
 * own inflated row binding, and on bind it receives its item together with the single delete
 * listener given to the constructor. The whole list is replaced through setPayments, which redraws
 * every row.
 */
package pl.valritia.ui.adapters.payment.edit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import pl.valritia.data.PaymentData;
import pl.valritia.databinding.RowPaymentEditBinding;

public class PaymentEditAdapter extends RecyclerView.Adapter<PaymentEditViewHolder> {

    /**
     * Starts empty, so getItemCount returns zero until setPayments is first called.
     */
    private List<PaymentData> payments = Collections.emptyList();
    private PaymentEditViewHolder.EditPaymentListener listener;

    public PaymentEditAdapter(PaymentEditViewHolder.EditPaymentListener listener) {
        this.listener = listener;
    }

    public void setPayments(List<PaymentData> payments) {
        // This is a read-only view of the caller's list, not a copy, so later changes the caller
        // makes to that list still show through, but they are only drawn after another notify.
        this.payments = Collections.unmodifiableList(payments);
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaymentEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowPaymentEditBinding binding = RowPaymentEditBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentEditViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentEditViewHolder holder, int position) {
        // The same listener object goes to every row, and the holder ties it to this row's
        // payment.
        holder.bind(payments.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }
}
