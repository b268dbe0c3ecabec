/*
 * Inflates or wraps a layout and resolves six child views by ID into public final fields, giving
 * typed access to them through one object. The static inflate methods build the view hierarchy and
 * hand it to bind. bind looks up each child in a fixed order and constructs the binding only when
 * all six are found; otherwise it throws, naming the first missing ID. getRoot returns the layout
 * root, which bind casts to ConstraintLayout.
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

import pl.valritia.R;

/**
 * The references are fixed at construction, and the private constructor means instances come only
 * from bind.
 */
public final class ViewDriverDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityDrivingIvYellowDotSeparator;

  @NonNull
  public final ImageView activityDrivingIvYellowDotSeparator2;

  @NonNull
  public final TextView ddd;

  @NonNull
  public final TextView ddd2;

  @NonNull
  public final TextView ddd3;

  @NonNull
  public final TextView textView3;

  private ViewDriverDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityDrivingIvYellowDotSeparator,
      @NonNull ImageView activityDrivingIvYellowDotSeparator2, @NonNull TextView ddd,
      @NonNull TextView ddd2, @NonNull TextView ddd3, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.activityDrivingIvYellowDotSeparator = activityDrivingIvYellowDotSeparator;
    this.activityDrivingIvYellowDotSeparator2 = activityDrivingIvYellowDotSeparator2;
    this.ddd = ddd;
    this.ddd2 = ddd2;
    this.ddd3 = ddd3;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriverDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDriverDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches afterwards with addView, so root is the inflated
    // layout itself rather than the parent, which bind needs for its child lookups and cast.
    View root = inflater.inflate(R.layout.view_driver_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDriverDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first missing
    // view; for example, if ddd2 is absent, the earlier checks passed and id holds R.id.ddd2.
    missingId: {
      id = R.id.activity_driving_ivYellowDotSeparator;
      ImageView activityDrivingIvYellowDotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvYellowDotSeparator == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivYellowDotSeparator2;
      ImageView activityDrivingIvYellowDotSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvYellowDotSeparator2 == null) {
        break missingId;
      }

      id = R.id.ddd;
      TextView ddd = ViewBindings.findChildViewById(rootView, id);
      if (ddd == null) {
        break missingId;
      }

      id = R.id.ddd2;
      TextView ddd2 = ViewBindings.findChildViewById(rootView, id);
      if (ddd2 == null) {
        break missingId;
      }

      id = R.id.ddd3;
      TextView ddd3 = ViewBindings.findChildViewById(rootView, id);
      if (ddd3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewDriverDataBinding((ConstraintLayout) rootView,
          activityDrivingIvYellowDotSeparator, activityDrivingIvYellowDotSeparator2, ddd, ddd2, ddd3,
          textView3);
    }
    // Reached only through a break; the resource name turns the integer ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
