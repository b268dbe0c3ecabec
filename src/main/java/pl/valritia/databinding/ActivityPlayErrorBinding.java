/*
 * Binds the activity_play_error layout, whose root is a ScrollView, to seven typed child views.
 * inflate builds the tree from the resource and passes its root to bind. bind looks up each child
 * by id in declaration order. It returns a fully populated instance, or throws naming the first id
 * it could not find. The fields are final and public, and getRoot gives back the ScrollView.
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
import pl.valritia.ui.views.headerback.NewBackHeaderView;

public final class ActivityPlayErrorBinding implements ViewBinding {
  /**
   * Held as ScrollView, so getRoot returns that type without a cast at the call site; bind's cast
   * fails with ClassCastException if the root is anything else.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton fragPlayErrorAgain;

  @NonNull
  public final CustomButton fragPlayErrorCancel;

  @NonNull
  public final NewBackHeaderView fragPlayErrorHeader;

  @NonNull
  public final TextView fragPlayErrorInfo;

  @NonNull
  public final ImageView fragPlayErrorLogo;

  @NonNull
  public final CardView fragPlayErrorLogoLayout;

  @NonNull
  public final TextView fragPlayErrorTitle;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private ActivityPlayErrorBinding(@NonNull ScrollView rootView,
      @NonNull CustomButton fragPlayErrorAgain, @NonNull CustomButton fragPlayErrorCancel,
      @NonNull NewBackHeaderView fragPlayErrorHeader, @NonNull TextView fragPlayErrorInfo,
      @NonNull ImageView fragPlayErrorLogo, @NonNull CardView fragPlayErrorLogoLayout,
      @NonNull TextView fragPlayErrorTitle) {
    this.rootView = rootView;
    this.fragPlayErrorAgain = fragPlayErrorAgain;
    this.fragPlayErrorCancel = fragPlayErrorCancel;
    this.fragPlayErrorHeader = fragPlayErrorHeader;
    this.fragPlayErrorInfo = fragPlayErrorInfo;
    this.fragPlayErrorLogo = fragPlayErrorLogo;
    this.fragPlayErrorLogoLayout = fragPlayErrorLogoLayout;
    this.fragPlayErrorTitle = fragPlayErrorTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityPlayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a non-null parent is required, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityPlayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than the parent that
    // bind cannot use; attaching follows explicitly.
    View root = inflater.inflate(R.layout.activity_play_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in declaration order and reports only the first absent one, so fixing a layout
   * can reveal further missing ids one run at a time.
   */
  @NonNull
  public static ActivityPlayErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result breaks out of this labelled block, leaving id on the failed lookup and
    // bypassing construction.
    missingId: {
      id = R.id.fragPlayErrorAgain;
      CustomButton fragPlayErrorAgain = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayErrorAgain == null) {
        break missingId;
      }

      id = R.id.fragPlayErrorCancel;
      CustomButton fragPlayErrorCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayErrorCancel == null) {
        break missingId;
      }

      id = R.id.fragPlayErrorHeader;
      NewBackHeaderView fragPlayErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayErrorHeader == null) {
        break missingId;
      }

      id = R.id.fragPlayErrorInfo;
      TextView fragPlayErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayErrorInfo == null) {
        break missingId;
      }

      id = R.id.fragPlayErrorLogo;
      ImageView fragPlayErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayErrorLogo == null) {
        break missingId;
      }

      id = R.id.fragPlayErrorLogoLayout;
      CardView fragPlayErrorLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayErrorLogoLayout == null) {
        break missingId;
      }

      id = R.id.fragPlayErrorTitle;
      TextView fragPlayErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayErrorTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast here requires the layout root
      // to be a ScrollView.
      return new ActivityPlayErrorBinding((ScrollView) rootView, fragPlayErrorAgain,
          fragPlayErrorCancel, fragPlayErrorHeader, fragPlayErrorInfo, fragPlayErrorLogo,
          fragPlayErrorLogoLayout, fragPlayErrorTitle);
    }
    // Builds the exception message from the id's resource name, so it reads as a layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
