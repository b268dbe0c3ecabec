/*
 * Turns the activity_change_username layout into typed view references: inflate builds the tree
 * from that layout and passes its root to bind, which looks up each required child by id, wraps
 * the loader view in its own ViewLoaderBinding, and passes everything to the private constructor.
 * The root ConstraintLayout is kept twice, as the private rootView behind getRoot() and as the
 * public rootLayout. A missing child ends bind with a NullPointerException naming the first absent
 * id, so an instance exists only when every lookup succeeded.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.FormInput;

/**
 * All public fields are final and set once from bind, so they stay fixed to the views found at
 * bind time.
 */
public final class ActivityChangeUsernameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline activityChangePasswordEndGuide;

  @NonNull
  public final ShapeableImageView activityChangePasswordSivFlag;

  @NonNull
  public final Guideline activityChangePasswordStartGuide;

  @NonNull
  public final TextView activityChangePasswordTvPrefix;

  @NonNull
  public final TextView activityChangePasswordTvPrefixLabel;

  @NonNull
  public final ShapeableImageView activityChangePasswordVPrefixBackground;

  @NonNull
  public final View activityChangeUserNameBottomMargin;

  /**
   * Holds the nested binding for the loader, not its view; bind builds it with
   * ViewLoaderBinding.bind.
   */
  @NonNull
  public final ViewLoaderBinding activityChangeUserNameLoader;

  @NonNull
  public final ImageView activityChangeUserNameTvBack;

  @NonNull
  public final FormInput activityChangeUserNameTvName;

  @NonNull
  public final FormInput activityChangeUserNameTvPhone;

  @NonNull
  public final ButtonRb activityChangeUserNameTvSave;

  @NonNull
  public final TextView activityChangeUserNameTvTitle;

  /**
   * Same instance as rootView, cast once more from the root in bind, so rootLayout and getRoot()
   * are interchangeable.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private and only stores references; bind is the sole caller and supplies non-null arguments.
   */
  private ActivityChangeUsernameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline activityChangePasswordEndGuide,
      @NonNull ShapeableImageView activityChangePasswordSivFlag,
      @NonNull Guideline activityChangePasswordStartGuide,
      @NonNull TextView activityChangePasswordTvPrefix,
      @NonNull TextView activityChangePasswordTvPrefixLabel,
      @NonNull ShapeableImageView activityChangePasswordVPrefixBackground,
      @NonNull View activityChangeUserNameBottomMargin,
      @NonNull ViewLoaderBinding activityChangeUserNameLoader,
      @NonNull ImageView activityChangeUserNameTvBack, @NonNull FormInput activityChangeUserNameTvName,
      @NonNull FormInput activityChangeUserNameTvPhone, @NonNull ButtonRb activityChangeUserNameTvSave,
      @NonNull TextView activityChangeUserNameTvTitle, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityChangePasswordEndGuide = activityChangePasswordEndGuide;
    this.activityChangePasswordSivFlag = activityChangePasswordSivFlag;
    this.activityChangePasswordStartGuide = activityChangePasswordStartGuide;
    this.activityChangePasswordTvPrefix = activityChangePasswordTvPrefix;
    this.activityChangePasswordTvPrefixLabel = activityChangePasswordTvPrefixLabel;
    this.activityChangePasswordVPrefixBackground = activityChangePasswordVPrefixBackground;
    this.activityChangeUserNameBottomMargin = activityChangeUserNameBottomMargin;
    this.activityChangeUserNameLoader = activityChangeUserNameLoader;
    this.activityChangeUserNameTvBack = activityChangeUserNameTvBack;
    this.activityChangeUserNameTvName = activityChangeUserNameTvName;
    this.activityChangeUserNameTvPhone = activityChangeUserNameTvPhone;
    this.activityChangeUserNameTvSave = activityChangeUserNameTvSave;
    this.activityChangeUserNameTvTitle = activityChangeUserNameTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; parent, when given, only
    // informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_change_username, parent, false);
    // Manual attach: attachToParent true with a null parent throws NullPointerException from
    // addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUsernameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Labeled block: a null result breaks out with id left at that lookup, while full success
    // returns from inside it. The order is fixed, so if endGuide and tvTitle were both absent,
    // only endGuide would be named.
    missingId: {
      id = R.id.activityChangePassword_endGuide;
      Guideline activityChangePasswordEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordEndGuide == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_sivFlag;
      // The assignment casts to ShapeableImageView, so a view of another class under this id
      // throws ClassCastException rather than leading to the missing-id report; the same holds for
      // every typed lookup here.
      ShapeableImageView activityChangePasswordSivFlag = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordSivFlag == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_startGuide;
      Guideline activityChangePasswordStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordStartGuide == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_tvPrefix;
      TextView activityChangePasswordTvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordTvPrefix == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_tvPrefixLabel;
      TextView activityChangePasswordTvPrefixLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordTvPrefixLabel == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_vPrefixBackground;
      ShapeableImageView activityChangePasswordVPrefixBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordVPrefixBackground == null) {
        break missingId;
      }

      id = R.id.activityChangeUserName_bottomMargin;
      View activityChangeUserNameBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeUserNameBottomMargin == null) {
        break missingId;
      }

      id = R.id.activityChangeUserName_loader;
      // Only the loader's presence is checked here; its children are looked up by
      // ViewLoaderBinding.bind on the next line.
      View activityChangeUserNameLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeUserNameLoader == null) {
        break missingId;
      }
      // Called before the tvBack through tvTitle lookups, so anything it throws for the loader's
      // own children comes before those later ids are checked.
      ViewLoaderBinding binding_activityChangeUserNameLoader = ViewLoaderBinding.bind(activityChangeUserNameLoader);

      id = R.id.activityChangeUserName_tvBack;
      ImageView activityChangeUserNameTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeUserNameTvBack == null) {
        break missingId;
      }

      id = R.id.activityChangeUserName_tvName;
      FormInput activityChangeUserNameTvName = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeUserNameTvName == null) {
        break missingId;
      }

      id = R.id.activityChangeUserName_tvPhone;
      FormInput activityChangeUserNameTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeUserNameTvPhone == null) {
        break missingId;
      }

      id = R.id.activityChangeUserName_tvSave;
      ButtonRb activityChangeUserNameTvSave = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeUserNameTvSave == null) {
        break missingId;
      }

      id = R.id.activityChangeUserName_tvTitle;
      TextView activityChangeUserNameTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeUserNameTvTitle == null) {
        break missingId;
      }

      // Cast after every lookup passed, so a missing view is reported before a
      // non-ConstraintLayout root could show up as ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Arguments follow the constructor's parameter order; several neighbours share a type, such
      // as the two Guidelines and two FormInputs, so a swap would compile yet fill the wrong
      // fields.
      return new ActivityChangeUsernameBinding((ConstraintLayout) rootView,
          activityChangePasswordEndGuide, activityChangePasswordSivFlag,
          activityChangePasswordStartGuide, activityChangePasswordTvPrefix,
          activityChangePasswordTvPrefixLabel, activityChangePasswordVPrefixBackground,
          activityChangeUserNameBottomMargin, binding_activityChangeUserNameLoader,
          activityChangeUserNameTvBack, activityChangeUserNameTvName, activityChangeUserNameTvPhone,
          activityChangeUserNameTvSave, activityChangeUserNameTvTitle, rootLayout);
    }
    // The id still holds the first failed lookup, reported by full name, for example
    // "pl.valritia:id/activityChangeUserName_tvSave".
    String missingId = rootView.getResources().getResourceName(id);
    // Uncaught here, so the exception leaves bind, and inflate as well when called through it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
