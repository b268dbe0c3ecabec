/*
 * Gives typed access to the children of the activity_historical_orders_list layout, rooted in a
 * ConstraintLayout. inflate builds the layout and passes the root to bind. bind looks up each
 * required id in turn and either returns an instance with every reference set or throws, naming
 * the first missing id. rootLayout and the value returned by getRoot are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Loader;
import pl.valritia.ui.views.TextViewWithFont;

/**
 * Built only by bind, because the constructor is private.
 */
public final class ActivityHistoricalOrdersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Loader histProgressContainer;

  /**
   * The view with this id must actually be a RecyclerView. findChildViewById returns a generic
   * type, so a mismatch surfaces as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RecyclerView histRidesList;

  @NonNull
  public final View histRidesListBottomMargin;

  @NonNull
  public final ImageView histRidesListIvBack;

  @NonNull
  public final TextViewWithFont histRidesListNoResults;

  @NonNull
  public final TextView histRidesListTvTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * All values are checked for null in bind before this runs.
   */
  private ActivityHistoricalOrdersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Loader histProgressContainer, @NonNull RecyclerView histRidesList,
      @NonNull View histRidesListBottomMargin, @NonNull ImageView histRidesListIvBack,
      @NonNull TextViewWithFont histRidesListNoResults, @NonNull TextView histRidesListTvTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.histProgressContainer = histProgressContainer;
    this.histRidesList = histRidesList;
    this.histRidesListBottomMargin = histRidesListBottomMargin;
    this.histRidesListIvBack = histRidesListIvBack;
    this.histRidesListNoResults = histRidesListNoResults;
    this.histRidesListTvTitle = histRidesListTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.activity_historical_orders_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalOrdersListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that a break reports the right one.
    int id;
    // The first null lookup ends the block. If histRidesList is absent, histProgressContainer is
    // found first, id then holds histRidesList's value, and the remaining four ids are skipped.
    missingId: {
      id = R.id.histProgressContainer;
      Loader histProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (histProgressContainer == null) {
        break missingId;
      }

      id = R.id.histRidesList;
      RecyclerView histRidesList = ViewBindings.findChildViewById(rootView, id);
      if (histRidesList == null) {
        break missingId;
      }

      id = R.id.histRidesList_bottomMargin;
      View histRidesListBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (histRidesListBottomMargin == null) {
        break missingId;
      }

      id = R.id.histRidesList_ivBack;
      ImageView histRidesListIvBack = ViewBindings.findChildViewById(rootView, id);
      if (histRidesListIvBack == null) {
        break missingId;
      }

      id = R.id.histRidesList_noResults;
      TextViewWithFont histRidesListNoResults = ViewBindings.findChildViewById(rootView, id);
      if (histRidesListNoResults == null) {
        break missingId;
      }

      id = R.id.histRidesList_tvTitle;
      TextView histRidesListTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (histRidesListTvTitle == null) {
        break missingId;
      }

      // The root itself is cast here and throws a ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The arguments follow the constructor's parameter order.
      return new ActivityHistoricalOrdersListBinding((ConstraintLayout) rootView,
          histProgressContainer, histRidesList, histRidesListBottomMargin, histRidesListIvBack,
          histRidesListNoResults, histRidesListTvTitle, rootLayout);
    }
    // Only reached after a break. It resolves the id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view so the layout can be corrected.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
