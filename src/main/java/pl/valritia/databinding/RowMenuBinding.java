/*
 * Wraps the row_menu layout, whose RelativeLayout root holds one text view found by id. inflate
 * builds the layout, and bind checks for that view before creating the binding.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class RowMenuBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowMenuText;

  private RowMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowMenuText) {
    this.rootView = rootView;
    this.rowMenuText = rowMenuText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_menu, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMenuBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      // There is only one lookup, so on a break id always holds R.id.rowMenuText.
      id = R.id.rowMenuText;
      TextView rowMenuText = ViewBindings.findChildViewById(rootView, id);
      if (rowMenuText == null) {
        break missingId;
      }

      return new RowMenuBinding((RelativeLayout) rootView, rowMenuText);
    }
    // getResourceName turns that id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
