/*
 * Shows the user's saved payment methods so they can remove one, and acts as a passive view that
 * passes every tap and back press to PaymentEditPresenter. onCreate sets up the monitoring object
 * and hands it to the presenter, which calls back into confView to build the list. After that,
 * initPayments fills the list. The presenter drives the view through the PaymentEditUi methods:
 * progress, list contents, confirmation dialog and add-card visibility. Results from the add-card
 * and add-payment screens close this screen through the same path as a back press.
 */
package pl.valritia.ui.payment.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.norrovio.lib.AmMonitoring;

import java.util.List;

import pl.valritia.R;
import pl.valritia.ui.adapters.VerticalItemDecoration;
import pl.valritia.adapters.payment.edit.PaymentEditAdapter;
import pl.valritia.adapters.payment.edit.PaymentEditViewHolder;
import pl.valritia.data.PaymentData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.NorroVioUtils;

public class PaymentEditActivity extends BaseActivity<PaymentEditPresenter> implements PaymentEditUi {

    @BindView(R.id.progressBarInPayments)
    View progressBarInPayments;
    @BindView(R.id.activityPaymentEdit_rvPaymentMethods)
    RecyclerView rv;
    @BindView(R.id.activityPaymentEdit_addCard)
    View addCard;
    @BindString(R.string.payment_edit_confirm_desc)
    String confirmString;
    @BindDimen(R.dimen.offset_16dp)
    int margin;
    @BindDrawable(R.drawable.divider_list)
    Drawable listDivider;

    @BindView(R.id.rootLayout)
    View rootLayout;

    /**
     * Created in confView, so it stays null until presenter.configure has run, and
     * setPaymentsToRemove needs that to have happened.
     */
    private PaymentEditAdapter adapter;

    @Override
    protected PaymentEditPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PaymentEditPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        // The registration token is resolved only when the Play Services check passes. The monitor
        // is still handed to the presenter either way.
        AmMonitoring amMonitor = NorroVioUtils.initAmMonitor(getBaseContext());
        if (NorroVioUtils.checkPlayServices(this)) {
            amMonitor.resolveRegistrationToken();
        }

        // Order matters: configure calls confView, which creates the adapter, and initPayments
        // later pushes the loaded list into that adapter.
        presenter.configure(amMonitor);
        presenter.initPayments();
    }

    @Override
    public void confView() {
        // Delete taps on a row go to the presenter, which asks for confirmation before anything is
        // removed.
        adapter = new PaymentEditAdapter(new PaymentEditViewHolder.EditPaymentListener() {
            @Override
            public void onDeleteCLicked(PaymentData paymentData) {
                presenter.onPaymentDeleteClicked(paymentData);
            }
        });
        rv.setAdapter(adapter);
        // The decoration gets the 16dp offset already converted to pixels and the divider
        // drawable, both resolved during binding.
        rv.addItemDecoration(new VerticalItemDecoration(margin, listDivider));
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system never finishes the activity directly. The presenter
        // closes it only when no removal is pending.
        presenter.onBackClicked();
    }

    @Override
    public void showProgress() {
        progressBarInPayments.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBarInPayments.setVisibility(View.GONE);
    }

    @Override
    public void setPaymentsToRemove(List<PaymentData> payments) {
        // Replaces the adapter's contents with the given list. The error path passes an empty list
        // here, which clears the screen.
        adapter.setPayments(payments);
    }

    @Override
    public void showConfirmDialog(String cardName, FullScreenAlert.DialogListener listener) {
        new FullScreenAlert.Builder(this)
                .title(R.string.payment_edit_confirm_title)
                .cancelLabel(R.string.payment_edit_confirm_cancel)
                .okLabel(R.string.payment_edit_confirm_ok)
                .desc(String.format(confirmString, cardName))
                .listener(listener)
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add-card or add-payment screens closes this one. Cancelled
        // results and other request codes leave it open. Closing goes through onBackClicked, so it
        // is skipped while a removal is in progress.
        if ((requestCode == RequestCodes.REQUEST_ADD_CARD || requestCode == RequestCodes.REQUEST_ADD_PAYMENT) &&
                resultCode == Activity.RESULT_OK) {
            presenter.onBackClicked();
        }
    }

    @Override
    public void setAddCardVisibility(int visible) {
        // The value is a View visibility constant, passed through unchanged.
        addCard.setVisibility(visible);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_edit_payment;
    }

    @OnClick(R.id.activityPaymentEdit_addCard)
    void onAddCardClicked() {
        presenter.onAddCardClicked();
    }

    @OnClick(R.id.activityPaymentEdit_ivBack)
    void onBackClicked() {
        // The toolbar back icon reuses onBackPressed so that it obeys the same removal-in-progress
        // gate.
        onBackPressed();
    }

    /**
     * The text label and the icon both start the same add-payment flow.
     */
    @OnClick({R.id.activityPaymentEdit_tvAddPaymentMethod, R.id.activityPaymentEdit_ivAddPaymentMethod})
    void onAddPaymentTypeClicked() {
        presenter.onAddPaymentMethodClicked();
    }
}
