/*
 * Connects a HistoricalOrderDetailsActivity to its layout with ButterKnife. The constructor looks
 * up each required view by resource id under a root view and stores it in an activity field. It
 * also attaches debounced click handlers that call onSaveClicked and onShowDetailsClicked, and
 * copies colors, pixel sizes and strings from resources into further activity fields. unbind
 * undoes the view part by nulling each view field and detaching both listeners, and it may run
 * only once per binding. Every view lookup is required, so the layout must already be inflated
 * when binding starts.
 */
package pl.valritia.ui.historical_order.details;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pl.valritia.R;
import pl.valritia.views.EditTextWithFont;
import pl.valritia.views.ProjectsSelectorView;
import pl.valritia.views.TaxiDataView;
import pl.valritia.views.headerback.NewBackHeaderView;

public class HistoricalOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private HistoricalOrderDetailsActivity target;

  /**
   * Kept apart from the activity's button field so unbind can still detach the listener after that
   * field has been nulled.
   */
  private View fragRideDetailsBtnView;

  /**
   * The expand container has no activity field, so this reference is unbind's only way to reach it
   * and remove its listener.
   */
  private View expandDetailsContainerView;

  public HistoricalOrderDetailsActivity_ViewBinding(HistoricalOrderDetailsActivity target) {
    // Searches from the window's decor view, so ids are resolved across the whole window
    // hierarchy, including the content view the activity set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalOrderDetailsActivity_ViewBinding(final HistoricalOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different class; the
    // quoted description is used only in that error message.
    target.backHeader = Utils.findRequiredViewAsType(source, R.id.fragRideDetailsBackHeader, "field 'backHeader'", NewBackHeaderView.class);
    target.rideTaxiDetails = Utils.findRequiredViewAsType(source, R.id.fragmentRideDetails_taxiDetails, "field 'rideTaxiDetails'", TaxiDataView.class);
    target.rideDetailsAmount = Utils.findRequiredViewAsType(source, R.id.rideDetailsAmount, "field 'rideDetailsAmount'", TextView.class);
    target.rideDetailsPaymentIcon = Utils.findRequiredViewAsType(source, R.id.rideDetailsPaymentIcon, "field 'rideDetailsPaymentIcon'", ImageView.class);
    target.rideDetailsPaymentName = Utils.findRequiredViewAsType(source, R.id.rideDetailsPaymentName, "field 'rideDetailsPaymentName'", TextView.class);
    target.fragOrderRateRatingBar = Utils.findRequiredViewAsType(source, R.id.fragOrderRateRatingBar, "field 'fragOrderRateRatingBar'", MaterialRatingBar.class);
    // Looked up without a type, so the field holds a plain View and no class check is made.
    target.histDeatailsProgressContainer = Utils.findRequiredView(source, R.id.histDeatailsProgressContainer, "field 'histDeatailsProgressContainer'");
    target.fragRideDetailsMainContainer = Utils.findRequiredViewAsType(source, R.id.fragRideDetailsMainContainer, "field 'fragRideDetailsMainContainer'", NestedScrollView.class);
    target.projectsSelectorView = Utils.findRequiredViewAsType(source, R.id.orderDetailsProjectSelector, "field 'projectsSelectorView'", ProjectsSelectorView.class);
    target.fragOrderDetailsEditComment = Utils.findRequiredViewAsType(source, R.id.fragOrderDetailsEditComment, "field 'fragOrderDetailsEditComment'", EditTextWithFont.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both; castView then checks the class separately.
    view = Utils.findRequiredView(source, R.id.fragRideDetailsBtn, "field 'fragRideDetailsBtn' and method 'onSaveClicked'");
    target.fragRideDetailsBtn = Utils.castView(view, R.id.fragRideDetailsBtn, "field 'fragRideDetailsBtn'", Button.class);
    fragRideDetailsBtnView = view;
    // A DebouncingOnClickListener drops further clicks until the main thread has handled the
    // current one, so a quick double tap calls onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.rideDetailsPaymentInitial = Utils.findRequiredViewAsType(source, R.id.rideDetailsPaymentInitial, "field 'rideDetailsPaymentInitial'", TextView.class);
    target.tvCostBase = Utils.findRequiredViewAsType(source, R.id.rideDetailsPaymentBase, "field 'tvCostBase'", TextView.class);
    target.tvCostAdditional = Utils.findRequiredViewAsType(source, R.id.rideDetailsPaymentAdditional, "field 'tvCostAdditional'", TextView.class);
    target.tvCostCharge = Utils.findRequiredViewAsType(source, R.id.rideDetailsPaymentCharge, "field 'tvCostCharge'", TextView.class);
    target.tvCostDiscount = Utils.findRequiredViewAsType(source, R.id.rideDetailsPaymentDiscount, "field 'tvCostDiscount'", TextView.class);
    target.tvCostCentili = Utils.findRequiredViewAsType(source, R.id.rideDetailsPaymentCentili, "field 'tvCostCentili'", TextView.class);
    target.tvCharity = Utils.findRequiredViewAsType(source, R.id.rideDetailsPaymentCharity, "field 'tvCharity'", TextView.class);
    target.tvIncludes = Utils.findRequiredView(source, R.id.rideDetailsPaymentIncludes, "field 'tvIncludes'");
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.fragmHistRide_tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.fragmHistRide_tvTo, "field 'tvTo'", TextView.class);
    target.fragRideDetailsTip = Utils.findRequiredViewAsType(source, R.id.fragRideDetailsTip, "field 'fragRideDetailsTip'", TextView.class);
    target.histRideDateInfo = Utils.findRequiredViewAsType(source, R.id.histRideDate, "field 'histRideDateInfo'", TextView.class);
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.fragOrderDetailsEdit_chips, "field 'chipGroup'", ChipGroup.class);
    target.tvImprove = Utils.findRequiredView(source, R.id.fragOrderDetailsEdit_tvImprove, "field 'tvImprove'");
    target.detailsContainer = Utils.findRequiredView(source, R.id.fragOrderDetailsContainer, "field 'detailsContainer'");
    target.tvShowDetails = Utils.findRequiredViewAsType(source, R.id.fragOrderDetailsTitleComment, "field 'tvShowDetails'", TextView.class);
    target.chevronDetails = Utils.findRequiredViewAsType(source, R.id.fragOrderDetailsexpandDetails, "field 'chevronDetails'", ImageView.class);
    // The container is looked up only to take the tap, while the chevron and title inside it are
    // bound as separate fields above.
    view = Utils.findRequiredView(source, R.id.fragOrderDetailsexpandDetailsContainer, "method 'onShowDetailsClicked'");
    expandDetailsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDetailsClicked();
      }
    });
    // The context comes from the root view, so the colors and strings below follow that view's
    // configuration, such as theme and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    // Field and resource names differ here: colorGray reads progress_1, while colorGrayTextButton
    // reads gray.
    target.colorGray = ContextCompat.getColor(context, R.color.progress_1);
    target.colorGrayTextButton = ContextCompat.getColor(context, R.color.gray);
    target.colorGrayLight = ContextCompat.getColor(context, R.color.gray_light);
    // getDimensionPixelSize rounds to whole pixels, and a nonzero dimension never rounds down to
    // 0.
    target.rideDetailsPaddingBusinessPayment = res.getDimensionPixelSize(R.dimen.ride_details_padding_business_payment);
    target.rideDetailsPaddingBlikPayment = res.getDimensionPixelSize(R.dimen.ride_details_padding_blik_payment);
    target.margin = res.getDimensionPixelSize(R.dimen.offset_xdefault);
    // Strings are resolved once at bind time, so a later locale change is not reflected in these
    // fields until a new binding is made.
    target.rideDetailsBusinessPayment = res.getString(R.string.ride_details_business_payment);
    target.fragRateBase = res.getString(R.string.frag_rate_base);
    target.fragRateInitial = res.getString(R.string.frag_rate_initial);
    target.fragRateAdditional = res.getString(R.string.frag_rate_additional);
    target.fragRateCharge = res.getString(R.string.frag_rate_charge);
    target.fragRateDiscount = res.getString(R.string.frag_rate_discount);
    target.fragRateCentili = res.getString(R.string.frag_rate_transactional_fee);
    target.ridesCurrency = res.getString(R.string.rides_currency);
    target.applicationPaymentString = res.getString(R.string.guaranteed_price_payment);
    target.toImprove = res.getString(R.string.order_rate_improve);
    target.fragRateCharity = res.getString(R.string.frag_rate_charity);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind sees null
    // and throws instead of clearing the fields again.
    HistoricalOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the colors, sizes and strings stay on the activity because
    // they do not hold on to the view tree.
    target.backHeader = null;
    target.rideTaxiDetails = null;
    target.rideDetailsAmount = null;
    target.rideDetailsPaymentIcon = null;
    target.rideDetailsPaymentName = null;
    target.fragOrderRateRatingBar = null;
    target.histDeatailsProgressContainer = null;
    target.fragRideDetailsMainContainer = null;
    target.projectsSelectorView = null;
    target.fragOrderDetailsEditComment = null;
    target.fragRideDetailsBtn = null;
    target.rideDetailsPaymentInitial = null;
    target.tvCostBase = null;
    target.tvCostAdditional = null;
    target.tvCostCharge = null;
    target.tvCostDiscount = null;
    target.tvCostCentili = null;
    target.tvCharity = null;
    target.tvIncludes = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.fragRideDetailsTip = null;
    target.histRideDateInfo = null;
    target.chipGroup = null;
    target.tvImprove = null;
    target.detailsContainer = null;
    target.tvShowDetails = null;
    target.chevronDetails = null;

    // Listeners are removed through the saved references because the views may still be alive and
    // would otherwise keep calling into the activity after unbind.
    fragRideDetailsBtnView.setOnClickListener(null);
    fragRideDetailsBtnView = null;
    expandDetailsContainerView.setOnClickListener(null);
    expandDetailsContainerView = null;
  }
}
