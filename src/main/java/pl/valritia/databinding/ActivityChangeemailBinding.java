/*
 * Holds typed references to the views of the activity_changeemail layout, so screen code can reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds each required child by id, wraps the loader subtree in a ViewLoaderBinding and
 * passes everything to the private constructor. All fields are final and set once, so one instance
 * stays tied to the single view tree it was built from. A missing view stops binding with a
 * NullPointerException that names that id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.CustomFormElement;

public final class ActivityChangeemailBinding implements ViewBinding {
  /**
   * getRoot returns this view; rootLayout holds the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space activityChangeEmailBottomSpace;

  @NonNull
  public final CustomFormElement activityChangeEmailEdEmail;

  @NonNull
  public final CustomFormElement activityChangeEmailEdPassword;

  @NonNull
  public final Guideline activityChangeEmailEndGuide;

  /**
   * A nested binding for the included loader layout rather than a plain view, so the loader's
   * inner views are reached through this field.
   */
  @NonNull
  public final ViewLoaderBinding activityChangeEmailLoader;

  @NonNull
  public final Guideline activityChangeEmailStartGuide;

  @NonNull
  public final ImageView activityChangeEmailTvBack;

  @NonNull
  public final TextView activityChangeEmailTvDesc;

  /**
   * Declared as the app's own pl.valritia.ui.views.Button, not android.widget.Button, so the view
   * under that id must be of that class.
   */
  @NonNull
  public final Button activityChangeEmailTvSave;

  @NonNull
  public final TextView activityChangeEmailTvTitle;

  /**
   * The same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null.
   */
  private ActivityChangeemailBinding(@NonNull FrameLayout rootView,
      @NonNull Space activityChangeEmailBottomSpace,
      @NonNull CustomFormElement activityChangeEmailEdEmail,
      @NonNull CustomFormElement activityChangeEmailEdPassword,
      @NonNull Guideline activityChangeEmailEndGuide,
      @NonNull ViewLoaderBinding activityChangeEmailLoader,
      @NonNull Guideline activityChangeEmailStartGuide, @NonNull ImageView activityChangeEmailTvBack,
      @NonNull TextView activityChangeEmailTvDesc, @NonNull Button activityChangeEmailTvSave,
      @NonNull TextView activityChangeEmailTvTitle, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.activityChangeEmailBottomSpace = activityChangeEmailBottomSpace;
    this.activityChangeEmailEdEmail = activityChangeEmailEdEmail;
    this.activityChangeEmailEdPassword = activityChangeEmailEdPassword;
    this.activityChangeEmailEndGuide = activityChangeEmailEndGuide;
    this.activityChangeEmailLoader = activityChangeEmailLoader;
    this.activityChangeEmailStartGuide = activityChangeEmailStartGuide;
    this.activityChangeEmailTvBack = activityChangeEmailTvBack;
    this.activityChangeEmailTvDesc = activityChangeEmailTvDesc;
    this.activityChangeEmailTvSave = activityChangeEmailTvSave;
    this.activityChangeEmailTvTitle = activityChangeEmailTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeemailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // without attaching it; attaching happens separately below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_changeemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeemailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.activityChangeEmail_bottomSpace;
      // findChildViewById searches only below rootView, not the root itself, and assigns to the
      // declared type; a view of another class under this id fails with ClassCastException rather
      // than counting as missing.
      Space activityChangeEmailBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeEmailBottomSpace == null) {
        break missingId;
      }

      id = R.id.activityChangeEmail_edEmail;
      CustomFormElement activityChangeEmailEdEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeEmailEdEmail == null) {
        break missingId;
      }

      id = R.id.activityChangeEmail_edPassword;
      CustomFormElement activityChangeEmailEdPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeEmailEdPassword == null) {
        break missingId;
      }

      id = R.id.activityChangeEmail_endGuide;
      Guideline activityChangeEmailEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeEmailEndGuide == null) {
        break missingId;
      }

      id = R.id.activityChangeEmail_loader;
      View activityChangeEmailLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeEmailLoader == null) {
        break missingId;
      }
      // The loader is bound only after its null check, so ViewLoaderBinding.bind always receives a
      // present view.
      ViewLoaderBinding binding_activityChangeEmailLoader = ViewLoaderBinding.bind(activityChangeEmailLoader);

      id = R.id.activityChangeEmail_startGuide;
      Guideline activityChangeEmailStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeEmailStartGuide == null) {
        break missingId;
      }

      id = R.id.activityChangeEmail_tvBack;
      ImageView activityChangeEmailTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeEmailTvBack == null) {
        break missingId;
      }

      id = R.id.activityChangeEmail_tvDesc;
      TextView activityChangeEmailTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeEmailTvDesc == null) {
        break missingId;
      }

      id = R.id.activityChangeEmail_tvSave;
      Button activityChangeEmailTvSave = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeEmailTvSave == null) {
        break missingId;
      }

      id = R.id.activityChangeEmail_tvTitle;
      TextView activityChangeEmailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeEmailTvTitle == null) {
        break missingId;
      }

      // The root itself is never looked up; this cast throws ClassCastException if the layout root
      // is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityChangeemailBinding((FrameLayout) rootView,
          activityChangeEmailBottomSpace, activityChangeEmailEdEmail,
          activityChangeEmailEdPassword, activityChangeEmailEndGuide,
          binding_activityChangeEmailLoader, activityChangeEmailStartGuide,
          activityChangeEmailTvBack, activityChangeEmailTvDesc, activityChangeEmailTvSave,
          activityChangeEmailTvTitle, rootLayout);
    }
    // getResourceName gives the full package:type/entry form, so a missing save button would be
    // reported with a name ending in id/activityChangeEmail_tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
