/*
 * Inflates or wraps the view_rate_chip layout and holds typed references to its FrameLayout root
 * and the TextView with ID rateChip. Both inflate overloads end in bind, which looks the child up
 * once and throws if it is absent, so any instance returned has both fields set.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewRateChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rateChip;

  private ViewRateChipBinding(@NonNull FrameLayout rootView, @NonNull TextView rateChip) {
    this.rootView = rootView;
    this.rateChip = rateChip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRateChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout parameters. attachToParent
    // true therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_rate_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateChipBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rateChip;
      TextView rateChip = ViewBindings.findChildViewById(rootView, id);
      if (rateChip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other view class fails here with
      // ClassCastException.
      return new ViewRateChipBinding((FrameLayout) rootView, rateChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
