/*
 * Binds the row_charity_option layout: a ConstraintLayout root holding a container view, a radio
 * button and a label, all required. inflate creates the layout and passes it to bind. bind checks
 * the three IDs in order and throws naming the first one absent, so a returned binding has all
 * three set.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class RowCharityOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View rowCharityOptionContainer;

  @NonNull
  public final RadioButton rowCharityOptionRb;

  @NonNull
  public final TextView rowCharityOptionTvLabel;

  private RowCharityOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rowCharityOptionContainer, @NonNull RadioButton rowCharityOptionRb,
      @NonNull TextView rowCharityOptionTvLabel) {
    this.rootView = rootView;
    this.rowCharityOptionContainer = rowCharityOptionContainer;
    this.rowCharityOptionRb = rowCharityOptionRb;
    this.rowCharityOptionTvLabel = rowCharityOptionTvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCharityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCharityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens separately when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.row_charity_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCharityOptionBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.row_charityOption_container;
      View rowCharityOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowCharityOptionContainer == null) {
        break missingId;
      }

      id = R.id.row_charityOption_rb;
      RadioButton rowCharityOptionRb = ViewBindings.findChildViewById(rootView, id);
      if (rowCharityOptionRb == null) {
        break missingId;
      }

      id = R.id.row_charityOption_tvLabel;
      TextView rowCharityOptionTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowCharityOptionTvLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowCharityOptionBinding((ConstraintLayout) rootView, rowCharityOptionContainer,
          rowCharityOptionRb, rowCharityOptionTvLabel);
    }
    // Example: if only the radio button is missing, id here is R.id.row_charityOption_rb, because
    // the container lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
