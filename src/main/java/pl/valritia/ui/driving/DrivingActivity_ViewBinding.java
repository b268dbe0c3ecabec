/*
 * Connects DrivingActivity to its layout. The constructor looks up views by id and stores them in
 * the activity's fields, wires eight clickable views to activity methods, and reads colors, pixel
 * sizes, a drawable and strings from resources. unbind undoes this by clearing the fields and
 * removing the listeners, and it may run only once per instance. The base menu binding is set up
 * first in the constructor and released last in unbind.
 */
package pl.valritia.ui.driving;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.ui.base.menu.BaseMenuActivity_ViewBinding;

public class DrivingActivity_ViewBinding extends BaseMenuActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind clears it first and treats a null value as a
   * second call.
   */
  private DrivingActivity target;

  /**
   * Each view that gets a click listener is kept here, so unbind can remove the listener even
   * after the activity's own fields are cleared.
   */
  private View tvCallClickView;
  private View tvCancelClickView;
  private View tvChatClickView;
  private View tvPaymentNameClickView;
  private View changePaymentClickView;
  private View gpsIconClickView;
  private View ivMenuClickView;
  private View ivWatchClickView;

  public DrivingActivity_ViewBinding(DrivingActivity target) {
    // The decor view is the root of the whole activity window, so the lookup reaches every id the
    // activity shows, including ids in included layouts.
    this(target, target.getWindow().getDecorView());
  }

  public DrivingActivity_ViewBinding(final DrivingActivity target, View source) {
    // The superclass binds the menu parts first, and this class adds only the driving screen's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the given field if the id is not
    // found. A layout missing any of these ids therefore fails at binding time instead of leaving
    // a null field to fail later.
    target.rootLayout = Utils.findRequiredView(source, R.id.drawerLayout, "field 'rootLayout'");
    // The AsType variant also casts the view, and a view of another class fails here with the
    // field named. Example: if activity_driving_tvNumber were an ImageView, the TextView cast
    // would fail.
    target.botoomSheet = Utils.findRequiredViewAsType(source, R.id.activity_driving_bottomSheetInclude, "field 'botoomSheet'", NestedScrollView.class);
    target.bsTopPanel = Utils.findRequiredViewAsType(source, R.id.activity_driving_bsTopPanel, "field 'bsTopPanel'", ConstraintLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.activity_driving_tvNumber, "field 'tvNumber'", TextView.class);
    target.progressMessage = Utils.findRequiredViewAsType(source, R.id.activity_driving_tvState, "field 'progressMessage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_driving_tvTime, "field 'tvTime'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.activity_driving_tvModel, "field 'tvModel'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.activity_driving_tvColor, "field 'tvColor'", TextView.class);
    // Views that get a listener are fetched as plain View, so one reference serves the field, the
    // stored click view and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.activity_driving_tvCall, "field 'tvCall' and method 'onTaxiCallRequested'");
    target.tvCall = view;
    tvCallClickView = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a fast burst of
    // taps does not start onTaxiCallRequested again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxiCallRequested();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_driving_tvCancel, "field 'tvCancel' and method 'onOrderCancelRequested'");
    target.tvCancel = view;
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderCancelRequested();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_driving_tvChat, "field 'tvChat' and method 'onChatCLicked'");
    target.tvChat = view;
    tvChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatCLicked();
      }
    });
    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.activity_driving_ivPaymentIcon, "field 'paymentIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_driving_tvPaymentName, "field 'tvPaymentName' and method 'onChangePaymentClicked'");
    // castView narrows the already found view to TextView for the field, while the untyped
    // reference carries the listener.
    target.tvPaymentName = Utils.castView(view, R.id.activity_driving_tvPaymentName, "field 'tvPaymentName'", TextView.class);
    tvPaymentNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePaymentClicked();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.activity_driving_ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.activity_driving_tvDesc, "field 'tvDesc'", TextView.class);
    // A second view also calls onChangePaymentClicked, so both the payment name and this view lead
    // to the payment change.
    view = Utils.findRequiredView(source, R.id.activity_driving_ivPaymentNext, "field 'changePayment' and method 'onChangePaymentClicked'");
    target.changePayment = view;
    changePaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePaymentClicked();
      }
    });
    target.chatIndicator = Utils.findRequiredView(source, R.id.activity_driving_ivChatIndicator, "field 'chatIndicator'");
    target.mapLink = Utils.findRequiredView(source, R.id.mapLinkOpenstreetMap, "field 'mapLink'");
    view = Utils.findRequiredView(source, R.id.activity_driving_ivGpsIcon, "field 'gpsIcon' and method 'onGpsClicked'");
    target.gpsIcon = view;
    gpsIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGpsClicked();
      }
    });
    target.tvWaiting = Utils.findRequiredView(source, R.id.activity_driving_tvWaiting, "field 'tvWaiting'");
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.activity_driving_bonus, "field 'tvBonus'", TextView.class);
    target.timeLoader = Utils.findRequiredView(source, R.id.activity_driving_timeLoader, "field 'timeLoader'");
    target.paymentLoader = Utils.findRequiredView(source, R.id.activity_driving_paymentLoader, "field 'paymentLoader'");
    target.separator3 = Utils.findRequiredView(source, R.id.activity_driving_separator3, "field 'separator3'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_driving_tvName, "field 'tvName'", TextView.class);
    target.tvReg = Utils.findRequiredViewAsType(source, R.id.activity_driving_tvReg, "field 'tvReg'", TextView.class);
    target.regDot = Utils.findRequiredView(source, R.id.activity_driving_ivYellowDotSeparator2, "field 'regDot'");
    target.loader = Utils.findRequiredView(source, R.id.activity_driving_progress, "field 'loader'");
    // The activity_driving_ivBack id is bound to the field ivMenu, and a click on it calls
    // donBackClicked.
    view = Utils.findRequiredView(source, R.id.activity_driving_ivBack, "field 'ivMenu' and method 'donBackClicked'");
    target.ivMenu = Utils.castView(view, R.id.activity_driving_ivBack, "field 'ivMenu'", ImageView.class);
    ivMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donBackClicked();
      }
    });
    target.redDot = Utils.findRequiredView(source, R.id.activity_driving_ivRedDot, "field 'redDot'");
    target.yellowDot = Utils.findRequiredView(source, R.id.activity_driving_ivYellowDot, "field 'yellowDot'");
    target.bottomMargin = Utils.findRequiredView(source, R.id.activity_driving_bottomMargin, "field 'bottomMargin'");
    view = Utils.findRequiredView(source, R.id.activity_driving_watch2, "field 'ivWatch' and method 'onWatchClicked'");
    target.ivWatch = Utils.castView(view, R.id.activity_driving_watch2, "field 'ivWatch'", ImageView.class);
    ivWatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchClicked();
      }
    });
    target.helper2 = Utils.findRequiredView(source, R.id.activity_driving_helper2, "field 'helper2'");
    target.ivWatchIndicator = Utils.findRequiredViewAsType(source, R.id.activity_driving_ivWatchIndicator, "field 'ivWatchIndicator'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.activity_driving_tvStartAddress, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.activity_driving_tvEndAddress, "field 'tvEndAddress'", TextView.class);
    // Both ids are required, so findRequiredView would already have thrown if either were absent,
    // and bluePanels always ends up with two views. arrayFilteringNull only removes nulls.
    target.bluePanels = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.activity_driving_blue_panel, "field 'bluePanels'"), Utils.findRequiredView(source, R.id.activity_driving_tvBluePanel, "field 'bluePanels'"));
    // Resources come from the bound view's context, which for the one-argument constructor is the
    // activity window's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor uses the context's theme on platforms that support themed colors and
    // ignores it on older ones.
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.grayColor = ContextCompat.getColor(context, R.color.gray_16);
    target.greenColor = ContextCompat.getColor(context, R.color.green_4);
    // getDimensionPixelSize converts each dimen to whole pixels for the current density, rounding
    // the value and turning any non-zero size below one pixel into 1.
    target.margin = res.getDimensionPixelSize(R.dimen.offset_15dp);
    target.dimRoute = res.getDimensionPixelSize(R.dimen.offset_medium_small);
    target.elevation = res.getDimensionPixelSize(R.dimen.elevation_huge);
    target.offsetLarge = res.getDimensionPixelSize(R.dimen.offset_large);
    target.offsetXDefault = res.getDimensionPixelSize(R.dimen.offset_xdefault);
    target.offsetMedium = res.getDimensionPixelSize(R.dimen.offset_medium_large);
    target.fontReg = res.getDimensionPixelSize(R.dimen.font_reg);
    target.pinMargin = res.getDimensionPixelSize(R.dimen.offset_xhuge);
    target.pin = ContextCompat.getDrawable(context, R.drawable.ic_pin);
    // Strings are read once here, so the activity keeps the values of the configuration in effect
    // at bind time.
    target.rideOnRequestText = res.getString(R.string.ride_on_request_text);
    target.chargeString = res.getString(R.string.frag_rate_charge);
    target.promoString = res.getString(R.string.ordered_promo);
    target.promoSufixString = res.getString(R.string.ordered_promo_sufix);
    target.giftString = res.getString(R.string.ordered_gift);
    target.giftSufixString = res.getString(R.string.ordered_gift_sufix);
    target.ridesCharge = res.getString(R.string.rides_charge);
    target.ridesChargePerKm = res.getString(R.string.dialog_tariff_price_per_km_v2);
    target.taximeterString = res.getString(R.string.rides_planned_taximeter);
    target.defaultReject = res.getString(R.string.dialog_reject_order_plan_changed);
    target.bonusMainString = res.getString(R.string.ordered_bonus_main);
    target.bonusDetailsString = res.getString(R.string.ordered_bonus_details);
    target.driverNameString = res.getString(R.string.ordered_driver_name);
    target.priceString = res.getString(R.string.common_price);
    target.timeString = res.getString(R.string.ordered_time);
  }

  @Override
  public void unbind() {
    DrivingActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references releases the views, so the activity must not touch these fields
    // after unbind.
    target.rootLayout = null;
    target.botoomSheet = null;
    target.bsTopPanel = null;
    target.tvNumber = null;
    target.progressMessage = null;
    target.tvTime = null;
    target.tvModel = null;
    target.tvColor = null;
    target.tvCall = null;
    target.tvCancel = null;
    target.tvChat = null;
    target.paymentIcon = null;
    target.tvPaymentName = null;
    target.ivIcon = null;
    target.tvDesc = null;
    target.changePayment = null;
    target.chatIndicator = null;
    target.mapLink = null;
    target.gpsIcon = null;
    target.tvWaiting = null;
    target.tvBonus = null;
    target.timeLoader = null;
    target.paymentLoader = null;
    target.separator3 = null;
    target.tvName = null;
    target.tvReg = null;
    target.regDot = null;
    target.loader = null;
    target.ivMenu = null;
    target.redDot = null;
    target.yellowDot = null;
    target.bottomMargin = null;
    target.ivWatch = null;
    target.helper2 = null;
    target.ivWatchIndicator = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.bluePanels = null;

    // Listeners are removed because each anonymous listener captures target, and any view still
    // referenced elsewhere would otherwise keep the activity reachable. These fields are non-null
    // here because the constructor would have thrown before leaving any of them unset.
    tvCallClickView.setOnClickListener(null);
    tvCallClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvChatClickView.setOnClickListener(null);
    tvChatClickView = null;
    tvPaymentNameClickView.setOnClickListener(null);
    tvPaymentNameClickView = null;
    changePaymentClickView.setOnClickListener(null);
    changePaymentClickView = null;
    gpsIconClickView.setOnClickListener(null);
    gpsIconClickView = null;
    ivMenuClickView.setOnClickListener(null);
    ivMenuClickView = null;
    ivWatchClickView.setOnClickListener(null);
    ivWatchClickView = null;

    // Base bindings are cleared last, mirroring the order the constructor used to set them up.
    super.unbind();
  }
}
