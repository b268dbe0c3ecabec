/*
 * Binds the v_loading_dialog layout, exposing a LoaderResizable view and a text view as typed
 * fields on a ConstraintLayout root. inflate creates the tree and hands the root to bind, which
 * finds both children in that order and throws naming the first missing one.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.LoaderResizable;

public final class VLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the app's own LoaderResizable type, so the view with this ID must be that class
   * or a subclass. Otherwise the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final LoaderResizable chooseProjectsLoading;

  @NonNull
  public final TextView loadingDialogText;

  private VLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderResizable chooseProjectsLoading, @NonNull TextView loadingDialogText) {
    this.rootView = rootView;
    this.chooseProjectsLoading = chooseProjectsLoading;
    this.loadingDialogText = loadingDialogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added to it before bind
    // runs.
    View root = inflater.inflate(R.layout.v_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_projects_loading;
      LoaderResizable chooseProjectsLoading = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsLoading == null) {
        break missingId;
      }

      id = R.id.loading_dialog_text;
      TextView loadingDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogText == null) {
        break missingId;
      }

      return new VLoadingDialogBinding((ConstraintLayout) rootView, chooseProjectsLoading,
          loadingDialogText);
    }
    // Only reached by a break. id then names the missing view, for example loading_dialog_text
    // when choose_projects_loading was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
