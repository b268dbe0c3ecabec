/*
 * Declares banner selection for a named screen from Braintree data. Each selection returns an
 * RxJava Maybe, which can complete empty when there is no banner, and each banner also has a
 * stored collapsed flag.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Maybe;

import pl.valritia.data.BannerConfig;
import pl.valritia.data.BraintreeData;

public interface IBannerInteractor {
    Maybe<BannerConfig> getBannerToShow(BraintreeData braintreeData, String screenName);

    Maybe<BannerConfig> closeAndGetNext(BraintreeData braintreeData, String bannerId, String screenName);

    void updateCollapsed(String bannerId, boolean isCollapsed);
    boolean isCollapsed(String bannerId);
}
