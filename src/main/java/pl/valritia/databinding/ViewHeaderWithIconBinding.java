/*
 * Wraps the header-with-icon layout, whose root is a RelativeLayout, and exposes one ImageView,
 * headerBackIconRight. Both inflate overloads create R.layout.view_header_with_icon without
 * attaching it, optionally add it to a parent, and pass the root to bind. bind finds the icon by
 * ID or throws a NullPointerException naming the missing resource.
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

public final class ViewHeaderWithIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerBackIconRight;

  private ViewHeaderWithIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerBackIconRight) {
    this.rootView = rootView;
    this.headerBackIconRight = headerBackIconRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides LayoutParams while inflating; addView runs afterwards, and only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewHeaderWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderWithIconBinding bind(@NonNull View rootView) {
    // The ID is recorded so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerBackIconRight;
      ImageView headerBackIconRight = ViewBindings.findChildViewById(rootView, id);
      if (headerBackIconRight == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type raises
      // ClassCastException after the icon has already been found.
      return new ViewHeaderWithIconBinding((RelativeLayout) rootView, headerBackIconRight);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/headerBackIconRight
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
