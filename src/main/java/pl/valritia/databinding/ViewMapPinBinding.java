/*
 * Binds a map-pin label layout: a ConstraintLayout holding an address TextView, a prefix TextView
 * and two plain views, a start space and an end space. inflate creates R.layout.view_map_pin and
 * hands the root to bind. bind looks up the four children in the order endSpace, startSpace,
 * tvAddress, tvPrefix. It returns a binding or throws a NullPointerException naming the first
 * missing ID.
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

import pl.valritia.R;

public final class ViewMapPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under R.id.view_map_pin_endSpace satisfies bind; the
   * same holds for the start space.
   */
  @NonNull
  public final View viewMapPinEndSpace;

  @NonNull
  public final View viewMapPinStartSpace;

  @NonNull
  public final TextView viewMapPinTvAddress;

  @NonNull
  public final TextView viewMapPinTvPrefix;

  private ViewMapPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewMapPinEndSpace, @NonNull View viewMapPinStartSpace,
      @NonNull TextView viewMapPinTvAddress, @NonNull TextView viewMapPinTvPrefix) {
    this.rootView = rootView;
    this.viewMapPinEndSpace = viewMapPinEndSpace;
    this.viewMapPinStartSpace = viewMapPinStartSpace;
    this.viewMapPinTvAddress = viewMapPinTvAddress;
    this.viewMapPinTvPrefix = viewMapPinTvPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build LayoutParams for the root, and must be non-null when
   * attachToParent is true because addView is then called on it.
   */
  @NonNull
  public static ViewMapPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value, which is the view bind searches.
    View root = inflater.inflate(R.layout.view_map_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapPinBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // With tvAddress and tvPrefix both missing, the search ends at tvAddress because it is checked
    // first, so only that ID appears in the message.
    missingId: {
      id = R.id.view_map_pin_endSpace;
      View viewMapPinEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewMapPinEndSpace == null) {
        break missingId;
      }

      id = R.id.view_map_pin_startSpace;
      View viewMapPinStartSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewMapPinStartSpace == null) {
        break missingId;
      }

      id = R.id.view_map_pin_tvAddress;
      TextView viewMapPinTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewMapPinTvAddress == null) {
        break missingId;
      }

      id = R.id.view_map_pin_tvPrefix;
      TextView viewMapPinTvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (viewMapPinTvPrefix == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ViewMapPinBinding((ConstraintLayout) rootView, viewMapPinEndSpace,
          viewMapPinStartSpace, viewMapPinTvAddress, viewMapPinTvPrefix);
    }
    // getResourceName converts the failing numeric ID into a package:id/name string, such as one
    // ending in view_map_pin_tvPrefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
