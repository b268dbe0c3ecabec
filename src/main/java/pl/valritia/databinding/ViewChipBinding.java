/*
 * Connects the view_chip layout, whose root is a single material Chip, to a holder. There are no
 * child lookups, so chip5 and getRoot refer to the same view.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import pl.valritia.R;

public final class ViewChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip5;

  private ViewChipBinding(@NonNull Chip rootView, @NonNull Chip chip5) {
    this.rootView = rootView;
    this.chip5 = chip5;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChipBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the missing-id handling the other bindings use, since
    // here no child is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chip5 is the root itself, cast from View. A root that is not a Chip fails here with
    // ClassCastException.
    Chip chip5 = (Chip) rootView;
    return new ViewChipBinding((Chip) rootView, chip5);
  }
}
