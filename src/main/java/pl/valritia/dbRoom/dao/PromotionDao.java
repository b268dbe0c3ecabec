/*
 * Declares the promotion code queries, keyed by user type and email: a replace-on-conflict insert,
 * an update, a delete, a fetch and an existence check.
 */
package pl.valritia.dbRoom.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;

/**
 * The promotion code kept for each user type and email.
 */
@Dao
public interface PromotionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPromotionCodeEntity(PromotionCodeEntity promotionCodeEntity);

    @Update
    void updatePromotionCodeEntity(PromotionCodeEntity promotionCodeEntity);

    @Query("DELETE FROM promotion_code WHERE user_type = ? AND promotion_email = ?")
    void deletePromoCode(String userType, String email);

    @Query("SELECT * FROM promotion_code WHERE user_type = ? AND promotion_email = ?")
    Maybe<PromotionCodeEntity> getPromotionCodeEntity(String userType, String email);

    /**
     * In SQLite, LIKE ignores ASCII case and treats % and _ in the arguments as wildcards, so this
     * can match rows that the equality queries above would not.
     */
    @Query("SELECT _id FROM promotion_code WHERE user_type like ? AND promotion_email like ?")
    Maybe<Integer> checkExist(String userType, String email);
}
