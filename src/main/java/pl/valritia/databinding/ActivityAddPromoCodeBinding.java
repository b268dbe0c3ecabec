/*
 * Gathers the views of activity_add_promo_code, a NestedScrollView root holding guidelines, a
 * close image, a loader, a submit button, a code input element and a title. Both inflate methods
 * end in bind, so a layout from either path is checked the same way. bind resolves seven children
 * by id in a fixed order; the first absent one ends the search and is named in a
 * NullPointerException. rootLayout is the root itself, cast rather than looked up.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.CustomFormElement;
import pl.valritia.ui.views.Loader;

public final class ActivityAddPromoCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The guidelines only position other views, yet bind still requires them: removing either one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline activityPromoCodeAddEndGuide;

  @NonNull
  public final ImageView activityPromoCodeAddIvClose;

  /**
   * A Loader view found directly by id, unlike the ViewLoaderBinding wrappers used by other
   * bindings in this package.
   */
  @NonNull
  public final Loader activityPromoCodeAddLoader;

  @NonNull
  public final Guideline activityPromoCodeAddStartGuide;

  /**
   * This is pl.valritia.ui.views.Button, not the platform button. findChildViewById's result is
   * cast to it on assignment, so a view of another class under this id fails with
   * ClassCastException.
   */
  @NonNull
  public final Button activityPromoCodeAddSubmit;

  @NonNull
  public final CustomFormElement activityPromoCodeAddTvCode;

  @NonNull
  public final TextView activityPromoCodeAddTvTitle;

  @NonNull
  public final NestedScrollView rootLayout;

  private ActivityAddPromoCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline activityPromoCodeAddEndGuide,
      @NonNull ImageView activityPromoCodeAddIvClose, @NonNull Loader activityPromoCodeAddLoader,
      @NonNull Guideline activityPromoCodeAddStartGuide, @NonNull Button activityPromoCodeAddSubmit,
      @NonNull CustomFormElement activityPromoCodeAddTvCode,
      @NonNull TextView activityPromoCodeAddTvTitle, @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.activityPromoCodeAddEndGuide = activityPromoCodeAddEndGuide;
    this.activityPromoCodeAddIvClose = activityPromoCodeAddIvClose;
    this.activityPromoCodeAddLoader = activityPromoCodeAddLoader;
    this.activityPromoCodeAddStartGuide = activityPromoCodeAddStartGuide;
    this.activityPromoCodeAddSubmit = activityPromoCodeAddSubmit;
    this.activityPromoCodeAddTvCode = activityPromoCodeAddTvCode;
    this.activityPromoCodeAddTvTitle = activityPromoCodeAddTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params, since attachToRoot is false. Attaching
    // goes through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPromoCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order sets which id the error names. For example, if the end guide and the
      // submit button are both missing, only the end guide is reported.
      id = R.id.activityPromoCodeAdd_endGuide;
      Guideline activityPromoCodeAddEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeAddEndGuide == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeAdd_ivClose;
      ImageView activityPromoCodeAddIvClose = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeAddIvClose == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeAdd_loader;
      Loader activityPromoCodeAddLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeAddLoader == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeAdd_startGuide;
      Guideline activityPromoCodeAddStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeAddStartGuide == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeAdd_submit;
      Button activityPromoCodeAddSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeAddSubmit == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeAdd_tvCode;
      // The code input is a CustomFormElement, so text handling goes through that class rather
      // than a plain EditText.
      CustomFormElement activityPromoCodeAddTvCode = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeAddTvCode == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeAdd_tvTitle;
      TextView activityPromoCodeAddTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeAddTvTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by a cast, which
      // throws ClassCastException for any other root type.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      return new ActivityAddPromoCodeBinding((NestedScrollView) rootView,
          activityPromoCodeAddEndGuide, activityPromoCodeAddIvClose, activityPromoCodeAddLoader,
          activityPromoCodeAddStartGuide, activityPromoCodeAddSubmit, activityPromoCodeAddTvCode,
          activityPromoCodeAddTvTitle, rootLayout);
    }
    // Reached only after a break, with id set to the first child that was not found;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
