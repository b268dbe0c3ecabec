/*
 * Declares promotional taxi markers: icons set from a server map keyed by String, a marker URL per
 * boxed icon id, an int default icon per Taxi, and a Completable load.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Completable;

import java.util.HashMap;

import pl.valritia.data.PromotionalIcon;
import pl.valritia.data.Taxi;

public interface IPromoIconInteractor {
    void setIconFromServer(HashMap<String, PromotionalIcon> promotionalTaxies);
    String getMarkerUrl(Long idIcon);
    int getDefaultIcon(Taxi taxi);

    Completable loadPromotionalIcons();
}
