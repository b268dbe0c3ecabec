/*
 * Shows one planned ride on an Android screen and acts as the passive view for
 * FutureOrderPresenter. The layout is inflated through the view binding, and setContentView then
 * runs bindView, which caches the views, format strings and colours. onCreate passes the intent's
 * order details to the presenter. The presenter then drives the screen through the FutureOrderUi
 * setters, and clicks, back presses and dialog results go back to it. setFilters is the only
 * method with real logic: it builds the styled tariff and price summary shown in FutureOrderView.
 */
package pl.valritia.ui.screen.future_order;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.valritia.R;
import pl.valritia.analytics.firebase.FirebaseTracker;
import pl.valritia.data.FutureOrderDetailsShowData;
import pl.valritia.data.FutureOrderShortData;
import pl.valritia.data.TariffTypeBusDesc;
import pl.valritia.databinding.ActivityFutureOrderBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.FutureOrderSuccessDialog;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.FutureOrderView;
import pl.valritia.ui.views.LoadingDialog;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.DateUtils;

public class FutureOrderActivity extends BaseActivity<FutureOrderPresenter, ActivityFutureOrderBinding> implements FutureOrderUi{

  /**
   * Fragment tag under which the removing-progress LoadingDialog is shown.
   */
  private final String LOADING_DIALOG_TAG = "LOADING_DIALOG_TAG";

  private View progress;
  private View tvNoOrder;
  private View btnPlanOrder;
  private View orderInfo;
  private View tvError;
  private View mActivityfutureorderSubmit;
  private View mActivityfutureorderIvback;
  private FutureOrderView futureOrderView;
  private View rootLayout;
  /**
   * These format and label strings are resolved once in bindView, so they must be set before the
   * presenter calls setFilters.
   */
  private String ridesCharge;
  private String ridesChargePerKm;
  private String taximeterString;
  private String priceString;

  private int grayColor;
  private int greenColor;
  /**
   * Created on the first showRemovingProgress and reused afterwards; it stays null until then.
   */
  private LoadingDialog progressDialog;
  private FirebaseTracker tracker;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // rootLayout is assigned in bindView, which runs from setContentView, so the content view must
    // already be set when this line runs.
    setFullScreen(rootLayout);
    tracker = new FirebaseTracker(this);

    // Edit and cancel taps inside the order card go to the presenter; cancel maps to
    // onDeleteClicked.
    futureOrderView.setListener(new FutureOrderView.FutureOrderListener() {
      @Override
      public void onEditClicked() {
        presenter.onEditClicked();
      }

      @Override
      public void onCancelClicked() {
        presenter.onDeleteClicked();
      }
    });


