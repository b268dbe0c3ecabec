/*
 * Binds the dialog_fullscreen_progress layout, a LinearLayout root with one title TextView, for
 * direct access. inflate builds the tree and calls bind, which either finds the title or throws a
 * NullPointerException naming its id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class DialogFullscreenProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogFullscreenProgressTvTitle;

  private DialogFullscreenProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogFullscreenProgressTvTitle) {
    this.rootView = rootView;
    this.dialogFullscreenProgressTvTitle = dialogFullscreenProgressTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root is returned; when asked, attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.dialog_fullscreen_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // There is only one lookup, so a thrown error always names dialog_fullscreenProgress_tvTitle.
    missingId: {
      id = R.id.dialog_fullscreenProgress_tvTitle;
      TextView dialogFullscreenProgressTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenProgressTvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if a view of another type
      // is passed in.
      return new DialogFullscreenProgressBinding((LinearLayout) rootView,
          dialogFullscreenProgressTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
