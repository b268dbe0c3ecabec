/*
 * Binds a header layout whose contents are inflated straight into a caller-supplied parent, so
 * that parent, not a new view, becomes the binding's root. inflate checks the parent, inflates
 * into it, then bind finds the ViewStub headerBackContent inside it. If the stub is absent, bind
 * throws a NullPointerException naming the ID.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewHeaderBackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub headerBackContent;

  private ViewHeaderBackBinding(@NonNull View rootView, @NonNull ViewStub headerBackContent) {
    this.rootView = rootView;
    this.headerBackContent = headerBackContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because the inflated views are added directly to parent and
   * parent is what gets bound.
   */
  @NonNull
  public static ViewHeaderBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and bind then receives parent
    // itself, so getRoot returns the caller's ViewGroup.
    inflater.inflate(R.layout.view_header_back, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHeaderBackBinding bind(@NonNull View rootView) {
    // The ID is recorded so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerBackContent;
      ViewStub headerBackContent = ViewBindings.findChildViewById(rootView, id);
      if (headerBackContent == null) {
        break missingId;
      }

      // The stub is stored as found; its own layout is loaded only when a caller inflates it
      // later.
      return new ViewHeaderBackBinding(rootView, headerBackContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
