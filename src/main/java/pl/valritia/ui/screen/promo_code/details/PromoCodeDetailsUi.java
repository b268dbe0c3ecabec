/*
 * Methods that PromoCodeDetailsPresenter calls to fill the details screen, with progress and base
 * UI inherited; the visibility setters take View constants.
 */
package pl.valritia.ui.screen.promo_code.details;

import pl.valritia.data.json.PromoTarget;
import pl.valritia.data.json.PromotionCodeOrderType;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface PromoCodeDetailsUi extends BaseUi, ProgressUi {
    void setCodeAndDate(String code, String validDate);

    void setPromoDetailsEveryRide(String discount, int type, Integer tariffResId, Boolean isSpecial);
    void setPromoAddress(String address, PromoTarget type);
    void setPromoOrderType(PromotionCodeOrderType orderType);

    void setMaxAmountString(String string);
    void setUsedProgress(int percent);
    /**
     * The presenter calls the first overload when used is zero or more, and the second, showing
     * only max, when used is negative.
     */
    void setAlreadyUsed(int max, int used);
    void setAlreadyUsed(int max);

    void setProgressVisibility(int visibility);
    void setTotalVisibility(int visibility);
    void setMaxVisibility(int visibility);
}
