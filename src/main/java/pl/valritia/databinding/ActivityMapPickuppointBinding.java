/*
 * Gives typed access to the views of the activity_map_pickuppoint layout, so callers never look
 * views up by id. Both inflate methods create the layout and pass its root to bind. bind finds
 * each child by id, wraps the included map layout in its own binding, and only then calls the
 * private constructor, so an instance exists only when every lookup has succeeded. The first id
 * that cannot be found stops binding with a NullPointerException naming that resource. The root is
 * a ConstraintLayout and is exposed both through getRoot and through the rootLayout field.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

import pl.valritia.R;
import pl.valritia.ui.views.PinUserView;
import pl.valritia.ui.views.TouchableWrapper;

/**
 * Instances cannot change once built: every field is final and set once by the constructor from
 * values that bind has already checked for null, which is what makes the NonNull annotations hold.
 */
public final class ActivityMapPickuppointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activityMapBottom;

  @NonNull
  public final ImageView activityMapIvBack;

  @NonNull
  public final View activityMapPickuppointBottomPanel;

  @NonNull
  public final Space activityMapPickuppointBottomSpace;

  @NonNull
  public final ImageView activityMapPickuppointBtnNext;

  @NonNull
  public final Guideline activityMapPickuppointLeft;

  /**
   * This field holds the binding of the included map layout rather than a view, so the children of
   * that layout are reached through this object.
   */
  @NonNull
  public final ViewOrderedMapBinding activityMapPickuppointMap;

  @NonNull
  public final TouchableWrapper activityMapPickuppointMapContainer;

  @NonNull
  public final TextView activityMapPickuppointNextLabel;

  @NonNull
  public final PinUserView activityMapPickuppointPinUser;

  @NonNull
  public final GravitySnapRecyclerView activityMapPickuppointPoints;

  @NonNull
  public final View activityMapPickuppointPointsLayer;

  @NonNull
  public final Guideline activityMapPickuppointRight;

  @NonNull
  public final TextView activityMapPickuppointTvAdditional;

  @NonNull
  public final TextView activityMapPickuppointTvInfo;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space space;

  /**
   * The constructor is private so that only bind can create instances, after its null checks; the
   * constructor itself checks nothing.
   */
  private ActivityMapPickuppointBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activityMapBottom, @NonNull ImageView activityMapIvBack,
      @NonNull View activityMapPickuppointBottomPanel, @NonNull Space activityMapPickuppointBottomSpace,
      @NonNull ImageView activityMapPickuppointBtnNext, @NonNull Guideline activityMapPickuppointLeft,
      @NonNull ViewOrderedMapBinding activityMapPickuppointMap, @NonNull TouchableWrapper activityMapPickuppointMapContainer,
      @NonNull TextView activityMapPickuppointNextLabel, @NonNull PinUserView activityMapPickuppointPinUser,
      @NonNull GravitySnapRecyclerView activityMapPickuppointPoints, @NonNull View activityMapPickuppointPointsLayer,
      @NonNull Guideline activityMapPickuppointRight, @NonNull TextView activityMapPickuppointTvAdditional,
      @NonNull TextView activityMapPickuppointTvInfo, @NonNull ConstraintLayout rootLayout,
      @NonNull Space space) {
    this.rootView = rootView;
    this.activityMapBottom = activityMapBottom;
    this.activityMapIvBack = activityMapIvBack;
    this.activityMapPickuppointBottomPanel = activityMapPickuppointBottomPanel;
    this.activityMapPickuppointBottomSpace = activityMapPickuppointBottomSpace;
    this.activityMapPickuppointBtnNext = activityMapPickuppointBtnNext;
    this.activityMapPickuppointLeft = activityMapPickuppointLeft;
    this.activityMapPickuppointMap = activityMapPickuppointMap;
    this.activityMapPickuppointMapContainer = activityMapPickuppointMapContainer;
    this.activityMapPickuppointNextLabel = activityMapPickuppointNextLabel;
    this.activityMapPickuppointPinUser = activityMapPickuppointPinUser;
    this.activityMapPickuppointPoints = activityMapPickuppointPoints;
    this.activityMapPickuppointPointsLayer = activityMapPickuppointPointsLayer;
    this.activityMapPickuppointRight = activityMapPickuppointRight;
    this.activityMapPickuppointTvAdditional = activityMapPickuppointTvAdditional;
    this.activityMapPickuppointTvInfo = activityMapPickuppointTvInfo;
    this.rootLayout = rootLayout;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPickuppointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller has to attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPickuppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for that parent type;
    // the false flag stops the inflater from attaching, and addView below does it instead. When
    // attachToParent is true, the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_map_pickuppoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMapPickuppointBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only the earliest absent id is
    // reported. For example, if both activity_map_bottom and space are missing, the message names
    // activity_map_bottom.
    missingId: {
      // findChildViewById searches below the given root, through its children, and returns null
      // instead of throwing, which is why each result is tested right away.
      View activityMapBottom = ViewBindings.findChildViewById(rootView, R.id.activity_map_bottom);
      if (activityMapBottom == null) {
        id = R.id.activity_map_bottom;
        break missingId;
      }

      ImageView activityMapIvBack = ViewBindings.findChildViewById(rootView, R.id.activity_map_ivBack);
      if (activityMapIvBack == null) {
        id = R.id.activity_map_ivBack;
        break missingId;
      }

      View activityMapPickuppointBottomPanel = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_bottomPanel);
      if (activityMapPickuppointBottomPanel == null) {
        id = R.id.activity_map_pickuppoint_bottomPanel;
        break missingId;
      }

      Space activityMapPickuppointBottomSpace = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_bottomSpace);
      if (activityMapPickuppointBottomSpace == null) {
        id = R.id.activity_map_pickuppoint_bottomSpace;
        break missingId;
      }

      ImageView activityMapPickuppointBtnNext = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_btnNext);
      if (activityMapPickuppointBtnNext == null) {
        id = R.id.activity_map_pickuppoint_btnNext;
        break missingId;
      }

      Guideline activityMapPickuppointLeft = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_left);
      if (activityMapPickuppointLeft == null) {
        id = R.id.activity_map_pickuppoint_left;
        break missingId;
      }

      View activityMapPickuppointMap = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_map);
      if (activityMapPickuppointMap == null) {
        id = R.id.activity_map_pickuppoint_map;
        break missingId;
      }
      // A failure inside the included layout comes from ViewOrderedMapBinding.bind and happens
      // before any of the lookups that follow.
      ViewOrderedMapBinding binding_activityMapPickuppointMap = ViewOrderedMapBinding.bind(activityMapPickuppointMap);

      TouchableWrapper activityMapPickuppointMapContainer = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_mapContainer);
      if (activityMapPickuppointMapContainer == null) {
        id = R.id.activity_map_pickuppoint_mapContainer;
        break missingId;
      }

      TextView activityMapPickuppointNextLabel = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_nextLabel);
      if (activityMapPickuppointNextLabel == null) {
        id = R.id.activity_map_pickuppoint_nextLabel;
        break missingId;
      }

      PinUserView activityMapPickuppointPinUser = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_pinUser);
      if (activityMapPickuppointPinUser == null) {
        id = R.id.activity_map_pickuppoint_pinUser;
        break missingId;
      }

      GravitySnapRecyclerView activityMapPickuppointPoints = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_points);
      if (activityMapPickuppointPoints == null) {
        id = R.id.activity_map_pickuppoint_points;
        break missingId;
      }

      View activityMapPickuppointPointsLayer = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_pointsLayer);
      if (activityMapPickuppointPointsLayer == null) {
        id = R.id.activity_map_pickuppoint_pointsLayer;
        break missingId;
      }

      Guideline activityMapPickuppointRight = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_right);
      if (activityMapPickuppointRight == null) {
        id = R.id.activity_map_pickuppoint_right;
        break missingId;
      }

      TextView activityMapPickuppointTvAdditional = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_tvAdditional);
      if (activityMapPickuppointTvAdditional == null) {
        id = R.id.activity_map_pickuppoint_tvAdditional;
        break missingId;
      }

      TextView activityMapPickuppointTvInfo = ViewBindings.findChildViewById(rootView, R.id.activity_map_pickuppoint_tvInfo);
      if (activityMapPickuppointTvInfo == null) {
        id = R.id.activity_map_pickuppoint_tvInfo;
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById does not match the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // space lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      Space space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        id = R.id.space;
        break missingId;
      }

      // This line is reached only after every check above has passed; the second cast of the same
      // root makes rootView and rootLayout one object.
      return new ActivityMapPickuppointBinding((ConstraintLayout) rootView, activityMapBottom,
          activityMapIvBack, activityMapPickuppointBottomPanel, activityMapPickuppointBottomSpace,
          activityMapPickuppointBtnNext, activityMapPickuppointLeft, binding_activityMapPickuppointMap,
          activityMapPickuppointMapContainer, activityMapPickuppointNextLabel,
          activityMapPickuppointPinUser, activityMapPickuppointPoints, activityMapPickuppointPointsLayer,
          activityMapPickuppointRight, activityMapPickuppointTvAdditional, activityMapPickuppointTvInfo,
          rootLayout, space);
    }
    // getResourceName turns the numeric id into its full package:id/entry form, so the message
    // names the id used in the layout XML rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
