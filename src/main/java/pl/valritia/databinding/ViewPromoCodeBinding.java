/*
 * Wraps a view tree inflated from the view_promo_code layout and exposes ten views as typed fields
 * beside the root. Those views are a divider, two icons, five text views, a helper view and the
 * root container itself. Both inflate methods end in bind. bind casts the root at once and then
 * looks up the remaining nine children in a fixed order, stopping at the first one missing. A
 * binding is created only when all nine are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout foundationItemMainContainer;

  @NonNull
  public final View viewPromoDivider;

  @NonNull
  public final ImageView viewPromoIvIcon;

  @NonNull
  public final ImageView viewPromoIvRightIcon;

  @NonNull
  public final TextView viewPromoTvDate;

  @NonNull
  public final TextView viewPromoTvDesc;

  @NonNull
  public final TextView viewPromoTvDesc2;

  @NonNull
  public final TextView viewPromoTvDescLong;

  @NonNull
  public final TextView viewPromoTvTitle;

  @NonNull
  public final View viewPromoVHelper;

  private ViewPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout foundationItemMainContainer, @NonNull View viewPromoDivider,
      @NonNull ImageView viewPromoIvIcon, @NonNull ImageView viewPromoIvRightIcon,
      @NonNull TextView viewPromoTvDate, @NonNull TextView viewPromoTvDesc,
      @NonNull TextView viewPromoTvDesc2, @NonNull TextView viewPromoTvDescLong,
      @NonNull TextView viewPromoTvTitle, @NonNull View viewPromoVHelper) {
    this.rootView = rootView;
    // foundationItemMainContainer is the same object as rootView, because bind assigns it from the
    // root itself and does not look it up.
    this.foundationItemMainContainer = foundationItemMainContainer;
    this.viewPromoDivider = viewPromoDivider;
    this.viewPromoIvIcon = viewPromoIvIcon;
    this.viewPromoIvRightIcon = viewPromoIvRightIcon;
    this.viewPromoTvDate = viewPromoTvDate;
    this.viewPromoTvDesc = viewPromoTvDesc;
    this.viewPromoTvDesc2 = viewPromoTvDesc2;
    this.viewPromoTvDescLong = viewPromoTvDescLong;
    this.viewPromoTvTitle = viewPromoTvTitle;
    this.viewPromoVHelper = viewPromoVHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater only borrows the parent's layout params, and the explicit
    // addView does the attach. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Breaking out of this block skips the return and leaves id set to the identifier whose lookup
    // failed.
    missingId: {
      // Because this cast comes before any lookup, a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any missing child could be reported.
      ConstraintLayout foundationItemMainContainer = (ConstraintLayout) rootView;

      // The lookups below run from the divider to the helper view in a fixed order. If both
      // view_promo_tvDate and view_promo_vHelper are absent, the date view is reported.
      id = R.id.view_promo_divider;
      View viewPromoDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoDivider == null) {
        break missingId;
      }

      id = R.id.view_promo_ivIcon;
      ImageView viewPromoIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoIvIcon == null) {
        break missingId;
      }

      id = R.id.view_promo_ivRightIcon;
      ImageView viewPromoIvRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoIvRightIcon == null) {
        break missingId;
      }

      id = R.id.view_promo_tvDate;
      TextView viewPromoTvDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoTvDate == null) {
        break missingId;
      }

      id = R.id.view_promo_tvDesc;
      TextView viewPromoTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoTvDesc == null) {
        break missingId;
      }

      id = R.id.view_promo_tvDesc2;
      TextView viewPromoTvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoTvDesc2 == null) {
        break missingId;
      }

      id = R.id.view_promo_tvDescLong;
      TextView viewPromoTvDescLong = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoTvDescLong == null) {
        break missingId;
      }

      id = R.id.view_promo_tvTitle;
      TextView viewPromoTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoTvTitle == null) {
        break missingId;
      }

      id = R.id.view_promo_vHelper;
      View viewPromoVHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoVHelper == null) {
        break missingId;
      }

      // Both the first and the second constructor argument receive the root, which is the same
      // object under two types.
      return new ViewPromoCodeBinding((ConstraintLayout) rootView, foundationItemMainContainer,
          viewPromoDivider, viewPromoIvIcon, viewPromoIvRightIcon, viewPromoTvDate, viewPromoTvDesc,
          viewPromoTvDesc2, viewPromoTvDescLong, viewPromoTvTitle, viewPromoVHelper);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
