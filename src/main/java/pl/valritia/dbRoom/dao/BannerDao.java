/*
 * Declares the banner-view queries that BannerDao_Impl implements: insert, update by row id, and
 * lookups filtered by email and user type.
 */
package pl.valritia.dbRoom.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;
import pl.valritia.dbRoom.entity.Banner;

/**
 * The banner view records, per email and user type.
 */
@Dao
public interface BannerDao {

    @Insert
    Long insertBanner(Banner banner);

    @Update
    void updateBanner(Banner banner);

    @Query("SELECT * FROM banners WHERE email = ? AND user_type = ?")
    Single<List<Banner>> getBanners(String email, String userType);

    /**
     * Parameters run user type, email, banner id here, while getBanners takes email first.
     */
    @Query("SELECT * FROM banners WHERE user_type = ? AND email = ? AND banner_id = ?")
    Maybe<Banner> getBannerEntity(String userType, String email, String bannerId);
}
