/*
 * Binds the view_back_header layout, whose root is a RelativeLayout, to two ImageViews and two
 * TextViewWithFont children. inflate builds the tree and calls bind. bind looks up the four
 * children by id and constructs the holder only when all are present; otherwise it throws with the
 * absent id's name. The returned object keeps direct references into that tree and never changes
 * them.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewWithFont;

public final class ViewBackHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerBackIconLeft;

  @NonNull
  public final ImageView headerBackIconRight;

  @NonNull
  public final TextViewWithFont headerBackLabelRight;

  @NonNull
  public final TextViewWithFont headerBackTitle;

  private ViewBackHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerBackIconLeft, @NonNull ImageView headerBackIconRight,
      @NonNull TextViewWithFont headerBackLabelRight, @NonNull TextViewWithFont headerBackTitle) {
    this.rootView = rootView;
    this.headerBackIconLeft = headerBackIconLeft;
    this.headerBackIconRight = headerBackIconRight;
    this.headerBackLabelRight = headerBackLabelRight;
    this.headerBackTitle = headerBackTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved and the header is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting parent supply layout params.
    // addView then attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_back_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error.
    int id;
    // The order is headerBackIconLeft, headerBackIconRight, headerBackLabelRight, headerBackTitle;
    // the first absent one becomes the reported id.
    missingId: {
      id = R.id.headerBackIconLeft;
      ImageView headerBackIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerBackIconLeft == null) {
        break missingId;
      }

      id = R.id.headerBackIconRight;
      ImageView headerBackIconRight = ViewBindings.findChildViewById(rootView, id);
      if (headerBackIconRight == null) {
        break missingId;
      }

      id = R.id.headerBackLabelRight;
      TextViewWithFont headerBackLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (headerBackLabelRight == null) {
        break missingId;
      }

      id = R.id.headerBackTitle;
      TextViewWithFont headerBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerBackTitle == null) {
        break missingId;
      }

      // This root is cast to RelativeLayout, not ConstraintLayout, so the layout's root element
      // must be a RelativeLayout or this line throws ClassCastException.
      return new ViewBackHeaderBinding((RelativeLayout) rootView, headerBackIconLeft,
          headerBackIconRight, headerBackLabelRight, headerBackTitle);
    }
    // For instance, a layout lacking headerBackTitle leaves id at R.id.headerBackTitle, whose full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
