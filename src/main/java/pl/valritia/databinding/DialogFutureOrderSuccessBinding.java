/*
 * Binds the dialog_future_order_success layout to fourteen public fields: thirteen child views
 * found by id, plus the FrameLayout root. Either inflate overload builds the view tree and passes
 * the root to bind. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; otherwise it hands all views to the
 * private constructor. getRoot and dialogFoMainContainer return one object.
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
 * Holds only final references, so binding a new view tree means calling bind again for a new
 * instance.
 */
public final class DialogFutureOrderSuccessBinding implements ViewBinding {
  /**
   * The inflated root; dialogFoMainContainer points at the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogFoAddToCalendar;

  @NonNull
  public final View dialogFoBackground;

  @NonNull
  public final Barrier dialogFoBarier;

  @NonNull
  public final Button dialogFoBtnOk;

  @NonNull
  public final ConstraintLayout dialogFoContainer;

  @NonNull
  public final View dialogFoHelper1;

  @NonNull
  public final ImageView dialogFoIvAdditionalIcon;

  @NonNull
  public final ImageView dialogFoIvIcon;

  @NonNull
  public final View dialogFoLeftHelper;

  /**
   * Assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout dialogFoMainContainer;

  @NonNull
  public final View dialogFoRightHelper;

  @NonNull
  public final CustomTextView dialogFoTvDesc;

  @NonNull
  public final ScrollView dialogFoTvDescContainer;

  @NonNull
  public final CustomTextView dialogFoTvTitle;

  /**
   * Argument order must match field order. Four parameters are plain Views (background, helper1,
   * leftHelper, rightHelper), two are ImageViews and two are CustomTextViews, so a swap would
   * compile yet wire the wrong view.
   */
  private DialogFutureOrderSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogFoAddToCalendar, @NonNull View dialogFoBackground,
      @NonNull Barrier dialogFoBarier, @NonNull Button dialogFoBtnOk,
      @NonNull ConstraintLayout dialogFoContainer, @NonNull View dialogFoHelper1,
      @NonNull ImageView dialogFoIvAdditionalIcon, @NonNull ImageView dialogFoIvIcon,
      @NonNull View dialogFoLeftHelper, @NonNull FrameLayout dialogFoMainContainer,
      @NonNull View dialogFoRightHelper, @NonNull CustomTextView dialogFoTvDesc,
      @NonNull ScrollView dialogFoTvDescContainer, @NonNull CustomTextView dialogFoTvTitle) {
    this.rootView = rootView;
    this.dialogFoAddToCalendar = dialogFoAddToCalendar;
    this.dialogFoBackground = dialogFoBackground;
    this.dialogFoBarier = dialogFoBarier;
    this.dialogFoBtnOk = dialogFoBtnOk;
    this.dialogFoContainer = dialogFoContainer;
    this.dialogFoHelper1 = dialogFoHelper1;
    this.dialogFoIvAdditionalIcon = dialogFoIvAdditionalIcon;
    this.dialogFoIvIcon = dialogFoIvIcon;
    this.dialogFoLeftHelper = dialogFoLeftHelper;
    this.dialogFoMainContainer = dialogFoMainContainer;
    this.dialogFoRightHelper = dialogFoRightHelper;
    this.dialogFoTvDesc = dialogFoTvDesc;
    this.dialogFoTvDescContainer = dialogFoTvDescContainer;
    this.dialogFoTvTitle = dialogFoTvTitle;
  }

  /**
   * Returns the root kept at bind time, the same instance as dialogFoMainContainer.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFutureOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container, so its XML layout_ attributes
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFutureOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; parent
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_future_order_success, parent, false);
    // Manual attach keeps the return value the inflated FrameLayout whether or not the flag is
    // set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogFutureOrderSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves id at the failed lookup; the return inside skips the throw.
    // dialog_fo_add_to_calendar is checked first, so if it and dialog_fo_tvTitle are both absent,
    // the message names dialog_fo_add_to_calendar.
    missingId: {
      id = R.id.dialog_fo_add_to_calendar;
      TextView dialogFoAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoAddToCalendar == null) {
        break missingId;
      }

      id = R.id.dialog_fo_background;
      View dialogFoBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoBackground == null) {
        break missingId;
      }

      id = R.id.dialog_fo_barier;
      Barrier dialogFoBarier = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoBarier == null) {
        break missingId;
      }

      id = R.id.dialog_fo_btnOk;
      Button dialogFoBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_fo_container;
      ConstraintLayout dialogFoContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoContainer == null) {
        break missingId;
      }

      id = R.id.dialog_fo_helper1;
      View dialogFoHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoHelper1 == null) {
        break missingId;
      }

      id = R.id.dialog_fo_ivAdditionalIcon;
      ImageView dialogFoIvAdditionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoIvAdditionalIcon == null) {
        break missingId;
      }

      id = R.id.dialog_fo_ivIcon;
      ImageView dialogFoIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoIvIcon == null) {
        break missingId;
      }

      id = R.id.dialog_fo_leftHelper;
      View dialogFoLeftHelper = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoLeftHelper == null) {
        break missingId;
      }

      // Cast rather than looked up because the container is the root; a root of another type
      // throws ClassCastException here, before rightHelper and the later ids are checked.
      FrameLayout dialogFoMainContainer = (FrameLayout) rootView;

      id = R.id.dialog_fo_rightHelper;
      View dialogFoRightHelper = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoRightHelper == null) {
        break missingId;
      }

      id = R.id.dialog_fo_tvDesc;
      CustomTextView dialogFoTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoTvDesc == null) {
        break missingId;
      }

      id = R.id.dialog_fo_tvDescContainer;
      ScrollView dialogFoTvDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoTvDescContainer == null) {
        break missingId;
      }

      id = R.id.dialog_fo_tvTitle;
      CustomTextView dialogFoTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFoTvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast again for the rootView
      // field.
      return new DialogFutureOrderSuccessBinding((FrameLayout) rootView, dialogFoAddToCalendar,
          dialogFoBackground, dialogFoBarier, dialogFoBtnOk, dialogFoContainer, dialogFoHelper1,
          dialogFoIvAdditionalIcon, dialogFoIvIcon, dialogFoLeftHelper, dialogFoMainContainer,
          dialogFoRightHelper, dialogFoTvDesc, dialogFoTvDescContainer, dialogFoTvTitle);
    }
    // getResourceName yields the package:type/entry form, so the error names the view instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, which is the type a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
