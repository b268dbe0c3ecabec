/*
 * Turns a PromoCodeDto into display calls on PromoCodeDetailsUi and handles deleting the current
 * code. onNewData fills each section only when its data is present and sets the usage views from
 * the usage counts. Delete first detaches the code from an active order, then clears it for the
 * user and asks the router to refresh the promo code main screen.
 */
package pl.valritia.ui.screen.promo_code.details;

import android.view.View;

import io.reactivex.Completable;

import pl.valritia.R;
import pl.valritia.data.PromoCodeDto;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.TextUtils;

public class PromoCodeDetailsPresenter extends BasePresenter<PromoCodeDetailsUi> {

    private final IUserInteractor userInteractor;
    private final IPromoCodesInteractor promoCodesInteractor;
    private final IOrderInteractor orderInteractor;

    public PromoCodeDetailsPresenter(PromoCodeDetailsUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.userInteractor = appComponent.userInteractor();
        this.promoCodesInteractor = appComponent.promoCodes();
        this.orderInteractor = appComponent.order();
    }

    public void onCloseClicked() {
        getRouter().close();
    }

    public void onDeleteClicked() {
        // andThen starts clearCurrentPromoCode only after the order removal completes; if the
        // removal fails, the code is not cleared and only the error toast appears.
        executor.executeWithProgress(ui(), RxCall.create(removeFromOrderIfNeeded().andThen(userInteractor.clearCurrentPromoCode()))
                .successConsumer(() -> getRouter().onPromoCodeMainRefreshRequested())
                .exceptionConsumer(throwable -> {
                    ui().showToast(R.string.common_error);
                    return false;
                }));
    }

    private Completable removeFromOrderIfNeeded() {
        if (orderInteractor.isActualOrder()) {
            // Only an active order needs the server to drop the code, keyed by the user's phone;
            // otherwise an already completed Completable lets the chain move straight on to
            // clearing.
            return promoCodesInteractor.removePromoCodeFromOrder(userInteractor.getCurrentUser().getPhone());
        } else {
            return Completable.complete();
        }
    }

    public void onNewData(PromoCodeDto promoCodeDto) {
        if (promoCodeDto != null) {

            // Both the code and the raw date must be non-empty, but the date shown comes from
            // getPromotionValidateDataWithZoneIfNeeded.
            if (TextUtils.isNotEmpty(promoCodeDto.getPromotionCode()) && TextUtils.isNotEmpty(promoCodeDto.getPromotionValidateData())) {
                ui().setCodeAndDate(promoCodeDto.getPromotionCode(), promoCodeDto.getPromotionValidateDataWithZoneIfNeeded());
            }

            if (TextUtils.isNotEmpty(promoCodeDto.getDiscount())) {
                int resId;
                // Maps the payment-kind string to a text resource, with 0 for any other value; the
                // type must be non-null here, since a switch on a null String throws
                // NullPointerException.
                switch (promoCodeDto.getPromotionCodeType()) {

                    default:
                        resId = 0;
                        break;

                    case "MOBILE_PAYMENTS":
                        resId = R.string.promotion_code_details_mobile;
                        break;

                    case "BLIK_PAYMENTS":
                        resId = R.string.promotion_code_details_blik;
                        break;

                    case "GOOGLE_PAYMENTS":
                        resId = R.string.promotion_code_details_googlepay;
                        break;
                }

                // The address and order-type lines are only updated when the discount is
                // non-empty.
                ui().setPromoDetailsEveryRide(promoCodeDto.getDiscount(), resId, promoCodeDto.getTariffResId(), promoCodeDto.isSpecial());
                ui().setPromoAddress(promoCodeDto.getAddress(), promoCodeDto.getPromoTarget());
                ui().setPromoOrderType(promoCodeDto.getPromotionCodeOrderType());
            }

            // Usage is shown for multi-use codes, e.g. maxUsage 5, or for any counted code even
            // with maxUsage 1; a single-use uncounted code hides both the bar and the total.
            if (promoCodeDto.getMaxUsage() > 1 || promoCodeDto.isCountedUse()) {
                // A negative used count shows only the maximum and hides the bar, while used 0
                // still takes the branch with the bar.
                if (promoCodeDto.getUsed() >= 0) {
                    ui().setAlreadyUsed(promoCodeDto.getMaxUsage(), promoCodeDto.getUsed());
                    ui().setUsedProgress(promoCodeDto.getPercentUsed());
                    ui().setProgressVisibility(View.VISIBLE);
                } else {
                    ui().setAlreadyUsed(promoCodeDto.getMaxUsage());
                    ui().setProgressVisibility(View.GONE);
                }
                ui().setTotalVisibility(View.VISIBLE);
            } else {
                ui().setProgressVisibility(View.GONE);
                ui().setTotalVisibility(View.GONE);
            }

            // The max line is only ever made visible here and never hidden, so the layout's own
            // visibility stays when getMaxPln is empty.
            if (TextUtils.isNotEmpty(promoCodeDto.getMaxPln())) {
                ui().setMaxAmountString(promoCodeDto.getMaxPln());
                ui().setMaxVisibility(View.VISIBLE);
            }
        }
    }
}
