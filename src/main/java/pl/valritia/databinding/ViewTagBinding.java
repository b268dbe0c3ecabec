/*
 * Binds the view_tag layout, whose root is itself a TextView with no bound children, so bind
 * performs no lookups and only wraps the root.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.valritia.R;

public final class ViewTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagBinding bind(@NonNull View rootView) {
    // The only check here is for a null root, so the message carries no resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the passed view to be a TextView; any other class fails with
    // ClassCastException.
    return new ViewTagBinding((TextView) rootView);
  }
}
