/*
 * Supplies payment rows to an AdapterView. The caller sets a list and an optional selected entry.
 * getView inflates or reuses a row with its OrderPaymentMethodViewHolder, and bind passes the
 * holder the item, both listeners, the removing flag and whether the item equals the selection.
 * Setters that change row content call notifyDataSetChanged so that visible rows are rebound.
 */
package pl.valritia.adapters.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.PaymentData;

public class OrderPaymentMethodAdapter extends BaseAdapter {

    private List<PaymentData> payments = Collections.emptyList();
    private PaymentData selected;
    /**
     * Listeners start as EMPTY, and their setters turn null back into EMPTY, so bind never passes
     * null to the holder.
     */
    private OnPaymentSelectedListener onSelectedListener = OnPaymentSelectedListener.EMPTY;
    private OnPaymentRemovedListener onRemovedListener = OnPaymentRemovedListener.EMPTY;
    private String playConnectedNumber;
    private boolean removingEnabled;

    public OrderPaymentMethodAdapter(String playConnectedNumber){
        this.playConnectedNumber = playConnectedNumber;
    }

    @Override
    public int getCount() {
        return payments.size();
    }

    @Override
    public PaymentData getItem(int position) {
        // A position past the end returns null instead of throwing; for example, position 3 on a
        // 3-item list gives null.
        return position < payments.size() ? payments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        OrderPaymentMethodViewHolder vh;
        // The holder is kept in the view's tag, so a recycled row skips inflation and view
        // lookups, but its views keep their old state until bind resets them.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_method, parent, false);
            vh = new OrderPaymentMethodViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (OrderPaymentMethodViewHolder) convertView.getTag();
        }
        bind(vh, getItem(position), playConnectedNumber);
        return convertView;
    }

    public void setPaymentMethods(List<PaymentData> data, PaymentData sel) {
        // The list is held as a read-only view of the caller's list, not a copy, and null becomes
        // an empty list.
        payments = data != null ? Collections.unmodifiableList(data) : Collections.emptyList();
        selected = sel;
        notifyDataSetChanged();
    }

    public void setSelected(PaymentData sel) {
        selected = sel;
        notifyDataSetChanged();
    }

    public void setPaymentMethods(List<PaymentData> data) {
        setPaymentMethods(data, null);
    }

    public PaymentData getSelectedPaymentData(){
        return selected;
    }

    public void setOnSelectedListener(OnPaymentSelectedListener listener) {
        onSelectedListener = listener != null ? listener : OnPaymentSelectedListener.EMPTY;
    }

    public void setRemovingEnabled(boolean enabled) {
        removingEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setOnPaymentMethodAdapterChangeListener(OnPaymentRemovedListener listener) {
        onRemovedListener = listener != null ? listener : OnPaymentRemovedListener.EMPTY;
    }

    private void bind(OrderPaymentMethodViewHolder vh, PaymentData item, String playConnectedNumber) {
        if (item != null) {
            // Selection is matched by equals, so an equal object from a reloaded list stays
            // selected; a null item leaves the row unbound.
            boolean isSelected = item.equals(selected);
            vh.bindPayment(item, onSelectedListener, onRemovedListener, removingEnabled, isSelected);
        }
    }
}
