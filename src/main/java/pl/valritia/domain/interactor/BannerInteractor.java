/*
 * Picks at most one banner for the current user and city. getBannerToShow loads per-user view
 * counts, and may fetch payment data when a payment banner could apply. It then filters
 * BannerStorage configs by date window, city, view cap and card state, drops banners excluded by
 * another candidate or closed this session, and takes the highest priority. A chosen banner with a
 * positive cap has its view count incremented once per session. Work runs on the io scheduler and
 * results arrive on the main thread.
 */
package pl.valritia.domain.interactor;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.BannerConfig;
import pl.valritia.data.BannerDetailsJson;
import pl.valritia.data.BannerType;
import pl.valritia.data.BraintreeData;
import pl.valritia.dbRoom.entity.Banner;
import pl.valritia.domain.FirebaseConfigWrapper;

public class BannerInteractor implements IBannerInteractor {

    /**
     * Taken from the application once at construction and used only by hasPaymentBanner.
     */
    private final FirebaseConfigWrapper firebaseConfig;
    private BannerStorage bannerStorage;
    private IPaymentInteractor paymentInteractor;

    @Inject
    public BannerInteractor(BannerStorage bannerStorage, IPaymentInteractor paymentInteractor) {
        this.bannerStorage = bannerStorage;
        firebaseConfig = ValritiaApplication.getFirebaseConfig();
        this.paymentInteractor = paymentInteractor;
    }

    /**
     * A null bound leaves that side open; both bounds are inclusive.
     */
    private boolean correctDates(BannerConfig banner) {
        long nowDate = System.currentTimeMillis();
        boolean correct = banner.getShowTimeFrom() == null ||
                nowDate >= banner.getShowTimeFrom().getTimeInMillis();
        correct = correct && (banner.getShowTimeTo() == null ||
                nowDate <= banner.getShowTimeTo().getTimeInMillis());
        return correct;
    }

    private boolean alreadyClosed(BannerConfig banner) {
        return bannerStorage.alreadyClosed(banner.getId());
    }

    /**
     * Without maxRepeat a banner is never capped. Otherwise the first stored row with the same id
     * gives the count, and a missing row counts as 0. With maxRepeat 3, a count of 3 excludes the
     * banner and 2 keeps it.
     */
    private boolean alreadyNShowed(BannerConfig banner, List<Banner> banners) {
        return banner.getMaxRepeat() != null &&
                Stream.of(banners)
                        .filter(bannerData -> bannerData.getBannerId().equals(banner.getId()))
                        .mapToInt(Banner::getViewedCount)
                        .findFirst()
                        .orElse(0) >= banner.getMaxRepeat();
    }

    /**
     * Only PAYMENT banners are hidden, and only once a card is added.
     */
    private boolean paymentWhenCardAdded(BannerConfig banner) {
        if (BannerType.PAYMENT.equals(banner.getType())) {
            return paymentInteractor.isCardAdded();
        }
        return false;
    }

    /**
     * With no main city only banners without a city restriction pass. Otherwise an unrestricted
     * banner passes, or one whose city list holds an exact, case-sensitive match.
     */
    private boolean correctCity(BannerConfig bannerData, String mainCity) {
        if (TextUtils.isEmpty(mainCity)) return bannerData.hasNoCitySpecified();

        return bannerData.hasNoCitySpecified() || Stream.of(bannerData.getCity()).anyMatch(cityFromConfig -> Objects.equals(mainCity, cityFromConfig));
    }

    /**
     * showWhenNotShowingBanner names another banner id, and this banner survives only if that id
     * is absent from the given candidates.
     */
    private boolean checkExcluded(BannerConfig banner, List<BannerConfig> banners) {
        return TextUtils.isEmpty(banner.getShowWhenNotShowingBanner()) ||
                Stream.of(banners).noneMatch(otherBanner ->
                        Objects.equals(otherBanner.getId(),
                                banner.getShowWhenNotShowingBanner()));
    }

