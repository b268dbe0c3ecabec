/*
 * Binds the view_button_cut_corner layout, a ConstraintLayout root holding a TextView label and a
 * ShapeableImageView background. inflate builds the tree and passes it to bind. bind finds both
 * children by id and constructs the holder only if both exist, throwing otherwise with the missing
 * id's name.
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

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;

public final class ViewButtonCutCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonCutCorderTvLabel;

  @NonNull
  public final ShapeableImageView buttonCutCornerBackground;

  private ViewButtonCutCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCutCorderTvLabel,
      @NonNull ShapeableImageView buttonCutCornerBackground) {
    this.rootView = rootView;
    this.buttonCutCorderTvLabel = buttonCutCorderTvLabel;
    this.buttonCutCornerBackground = buttonCutCornerBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonCutCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonCutCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done by addView, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_button_cut_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonCutCornerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error.
    int id;
    // The label id button_cut_corder_tvLabel is checked before button_cut_corner_background, so if
    // both are absent the label is the one reported.
    missingId: {
      id = R.id.button_cut_corder_tvLabel;
      TextView buttonCutCorderTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCutCorderTvLabel == null) {
        break missingId;
      }

      id = R.id.button_cut_corner_background;
      ShapeableImageView buttonCutCornerBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonCutCornerBackground == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new ViewButtonCutCornerBinding((ConstraintLayout) rootView, buttonCutCorderTvLabel,
          buttonCutCornerBackground);
    }
    // Example: a present label with no background leaves id at R.id.button_cut_corner_background,
    // whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
