/*
 * Connects the view_checkable_item layout, whose root is a LinearLayout, to an icon field and a
 * label field. inflate creates the tree and optionally attaches it, and bind finds both children
 * by id and wraps them with the root. A missing child stops binding with a NullPointerException
 * that names its id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewCheckableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkableViewItemIvIcon;

  @NonNull
  public final TextView checkableViewItemTvLabel;

  private ViewCheckableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkableViewItemIvIcon, @NonNull TextView checkableViewItemTvLabel) {
    this.rootView = rootView;
    this.checkableViewItemIvIcon = checkableViewItemIvIcon;
    this.checkableViewItemTvLabel = checkableViewItemTvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root LayoutParams from the layout file are lost and must be provided
    // when the view is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attach set to false only shapes the LayoutParams. Attachment is left to
    // the addView step below.
    View root = inflater.inflate(R.layout.view_checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckableItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.checkableViewItem_ivIcon;
      // The lookup skips the root itself and returns null for a non-ViewGroup root, which lands on
      // the missing-id path. A match of the wrong class throws ClassCastException instead.
      ImageView checkableViewItemIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkableViewItemIvIcon == null) {
        break missingId;
      }

      id = R.id.checkableViewItem_tvLabel;
      TextView checkableViewItemTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkableViewItemTvLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root class is
      // seen only when both children exist.
      return new ViewCheckableItemBinding((LinearLayout) rootView, checkableViewItemIvIcon,
          checkableViewItemTvLabel);
    }
    // id is the last id tried. If the icon is found but the label is not, the message names
    // checkableViewItem_tvLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
