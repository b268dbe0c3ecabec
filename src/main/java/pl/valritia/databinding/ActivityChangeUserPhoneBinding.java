/*
 * Turns the activity_change_user_phone layout into typed view references: inflate builds the tree
 * from that layout and passes its root to bind, which looks up three required children and hands
 * them to the private constructor. The root must be a RelativeLayout, exposed only through
 * getRoot(), and a missing child ends bind with a NullPointerException carrying the resource name
 * of the first absent id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.CustomButton;
import pl.valritia.ui.views.ValidateableEditTextWithIcon;
import pl.valritia.ui.views.headerback.NewBackHeaderView;

public final class ActivityChangeUserPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ValidateableEditTextWithIcon changePhoneNoViewEditPhone;

  @NonNull
  public final NewBackHeaderView fragChangePhoneBackHeader;

  @NonNull
  public final CustomButton fragChangeUsernameSave;

  private ActivityChangeUserPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ValidateableEditTextWithIcon changePhoneNoViewEditPhone,
      @NonNull NewBackHeaderView fragChangePhoneBackHeader,
      @NonNull CustomButton fragChangeUsernameSave) {
    this.rootView = rootView;
    this.changePhoneNoViewEditPhone = changePhoneNoViewEditPhone;
    this.fragChangePhoneBackHeader = fragChangePhoneBackHeader;
    this.fragChangeUsernameSave = fragChangeUsernameSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_user_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Checks run in the order editPhone, backHeader, save; the first null leaves the block with id
    // still set to that view's id, skipping the return.
    missingId: {
      id = R.id.changePhoneNoViewEditPhone;
      ValidateableEditTextWithIcon changePhoneNoViewEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNoViewEditPhone == null) {
        break missingId;
      }

      id = R.id.fragChangePhoneBackHeader;
      NewBackHeaderView fragChangePhoneBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragChangePhoneBackHeader == null) {
        break missingId;
      }

      id = R.id.fragChangeUsernameSave;
      CustomButton fragChangeUsernameSave = ViewBindings.findChildViewById(rootView, id);
      if (fragChangeUsernameSave == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so missing views are reported before a
      // wrong root type shows up as ClassCastException.
      return new ActivityChangeUserPhoneBinding((RelativeLayout) rootView,
          changePhoneNoViewEditPhone, fragChangePhoneBackHeader, fragChangeUsernameSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind, and out of inflate when called through it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
