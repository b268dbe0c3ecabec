/*
 * Binds the v_button_rb layout: a background image, an icon, a text label and a CornersBackground
 * view, with the root ConstraintLayout also exposed as mainContainer. Creation flows through
 * inflate into bind, or straight into bind for an existing view. bind checks the four children in
 * order and throws naming the first absent one, so a returned binding never holds a null view.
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

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.CornersBackground;

public final class VButtonRbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CornersBackground cornersBackground;

  /**
   * Same object as rootView, filled without a lookup.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private VButtonRbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView background, @NonNull ImageView buttonIcon,
      @NonNull TextView buttonText, @NonNull CornersBackground cornersBackground,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.background = background;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.cornersBackground = cornersBackground;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VButtonRbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VButtonRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_button_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VButtonRbBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the break path below can report the exact ID that
    // failed. For example, it reports buttonText if background and buttonIcon were found.
    missingId: {
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.cornersBackground;
      CornersBackground cornersBackground = ViewBindings.findChildViewById(rootView, id);
      if (cornersBackground == null) {
        break missingId;
      }

      // The root fills mainContainer directly. This cast runs only after all four children were
      // found.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new VButtonRbBinding((ConstraintLayout) rootView, background, buttonIcon, buttonText,
          cornersBackground, mainContainer);
    }
    // Converts the failing integer ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
