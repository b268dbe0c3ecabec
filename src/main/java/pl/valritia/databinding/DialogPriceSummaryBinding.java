/*
 * Binds the views of the dialog_price_summary layout to typed final fields, reached either through
 * inflate, which builds the layout and then calls bind, or through bind on an existing tree. bind
 * fetches seven children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. The eighth field is the root FrameLayout itself, so the root and
 * the main container field are one object.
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
import pl.valritia.ui.views.PriceItemView;

public final class DialogPriceSummaryBinding implements ViewBinding {
  /**
   * Same object as dialogPriceSummaryMainContainer, since bind passes the one cast root to both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout dialogPriceSummaryContainer;

  @NonNull
  public final ImageView dialogPriceSummaryIvClose;

  @NonNull
  public final ImageView dialogPriceSummaryIvIcon;

  /**
   * Points at the root FrameLayout, not a child, so it is never looked up by id and cannot cause
   * the missing-view exception.
   */
  @NonNull
  public final FrameLayout dialogPriceSummaryMainContainer;

  /**
   * The view with id dialog_price_summary_pivSummary must be the app's PriceItemView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PriceItemView dialogPriceSummaryPivSummary;

  @NonNull
  public final LinearLayout dialogPriceSummaryPrices;

  @NonNull
  public final ScrollView dialogPriceSummaryTvDescContainer;

  @NonNull
  public final TextView dialogPriceSummaryTvTitle;

  private DialogPriceSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dialogPriceSummaryContainer,
      @NonNull ImageView dialogPriceSummaryIvClose, @NonNull ImageView dialogPriceSummaryIvIcon,
      @NonNull FrameLayout dialogPriceSummaryMainContainer,
      @NonNull PriceItemView dialogPriceSummaryPivSummary,
      @NonNull LinearLayout dialogPriceSummaryPrices,
      @NonNull ScrollView dialogPriceSummaryTvDescContainer,
      @NonNull TextView dialogPriceSummaryTvTitle) {
    this.rootView = rootView;
    this.dialogPriceSummaryContainer = dialogPriceSummaryContainer;
    this.dialogPriceSummaryIvClose = dialogPriceSummaryIvClose;
    this.dialogPriceSummaryIvIcon = dialogPriceSummaryIvIcon;
    this.dialogPriceSummaryMainContainer = dialogPriceSummaryMainContainer;
    this.dialogPriceSummaryPivSummary = dialogPriceSummaryPivSummary;
    this.dialogPriceSummaryPrices = dialogPriceSummaryPrices;
    this.dialogPriceSummaryTvDescContainer = dialogPriceSummaryTvDescContainer;
    this.dialogPriceSummaryTvTitle = dialogPriceSummaryTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given; the parent only supplies layout
    // params. With attachToParent true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_price_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the absent view. Example: if
    // the container and ivClose are found but dialog_price_summary_ivIcon is not, id stays
    // R.id.dialog_price_summary_ivIcon and the message names that id.
    missingId: {
      id = R.id.dialog_price_summary_container;
      ConstraintLayout dialogPriceSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceSummaryContainer == null) {
        break missingId;
      }

      id = R.id.dialog_price_summary_ivClose;
      ImageView dialogPriceSummaryIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceSummaryIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_price_summary_ivIcon;
      ImageView dialogPriceSummaryIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceSummaryIvIcon == null) {
        break missingId;
      }

      // Taken by cast rather than by id because findChildViewById only searches below the root and
      // would not match the root's own id. A root that is not a FrameLayout throws
      // ClassCastException here, before the remaining lookups run.
      FrameLayout dialogPriceSummaryMainContainer = (FrameLayout) rootView;

      id = R.id.dialog_price_summary_pivSummary;
      PriceItemView dialogPriceSummaryPivSummary = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceSummaryPivSummary == null) {
        break missingId;
      }

      id = R.id.dialog_price_summary_prices;
      LinearLayout dialogPriceSummaryPrices = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceSummaryPrices == null) {
        break missingId;
      }

      id = R.id.dialog_price_summary_tvDescContainer;
      ScrollView dialogPriceSummaryTvDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceSummaryTvDescContainer == null) {
        break missingId;
      }

      id = R.id.dialog_price_summary_tvTitle;
      TextView dialogPriceSummaryTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceSummaryTvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new DialogPriceSummaryBinding((FrameLayout) rootView, dialogPriceSummaryContainer,
          dialogPriceSummaryIvClose, dialogPriceSummaryIvIcon, dialogPriceSummaryMainContainer,
          dialogPriceSummaryPivSummary, dialogPriceSummaryPrices,
          dialogPriceSummaryTvDescContainer, dialogPriceSummaryTvTitle);
    }
    // getResourceName converts the numeric id to its package:type/entry name; only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
