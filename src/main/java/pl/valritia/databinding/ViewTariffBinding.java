/*
 * Wraps an inflated tariff item layout and exposes its child views as typed final fields, so
 * callers need no repeated id lookups. Either inflate overload builds the view tree from the
 * layout resource and hands it to bind. bind finds every required child, casts the root and calls
 * the private constructor; code that already holds the inflated view can call bind directly. Each
 * instance is immutable after construction and only keeps references into the hierarchy it was
 * bound to. A missing child stops bind with a NullPointerException naming the first absent id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import pl.valritia.R;
import pl.valritia.ui.views.CornersBackground;
import pl.valritia.ui.views.LoaderResizable;

public final class ViewTariffBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornersBackground cornersBackground;

  /**
   * Refers to the same object as rootView, not to a child: bind assigns it from the root cast
   * rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemTariff;

  @NonNull
  public final FlexboxLayout itemTariffDataContainer;

  @NonNull
  public final View itemTariffFakeMarginBottom;

  @NonNull
  public final ImageView itemTariffIvAdvertisement;

  @NonNull
  public final ImageView itemTariffIvAdvertisementGo;

  @NonNull
  public final ImageView itemTariffIvIcon;

  @NonNull
  public final ImageView itemTariffIvInfo;

  @NonNull
  public final ImageView itemTariffIvPersonIcon;

  @NonNull
  public final ImageView itemTariffIvTimeIcon;

  @NonNull
  public final LoaderResizable itemTariffLoader;

  @NonNull
  public final LoaderResizable itemTariffTimeLoader;

  @NonNull
  public final TextView itemTariffTvAdditionalPrice;

  @NonNull
  public final TextView itemTariffTvAdditionalPricePerKm;

  @NonNull
  public final TextView itemTariffTvLabel;

  @NonNull
  public final TextView itemTariffTvMinPrice;

  @NonNull
  public final TextView itemTariffTvOldPrice;

  @NonNull
  public final TextView itemTariffTvPersons;

  @NonNull
  public final TextView itemTariffTvPrice;

  @NonNull
  public final TextView itemTariffTvTime;

  @NonNull
  public final Barrier pricebarrier;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already checked for null.
   */
  private ViewTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornersBackground cornersBackground, @NonNull ConstraintLayout itemTariff,
      @NonNull FlexboxLayout itemTariffDataContainer,
      @NonNull View itemTariffFakeMarginBottom, @NonNull ImageView itemTariffIvAdvertisement,
      @NonNull ImageView itemTariffIvAdvertisementGo, @NonNull ImageView itemTariffIvIcon,
      @NonNull ImageView itemTariffIvInfo, @NonNull ImageView itemTariffIvPersonIcon,
      @NonNull ImageView itemTariffIvTimeIcon, @NonNull LoaderResizable itemTariffLoader,
      @NonNull LoaderResizable itemTariffTimeLoader, @NonNull TextView itemTariffTvAdditionalPrice,
      @NonNull TextView itemTariffTvAdditionalPricePerKm, @NonNull TextView itemTariffTvLabel,
      @NonNull TextView itemTariffTvMinPrice, @NonNull TextView itemTariffTvOldPrice,
      @NonNull TextView itemTariffTvPersons, @NonNull TextView itemTariffTvPrice,
      @NonNull TextView itemTariffTvTime, @NonNull Barrier pricebarrier) {
    this.rootView = rootView;
    this.cornersBackground = cornersBackground;
    this.itemTariff = itemTariff;
    this.itemTariffDataContainer = itemTariffDataContainer;
    this.itemTariffFakeMarginBottom = itemTariffFakeMarginBottom;
    this.itemTariffIvAdvertisement = itemTariffIvAdvertisement;
    this.itemTariffIvAdvertisementGo = itemTariffIvAdvertisementGo;
    this.itemTariffIvIcon = itemTariffIvIcon;
    this.itemTariffIvInfo = itemTariffIvInfo;
    this.itemTariffIvPersonIcon = itemTariffIvPersonIcon;
    this.itemTariffIvTimeIcon = itemTariffIvTimeIcon;
    this.itemTariffLoader = itemTariffLoader;
    this.itemTariffTimeLoader = itemTariffTimeLoader;
    this.itemTariffTvAdditionalPrice = itemTariffTvAdditionalPrice;
    this.itemTariffTvAdditionalPricePerKm = itemTariffTvAdditionalPricePerKm;
    this.itemTariffTvLabel = itemTariffTvLabel;
    this.itemTariffTvMinPrice = itemTariffTvMinPrice;
    this.itemTariffTvOldPrice = itemTariffTvOldPrice;
    this.itemTariffTvPersons = itemTariffTvPersons;
    this.itemTariffTvPrice = itemTariffTvPrice;
    this.itemTariffTvTime = itemTariffTvTime;
    this.pricebarrier = pricebarrier;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the view bind received; every public field is this view or one of its descendants.
    return rootView;
  }

  @NonNull
  public static ViewTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent to derive layout params from, and the result is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, so the returned root
    // stays the inflated view rather than the parent. A given parent still lets the inflater build
    // matching layout params, and attachment happens by hand below.
    View root = inflater.inflate(R.layout.view_tariff, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent, addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the code after it, where id still holds the id
    // that failed. Lookups run in a fixed order, so only the first missing view is reported. For
    // example, if both item_tariff_loader and pricebarrier are absent, the message names
    // item_tariff_loader.
    missingId: {
      id = R.id.cornersBackground;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but of another class throws ClassCastException instead of
      // taking the missing-view path.
      CornersBackground cornersBackground = ViewBindings.findChildViewById(rootView, id);
      if (cornersBackground == null) {
        break missingId;
      }

      // This cast comes after the first lookup. A root that is not a ConstraintLayout and also
      // lacks cornersBackground therefore fails with the missing-view NullPointerException before
      // this ClassCastException can occur.
      ConstraintLayout itemTariff = (ConstraintLayout) rootView;

      id = R.id.item_tariff_data_container;
      FlexboxLayout itemTariffDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffDataContainer == null) {
        break missingId;
      }

      id = R.id.item_tariff_fake_margin_bottom;
      View itemTariffFakeMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffFakeMarginBottom == null) {
        break missingId;
      }

      id = R.id.item_tariff_ivAdvertisement;
      ImageView itemTariffIvAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffIvAdvertisement == null) {
        break missingId;
      }

      id = R.id.item_tariff_ivAdvertisementGo;
      ImageView itemTariffIvAdvertisementGo = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffIvAdvertisementGo == null) {
        break missingId;
      }

      id = R.id.item_tariff_ivIcon;
      ImageView itemTariffIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffIvIcon == null) {
        break missingId;
      }

      id = R.id.item_tariff_ivInfo;
      ImageView itemTariffIvInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffIvInfo == null) {
        break missingId;
      }

      id = R.id.item_tariff_ivPersonIcon;
      ImageView itemTariffIvPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffIvPersonIcon == null) {
        break missingId;
      }

      id = R.id.item_tariff_ivTimeIcon;
      ImageView itemTariffIvTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffIvTimeIcon == null) {
        break missingId;
      }

      id = R.id.item_tariff_loader;
      LoaderResizable itemTariffLoader = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffLoader == null) {
        break missingId;
      }

      id = R.id.item_tariff_timeLoader;
      LoaderResizable itemTariffTimeLoader = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffTimeLoader == null) {
        break missingId;
      }

      id = R.id.item_tariff_tvAdditionalPrice;
      TextView itemTariffTvAdditionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffTvAdditionalPrice == null) {
        break missingId;
      }

      id = R.id.item_tariff_tvAdditionalPricePerKm;
      TextView itemTariffTvAdditionalPricePerKm = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffTvAdditionalPricePerKm == null) {
        break missingId;
      }

      id = R.id.item_tariff_tvLabel;
      TextView itemTariffTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffTvLabel == null) {
        break missingId;
      }

      id = R.id.item_tariff_tvMinPrice;
      TextView itemTariffTvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffTvMinPrice == null) {
        break missingId;
      }

      id = R.id.item_tariff_tvOldPrice;
      TextView itemTariffTvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffTvOldPrice == null) {
        break missingId;
      }

      id = R.id.item_tariff_tvPersons;
      TextView itemTariffTvPersons = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffTvPersons == null) {
        break missingId;
      }

      id = R.id.item_tariff_tvPrice;
      TextView itemTariffTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffTvPrice == null) {
        break missingId;
      }

      id = R.id.item_tariff_tvTime;
      TextView itemTariffTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffTvTime == null) {
        break missingId;
      }

      id = R.id.pricebarrier;
      Barrier pricebarrier = ViewBindings.findChildViewById(rootView, id);
      if (pricebarrier == null) {
        break missingId;
      }

      // Reached only when all twenty child lookups succeeded; the root is cast again here to fill
      // the rootView field.
      return new ViewTariffBinding((ConstraintLayout) rootView, cornersBackground, itemTariff,
          itemTariffDataContainer, itemTariffFakeMarginBottom, itemTariffIvAdvertisement,
          itemTariffIvAdvertisementGo, itemTariffIvIcon, itemTariffIvInfo, itemTariffIvPersonIcon,
          itemTariffIvTimeIcon, itemTariffLoader, itemTariffTimeLoader, itemTariffTvAdditionalPrice,
          itemTariffTvAdditionalPricePerKm, itemTariffTvLabel, itemTariffTvMinPrice,
          itemTariffTvOldPrice, itemTariffTvPersons, itemTariffTvPrice, itemTariffTvTime,
          pricebarrier);
    }
    // getResourceName returns the full package:type/entry form, so an absent pricebarrier yields a
    // message ending in id/pricebarrier after the package prefix. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
