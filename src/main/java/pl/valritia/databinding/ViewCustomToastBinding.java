/*
 * Connects the view_custom_toast layout, a FrameLayout holding one text view, to typed fields.
 * inflate builds the tree and optionally attaches it, then bind takes the root as
 * customToastRootLayout and looks up the text by id. The root and customToastRootLayout are the
 * same object.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewCustomToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customToastRootLayout;

  @NonNull
  public final TextView customToastTvText;

  private ViewCustomToastBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customToastRootLayout, @NonNull TextView customToastTvText) {
    this.rootView = rootView;
    this.customToastRootLayout = customToastRootLayout;
    this.customToastTvText = customToastTvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root LayoutParams from the layout file are not created, so whoever shows
    // this view must set its size and placement.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only yields LayoutParams for it. Attaching is left
    // to the addView that follows.
    View root = inflater.inflate(R.layout.view_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout is the root view cast, not a looked-up child, because findChildViewById
      // never returns the root. A root that is not a FrameLayout fails here, before the text
      // lookup runs.
      FrameLayout customToastRootLayout = (FrameLayout) rootView;

      id = R.id.customToast_tvText;
      // The search covers only the root's children. A view with this id that is not a TextView
      // throws ClassCastException instead of taking the missing-id path.
      TextView customToastTvText = ViewBindings.findChildViewById(rootView, id);
      if (customToastTvText == null) {
        break missingId;
      }

      return new ViewCustomToastBinding((FrameLayout) rootView, customToastRootLayout,
          customToastTvText);
    }
    // The text is the only lookup, so reaching this point always means customToast_tvText was not
    // found, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
