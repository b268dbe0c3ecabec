/*
 * Contract for validating a promotion code for a phone number, before or during a ride, and for
 * removing it from the order.
 */
package pl.valritia.domain.network.services.promo_codes;

import io.reactivex.Completable;
import io.reactivex.Single;

import pl.valritia.dbRoom.entity.PromotionCodeEntity;

public interface IPromoCodesService {
    Single<PromotionCodeEntity> checkPromoCode(PromotionCodeEntity pc, String phone);

    Single<PromotionCodeEntity> checkPromoCodeInRide(PromotionCodeEntity pc, String phone);

    Completable removePromoCodeFromOrder(String phone);
}
