/*
 * Gives typed access to the views of the activity_license layout, so callers read fields instead
 * of searching by id. Both inflate overloads inflate the layout and then hand the root to bind;
 * callers with an already inflated root call bind directly. bind looks up each required child in a
 * fixed order and throws on the first one that is absent, so a returned binding always has every
 * field set. The root is stored twice, as rootView for getRoot and as rootLayout, and all fields
 * are final and set only by the private constructor.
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
import pl.valritia.ui.views.TextViewWithFont;

public final class ActivityLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityLicenseIvClose;

  @NonNull
  public final View activityLicenseShaddow;

  @NonNull
  public final TextViewWithFont activityLicenseTvContent;

  @NonNull
  public final TextView activityLicenseTvTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed its null
   * check there.
   */
  private ActivityLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityLicenseIvClose, @NonNull View activityLicenseShaddow,
      @NonNull TextViewWithFont activityLicenseTvContent, @NonNull TextView activityLicenseTvTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityLicenseIvClose = activityLicenseIvClose;
    this.activityLicenseShaddow = activityLicenseShaddow;
    this.activityLicenseTvContent = activityLicenseTvContent;
    this.activityLicenseTvTitle = activityLicenseTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no parent is used when inflating, so the root's layout params
    // from XML are not generated for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent can still supply layout
    // params, then adds the view by hand. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activityLicense_ivClose;
      ImageView activityLicenseIvClose = ViewBindings.findChildViewById(rootView, id);
      if (activityLicenseIvClose == null) {
        break missingId;
      }

      id = R.id.activityLicense_shaddow;
      View activityLicenseShaddow = ViewBindings.findChildViewById(rootView, id);
      if (activityLicenseShaddow == null) {
        break missingId;
      }

      id = R.id.activityLicense_tvContent;
      TextViewWithFont activityLicenseTvContent = ViewBindings.findChildViewById(rootView, id);
      if (activityLicenseTvContent == null) {
        break missingId;
      }

      id = R.id.activityLicense_tvTitle;
      TextView activityLicenseTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLicenseTvTitle == null) {
        break missingId;
      }

      // Succeeds only while the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityLicenseBinding((ConstraintLayout) rootView, activityLicenseIvClose,
          activityLicenseShaddow, activityLicenseTvContent, activityLicenseTvTitle, rootLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // such as the entry for activityLicense_tvTitle when only the title is missing, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
