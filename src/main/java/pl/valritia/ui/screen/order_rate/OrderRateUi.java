/*
 * Defines the view contract OrderRatePresenter drives: setters for driver, car and project text,
 * visibility switches, the problem tag chips, the submit button state and the after-rating dialog,
 * plus progress display.
 */
package pl.valritia.ui.screen.order_rate;

import android.util.Pair;

import java.util.List;

import pl.valritia.data.RateDialogData;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface OrderRateUi extends BaseUi, ProgressUi {
    void setDriverName(String nameFull);

    void setProject(String title);

    void setCarModel(String brandAndModel);

    void setCarColor(String color);

    void setCarRegNum(String regnum);

    void setButtonEnabled(boolean enabled);

    void showAfterRateDialog(RateDialogData data);

    /**
     * Visibility setters take View visibility constants; the presenter passes View.VISIBLE or
     * View.GONE.
     */
    void setCarModelVisibility(int visibility);

    void setCarColorVisibility(int visibility);

    void setSeparator1Visibility(int visibility);

    void setSeparator2Visibility(int visibility);

    void setProjectNameVisibility(int visibility);

    void setProjectGoVisibility(int visibility);

    void setProjectLabelVisibility(int visibility);

    /**
     * Each pair holds a tag key and its localized label, already sorted by priority.
     */
    void setChips(List<Pair<String, String>> tagList);

    void hideTags();

    void setToImproveVisibility(int visibility);

    void showTags();

    @Override
    void showProgress();

    @Override
    void hideProgress();
}
