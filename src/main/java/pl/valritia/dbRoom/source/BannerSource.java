/*
 * Declares the reactive contract for storing banners per email and user type, reading them back,
 * and counting how often one was shown.
 */
package pl.valritia.dbRoom.source;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.dbRoom.entity.Banner;

public interface BannerSource {

    Completable saveOrUpdateBanner(Banner banner);

    Single<List<Banner>> getBanners(String email, String userType);

    Completable incrementShowed(String bannerId, String email, String userType);

}
