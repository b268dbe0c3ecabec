/*
 * Connects the view_custom_button layout to a progress bar and a text field. Its content is
 * inflated straight into a parent that the caller must supply. There is no parentless inflate
 * here, and the binding's root is that parent, not a new view. bind finds both children by id and
 * fails with a NullPointerException naming the first one that is missing.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewCustomButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar customButtonProgress;

  @NonNull
  public final TextView customButtonText;

  private ViewCustomButtonBinding(@NonNull View rootView,
      @NonNull ProgressBar customButtonProgress, @NonNull TextView customButtonText) {
    this.rootView = rootView;
    this.customButtonProgress = customButtonProgress;
    this.customButtonText = customButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the inflate call below has nowhere to place the
    // content.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent at once, so there is no
    // separate addView and no way to keep the views detached.
    inflater.inflate(R.layout.view_custom_button, parent);
    // The parent is bound as the root, so getRoot returns the caller's ViewGroup. Because the
    // lookup covers every child of parent, a matching id elsewhere in that parent could be found
    // first.
    return bind(parent);
  }

  @NonNull
  public static ViewCustomButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.customButtonProgress;
      ProgressBar customButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (customButtonProgress == null) {
        break missingId;
      }

      id = R.id.customButtonText;
      TextView customButtonText = ViewBindings.findChildViewById(rootView, id);
      if (customButtonText == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so this binding accepts any root type
      // that holds the two children.
      return new ViewCustomButtonBinding(rootView, customButtonProgress, customButtonText);
    }
    // id names whichever of the two lookups failed. For example, if the progress bar exists but
    // the text does not, the message names customButtonText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
