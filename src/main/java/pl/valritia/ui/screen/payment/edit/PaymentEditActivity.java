/*
 * Lists the user's saved payment methods for deletion and offers entry points for adding a card or
 * another payment type, leaving every decision to PaymentEditPresenter. onCreate sets up a
 * monitoring instance and hands it to the presenter through configure, which calls back confView
 * to build the adapter. It then starts loading with initPayments. The presenter answers through
 * PaymentEditUi, filling the list, toggling progress, showing the delete confirmation and
 * revealing the add card view. Back presses and successful results from the add screens go to the
 * presenter, which decides whether the screen may close.
 */
package pl.valritia.ui.screen.payment.edit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib.AmMonitoring;

import java.util.List;

import pl.valritia.R;
import pl.valritia.data.PaymentData;
import pl.valritia.databinding.ActivityEditPaymentBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.adapters.VerticalItemDecoration;
import pl.valritia.ui.adapters.payment.edit.PaymentEditAdapter;
import pl.valritia.ui.adapters.payment.edit.PaymentEditViewHolder;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.utils.NorroVioUtils;

public class PaymentEditActivity extends BaseActivity<PaymentEditPresenter, ActivityEditPaymentBinding> implements PaymentEditUi {

  private RecyclerView rv;
  private Drawable listDivider;
  private View progressBarInPayments;
  private View addCard;
  private View rootLayout;
  /**
   * Pixel spacing for the list decoration, read in bindView and used in confView.
   */
  private int margin;
  /**
   * Confirmation text template from payment_edit_confirm_desc, formatted with the payment's
   * display name in showConfirmDialog.
   */
  private String confirmString;
  private PaymentEditAdapter adapter;

  private View addCardClickView;
  private View backView;
  private View addPaymentTextView;
  private View addPaymentIconView;

  private void onAddCardClicked() {
    presenter.onAddCardClicked();
  }

  private void onBackClicked() {
    onBackPressed();
  }

  private void onAddPaymentTypeClicked() {
    presenter.onAddPaymentMethodClicked();
  }

  @Override
  protected PaymentEditPresenter providePresenter(Router router, AppComponent appComponent) {
    return new PaymentEditPresenter(this, router, appComponent);
  }

  @Override
  protected ActivityEditPaymentBinding getViewBinding() {
    return ActivityEditPaymentBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFullScreen(rootLayout);
    // The registration token is resolved only when the Play Services check passes; the monitor is
    // passed to the presenter either way.
    AmMonitoring amMonitoring = NorroVioUtils.initAmMonitor(getBaseContext());
    if (NorroVioUtils.checkPlayServices(this)) {
      amMonitoring.resolveRegistrationToken();
    }
    // Order matters: configure makes the presenter call confView, which creates the adapter that
    // initPayments later fills through setPaymentsToRemove.
    presenter.configure(amMonitoring);
    presenter.initPayments();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    bindView();
  }

  @Override
  public void confView() {
    // Needs rv, margin and listDivider from bindView, so it can run only after the content view is
    // set.
    adapter = new PaymentEditAdapter(new PaymentEditViewHolder.EditPaymentListener() {
      @Override
      public void onDeleteCLicked(PaymentData paymentData) {
        presenter.onPaymentDeleteClicked(paymentData);
      }
    });
    rv.setAdapter(adapter);
    rv.addItemDecoration(new VerticalItemDecoration(margin, listDivider));
    rv.setLayoutManager(new LinearLayoutManager(this));
  }

  /**
   * Does not call super: the presenter closes the screen through the router, and it ignores back
   * while a removal is running. The back arrow click also ends up here.
   */
  @Override
  public void onBackPressed() {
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
  public void setPaymentsToRemove(List<PaymentData> list) {
    adapter.setPayments(list);
  }

  @Override
  public void showConfirmDialog(String displayName, FullScreenAlert.DialogListener listener) {
    new FullScreenAlert.Builder(this)
      .title(R.string.payment_edit_confirm_title)
      .cancelLabel(R.string.payment_edit_confirm_cancel)
      .okLabel(R.string.payment_edit_confirm_ok)
      .desc(String.format(confirmString, displayName))
      .listener(listener)
      .build()
      .show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful return from adding a card or a payment method closes this screen the same way
    // back does; cancelled or other results keep it open.
    if ((requestCode == RequestCodes.REQUEST_ADD_CARD || requestCode == RequestCodes.REQUEST_ADD_PAYMENT) && resultCode == RESULT_OK) {
      presenter.onBackClicked();
    }
  }

  @Override
  public void setAddCardVisibility(int visibility) {
    addCard.setVisibility(visibility);
  }

  /**
   * addCardClickView is the same view as addCard, and the text and the icon of the add payment row
   * share one handler.
   */
  private void bindView() {
    rootLayout = binding.rootLayout;
    rv = binding.activityPaymentEditRvPaymentMethods;
    listDivider = ResourcesCompat.getDrawable(getResources(), R.drawable.divider_list, getTheme());
    this.progressBarInPayments = binding.progressBarInPayments.getRoot();
    addCard = binding.activityPaymentEditAddCard;
    margin = getResources().getDimensionPixelOffset(R.dimen.offset_16dp);
    confirmString = getString(R.string.payment_edit_confirm_desc);

    addCardClickView = binding.activityPaymentEditAddCard;
    backView = binding.activityPaymentEditIvBack;
    addPaymentTextView = binding.activityPaymentEditTvAddPaymentMethod;
    addPaymentIconView = binding.activityPaymentEditIvAddPaymentMethod;

    addCardClickView.setOnClickListener(v -> onAddCardClicked());
    backView.setOnClickListener(v -> onBackClicked());
    addPaymentTextView.setOnClickListener(v -> onAddPaymentTypeClicked());
    addPaymentIconView.setOnClickListener(v -> onAddPaymentTypeClicked());
  }
}
