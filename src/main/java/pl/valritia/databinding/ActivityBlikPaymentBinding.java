/*
 * Binds the seven child views of the activity_blik_payment layout, whose root must be a
 * RelativeLayout, to public final fields. inflate builds the view tree and hands it to bind. bind
 * checks each id in turn and either returns a filled instance or throws, naming the first absent
 * id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.headerback.NewBackHeaderView;

public final class ActivityBlikPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView blikAlisesRecyclerView;

  @NonNull
  public final EditText blikCodeEditText;

  @NonNull
  public final LinearLayout blikCodeLinearLayout;

  @NonNull
  public final ImageView blikLogo;

  @NonNull
  public final Button blikSendButton;

  @NonNull
  public final TextView blikTitleTextView;

  @NonNull
  public final NewBackHeaderView fragBlikPaymentHeader;

  private ActivityBlikPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView blikAlisesRecyclerView, @NonNull EditText blikCodeEditText,
      @NonNull LinearLayout blikCodeLinearLayout, @NonNull ImageView blikLogo,
      @NonNull Button blikSendButton, @NonNull TextView blikTitleTextView,
      @NonNull NewBackHeaderView fragBlikPaymentHeader) {
    this.rootView = rootView;
    this.blikAlisesRecyclerView = blikAlisesRecyclerView;
    this.blikCodeEditText = blikCodeEditText;
    this.blikCodeLinearLayout = blikCodeLinearLayout;
    this.blikLogo = blikLogo;
    this.blikSendButton = blikSendButton;
    this.blikTitleTextView = blikTitleTextView;
    this.fragBlikPaymentHeader = fragBlikPaymentHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlikPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlikPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_blik_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlikPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to the resource that
    // failed.
    missingId: {
      id = R.id.blikAlisesRecyclerView;
      RecyclerView blikAlisesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blikAlisesRecyclerView == null) {
        break missingId;
      }

      id = R.id.blikCodeEditText;
      EditText blikCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (blikCodeEditText == null) {
        break missingId;
      }

      id = R.id.blikCodeLinearLayout;
      LinearLayout blikCodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (blikCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.blikLogo;
      ImageView blikLogo = ViewBindings.findChildViewById(rootView, id);
      if (blikLogo == null) {
        break missingId;
      }

      id = R.id.blikSendButton;
      // The type here is the platform android.widget.Button, not the custom
      // pl.valritia.ui.views.Button used by the other bindings in this package.
      Button blikSendButton = ViewBindings.findChildViewById(rootView, id);
      if (blikSendButton == null) {
        break missingId;
      }

      id = R.id.blikTitleTextView;
      TextView blikTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (blikTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragBlikPaymentHeader;
      // findChildViewById is generic and takes its type from this assignment. A view with this id
      // but another class fails with ClassCastException here instead of a missing-view error.
      NewBackHeaderView fragBlikPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragBlikPaymentHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityBlikPaymentBinding((RelativeLayout) rootView, blikAlisesRecyclerView,
          blikCodeEditText, blikCodeLinearLayout, blikLogo, blikSendButton, blikTitleTextView,
          fragBlikPaymentHeader);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
