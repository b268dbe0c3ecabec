/*
 * Connects the view_charity_widget layout to typed fields. inflate builds the tree and optionally
 * attaches it to a parent, then bind collects the two icons, the description and the title by id.
 * charityWidgetMainContainer is the root itself, so the holder keeps the same ConstraintLayout in
 * two fields. Any missing child ends binding with a NullPointerException that names the first
 * absent id, in the order the lookups run.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewCharityWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView charityWidgetIvLeftIcon;

  @NonNull
  public final ImageView charityWidgetIvRightIcon;

  @NonNull
  public final ConstraintLayout charityWidgetMainContainer;

  @NonNull
  public final TextView charityWidgetTvDesc;

  @NonNull
  public final TextView charityWidgetTvTitle;

  private ViewCharityWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView charityWidgetIvLeftIcon, @NonNull ImageView charityWidgetIvRightIcon,
      @NonNull ConstraintLayout charityWidgetMainContainer,
      @NonNull TextView charityWidgetTvDesc, @NonNull TextView charityWidgetTvTitle) {
    this.rootView = rootView;
    this.charityWidgetIvLeftIcon = charityWidgetIvLeftIcon;
    this.charityWidgetIvRightIcon = charityWidgetIvRightIcon;
    this.charityWidgetMainContainer = charityWidgetMainContainer;
    this.charityWidgetTvDesc = charityWidgetTvDesc;
    this.charityWidgetTvTitle = charityWidgetTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCharityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent here, so root LayoutParams from the layout file are dropped and
    // must be set when the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCharityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false produces LayoutParams for that parent but never
    // attaches the view. Attaching happens only in the explicit addView step that follows.
    View root = inflater.inflate(R.layout.view_charity_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCharityWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.charityWidget_ivLeftIcon;
      // The lookup only searches the root's descendants, and a root that is not a ViewGroup gives
      // null here. A match of the wrong class fails with ClassCastException, not the missing-id
      // error.
      ImageView charityWidgetIvLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (charityWidgetIvLeftIcon == null) {
        break missingId;
      }

      id = R.id.charityWidget_ivRightIcon;
      ImageView charityWidgetIvRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (charityWidgetIvRightIcon == null) {
        break missingId;
      }

      // The main container is not looked up because it is the root. findChildViewById never
      // returns the root, so this cast is the only way to reach it. A root of another class fails
      // here, after the two icon lookups have already passed.
      ConstraintLayout charityWidgetMainContainer = (ConstraintLayout) rootView;

      id = R.id.charityWidget_tvDesc;
      TextView charityWidgetTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (charityWidgetTvDesc == null) {
        break missingId;
      }

      id = R.id.charityWidget_tvTitle;
      TextView charityWidgetTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (charityWidgetTvTitle == null) {
        break missingId;
      }

      // Both the root and the main container arguments refer to one object, so changes made
      // through either field affect the same view.
      return new ViewCharityWidgetBinding((ConstraintLayout) rootView, charityWidgetIvLeftIcon,
          charityWidgetIvRightIcon, charityWidgetMainContainer, charityWidgetTvDesc,
          charityWidgetTvTitle);
    }
    // id keeps the last value assigned before the break. For example, if both icons are found but
    // the description is absent, the message names charityWidget_tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
