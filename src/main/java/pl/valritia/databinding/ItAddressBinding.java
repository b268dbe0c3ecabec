/*
 * Wraps a layout whose root is an AddressButton and holds no other views. bind only checks for
 * null and casts the root, so no child lookup can fail and no missing-id message exists.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.valritia.R;
import pl.valritia.ui.views.AddressButton;

public final class ItAddressBinding implements ViewBinding {
  @NonNull
  private final AddressButton rootView;

  @NonNull
  public final AddressButton addressButton;

  /**
   * Both arguments are the same AddressButton instance.
   */
  private ItAddressBinding(@NonNull AddressButton rootView, @NonNull AddressButton addressButton) {
    this.rootView = rootView;
    this.addressButton = addressButton;
  }

  @Override
  @NonNull
  public AddressButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.it_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItAddressBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with a ClassCastException. The cast view is stored both as
    // rootView and as addressButton.
    AddressButton addressButton = (AddressButton) rootView;

    return new ItAddressBinding((AddressButton) rootView, addressButton);
  }
}
