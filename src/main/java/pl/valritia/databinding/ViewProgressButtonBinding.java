/*
 * Wraps a view tree inflated from the view_progress_button layout and exposes a progress bar and a
 * text view with custom font handling, both placed under a FrameLayout root. Both inflate methods
 * end in bind. bind finds the two children, in a fixed order, before it builds the object and
 * throws with the id of the first one absent.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewWithFont;

public final class ViewProgressButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressButtonProgress;

  @NonNull
  public final TextViewWithFont progressButtonText;

  private ViewProgressButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressButtonProgress,
      @NonNull TextViewWithFont progressButtonText) {
    this.rootView = rootView;
    this.progressButtonProgress = progressButtonProgress;
    this.progressButtonText = progressButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // The add then happens below only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The progress bar is looked up first, so a tree lacking both children reports
      // progressButtonProgress.
      id = R.id.progressButtonProgress;
      ProgressBar progressButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonProgress == null) {
        break missingId;
      }

      id = R.id.progressButtonText;
      TextViewWithFont progressButtonText = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // passed.
      return new ViewProgressButtonBinding((FrameLayout) rootView, progressButtonProgress,
          progressButtonText);
    }
    // id holds the identifier whose lookup came back null, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
