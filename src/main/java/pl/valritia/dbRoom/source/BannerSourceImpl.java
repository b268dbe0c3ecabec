/*
 * Wraps BannerDao calls in RxJava types that run the database work on the io scheduler and deliver
 * results on the Android main thread. incrementShowed reads a banner, raises its view counter and
 * timestamp, and hands it to saveOrUpdateBanner, which picks insert or update from whether the
 * banner already has an id.
 */
package pl.valritia.dbRoom.source;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pl.valritia.dbRoom.dao.BannerDao;
import pl.valritia.dbRoom.entity.Banner;

public class BannerSourceImpl implements BannerSource {

    private BannerDao bannerDao;

    public BannerSourceImpl(BannerDao bannerDao) {
        this.bannerDao = bannerDao;
    }

    @Override
    public Completable saveOrUpdateBanner(Banner banner) {
        // A null id means the banner is not stored yet; the id returned by insertBanner is written
        // back onto the same object, so later calls with it take the update branch.
        if (banner.getId() == null) {
            return Completable.fromAction(() -> banner.setId(bannerDao.insertBanner(banner)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        } else {
            return Completable.fromAction(() -> bannerDao.updateBanner(banner))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    }

    @Override
    public Single<List<Banner>> getBanners(String email, String userType) {
        return bannerDao.getBanners(email, userType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable incrementShowed(String bannerId, String email, String userType) {
        // If the lookup yields nothing, a new Banner with a view count of 0 is used instead, so
        // the first view is saved as count 1; an existing count of 4 becomes 5.
        return bannerDao.getBannerEntity(userType, email, bannerId)
                .defaultIfEmpty(new Banner(bannerId, email, userType, 0, System.currentTimeMillis()))
                .flatMapSingle(band -> {
                    band.setViewedCount(band.getViewedCount() + 1);
                    band.setLastViewedDate(System.currentTimeMillis());
                    return Single.just(band);
                })
                .flatMapCompletable(this::saveOrUpdateBanner)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }


}
