/*
 * Binds a TariffsActivity to its layout views, click handlers and resource values, and releases
 * those bindings again. The constructor looks up each required view by id and stores it into the
 * activity's fields. Click targets get debouncing listeners that forward to the activity's handler
 * methods. It then reads a colour, pixel dimensions, a drawable and strings from the source's
 * resources. Views that carry listeners are also kept in this object's own fields so that unbind
 * can detach them; unbind may be called only once, and a second call throws.
 */
package pl.valritia.ui.tariffs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.Button;
import pl.valritia.views.SliderRange;
import pl.valritia.views.UserSwitch;

public class TariffsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TariffsActivity target;

  /**
   * Views with a click listener attached, held here so unbind can remove the listeners after the
   * activity's fields are nulled; filtersView and backView have no matching activity field at all.
   */
  private View tvPaymentView;
  private View ivPaymentGoToView;
  private View buttonView;
  private View gpsIconView;
  private View filtersView;
  private View backView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's window hierarchy.
   */
  public TariffsActivity_ViewBinding(TariffsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from source, and the quoted description
   * goes into the message, so a layout that drops an id fails here rather than later with a null
   * field.
   */
  public TariffsActivity_ViewBinding(final TariffsActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.activity_tariffs_bottomSheetInclude, "field 'bottomSheet'", ConstraintLayout.class);
    target.tvPlanDesc = Utils.findRequiredViewAsType(source, R.id.activity_tariffs_bottom_sheet_tvTimeDesc, "field 'tvPlanDesc'", TextView.class);
    target.bottomSummary = Utils.findRequiredViewAsType(source, R.id.activity_tariffs_bottomSummary, "field 'bottomSummary'", ConstraintLayout.class);
    target.top = Utils.findRequiredView(source, R.id.activity_tariffs_bottom_sheet_top, "field 'top'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.activity_tariffs_rv, "field 'rv'", RecyclerView.class);
    target.shaddow = Utils.findRequiredView(source, R.id.activity_tariffs_vBackgroundLayer, "field 'shaddow'");
    target.mapContainer = Utils.findRequiredView(source, R.id.activity_tariffs_mapContainer, "field 'mapContainer'");
    target.timeContainer = Utils.findRequiredView(source, R.id.activity_tariffs_bottom_sheet_timeContainer, "field 'timeContainer'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_tariffs_bottom_sheet_tvTime, "field 'tvTime'", TextView.class);
    // The view is fetched once; the TextView cast goes to the activity field, while the uncast
    // reference keeps the listener. Both this view and the ivPaymentGoTo view lead to
    // onChangePaymentClicked.
    view = Utils.findRequiredView(source, R.id.activity_tariffs_tvPayment, "field 'tvPayment' and method 'onChangePaymentClicked'");
    target.tvPayment = Utils.castView(view, R.id.activity_tariffs_tvPayment, "field 'tvPayment'", TextView.class);
    tvPaymentView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap runs the handler
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePaymentClicked();
      }
    });
    target.userSwitch = Utils.findRequiredViewAsType(source, R.id.activity_tariffs_userSwitch, "field 'userSwitch'", UserSwitch.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.activity_tariffs_tvPaymentType, "field 'tvPaymentType'", TextView.class);
    // The activity field is a plain View here, so no cast step is needed before storing it.
    view = Utils.findRequiredView(source, R.id.activity_tariffs_tvPaymentGoTo, "field 'ivPaymentGoTo' and method 'onChangePaymentClicked'");
    target.ivPaymentGoTo = view;
    ivPaymentGoToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePaymentClicked();
      }
    });
    target.loader = Utils.findRequiredView(source, R.id.activity_tariffs_loader, "field 'loader'");
    view = Utils.findRequiredView(source, R.id.activity_tariffs_btnSubmit, "field 'button' and method 'onSubmitClicked'");
    target.button = Utils.castView(view, R.id.activity_tariffs_btnSubmit, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.paymentLoader = Utils.findRequiredView(source, R.id.activity_tariffs_paymentLoader, "field 'paymentLoader'");
    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.activity_tariffs_ivPaymetIcon, "field 'paymentIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_tariffs_ivGpsIcon, "field 'gpsIcon' and method 'donGpsCLicked'");
    target.gpsIcon = view;
    gpsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donGpsCLicked();
      }
    });
    target.filtersIcon = Utils.findRequiredView(source, R.id.activity_tariffs_ivFiltersIcon, "field 'filtersIcon'");
    target.bottomMargin1 = Utils.findRequiredView(source, R.id.activity_tariffs_bottomMargin, "field 'bottomMargin1'");
    target.tvPromo = Utils.findRequiredViewAsType(source, R.id.activity_tariffs_tvPromo, "field 'tvPromo'", TextView.class);
    target.promoBackground = Utils.findRequiredView(source, R.id.activity_tariffs_vPromoBackground, "field 'promoBackground'");
    target.tvSliderContainer = Utils.findRequiredView(source, R.id.activity_tariffs_sliderContainer, "field 'tvSliderContainer'");
    target.sliderRange = Utils.findRequiredViewAsType(source, R.id.activity_tariffs_slider, "field 'sliderRange'", SliderRange.class);
    // The filters and back views are looked up only to attach listeners; the activity keeps no
    // reference to either.
    view = Utils.findRequiredView(source, R.id.activity_tariffs_ivFilters, "method 'onFiltersClicked'");
    filtersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiltersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tariffs_ivBack, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Resources come from the source view's context, so they follow that context's density and
    // locale. getDimensionPixelSize rounds to whole pixels; for example, a 16dp dimension on a
    // density-2.0 screen yields 32.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blueColor = ContextCompat.getColor(context, R.color.blue4);
    target.offset = res.getDimensionPixelSize(R.dimen.offset_16dp);
    target.mapMargin = res.getDimensionPixelSize(R.dimen.offset_xhuge);
    target.dimRoute = res.getDimensionPixelSize(R.dimen.offset_medium_small);
    target.dim = res.getDimensionPixelSize(R.dimen.margin_top_default);
    target.promoHeight = res.getDimensionPixelSize(R.dimen.promo_height);
    target.shaddowOffset = res.getDimensionPixelSize(R.dimen.offset_xlarge);
    target.elevationHeight = res.getDimensionPixelSize(R.dimen.elevation_huge);
    target.itemDecorationDrawable = ContextCompat.getDrawable(context, R.drawable.horizontal_divider);
    target.minString = res.getString(R.string.min_unit);
    target.promoString = res.getString(R.string.activity_tariff_promo);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before doing anything else, so any later call
    // hits the guard and throws instead of touching a released activity.
    TariffsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are nulled; the colour, dimension, drawable and string values
    // assigned in the constructor stay on the activity.
    target.rootLayout = null;
    target.bottomSheet = null;
    target.tvPlanDesc = null;
    target.bottomSummary = null;
    target.top = null;
    target.rv = null;
    target.shaddow = null;
    target.mapContainer = null;
    target.timeContainer = null;
    target.tvTime = null;
    target.tvPayment = null;
    target.userSwitch = null;
    target.tvPaymentType = null;
    target.ivPaymentGoTo = null;
    target.loader = null;
    target.button = null;
    target.paymentLoader = null;
    target.paymentIcon = null;
    target.gpsIcon = null;
    target.filtersIcon = null;
    target.bottomMargin1 = null;
    target.tvPromo = null;
    target.promoBackground = null;
    target.tvSliderContainer = null;
    target.sliderRange = null;

    // Listeners are removed from the retained views so those views stop holding the anonymous
    // listeners, which reference target; the view references are then dropped.
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    ivPaymentGoToView.setOnClickListener(null);
    ivPaymentGoToView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    gpsIconView.setOnClickListener(null);
    gpsIconView = null;
    filtersView.setOnClickListener(null);
    filtersView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
