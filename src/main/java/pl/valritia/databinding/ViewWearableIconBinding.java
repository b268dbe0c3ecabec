/*
 * Binds a layout with no child views to look up, so the binding holds only its root, typed as
 * plain View. bind performs just a null check before construction.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.valritia.R;

public final class ViewWearableIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewWearableIconBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWearableIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWearableIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wearable_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWearableIconBinding bind(@NonNull View rootView) {
    // An explicit check is needed because bind does no lookup that would otherwise fail on null;
    // the message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWearableIconBinding(rootView);
  }
}
