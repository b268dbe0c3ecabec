/*
 * Wraps a view tree inflated from the view_prefix layout and exposes a flag image, two text views
 * and a radio button as typed fields beside its ConstraintLayout root. Callers get an instance
 * from one of the two inflate methods or by handing an existing tree to bind. bind checks the four
 * children in a fixed order and throws on the first one missing, so every field of a returned
 * binding is set.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;

public final class ViewPrefixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView activityRegisterSivFlag;

  @NonNull
  public final TextView activityRegisterTvPrefix;

  @NonNull
  public final TextView activityRegisterTvSectionHeader;

  @NonNull
  public final RadioButton rowElementCbSelector;

  private ViewPrefixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView activityRegisterSivFlag,
      @NonNull TextView activityRegisterTvPrefix,
      @NonNull TextView activityRegisterTvSectionHeader,
      @NonNull RadioButton rowElementCbSelector) {
    this.rootView = rootView;
    this.activityRegisterSivFlag = activityRegisterSivFlag;
    this.activityRegisterTvPrefix = activityRegisterTvPrefix;
    this.activityRegisterTvSectionHeader = activityRegisterTvSectionHeader;
    this.rowElementCbSelector = rowElementCbSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrefixBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the check below.
    // Passing true together with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_prefix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrefixBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Leaving the labelled block with break skips the return, so control reaches the throw with id
    // set to the failing lookup's identifier.
    missingId: {
      // The order of these four lookups decides which id is reported when several views are
      // missing; for example, the flag is named before the prefix text.
      id = R.id.activityRegister_sivFlag;
      ShapeableImageView activityRegisterSivFlag = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterSivFlag == null) {
        break missingId;
      }

      id = R.id.activityRegister_tvPrefix;
      TextView activityRegisterTvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterTvPrefix == null) {
        break missingId;
      }

      id = R.id.activityRegister_tvSectionHeader;
      TextView activityRegisterTvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterTvSectionHeader == null) {
        break missingId;
      }

      id = R.id.rowElement_cbSelector;
      RadioButton rowElementCbSelector = ViewBindings.findChildViewById(rootView, id);
      if (rowElementCbSelector == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type throws ClassCastException only
      // after all four children have been found.
      return new ViewPrefixBinding((ConstraintLayout) rootView, activityRegisterSivFlag,
          activityRegisterTvPrefix, activityRegisterTvSectionHeader, rowElementCbSelector);
    }
    // The resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
