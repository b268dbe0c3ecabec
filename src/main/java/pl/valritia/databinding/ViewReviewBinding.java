/*
 * Binds the view_review layout: a ConstraintLayout root holding one Button and two
 * TextViewWithFont children, each exposed as a final public field. inflate creates the hierarchy
 * and hands it to bind, and bind can also be called directly on an already inflated root. Lookups
 * run in field order, and the first one that returns null ends binding with an exception naming
 * that ID.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewWithFont;

public final class ViewReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomReviewBtnOk;

  @NonNull
  public final TextViewWithFont bottomReviewTxContent;

  @NonNull
  public final TextViewWithFont textViewWithFont;

  private ViewReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button bottomReviewBtnOk,
      @NonNull TextViewWithFont bottomReviewTxContent, @NonNull TextViewWithFont textViewWithFont) {
    this.rootView = rootView;
    this.bottomReviewBtnOk = bottomReviewBtnOk;
    this.bottomReviewTxContent = bottomReviewTxContent;
    this.textViewWithFont = textViewWithFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller owns the returned root and decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_review, parent, false);
    if (attachToParent) {
      // Adding after inflation, rather than letting the inflater attach, keeps root as the
      // layout's own root instead of parent, which is what bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so after a break id names exactly the view
      // that failed.
      id = R.id.bottomReview_btnOk;
      Button bottomReviewBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (bottomReviewBtnOk == null) {
        break missingId;
      }

      id = R.id.bottomReview_txContent;
      TextViewWithFont bottomReviewTxContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomReviewTxContent == null) {
        break missingId;
      }

      id = R.id.textViewWithFont;
      TextViewWithFont textViewWithFont = ViewBindings.findChildViewById(rootView, id);
      if (textViewWithFont == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails if the passed root is not a
      // ConstraintLayout.
      return new ViewReviewBinding((ConstraintLayout) rootView, bottomReviewBtnOk,
          bottomReviewTxContent, textViewWithFont);
    }
    // With bottomReview_btnOk present but bottomReview_txContent absent, id was last set at the
    // second step, so the message names that ID and textViewWithFont is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
