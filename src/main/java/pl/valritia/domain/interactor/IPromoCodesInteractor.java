/*
 * Declares promo code handling. Checks run before an order and during a ride, and each takes the
 * current PromotionCodeEntity and an entered code and emits the resulting entity as a Single.
 * Further calls test usability against a payment, and save, load and remove codes.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import pl.valritia.data.PaymentData;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;

public interface IPromoCodesInteractor {
    Single<PromotionCodeEntity> checkPromoCode(
        PromotionCodeEntity promotionCodeEntity,
        String promoCode
    );
    Single<PromotionCodeEntity> checkPromoCodeInRide(
        PromotionCodeEntity promotionCodeEntity,
        String promoCode
    );
    boolean canUsePromoCodeInCurrentOrder(PromotionCodeEntity user, PaymentData paymentData);
    Completable checkPromoCodeValid();
    void refreshPromoCodeDuringOrder(PaymentData currentPayment);
    /**
     * Maybe, so loading can complete with no code.
     */
    Maybe<PromotionCodeEntity> loadPromoCode(String message);
    Completable removePromoCodeFromOrder(String tag);
    Completable savePromoCode(PromotionCodeEntity promotionCodeEntity);
}
