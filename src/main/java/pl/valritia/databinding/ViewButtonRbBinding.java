/*
 * Connects the view_button_rb layout to typed fields. The inflate methods build the view tree from
 * that layout, can add it to a parent, and then pass the root to bind. bind looks up the
 * background image, progress bar and label by id and stores them in an immutable holder. Callers
 * read the public fields and get the whole tree back through getRoot.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewButtonRbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBckground;

  @NonNull
  public final ProgressBar buttonProgress;

  @NonNull
  public final TextView buttonTvLabel;

  private ViewButtonRbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBckground, @NonNull ProgressBar buttonProgress,
      @NonNull TextView buttonTvLabel) {
    this.rootView = rootView;
    this.buttonBckground = buttonBckground;
    this.buttonProgress = buttonProgress;
    this.buttonTvLabel = buttonTvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonRbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into LayoutParams,
    // so whoever adds this view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams that suit
    // that parent, while the addView below decides whether the view is actually attached.
    View root = inflater.inflate(R.layout.view_button_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonRbBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.button_bckground;
      // findChildViewById searches only beneath the root, never the root itself, and returns null
      // at once if the root is not a ViewGroup. The assignment casts the result, so a view with
      // this id but of another class throws ClassCastException rather than taking the missing-view
      // path.
      ImageView buttonBckground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBckground == null) {
        break missingId;
      }

      id = R.id.button_progress;
      ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      id = R.id.button_tvLabel;
      TextView buttonTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonTvLabel == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout can fail with ClassCastException.
      return new ViewButtonRbBinding((ConstraintLayout) rootView, buttonBckground, buttonProgress,
          buttonTvLabel);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
