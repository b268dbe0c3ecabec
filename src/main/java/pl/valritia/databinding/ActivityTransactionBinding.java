/*
 * Binds the activity_transaction layout: the inflate overloads create the view tree and pass its
 * root to bind, which looks up the single required view under that root and wraps both in the
 * binding, or throws a NullPointerException naming the missing id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.teldator.autopay.sdk.views.transaction.APTransactionView;
import pl.valritia.R;

/**
 * Binding for the activity_transaction layout, which has one required view: the APTransactionView
 * with id teldatorTransaction.
 */
public final class ActivityTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final APTransactionView teldatorTransaction;

  private ActivityTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull APTransactionView teldatorTransaction) {
    this.rootView = rootView;
    this.teldatorTransaction = teldatorTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout's own root rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when the
    // lookup broke out.
    missingId: {
      id = R.id.teldatorTransaction;
      APTransactionView teldatorTransaction = ViewBindings.findChildViewById(rootView, id);
      if (teldatorTransaction == null) {
        break missingId;
      }

      // A top view that is not a ConstraintLayout throws ClassCastException at this cast, even
      // though the transaction view was found.
      return new ActivityTransactionBinding((ConstraintLayout) rootView, teldatorTransaction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
