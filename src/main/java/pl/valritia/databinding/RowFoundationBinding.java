/*
 * Holds typed references to the root and four children of the row_foundation layout: a container
 * view, a logo image, a radio button and a title text. The inflate methods build that layout and
 * pass its root to bind. bind finds each child by id before it calls the private constructor, so a
 * binding exists only when all four children were found.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewWithFont;

public final class RowFoundationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout only after every
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rowFoundationContainer;

  @NonNull
  public final ImageView rowFoundationIvLogo;

  @NonNull
  public final RadioButton rowFoundationRb;

  @NonNull
  public final TextViewWithFont rowFoundationTvTitle;

  private RowFoundationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rowFoundationContainer, @NonNull ImageView rowFoundationIvLogo,
      @NonNull RadioButton rowFoundationRb, @NonNull TextViewWithFont rowFoundationTvTitle) {
    this.rootView = rootView;
    this.rowFoundationContainer = rowFoundationContainer;
    this.rowFoundationIvLogo = rowFoundationIvLogo;
    this.rowFoundationRb = rowFoundationRb;
    this.rowFoundationTvTitle = rowFoundationTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFoundationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFoundationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root. The parent, if any,
    // only shapes the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.row_foundation, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFoundationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.row_foundation_container;
      // Example: if the container and logo are found but the radio button is not, id holds
      // R.id.row_foundation_rb at the break. The title is never searched, and the exception names
      // that entry.
      View rowFoundationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowFoundationContainer == null) {
        break missingId;
      }

      id = R.id.row_foundation_ivLogo;
      ImageView rowFoundationIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (rowFoundationIvLogo == null) {
        break missingId;
      }

      id = R.id.row_foundation_rb;
      RadioButton rowFoundationRb = ViewBindings.findChildViewById(rootView, id);
      if (rowFoundationRb == null) {
        break missingId;
      }

      id = R.id.row_foundation_tvTitle;
      TextViewWithFont rowFoundationTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowFoundationTvTitle == null) {
        break missingId;
      }

      return new RowFoundationBinding((ConstraintLayout) rootView, rowFoundationContainer,
          rowFoundationIvLogo, rowFoundationRb, rowFoundationTvTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
