/*
 * Fills the activity's view fields by resource id and resolves the empty-field message string once
 * at bind time. The one-argument constructor uses the window's decor view as the root for the
 * lookups. unbind nulls the five view fields and the stored target. A second unbind call throws,
 * because the target is already null.
 */
package pl.valritia.ui.promo_code;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.CustomButton;
import pl.valritia.views.PromotionCodeViewerView;
import pl.valritia.views.ValidateableEditTextWithIcon;
import pl.valritia.views.headerback.NewBackHeaderView;

public class PromoCodeActivity_ViewBinding implements Unbinder {
  private PromoCodeActivity target;

  public PromoCodeActivity_ViewBinding(PromoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoCodeActivity_ViewBinding(PromoCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source, and the quoted field name identifies
    // the field if the required view can't be found.
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.fragPromotionCodeBtnAdd, "field 'mBtnAdd'", CustomButton.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.fragPromotionCodeEtCode, "field 'mEtCode'", ValidateableEditTextWithIcon.class);
    target.mPromotionCodeViewerView = Utils.findRequiredViewAsType(source, R.id.fragPromotionCodeViewerView, "field 'mPromotionCodeViewerView'", PromotionCodeViewerView.class);
    target.fragCouponHeader = Utils.findRequiredViewAsType(source, R.id.fragCouponsHeader, "field 'fragCouponHeader'", NewBackHeaderView.class);
    target.promoCodeChangeContainer = Utils.findRequiredViewAsType(source, R.id.promoCodeChangeContainer, "field 'promoCodeChangeContainer'", RelativeLayout.class);
    // A plain string, not a view, so unbind leaves it in place.
    target.emptyValidatorMsg = source.getContext().getResources().getString(R.string.validate_empty_field);
  }

  @Override
  public void unbind() {
    PromoCodeActivity target = this.target;
    // Guards against a double unbind. The target is cleared before the fields so that later calls
    // hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAdd = null;
    target.mEtCode = null;
    target.mPromotionCodeViewerView = null;
    target.fragCouponHeader = null;
    target.promoCodeChangeContainer = null;
  }
}
