/*
 * Adapts BlockedTaxiDao to RxJava: the insert and the delete are wrapped in
 * Completable.fromAction, so nothing touches the database until a subscriber arrives, and every
 * method subscribes on the io scheduler and emits on the Android main thread. The list query is
 * the DAO's own Single with those schedulers attached.
 */
package pl.valritia.dbRoom.source;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pl.valritia.dbRoom.dao.BlockedTaxiDao;
import pl.valritia.dbRoom.entity.BlockedTaxiEntity;

public class BlockedTaxiSourceImpl implements BlockedTaxiSource {

    private BlockedTaxiDao blockedTaxiDao;

    public BlockedTaxiSourceImpl(BlockedTaxiDao blockedTaxiDao) {
        this.blockedTaxiDao = blockedTaxiDao;
    }

    @Override
    public Completable insertBlockedTaxiEntity(BlockedTaxiEntity blockedTaxiEntity) {
        return Completable.fromAction(() -> blockedTaxiDao.insertBlockedTaxiEntity(blockedTaxiEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<BlockedTaxiEntity>> getBlockedTaxiEntity(String mainUserEmail, String type) {
        return blockedTaxiDao.getBlockedTaxiEntity(mainUserEmail, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable deleteBlockedTaxiEntity(long id) {
        // Deletion goes by id only, and the Completable carries no row count, just completion or
        // an error.
        return Completable.fromAction(() -> blockedTaxiDao.deleteBlockedTaxiEntity(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

}
