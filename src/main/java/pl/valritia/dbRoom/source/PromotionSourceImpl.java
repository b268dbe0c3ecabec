/*
 * Bridges PromotionDao to RxJava, running each call on the io scheduler and, except for
 * deletePromoCode, delivering on the Android main thread. addOrUpdate first asks checkExist for a
 * row matching the entity's user type and promotion email, then addOrUpdateAction turns that
 * answer into an update or an insert. addOrUpdate and deletePromoCode are public on this class
 * only, so callers need the concrete type.
 */
package pl.valritia.dbRoom.source;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import pl.valritia.dbRoom.dao.PromotionDao;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;

public class PromotionSourceImpl implements PromotionSource {

    private PromotionDao promotionDao;

    public PromotionSourceImpl(PromotionDao promotionDao) {
        this.promotionDao = promotionDao;
    }

    @Override
    public Completable insertPromotionCodeEntity(PromotionCodeEntity promotionCodeEntity) {
        return Completable.fromAction(() -> promotionDao.insertPromotionCodeEntity(promotionCodeEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<PromotionCodeEntity> getPromotionCodeEntity(String userType, String email) {
        return promotionDao.getPromotionCodeEntity(userType, email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable updatePromotionCodeEntity(PromotionCodeEntity promotionCodeEntity) {
        return Completable.fromAction(() -> promotionDao.updatePromotionCodeEntity(promotionCodeEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Completable addOrUpdate(PromotionCodeEntity promotionCodeEntity) {
        return checkExist(promotionCodeEntity.getUserType(), promotionCodeEntity.getPromotionEmail())
                .flatMapCompletable(integer -> addOrUpdateAction(promotionCodeEntity, integer));
    }

    public Completable deletePromoCode(String userType, String promotionEmail) {
        // Subscribes on io without observeOn, so completion arrives on an io thread.
        return Completable.fromAction(() -> promotionDao
                .deletePromoCode(userType, promotionEmail))
                .subscribeOn(Schedulers.io());
    }

    private Single<Integer> checkExist(String userType, String promoEmail) {
        // An empty DAO result becomes -1, turning the lookup into a Single that always emits, so
        // the following flatMapCompletable always runs.
        return promotionDao.checkExist(userType, promoEmail)
                .defaultIfEmpty(-1)
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private Completable addOrUpdateAction(PromotionCodeEntity promotionCodeEntity, int id) {
        // The looked-up value only selects the branch: 7 leads to an update of the given entity,
        // -1 to an insert.
        if (id != -1) {
            return updatePromotionCodeEntity(promotionCodeEntity);
        } else {
            return insertPromotionCodeEntity(promotionCodeEntity);
        }
    }
}
