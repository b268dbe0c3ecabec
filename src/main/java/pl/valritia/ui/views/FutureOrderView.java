/*
 * Card for one scheduled order: callers fill it through setters that write straight into cached
 * child views, and its edit and delete buttons report back through a FutureOrderListener. init
 * inflates the layout and then bindView caches the children and wires the clicks, so the setters
 * work only once construction has finished. The listener is read at click time, so it can be set
 * or replaced at any point, and clicks do nothing while it is null.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;

import pl.valritia.databinding.ViewFutureOrderBinding;

public class FutureOrderView extends ConstraintLayout {

    private ViewFutureOrderBinding binding;

    /**
     * Same view as mViewfutureorderBtndelete, so setCancelVisibility also shows or hides the
     * button that leads to onCancelClicked.
     */
    TextView tvCancel;
    private TextView tvDate;
    private TextView tvStartAddress;
    private TextView tvEndAddress;
    private TextView tvDetails;
    private TextView tvPaymentName;
    /**
     * Same view as mViewfutureorderBtnedit, so setEditEnabled and setEditVisibility also govern
     * whether edit clicks reach the listener.
     */
    private TextView editButton;

    private ImageView ivTariffIcon;
    private ImageView ivPaymentIcon;

    View inProgressInfo;
    View loader;

    private View tvDriver;
    private View mViewfutureorderBtnedit;
    private View mViewfutureorderBtndelete;
    private FutureOrderListener listener;

    private void onEditClicked() {
        if (listener != null) {
            listener.onEditClicked();
        }
    }

    /**
     * The delete button maps to the listener's onCancelClicked; the interface has no separate
     * delete callback.
     */
    private void onDeleteClicked() {
        if (listener != null) {
            listener.onCancelClicked();
        }
    }

    public FutureOrderView(Context context) {
        super(context);
        init();
    }

    public FutureOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FutureOrderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FutureOrderView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        this.binding = ViewFutureOrderBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
    }

    public void setStartAddress(String value) {
        tvStartAddress.setText(value);
    }

    public void setEndAddress(String value) {
        tvEndAddress.setText(value);
    }

    public void setDate(String value) {
        tvDate.setText(value);
    }

    public void setPaymentMethodName(String paymentMethodName) {
        tvPaymentName.setText(paymentMethodName);
    }

    /**
     * Takes a string resource id, which TextView.setText(int) resolves to text.
     */
    public void setPaymentMethodName(int paymentMethodName) {
        tvPaymentName.setText(paymentMethodName);
    }

    public void setPaymentIcon(int resId) {
        ivPaymentIcon.setImageResource(resId);
    }

    /**
     * Visibility setters take View.VISIBLE, View.INVISIBLE or View.GONE and apply it to one child
     * view.
     */
    public void setDriverVisibility(int visibility) {
        tvDriver.setVisibility(visibility);
    }

    public void setIcon(int res) {
        ivTariffIcon.setImageResource(res);
    }

    /**
     * Loads the image from the URL asynchronously through Picasso into the tariff icon.
     */
    public void setIcon(String url) {
        Picasso.get().load(url).into(ivTariffIcon);
    }

    /**
     * Runs once from init after inflation; the edit and delete buttons get their click listeners
     * here, so they respond from construction on.
     */
    private void bindView() {
        tvDate = binding.viewFutureOrderTvDate;
        tvStartAddress = binding.viewFutureOrderTvStartAddress;
        tvEndAddress = binding.viewFutureOrderTvEndAddress;
        ivTariffIcon = binding.viewFutureOrderIvTariffIcon;
        tvDetails = binding.viewFutureOrderTvDetails;
        ivPaymentIcon = binding.viewFutureOrderIvPaymentIcon;
        tvPaymentName = binding.viewFutureOrderTvPaymentName;
        editButton = binding.viewFutureOrderBtnEdit;

        tvDriver = binding.viewFutureOrderTvDriver;

        mViewfutureorderBtnedit = binding.viewFutureOrderBtnEdit;
        mViewfutureorderBtndelete = binding.viewFutureOrderBtnDelete;

        mViewfutureorderBtnedit.setOnClickListener(view ->  onEditClicked());
        mViewfutureorderBtndelete.setOnClickListener(view -> onDeleteClicked());

        tvCancel = binding.viewFutureOrderBtnDelete;
        inProgressInfo = binding.viewFutureOrderTvInProgress;
        loader = binding.viewFutureOrderLoader;
    }

    /**
     * Takes a Spanned so that callers can pass styled text.
     */
    public void setDetails(Spanned value) {
        tvDetails.setText(value);
    }

    public void setPaymentIconVisibility(int visibility) {
        ivPaymentIcon.setVisibility(visibility);
    }

    public void setEditEnabled(boolean enabled) {
        editButton.setEnabled(enabled);
    }

    public void setEditVisibility(int visibility) {
        editButton.setVisibility(visibility);
    }

    public void setCancelVisibility(int visibility) {
        tvCancel.setVisibility(visibility);
    }

    public void setLoaderVisibility(int visibility) {
        this.loader.setVisibility(visibility);
    }

    public void setInfoVisibility(int visiibility) {
        inProgressInfo.setVisibility(visiibility);
    }

    public void setListener(FutureOrderListener listener) {
        this.listener = listener;
    }

    public interface FutureOrderListener {
        void onCancelClicked();

        void onEditClicked();
    }
}
