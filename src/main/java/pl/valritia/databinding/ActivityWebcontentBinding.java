/*
 * Inflates or wraps the activity_webcontent layout and holds typed references to its close icon,
 * Loader, shadow view, title text, WebView and root ConstraintLayout. Callers either use an
 * inflate overload, which builds the view tree and hands its root to bind, or call bind directly
 * on a root inflated elsewhere. bind looks up each child by ID in a fixed order and throws as soon
 * as one is absent, so a returned instance has every field set. The root is held twice: privately
 * for getRoot and publicly as rootLayout.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Loader;

public final class ActivityWebcontentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityWebViewIvClose;

  @NonNull
  public final Loader activityWebViewLoader;

  @NonNull
  public final View activityWebViewShaddow;

  @NonNull
  public final TextView activityWebViewTvTitle;

  @NonNull
  public final WebView activityWebViewWbContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityWebcontentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityWebViewIvClose, @NonNull Loader activityWebViewLoader,
      @NonNull View activityWebViewShaddow, @NonNull TextView activityWebViewTvTitle,
      @NonNull WebView activityWebViewWbContent, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityWebViewIvClose = activityWebViewIvClose;
    this.activityWebViewLoader = activityWebViewLoader;
    this.activityWebViewShaddow = activityWebViewShaddow;
    this.activityWebViewTvTitle = activityWebViewTvTitle;
    this.activityWebViewWbContent = activityWebViewWbContent;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebcontentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_webcontent, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebcontentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.activityWebView_ivClose;
      ImageView activityWebViewIvClose = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewIvClose == null) {
        break missingId;
      }

      id = R.id.activityWebView_loader;
      Loader activityWebViewLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewLoader == null) {
        break missingId;
      }

      id = R.id.activityWebView_shaddow;
      View activityWebViewShaddow = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewShaddow == null) {
        break missingId;
      }

      id = R.id.activityWebView_tvTitle;
      TextView activityWebViewTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewTvTitle == null) {
        break missingId;
      }

      id = R.id.activityWebView_wbContent;
      WebView activityWebViewWbContent = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewWbContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search never matches rootView
      // itself. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityWebcontentBinding((ConstraintLayout) rootView, activityWebViewIvClose,
          activityWebViewLoader, activityWebViewShaddow, activityWebViewTvTitle,
          activityWebViewWbContent, rootLayout);
    }
    // id still holds the ID of the first lookup that failed. For example, if the Loader is absent,
    // id is R.id.activityWebView_loader and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
