/*
 * Gives typed access to the children of the activity_ordering layout, with the included map layout
 * wrapped in its own binding. The inflate overloads build the tree and pass the root to bind. bind
 * resolves each child by ID in a set order and builds the object only if none is missing;
 * otherwise it throws a NullPointerException naming the first missing ID. The root view is also
 * exposed as orderingMainContainer, so the outer layout is reachable under either name.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonCutCorners;

public final class ActivityOrderingBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind stores this same ConstraintLayout in orderingMainContainer
   * too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView activityOrderingAnimation;

  @NonNull
  public final View activityOrderingBottomContainer;

  @NonNull
  public final ShapeableImageView activityOrderingBottomPanel;

  @NonNull
  public final ImageView activityOrderingIvBack;

  @NonNull
  public final ButtonCutCorners activityOrderingTvCall;

  @NonNull
  public final TextView activityOrderingTvMessage;

  @NonNull
  public final TextView activityOrderingTvTitle;

  @NonNull
  public final ButtonCutCorners orderingCancell;

  /**
   * Not a child view: it is the root itself, cast in bind.
   */
  @NonNull
  public final ConstraintLayout orderingMainContainer;

  /**
   * Binding object for the included map layout, so its inner views are reached through this
   * field's own members.
   */
  @NonNull
  public final ViewOrderedMapBinding rideOrderingMap;

  /**
   * Private; only bind creates instances, once every lookup has returned a non-null view.
   */
  private ActivityOrderingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView activityOrderingAnimation,
      @NonNull View activityOrderingBottomContainer,
      @NonNull ShapeableImageView activityOrderingBottomPanel,
      @NonNull ImageView activityOrderingIvBack, @NonNull ButtonCutCorners activityOrderingTvCall,
      @NonNull TextView activityOrderingTvMessage, @NonNull TextView activityOrderingTvTitle,
      @NonNull ButtonCutCorners orderingCancell, @NonNull ConstraintLayout orderingMainContainer,
      @NonNull ViewOrderedMapBinding rideOrderingMap) {
    this.rootView = rootView;
    this.activityOrderingAnimation = activityOrderingAnimation;
    this.activityOrderingBottomContainer = activityOrderingBottomContainer;
    this.activityOrderingBottomPanel = activityOrderingBottomPanel;
    this.activityOrderingIvBack = activityOrderingIvBack;
    this.activityOrderingTvCall = activityOrderingTvCall;
    this.activityOrderingTvMessage = activityOrderingTvMessage;
    this.activityOrderingTvTitle = activityOrderingTvTitle;
    this.orderingCancell = orderingCancell;
    this.orderingMainContainer = orderingMainContainer;
    this.rideOrderingMap = rideOrderingMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout parameters fit parent, then
    // attaches by hand; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this labelled block with id set to the ID just searched, skipping the
    // constructor and falling through to the throw.
    missingId: {
      id = R.id.activityOrdering_animation;
      LottieAnimationView activityOrderingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingAnimation == null) {
        break missingId;
      }

      id = R.id.activityOrdering_bottomContainer;
      View activityOrderingBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingBottomContainer == null) {
        break missingId;
      }

      id = R.id.activityOrdering_bottomPanel;
      ShapeableImageView activityOrderingBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingBottomPanel == null) {
        break missingId;
      }

      id = R.id.activity_ordering_ivBack;
      ImageView activityOrderingIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingIvBack == null) {
        break missingId;
      }

      id = R.id.activityOrdering_tvCall;
      ButtonCutCorners activityOrderingTvCall = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingTvCall == null) {
        break missingId;
      }

      id = R.id.activityOrdering_tvMessage;
      TextView activityOrderingTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingTvMessage == null) {
        break missingId;
      }

      id = R.id.activityOrdering_tvTitle;
      TextView activityOrderingTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderingTvTitle == null) {
        break missingId;
      }

      id = R.id.ordering_cancell;
      ButtonCutCorners orderingCancell = ViewBindings.findChildViewById(rootView, id);
      if (orderingCancell == null) {
        break missingId;
      }

      // The cast happens before the map lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when rideOrderingMap is also missing.
      ConstraintLayout orderingMainContainer = (ConstraintLayout) rootView;

      id = R.id.rideOrderingMap;
      View rideOrderingMap = ViewBindings.findChildViewById(rootView, id);
      if (rideOrderingMap == null) {
        break missingId;
      }
      // Wrapping happens only after the include was found, so a missing include is reported under
      // rideOrderingMap by this method.
      ViewOrderedMapBinding binding_rideOrderingMap = ViewOrderedMapBinding.bind(rideOrderingMap);

      return new ActivityOrderingBinding((ConstraintLayout) rootView, activityOrderingAnimation,
          activityOrderingBottomContainer, activityOrderingBottomPanel, activityOrderingIvBack,
          activityOrderingTvCall, activityOrderingTvMessage, activityOrderingTvTitle,
          orderingCancell, orderingMainContainer, binding_rideOrderingMap);
    }
    // Names only the first ID that failed: with both activity_ordering_ivBack and ordering_cancell
    // absent, the message reports activity_ordering_ivBack because its lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
