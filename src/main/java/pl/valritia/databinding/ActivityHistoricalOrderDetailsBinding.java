/*
 * Binds the widgets of the layout R.layout.activity_historical_order_details to typed final
 * fields, so callers reach each view without doing their own id lookups. Callers get an instance
 * from one of the two inflate methods, which inflate that layout and pass its root to bind, or
 * they call bind on a view already inflated from it. bind looks up every required child by id in a
 * fixed order. It throws a NullPointerException naming the first id it cannot find, so a returned
 * binding never has an unset field. The root must be a ConstraintLayout, and it is exposed both
 * through getRoot and the rootLayout field. The map area is held as a nested ViewOrderedMapBinding
 * rather than as a plain view.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.EditTextWithFont;
import pl.valritia.ui.views.PriceItemView;
import pl.valritia.ui.views.TextViewShadowed;
import pl.valritia.ui.views.TextViewWithFont;

/**
 * Holds direct references to the views of one inflated layout instance; it has no behaviour beyond
 * construction and getRoot, and every field is final, so a binding stays tied to the hierarchy it
 * was built from.
 */
public final class ActivityHistoricalOrderDetailsBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached through getRoot; it is the same object stored in
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, this is non-null after construction because bind throws instead of
   * building a binding when any lookup fails.
   */
  @NonNull
  public final Barrier activityHistDetailsBarier;

  @NonNull
  public final View activityHistDetailsBottomSpace;

  @NonNull
  public final View activityHistDetailsBottomSpace2;

  @NonNull
  public final TextViewShadowed activityHistDetailsBtnOrderAgain;

  @NonNull
  public final LinearLayoutCompat activityHistDetailsChips;

  @NonNull
  public final ConstraintLayout activityHistDetailsClContainer;

  @NonNull
  public final View activityHistDetailsDivider;

  @NonNull
  public final View activityHistDetailsDivider2;

  @NonNull
  public final View activityHistDetailsDivider3;

  @NonNull
  public final Guideline activityHistDetailsEndGuide;

  @NonNull
  public final ImageView activityHistDetailsIvBack;

  @NonNull
  public final ImageView activityHistDetailsIvBlueDot;

  @NonNull
  public final ImageView activityHistDetailsIvIcon;

  @NonNull
  public final ImageView activityHistDetailsIvPaymentIcon;

  @NonNull
  public final ImageView activityHistDetailsIvProjectNext;

  @NonNull
  public final ImageView activityHistDetailsIvYellowDot;

  @NonNull
  public final ImageView activityHistDetailsIvYellowDotSeparator;

  @NonNull
  public final ImageView activityHistDetailsIvYellowDotSeparator2;

  @NonNull
  public final FrameLayout activityHistDetailsLoader;

  @NonNull
  public final NestedScrollView activityHistDetailsMainContainer;

  /**
   * Holds the nested binding built from the included map view, not the view itself; reach the
   * map's own children through this binding's fields.
   */
  @NonNull
  public final ViewOrderedMapBinding activityHistDetailsMap;

  @NonNull
  public final CardView activityHistDetailsMapContainer;

  @NonNull
  public final EditTextWithFont activityHistDetailsNote;

  @NonNull
  public final MaterialRatingBar activityHistDetailsRatingBar;

  @NonNull
  public final ImageView activityHistDetailsShaddow1;

  @NonNull
  public final Guideline activityHistDetailsStartGuide;

  @NonNull
  public final Button activityHistDetailsSubmit;

  @NonNull
  public final TextView activityHistDetailsTvColor;

  @NonNull
  public final TextViewWithFont activityHistDetailsTvFrom;

  @NonNull
  public final TextView activityHistDetailsTvImproveTitle;

  @NonNull
  public final TextView activityHistDetailsTvModel;

  @NonNull
  public final TextView activityHistDetailsTvName;

  @NonNull
  public final TextView activityHistDetailsTvPaymentName;

  @NonNull
  public final TextView activityHistDetailsTvPrice;

  /**
   * The six PriceItemView fields from here to activityHistDetailsTvPriceTip all come from separate
   * required ids, so removing any one from the layout makes bind fail.
   */
  @NonNull
  public final PriceItemView activityHistDetailsTvPriceAdditional;

  @NonNull
  public final PriceItemView activityHistDetailsTvPriceCharity;

  @NonNull
  public final PriceItemView activityHistDetailsTvPriceDiscount;

  @NonNull
  public final PriceItemView activityHistDetailsTvPriceOther;

  @NonNull
  public final PriceItemView activityHistDetailsTvPriceTaximeter;

  @NonNull
  public final PriceItemView activityHistDetailsTvPriceTip;

  @NonNull
  public final TextView activityHistDetailsTvProjectLabel;

  @NonNull
  public final TextView activityHistDetailsTvProjectName;

  @NonNull
  public final TextView activityHistDetailsTvRateLabel;

  @NonNull
  public final TextView activityHistDetailsTvReg;

  @NonNull
  public final TextView activityHistDetailsTvSuggestion;

  @NonNull
  public final TextView activityHistDetailsTvTitle;

  @NonNull
  public final TextViewWithFont activityHistDetailsTvTo;

  @NonNull
  public final View activityHistDetailsVBlueLine;

  /**
   * Refers to the same instance as rootView; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Looked up by R.id.transparent_image rather than an activity_hist_details id, but it is still
   * required like the others.
   */
  @NonNull
  public final View transparentImage;

  /**
   * Private, so instances come only from bind. Many parameters share a type (View, TextView,
   * ImageView, PriceItemView). Swapping two of them here or in bind's call still compiles but
   * silently wires the wrong widgets, so keep both argument lists in the same order.
   */
  private ActivityHistoricalOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier activityHistDetailsBarier, @NonNull View activityHistDetailsBottomSpace,
      @NonNull View activityHistDetailsBottomSpace2,
      @NonNull TextViewShadowed activityHistDetailsBtnOrderAgain,
      @NonNull LinearLayoutCompat activityHistDetailsChips,
      @NonNull ConstraintLayout activityHistDetailsClContainer,
      @NonNull View activityHistDetailsDivider, @NonNull View activityHistDetailsDivider2,
      @NonNull View activityHistDetailsDivider3, @NonNull Guideline activityHistDetailsEndGuide,
      @NonNull ImageView activityHistDetailsIvBack,
      @NonNull ImageView activityHistDetailsIvBlueDot,
      @NonNull ImageView activityHistDetailsIvIcon,
      @NonNull ImageView activityHistDetailsIvPaymentIcon,
      @NonNull ImageView activityHistDetailsIvProjectNext,
      @NonNull ImageView activityHistDetailsIvYellowDot,
      @NonNull ImageView activityHistDetailsIvYellowDotSeparator,
      @NonNull ImageView activityHistDetailsIvYellowDotSeparator2,
      @NonNull FrameLayout activityHistDetailsLoader,
      @NonNull NestedScrollView activityHistDetailsMainContainer,
      @NonNull ViewOrderedMapBinding activityHistDetailsMap,
      @NonNull CardView activityHistDetailsMapContainer,
      @NonNull EditTextWithFont activityHistDetailsNote,
      @NonNull MaterialRatingBar activityHistDetailsRatingBar,
      @NonNull ImageView activityHistDetailsShaddow1,
      @NonNull Guideline activityHistDetailsStartGuide, @NonNull Button activityHistDetailsSubmit,
      @NonNull TextView activityHistDetailsTvColor,
      @NonNull TextViewWithFont activityHistDetailsTvFrom,
      @NonNull TextView activityHistDetailsTvImproveTitle,
      @NonNull TextView activityHistDetailsTvModel, @NonNull TextView activityHistDetailsTvName,
      @NonNull TextView activityHistDetailsTvPaymentName,
      @NonNull TextView activityHistDetailsTvPrice,
      @NonNull PriceItemView activityHistDetailsTvPriceAdditional,
      @NonNull PriceItemView activityHistDetailsTvPriceCharity,
      @NonNull PriceItemView activityHistDetailsTvPriceDiscount,
      @NonNull PriceItemView activityHistDetailsTvPriceOther,
      @NonNull PriceItemView activityHistDetailsTvPriceTaximeter,
      @NonNull PriceItemView activityHistDetailsTvPriceTip,
      @NonNull TextView activityHistDetailsTvProjectLabel,
      @NonNull TextView activityHistDetailsTvProjectName,
      @NonNull TextView activityHistDetailsTvRateLabel, @NonNull TextView activityHistDetailsTvReg,
      @NonNull TextView activityHistDetailsTvSuggestion,
      @NonNull TextView activityHistDetailsTvTitle,
      @NonNull TextViewWithFont activityHistDetailsTvTo,
      @NonNull View activityHistDetailsVBlueLine, @NonNull ConstraintLayout rootLayout,
      @NonNull View transparentImage) {
    // Stores references only; the views stay owned by their hierarchy, and the binding does not
    // detach or copy them.
    this.rootView = rootView;
    this.activityHistDetailsBarier = activityHistDetailsBarier;
    this.activityHistDetailsBottomSpace = activityHistDetailsBottomSpace;
    this.activityHistDetailsBottomSpace2 = activityHistDetailsBottomSpace2;
    this.activityHistDetailsBtnOrderAgain = activityHistDetailsBtnOrderAgain;
    this.activityHistDetailsChips = activityHistDetailsChips;
    this.activityHistDetailsClContainer = activityHistDetailsClContainer;
    this.activityHistDetailsDivider = activityHistDetailsDivider;
    this.activityHistDetailsDivider2 = activityHistDetailsDivider2;
    this.activityHistDetailsDivider3 = activityHistDetailsDivider3;
    this.activityHistDetailsEndGuide = activityHistDetailsEndGuide;
    this.activityHistDetailsIvBack = activityHistDetailsIvBack;
    this.activityHistDetailsIvBlueDot = activityHistDetailsIvBlueDot;
    this.activityHistDetailsIvIcon = activityHistDetailsIvIcon;
    this.activityHistDetailsIvPaymentIcon = activityHistDetailsIvPaymentIcon;
    this.activityHistDetailsIvProjectNext = activityHistDetailsIvProjectNext;
    this.activityHistDetailsIvYellowDot = activityHistDetailsIvYellowDot;
    this.activityHistDetailsIvYellowDotSeparator = activityHistDetailsIvYellowDotSeparator;
    this.activityHistDetailsIvYellowDotSeparator2 = activityHistDetailsIvYellowDotSeparator2;
    this.activityHistDetailsLoader = activityHistDetailsLoader;
    this.activityHistDetailsMainContainer = activityHistDetailsMainContainer;
    this.activityHistDetailsMap = activityHistDetailsMap;
    this.activityHistDetailsMapContainer = activityHistDetailsMapContainer;
    this.activityHistDetailsNote = activityHistDetailsNote;
    this.activityHistDetailsRatingBar = activityHistDetailsRatingBar;
    this.activityHistDetailsShaddow1 = activityHistDetailsShaddow1;
    this.activityHistDetailsStartGuide = activityHistDetailsStartGuide;
    this.activityHistDetailsSubmit = activityHistDetailsSubmit;
    this.activityHistDetailsTvColor = activityHistDetailsTvColor;
    this.activityHistDetailsTvFrom = activityHistDetailsTvFrom;
    this.activityHistDetailsTvImproveTitle = activityHistDetailsTvImproveTitle;
    this.activityHistDetailsTvModel = activityHistDetailsTvModel;
    this.activityHistDetailsTvName = activityHistDetailsTvName;
    this.activityHistDetailsTvPaymentName = activityHistDetailsTvPaymentName;
    this.activityHistDetailsTvPrice = activityHistDetailsTvPrice;
    this.activityHistDetailsTvPriceAdditional = activityHistDetailsTvPriceAdditional;
    this.activityHistDetailsTvPriceCharity = activityHistDetailsTvPriceCharity;
    this.activityHistDetailsTvPriceDiscount = activityHistDetailsTvPriceDiscount;
    this.activityHistDetailsTvPriceOther = activityHistDetailsTvPriceOther;
    this.activityHistDetailsTvPriceTaximeter = activityHistDetailsTvPriceTaximeter;
    this.activityHistDetailsTvPriceTip = activityHistDetailsTvPriceTip;
    this.activityHistDetailsTvProjectLabel = activityHistDetailsTvProjectLabel;
    this.activityHistDetailsTvProjectName = activityHistDetailsTvProjectName;
    this.activityHistDetailsTvRateLabel = activityHistDetailsTvRateLabel;
    this.activityHistDetailsTvReg = activityHistDetailsTvReg;
    this.activityHistDetailsTvSuggestion = activityHistDetailsTvSuggestion;
    this.activityHistDetailsTvTitle = activityHistDetailsTvTitle;
    this.activityHistDetailsTvTo = activityHistDetailsTvTo;
    this.activityHistDetailsVBlueLine = activityHistDetailsVBlueLine;
    this.rootLayout = rootLayout;
    this.transparentImage = transparentImage;
  }

  /**
   * Narrows ViewBinding.getRoot from View to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. LayoutInflater then ignores the root's layout_ attributes,
   * because no parent exists to build LayoutParams. The caller must attach the returned root
   * itself, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityHistoricalOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch in the
    // three-argument form is never reached from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. The parent is used only to build the root's LayoutParams,
    // and LayoutInflater.inflate returns the inflated view rather than the parent, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.activity_historical_order_details, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView on a
    // null parent throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, but bind searches only inside root, so attaching does not change
    // which views it finds.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one inflated elsewhere. Each lookup
   * uses ViewBindings.findChildViewById, which searches the children of rootView. Every id must
   * resolve to a view of the declared class. A missing id leads to a NullPointerException below,
   * and a view of another class fails with a ClassCastException at the typed assignment.
   */
  @NonNull
  public static ActivityHistoricalOrderDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read the id whose
    // lookup was tried last.
    int id;
    // A labeled block: every break leaves it early and skips the return, dropping to the error
    // path. Only completing all lookups reaches the return inside the block.
    missingId: {
      // Each lookup sets id before searching, so on failure id names exactly the view that was
      // absent. The order of these steps decides which id is reported when several are missing.
      // For example, if both tvPrice and tvTo are gone, only tvPrice is named, because it is
      // checked first.
      id = R.id.activity_hist_details_barier;
      // The generic return is assigned to a Barrier, so a view of another class under this id
      // throws a ClassCastException here rather than a NullPointerException.
      Barrier activityHistDetailsBarier = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsBarier == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_bottomSpace;
      View activityHistDetailsBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsBottomSpace == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_bottomSpace2;
      View activityHistDetailsBottomSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsBottomSpace2 == null) {
        break missingId;
      }

      // The declared type is the app's TextViewShadowed, so the layout must use that class, or a
      // subclass, under this id.
      id = R.id.activity_hist_details_btnOrderAgain;
      TextViewShadowed activityHistDetailsBtnOrderAgain = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsBtnOrderAgain == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_chips;
      LinearLayoutCompat activityHistDetailsChips = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsChips == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_clContainer;
      ConstraintLayout activityHistDetailsClContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsClContainer == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_divider;
      View activityHistDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsDivider == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_divider2;
      View activityHistDetailsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsDivider2 == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_divider3;
      View activityHistDetailsDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsDivider3 == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_endGuide;
      Guideline activityHistDetailsEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsEndGuide == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_ivBack;
      ImageView activityHistDetailsIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsIvBack == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_ivBlueDot;
      ImageView activityHistDetailsIvBlueDot = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsIvBlueDot == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_ivIcon;
      ImageView activityHistDetailsIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_ivPaymentIcon;
      ImageView activityHistDetailsIvPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsIvPaymentIcon == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_ivProjectNext;
      ImageView activityHistDetailsIvProjectNext = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsIvProjectNext == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_ivYellowDot;
      ImageView activityHistDetailsIvYellowDot = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsIvYellowDot == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_ivYellowDotSeparator;
      ImageView activityHistDetailsIvYellowDotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsIvYellowDotSeparator == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_ivYellowDotSeparator2;
      ImageView activityHistDetailsIvYellowDotSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsIvYellowDotSeparator2 == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_loader;
      FrameLayout activityHistDetailsLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsLoader == null) {
        break missingId;
      }

      // The scrolling container is looked up like any other child; the views inside it are found
      // by the same search, because the search is not limited to direct children of the root.
      id = R.id.activity_hist_details_mainContainer;
      NestedScrollView activityHistDetailsMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsMainContainer == null) {
        break missingId;
      }

      // Found as a plain View because what the binding keeps for it is the nested binding built in
      // the next step.
      id = R.id.activity_hist_details_map;
      View activityHistDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsMap == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups. If
      // a later id is missing, this object is discarded along with the whole call.
      ViewOrderedMapBinding binding_activityHistDetailsMap = ViewOrderedMapBinding.bind(activityHistDetailsMap);

      id = R.id.activity_hist_details_mapContainer;
      CardView activityHistDetailsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsMapContainer == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_note;
      EditTextWithFont activityHistDetailsNote = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsNote == null) {
        break missingId;
      }

      // The rating bar comes from the MaterialRatingBar library, so the layout must use that class
      // under this id for the typed assignment to succeed.
      id = R.id.activity_hist_details_ratingBar;
      MaterialRatingBar activityHistDetailsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsRatingBar == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_shaddow1;
      ImageView activityHistDetailsShaddow1 = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsShaddow1 == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_startGuide;
      Guideline activityHistDetailsStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsStartGuide == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_submit;
      // This Button is pl.valritia.ui.views.Button, not android.widget.Button, so an android
      // Button under this id would fail the typed assignment.
      Button activityHistDetailsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsSubmit == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvColor;
      TextView activityHistDetailsTvColor = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvColor == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvFrom;
      TextViewWithFont activityHistDetailsTvFrom = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvFrom == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvImproveTitle;
      TextView activityHistDetailsTvImproveTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvImproveTitle == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvModel;
      TextView activityHistDetailsTvModel = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvModel == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvName;
      TextView activityHistDetailsTvName = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvName == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvPaymentName;
      TextView activityHistDetailsTvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvPaymentName == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvPrice;
      TextView activityHistDetailsTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvPrice == null) {
        break missingId;
      }

      // The six price rows are each checked separately in the order additional, charity, discount,
      // other, taximeter, tip, which is also the order in which a missing one is reported.
      id = R.id.activity_hist_details_tvPriceAdditional;
      PriceItemView activityHistDetailsTvPriceAdditional = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvPriceAdditional == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvPriceCharity;
      PriceItemView activityHistDetailsTvPriceCharity = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvPriceCharity == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvPriceDiscount;
      PriceItemView activityHistDetailsTvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvPriceOther;
      PriceItemView activityHistDetailsTvPriceOther = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvPriceOther == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvPriceTaximeter;
      PriceItemView activityHistDetailsTvPriceTaximeter = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvPriceTaximeter == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvPriceTip;
      PriceItemView activityHistDetailsTvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvPriceTip == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvProjectLabel;
      TextView activityHistDetailsTvProjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvProjectLabel == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvProjectName;
      TextView activityHistDetailsTvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvProjectName == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvRateLabel;
      TextView activityHistDetailsTvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvRateLabel == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvReg;
      TextView activityHistDetailsTvReg = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvReg == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvSuggestion;
      TextView activityHistDetailsTvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvSuggestion == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvTitle;
      TextView activityHistDetailsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvTitle == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_tvTo;
      TextViewWithFont activityHistDetailsTvTo = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsTvTo == null) {
        break missingId;
      }

      id = R.id.activity_hist_details_vBlueLine;
      View activityHistDetailsVBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (activityHistDetailsVBlueLine == null) {
        break missingId;
      }

      // Casts the root rather than searching for it. A root that is not a ConstraintLayout throws
      // a ClassCastException here, and the remaining lookup is never tried.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Checked last, after the root cast, so with a wrong root type its absence is never
      // reported.
      id = R.id.transparent_image;
      View transparentImage = ViewBindings.findChildViewById(rootView, id);
      if (transparentImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private field, so
      // rootView and rootLayout hold the same object, and the arguments follow the constructor's
      // order.
      return new ActivityHistoricalOrderDetailsBinding((ConstraintLayout) rootView,
          activityHistDetailsBarier, activityHistDetailsBottomSpace, activityHistDetailsBottomSpace2,
          activityHistDetailsBtnOrderAgain, activityHistDetailsChips, activityHistDetailsClContainer,
          activityHistDetailsDivider, activityHistDetailsDivider2, activityHistDetailsDivider3,
          activityHistDetailsEndGuide, activityHistDetailsIvBack, activityHistDetailsIvBlueDot,
          activityHistDetailsIvIcon, activityHistDetailsIvPaymentIcon, activityHistDetailsIvProjectNext,
          activityHistDetailsIvYellowDot, activityHistDetailsIvYellowDotSeparator,
          activityHistDetailsIvYellowDotSeparator2, activityHistDetailsLoader,
          activityHistDetailsMainContainer, binding_activityHistDetailsMap,
          activityHistDetailsMapContainer, activityHistDetailsNote, activityHistDetailsRatingBar,
          activityHistDetailsShaddow1, activityHistDetailsStartGuide, activityHistDetailsSubmit,
          activityHistDetailsTvColor, activityHistDetailsTvFrom, activityHistDetailsTvImproveTitle,
          activityHistDetailsTvModel, activityHistDetailsTvName, activityHistDetailsTvPaymentName,
          activityHistDetailsTvPrice, activityHistDetailsTvPriceAdditional,
          activityHistDetailsTvPriceCharity, activityHistDetailsTvPriceDiscount,
          activityHistDetailsTvPriceOther, activityHistDetailsTvPriceTaximeter,
          activityHistDetailsTvPriceTip, activityHistDetailsTvProjectLabel,
          activityHistDetailsTvProjectName, activityHistDetailsTvRateLabel,
          activityHistDetailsTvReg, activityHistDetailsTvSuggestion, activityHistDetailsTvTitle,
          activityHistDetailsTvTo, activityHistDetailsVBlueLine, rootLayout, transparentImage);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // package:type/entry form, so a missing tvPrice is reported as
    // pl.valritia:id/activity_hist_details_tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null or a partial binding, so callers never see a binding with
    // an unset field; the exception type is NullPointerException even though the cause is a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
