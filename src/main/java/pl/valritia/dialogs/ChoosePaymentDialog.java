/*
 * Shows a list of payment methods, with a progress view while they load, and reports the chosen
 * one through a listener. The constructor binds the views and creates the adapter, then subscribes
 * to the interactor's payment data. On success the list is filtered and preselected through
 * ChoosePaymentConfig and the adapter attached; on error only the progress is hidden. Tapping an
 * entry marks it selected in the adapter. The right button reports that selection, and both
 * buttons dispose the subscription and dismiss.
 */
package pl.valritia.dialogs;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.adapters.payment.OnPaymentSelectedListener;
import pl.valritia.adapters.payment.OrderPaymentMethodAdapter;
import pl.valritia.data.PaymentData;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.melraro.dialogview.DialogView;

public class ChoosePaymentDialog extends DialogView {

    @BindView(R.id.dialogButtonLeft)
    TextView mLeftOptionView;
    @BindView(R.id.dialogButtonRight)
    TextView mRightOptionView;
    @BindView(R.id.paymentList)
    ListView paymentList;
    @BindView(R.id.choosePaymentProgress)
    View choosePaymentProgress;

    private IPaymentInteractor paymentInteractor;

    private ChoosePaymentDialogListener listener;
    private OrderPaymentMethodAdapter adapter;
    private Disposable disposable;

    /**
     * One listener serves both buttons by switching on the clicked view's id; any other id is
     * ignored.
     */
    private View.OnClickListener mOnClickListener = v -> {
        switch (v.getId()) {
            case R.id.dialogButtonLeft:
                onOptionLeftSelected();
                break;
            case R.id.dialogButtonRight:
                onOptionRightSelected();
                break;
        }
    };

    /**
     * Selection state lives in the adapter, and onOptionRightSelected reads it back from there;
     * adding a card does nothing in this dialog.
     */
    private OnPaymentSelectedListener onPaymentSelectedListener = new OnPaymentSelectedListener() {
        @Override
        public void onItemSelected(PaymentData paymentData) {
            adapter.setSelected(paymentData);
        }

        @Override
        public void onAddCardSelected() {
        }

    };

    public ChoosePaymentDialog(AppCompatActivity context, ChoosePaymentConfig config) {
        super(context);
        paymentInteractor = ValritiaApplication.getComponent(context).paymentInteractor();
        // initView has to run before subscribing, because the success callback uses the adapter it
        // creates.
        initView();
        disposable = paymentInteractor
                .getPaymentDataOrDefault(context, false)
                .subscribe(paymentData -> {
                    confView(config, paymentData);
                    hideProgress();
                }, e -> hideProgress());
    }

    private void initView() {
        ButterKnife.bind(this);
        mLeftOptionView.setOnClickListener(mOnClickListener);
        mRightOptionView.setOnClickListener(mOnClickListener);
        adapter = new OrderPaymentMethodAdapter(paymentInteractor.getPlayConnectedNumber());
        adapter.setOnSelectedListener(onPaymentSelectedListener);
    }

    private void hideProgress() {
        choosePaymentProgress.setVisibility(View.GONE);
        paymentList.setVisibility(View.VISIBLE);
    }

    /**
     * Filtering comes first, so the preselected payment is looked up only among the entries that
     * will be shown.
     */
    private void confView(ChoosePaymentConfig config, List<PaymentData> allPayments) {
        List<PaymentData> availablePayment = config.filterAvailablePayments(allPayments);
        PaymentData currentPayment = config.getCurrentPayment(paymentInteractor, availablePayment);
        adapter.setPaymentMethods(availablePayment, currentPayment);
        paymentList.setAdapter(adapter);
    }

    @Override
    protected void inflate() {
        inflate(R.layout.dialog_choose_payment);
    }

    /**
     * Disposing stops a load still in flight from filling the dialog after it closes; dismiss
     * itself is posted to the view's message queue.
     */
    protected void onOptionLeftSelected() {
        disposable.dispose();
        post(this::dismiss);
    }

    protected void onOptionRightSelected() {
        // Nothing is reported when no listener is set or no entry is selected, but the
        // subscription is disposed and the dialog closes either way.
        post(() -> {
            if (listener != null && adapter.getSelectedPaymentData() != null) {
                listener.onPaymentSelected(adapter.getSelectedPaymentData());
            }
            disposable.dispose();
            dismiss();
        });
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ChoosePaymentDialog setListener(ChoosePaymentDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ChoosePaymentDialogListener {
        void onPaymentSelected(PaymentData paymentData);
    }
}
