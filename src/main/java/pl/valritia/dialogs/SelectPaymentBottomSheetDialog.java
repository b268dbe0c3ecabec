/*
 * Shows a bottom sheet, opened fully expanded, where the user picks a payment method and toggles
 * automatic charging. The constructor calls init, which inflates and binds the layout, gets the
 * payment interactor, wires up the adapter and starts loadPayments. loadPayments shows a loader,
 * subscribes to the interactor and hands the result to filterPayments. filterPayments fills the
 * adapter and decides whether the add-card row is visible. Button clicks go to the
 * PaymentMethodsListener. On dismissal the dialog disposes its subscriptions and reports the
 * selected payment and the auto-charge flag.
 */
package pl.valritia.dialogs;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.ui.adapters.VerticalItemDecoration;
import pl.valritia.adapters.payment.OnPaymentSelectedListener;
import pl.valritia.adapters.payment.PaymentMethodManageAdapter;
import pl.valritia.data.PaymentData;
import pl.valritia.domain.interactor.IPaymentInteractor;

@SuppressWarnings("WeakerAccess")
public class SelectPaymentBottomSheetDialog extends BottomSheetDialog {

    /**
     * This is the auto-charge flag reported on dismissal. Every load resets it from the user's
     * automatic-pay setting, and the adapter's auto-select callback then updates it.
     */
    private boolean isAutoChargeChecked;
    private IPaymentInteractor paymentInteractor;
    /**
     * Holds every load subscription and is disposed on dismissal. RxJava disposes anything added
     * to a disposed CompositeDisposable at once, so a loadPayments call after dismissal delivers
     * nothing.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final PaymentMethodManageAdapter adapter = new PaymentMethodManageAdapter();

    @BindView(R.id.pickPayment_rvPaymentMethods)
    RecyclerView rv;
    @BindView(R.id.pickPayment_addCard)
    View addCardView;
    @BindView(R.id.pickPayment_loader)
    View loader;

    @BindDimen(R.dimen.offset_16dp)
    int margin;
    @BindDrawable(R.drawable.divider_list)
    Drawable listDivider;

    private PaymentMethodsListener listener;

    public SelectPaymentBottomSheetDialog(
            @NonNull AppCompatActivity context,
            PaymentMethodsListener listener,
            PaymentData selected) {
        super(context, R.style.SheetDialog);

        // With skipCollapsed set, dragging the sheet down takes it straight to hidden instead of
        // stopping at the collapsed height.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        getBehavior().setSkipCollapsed(true);
        this.listener = listener;
        init(context, selected);
    }

    @OnClick(R.id.pickPayment_addCard)
    void onAddCardCLicked() {
        listener.onAddCardClicked();
    }

    @OnClick({R.id.pickPayment_tvAddPaymentMethod, R.id.pickPayment_ivAddPaymentMethod})
    void onAddPaymentMethodClicked() {
        listener.onAddPaymentMethodClicked();
    }

    @OnClick(R.id.pickPayment_ivClose)
    void onCloseCLicked() {
        dismiss();
    }



    private void init(@NonNull AppCompatActivity context, PaymentData selected) {
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // decor view. Binding also fills margin and listDivider, which are used just below.
        setContentView(R.layout.view_pick_payment);
        ButterKnife.bind(this);

        paymentInteractor = ValritiaApplication.getComponent(context).paymentInteractor();
        // Runs on every dismissal, including the close button, so this is where the caller learns
        // the final selection and auto-charge state.
        setOnDismissListener(dialogInterface -> {
            compositeDisposable.dispose();

            listener.onDismissed(adapter.getSelectedPaymentData(), isAutoChargeChecked);


        });

        adapter.setOnSelectedListener(onPaymentSelectedListener);
        rv.addItemDecoration(new VerticalItemDecoration(
                margin,
                listDivider));
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The adapter reports auto-charge toggles here. The state is pushed back into the adapter
        // and kept for the dismiss callback.
        adapter.setOnPaymentAutoSelectedListener(isAutoChargeActive -> {
            adapter.setAutoChargeState(isAutoChargeActive);
            this.isAutoChargeChecked = isAutoChargeActive;
        });


        loadPayments(context, selected, false);
    }

    /**
     * Because this is a field, it already exists when init, called from the constructor, hands it
     * to the adapter. Selecting an item only marks it in the adapter; nothing reaches the caller
     * until dismissal.
     */
    private OnPaymentSelectedListener onPaymentSelectedListener = new OnPaymentSelectedListener() {
        @Override
        public void onItemSelected(PaymentData data) {
            adapter.setSelected(data);
        }

        @Override
        public void onAddCardSelected() {

        }
    };


    /**
     * Can be called again, with forceReload passed through to the interactor. On success the
     * loader is hidden and the list is filtered. On error only the loader is hidden, so the
     * adapter keeps its previous list.
     */
    public void loadPayments(@NonNull AppCompatActivity activity,
                             PaymentData selected,
                             boolean forceReload) {
        loader.setVisibility(View.VISIBLE);
        compositeDisposable.add(
                paymentInteractor.getPaymentData(activity, forceReload)
                        .subscribe(
                                paymentData -> {
                                    loader.setVisibility(View.GONE);
                                    filterPayments(paymentData, selected);
                                },
                                throwable -> loader.setVisibility(View.GONE)
                        ));
    }

    /**
     * The add-card row is shown only when no entry is a TeldaTor or Braintree card payment. For
     * example, a list holding one Braintree card hides the row, and an empty list shows it.
     */
    private void filterPayments(List<PaymentData> list, PaymentData selected) {
        isAutoChargeChecked = ValritiaApplication.getUserManager().getUser().isAutomaticPay();
        adapter.setAutoChargeState(isAutoChargeChecked);
        boolean bmExists = Stream.of(list).anyMatch(paymentData -> paymentData.isTeldaTorCardPayment() || paymentData.isBraintreeCardPayment());
        if (!bmExists) {
            addCardView.setVisibility(View.VISIBLE);
        } else {
            addCardView.setVisibility(View.GONE);
        }
        adapter.setPaymentMethods(list, selected);
    }




    public interface PaymentMethodsListener {
        void onAddCardClicked();

        void onAddPaymentMethodClicked();

        void onDismissed(PaymentData paymentData, boolean isAutoChargeChecked);
    }
}
