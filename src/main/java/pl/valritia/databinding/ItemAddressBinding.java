/*
 * Wraps the address list item layout: a FrameLayout root with an address text, an add-address text
 * and an icon. inflate builds the layout and gives its root to bind. bind finds the three children
 * in a fixed order and builds the binding, or throws with the resource name of the first id not
 * found. Callers reach the views through the public final fields and add the item to a container
 * through getRoot.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView predefinedAddress;

  @NonNull
  public final TextView predefinedAddressAdd;

  @NonNull
  public final ImageView predefinedIcon;

  private ItemAddressBinding(@NonNull FrameLayout rootView, @NonNull TextView predefinedAddress,
      @NonNull TextView predefinedAddressAdd, @NonNull ImageView predefinedIcon) {
    this.rootView = rootView;
    this.predefinedAddress = predefinedAddress;
    this.predefinedAddressAdd = predefinedAddressAdd;
    this.predefinedIcon = predefinedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item's root layout_ attributes go unresolved, which matters when the
    // item is later added to a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root, not the parent. The attach
    // below is optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // On an early break, id names the view that was not found.
    int id;
    // A failed lookup jumps past the return with id still naming that view. For example, a layout
    // without predefined_icon breaks on the third check.
    missingId: {
      id = R.id.predefined_address;
      TextView predefinedAddress = ViewBindings.findChildViewById(rootView, id);
      if (predefinedAddress == null) {
        break missingId;
      }

      id = R.id.predefined_address_add;
      TextView predefinedAddressAdd = ViewBindings.findChildViewById(rootView, id);
      if (predefinedAddressAdd == null) {
        break missingId;
      }

      id = R.id.predefined_icon;
      ImageView predefinedIcon = ViewBindings.findChildViewById(rootView, id);
      if (predefinedIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemAddressBinding((FrameLayout) rootView, predefinedAddress, predefinedAddressAdd,
          predefinedIcon);
    }
    // The numeric id is converted to its resource name so the exception message can say which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
