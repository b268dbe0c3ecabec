/*
 * Binds the view_address_item layout: a ConstraintLayout root holding a Barrier, three ImageViews,
 * two TextViews and a ProgressBar. inflate produces the tree and hands it to bind. bind finds each
 * child by id, reuses the root itself as the container reference, and builds the holder only if
 * every lookup succeeded. If any looked-up child is absent, it throws an exception naming it, so
 * callers never see a half-filled instance.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier addressItemBarier;

  /**
   * Holds the same object as rootView and getRoot(); bind fills it by casting the root rather than
   * searching the children.
   */
  @NonNull
  public final ConstraintLayout addressItemContainer;

  @NonNull
  public final ImageView addressItemIvAdd;

  @NonNull
  public final ImageView addressItemIvForward;

  @NonNull
  public final ImageView addressItemIvIcon;

  @NonNull
  public final TextView addressItemName;

  @NonNull
  public final ProgressBar addressItemProgress;

  @NonNull
  public final TextView addressItemTvAddress;

  private ViewAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier addressItemBarier, @NonNull ConstraintLayout addressItemContainer,
      @NonNull ImageView addressItemIvAdd, @NonNull ImageView addressItemIvForward,
      @NonNull ImageView addressItemIvIcon, @NonNull TextView addressItemName,
      @NonNull ProgressBar addressItemProgress, @NonNull TextView addressItemTvAddress) {
    this.rootView = rootView;
    this.addressItemBarier = addressItemBarier;
    this.addressItemContainer = addressItemContainer;
    this.addressItemIvAdd = addressItemIvAdd;
    this.addressItemIvForward = addressItemIvForward;
    this.addressItemIvIcon = addressItemIvIcon;
    this.addressItemName = addressItemName;
    this.addressItemProgress = addressItemProgress;
    this.addressItemTvAddress = addressItemTvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, because attaching is left to addView below;
    // attachToParent=true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error.
    int id;
    // Lookups run as address_item_barier, address_item_ivAdd, address_item_ivForward,
    // address_item_ivIcon, address_item_name, address_item_progress, address_item_tvAddress. Only
    // the first absent one is reported.
    missingId: {
      id = R.id.address_item_barier;
      Barrier addressItemBarier = ViewBindings.findChildViewById(rootView, id);
      if (addressItemBarier == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the container is the root that was
      // passed in. This step can fail only through the cast, with ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout addressItemContainer = (ConstraintLayout) rootView;

      id = R.id.address_item_ivAdd;
      ImageView addressItemIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (addressItemIvAdd == null) {
        break missingId;
      }

      id = R.id.address_item_ivForward;
      ImageView addressItemIvForward = ViewBindings.findChildViewById(rootView, id);
      if (addressItemIvForward == null) {
        break missingId;
      }

      id = R.id.address_item_ivIcon;
      ImageView addressItemIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressItemIvIcon == null) {
        break missingId;
      }

      id = R.id.address_item_name;
      TextView addressItemName = ViewBindings.findChildViewById(rootView, id);
      if (addressItemName == null) {
        break missingId;
      }

      id = R.id.address_item_progress;
      ProgressBar addressItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (addressItemProgress == null) {
        break missingId;
      }

      id = R.id.address_item_tvAddress;
      TextView addressItemTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressItemTvAddress == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same object, so
      // addressItemContainer and getRoot() refer to one view.
      return new ViewAddressItemBinding((ConstraintLayout) rootView, addressItemBarier,
          addressItemContainer, addressItemIvAdd, addressItemIvForward, addressItemIvIcon,
          addressItemName, addressItemProgress, addressItemTvAddress);
    }
    // Example: if address_item_progress is the first absent child, id holds
    // R.id.address_item_progress here, and its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
