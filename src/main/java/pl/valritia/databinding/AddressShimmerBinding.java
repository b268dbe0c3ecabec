/*
 * Wraps the address_shimmer layout, whose root is a ShimmerFrameLayout with no child views
 * referenced, so binding only keeps the root.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import pl.valritia.R;

public final class AddressShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private AddressShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. It is attached below only if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.address_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShimmerFrameLayout.
    return new AddressShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
