/*
 * Gathers the views of the activity_add_card_braintree layout, a RelativeLayout root holding a
 * card form and a confirm button, into one object. The two inflate methods both inflate the layout
 * and pass its root to bind. bind can also be called on a root that was inflated elsewhere. bind
 * looks up each required child by id and either returns a binding with every field set or throws,
 * naming the first id it could not find.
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

import com.braintreepayments.cardform.view.CardForm;

import pl.valritia.R;
import pl.valritia.ui.views.CustomButton;

public final class ActivityAddCardBraintreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardForm cardFormView;

  @NonNull
  public final CustomButton creditCardFormConfirmView;

  private ActivityAddCardBraintreeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardForm cardFormView, @NonNull CustomButton creditCardFormConfirmView) {
    this.rootView = rootView;
    this.cardFormView = cardFormView;
    this.creditCardFormConfirmView = creditCardFormConfirmView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardBraintreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBraintreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root; a given
    // parent only supplies layout params. Attaching is left to addView below, which throws a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_add_card_braintree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBraintreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardFormView;
      CardForm cardFormView = ViewBindings.findChildViewById(rootView, id);
      if (cardFormView == null) {
        break missingId;
      }

      id = R.id.creditCardFormConfirmView;
      CustomButton creditCardFormConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardFormConfirmView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a RelativeLayout.
      return new ActivityAddCardBraintreeBinding((RelativeLayout) rootView, cardFormView,
          creditCardFormConfirmView);
    }
    // Reached only through a break, with id still holding the first missing view. Views after it
    // are never checked: a missing card form stops the search before the confirm button is looked
    // at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
