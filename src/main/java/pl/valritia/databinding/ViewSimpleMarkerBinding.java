/*
 * Builds a typed holder for the view_simple_marker layout: a ConstraintLayout root and three
 * children, a plain View, an ImageView and a TextView. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing root to bind, and both routes end in the same
 * lookups. The fields are final and set once in the private constructor, so the binding keeps the
 * views that were found at bind time.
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

public final class ViewSimpleMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class with ID pin_line satisfies the lookup.
   */
  @NonNull
  public final View pinLine;

  /**
   * Declared as ImageView; a view with this ID of another class would make the assignment in bind
   * fail with ClassCastException.
   */
  @NonNull
  public final ImageView pinSmallDot;

  @NonNull
  public final TextView simpleMarkerTvValue;

  private ViewSimpleMarkerBinding(@NonNull ConstraintLayout rootView, @NonNull View pinLine,
      @NonNull ImageView pinSmallDot, @NonNull TextView simpleMarkerTvValue) {
    this.rootView = rootView;
    this.pinLine = pinLine;
    this.pinSmallDot = pinSmallDot;
    this.simpleMarkerTvValue = simpleMarkerTvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is always the layout's own root view, which bind
    // expects.
    View root = inflater.inflate(R.layout.view_simple_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.pin_line;
      // The search runs over the views below rootView; rootView itself is not matched even if it
      // carried this ID.
      View pinLine = ViewBindings.findChildViewById(rootView, id);
      if (pinLine == null) {
        break missingId;
      }

      id = R.id.pin_small_dot;
      ImageView pinSmallDot = ViewBindings.findChildViewById(rootView, id);
      if (pinSmallDot == null) {
        break missingId;
      }

      id = R.id.simple_marker_tvValue;
      TextView simpleMarkerTvValue = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarkerTvValue == null) {
        break missingId;
      }

      return new ViewSimpleMarkerBinding((ConstraintLayout) rootView, pinLine, pinSmallDot,
          simpleMarkerTvValue);
    }
    // The message uses the package:type/entry form, e.g. "Missing required view with ID:
    // pl.valritia:id/pin_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
