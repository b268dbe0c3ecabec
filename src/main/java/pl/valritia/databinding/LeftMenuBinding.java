/*
 * Binds the left menu views after inflating them straight into a caller's parent, so the binding's
 * root is that parent and not a view the layout creates. inflate requires a parent, inflates the
 * layout into it, then runs bind on the parent. bind finds the progress bar, the navigation view
 * and the button container in order, and throws an exception naming the first id it could not
 * find.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import pl.valritia.R;

public final class LeftMenuBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent was passed in, not a fixed layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar menuLogoutProgress;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final FrameLayout navigationViewButtonContainer;

  private LeftMenuBinding(@NonNull View rootView, @NonNull ProgressBar menuLogoutProgress,
      @NonNull NavigationView navigationView,
      @NonNull FrameLayout navigationViewButtonContainer) {
    this.rootView = rootView;
    this.menuLogoutProgress = menuLogoutProgress;
    this.navigationView = navigationView;
    this.navigationViewButtonContainer = navigationViewButtonContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to that parent.
    // That is why bind takes the parent and why there is no overload without a parent.
    inflater.inflate(R.layout.left_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static LeftMenuBinding bind(@NonNull View rootView) {
    // On an early break, id names the view that was not found.
    int id;
    // A failed lookup breaks out with id still set, so the exception names the first view that was
    // not found.
    missingId: {
      id = R.id.menu_logout_progress;
      ProgressBar menuLogoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoutProgress == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.navigationView_buttonContainer;
      FrameLayout navigationViewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewButtonContainer == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any parent type is accepted, as long as the three
      // children are found beneath it.
      return new LeftMenuBinding(rootView, menuLogoutProgress, navigationView,
          navigationViewButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
