/*
 * Serves promotional marker icon URLs for drivers from PromoIconStorage and refreshes that storage
 * from the promo-icon service at most about once an hour. Each getMarkerUrl call checks the time
 * since the last check and, if more than an hour has passed, starts a load without waiting for it.
 * It then answers from the current cache. A load replaces the cached map on success and records
 * the check time whether it succeeds or fails.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Completable;

import java.util.HashMap;

import javax.inject.Inject;

import pl.valritia.R;
import pl.valritia.data.PromotionalIcon;
import pl.valritia.data.Taxi;
import pl.valritia.domain.network.services.promo_icon.IPromoIconService;

public class PromoIconInteractor implements IPromoIconInteractor {

    private PromoIconStorage promoIconStorage;
    private IPromoIconService promoIconService;
    private IUserInteractor userInteractor;
    /**
     * 3600000 ms is 60 minutes.
     */
    private static final long TIME_BETWEEN_CHEKING_ICON_MILISEC = 3600000;

    @Inject
    public PromoIconInteractor(PromoIconStorage promoIconStorage,
                               IPromoIconService promoIconService,
                               IUserInteractor userInteractor) {
        this.promoIconStorage = promoIconStorage;
        this.promoIconService = promoIconService;
        this.userInteractor = userInteractor;
    }

    @Override
    public String getMarkerUrl(Long id) {
        reloadIconsIfNeeded();
        return promoIconStorage.getMarkerUrl(id);
    }

    private void reloadIconsIfNeeded() {
        if (System.currentTimeMillis() - promoIconStorage.getLastTimeIconChecked() > TIME_BETWEEN_CHEKING_ICON_MILISEC) {
            // compareAndSet(false, true) lets only one caller start a load; doFinally clears the
            // flag so a later interval can load again.
            if (promoIconStorage.getLoading().compareAndSet(false, true)) {
                loadPromotionalIcons().doFinally(() -> promoIconStorage.getLoading().set(false))
                        .subscribe(() -> {
                        }, e -> {});
            }
        }
    }

    @Override
    public void setIconFromServer(HashMap<String, PromotionalIcon> map) {
        promoIconStorage.setIconFromServer(map);
    }

    @Override
    public Completable loadPromotionalIcons() {
        return promoIconService.getPromotionalIcons().doAfterSuccess(promotionalIcons ->
                setIconFromServer(promotionalIcons.getPromotionalIcons()))
                .doFinally(() -> promoIconStorage.setLastTimeIconChecked(System.currentTimeMillis()))
                .ignoreElement();
    }

    @Override
    public int getDefaultIcon(Taxi taxi) {
        // Returns the same drawable for every taxi.
        return R.drawable.ic_taxi_map;
    }

}
