/*
 * Binds the views of the dialog_full_screen layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up every required child by id, stops at the first one not found and throws a
 * NullPointerException naming it; otherwise it passes all views to the private constructor. The
 * resulting object holds only final references, so it stays tied to the view tree that existed
 * when bind ran.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.underline.CustomTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and after a successful
 * bind every public field is final and non-null.
 */
public final class DialogFullScreenBinding implements ViewBinding {
  /**
   * The inflated root; the same object also backs dialogFullscreenMainContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dialogFullscreenBackground;

  @NonNull
  public final Barrier dialogFullscreenBarier;

  @NonNull
  public final Barrier dialogFullscreenBarier2;

  @NonNull
  public final Button dialogFullscreenBtnAction;

  @NonNull
  public final Button dialogFullscreenBtnOk;

  @NonNull
  public final ConstraintLayout dialogFullscreenContainer;

  @NonNull
  public final View dialogFullscreenHelper1;

  @NonNull
  public final ImageView dialogFullscreenIvAdditionalIcon;

  @NonNull
  public final ImageView dialogFullscreenIvClose;

  @NonNull
  public final ImageView dialogFullscreenIvIcon;

  @NonNull
  public final View dialogFullscreenLeftHelper;

  @NonNull
  public final TextView dialogFullscreenLink;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout dialogFullscreenMainContainer;

  @NonNull
  public final View dialogFullscreenRightHelper;

  @NonNull
  public final CustomTextView dialogFullscreenTvDesc;

  @NonNull
  public final ScrollView dialogFullscreenTvDescContainer;

  @NonNull
  public final CustomTextView dialogFullscreenTvTitle;

  /**
   * Views are stored in argument order, and bind must pass them in exactly this order. Many share
   * a type (four plain Views, three ImageViews, two Barriers, two Buttons, two CustomTextViews),
   * so a swap would still compile yet wire the wrong view to a field.
   */
  private DialogFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull View dialogFullscreenBackground, @NonNull Barrier dialogFullscreenBarier,
      @NonNull Barrier dialogFullscreenBarier2, @NonNull Button dialogFullscreenBtnAction,
      @NonNull Button dialogFullscreenBtnOk, @NonNull ConstraintLayout dialogFullscreenContainer,
      @NonNull View dialogFullscreenHelper1, @NonNull ImageView dialogFullscreenIvAdditionalIcon,
      @NonNull ImageView dialogFullscreenIvClose, @NonNull ImageView dialogFullscreenIvIcon,
      @NonNull View dialogFullscreenLeftHelper, @NonNull TextView dialogFullscreenLink,
      @NonNull FrameLayout dialogFullscreenMainContainer,
      @NonNull View dialogFullscreenRightHelper, @NonNull CustomTextView dialogFullscreenTvDesc,
      @NonNull ScrollView dialogFullscreenTvDescContainer,
      @NonNull CustomTextView dialogFullscreenTvTitle) {
    this.rootView = rootView;
    this.dialogFullscreenBackground = dialogFullscreenBackground;
    this.dialogFullscreenBarier = dialogFullscreenBarier;
    this.dialogFullscreenBarier2 = dialogFullscreenBarier2;
    this.dialogFullscreenBtnAction = dialogFullscreenBtnAction;
    this.dialogFullscreenBtnOk = dialogFullscreenBtnOk;
    this.dialogFullscreenContainer = dialogFullscreenContainer;
    this.dialogFullscreenHelper1 = dialogFullscreenHelper1;
    this.dialogFullscreenIvAdditionalIcon = dialogFullscreenIvAdditionalIcon;
    this.dialogFullscreenIvClose = dialogFullscreenIvClose;
    this.dialogFullscreenIvIcon = dialogFullscreenIvIcon;
    this.dialogFullscreenLeftHelper = dialogFullscreenLeftHelper;
    this.dialogFullscreenLink = dialogFullscreenLink;
    this.dialogFullscreenMainContainer = dialogFullscreenMainContainer;
    this.dialogFullscreenRightHelper = dialogFullscreenRightHelper;
    this.dialogFullscreenTvDesc = dialogFullscreenTvDesc;
    this.dialogFullscreenTvDescContainer = dialogFullscreenTvDescContainer;
    this.dialogFullscreenTvTitle = dialogFullscreenTvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root captured in bind, not by doing a fresh lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the layout_
    // attributes on the XML root are dropped; use the three-argument form when a container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; parent is still passed so the root gets LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.dialog_full_screen, parent, false);
    // Attaching is done by hand after inflation, so the binding's root is the inflated FrameLayout
    // whichever flag is given.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Views are checked in the order of the lookups below, and the error names only the first absent
   * one. For example, if both ivClose and tvTitle are missing, it reports
   * dialog_fullscreen_ivClose.
   */
  @NonNull
  public static DialogFullScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Leaving this labelled block by break keeps id at the lookup that failed, while reaching the
    // return inside it skips the throw entirely.
    missingId: {
      id = R.id.dialog_fullscreen_background;
      View dialogFullscreenBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenBackground == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_barier;
      Barrier dialogFullscreenBarier = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenBarier == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_barier2;
      Barrier dialogFullscreenBarier2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenBarier2 == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_btnAction;
      Button dialogFullscreenBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenBtnAction == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_btnOk;
      Button dialogFullscreenBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_container;
      ConstraintLayout dialogFullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenContainer == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_helper1;
      View dialogFullscreenHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenHelper1 == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_ivAdditionalIcon;
      ImageView dialogFullscreenIvAdditionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenIvAdditionalIcon == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_ivClose;
      ImageView dialogFullscreenIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_ivIcon;
      ImageView dialogFullscreenIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenIvIcon == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_leftHelper;
      View dialogFullscreenLeftHelper = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenLeftHelper == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_link;
      TextView dialogFullscreenLink = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenLink == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because the container is the root itself. A root that is
      // not a FrameLayout fails here with ClassCastException, before the remaining ids are
      // checked.
      FrameLayout dialogFullscreenMainContainer = (FrameLayout) rootView;

      id = R.id.dialog_fullscreen_rightHelper;
      View dialogFullscreenRightHelper = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenRightHelper == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_tvDesc;
      CustomTextView dialogFullscreenTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenTvDesc == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_tvDescContainer;
      ScrollView dialogFullscreenTvDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenTvDescContainer == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_tvTitle;
      CustomTextView dialogFullscreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenTvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the rootView
      // field.
      return new DialogFullScreenBinding((FrameLayout) rootView, dialogFullscreenBackground,
          dialogFullscreenBarier, dialogFullscreenBarier2, dialogFullscreenBtnAction,
          dialogFullscreenBtnOk, dialogFullscreenContainer, dialogFullscreenHelper1,
          dialogFullscreenIvAdditionalIcon, dialogFullscreenIvClose, dialogFullscreenIvIcon,
          dialogFullscreenLeftHelper, dialogFullscreenLink, dialogFullscreenMainContainer,
          dialogFullscreenRightHelper, dialogFullscreenTvDesc, dialogFullscreenTvDescContainer,
          dialogFullscreenTvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not as an inflation or resource exception,
    // so that is the type a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
