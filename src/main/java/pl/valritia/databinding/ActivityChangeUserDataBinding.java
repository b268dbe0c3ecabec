/*
 * Turns the activity_change_user_data layout into typed view references: inflate builds the tree
 * from that layout resource and passes its root to bind, which looks up each required child by id
 * and hands them all to the private constructor. Each public field holds one child view, except
 * the loader field, which holds a nested ViewLoaderBinding, and rootLayout, which is the root
 * FrameLayout itself. Instances come only from bind, so every field is set once, and a missing
 * child ends bind with a NullPointerException naming the first absent id instead of yielding an
 * object.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.ListElementView;

/**
 * Every public field is final and filled in by bind after its null checks, so callers can read
 * views straight from the fields without further lookups.
 */
public final class ActivityChangeUserDataBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out by getRoot() with the narrower
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityUserDataBtnEdit;

  @NonNull
  public final TextView activityUserDataBtnEditEmail;

  @NonNull
  public final TextView activityUserDataBtnEditPhone;

  @NonNull
  public final ConstraintLayout activityUserDataContainer;

  @NonNull
  public final View activityUserDataDivider1;

  @NonNull
  public final Guideline activityUserDataEndGuide;

  @NonNull
  public final ImageView activityUserDataIvClose;

  @NonNull
  public final ListElementView activityUserDataLeAddresses;

  @NonNull
  public final ListElementView activityUserDataLeEmail;

  @NonNull
  public final ListElementView activityUserDataLeMarketing;

  @NonNull
  public final ListElementView activityUserDataLeName;

  @NonNull
  public final ListElementView activityUserDataLePassword;

  @NonNull
  public final ListElementView activityUserDataLePasswordSave;

  @NonNull
  public final ListElementView activityUserDataLePhone;

  /**
   * Holds the loader's own binding object rather than its view; bind finds the view under
   * activity_user_data_loader and wraps it with ViewLoaderBinding.bind.
   */
  @NonNull
  public final ViewLoaderBinding activityUserDataLoader;

  @NonNull
  public final Guideline activityUserDataStartGuide;

  @NonNull
  public final TextView activityUserDataTagB2B;

  @NonNull
  public final TextView activityUserDataTagB2C;

  @NonNull
  public final TextView activityUserDataTagVip;

  @NonNull
  public final View activityUserDataTop;

  @NonNull
  public final TextView activityUserDataTvLogout;

  @NonNull
  public final TextView activityUserDataTvTitle;

  /**
   * Same object as rootView: bind casts the root to FrameLayout once for each, so rootLayout and
   * getRoot() return one instance.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Private, so bind is the only way in and every argument has passed its null check; the body
   * only stores references.
   */
  private ActivityChangeUserDataBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityUserDataBtnEdit, @NonNull TextView activityUserDataBtnEditEmail,
      @NonNull TextView activityUserDataBtnEditPhone,
      @NonNull ConstraintLayout activityUserDataContainer, @NonNull View activityUserDataDivider1,
      @NonNull Guideline activityUserDataEndGuide, @NonNull ImageView activityUserDataIvClose,
      @NonNull ListElementView activityUserDataLeAddresses,
      @NonNull ListElementView activityUserDataLeEmail,
      @NonNull ListElementView activityUserDataLeMarketing,
      @NonNull ListElementView activityUserDataLeName,
      @NonNull ListElementView activityUserDataLePassword,
      @NonNull ListElementView activityUserDataLePasswordSave,
      @NonNull ListElementView activityUserDataLePhone,
      @NonNull ViewLoaderBinding activityUserDataLoader,
      @NonNull Guideline activityUserDataStartGuide, @NonNull TextView activityUserDataTagB2B,
      @NonNull TextView activityUserDataTagB2C, @NonNull TextView activityUserDataTagVip,
      @NonNull View activityUserDataTop, @NonNull TextView activityUserDataTvLogout,
      @NonNull TextView activityUserDataTvTitle, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.activityUserDataBtnEdit = activityUserDataBtnEdit;
    this.activityUserDataBtnEditEmail = activityUserDataBtnEditEmail;
    this.activityUserDataBtnEditPhone = activityUserDataBtnEditPhone;
    this.activityUserDataContainer = activityUserDataContainer;
    this.activityUserDataDivider1 = activityUserDataDivider1;
    this.activityUserDataEndGuide = activityUserDataEndGuide;
    this.activityUserDataIvClose = activityUserDataIvClose;
    this.activityUserDataLeAddresses = activityUserDataLeAddresses;
    this.activityUserDataLeEmail = activityUserDataLeEmail;
    this.activityUserDataLeMarketing = activityUserDataLeMarketing;
    this.activityUserDataLeName = activityUserDataLeName;
    this.activityUserDataLePassword = activityUserDataLePassword;
    this.activityUserDataLePasswordSave = activityUserDataLePasswordSave;
    this.activityUserDataLePhone = activityUserDataLePhone;
    this.activityUserDataLoader = activityUserDataLoader;
    this.activityUserDataStartGuide = activityUserDataStartGuide;
    this.activityUserDataTagB2B = activityUserDataTagB2B;
    this.activityUserDataTagB2C = activityUserDataTagB2C;
    this.activityUserDataTagVip = activityUserDataTagVip;
    this.activityUserDataTop = activityUserDataTop;
    this.activityUserDataTvLogout = activityUserDataTvLogout;
    this.activityUserDataTvTitle = activityUserDataTvTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the same instance held by rootLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; passing parent still lets the inflater build layout params for the root from the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_change_user_data, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The checks run on the freshly inflated tree, so a layout lacking any of the required ids
    // fails on the first inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while full success returns
    // from inside, so the throw is reached only on a missing view. Lookups run in this fixed
    // order, so if btnEdit and tvTitle were both absent, only btnEdit would be reported.
    missingId: {
      id = R.id.activity_user_data_btnEdit;
      // findChildViewById searches under rootView; the assignment casts to the variable's type, so
      // a view of another class under this id throws ClassCastException instead of reaching the
      // missing-id report.
      TextView activityUserDataBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataBtnEdit == null) {
        break missingId;
      }

      id = R.id.activity_user_data_btnEditEmail;
      TextView activityUserDataBtnEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataBtnEditEmail == null) {
        break missingId;
      }

      id = R.id.activity_user_data_btnEditPhone;
      TextView activityUserDataBtnEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataBtnEditPhone == null) {
        break missingId;
      }

      id = R.id.activity_user_data_container;
      ConstraintLayout activityUserDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataContainer == null) {
        break missingId;
      }

      id = R.id.activity_user_data_divider1;
      View activityUserDataDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataDivider1 == null) {
        break missingId;
      }

      id = R.id.activity_user_data_endGuide;
      Guideline activityUserDataEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataEndGuide == null) {
        break missingId;
      }

      id = R.id.activity_user_data_ivClose;
      ImageView activityUserDataIvClose = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataIvClose == null) {
        break missingId;
      }

      id = R.id.activity_user_data_leAddresses;
      ListElementView activityUserDataLeAddresses = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataLeAddresses == null) {
        break missingId;
      }

      id = R.id.activity_user_data_leEmail;
      ListElementView activityUserDataLeEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataLeEmail == null) {
        break missingId;
      }

      id = R.id.activity_user_data_leMarketing;
      ListElementView activityUserDataLeMarketing = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataLeMarketing == null) {
        break missingId;
      }

      id = R.id.activity_user_data_leName;
      ListElementView activityUserDataLeName = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataLeName == null) {
        break missingId;
      }

      id = R.id.activity_user_data_lePassword;
      ListElementView activityUserDataLePassword = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataLePassword == null) {
        break missingId;
      }

      id = R.id.activity_user_data_lePasswordSave;
      ListElementView activityUserDataLePasswordSave = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataLePasswordSave == null) {
        break missingId;
      }

      id = R.id.activity_user_data_lePhone;
      ListElementView activityUserDataLePhone = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataLePhone == null) {
        break missingId;
      }

      id = R.id.activity_user_data_loader;
      // Looked up as a plain View, since only its presence is checked here and its children are
      // bound by ViewLoaderBinding.
      View activityUserDataLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataLoader == null) {
        break missingId;
      }
      // Runs before the startGuide through tvTitle lookups, so anything ViewLoaderBinding.bind
      // throws for the loader's own children surfaces before those later ids are checked.
      ViewLoaderBinding binding_activityUserDataLoader = ViewLoaderBinding.bind(activityUserDataLoader);

      id = R.id.activity_user_data_startGuide;
      Guideline activityUserDataStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataStartGuide == null) {
        break missingId;
      }

      id = R.id.activity_user_data_tagB2B;
      TextView activityUserDataTagB2B = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataTagB2B == null) {
        break missingId;
      }

      id = R.id.activity_user_data_tagB2C;
      TextView activityUserDataTagB2C = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataTagB2C == null) {
        break missingId;
      }

      id = R.id.activity_user_data_tagVip;
      TextView activityUserDataTagVip = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataTagVip == null) {
        break missingId;
      }

      id = R.id.activity_user_data_top;
      View activityUserDataTop = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataTop == null) {
        break missingId;
      }

      id = R.id.activity_user_data_tvLogout;
      TextView activityUserDataTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataTvLogout == null) {
        break missingId;
      }

      id = R.id.activity_user_data_tvTitle;
      TextView activityUserDataTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityUserDataTvTitle == null) {
        break missingId;
      }

      // This cast, and the one in the return, happen only after every lookup succeeded, so a
      // missing view is reported before a non-FrameLayout root could surface as
      // ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Argument order must match the constructor's parameter order exactly; several neighbours
      // share a type, so swapping two ListElementView or TextView arguments would still compile
      // but fill the wrong fields.
      return new ActivityChangeUserDataBinding((FrameLayout) rootView, activityUserDataBtnEdit,
          activityUserDataBtnEditEmail, activityUserDataBtnEditPhone, activityUserDataContainer,
          activityUserDataDivider1, activityUserDataEndGuide, activityUserDataIvClose,
          activityUserDataLeAddresses, activityUserDataLeEmail, activityUserDataLeMarketing,
          activityUserDataLeName, activityUserDataLePassword, activityUserDataLePasswordSave,
          activityUserDataLePhone, binding_activityUserDataLoader, activityUserDataStartGuide,
          activityUserDataTagB2B, activityUserDataTagB2C, activityUserDataTagVip, activityUserDataTop,
          activityUserDataTvLogout, activityUserDataTvTitle, rootLayout);
    }
    // This yields the full resource name, for example "pl.valritia:id/activity_user_data_btnEdit". An
    // id unknown to these resources throws Resources.NotFoundException instead of the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it leaves bind, and inflate too when the tree came
    // from there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
