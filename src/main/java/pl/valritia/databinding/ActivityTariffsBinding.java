/*
 * Wraps the activity_tariffs layout so callers reach each of its views through a typed final field
 * instead of repeated id lookups. The inflate overloads create the view tree from the layout
 * resource and hand its top view to bind. bind looks up every required view by id in a fixed
 * order, binds the three included sub-layouts through their own binding classes, and passes
 * everything to the private constructor. The first id that cannot be found ends in a
 * NullPointerException naming that id, so a returned instance always has every field set. The
 * instance holds only references to views that live in the inflated tree, and no other state.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.Loader;
import pl.valritia.ui.views.SliderRangeRb;
import pl.valritia.ui.views.TouchableWrapper;
import pl.valritia.ui.views.UserSwitch;

/**
 * Final with a private constructor, so bind is the only way to get an instance and every instance
 * has passed all of its lookups.
 */
public final class ActivityTariffsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the same root for rootLayout,
   * so both fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activityTariffsBottomMargin;

  @NonNull
  public final CoordinatorLayout activityTariffsBottomSheetContainer;

  /**
   * Holds the binding of the included bottom-sheet layout rather than a view; that layout's views
   * are reached through this object, whose top view is the one found under
   * activity_tariffs_bottomSheetInclude.
   */
  @NonNull
  public final ViewTariffsBinding activityTariffsBottomSheetInclude;

  @NonNull
  public final ConstraintLayout activityTariffsBottomSummary;

  @NonNull
  public final ButtonRb activityTariffsBtnSubmit;

  @NonNull
  public final View activityTariffsHelper;

  @NonNull
  public final ImageView activityTariffsIvBack;

  @NonNull
  public final ImageView activityTariffsIvFilters;

  @NonNull
  public final View activityTariffsIvFiltersIcon;

  @NonNull
  public final ImageView activityTariffsIvGpsIcon;

  @NonNull
  public final ImageView activityTariffsIvPaymetIcon;

  /**
   * Also a nested binding, here for the loader include found under activity_tariffs_loader, not
   * the Loader view held in activityTariffsPaymentLoader.
   */
  @NonNull
  public final ViewLoaderBinding activityTariffsLoader;

  @NonNull
  public final TouchableWrapper activityTariffsMapContainer;

  @NonNull
  public final ConstraintLayout activityTariffsPaymentContainer;

  @NonNull
  public final Loader activityTariffsPaymentLoader;

  @NonNull
  public final TextView activityTariffsProject;

  @NonNull
  public final ShapeableImageView activityTariffsShaddow1;

  @NonNull
  public final SliderRangeRb activityTariffsSlider;

  @NonNull
  public final LinearLayout activityTariffsSliderContainer;

  @NonNull
  public final TextView activityTariffsSliderLabel;

  @NonNull
  public final TextView activityTariffsTvFoundationInfo;

  @NonNull
  public final TextView activityTariffsTvPayment;

  @NonNull
  public final ImageView activityTariffsTvPaymentGoTo;

  @NonNull
  public final TextView activityTariffsTvPaymentType;

  @NonNull
  public final UserSwitch activityTariffsUserSwitch;

  @NonNull
  public final View activityTariffsVBackgroundLayer;

  @NonNull
  public final ButtonRb activityTarrifsBtnPlan;

  @NonNull
  public final ShapeableImageView activityTarrifsPromo;

  @NonNull
  public final ImageView activityTarrifsPromoBottom;

  @NonNull
  public final TextView activityTarrifsPromoText;

  @NonNull
  public final View activityTarrifsSliderDivider;

  @NonNull
  public final View activityTarrifsSliderSpacer;

  /**
   * Nested binding for the included map layout; its id has no activity_tariffs prefix and is
   * looked up as R.id.rideOrderingMap.
   */
  @NonNull
  public final ViewOrderedMapBinding rideOrderingMap;

  /**
   * Not found by id but taken from the root itself, so it is always the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; each reference
   * is stored exactly as passed.
   */
  private ActivityTariffsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activityTariffsBottomMargin,
      @NonNull CoordinatorLayout activityTariffsBottomSheetContainer,
      @NonNull ViewTariffsBinding activityTariffsBottomSheetInclude,
      @NonNull ConstraintLayout activityTariffsBottomSummary,
      @NonNull ButtonRb activityTariffsBtnSubmit, @NonNull View activityTariffsHelper,
      @NonNull ImageView activityTariffsIvBack, @NonNull ImageView activityTariffsIvFilters,
      @NonNull View activityTariffsIvFiltersIcon, @NonNull ImageView activityTariffsIvGpsIcon,
      @NonNull ImageView activityTariffsIvPaymetIcon,
      @NonNull ViewLoaderBinding activityTariffsLoader,
      @NonNull TouchableWrapper activityTariffsMapContainer,
      @NonNull ConstraintLayout activityTariffsPaymentContainer,
      @NonNull Loader activityTariffsPaymentLoader, @NonNull TextView activityTariffsProject,
      @NonNull ShapeableImageView activityTariffsShaddow1,
      @NonNull SliderRangeRb activityTariffsSlider,
      @NonNull LinearLayout activityTariffsSliderContainer,
      @NonNull TextView activityTariffsSliderLabel,
      @NonNull TextView activityTariffsTvFoundationInfo, @NonNull TextView activityTariffsTvPayment,
      @NonNull ImageView activityTariffsTvPaymentGoTo, @NonNull TextView activityTariffsTvPaymentType,
      @NonNull UserSwitch activityTariffsUserSwitch,
      @NonNull View activityTariffsVBackgroundLayer, @NonNull ButtonRb activityTarrifsBtnPlan,
      @NonNull ShapeableImageView activityTarrifsPromo,
      @NonNull ImageView activityTarrifsPromoBottom, @NonNull TextView activityTarrifsPromoText,
      @NonNull View activityTarrifsSliderDivider, @NonNull View activityTarrifsSliderSpacer,
      @NonNull ViewOrderedMapBinding rideOrderingMap, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityTariffsBottomMargin = activityTariffsBottomMargin;
    this.activityTariffsBottomSheetContainer = activityTariffsBottomSheetContainer;
    this.activityTariffsBottomSheetInclude = activityTariffsBottomSheetInclude;
    this.activityTariffsBottomSummary = activityTariffsBottomSummary;
    this.activityTariffsBtnSubmit = activityTariffsBtnSubmit;
    this.activityTariffsHelper = activityTariffsHelper;
    this.activityTariffsIvBack = activityTariffsIvBack;
    this.activityTariffsIvFilters = activityTariffsIvFilters;
    this.activityTariffsIvFiltersIcon = activityTariffsIvFiltersIcon;
    this.activityTariffsIvGpsIcon = activityTariffsIvGpsIcon;
    this.activityTariffsIvPaymetIcon = activityTariffsIvPaymetIcon;
    this.activityTariffsLoader = activityTariffsLoader;
    this.activityTariffsMapContainer = activityTariffsMapContainer;
    this.activityTariffsPaymentContainer = activityTariffsPaymentContainer;
    this.activityTariffsPaymentLoader = activityTariffsPaymentLoader;
    this.activityTariffsProject = activityTariffsProject;
    this.activityTariffsShaddow1 = activityTariffsShaddow1;
    this.activityTariffsSlider = activityTariffsSlider;
    this.activityTariffsSliderContainer = activityTariffsSliderContainer;
    this.activityTariffsSliderLabel = activityTariffsSliderLabel;
    this.activityTariffsTvFoundationInfo = activityTariffsTvFoundationInfo;
    this.activityTariffsTvPayment = activityTariffsTvPayment;
    this.activityTariffsTvPaymentGoTo = activityTariffsTvPaymentGoTo;
    this.activityTariffsTvPaymentType = activityTariffsTvPaymentType;
    this.activityTariffsUserSwitch = activityTariffsUserSwitch;
    this.activityTariffsVBackgroundLayer = activityTariffsVBackgroundLayer;
    this.activityTarrifsBtnPlan = activityTarrifsBtnPlan;
    this.activityTarrifsPromo = activityTarrifsPromo;
    this.activityTarrifsPromoBottom = activityTarrifsPromoBottom;
    this.activityTarrifsPromoText = activityTarrifsPromoText;
    this.activityTarrifsSliderDivider = activityTarrifsSliderDivider;
    this.activityTarrifsSliderSpacer = activityTarrifsSliderSpacer;
    this.rideOrderingMap = rideOrderingMap;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the top of the inflated tree, the one view to place in a window or parent; it is the
   * same ConstraintLayout on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the root are not turned
   * into layout params; the caller must still place getRoot() in a view hierarchy.
   */
  @NonNull
  public static ActivityTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false also keeps the rule below that attaching needs a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get matching layout params, then attaches by hand only when
   * attachToParent is true. When attachToParent is true, parent must be non-null, or
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityTariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout's own top view; with true it would return
    // parent, and bind would then search the wrong tree and cast parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_tariffs, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent, using the layout params built during inflation.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView and returns a binding only when all are found.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, never
   * rootView itself, so the root is taken by cast instead. If rootView is not a ViewGroup, every
   * lookup returns null and the exception names the first id, activity_tariffs_bottomMargin. A
   * view found with the wrong class makes its typed assignment throw ClassCastException.
   */
  @NonNull
  public static ActivityTariffsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, while success returns from inside it, so the
    // lines after the block run only when a view is missing.
    missingId: {
      id = R.id.activity_tariffs_bottomMargin;
      View activityTariffsBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsBottomMargin == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_bottomSheetContainer;
      CoordinatorLayout activityTariffsBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_bottomSheetInclude;
      // Looked up as a plain View because only the include's top view is needed here; its contents
      // are bound as a whole on the next step.
      View activityTariffsBottomSheetInclude = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsBottomSheetInclude == null) {
        break missingId;
      }
      // Binds the included layout as soon as its top view is found, so the field gets a
      // ViewTariffsBinding; an exception from this nested bind leaves the method before any later
      // id is checked.
      ViewTariffsBinding binding_activityTariffsBottomSheetInclude = ViewTariffsBinding.bind(activityTariffsBottomSheetInclude);

      id = R.id.activity_tariffs_bottomSummary;
      ConstraintLayout activityTariffsBottomSummary = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsBottomSummary == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_btnSubmit;
      ButtonRb activityTariffsBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_helper;
      View activityTariffsHelper = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsHelper == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_ivBack;
      ImageView activityTariffsIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsIvBack == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_ivFilters;
      ImageView activityTariffsIvFilters = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsIvFilters == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_ivFiltersIcon;
      View activityTariffsIvFiltersIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsIvFiltersIcon == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_ivGpsIcon;
      ImageView activityTariffsIvGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsIvGpsIcon == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_ivPaymetIcon;
      ImageView activityTariffsIvPaymetIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsIvPaymetIcon == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_loader;
      View activityTariffsLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsLoader == null) {
        break missingId;
      }
      // Same pattern for the loader include: the found View is wrapped by ViewLoaderBinding.bind
      // before the lookups go on.
      ViewLoaderBinding binding_activityTariffsLoader = ViewLoaderBinding.bind(activityTariffsLoader);

      id = R.id.activity_tariffs_mapContainer;
      // Custom view types such as TouchableWrapper here, or SliderRangeRb and UserSwitch below,
      // match only if the layout declares that class or a subclass under this id; any other class
      // makes the assignment throw ClassCastException.
      TouchableWrapper activityTariffsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsMapContainer == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_payment_container;
      ConstraintLayout activityTariffsPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsPaymentContainer == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_paymentLoader;
      Loader activityTariffsPaymentLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsPaymentLoader == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_project;
      TextView activityTariffsProject = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsProject == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_shaddow1;
      ShapeableImageView activityTariffsShaddow1 = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsShaddow1 == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_slider;
      SliderRangeRb activityTariffsSlider = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsSlider == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_sliderContainer;
      LinearLayout activityTariffsSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsSliderContainer == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_sliderLabel;
      TextView activityTariffsSliderLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsSliderLabel == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_tvFoundationInfo;
      TextView activityTariffsTvFoundationInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsTvFoundationInfo == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_tvPayment;
      TextView activityTariffsTvPayment = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsTvPayment == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_tvPaymentGoTo;
      ImageView activityTariffsTvPaymentGoTo = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsTvPaymentGoTo == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_tvPaymentType;
      TextView activityTariffsTvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsTvPaymentType == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_userSwitch;
      UserSwitch activityTariffsUserSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsUserSwitch == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_vBackgroundLayer;
      View activityTariffsVBackgroundLayer = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsVBackgroundLayer == null) {
        break missingId;
      }

      id = R.id.activity_tarrifs_btnPlan;
      ButtonRb activityTarrifsBtnPlan = ViewBindings.findChildViewById(rootView, id);
      if (activityTarrifsBtnPlan == null) {
        break missingId;
      }

      id = R.id.activity_tarrifs_promo;
      ShapeableImageView activityTarrifsPromo = ViewBindings.findChildViewById(rootView, id);
      if (activityTarrifsPromo == null) {
        break missingId;
      }

      id = R.id.activity_tarrifs_promo_bottom;
      ImageView activityTarrifsPromoBottom = ViewBindings.findChildViewById(rootView, id);
      if (activityTarrifsPromoBottom == null) {
        break missingId;
      }

      id = R.id.activity_tarrifs_promo_text;
      TextView activityTarrifsPromoText = ViewBindings.findChildViewById(rootView, id);
      if (activityTarrifsPromoText == null) {
        break missingId;
      }

      id = R.id.activity_tarrifs_sliderDivider;
      View activityTarrifsSliderDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityTarrifsSliderDivider == null) {
        break missingId;
      }

      id = R.id.activity_tarrifs_sliderSpacer;
      View activityTarrifsSliderSpacer = ViewBindings.findChildViewById(rootView, id);
      if (activityTarrifsSliderSpacer == null) {
        break missingId;
      }

      // Last lookup by id; everything after it works with views already found.
      id = R.id.rideOrderingMap;
      View rideOrderingMap = ViewBindings.findChildViewById(rootView, id);
      if (rideOrderingMap == null) {
        break missingId;
      }
      // Wraps the map include in its own binding, just as the bottom-sheet and loader includes
      // were.
      ViewOrderedMapBinding binding_rideOrderingMap = ViewOrderedMapBinding.bind(rideOrderingMap);

      // The root is cast rather than looked up because findChildViewById never returns rootView
      // itself; a root that is not a ConstraintLayout throws ClassCastException here, after every
      // lookup has succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root is cast again for the rootView field, so rootView and rootLayout are one object.
      // The arguments must follow the constructor's parameter order, since many neighbours share a
      // type, View, ImageView or TextView, and a swap would still compile.
      return new ActivityTariffsBinding((ConstraintLayout) rootView, activityTariffsBottomMargin,
          activityTariffsBottomSheetContainer, binding_activityTariffsBottomSheetInclude,
          activityTariffsBottomSummary, activityTariffsBtnSubmit, activityTariffsHelper,
          activityTariffsIvBack, activityTariffsIvFilters, activityTariffsIvFiltersIcon,
          activityTariffsIvGpsIcon, activityTariffsIvPaymetIcon, binding_activityTariffsLoader,
          activityTariffsMapContainer, activityTariffsPaymentContainer, activityTariffsPaymentLoader,
          activityTariffsProject, activityTariffsShaddow1, activityTariffsSlider,
          activityTariffsSliderContainer, activityTariffsSliderLabel, activityTariffsTvFoundationInfo,
          activityTariffsTvPayment, activityTariffsTvPaymentGoTo, activityTariffsTvPaymentType,
          activityTariffsUserSwitch, activityTariffsVBackgroundLayer, activityTarrifsBtnPlan,
          activityTarrifsPromo, activityTarrifsPromoBottom, activityTarrifsPromoText,
          activityTarrifsSliderDivider, activityTarrifsSliderSpacer, binding_rideOrderingMap,
          rootLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message, such as pl.valritia:id/activity_tariffs_helper.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract of bind; only the first
    // missing view is reported, even when later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
