/*
 * Shows a bottom sheet where the user picks one of their payment methods, loaded asynchronously.
 * Both constructors open the sheet expanded with the collapsed state skipped, then init inflates
 * the layout, wires the list adapter and calls loadPayments. loadPayments turns the supplied
 * BraintreeData Single into a stream of lists through the payment interactor. Each emitted list
 * refreshes the auto-charge state and the add-card row, may drop DCB entries, and goes to the
 * adapter with the preselected method. Dismissal disposes the subscriptions and reports to the
 * listener the selected method, the auto-charge flag and whether the selection changed. The
 * listener also receives the add-card and add-payment-method clicks.
 */
package pl.valritia.ui.dialogs;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.BraintreeData;
import pl.valritia.data.PaymentData;
import pl.valritia.databinding.ViewPickPaymentBinding;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.adapters.VerticalItemDecoration;
import pl.valritia.ui.adapters.payment.OnPaymentSelectedListener;
import pl.valritia.ui.adapters.payment.PaymentMethodManageAdapter;

public class SelectPaymentBottomSheetDialog extends BottomSheetDialog {

    /**
     * Collects every loadPayments subscription. It is disposed on dismiss, and RxJava disposes
     * anything added to a disposed CompositeDisposable at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private PaymentMethodManageAdapter adapter;

    private RecyclerView rv;
    private View addCardView;
    private View loader;
    private int margin;
    private Drawable listDivider;

    /**
     * Kept to decide, on dismiss, whether the selection changed.
     */
    PaymentData initialMethodPayment;
    private PaymentMethodsListener listener;
    private IPaymentInteractor paymentInteractor;
    /**
     * Defaults to keeping DCB entries; only the five-argument constructor can turn them off.
     */
    private boolean includeDcb = true;
    /**
     * Reset from the user's automatic-pay setting on each loaded list, then updated by the
     * adapter's toggle; reported on dismiss.
     */
    private boolean isAutoChargeChecked;

    private ViewPickPaymentBinding binding;
    private View mPickpaymentAddcard;
    private View mPickpaymentTvaddpaymentmethod;
    private View mPickpaymentIvaddpaymentmethod;
    private View mPickpaymentIvclose;

    /**
     * The listener is not null-checked here, in onAddPaymentMethodClicked or on dismiss, so
     * callers must pass a non-null one.
     */
    private void onAddCardCLicked() {
        listener.onAddCardClicked();
    }

    private void onAddPaymentMethodClicked() {
        listener.onAddPaymentMethodClicked();
    }

    private void onCloseCLicked() {
        dismiss();
    }

    /**
     * Selecting a row only marks it in the adapter; the choice reaches the caller through
     * onDismissed.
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

    public SelectPaymentBottomSheetDialog(AppCompatActivity context, PaymentMethodsListener listener,
            Single<BraintreeData> dataSingle, PaymentData selectedPaymentMethod) {
        super(context, R.style.SheetDialog);
        // Expanded with collapsing skipped, so dragging the sheet down hides it instead of
        // stopping at the peek height.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        getBehavior().setSkipCollapsed(true);
        this.listener = listener;
        init(context, dataSingle, selectedPaymentMethod);
    }

    public SelectPaymentBottomSheetDialog(AppCompatActivity context, PaymentMethodsListener listener,
            boolean includeDcb, Single<BraintreeData> dataSingle, PaymentData selectedPaymentMethod) {
        super(context, R.style.SheetDialog);
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        getBehavior().setSkipCollapsed(true);
        this.listener = listener;
        this.includeDcb = includeDcb;
        init(context, dataSingle, selectedPaymentMethod);
    }

    private void init(AppCompatActivity activity, Single<BraintreeData> dataSingle, PaymentData selectedPaymentMethod) {
        initialMethodPayment = selectedPaymentMethod;
        binding = ViewPickPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the RecyclerView setup below, which uses the rv, margin and listDivider
        // fields assigned there.
        bindView();
        adapter = new PaymentMethodManageAdapter(activity);
        // Assigned before loadPayments subscribes, because flatMapObservable calls it as soon as
        // the Single emits.
        paymentInteractor = ValritiaApplication.getComponent(activity).paymentInteractor();
        setOnDismissListener(dialogInterface -> {
            compositeDisposable.dispose();
            // Objects.equals treats two nulls as equal, so a sheet that starts and ends with no
            // selection reports changed as false.
            listener.onDismissed(adapter.getSelectedPaymentData(), isAutoChargeChecked,
                    !Objects.equals(initialMethodPayment, adapter.getSelectedPaymentData()));
        });

        adapter.setOnSelectedListener(onPaymentSelectedListener);
        rv.addItemDecoration(new VerticalItemDecoration(margin, listDivider));
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // The toggle value is stored so it can be passed to onDismissed.
        adapter.setOnPaymentAutoSelectedListener(value -> {
            adapter.setAutoChargeState(value);
            isAutoChargeChecked = value;
        });

        // The first load does not force a refresh; callers can call loadPayments again with force
        // true.
        loadPayments(dataSingle, selectedPaymentMethod, false);
    }

    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    /**
     * Each call adds a new subscription, and earlier ones stay active until dismiss. Each list the
     * interactor emits refills the adapter.
     */
    public void loadPayments(Single<BraintreeData> dataSingle, PaymentData selectedPaymentMethod, boolean force) {
        loader.setVisibility(View.VISIBLE);
        compositeDisposable.add(dataSingle
                .flatMapObservable(data ->
                        paymentInteractor.getPaymentData(data, force)
                )
                .subscribe(list -> {
                    loader.setVisibility(View.GONE);
                    filterPayments(list, selectedPaymentMethod);
                }, e -> {
                    // The error is swallowed: only the loader is hidden, and the list keeps
                    // whatever it showed before.
                    loader.setVisibility(View.GONE);
                }));
    }

