/*
 * Wraps the row_predefined_message layout so callers reach its one text view as a typed field
 * instead of searching by ID. Callers either inflate the layout, which then runs bind, or pass
 * bind a root view they already hold. bind checks that the required child exists and throws
 * otherwise, so a returned object never holds a null view.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class RowPredefinedMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemPredefinedMessage;

  /**
   * Private, so every instance comes from bind, which has already checked the child view.
   */
  private RowPredefinedMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemPredefinedMessage) {
    this.rootView = rootView;
    this.itemPredefinedMessage = itemPredefinedMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPredefinedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPredefinedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params that
    // suit parent without adding it. The view is added separately below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_predefined_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPredefinedMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_predefined_message;
      TextView itemPredefinedMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemPredefinedMessage == null) {
        break missingId;
      }

      return new RowPredefinedMessageBinding((FrameLayout) rootView, itemPredefinedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
