/*
 * Binds the email entry layout, whose root is a ConstraintLayout, to its submit button, its email
 * input, a back icon, two texts and an included loader. inflate creates the tree from
 * R.layout.activity_email_enter and calls bind, which resolves every view by id and either returns
 * a complete binding or throws a NullPointerException naming the first missing id. Unlike bindings
 * with a root id, no field here aliases the root; it is reachable only through getRoot.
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
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.ExpandableTextView;
import pl.valritia.ui.views.FormInput;

public final class ActivityEmailEnterBinding implements ViewBinding {
  /**
   * The inflated root, cast from the View passed to bind; getRoot exposes it for setContentView or
   * for adding to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRb activityEnterEmailBtnSubmit;

  @NonNull
  public final FormInput activityEnterEmailFiEmail;

  /**
   * The included loader wrapped by ViewLoaderBinding.bind, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final ViewLoaderBinding activityEnterEmailLoader;

  @NonNull
  public final ImageView activityEnterEmailTvBack;

  @NonNull
  public final ExpandableTextView activityEnterEmailTvRodoDesc;

  @NonNull
  public final TextView activityEnterEmailTvTitle;

  /**
   * Reached only from bind once all six views have been found; it stores them unchecked.
   */
  private ActivityEmailEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRb activityEnterEmailBtnSubmit, @NonNull FormInput activityEnterEmailFiEmail,
      @NonNull ViewLoaderBinding activityEnterEmailLoader,
      @NonNull ImageView activityEnterEmailTvBack,
      @NonNull ExpandableTextView activityEnterEmailTvRodoDesc,
      @NonNull TextView activityEnterEmailTvTitle) {
    this.rootView = rootView;
    this.activityEnterEmailBtnSubmit = activityEnterEmailBtnSubmit;
    this.activityEnterEmailFiEmail = activityEnterEmailFiEmail;
    this.activityEnterEmailLoader = activityEnterEmailLoader;
    this.activityEnterEmailTvBack = activityEnterEmailTvBack;
    this.activityEnterEmailTvRodoDesc = activityEnterEmailTvRodoDesc;
    this.activityEnterEmailTvTitle = activityEnterEmailTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the layout root, not the parent, comes back and is
   * passed to bind; the root is then added only when asked. attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityEmailEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast in the return needs rootView to be a ConstraintLayout; it runs after the lookups, so
   * a wrong root type fails only when every child exists.
   */
  @NonNull
  public static ActivityEmailEnterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the failing view. The checks run
    // in a fixed order, e.g. a layout missing both the email input and the title reports
    // activityEnterEmail_fiEmail.
    missingId: {
      id = R.id.activityEnterEmail_btnSubmit;
      ButtonRb activityEnterEmailBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityEnterEmailBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activityEnterEmail_fiEmail;
      FormInput activityEnterEmailFiEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityEnterEmailFiEmail == null) {
        break missingId;
      }

      id = R.id.activityEnterEmail_loader;
      View activityEnterEmailLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityEnterEmailLoader == null) {
        break missingId;
      }
      // The loader layout's own bind can throw for one of its inner ids, before the later views
      // here are checked.
      ViewLoaderBinding binding_activityEnterEmailLoader = ViewLoaderBinding.bind(activityEnterEmailLoader);

      id = R.id.activityEnterEmail_tvBack;
      ImageView activityEnterEmailTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityEnterEmailTvBack == null) {
        break missingId;
      }

      id = R.id.activityEnterEmail_tvRodoDesc;
      ExpandableTextView activityEnterEmailTvRodoDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityEnterEmailTvRodoDesc == null) {
        break missingId;
      }

      id = R.id.activityEnterEmail_tvTitle;
      TextView activityEnterEmailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityEnterEmailTvTitle == null) {
        break missingId;
      }

      return new ActivityEmailEnterBinding((ConstraintLayout) rootView,
          activityEnterEmailBtnSubmit, activityEnterEmailFiEmail,
          binding_activityEnterEmailLoader, activityEnterEmailTvBack,
          activityEnterEmailTvRodoDesc, activityEnterEmailTvTitle);
    }
    // Reached only by a break out of the block; the id's resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
