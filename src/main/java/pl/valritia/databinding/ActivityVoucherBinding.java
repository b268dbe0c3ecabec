/*
 * Binds the activity_voucher layout. inflate creates the view tree and passes its root to bind,
 * which looks up nine required views by id in a fixed order, takes the root itself as the
 * constraintLayout field, and builds the binding through the private constructor. The first id not
 * found ends in a NullPointerException naming it, so a returned binding has every field set.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.CustomButton;
import pl.valritia.ui.views.ValidateableEditTextWithIcon;
import pl.valritia.ui.views.headerback.NewBackHeaderView;

public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final TextView agreementTvRodo;

  @NonNull
  public final ValidateableEditTextWithIcon codeEditText;

  @NonNull
  public final CustomButton confirmButton;

  /**
   * Not a child view but the root itself, so it is the same object as rootView and as what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NewBackHeaderView fragVoucherHeader;

  @NonNull
  public final ValidateableEditTextWithIcon numberEditText;

  @NonNull
  public final TextView stepOneDescriptionTv;

  @NonNull
  public final TextView stepOneTv;

  @NonNull
  public final TextView stepTwoTv;

  /**
   * Two ValidateableEditTextWithIcon parameters and several TextView parameters sit side by side,
   * so a swapped argument would still compile; bind passes them in declaration order.
   */
  private ActivityVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTextView, @NonNull TextView agreementTvRodo,
      @NonNull ValidateableEditTextWithIcon codeEditText, @NonNull CustomButton confirmButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull NewBackHeaderView fragVoucherHeader,
      @NonNull ValidateableEditTextWithIcon numberEditText, @NonNull TextView stepOneDescriptionTv,
      @NonNull TextView stepOneTv, @NonNull TextView stepTwoTv) {
    this.rootView = rootView;
    this.agreementTextView = agreementTextView;
    this.agreementTvRodo = agreementTvRodo;
    this.codeEditText = codeEditText;
    this.confirmButton = confirmButton;
    this.constraintLayout = constraintLayout;
    this.fragVoucherHeader = fragVoucherHeader;
    this.numberEditText = numberEditText;
    this.stepOneDescriptionTv = stepOneDescriptionTv;
    this.stepOneTv = stepOneTv;
    this.stepTwoTv = stepTwoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back rather than parent; attaching
    // by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView but not rootView itself, which is why
   * the root is cast rather than looked up. A root that is not a ViewGroup makes the first lookup
   * fail, so the exception names agreementTextView.
   */
  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id that failed, and
    // success returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.agreement_tvRodo;
      TextView agreementTvRodo = ViewBindings.findChildViewById(rootView, id);
      if (agreementTvRodo == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      ValidateableEditTextWithIcon codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CustomButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here only once the first four views have been found; if one of those is
      // missing, the missing-id exception comes first.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.fragVoucherHeader;
      NewBackHeaderView fragVoucherHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragVoucherHeader == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      ValidateableEditTextWithIcon numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.stepOneDescriptionTv;
      TextView stepOneDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (stepOneDescriptionTv == null) {
        break missingId;
      }

      id = R.id.stepOneTv;
      TextView stepOneTv = ViewBindings.findChildViewById(rootView, id);
      if (stepOneTv == null) {
        break missingId;
      }

      id = R.id.stepTwoTv;
      TextView stepTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoTv == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and constraintLayout end up as the same
      // object.
      return new ActivityVoucherBinding((ConstraintLayout) rootView, agreementTextView,
          agreementTvRodo, codeEditText, confirmButton, constraintLayout, fragVoucherHeader,
          numberEditText, stepOneDescriptionTv, stepOneTv, stepTwoTv);
    }
    // Names the first missing id in lookup order, for example pl.valritia:id/stepTwoTv when only
    // stepTwoTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting stops at the first gap: if both numberEditText and stepTwoTv are missing, only
    // numberEditText is named, because it is looked up earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
