/*
 * Binds the loader layout, whose FrameLayout root has no child views exposed by ID. inflate
 * creates R.layout.view_loader, optionally adds it to a parent, and hands it to bind. bind wraps
 * the root after a null check, and getRoot returns that same FrameLayout.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.valritia.R;

public final class ViewLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView) {
    // With no lookups there is no resource name to report, so a null root is rejected with a
    // message that is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a FrameLayout throws ClassCastException here.
    return new ViewLoaderBinding((FrameLayout) rootView);
  }
}
