/*
 * Declares the view calls HistoricalOrdersListPresenter makes: toggles for progress, results and
 * the empty state, plus appending and clearing course rows.
 */
package pl.valritia.ui.historical_order.list;

import java.util.List;

import pl.valritia.data.HistoricalCourse;
import pl.valritia.ui.base.BaseUi;

public interface HistoricalOrdersListUi extends BaseUi {
    void showProgress();

    void hideProgress();

    void showResults();

    void hideResults();

    void hideNoResults();

    void showNoResults();

    void setCourses(List<HistoricalCourse> items);

    void clearCourses();

}
