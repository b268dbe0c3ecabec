/*
 * Holds typed references to the views of the activity_main_map layout, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind finds each required view by ID beneath the root, wraps three included sub-layouts in their
 * own binding objects, and builds the holder through the private constructor. If a required ID is
 * not found, bind stops at the first absent one and throws a NullPointerException naming it, so a
 * caller gets either every field set or no object at all.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.screen.map.main.RecyclerViewWithShadow;
import pl.valritia.ui.views.AddressButton;
import pl.valritia.ui.views.Banner;
import pl.valritia.ui.views.InfoView;
import pl.valritia.ui.views.PlanTrip;
import pl.valritia.ui.views.TextViewWithFont;
import pl.valritia.ui.views.TouchableWrapper;

/**
 * Immutable after construction: every field is final and is assigned once by the private
 * constructor, which only bind calls.
 */
public final class ActivityMainMapBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot; bind passes the same cast root
   * for the public drawerLayout field, so both hold one object.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A binding object rather than a view, built in bind from the view found under
   * activity_map_addressShimmer.
   */
  @NonNull
  public final AddressShimmerBinding activityMapAddressShimmer;

  @NonNull
  public final Banner activityMapBanner;

  @NonNull
  public final FrameLayout activityMapBannerContainer;

  @NonNull
  public final Barrier activityMapBarier;

  @NonNull
  public final ConstraintLayout activityMapBottomCntainer;

  @NonNull
  public final ImageView activityMapBottomSpace;

  @NonNull
  public final ShapeableImageView activityMapGrayBackground;

  @NonNull
  public final AddressButton activityMapHomeAddress;

  @NonNull
  public final View activityMapInputFakeMargin;

  @NonNull
  public final ImageView activityMapIvGpsIcon;

  @NonNull
  public final ShapeableImageView activityMapIvMenuBackground;

  @NonNull
  public final ImageView activityMapIvRedDot;

  @NonNull
  public final TextViewWithFont activityMapIvYellowDot;

  @NonNull
  public final TouchableWrapper activityMapMapContainer;

  @NonNull
  public final ShapeableImageView activityMapPanel;

  @NonNull
  public final View activityMapPinUser;

  @NonNull
  public final PlanTrip activityMapPlanTrip;

  /**
   * A binding built from the view with ID activity_map_progress, not that view itself.
   */
  @NonNull
  public final ViewLoaderBinding activityMapProgress;

  @NonNull
  public final ConstraintLayout activityMapRootLayout;

  @NonNull
  public final RecyclerViewWithShadow activityMapRvAddresses;

  @NonNull
  public final InfoView activityMapServiceUnavailable;

  @NonNull
  public final TextView activityMapTvDestinationAddress;

  @NonNull
  public final AddressButton activityMapWorkAddress;

  @NonNull
  public final ImageView anim;

  /**
   * Not looked up by ID: bind fills it with the root view cast to DrawerLayout, so it duplicates
   * rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A binding wrapped around the view found under the rideOrderingMap ID.
   */
  @NonNull
  public final ViewOrderedMapBinding rideOrderingMap;

  @NonNull
  public final ImageView rocket;

  /**
   * Only stores its arguments, with no checks of its own; bind has already proved every view
   * present, and the argument order must match the order bind passes them in.
   */
  private ActivityMainMapBinding(@NonNull DrawerLayout rootView,
      @NonNull AddressShimmerBinding activityMapAddressShimmer, @NonNull Banner activityMapBanner,
      @NonNull FrameLayout activityMapBannerContainer, @NonNull Barrier activityMapBarier,
      @NonNull ConstraintLayout activityMapBottomCntainer, @NonNull ImageView activityMapBottomSpace,
      @NonNull ShapeableImageView activityMapGrayBackground,
      @NonNull AddressButton activityMapHomeAddress, @NonNull View activityMapInputFakeMargin,
      @NonNull ImageView activityMapIvGpsIcon,
      @NonNull ShapeableImageView activityMapIvMenuBackground, @NonNull ImageView activityMapIvRedDot,
      @NonNull TextViewWithFont activityMapIvYellowDot,
      @NonNull TouchableWrapper activityMapMapContainer, @NonNull ShapeableImageView activityMapPanel,
      @NonNull View activityMapPinUser, @NonNull PlanTrip activityMapPlanTrip,
      @NonNull ViewLoaderBinding activityMapProgress,
      @NonNull ConstraintLayout activityMapRootLayout,
      @NonNull RecyclerViewWithShadow activityMapRvAddresses,
      @NonNull InfoView activityMapServiceUnavailable,
      @NonNull TextView activityMapTvDestinationAddress, @NonNull AddressButton activityMapWorkAddress,
      @NonNull ImageView anim, @NonNull DrawerLayout drawerLayout,
      @NonNull ViewOrderedMapBinding rideOrderingMap, @NonNull ImageView rocket) {
    this.rootView = rootView;
    this.activityMapAddressShimmer = activityMapAddressShimmer;
    this.activityMapBanner = activityMapBanner;
    this.activityMapBannerContainer = activityMapBannerContainer;
    this.activityMapBarier = activityMapBarier;
    this.activityMapBottomCntainer = activityMapBottomCntainer;
    this.activityMapBottomSpace = activityMapBottomSpace;
    this.activityMapGrayBackground = activityMapGrayBackground;
    this.activityMapHomeAddress = activityMapHomeAddress;
    this.activityMapInputFakeMargin = activityMapInputFakeMargin;
    this.activityMapIvGpsIcon = activityMapIvGpsIcon;
    this.activityMapIvMenuBackground = activityMapIvMenuBackground;
    this.activityMapIvRedDot = activityMapIvRedDot;
    this.activityMapIvYellowDot = activityMapIvYellowDot;
    this.activityMapMapContainer = activityMapMapContainer;
    this.activityMapPanel = activityMapPanel;
    this.activityMapPinUser = activityMapPinUser;
    this.activityMapPlanTrip = activityMapPlanTrip;
    this.activityMapProgress = activityMapProgress;
    this.activityMapRootLayout = activityMapRootLayout;
    this.activityMapRvAddresses = activityMapRvAddresses;
    this.activityMapServiceUnavailable = activityMapServiceUnavailable;
    this.activityMapTvDestinationAddress = activityMapTvDestinationAddress;
    this.activityMapWorkAddress = activityMapWorkAddress;
    this.anim = anim;
    this.drawerLayout = drawerLayout;
    this.rideOrderingMap = rideOrderingMap;
    this.rocket = rocket;
  }

  /**
   * Narrows the View return type of ViewBinding to DrawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself afterwards; passing parent
   * still lets the inflater build layout params for the root.
   */
  @NonNull
  public static ActivityMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_map, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // view is added before bind runs, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and returns only if all are found; the root must
   * also be a DrawerLayout, or the cast before the rideOrderingMap lookup throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityMainMapBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // view that was missing, which the error path reports.
    int id;
    // Each break missingId skips the remaining lookups and the return and lands on the error path
    // after the block.
    missingId: {
      id = R.id.activity_map_addressShimmer;
      // findChildViewById returns null when no view under rootView has this ID.
      View activityMapAddressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (activityMapAddressShimmer == null) {
        break missingId;
      }
      // Any exception thrown by AddressShimmerBinding.bind propagates directly, not through the
      // missingId path.
      AddressShimmerBinding binding_activityMapAddressShimmer = AddressShimmerBinding.bind(activityMapAddressShimmer);

      id = R.id.activity_map_banner;
      // The generic return is cast to the local's type, so a view of the wrong class under this ID
      // fails with ClassCastException rather than the missing-ID error.
      Banner activityMapBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityMapBanner == null) {
        break missingId;
      }

      id = R.id.activity_map_banner_container;
      FrameLayout activityMapBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMapBannerContainer == null) {
        break missingId;
      }

      id = R.id.activity_map_barier;
      Barrier activityMapBarier = ViewBindings.findChildViewById(rootView, id);
      if (activityMapBarier == null) {
        break missingId;
      }

      id = R.id.activity_map_bottomCntainer;
      ConstraintLayout activityMapBottomCntainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMapBottomCntainer == null) {
        break missingId;
      }

      id = R.id.activity_map_bottomSpace;
      ImageView activityMapBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (activityMapBottomSpace == null) {
        break missingId;
      }

      id = R.id.activity_map_gray_background;
      ShapeableImageView activityMapGrayBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityMapGrayBackground == null) {
        break missingId;
      }

      id = R.id.activity_map_home_address;
      AddressButton activityMapHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (activityMapHomeAddress == null) {
        break missingId;
      }

      id = R.id.activity_map_input_fake_margin;
      View activityMapInputFakeMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityMapInputFakeMargin == null) {
        break missingId;
      }

      id = R.id.activity_map_ivGpsIcon;
      ImageView activityMapIvGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityMapIvGpsIcon == null) {
        break missingId;
      }

      id = R.id.activity_map_ivMenuBackground;
      ShapeableImageView activityMapIvMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityMapIvMenuBackground == null) {
        break missingId;
      }

      id = R.id.activity_map_ivRedDot;
      ImageView activityMapIvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (activityMapIvRedDot == null) {
        break missingId;
      }

      id = R.id.activity_map_ivYellowDot;
      TextViewWithFont activityMapIvYellowDot = ViewBindings.findChildViewById(rootView, id);
      if (activityMapIvYellowDot == null) {
        break missingId;
      }

      id = R.id.activity_map_mapContainer;
      TouchableWrapper activityMapMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMapMapContainer == null) {
        break missingId;
      }

      id = R.id.activity_map_panel;
      ShapeableImageView activityMapPanel = ViewBindings.findChildViewById(rootView, id);
      if (activityMapPanel == null) {
        break missingId;
      }

      id = R.id.activity_map_pinUser;
      View activityMapPinUser = ViewBindings.findChildViewById(rootView, id);
      if (activityMapPinUser == null) {
        break missingId;
      }

      id = R.id.activity_map_planTrip;
      PlanTrip activityMapPlanTrip = ViewBindings.findChildViewById(rootView, id);
      if (activityMapPlanTrip == null) {
        break missingId;
      }

      id = R.id.activity_map_progress;
      View activityMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityMapProgress == null) {
        break missingId;
      }
      // As with the shimmer, the found view is wrapped and only the binding is kept.
      ViewLoaderBinding binding_activityMapProgress = ViewLoaderBinding.bind(activityMapProgress);

      id = R.id.activity_map_rootLayout;
      ConstraintLayout activityMapRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMapRootLayout == null) {
        break missingId;
      }

      id = R.id.activity_map_rvAddresses;
      RecyclerViewWithShadow activityMapRvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (activityMapRvAddresses == null) {
        break missingId;
      }

      id = R.id.activity_map_serviceUnavailable;
      InfoView activityMapServiceUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (activityMapServiceUnavailable == null) {
        break missingId;
      }

      id = R.id.activity_map_tvDestinationAddress;
      TextView activityMapTvDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (activityMapTvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.activity_map_work_address;
      AddressButton activityMapWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (activityMapWorkAddress == null) {
        break missingId;
      }

      id = R.id.anim;
      ImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      // The root itself is the drawer, so no lookup is made and id is not updated; if this cast
      // fails, the exception is a ClassCastException, not the missing-ID error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.rideOrderingMap;
      View rideOrderingMap = ViewBindings.findChildViewById(rootView, id);
      if (rideOrderingMap == null) {
        break missingId;
      }
      ViewOrderedMapBinding binding_rideOrderingMap = ViewOrderedMapBinding.bind(rideOrderingMap);

      id = R.id.rocket;
      ImageView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so it and drawerLayout end up as the
      // same object.
      return new ActivityMainMapBinding((DrawerLayout) rootView, binding_activityMapAddressShimmer,
          activityMapBanner, activityMapBannerContainer, activityMapBarier, activityMapBottomCntainer,
          activityMapBottomSpace, activityMapGrayBackground, activityMapHomeAddress,
          activityMapInputFakeMargin, activityMapIvGpsIcon, activityMapIvMenuBackground,
          activityMapIvRedDot, activityMapIvYellowDot, activityMapMapContainer, activityMapPanel,
          activityMapPinUser, activityMapPlanTrip, binding_activityMapProgress, activityMapRootLayout,
          activityMapRvAddresses, activityMapServiceUnavailable, activityMapTvDestinationAddress,
          activityMapWorkAddress, anim, drawerLayout, binding_rideOrderingMap, rocket);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, if
    // activity_map_banner is absent, the shimmer lookup before it succeeded, id equals
    // R.id.activity_map_banner, and the message ends with id/activity_map_banner.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing null was dereferenced, so a caller
    // handling a layout that lacks a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
