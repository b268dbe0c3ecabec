/*
 * Gathers the views of activity_add_card_teldator, a ConstraintLayout root holding a scroll area,
 * text, a back image and a card activation view. Both inflate methods inflate that layout and hand
 * the root to bind, so every binding goes through the same checks. bind resolves six children by
 * id in a fixed order and throws with the name of the first one that is absent. The root is
 * exposed twice, through getRoot and the rootLayout field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.teldator.autopay.sdk.views.paymentcard.APPaymentCardActivationView;
import pl.valritia.R;

/**
 * Holds the views of activity_add_card_teldator. Once bind returns, every field is non-null, and
 * rootLayout is the same object as the root.
 */
public final class ActivityAddCardTeldatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView activityAddTeldaTorCradScroll;

  @NonNull
  public final ImageView addCardIvBack;

  @NonNull
  public final TextView addCardTvRodo;

  @NonNull
  public final TextView addCardTvTitle;

  @NonNull
  public final TextView addardTvSkip;

  @NonNull
  public final APPaymentCardActivationView teldatorAddCard;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityAddCardTeldatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView activityAddTeldaTorCradScroll, @NonNull ImageView addCardIvBack,
      @NonNull TextView addCardTvRodo, @NonNull TextView addCardTvTitle,
      @NonNull TextView addardTvSkip, @NonNull APPaymentCardActivationView teldatorAddCard,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityAddTeldaTorCradScroll = activityAddTeldaTorCradScroll;
    this.addCardIvBack = addCardIvBack;
    this.addCardTvRodo = addCardTvRodo;
    this.addCardTvTitle = addCardTvTitle;
    this.addardTvSkip = addardTvSkip;
    this.teldatorAddCard = teldatorAddCard;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardTeldatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build layout params from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardTeldatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_card_teldator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardTeldatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the error names the
      // earliest. For example, a missing scroll view is reported even when the back image is also
      // gone.
      id = R.id.activity_addTeldaTorCrad_scroll;
      ScrollView activityAddTeldaTorCradScroll = ViewBindings.findChildViewById(rootView, id);
      if (activityAddTeldaTorCradScroll == null) {
        break missingId;
      }

      id = R.id.addCard_ivBack;
      ImageView addCardIvBack = ViewBindings.findChildViewById(rootView, id);
      if (addCardIvBack == null) {
        break missingId;
      }

      id = R.id.addCard_tvRodo;
      TextView addCardTvRodo = ViewBindings.findChildViewById(rootView, id);
      if (addCardTvRodo == null) {
        break missingId;
      }

      id = R.id.addCard_tvTitle;
      TextView addCardTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCardTvTitle == null) {
        break missingId;
      }

      id = R.id.addard_tvSkip;
      TextView addardTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (addardTvSkip == null) {
        break missingId;
      }

      id = R.id.teldator_addCard;
      APPaymentCardActivationView teldatorAddCard = ViewBindings.findChildViewById(rootView, id);
      if (teldatorAddCard == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById searches only below the root.
      // It is taken by a cast instead, which throws ClassCastException when the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityAddCardTeldatorBinding((ConstraintLayout) rootView,
          activityAddTeldaTorCradScroll, addCardIvBack, addCardTvRodo, addCardTvTitle, addardTvSkip,
          teldatorAddCard, rootLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view in the layout rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
