/*
 * Binds the order-finished activity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view under the given root and stores it in a field on the
 * activity. It attaches click listeners to three of those views, which forward to activity
 * methods. It then resolves the colours, a drawable and strings once from the root view's context.
 * unbind() reverses the view part: it nulls the view fields, removes the three listeners, and may
 * be called only once per binding.
 */
package pl.valritia.ui.finished;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.CustomButton;
import pl.valritia.views.headerback.NewBackHeaderView;

public class OrderFinishedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private OrderFinishedActivity target;

  /**
   * The click-wired views are kept here, not only on the activity, so that unbind() can detach
   * their listeners after the activity fields are nulled.
   */
  private View view7f090082;

  private View view7f090212;

  private View view7f090214;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set; otherwise every required lookup below fails.
   */
  public OrderFinishedActivity_ViewBinding(OrderFinishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent under source or has the wrong type. The
   * quoted description (field and, where present, method) is what that error message reports.
   */
  public OrderFinishedActivity_ViewBinding(final OrderFinishedActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views, so it only ever holds the view most recently
    // looked up.
    View view;
    target.orderRateCost = Utils.findRequiredViewAsType(source, R.id.orderRateCost, "field 'orderRateCost'", TextView.class);
    target.orderRateTip5 = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_tvTip5, "field 'orderRateTip5'", TextView.class);
    target.orderRateTip10 = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_tvTip10, "field 'orderRateTip10'", TextView.class);
    target.orderRateTip15 = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_tvTip15, "field 'orderRateTip15'", TextView.class);
    target.orderRateTip20 = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_tvTip20, "field 'orderRateTip20'", TextView.class);
    target.fragRateBackHeader = Utils.findRequiredViewAsType(source, R.id.fragRateBackHeader, "field 'fragRateBackHeader'", NewBackHeaderView.class);
    // Looked up untyped first and cast afterwards because the same instance must both fill the
    // CustomButton field and receive the listener below.
    view = Utils.findRequiredView(source, R.id.fragOrderRateBtnRate, "field 'btnOk' and method 'onClickBtn'");
    target.btnOk = Utils.castView(view, R.id.fragOrderRateBtnRate, "field 'btnOk'", CustomButton.class);
    view7f090082 = view;
    // The anonymous listener captures the constructor's target parameter, not this.target.
    // Clearing the field in unbind() therefore does not stop it, which is why unbind() also
    // removes the listener itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn();
      }
    });
    target.paymentList = Utils.findRequiredViewAsType(source, R.id.paymentList, "field 'paymentList'", ListView.class);
    target.fragOrderRateMainContainer = Utils.findRequiredViewAsType(source, R.id.fragOrderRateMainContainer, "field 'fragOrderRateMainContainer'", ScrollView.class);
    target.fragRateRetryPayment = Utils.findRequiredViewAsType(source, R.id.fragRateRetryPayment, "field 'fragRateRetryPayment'", LinearLayout.class);
    target.tvCostBase = Utils.findRequiredViewAsType(source, R.id.orderRateCostBase, "field 'tvCostBase'", TextView.class);
    target.tvCostCharge = Utils.findRequiredViewAsType(source, R.id.orderRateCostCharge, "field 'tvCostCharge'", TextView.class);
    target.tvCostOther = Utils.findRequiredViewAsType(source, R.id.orderRateCostOther, "field 'tvCostOther'", TextView.class);
    target.tvCostDiscount = Utils.findRequiredViewAsType(source, R.id.orderRateCostDiscount, "field 'tvCostDiscount'", TextView.class);
    target.tvCharity = Utils.findRequiredViewAsType(source, R.id.orderRateCostCharity, "field 'tvCharity'", TextView.class);
    // No type is given here, so the field receives the plain View with no cast check; the next
    // line does the same.
    target.progressBarInPayments = Utils.findRequiredView(source, R.id.progressBarInPayments, "field 'progressBarInPayments'");
    target.tvTipInfo = Utils.findRequiredView(source, R.id.fragmentFinished_tvTipInfo, "field 'tvTipInfo'");
    target.tvAddressTo = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_tvTo, "field 'tvAddressTo'", TextView.class);
    target.tvAddressFrom = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_tvFrom, "field 'tvAddressFrom'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_tvDate, "field 'tvDate'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_info, "field 'tvInfo'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.changePayment_tvCall, "field 'tvCall'", TextView.class);
    target.rideRateVoucherCharge = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_tvVoucherCharge, "field 'rideRateVoucherCharge'", TextView.class);
    target.rideRateInfoOne = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_tvChargeVoucherInfo, "field 'rideRateInfoOne'", TextView.class);
    target.rideRateInfoTwo = Utils.findRequiredViewAsType(source, R.id.fragmentFinished_tvChargeVoucherAmount, "field 'rideRateInfoTwo'", TextView.class);
    // Same look-up, cast and listen pattern as the rate button; a tap calls onPayByCodeClicked.
    view = Utils.findRequiredView(source, R.id.payByCodeTextView, "field 'payByCodeTextView' and method 'onPayByCodeClicked'");
    target.payByCodeTextView = Utils.castView(view, R.id.payByCodeTextView, "field 'payByCodeTextView'", TextView.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayByCodeClicked();
      }
    });
    target.blikLogoInSendBtn = Utils.findRequiredViewAsType(source, R.id.blikLogoInSendBtn, "field 'blikLogoInSendBtn'", ImageView.class);
    // Third clickable view; it forwards taps to onChangePaymentClicked and is held in its own
    // field so it can be detached later.
    view = Utils.findRequiredView(source, R.id.changePaymentTextView, "field 'changePaymentTextView' and method 'onChangePaymentClicked'");
    target.changePaymentTextView = Utils.castView(view, R.id.changePaymentTextView, "field 'changePaymentTextView'", TextView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePaymentClicked();
      }
    });
    target.fragRateRetryPaymentTitle = Utils.findRequiredViewAsType(source, R.id.fragRateRetryPaymentTitle, "field 'fragRateRetryPaymentTitle'", TextView.class);
    target.blikCodeConfirmationInfo = Utils.findRequiredViewAsType(source, R.id.blikCodeConfirmationInfo, "field 'blikCodeConfirmationInfo'", TextView.class);
    target.orderRateCostInfo = Utils.findRequiredViewAsType(source, R.id.orderRateCostInfo, "field 'orderRateCostInfo'", TextView.class);
    target.fragPlaySummaryAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.fragPlaySummaryAdditionalInfo, "field 'fragPlaySummaryAdditionalInfo'", TextView.class);
    target.orderRateCostPlayIcon = Utils.findRequiredViewAsType(source, R.id.orderRateCostPlayIcon, "field 'orderRateCostPlayIcon'", ImageView.class);
    target.orderRateCostPlayName = Utils.findRequiredViewAsType(source, R.id.orderRateCostPlayName, "field 'orderRateCostPlayName'", TextView.class);

    // Resources come from the source view's context, so with the one-argument constructor they are
    // the activity's own.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Stored as resolved colour ints rather than resource ids. ContextCompat is used so the lookup
    // works across Android API levels.
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.yellowColor = ContextCompat.getColor(context, R.color.yellow);
    target.pin = ContextCompat.getDrawable(context, R.drawable.ic_pin);
    // These strings are read once at bind time, so they will not follow a configuration change
    // unless the activity is bound again.
    target.noAddress = res.getString(R.string.taxi_orderred_no_address);
    target.dateString = res.getString(R.string.frag_rate_date);
    target.initial = res.getString(R.string.frag_rate_initial);
    target.base = res.getString(R.string.frag_rate_base);
    target.transactional = res.getString(R.string.frag_rate_transactional_fee);
    target.additionalInfo = res.getString(R.string.fragment_play_summary_additional_info);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled first while the old target is still used for the
    // clearing below.
    OrderFinishedActivity target = this.target;
    // A second unbind() on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view means later use after unbinding fails on null rather than touching
    // a detached view. The colour, drawable and string fields are left as they are.
    target.orderRateCost = null;
    target.orderRateTip5 = null;
    target.orderRateTip10 = null;
    target.orderRateTip15 = null;
    target.orderRateTip20 = null;
    target.fragRateBackHeader = null;
    target.btnOk = null;
    target.paymentList = null;
    target.fragOrderRateMainContainer = null;
    target.fragRateRetryPayment = null;
    target.tvCostBase = null;
    target.tvCostCharge = null;
    target.tvCostOther = null;
    target.tvCostDiscount = null;
    target.tvCharity = null;
    target.progressBarInPayments = null;
    target.tvTipInfo = null;
    target.tvAddressTo = null;
    target.tvAddressFrom = null;
    target.tvDate = null;
    target.tvInfo = null;
    target.tvCall = null;
    target.rideRateVoucherCharge = null;
    target.rideRateInfoOne = null;
    target.rideRateInfoTwo = null;
    target.payByCodeTextView = null;
    target.blikLogoInSendBtn = null;
    target.changePaymentTextView = null;
    target.fragRateRetryPaymentTitle = null;
    target.blikCodeConfirmationInfo = null;
    target.orderRateCostInfo = null;
    target.fragPlaySummaryAdditionalInfo = null;
    target.orderRateCostPlayIcon = null;
    target.orderRateCostPlayName = null;

    // Removing each listener stops the captured target from receiving clicks. Each cached view is
    // then dropped.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
