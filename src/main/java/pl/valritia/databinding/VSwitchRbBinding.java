/*
 * Binds the v_switch_rb layout, exposing two ShapeableImageView children, back and knob, as typed
 * fields on a ConstraintLayout root. inflate builds the tree and hands the root to bind, which
 * finds both children and throws naming the first missing one.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;

public final class VSwitchRbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView back;

  @NonNull
  public final ShapeableImageView knob;

  private VSwitchRbBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView back,
      @NonNull ShapeableImageView knob) {
    this.rootView = rootView;
    this.back = back;
    this.knob = knob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSwitchRbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSwitchRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_switch_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSwitchRbBinding bind(@NonNull View rootView) {
    int id;
    // If back is missing, the break happens at once with id holding R.id.back, so knob is never
    // looked up.
    missingId: {
      id = R.id.back;
      ShapeableImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.knob;
      ShapeableImageView knob = ViewBindings.findChildViewById(rootView, id);
      if (knob == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type fails
      // here with ClassCastException.
      return new VSwitchRbBinding((ConstraintLayout) rootView, back, knob);
    }
    // Turns the failing ID into its resource name so the NullPointerException message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
