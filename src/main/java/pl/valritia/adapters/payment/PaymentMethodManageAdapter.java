/*
 * Supplies RecyclerView rows for managing payment methods. It keeps the list, the selected entry
 * and the auto-charge flag. onBindViewHolder passes each item, both listeners, the selection test
 * and the flag to PaymentMethodManageViewHolder. setSelected and setAutoChargeState rebind every
 * row, so the radio buttons and checkbox are redrawn from this adapter's state rather than from
 * their own toggles.
 */
package pl.valritia.adapters.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.PaymentData;

public class PaymentMethodManageAdapter extends RecyclerView.Adapter<PaymentMethodManageViewHolder> {

    private List<PaymentData> payments = Collections.emptyList();
    private PaymentData selected;
    private OnPaymentSelectedListener onSelectedListener = OnPaymentSelectedListener.EMPTY;
    /**
     * Stays null until a listener is set; the holder makes the auto-charge controls visible on the
     * selected row only when this is non-null.
     */
    private OnPaymentAutoSelectedListener onAutoSelectedListener;
    private boolean isAutoChargeChecked;

    public interface OnPaymentAutoSelectedListener {
        void shareAutoChargeState(boolean autoChargeState);
    }

    @NonNull
    @Override
    public PaymentMethodManageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_type, parent, false);
        return new PaymentMethodManageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodManageViewHolder holder, int position) {
        PaymentData data = payments.get(position);
        // Equality, not identity, decides which row's radio is checked, so several equal entries
        // would all show as checked.
        boolean isSelected = data.equals(selected);
        holder.bindPayment(data, onSelectedListener, onAutoSelectedListener, isSelected, isAutoChargeChecked);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public void setPaymentMethods(List<PaymentData> data, PaymentData sel) {
        // The list is held as a read-only view of the caller's list, and null becomes empty, so
        // getItemCount returns 0.
        payments = data != null ? Collections.unmodifiableList(data) : Collections.emptyList();
        selected = sel;
        notifyDataSetChanged();
    }

    public void setOnSelectedListener(OnPaymentSelectedListener listener) {
        onSelectedListener = listener;
    }

    public PaymentData getSelectedPaymentData() {
        return selected;
    }

    public void setSelected(PaymentData sel) {
        selected = sel;
        notifyDataSetChanged();
    }

    public void setAutoChargeState(boolean state) {
        isAutoChargeChecked = state;
        notifyDataSetChanged();
    }

    public void setOnPaymentAutoSelectedListener(OnPaymentAutoSelectedListener listener) {
        onAutoSelectedListener = listener;
    }

    public boolean isAutoChargeChecked() {
        return isAutoChargeChecked;
    }
}
