/*
 * Holds typed references to the row_foundation_item layout: nine children found by id (three
 * images, three texts and three plain views) plus the root, which is kept both as rootView and as
 * the main container. The inflate methods build the layout and hand its root to bind. bind
 * searches the children in a fixed order and throws at the first one missing; otherwise it passes
 * them all to the private constructor, so every field is set once and is non-null.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class RowFoundationItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View foundationItemDivider;

  @NonNull
  public final ImageView foundationItemIvLeftIcon;

  @NonNull
  public final ImageView foundationItemIvOk;

  @NonNull
  public final ImageView foundationItemIvRightIcon;

  /**
   * The same object as rootView: bind takes it from the root by a cast and never searches for it
   * by id.
   */
  @NonNull
  public final ConstraintLayout foundationItemMainContainer;

  @NonNull
  public final TextView foundationItemTvCharityInfo;

  @NonNull
  public final TextView foundationItemTvDesc;

  @NonNull
  public final TextView foundationItemTvTitle;

  @NonNull
  public final View foundationItemVDisabled;

  @NonNull
  public final View foundationItemVHelper;

  private RowFoundationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View foundationItemDivider, @NonNull ImageView foundationItemIvLeftIcon,
      @NonNull ImageView foundationItemIvOk, @NonNull ImageView foundationItemIvRightIcon,
      @NonNull ConstraintLayout foundationItemMainContainer,
      @NonNull TextView foundationItemTvCharityInfo, @NonNull TextView foundationItemTvDesc,
      @NonNull TextView foundationItemTvTitle, @NonNull View foundationItemVDisabled,
      @NonNull View foundationItemVHelper) {
    this.rootView = rootView;
    this.foundationItemDivider = foundationItemDivider;
    this.foundationItemIvLeftIcon = foundationItemIvLeftIcon;
    this.foundationItemIvOk = foundationItemIvOk;
    this.foundationItemIvRightIcon = foundationItemIvRightIcon;
    this.foundationItemMainContainer = foundationItemMainContainer;
    this.foundationItemTvCharityInfo = foundationItemTvCharityInfo;
    this.foundationItemTvDesc = foundationItemTvDesc;
    this.foundationItemTvTitle = foundationItemTvTitle;
    this.foundationItemVDisabled = foundationItemVDisabled;
    this.foundationItemVHelper = foundationItemVHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFoundationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFoundationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater returns the row's root, not the parent. The
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.row_foundation_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFoundationItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.foundationItem_divider;
      // Children are searched in this order. If the divider and left icon exist but ivOk does not,
      // id is left at R.id.foundationItem_ivOk, the right icon and later views are never searched,
      // and the cast below is not reached.
      View foundationItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (foundationItemDivider == null) {
        break missingId;
      }

      id = R.id.foundationItem_ivLeftIcon;
      ImageView foundationItemIvLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (foundationItemIvLeftIcon == null) {
        break missingId;
      }

      id = R.id.foundationItem_ivOk;
      ImageView foundationItemIvOk = ViewBindings.findChildViewById(rootView, id);
      if (foundationItemIvOk == null) {
        break missingId;
      }

      id = R.id.foundationItem_ivRightIcon;
      ImageView foundationItemIvRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (foundationItemIvRightIcon == null) {
        break missingId;
      }

      // The root doubles as the main container. This cast runs before the five remaining lookups,
      // so a root of another type fails here with ClassCastException before any later missing view
      // is reported.
      ConstraintLayout foundationItemMainContainer = (ConstraintLayout) rootView;

      id = R.id.foundationItem_tvCharityInfo;
      TextView foundationItemTvCharityInfo = ViewBindings.findChildViewById(rootView, id);
      if (foundationItemTvCharityInfo == null) {
        break missingId;
      }

      id = R.id.foundationItem_tvDesc;
      TextView foundationItemTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (foundationItemTvDesc == null) {
        break missingId;
      }

      id = R.id.foundationItem_tvTitle;
      TextView foundationItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (foundationItemTvTitle == null) {
        break missingId;
      }

      id = R.id.foundationItem_vDisabled;
      View foundationItemVDisabled = ViewBindings.findChildViewById(rootView, id);
      if (foundationItemVDisabled == null) {
        break missingId;
      }

      id = R.id.foundationItem_vHelper;
      View foundationItemVHelper = ViewBindings.findChildViewById(rootView, id);
      if (foundationItemVHelper == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as foundationItemMainContainer.
      return new RowFoundationItemBinding((ConstraintLayout) rootView, foundationItemDivider,
          foundationItemIvLeftIcon, foundationItemIvOk, foundationItemIvRightIcon,
          foundationItemMainContainer, foundationItemTvCharityInfo, foundationItemTvDesc,
          foundationItemTvTitle, foundationItemVDisabled, foundationItemVHelper);
    }
    // Reached only by a break. getResourceName turns the last id set into a package:id/entry name,
    // so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
