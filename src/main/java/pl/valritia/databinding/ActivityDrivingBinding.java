/*
 * Binds the driving screen layout, whose root is a DrawerLayout, to typed references for its map,
 * its bottom sheet, its indicator images and three included sub-layouts. Both inflate overloads
 * build the tree from R.layout.activity_driving and pass its root to bind, the only place an
 * instance is made. bind looks up each required child by id in a fixed order and wraps included
 * layouts in their own bindings. It throws a NullPointerException naming the first id it cannot
 * find, so a returned binding never holds a missing view.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.HtmlTextView;
import pl.valritia.ui.views.TouchableWrapper;

public final class ActivityDrivingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as drawerLayout, because
   * bind casts the root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A binding of an included layout rather than a raw view: bind wraps the found child with
   * ViewDrivingDetailsBinding.bind, so that layout's own children are reached through this object.
   */
  @NonNull
  public final ViewDrivingDetailsBinding activityDrivingBottomSheetInclude;

  @NonNull
  public final View activityDrivingHelper2;

  @NonNull
  public final ShapeableImageView activityDrivingIvBack;

  @NonNull
  public final ImageView activityDrivingIvGpsIcon;

  @NonNull
  public final ImageView activityDrivingIvRedDot;

  @NonNull
  public final ImageView activityDrivingIvYellowDot;

  @NonNull
  public final ViewOrderedMapBinding activityDrivingMap;

  @NonNull
  public final TouchableWrapper activityDrivingMapContainer;

  @NonNull
  public final ViewLoaderBinding activityDrivingProgress;

  @NonNull
  public final ViewWearableIconBinding activityDrivingWearable;

  @NonNull
  public final CoordinatorLayout activityTariffsBottomSheetContainer;

  /**
   * Not found by a child lookup: bind fills it by casting the root itself, so it aliases rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HtmlTextView mapLinkOpenstreetMap;

  /**
   * Private so that instances come only from bind, which checks every argument first; the
   * constructor itself only stores them.
   */
  private ActivityDrivingBinding(@NonNull DrawerLayout rootView,
      @NonNull ViewDrivingDetailsBinding activityDrivingBottomSheetInclude,
      @NonNull View activityDrivingHelper2, @NonNull ShapeableImageView activityDrivingIvBack,
      @NonNull ImageView activityDrivingIvGpsIcon, @NonNull ImageView activityDrivingIvRedDot,
      @NonNull ImageView activityDrivingIvYellowDot, @NonNull ViewOrderedMapBinding activityDrivingMap,
      @NonNull TouchableWrapper activityDrivingMapContainer,
      @NonNull ViewLoaderBinding activityDrivingProgress,
      @NonNull ViewWearableIconBinding activityDrivingWearable,
      @NonNull CoordinatorLayout activityTariffsBottomSheetContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull HtmlTextView mapLinkOpenstreetMap) {
    this.rootView = rootView;
    this.activityDrivingBottomSheetInclude = activityDrivingBottomSheetInclude;
    this.activityDrivingHelper2 = activityDrivingHelper2;
    this.activityDrivingIvBack = activityDrivingIvBack;
    this.activityDrivingIvGpsIcon = activityDrivingIvGpsIcon;
    this.activityDrivingIvRedDot = activityDrivingIvRedDot;
    this.activityDrivingIvYellowDot = activityDrivingIvYellowDot;
    this.activityDrivingMap = activityDrivingMap;
    this.activityDrivingMapContainer = activityDrivingMapContainer;
    this.activityDrivingProgress = activityDrivingProgress;
    this.activityDrivingWearable = activityDrivingWearable;
    this.activityTariffsBottomSheetContainer = activityTariffsBottomSheetContainer;
    this.drawerLayout = drawerLayout;
    this.mapLinkOpenstreetMap = mapLinkOpenstreetMap;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and adds the root by hand, because with attachToRoot true
   * inflate returns the parent rather than the layout root, and bind would then search the wrong
   * view. With attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_driving: it is cast to DrawerLayout, so a root of any
   * other type throws ClassCastException once its children have been found.
   */
  @NonNull
  public static ActivityDrivingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each step sets id, looks the view up under rootView and breaks out on null, so reaching the
    // return means every view was found. The order of checks decides which id is reported: with
    // both the map and the progress view absent, the message names activity_driving_map.
    missingId: {
      id = R.id.activity_driving_bottomSheetInclude;
      View activityDrivingBottomSheetInclude = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingBottomSheetInclude == null) {
        break missingId;
      }
      // The included layout's own bind checks its children and can throw its own missing-view
      // exception from here.
      ViewDrivingDetailsBinding binding_activityDrivingBottomSheetInclude = ViewDrivingDetailsBinding.bind(activityDrivingBottomSheetInclude);

      id = R.id.activity_driving_helper2;
      View activityDrivingHelper2 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingHelper2 == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivBack;
      // The lookup is generic, so its result is cast to the declared type; a view of another class
      // under this id throws ClassCastException.
      ShapeableImageView activityDrivingIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvBack == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivGpsIcon;
      ImageView activityDrivingIvGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvGpsIcon == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivRedDot;
      ImageView activityDrivingIvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvRedDot == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivYellowDot;
      ImageView activityDrivingIvYellowDot = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvYellowDot == null) {
        break missingId;
      }

      id = R.id.activity_driving_map;
      View activityDrivingMap = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingMap == null) {
        break missingId;
      }
      ViewOrderedMapBinding binding_activityDrivingMap = ViewOrderedMapBinding.bind(activityDrivingMap);

      id = R.id.activity_driving_mapContainer;
      TouchableWrapper activityDrivingMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingMapContainer == null) {
        break missingId;
      }

      id = R.id.activity_driving_progress;
      View activityDrivingProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingProgress == null) {
        break missingId;
      }
      ViewLoaderBinding binding_activityDrivingProgress = ViewLoaderBinding.bind(activityDrivingProgress);

      id = R.id.activity_driving_wearable;
      View activityDrivingWearable = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingWearable == null) {
        break missingId;
      }
      ViewWearableIconBinding binding_activityDrivingWearable = ViewWearableIconBinding.bind(activityDrivingWearable);

      id = R.id.activity_tariffs_bottomSheetContainer;
      CoordinatorLayout activityTariffsBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsBottomSheetContainer == null) {
        break missingId;
      }

      // This is the root itself, not a child, so it needs no null check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mapLinkOpenstreetMap;
      HtmlTextView mapLinkOpenstreetMap = ViewBindings.findChildViewById(rootView, id);
      if (mapLinkOpenstreetMap == null) {
        break missingId;
      }

      return new ActivityDrivingBinding((DrawerLayout) rootView, binding_activityDrivingBottomSheetInclude, activityDrivingHelper2, activityDrivingIvBack, activityDrivingIvGpsIcon, activityDrivingIvRedDot, activityDrivingIvYellowDot, binding_activityDrivingMap, activityDrivingMapContainer, binding_activityDrivingProgress, binding_activityDrivingWearable, activityTariffsBottomSheetContainer, drawerLayout, mapLinkOpenstreetMap);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
