/*
 * Contract for fetching the set of promotional icons asynchronously.
 */
package pl.valritia.domain.network.services.promo_icon;

import io.reactivex.Single;

import pl.valritia.data.json.Icons;

public interface IPromoIconService {
    Single<Icons> getPromotionalIcons();
}
