/*
 * Declares reactive insert, lookup by user type and email, and update for a stored promotion code.
 */
package pl.valritia.dbRoom.source;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import pl.valritia.dbRoom.entity.PromotionCodeEntity;

public interface PromotionSource {

    Completable insertPromotionCodeEntity(PromotionCodeEntity promotionCodeEntity);

    Maybe<PromotionCodeEntity> getPromotionCodeEntity(String userType, String email);

    Completable updatePromotionCodeEntity(PromotionCodeEntity promotionCodeEntity);


}
