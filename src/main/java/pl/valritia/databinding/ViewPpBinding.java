/*
 * Wraps a view tree inflated from the view_pp layout, whose root is a LinearLayout, and exposes
 * its two text views as fields. Both inflate methods end in bind, and bind refuses to build the
 * object unless both children are found.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewPpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickupPointLabel;

  @NonNull
  public final TextView value;

  private ViewPpBinding(@NonNull LinearLayout rootView, @NonNull TextView pickupPointLabel,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.pickupPointLabel = pickupPointLabel;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller has to add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so that the conditional addView below is the only place the root joins
    // the parent. That addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // pickupPoint_label is checked before value, so when both are missing the exception names
      // pickupPoint_label.
      id = R.id.pickupPoint_label;
      TextView pickupPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointLabel == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after both lookups have succeeded.
      return new ViewPpBinding((LinearLayout) rootView, pickupPointLabel, value);
    }
    // id is the identifier of the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
