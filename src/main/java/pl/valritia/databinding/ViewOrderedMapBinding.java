/*
 * Binds the ordered-map layout: a FrameLayout root with one HtmlTextView, mapLink. inflate builds
 * R.layout.view_ordered_map, adds it to parent only when asked, and passes it to bind. bind finds
 * mapLink or throws a NullPointerException with the missing resource name.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.HtmlTextView;

public final class ViewOrderedMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * HtmlTextView is a project view class; the cast made during lookup means the layout must
   * declare that class under R.id.mapLink.
   */
  @NonNull
  public final HtmlTextView mapLink;

  private ViewOrderedMapBinding(@NonNull FrameLayout rootView, @NonNull HtmlTextView mapLink) {
    this.rootView = rootView;
    this.mapLink = mapLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderedMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ViewOrderedMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ordered_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderedMapBinding bind(@NonNull View rootView) {
    // The ID is recorded so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mapLink;
      HtmlTextView mapLink = ViewBindings.findChildViewById(rootView, id);
      if (mapLink == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException for any other root type,
      // even when mapLink was found.
      return new ViewOrderedMapBinding((FrameLayout) rootView, mapLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
