/*
 * Drives paged loading of historical courses for the list screen, PER_PAGE (10) at a time,
 * starting at page 1. Three fields hold the paging state: loading blocks overlapping requests,
 * noMoreCourses stops fetching after a short page, and page is the next page to request. Results
 * are observed on the main thread and pushed to the view. refreshList resets this state before a
 * reload, and onDestroy disposes any subscription still running.
 */
package pl.valritia.ui.historical_order.list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;

public class HistoricalOrdersListPresenter extends BasePresenter<HistoricalOrdersListUi> {

    private static final int FIRST_PAGE = 1;
    private static final int PER_PAGE = 10;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IAnalyticsInteractor firebaseAnalyticsInteractor;

    private boolean loading;
    private boolean noMoreCourses;
    private int page = FIRST_PAGE;
    private IOrderInteractor orderInteractor;

    public HistoricalOrdersListPresenter(HistoricalOrdersListUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        orderInteractor = appComponent.order();
    }

    public void onOrderSelected(long time) {
        AnalyticsUtils.setHistoricalGoToNext(firebaseAnalyticsInteractor);
        getRouter().onHistoricalOrderDetailsRequested(time);
    }
    /**
     * The guard allows only one request at a time and none after the last page. The progress
     * indicator is shown only for the first page, since later pages are appended below rows
     * already on screen.
     */
    public void updateHistoricalRides() {
        if (loading || noMoreCourses) return;

        loading = true;

        if (page == FIRST_PAGE) {
            ui().showProgress();
        }

        compositeDisposable.add(orderInteractor
                .searchHistoricalCourses(page, PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(historicalCourses -> {
                    ui().hideProgress();

                    // A full page means more may exist, so page advances; for example, 10 items on
                    // page 1 set page to 2. A shorter page, say 4 items, marks the end and leaves
                    // page unchanged.
                    if (historicalCourses != null && historicalCourses.size() >= PER_PAGE) {
                        page += 1;
                        ui().hideNoResults();
                        ui().showResults();
                    } else {
                        noMoreCourses = true;

                        // The empty state appears only when the very first page is null or empty.
                        // An empty later page just stops paging and keeps the earlier rows
                        // visible.
                        if (page == FIRST_PAGE && (historicalCourses == null || historicalCourses.size() == 0)) {
                            ui().showNoResults();
                            ui().hideResults();
                        }
                    }

                    ui().setCourses(historicalCourses);
                    loading = false;
                }, throwable -> {
                    ui().hideProgress();
                    ui().showToastFromException(throwable);
                    loading = false;
                }));
    }

    /**
     * loadMore is true only when the last visible row is the last item; for example, first 5 plus
     * 5 visible equals a total of 10.
     */
    public void onScroll(int firstVisible, int visibleCount, int totalItemCount) {
        boolean loadMore = firstVisible + visibleCount == totalItemCount;
        if (loadMore && !loading && !noMoreCourses) {
            updateHistoricalRides();
        }
    }

    public void onBackPressed() {
        getRouter().close();
    }

    /**
     * The flags must be reset before calling updateHistoricalRides, or its guard would return
     * early once the end had been reached or while a load was marked as running.
     */
    public void refreshList() {
        page = FIRST_PAGE;
        loading = false;
        noMoreCourses = false;
        ui().clearCourses();
        updateHistoricalRides();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

}
