/*
 * Binds the view_banner layout: a ConstraintLayout root with three ImageViews, three TextViews, a
 * Barrier, a Space and a Guideline. inflate creates the tree and passes it to bind. bind resolves
 * those nine children by id and reuses the root as bannerContainer. It constructs the holder only
 * if none is missing, so every field of a returned instance is set.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerBackground;

  @NonNull
  public final TextView bannerButton;

  @NonNull
  public final ImageView bannerClose;

  /**
   * Same object as rootView and getRoot(): bind assigns it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final TextView bannerDesc;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final Barrier bannerItemBarier;

  @NonNull
  public final Space bannerSpace;

  @NonNull
  public final Guideline bannerStartGuide;

  @NonNull
  public final TextView bannerTitle;

  private ViewBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerBackground,
      @NonNull TextView bannerButton, @NonNull ImageView bannerClose,
      @NonNull ConstraintLayout bannerContainer, @NonNull TextView bannerDesc,
      @NonNull ImageView bannerImage, @NonNull Barrier bannerItemBarier,
      @NonNull Space bannerSpace, @NonNull Guideline bannerStartGuide,
      @NonNull TextView bannerTitle) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.bannerButton = bannerButton;
    this.bannerClose = bannerClose;
    this.bannerContainer = bannerContainer;
    this.bannerDesc = bannerDesc;
    this.bannerImage = bannerImage;
    this.bannerItemBarier = bannerItemBarier;
    this.bannerSpace = bannerSpace;
    this.bannerStartGuide = bannerStartGuide;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the root's layout params. addView
    // below does the attaching and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error.
    int id;
    // Children are checked in the order banner_background, banner_button, banner_close,
    // banner_desc, banner_image, banner_item_barier, banner_space, banner_startGuide,
    // banner_title. This fixes which id is named if several are gone.
    missingId: {
      id = R.id.banner_background;
      ImageView bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.banner_button;
      TextView bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.banner_close;
      ImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      // Taken from the root with no null check; it can fail only through the cast, with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout bannerContainer = (ConstraintLayout) rootView;

      id = R.id.banner_desc;
      TextView bannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (bannerDesc == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_item_barier;
      Barrier bannerItemBarier = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemBarier == null) {
        break missingId;
      }

      id = R.id.banner_space;
      // The Space and the Guideline below draw nothing but are still mandatory; removing either
      // from the layout makes bind throw.
      Space bannerSpace = ViewBindings.findChildViewById(rootView, id);
      if (bannerSpace == null) {
        break missingId;
      }

      id = R.id.banner_startGuide;
      Guideline bannerStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (bannerStartGuide == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the result is the same view already stored as
      // bannerContainer.
      return new ViewBannerBinding((ConstraintLayout) rootView, bannerBackground, bannerButton,
          bannerClose, bannerContainer, bannerDesc, bannerImage, bannerItemBarier, bannerSpace,
          bannerStartGuide, bannerTitle);
    }
    // Example: if banner_close is absent, the block exits right after banner_button succeeds, with
    // id equal to R.id.banner_close, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
