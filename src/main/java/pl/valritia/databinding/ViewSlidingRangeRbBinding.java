/*
 * Exposes the four TextViews with IDs radio5 to radio8 inside the view_sliding_range_rb layout,
 * plus its ConstraintLayout root. Both inflate overloads produce a root, attached to a parent or
 * not, and hand it to bind, which performs the lookups in numeric order and builds the binding
 * only if all four exist. The fields are typed TextView, so a child with one of these IDs that is
 * not a TextView makes bind fail with ClassCastException rather than NullPointerException.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewSlidingRangeRbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: callers read or change the view directly but cannot reassign the reference.
   */
  @NonNull
  public final TextView radio5;

  @NonNull
  public final TextView radio6;

  @NonNull
  public final TextView radio7;

  @NonNull
  public final TextView radio8;

  private ViewSlidingRangeRbBinding(@NonNull ConstraintLayout rootView, @NonNull TextView radio5,
      @NonNull TextView radio6, @NonNull TextView radio7, @NonNull TextView radio8) {
    this.rootView = rootView;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlidingRangeRbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root in XML are not applied; pass a parent
    // to the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlidingRangeRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sliding_range_rb, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlidingRangeRbBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.radio5;
      TextView radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio6;
      TextView radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio7;
      TextView radio7 = ViewBindings.findChildViewById(rootView, id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.radio8;
      TextView radio8 = ViewBindings.findChildViewById(rootView, id);
      if (radio8 == null) {
        break missingId;
      }

      // Argument order matches the constructor: root first, then radio5 to radio8.
      return new ViewSlidingRangeRbBinding((ConstraintLayout) rootView, radio5, radio6, radio7,
          radio8);
    }
    // id still holds the failed lookup's resource ID, e.g. "...pl.valritia:id/radio7" when only
    // radio7 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