    @Override
    public Maybe<BannerConfig> getBannerToShow(BraintreeData braintreeData, String mainCity) {
        // The order is load counts, optionally load payments, filter and choose, then record the
        // view.
        return loadFromDb()
                .flatMap(banners -> loadPaymentsIfNeeded(braintreeData, banners))
                .flatMapMaybe(banners -> {
                    List<BannerConfig> list = Stream.of(bannerStorage.getBannerConfigs())
                            .filter(this::correctDates)
                            .filter(banner -> correctCity(banner, mainCity))
                            .filterNot(banner -> alreadyNShowed(banner, banners))
                            .filterNot(this::paymentWhenCardAdded)
                            .toList();

                    // Exclusion is checked against the list before closed banners are removed. So
                    // if A names B and B passed the earlier filters, A is dropped even when B was
                    // closed. Negating the priority sorts it high to low: priorities 5 and 10
                    // become keys -5 and -10, so 10 comes first.
                    BannerConfig bannerNextToShow = Stream.of(list)
                            .filter(banner -> checkExcluded(banner, list))
                            .filterNot(this::alreadyClosed)
                            .sortBy(bannerData -> -1 * bannerData.getPriority())
                            .findFirst()
                            .orElse(null);
                    if (bannerNextToShow != null) {
                        return Maybe.just(bannerNextToShow);
                    } else {
                        return Maybe.empty();
                    }
                })
                .flatMap(this::saveInDbIfNeeded)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stored view counts are keyed by the user's email and the name of the user type.
     */
    private Single<List<Banner>> loadFromDb() {
        return ValritiaApplication.getBannerSourceImpl().getBanners(
                ValritiaApplication.getUserManager().getUser().getEmail(),
                ValritiaApplication.getUserManager().getUserType().name());
    }

    private Single<List<Banner>> loadPaymentsIfNeeded(BraintreeData data, List<Banner> dbBanners) {
        // The payment fetch is run only for its side effect: its result is discarded and the
        // original list passes on. An error, or a source that does not emit exactly one item, is
        // turned into an item, so the banner chain goes on.
        if (data != null && hasPaymentBanner(dbBanners))
            return paymentInteractor.getPaymentData(data, false)
                    .singleOrError()
                    .onErrorReturnItem(new ArrayList<>())
                    .map(response -> dbBanners);
        return Single.just(dbBanners);
    }

    private MaybeSource<BannerConfig> saveInDbIfNeeded(BannerConfig data) {
        // addShowedInSession is true only the first time an id is added, so the stored count rises
        // at most once per session for each id. A cap of 0 or none skips it.
        if (data.getMaxRepeat() != null && data.getMaxRepeat() > 0 && bannerStorage.addShowedInSession(data.getId()))
            return ValritiaApplication.getBannerSourceImpl()
                    .incrementShowed(data.getId(),
                            ValritiaApplication.getUserManager().getUser().getEmail(),
                            ValritiaApplication.getUserManager().getUserType().name())
                    .andThen(Maybe.just(data));
        else return Maybe.just(data);
    }

    @Override
    public Maybe<BannerConfig> closeAndGetNext(BraintreeData braintreeData, String bannerData, String city) {
        // The close is recorded first, and defer builds the next lookup only after that, so the
        // closed banner is already filtered out.
        return Completable
                .fromAction(() -> bannerStorage.addClosed(bannerData))
                .andThen(Maybe.defer(() -> getBannerToShow(braintreeData, city)));
    }

    @Override
    public boolean isCollapsed(String bannerData) {
        return bannerStorage.isCollapsed(bannerData);
    }

    @Override
    public void updateCollapsed(String bannerData, boolean newState) {
        bannerStorage.updateCollapsed(bannerData, newState);
    }

    private boolean hasPaymentBanner(List<Banner> banners) {
        // Only users who can pay by card and have no card yet can get true. It scans the raw
        // remote-config banners using their b2c details whatever the user type. A banner counts if
        // it is PAYMENT, not closed this session, and below its cap, where no stored row means
        // below.
        if (ValritiaApplication.getUserManager().currentUserSupporstCardPayment() &&
                !ValritiaApplication.getUserManager().getUser().isCardAdded())
            return Stream.of(firebaseConfig.getBanners()).anyMatch(bannerDataJson -> {
                BannerDetailsJson bannerDetails = bannerDataJson.getB2c();
                Banner bannerDB = Stream.of(banners)
                        .filter(banner -> Objects.equals(banner.getBannerId(), bannerDataJson.getId()))
                        .findFirst()
                        .orElse(null);
                return bannerDetails != null
                        && BannerType.PAYMENT.name().equals(bannerDataJson.getType())
                        && !bannerStorage.alreadyClosed(bannerDataJson.getId())
                        && (bannerDB == null || bannerDB.getViewedCount() < bannerDetails.getMaxRepeat());
            });
        return false;
    }
}
