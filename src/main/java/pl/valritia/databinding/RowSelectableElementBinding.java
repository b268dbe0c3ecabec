/*
 * Binds the row_selectable_element layout: a radio button, a name text view and a tags container,
 * plus the root LinearLayout exposed a second time as rowSelectableContainer. inflate creates the
 * tree and passes the root to bind, which resolves the three children in order and throws if any
 * is missing. Both rootView and rowSelectableContainer refer to the same object.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class RowSelectableElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rowElementCbSelector;

  @NonNull
  public final LinearLayout rowElementTagsContainer;

  @NonNull
  public final TextView rowElementTvName;

  /**
   * Same object as rootView. It is taken from the root rather than searched for, so it can never
   * be the missing view.
   */
  @NonNull
  public final LinearLayout rowSelectableContainer;

  private RowSelectableElementBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rowElementCbSelector,
      @NonNull LinearLayout rowElementTagsContainer, @NonNull TextView rowElementTvName,
      @NonNull LinearLayout rowSelectableContainer) {
    this.rootView = rootView;
    this.rowElementCbSelector = rowElementCbSelector;
    this.rowElementTagsContainer = rowElementTagsContainer;
    this.rowElementTvName = rowElementTvName;
    this.rowSelectableContainer = rowSelectableContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectableElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectableElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_selectable_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectableElementBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the last ID tried, so the exception names exactly the child that
    // was absent. For example, it names rowElement_tvName if the selector and tags container were
    // both found.
    missingId: {
      id = R.id.rowElement_cbSelector;
      RadioButton rowElementCbSelector = ViewBindings.findChildViewById(rootView, id);
      if (rowElementCbSelector == null) {
        break missingId;
      }

      id = R.id.rowElement_tagsContainer;
      LinearLayout rowElementTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowElementTagsContainer == null) {
        break missingId;
      }

      id = R.id.rowElement_tvName;
      TextView rowElementTvName = ViewBindings.findChildViewById(rootView, id);
      if (rowElementTvName == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself fills this field. Casting it to
      // LinearLayout means bind accepts only a LinearLayout root and throws ClassCastException
      // otherwise.
      LinearLayout rowSelectableContainer = (LinearLayout) rootView;

      return new RowSelectableElementBinding((LinearLayout) rootView, rowElementCbSelector,
          rowElementTagsContainer, rowElementTvName, rowSelectableContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
