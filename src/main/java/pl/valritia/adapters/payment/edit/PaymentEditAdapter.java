/*
 * Lists payments in a RecyclerView, one row_payment_edit row each, and hands the listener given at
 * construction to every bound row so its delete clicks reach that listener. The list starts empty,
 * so no rows show until setPayments is called.
 */
package pl.valritia.adapters.payment.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.PaymentData;

public class PaymentEditAdapter extends RecyclerView.Adapter<PaymentEditViewHolder> {

    private List<PaymentData> payments = Collections.emptyList();
    private PaymentEditViewHolder.EditPaymentListener listener;


    public PaymentEditAdapter(PaymentEditViewHolder.EditPaymentListener listener) {
        this.listener = listener;
    }

    public void setPayments(List<PaymentData> payments) {
        // The read-only wrapper is a view, not a copy: the caller's later edits show through
        // without a notify call.
        this.payments = Collections.unmodifiableList(payments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaymentEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_payment_edit, parent, false);
        return new PaymentEditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentEditViewHolder holder, int position) {
        holder.bind(payments.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }
}
