/*
 * Wraps the tariff details dialog layout and holds typed references to its views. The inflate
 * overloads build the view tree from the layout, optionally add it to a parent, and pass the root
 * to bind. bind looks up each required child by id, in a fixed order, and either builds the
 * binding or throws an exception naming the first id it could not find. The root view is itself
 * the main container FrameLayout, so getRoot and dialogFullscreenMainContainer return the same
 * object.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class DialogTariffDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same FrameLayout here and in
   * dialogFullscreenMainContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogFullscreenMainContainer;

  @NonNull
  public final ScrollView dialogFullscreenTvDescContainer;

  @NonNull
  public final ConstraintLayout dialogTariffContainer;

  @NonNull
  public final ImageView dialogTariffIvClose;

  @NonNull
  public final ImageView dialogTariffIvIcon;

  @NonNull
  public final LinearLayout dialogTariffPrices;

  @NonNull
  public final TextView dialogTariffTvAdditionalInfo;

  @NonNull
  public final TextView dialogTariffTvInfo;

  @NonNull
  public final TextView dialogTariffTvLink;

  @NonNull
  public final TextView dialogTariffTvTitle;

  private DialogTariffDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogFullscreenMainContainer,
      @NonNull ScrollView dialogFullscreenTvDescContainer,
      @NonNull ConstraintLayout dialogTariffContainer, @NonNull ImageView dialogTariffIvClose,
      @NonNull ImageView dialogTariffIvIcon, @NonNull LinearLayout dialogTariffPrices,
      @NonNull TextView dialogTariffTvAdditionalInfo, @NonNull TextView dialogTariffTvInfo,
      @NonNull TextView dialogTariffTvLink, @NonNull TextView dialogTariffTvTitle) {
    this.rootView = rootView;
    this.dialogFullscreenMainContainer = dialogFullscreenMainContainer;
    this.dialogFullscreenTvDescContainer = dialogFullscreenTvDescContainer;
    this.dialogTariffContainer = dialogTariffContainer;
    this.dialogTariffIvClose = dialogTariffIvClose;
    this.dialogTariffIvIcon = dialogTariffIvIcon;
    this.dialogTariffPrices = dialogTariffPrices;
    this.dialogTariffTvAdditionalInfo = dialogTariffTvAdditionalInfo;
    this.dialogTariffTvInfo = dialogTariffTvInfo;
    this.dialogTariffTvLink = dialogTariffTvLink;
    this.dialogTariffTvTitle = dialogTariffTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTariffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element have no parent to
    // resolve against, so the caller must set layout params if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTariffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied, but attachToRoot is false so that
    // inflate returns the new root and not the parent; bind needs the root.
    View root = inflater.inflate(R.layout.dialog_tariff_details, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTariffDetailsBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails here with a ClassCastException, before any child
    // lookup.
    FrameLayout dialogFullscreenMainContainer = (FrameLayout) rootView;
    // On an early break, id names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set, so control reaches
    // the throw below. A successful run returns from inside the block.
    missingId: {
      id = R.id.dialog_fullscreen_tvDescContainer;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none carries the id.
      ScrollView dialogFullscreenTvDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenTvDescContainer == null) {
        break missingId;
      }

      id = R.id.dialog_tariff_container;
      ConstraintLayout dialogTariffContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogTariffContainer == null) {
        break missingId;
      }

      id = R.id.dialog_tariff_ivClose;
      ImageView dialogTariffIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogTariffIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_tariff_ivIcon;
      ImageView dialogTariffIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogTariffIvIcon == null) {
        break missingId;
      }

      id = R.id.dialog_tariff_prices;
      LinearLayout dialogTariffPrices = ViewBindings.findChildViewById(rootView, id);
      if (dialogTariffPrices == null) {
        break missingId;
      }

      id = R.id.dialog_tariff_tvAdditionalInfo;
      TextView dialogTariffTvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTariffTvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.dialog_tariff_tvInfo;
      TextView dialogTariffTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTariffTvInfo == null) {
        break missingId;
      }

      id = R.id.dialog_tariff_tvLink;
      TextView dialogTariffTvLink = ViewBindings.findChildViewById(rootView, id);
      if (dialogTariffTvLink == null) {
        break missingId;
      }

      id = R.id.dialog_tariff_tvTitle;
      TextView dialogTariffTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTariffTvTitle == null) {
        break missingId;
      }

      // The cast root is passed twice, as the root and as the main container field.
      return new DialogTariffDetailsBinding(dialogFullscreenMainContainer, dialogFullscreenMainContainer,
          dialogFullscreenTvDescContainer, dialogTariffContainer, dialogTariffIvClose,
          dialogTariffIvIcon, dialogTariffPrices, dialogTariffTvAdditionalInfo, dialogTariffTvInfo,
          dialogTariffTvLink, dialogTariffTvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