    private void filterPayments(List<PaymentData> paymentData, PaymentData selectedPaymentMethod) {
        // Overwrites any toggle the user made, so a reload shows the stored user setting again.
        isAutoChargeChecked = ValritiaApplication.getUserManager().getUser().isAutomaticPay();
        adapter.setAutoChargeState(isAutoChargeChecked);
        // The add-card row is shown only when the list has neither a TeldaTor nor a Braintree
        // card.
        if (!Stream.of(paymentData).anyMatch(PaymentData::isTeldaTorCardPayment)
                && !Stream.of(paymentData).anyMatch(PaymentData::isBraintreeCardPayment)) {
            addCardView.setVisibility(View.VISIBLE);
        } else {
            addCardView.setVisibility(View.GONE);
        }

        // Add-card visibility above is decided on the unfiltered list. For example, [card, dcb]
        // with includeDcb false shows only [card].
        List<PaymentData> toShow = paymentData;
        if (!includeDcb) {
            toShow = Stream.of(paymentData).filter(paymentData1 -> !paymentData1.isDcbPayment()).toList();
        }

        adapter.setPaymentMethods(toShow, selectedPaymentMethod);
    }

    private void bindView() {
        rv = binding.pickPaymentRvPaymentMethods;
        addCardView = binding.pickPaymentAddCard;
        listDivider = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.divider_list, getContext().getTheme());
        loader = binding.pickPaymentLoader;
        margin = getContext().getResources().getDimensionPixelOffset(R.dimen.offset_16dp);
        // Refers to the same view as addCardView, assigned again for its click listener.
        mPickpaymentAddcard = binding.pickPaymentAddCard;
        mPickpaymentTvaddpaymentmethod = binding.pickPaymentTvAddPaymentMethod;
        mPickpaymentIvaddpaymentmethod = binding.pickPaymentIvAddPaymentMethod;
        mPickpaymentIvclose = binding.pickPaymentIvClose;
        mPickpaymentAddcard.setOnClickListener(view -> onAddCardCLicked());
        mPickpaymentTvaddpaymentmethod.setOnClickListener(view -> onAddPaymentMethodClicked());
        mPickpaymentIvaddpaymentmethod.setOnClickListener(view -> onAddPaymentMethodClicked());
        mPickpaymentIvclose.setOnClickListener(view -> onCloseCLicked());
    }


    /**
     * onDismissed receives the adapter's selection, the auto-charge flag and whether the selection
     * differs from the initial method.
     */
    public interface PaymentMethodsListener {
        void onAddCardClicked();

        void onAddPaymentMethodClicked();

        void onDismissed(PaymentData paymentData, boolean autoCharge, boolean changed);
    }
}
