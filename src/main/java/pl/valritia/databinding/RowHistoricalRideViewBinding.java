/*
 * Holds typed references to the row_historical_ride_view layout, plus its root, which is kept as
 * both rootView and rowHistRoot. The twelve children found by id include two guidelines, two dot
 * images, the date, from, to and price texts, and a shadowed submit text. inflate builds the
 * layout and passes its root to bind, which searches the children in a fixed order and throws at
 * the first one missing. The private constructor runs only when all twelve are found, so every
 * field is non-null.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewShadowed;
import pl.valritia.ui.views.TextViewWithFont;

public final class RowHistoricalRideViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rowHistBottomSpace;

  @NonNull
  public final TextViewWithFont rowHistDate;

  @NonNull
  public final View rowHistDivider;

  /**
   * Guidelines are found by id like any other child, so a layout lacking either one also makes
   * bind throw.
   */
  @NonNull
  public final Guideline rowHistEndGuide;

  @NonNull
  public final TextViewWithFont rowHistFrom;

  @NonNull
  public final ImageView rowHistIvBlueDot;

  @NonNull
  public final ImageView rowHistIvYellowDot;

  @NonNull
  public final TextViewWithFont rowHistPrice;

  /**
   * The same object as rootView. bind takes it by casting the root, never by searching.
   */
  @NonNull
  public final ConstraintLayout rowHistRoot;

  @NonNull
  public final Guideline rowHistStartGuide;

  @NonNull
  public final TextViewShadowed rowHistSubmit;

  @NonNull
  public final TextViewWithFont rowHistTo;

  @NonNull
  public final View rowHistVBlueLine;

  private RowHistoricalRideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rowHistBottomSpace, @NonNull TextViewWithFont rowHistDate,
      @NonNull View rowHistDivider, @NonNull Guideline rowHistEndGuide,
      @NonNull TextViewWithFont rowHistFrom, @NonNull ImageView rowHistIvBlueDot,
      @NonNull ImageView rowHistIvYellowDot, @NonNull TextViewWithFont rowHistPrice,
      @NonNull ConstraintLayout rowHistRoot, @NonNull Guideline rowHistStartGuide,
      @NonNull TextViewShadowed rowHistSubmit, @NonNull TextViewWithFont rowHistTo,
      @NonNull View rowHistVBlueLine) {
    this.rootView = rootView;
    this.rowHistBottomSpace = rowHistBottomSpace;
    this.rowHistDate = rowHistDate;
    this.rowHistDivider = rowHistDivider;
    this.rowHistEndGuide = rowHistEndGuide;
    this.rowHistFrom = rowHistFrom;
    this.rowHistIvBlueDot = rowHistIvBlueDot;
    this.rowHistIvYellowDot = rowHistIvYellowDot;
    this.rowHistPrice = rowHistPrice;
    this.rowHistRoot = rowHistRoot;
    this.rowHistStartGuide = rowHistStartGuide;
    this.rowHistSubmit = rowHistSubmit;
    this.rowHistTo = rowHistTo;
    this.rowHistVBlueLine = rowHistVBlueLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoricalRideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoricalRideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the row's own root comes back. The parent, when given, only
    // provides layout params, and attaching is done by hand.
    View root = inflater.inflate(R.layout.row_historical_ride_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoricalRideViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.rowHist_bottomSpace;
      // Ids come in two spellings, rowHist_x and rowHistX, and each is used as written. The fields
      // drop the underscore, so rowHistDivider comes from rowHist_divider while rowHistDate comes
      // from rowHistDate.
      View rowHistBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (rowHistBottomSpace == null) {
        break missingId;
      }

      id = R.id.rowHistDate;
      TextViewWithFont rowHistDate = ViewBindings.findChildViewById(rootView, id);
      if (rowHistDate == null) {
        break missingId;
      }

      id = R.id.rowHist_divider;
      View rowHistDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowHistDivider == null) {
        break missingId;
      }

      id = R.id.rowHist_endGuide;
      Guideline rowHistEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (rowHistEndGuide == null) {
        break missingId;
      }

      id = R.id.rowHistFrom;
      TextViewWithFont rowHistFrom = ViewBindings.findChildViewById(rootView, id);
      if (rowHistFrom == null) {
        break missingId;
      }

      id = R.id.rowHist_ivBlueDot;
      ImageView rowHistIvBlueDot = ViewBindings.findChildViewById(rootView, id);
      if (rowHistIvBlueDot == null) {
        break missingId;
      }

      id = R.id.rowHist_ivYellowDot;
      // Example: if the blue dot is found but the yellow dot is not, id stays
      // R.id.rowHist_ivYellowDot. The price and every later view go unsearched, and the root cast
      // is never made.
      ImageView rowHistIvYellowDot = ViewBindings.findChildViewById(rootView, id);
      if (rowHistIvYellowDot == null) {
        break missingId;
      }

      id = R.id.rowHistPrice;
      TextViewWithFont rowHistPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowHistPrice == null) {
        break missingId;
      }

      // The root doubles as rowHistRoot. The cast comes before the last four lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException here even when those later views
      // are missing.
      ConstraintLayout rowHistRoot = (ConstraintLayout) rootView;

      id = R.id.rowHist_startGuide;
      Guideline rowHistStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (rowHistStartGuide == null) {
        break missingId;
      }

      id = R.id.rowHist_submit;
      TextViewShadowed rowHistSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rowHistSubmit == null) {
        break missingId;
      }

      id = R.id.rowHistTo;
      TextViewWithFont rowHistTo = ViewBindings.findChildViewById(rootView, id);
      if (rowHistTo == null) {
        break missingId;
      }

      id = R.id.rowHist_vBlueLine;
      View rowHistVBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (rowHistVBlueLine == null) {
        break missingId;
      }

      // rowHistRoot and rootView are the same root, passed twice.
      return new RowHistoricalRideViewBinding((ConstraintLayout) rootView, rowHistBottomSpace,
          rowHistDate, rowHistDivider, rowHistEndGuide, rowHistFrom, rowHistIvBlueDot,
          rowHistIvYellowDot, rowHistPrice, rowHistRoot, rowHistStartGuide, rowHistSubmit,
          rowHistTo, rowHistVBlueLine);
    }
    // Reached only by a break. The last id set is the first missing view, and getResourceName
    // gives its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
