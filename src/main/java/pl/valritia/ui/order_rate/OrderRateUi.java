/*
 * View contract for the rating screen, called by OrderRatePresenter to set up, animate and leave
 * it.
 */
package pl.valritia.ui.order_rate;

import android.util.Pair;

import java.util.List;

import pl.valritia.data.PzroData;
import pl.valritia.ui.base.BaseUi;

public interface OrderRateUi extends BaseUi {

    void confWithPzro(PzroData data);

    void showTags();

    void hideTags();

    void startAnimation(boolean isBad);

    void hideImageContainer();

    void showToImprove();

    void showComment();

    void setTitleLabel(int resId);

    void setSubmitLabel(int resId);

    void showProjectSelector();

    void setProject(String project);

    void showProgress();

    void hideProgress();

    void showVoucherPopup();

    /**
     * Each pair holds a problem-tag key and its label, already sorted by priority.
     */
    void setChips(List<Pair<String, String>> chips);
}
