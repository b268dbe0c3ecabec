/*
 * Binds the row_payment_edit layout: a ConstraintLayout root and three children found by id, two
 * images and a name text. inflate builds the layout and passes its root to bind. bind constructs
 * the binding only after all three lookups succeed; otherwise it throws, naming the first view
 * that is missing.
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

public final class RowPaymentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the view with this id must be an ImageView or a subclass. Otherwise the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView rowPaymentEditCbSelector;

  @NonNull
  public final ImageView rowPaymentEditIvIcon;

  @NonNull
  public final TextView rowPaymentEditTvName;

  private RowPaymentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rowPaymentEditCbSelector, @NonNull ImageView rowPaymentEditIvIcon,
      @NonNull TextView rowPaymentEditTvName) {
    this.rootView = rootView;
    this.rowPaymentEditCbSelector = rowPaymentEditCbSelector;
    this.rowPaymentEditIvIcon = rowPaymentEditIvIcon;
    this.rowPaymentEditTvName = rowPaymentEditTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row's root is returned. The parent, if given, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.row_payment_edit, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      // Example: if only the selector is found, id stays R.id.rowPaymentEdit_ivIcon. The name text
      // is not searched, and the exception names the ivIcon entry.
      id = R.id.rowPaymentEdit_cbSelector;
      ImageView rowPaymentEditCbSelector = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentEditCbSelector == null) {
        break missingId;
      }

      id = R.id.rowPaymentEdit_ivIcon;
      ImageView rowPaymentEditIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentEditIvIcon == null) {
        break missingId;
      }

      id = R.id.rowPaymentEdit_tvName;
      TextView rowPaymentEditTvName = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentEditTvName == null) {
        break missingId;
      }

      return new RowPaymentEditBinding((ConstraintLayout) rootView, rowPaymentEditCbSelector,
          rowPaymentEditIvIcon, rowPaymentEditTvName);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
