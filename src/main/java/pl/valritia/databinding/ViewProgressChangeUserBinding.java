/*
 * Wraps a view tree inflated from the view_progress_change_user layout and exposes its one title
 * text view beside the RelativeLayout root. Both inflate methods route through bind, which fails
 * unless that title view is present.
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

public final class ViewProgressChangeUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView progressChangeUserTvTitle;

  private ViewProgressChangeUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView progressChangeUserTvTitle) {
    this.rootView = rootView;
    this.progressChangeUserTvTitle = progressChangeUserTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressChangeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressChangeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point, and the conditional addView below does
    // the attach. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.view_progress_change_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressChangeUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.progressChangeUserTvTitle;
      TextView progressChangeUserTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressChangeUserTvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the title lookup has succeeded.
      return new ViewProgressChangeUserBinding((RelativeLayout) rootView,
          progressChangeUserTvTitle);
    }
    // Since only one lookup exists, the message can name only progressChangeUserTvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
