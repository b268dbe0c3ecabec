/*
 * Gives typed access to the twelve required views of the activity_play_second_step layout,
 * including a CheckBox, a CustomButton and a ValidateableEditTextWithIcon. The inflate overloads
 * create the hierarchy from that layout, attach it only on request, and delegate to bind. bind
 * finds each child by ID in a fixed order and builds the instance, or throws naming the first ID
 * it could not find. Nothing is cached beyond the final fields, and getRoot returns the ScrollView
 * that heads the layout.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * The private constructor leaves bind as the only way to obtain an instance, so a caller holding
 * one can rely on every field being set.
 */
public final class ActivityPlaySecondStepBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to ScrollView; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fragPlayWifiSecondAdditionalInfo;

  @NonNull
  public final CustomButton fragPlayWifiSecondFinishBt;

  @NonNull
  public final NewBackHeaderView fragPlayWifiSecondHeader;

  @NonNull
  public final ImageView fragPlayWifiSecondLogo;

  @NonNull
  public final CardView fragPlayWifiSecondLogoLayout;

  @NonNull
  public final TextView fragPlayWifiSecondMainInfo;

  @NonNull
  public final ValidateableEditTextWithIcon fragPlayWifiSecondPinEt;

  @NonNull
  public final CheckBox fragPlayWifiSecondTerm;

  /**
   * Bound from the resource ID fragPlayWifiSecondTerm_tvInfo. The field name is the camel-case
   * form of that ID, so searching layouts by the field name alone will not find it.
   */
  @NonNull
  public final TextView fragPlayWifiSecondTermTvInfo;

  @NonNull
  public final ImageView fragPlayWifiSecondTicketIcon;

  @NonNull
  public final TextView fragPlayWifiSecondTicketInfo;

  @NonNull
  public final TextView fragPlayWifiSecondTitle;

  /**
   * A plain field-by-field store with no validation; all resolution and checking happen in bind
   * before this runs.
   */
  private ActivityPlaySecondStepBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragPlayWifiSecondAdditionalInfo,
      @NonNull CustomButton fragPlayWifiSecondFinishBt,
      @NonNull NewBackHeaderView fragPlayWifiSecondHeader, @NonNull ImageView fragPlayWifiSecondLogo,
      @NonNull CardView fragPlayWifiSecondLogoLayout,
      @NonNull TextView fragPlayWifiSecondMainInfo,
      @NonNull ValidateableEditTextWithIcon fragPlayWifiSecondPinEt,
      @NonNull CheckBox fragPlayWifiSecondTerm,
      @NonNull TextView fragPlayWifiSecondTermTvInfo,
      @NonNull ImageView fragPlayWifiSecondTicketIcon,
      @NonNull TextView fragPlayWifiSecondTicketInfo,
      @NonNull TextView fragPlayWifiSecondTitle) {
    this.rootView = rootView;
    this.fragPlayWifiSecondAdditionalInfo = fragPlayWifiSecondAdditionalInfo;
    this.fragPlayWifiSecondFinishBt = fragPlayWifiSecondFinishBt;
    this.fragPlayWifiSecondHeader = fragPlayWifiSecondHeader;
    this.fragPlayWifiSecondLogo = fragPlayWifiSecondLogo;
    this.fragPlayWifiSecondLogoLayout = fragPlayWifiSecondLogoLayout;
    this.fragPlayWifiSecondMainInfo = fragPlayWifiSecondMainInfo;
    this.fragPlayWifiSecondPinEt = fragPlayWifiSecondPinEt;
    this.fragPlayWifiSecondTerm = fragPlayWifiSecondTerm;
    this.fragPlayWifiSecondTermTvInfo = fragPlayWifiSecondTermTvInfo;
    this.fragPlayWifiSecondTicketIcon = fragPlayWifiSecondTicketIcon;
    this.fragPlayWifiSecondTicketInfo = fragPlayWifiSecondTicketInfo;
    this.fragPlayWifiSecondTitle = fragPlayWifiSecondTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaySecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment, so the root gets
    // no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaySecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent so that the returned view is the layout
    // root, which bind needs, rather than parent. The optional addView below then attaches it.
    View root = inflater.inflate(R.layout.activity_play_second_step, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because this runs after addView, a missing view causes an exception with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaySecondStepBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so at a break it names precisely the view that was
    // missing.
    int id;
    // A break from any of the twelve checks leaves this labeled block and skips the return,
    // reaching the resource-name lookup and throw that follow it.
    missingId: {
      id = R.id.fragPlayWifiSecondAdditionalInfo;
      // findChildViewById checks the root's descendants only, never the root itself, and gives
      // null when nothing carries the ID. The typed assignment assumes the view found has the
      // declared class.
      TextView fragPlayWifiSecondAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondFinishBt;
      CustomButton fragPlayWifiSecondFinishBt = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondFinishBt == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondHeader;
      NewBackHeaderView fragPlayWifiSecondHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondHeader == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondLogo;
      ImageView fragPlayWifiSecondLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondLogo == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondLogoLayout;
      CardView fragPlayWifiSecondLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondLogoLayout == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondMainInfo;
      TextView fragPlayWifiSecondMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondMainInfo == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondPinEt;
      ValidateableEditTextWithIcon fragPlayWifiSecondPinEt = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondPinEt == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondTerm;
      // The CheckBox is located like every other view; nothing here reads or sets its checked
      // state.
      CheckBox fragPlayWifiSecondTerm = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondTerm == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondTerm_tvInfo;
      TextView fragPlayWifiSecondTermTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondTermTvInfo == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondTicketIcon;
      ImageView fragPlayWifiSecondTicketIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondTicketIcon == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondTicketInfo;
      TextView fragPlayWifiSecondTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondTicketInfo == null) {
        break missingId;
      }

      id = R.id.fragPlayWifiSecondTitle;
      TextView fragPlayWifiSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayWifiSecondTitle == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException when bind is given a root of another
      // type, even if all twelve children were present.
      return new ActivityPlaySecondStepBinding((ScrollView) rootView, fragPlayWifiSecondAdditionalInfo,
          fragPlayWifiSecondFinishBt, fragPlayWifiSecondHeader, fragPlayWifiSecondLogo,
          fragPlayWifiSecondLogoLayout, fragPlayWifiSecondMainInfo, fragPlayWifiSecondPinEt,
          fragPlayWifiSecondTerm, fragPlayWifiSecondTermTvInfo, fragPlayWifiSecondTicketIcon,
          fragPlayWifiSecondTicketInfo, fragPlayWifiSecondTitle);
    }
    // The first failed lookup wins: if the first seven views exist but fragPlayWifiSecondTerm does
    // not, only that ID appears in the message. getResourceName formats it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever sees a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
