/*
 * Lists payment methods, one marked as selected, with an auto-charge toggle shared by all rows.
 * The advert data and order interactor come from the application component at construction. They
 * are handed, with the listeners, to each PaymentMethodManageViewHolder on bind. Each setter that
 * changes what rows show calls notifyDataSetChanged, so selection and auto-charge state are
 * redrawn on every row together.
 */
package pl.valritia.ui.adapters.payment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.PaymentAdvertData;
import pl.valritia.data.PaymentData;
import pl.valritia.databinding.RowPaymentTypeBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IOrderInteractor;

public class PaymentMethodManageAdapter extends RecyclerView.Adapter<PaymentMethodManageViewHolder> {

    private List<PaymentData> payments;
    private List<PaymentAdvertData> paymentAdvertData = new ArrayList<>();
    /**
     * Compared by equals with each row's item, so it need not be the same instance as the list
     * entry; null checks no row.
     */
    private PaymentData selected;
    private boolean isAutoChargeChecked;
    /**
     * Stays null until set; the view holder shows the auto-charge controls only when it is
     * non-null.
     */
    private OnPaymentAutoSelectedListener onAutoSelectedListener;
    private OnPaymentSelectedListener onSelectedListener;

    private IOrderInteractor orderInteractor;

    public PaymentMethodManageAdapter(Activity activity) {
        AppComponent component = ValritiaApplication.getComponent(activity);
        paymentAdvertData =  component.configInteractor().getPaymentAdvertData();
        orderInteractor = component.order();
        // Empty until setPaymentMethods is called, so the list shows no rows.
        payments = Collections.emptyList();
        onSelectedListener = OnPaymentSelectedListener.EMPTY;
    }

    @Override
    public PaymentMethodManageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowPaymentTypeBinding binding = RowPaymentTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentMethodManageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PaymentMethodManageViewHolder holder, int position) {
        PaymentData item = payments.get(position);
        // Called on the item, so a null selection simply leaves every row unchecked.
        boolean isCheck = item.equals(selected);

        holder.bindPayment(orderInteractor, item, onSelectedListener, onAutoSelectedListener, isCheck, isAutoChargeChecked, paymentAdvertData);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public void setPaymentMethods(List<PaymentData> payments, PaymentData selected) {
        // Wrapped as a read-only view so the adapter cannot change the caller's list; null counts
        // as no payments.
        this.payments = payments != null ? Collections.unmodifiableList(payments) : Collections.emptyList();
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setSelected(PaymentData selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * One flag for the whole list, shown on whichever row displays the control.
     */
    public void setAutoChargeState(boolean isChecked) {
        this.isAutoChargeChecked = isChecked;
        notifyDataSetChanged();
    }

    public PaymentData getSelectedPaymentData() {
        return selected;
    }

    public boolean isAutoChargeChecked() {
        return isAutoChargeChecked;
    }

    public void setOnPaymentAutoSelectedListener(OnPaymentAutoSelectedListener onAutoSelectedListener) {
        this.onAutoSelectedListener = onAutoSelectedListener;
    }

    public void setOnSelectedListener(OnPaymentSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnPaymentAutoSelectedListener {
        void shareAutoChargeState(boolean isChecked);
    }
}
