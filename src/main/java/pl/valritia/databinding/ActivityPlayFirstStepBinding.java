/*
 * Gives typed access to the eight child views of the activity_play_first_step layout, whose root
 * is a ScrollView. inflate creates the tree and passes its root to bind. bind searches for each
 * child by id in declaration order. If all are found it constructs the instance; otherwise it
 * throws, reporting the first missing id by resource name. After construction the references are
 * final, and getRoot returns the ScrollView for display or attachment.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.CustomButton;
import pl.valritia.ui.views.ValidateableEditTextWithIcon;
import pl.valritia.ui.views.headerback.NewBackHeaderView;

public final class ActivityPlayFirstStepBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot; the child views below were all found beneath
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NewBackHeaderView fragPlayWifiFirstHeader;

  @NonNull
  public final ImageView fragPlayWifiFirstLogo;

  @NonNull
  public final CardView fragPlayWifiFirstLogoLayout;

  @NonNull
  public final TextView fragPlayWifiFirstMainInfo;

  @NonNull
  public final TextView fragPlayWifiFirstTicketInfo;

  @NonNull
  public final TextView fragPlayWifiFirstTitle;

  @NonNull
  public final ValidateableEditTextWithIcon fragPlayWifiPhoneEt;

  @NonNull
  public final CustomButton fragPlayWifiSendPinBt;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views, so the public
   * fields are never null.
   */
  private ActivityPlayFirstStepBinding(@NonNull ScrollView rootView,
      @NonNull NewBackHeaderView fragPlayWifiFirstHeader, @NonNull ImageView fragPlayWifiFirstLogo,
      @NonNull CardView fragPlayWifiFirstLogoLayout, @NonNull TextView fragPlayWifiFirstMainInfo,
      @NonNull TextView fragPlayWifiFirstTicketInfo, @NonNull TextView fragPlayWifiFirstTitle,
      @NonNull ValidateableEditTextWithIcon fragPlayWifiPhoneEt,
      @NonNull CustomButton fragPlayWifiSendPinBt) {
    this.rootView = rootView;
    this.fragPlayWifiFirstHeader = fragPlayWifiFirstHeader;
    this.fragPlayWifiFirstLogo = fragPlayWifiFirstLogo;
    this.fragPlayWifiFirstLogoLayout = fragPlayWifiFirstLogoLayout;
    this.fragPlayWifiFirstMainInfo = fragPlayWifiFirstMainInfo;
    this.fragPlayWifiFirstTicketInfo = fragPlayWifiFirstTicketInfo;
    this.fragPlayWifiFirstTitle = fragPlayWifiFirstTitle;
    this.fragPlayWifiPhoneEt = fragPlayWifiPhoneEt;
    this.fragPlayWifiSendPinBt = fragPlayWifiSendPinBt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityPlayFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityPlayFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return the parent, while bind must
    // receive the layout root; the explicit addView covers the attach case.
    View root = inflater.inflate(R.layout.activity_play_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree with these ids beneath rootView; the root must be a ScrollView, or the
   * cast before the return throws ClassCastException.
   */
  @NonNull
  public static ActivityPlayFirstStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this labelled block on null, so id names the
    // view that caused the failure when control reaches the throw.
    missingId: {
      id = R.id.fragPlayWifiFirstHeader;
      NewBackHeaderView fragPlayWifiFirstHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiFirstHeader == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiFirstLogo;
      ImageView fragPlayWifiFirstLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiFirstLogo == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiFirstLogoLayout;
      CardView fragPlayWifiFirstLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiFirstLogoLayout == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiFirstMainInfo;
      TextView fragPlayWifiFirstMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiFirstMainInfo == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiFirstTicketInfo;
      TextView fragPlayWifiFirstTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiFirstTicketInfo == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiFirstTitle;
      TextView fragPlayWifiFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiFirstTitle == null) {
        break missingId;
      }

      // Looked up as ValidateableEditTextWithIcon, so the layout must declare that view type under
      // this id for the assignment to succeed.
      id = R.id.fragPlayWifiPhoneEt;
      ValidateableEditTextWithIcon fragPlayWifiPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiPhoneEt == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSendPinBt;
      CustomButton fragPlayWifiSendPinBt = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSendPinBt == null) {
        break missingId;
      }

      // Reached only when no break occurred; the argument order must match the constructor's
      // parameter order.
      return new ActivityPlayFirstStepBinding((ScrollView) rootView, fragPlayWifiFirstHeader,
          fragPlayWifiFirstLogo, fragPlayWifiFirstLogoLayout, fragPlayWifiFirstMainInfo,
          fragPlayWifiFirstTicketInfo, fragPlayWifiFirstTitle, fragPlayWifiPhoneEt,
          fragPlayWifiSendPinBt);
    }
    // getResourceName converts the failed numeric id into its readable name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named; lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
