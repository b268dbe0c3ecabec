/*
 * Gives typed access to the eleven views of the view_pick_payment layout: a scroll container, a
 * RecyclerView, a FrameLayout, a LinearLayout, two images, two texts and three plain views.
 * inflate builds the layout and passes its root to bind. bind looks each child up by id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id. Because the fields are final and public, callers read views straight from the binding and
 * never look them up themselves.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewPickPaymentBinding implements ViewBinding {
  /**
   * This is the layout root; bind requires it to be a ConstraintLayout, and getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pickPaymentAddCard;

  /**
   * This is typed only as View, as are pickPaymentHelper and pickPaymentTopLine, so the layout may
   * use any view class for these ids without a ClassCastException in bind.
   */
  @NonNull
  public final View pickPaymentBottomLine;

  @NonNull
  public final View pickPaymentHelper;

  @NonNull
  public final ImageView pickPaymentIvAddPaymentMethod;

  @NonNull
  public final ImageView pickPaymentIvClose;

  @NonNull
  public final FrameLayout pickPaymentLoader;

  @NonNull
  public final RecyclerView pickPaymentRvPaymentMethods;

  @NonNull
  public final NestedScrollView pickPaymentScroll;

  @NonNull
  public final View pickPaymentTopLine;

  @NonNull
  public final TextView pickPaymentTvAddPaymentMethod;

  @NonNull
  public final TextView pickPaymentTvTitle;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null views.
   */
  private ViewPickPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pickPaymentAddCard, @NonNull View pickPaymentBottomLine,
      @NonNull View pickPaymentHelper, @NonNull ImageView pickPaymentIvAddPaymentMethod,
      @NonNull ImageView pickPaymentIvClose, @NonNull FrameLayout pickPaymentLoader,
      @NonNull RecyclerView pickPaymentRvPaymentMethods,
      @NonNull NestedScrollView pickPaymentScroll, @NonNull View pickPaymentTopLine,
      @NonNull TextView pickPaymentTvAddPaymentMethod, @NonNull TextView pickPaymentTvTitle) {
    this.rootView = rootView;
    this.pickPaymentAddCard = pickPaymentAddCard;
    this.pickPaymentBottomLine = pickPaymentBottomLine;
    this.pickPaymentHelper = pickPaymentHelper;
    this.pickPaymentIvAddPaymentMethod = pickPaymentIvAddPaymentMethod;
    this.pickPaymentIvClose = pickPaymentIvClose;
    this.pickPaymentLoader = pickPaymentLoader;
    this.pickPaymentRvPaymentMethods = pickPaymentRvPaymentMethods;
    this.pickPaymentScroll = pickPaymentScroll;
    this.pickPaymentTopLine = pickPaymentTopLine;
    this.pickPaymentTvAddPaymentMethod = pickPaymentTvAddPaymentMethod;
    this.pickPaymentTvTitle = pickPaymentTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent; the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, but attaching happens only through the explicit
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pick_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pickPayment_addCard;
      // The declared LinearLayout type fixes the generic cast, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      LinearLayout pickPaymentAddCard = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentAddCard == null) {
        break missingId;
      }

      id = R.id.pickPayment_bottomLine;
      // Assigning to View adds no narrowing cast, so this lookup can fail only by returning null.
      View pickPaymentBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentBottomLine == null) {
        break missingId;
      }

      id = R.id.pickPayment_helper;
      View pickPaymentHelper = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentHelper == null) {
        break missingId;
      }

      id = R.id.pickPayment_ivAddPaymentMethod;
      ImageView pickPaymentIvAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentIvAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.pickPayment_ivClose;
      ImageView pickPaymentIvClose = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentIvClose == null) {
        break missingId;
      }

      id = R.id.pickPayment_loader;
      FrameLayout pickPaymentLoader = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentLoader == null) {
        break missingId;
      }

      id = R.id.pickPayment_rvPaymentMethods;
      // bind only finds the RecyclerView; no adapter or layout manager is set on it here.
      RecyclerView pickPaymentRvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentRvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.pickPayment_scroll;
      NestedScrollView pickPaymentScroll = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentScroll == null) {
        break missingId;
      }

      id = R.id.pickPayment_topLine;
      View pickPaymentTopLine = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentTopLine == null) {
        break missingId;
      }

      id = R.id.pickPayment_tvAddPaymentMethod;
      TextView pickPaymentTvAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentTvAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.pickPayment_tvTitle;
      TextView pickPaymentTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentTvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong class fails only after all eleven
      // children are found.
      return new ViewPickPaymentBinding((ConstraintLayout) rootView, pickPaymentAddCard,
          pickPaymentBottomLine, pickPaymentHelper, pickPaymentIvAddPaymentMethod,
          pickPaymentIvClose, pickPaymentLoader, pickPaymentRvPaymentMethods, pickPaymentScroll,
          pickPaymentTopLine, pickPaymentTvAddPaymentMethod, pickPaymentTvTitle);
    }
    // e.g. if pickPayment_scroll is the first absent id, the lookups before it succeed, id holds
    // R.id.pickPayment_scroll, and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
