/*
 * Wraps the activity_project layout, giving typed access to its search field (FormElement),
 * RecyclerView, back image, save and title texts, and two plain spacer views. inflate builds the
 * hierarchy and optionally attaches it before handing the root to bind. bind finds seven children
 * by ID, treats the root itself as rootLayout, and throws if any child is absent. Fields never
 * change after construction, and getRoot returns the root ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.FormElement;

/**
 * Since only bind can call the private constructor, every instance has all eight fields set to
 * views found in the layout.
 */
public final class ActivityProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View projectsBottomMargin;

  @NonNull
  public final FormElement projectsEtPhrase;

  @NonNull
  public final ImageView projectsIvBack;

  @NonNull
  public final RecyclerView projectsRv;

  @NonNull
  public final View projectsSeparatorTop;

  @NonNull
  public final TextView projectsTvSave;

  @NonNull
  public final TextView projectsTvTitle;

  /**
   * Refers to the same object as rootView and getRoot(); bind takes it from the root cast, not
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View projectsBottomMargin, @NonNull FormElement projectsEtPhrase,
      @NonNull ImageView projectsIvBack, @NonNull RecyclerView projectsRv,
      @NonNull View projectsSeparatorTop, @NonNull TextView projectsTvSave,
      @NonNull TextView projectsTvTitle, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.projectsBottomMargin = projectsBottomMargin;
    this.projectsEtPhrase = projectsEtPhrase;
    this.projectsIvBack = projectsIvBack;
    this.projectsRv = projectsRv;
    this.projectsSeparatorTop = projectsSeparatorTop;
    this.projectsTvSave = projectsTvSave;
    this.projectsTvTitle = projectsTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects; when attachToParent is
    // set, the addView below attaches it to a non-null parent.
    View root = inflater.inflate(R.layout.activity_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails after attachment, the root stays added to parent when the exception
    // propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityProjectBinding bind(@NonNull View rootView) {
    // id is updated ahead of each lookup so that a break leaves it on the missing view's ID.
    int id;
    missingId: {
      id = R.id.projects_bottom_margin;
      // findChildViewById returns null for an ID absent from the root's descendants, and that null
      // triggers the jump to the error path. Plain View fields accept any view type with the
      // matching ID.
      View projectsBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (projectsBottomMargin == null) {
        break missingId;
      }

      id = R.id.projects_etPhrase;
      FormElement projectsEtPhrase = ViewBindings.findChildViewById(rootView, id);
      if (projectsEtPhrase == null) {
        break missingId;
      }

      id = R.id.projects_ivBack;
      ImageView projectsIvBack = ViewBindings.findChildViewById(rootView, id);
      if (projectsIvBack == null) {
        break missingId;
      }

      id = R.id.projects_rv;
      RecyclerView projectsRv = ViewBindings.findChildViewById(rootView, id);
      if (projectsRv == null) {
        break missingId;
      }

      id = R.id.projects_separatorTop;
      View projectsSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (projectsSeparatorTop == null) {
        break missingId;
      }

      id = R.id.projects_tvSave;
      TextView projectsTvSave = ViewBindings.findChildViewById(rootView, id);
      if (projectsTvSave == null) {
        break missingId;
      }

      id = R.id.projects_tvTitle;
      TextView projectsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectsTvTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityProjectBinding((ConstraintLayout) rootView, projectsBottomMargin,
          projectsEtPhrase, projectsIvBack, projectsRv, projectsSeparatorTop, projectsTvSave,
          projectsTvTitle, rootLayout);
    }
    // The first missing ID in lookup order is reported alone. For instance, a layout lacking
    // projects_rv but holding the three views looked up before it fails on projects_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
