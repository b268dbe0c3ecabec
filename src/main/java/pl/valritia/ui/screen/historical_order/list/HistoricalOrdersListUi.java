/*
 * Declares what the historical rides list presenter asks of its screen: result, empty and progress
 * states, appending or clearing rides, and the future order dialog.
 */
package pl.valritia.ui.screen.historical_order.list;

import java.util.List;

import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.HistoricalCourse;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface HistoricalOrdersListUi extends BaseUi, ProgressUi {
    void showResults();

    void hideResults();

    void showNoResults();

    void hideNoResults();

    void initData(boolean isLoggedIntoOrder);

    void clearCourses();

    void setCourses(List<HistoricalCourse> courses);

    void showFutureOrderWillStartSoonDialog(FutureOrderShortInfo futureOrder);
}
