/*
 * Lists the view calls MainPromoCodePresenter makes to switch between the code-present and no-code
 * layouts and to fill in the code's texts.
 */
package pl.valritia.ui.screen.promo_code.main;

import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface MainPromoCodeUi extends BaseUi, ProgressUi {
    void setHintVisibility(int visibility);

    void setNoPromoCodeVisibility(int visibility);

    void setAddNewCodeVisibility(int visibility);

    void setProCodeDetailsVisibility(int visibility);

    void setChangeCodeVisibility(int visibility);

    void setPromoEveryRides(String text, Integer type, Boolean special);

    void setValidTo(String date);

    /**
     * The presenter calls this only when used is zero or more, and calls setPromoCounted
     * otherwise.
     */
    void setPromoCountedPerUser(int maxUsage, int used);

    void setPromoCounted(int maxUsage);

    void setDesc2Visibility(int visibility);
}
