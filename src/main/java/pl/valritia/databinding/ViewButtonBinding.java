/*
 * Binds the view_button layout, a ConstraintLayout root with an ImageView, a ProgressBar and a
 * TextView label. inflate creates the tree and hands it to bind. bind finds the three children by
 * id and builds the holder only when all exist; otherwise it throws naming the first absent id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBckground;

  @NonNull
  public final ProgressBar buttonProgress;

  @NonNull
  public final TextView buttonTvLabel;

  /**
   * Private, so instances come only from bind, after all three children were found.
   */
  private ViewButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonBckground,
      @NonNull ProgressBar buttonProgress, @NonNull TextView buttonTvLabel) {
    this.rootView = rootView;
    this.buttonBckground = buttonBckground;
    this.buttonProgress = buttonProgress;
    this.buttonTvLabel = buttonTvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; addView attaches afterwards and needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error.
    int id;
    // The order is button_bckground, button_progress, button_tvLabel; a layout missing both of the
    // last two reports button_progress.
    missingId: {
      id = R.id.button_bckground;
      ImageView buttonBckground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBckground == null) {
        break missingId;
      }

      id = R.id.button_progress;
      ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      id = R.id.button_tvLabel;
      TextView buttonTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonTvLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups pass.
      return new ViewButtonBinding((ConstraintLayout) rootView, buttonBckground, buttonProgress,
          buttonTvLabel);
    }
    // Example: with button_tvLabel absent, id holds R.id.button_tvLabel and getResourceName
    // supplies its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
