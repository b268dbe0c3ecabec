/*
 * Binds the v_loader layout, exposing a circular and a linear progress indicator from the Material
 * library as typed fields. inflate builds the tree and passes the root to bind. bind finds both
 * indicators and returns a binding holding them, or throws with the resource name of whichever it
 * could not find first.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.valritia.R;

public final class VLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator chooseProjectsLoadingCircular;

  @NonNull
  public final LinearProgressIndicator chooseProjectsLoadingLinear;

  private VLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator chooseProjectsLoadingCircular,
      @NonNull LinearProgressIndicator chooseProjectsLoadingLinear) {
    this.rootView = rootView;
    this.chooseProjectsLoadingCircular = chooseProjectsLoadingCircular;
    this.chooseProjectsLoadingLinear = chooseProjectsLoadingLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToParent false. The result is
    // detached, and its root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VLoaderBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a missing circular indicator stops the search at once and its ID is
    // reported. The linear one is searched only after the circular one is found.
    missingId: {
      id = R.id.choose_projects_loading_circular;
      CircularProgressIndicator chooseProjectsLoadingCircular = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsLoadingCircular == null) {
        break missingId;
      }

      id = R.id.choose_projects_loading_linear;
      LinearProgressIndicator chooseProjectsLoadingLinear = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectsLoadingLinear == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a root of another type that still has both
      // children fails here with ClassCastException.
      return new VLoaderBinding((ConstraintLayout) rootView, chooseProjectsLoadingCircular,
          chooseProjectsLoadingLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
