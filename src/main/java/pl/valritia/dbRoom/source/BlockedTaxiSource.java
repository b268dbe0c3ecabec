/*
 * Declares reactive insert, per-user lookup and delete-by-id operations for blocked taxi entries.
 */
package pl.valritia.dbRoom.source;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.dbRoom.entity.BlockedTaxiEntity;

public interface BlockedTaxiSource {

    Completable insertBlockedTaxiEntity(BlockedTaxiEntity blockedTaxiEntity);

    Single<List<BlockedTaxiEntity>> getBlockedTaxiEntity(String mainUserEmail, String type);

    Completable deleteBlockedTaxiEntity(long id);
}