    // The extra key must match the one the sender used. If the extra is missing,
    // getSerializableExtra returns null and that null is passed to the presenter.
    FutureOrderDetailsShowData futureOrderDetails = (FutureOrderDetailsShowData) getIntent().getSerializableExtra("arg_fo_details_data");
    presenter.setData(futureOrderDetails);

  }

  /**
   * Hooking bindView here means the views are cached as soon as the binding's root view becomes
   * the content.
   */
  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    bindView();
  }

  @Override
  protected ActivityFutureOrderBinding getViewBinding() {
    return ActivityFutureOrderBinding.inflate(getLayoutInflater());
  }

  private void onPlanRideCLicked() {
    presenter.onPlanRideClicked();
  }

  private void onBackClicked() {
    presenter.onBackPressed();
  }

  @Override
  public void setInOrderInfoVisibility(int visibility) {
    orderInfo.setVisibility(visibility);
  }

  @Override
  public void setFutureOrderDate(long date) {
    // The long is taken as epoch milliseconds and wrapped in a Date before DateUtils formats it.
    futureOrderView.setDate(DateUtils.getDate2(this, new Date(date), false));
  }

  @Override
  public void setStartAddress(String address) {
    futureOrderView.setStartAddress(address);
  }

  @Override
  public void setTargetAddress(String address) {
    futureOrderView.setEndAddress(address);
  }

  /**
   * The presenter decides what back does, so the activity does not close by itself. The on-screen
   * back arrow leads to the same call.
   */
  @Override
  public void onBackPressed() {
    presenter.onBackPressed();
  }

  @Override
  public void showConfirmRemoveDialog(FullScreenAlert.DialogListener listener) {
    new FullScreenAlert.Builder(this)
        .title(R.string.rides_planned_delete_title)
        .desc(R.string.rides_planned_delete_desc)
        .okLabel(R.string.rides_planned_delete_ok)
        .cancelLabel(R.string.rides_planned_delete_cancel)
        .listener(listener)
        .titleGravity(Gravity.CENTER_HORIZONTAL)
        .descGravity(Gravity.CENTER_HORIZONTAL)
        .build()
        .show();
  }

  @Override
  protected FutureOrderPresenter providePresenter(Router router, AppComponent component) {
    return new FutureOrderPresenter(this, router, component);
  }



  @Override
  public void setPaymentIcon(int ic) {
    futureOrderView.setPaymentIcon(ic);
  }

  @Override
  public void setPaymentName(int name) {
    futureOrderView.setPaymentMethodName(name);
  }

  @Override
  public void setApplicationPayment(String paymentName) {
    futureOrderView.setPaymentMethodName(paymentName);
  }

  @Override
  public void showProgress() {
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progress.setVisibility(View.GONE);
  }

  @Override
  public void setFilters(FutureOrderShortData data) {

    SpannableStringBuilder spannableBuilder = null;
    String desc;

    StringBuilder sb = new StringBuilder();

    // For TariffTypeBusDesc charges the label string is the fragment to bold. For all other
    // charges the bolded text is the same description that goes into the summary.
    List<String> boldFrgms = Stream.of(data.getCharges())
        .map(t -> {
          if (t instanceof TariffTypeBusDesc) {
            return getString(t.getLabel());
          } else {
            return t.getDesc(this);
          }
        }).toList();

    // Each charge description is joined with ", ". With no charges the result is an empty string.
    desc = Stream.of(data.getCharges())
        .map(t -> {
          return t.getDesc(this);
        })
        .collect(Collectors.joining(", "));

    sb.append(desc);

    // The separator is added only after some descriptions, so a summary without charges does not
    // start with a comma.
    if (sb.length() > 0) {
      sb.append(", ");
    }
    String promoPrice = null;
    String promoFrom = null;
    // With a guaranteed price, the text ends with "<price>" or "<price> <price without promo>".
    // Both amounts are in grosze, converted by CurrencyUtils and formatted with priceString.
    if (data.getGuaranteedPrice() != null) {
      promoPrice = String.format(priceString, CurrencyUtils.getZlFromGrosze(data.getGuaranteedPrice()));
      sb.append(promoPrice);

      if (data.getGuaranteedPriceWithoutPromo() != null) {
        promoFrom = String.format(priceString, CurrencyUtils.getZlFromGrosze(data.getGuaranteedPriceWithoutPromo()));
        sb.append(" ").append(promoFrom);
      }

    } else {
      // Without a guaranteed price, the taximeter label is shown. The base charge and the per-km
      // charge are appended only when non-empty.
      sb.append(taximeterString);
      if (!TextUtils.isEmpty(data.getPrice())) {
        sb.append(" ")
            .append(String.format(ridesCharge, data.getPrice()));
      }
      if (!TextUtils.isEmpty(data.getPricePerKm())) {
        sb.append(" ")
            .append(String.format(ridesChargePerKm, data.getPricePerKm()));
      }
    }

    String full = sb.toString();
    // The utility applies bold to each fragment in full and returns a builder, so more spans can
    // be added below.
    spannableBuilder = pl.valritia.utils.TextUtils.boldFragments(full, boldFrgms);

    // guaranteed price shown in green next to the crossed-out price without promo
    if (promoPrice != null && promoFrom != null) {
      int promoFromIndex = full.indexOf(promoFrom);
      int promoFromEnd = promoFromIndex + promoFrom.length();
      spannableBuilder.setSpan(new StrikethroughSpan(), promoFromIndex, promoFromEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableBuilder.setSpan(new ForegroundColorSpan(grayColor), promoFromIndex, promoFromEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The search starts exactly where promoPrice sits before " " and promoFrom at the end of the
      // text. For example, a 20-character text with both prices 5 characters long gives
      // 20-5-1-5=9. lastIndexOf then finds the occurrence at index 9 rather than any matching text
      // earlier in the descriptions.
      int promoPriceIndex = full.lastIndexOf(promoPrice, full.length() - promoFrom.length() - 1 - promoPrice.length());
      int promoPriceEnd = promoPriceIndex + promoPrice.length();
      spannableBuilder.setSpan(new ForegroundColorSpan(greenColor), promoPriceIndex, promoPriceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // A "[person_icon]" token in a description is drawn as the user drawable. The ImageSpan covers
    // the whole token, and only its first occurrence is replaced.
    if (full.contains("[person_icon]")) {
      int imageIndex = full.indexOf("[person_icon]");
      spannableBuilder.setSpan(new ImageSpan(this, R.drawable.ic_user_tarrif, DynamicDrawableSpan.ALIGN_BASELINE),
          imageIndex,
          imageIndex + "[person_icon]".length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    futureOrderView.setDetails(spannableBuilder);
  }

  @Override
  public void setFutureOrderDetailsVisibility(int visibility) {
    futureOrderView.setVisibility(visibility);
  }


  @Override
  public void setNoOrderVisibility(int visibility) {
    tvNoOrder.setVisibility(visibility);
  }

  @Override
  public void setPlaRideVisibility(int visibility) {
    btnPlanOrder.setVisibility(visibility);
  }


  @Override
  public void setTariffIcon(int imageResOld) {
    futureOrderView.setIcon(imageResOld);
  }

  @Override
  public void setPaymentIconVisibility(int visibility) {
    futureOrderView.setPaymentIconVisibility(visibility);
  }

  @Override
  public void showRemovingProgress() {
    // The dialog is built once with the removing text and reused on later calls.
    if (progressDialog == null) {
      progressDialog = LoadingDialog.Companion.newInstance(getString(R.string.rides_planned_removing));
    }
    progressDialog.show(getSupportFragmentManager(), LOADING_DIALOG_TAG);
  }

  @Override
  public void hideRemovingProgress() {
    // The null check makes hiding before any show a no-op.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void showFoSaved(Calendar calendar, FutureOrderSuccessDialog.FoSuccessDialogListener listener) {
    // The calendar from the presenter is handed to the success dialog, together with the listener
    // that gets its result.
    FutureOrderSuccessDialog dialog = new FutureOrderSuccessDialog(this, calendar, listener);
    dialog.show();
  }

  @Override
  public void setSubmitEnabled(boolean enabled) {
    // btnPlanOrder is the same submit view that mActivityfutureorderSubmit holds, so this also
    // affects the view whose click starts planning.
    btnPlanOrder.setEnabled(enabled);
  }

  @Override
  public void setEditEnabled(boolean enabled) {
    futureOrderView.setEditEnabled(enabled);
  }

  @Override
  public void setDriverInfoVisibility(int visibility) {
    futureOrderView.setDriverVisibility(visibility);
  }

  @Override
  public void setErrorVisibility(int visibility) {
    tvError.setVisibility(visibility);
  }

  @Override
  public void showFoEditWarning(FullScreenAlert.DialogListener listener) {
    // Warning shown before editing; the listener receives whether the user chose edit or cancel.
    new FullScreenAlert.Builder(this)
        .title(R.string.fo_edit_gp_title)
        .desc(R.string.fo_edit_gp_desc)
        .cancelLabel(R.string.common_cancel)
        .okLabel(R.string.fo_edit_gp_edit)
        .icon(R.drawable.ic_exit_black)
        .listener(listener)
        .build()
        .show();
  }

  private void bindView() {
    progress = binding.histFutureOrderProgress;
    rootLayout = binding.rootLayout;
    futureOrderView = binding.activityFutureOrderDetails;
    tvNoOrder = binding.activityFutureOrderTvNoOrder;
    btnPlanOrder = binding.activityFutureOrderSubmit;
    orderInfo = binding.activityFutureOrderOrderInfo;
    tvError = binding.activityFutureOrderError;

    ridesCharge = getString(R.string.rides_charge);
    ridesChargePerKm = getString(R.string.dialog_tariff_price_per_km_v2);
    taximeterString = getString(R.string.rides_planned_taximeter);
    priceString = getString(R.string.common_price);
    // Colours are read with the current theme and kept for the promo spans in setFilters: gray for
    // the crossed-out price, green for the guaranteed one.
    grayColor = getResources().getColor(R.color.gray_16, getTheme());
    greenColor = getResources().getColor(R.color.green_4, getTheme());
    mActivityfutureorderSubmit=binding.activityFutureOrderSubmit;
    mActivityfutureorderIvback=binding.activityFutureOrderIvBack;
    // Taps on submit and on the back arrow go through the private handlers to the presenter.
    mActivityfutureorderSubmit.setOnClickListener(v -> {
      onPlanRideCLicked();
    });
    mActivityfutureorderIvback.setOnClickListener(v -> {
      onBackClicked();
    });
  }

  @Override
  public void setCancelVisibility(int visibility) {
    futureOrderView.setCancelVisibility(visibility);
  }

  @Override
  public void setEditVisibility(int visibility) {
    futureOrderView.setEditVisibility(visibility);
  }

  @Override
  public void setInfoVisibility(int visibility) {
    futureOrderView.setInfoVisibility(visibility);
  }

  @Override
  public void setLoaderVisibility(int visibility) {
    futureOrderView.setLoaderVisibility(visibility);
  }

  /**
   * Overload taking a String instead of the int resource that the other setTariffIcon passes.
   */
  @Override
  public void setTariffIcon(String icon) {
    futureOrderView.setIcon(icon);
  }

}
