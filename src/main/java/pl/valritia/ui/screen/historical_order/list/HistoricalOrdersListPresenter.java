/*
 * Loads past rides in pages of ten, tells the list screen what to show, and turns a tapped ride
 * into a new order. updateHistoricalRides fetches the current page and moves page forward only
 * when a full page arrives. The loading flag blocks overlapping requests, and noMoreCourses stops
 * paging after a short page. onScroll triggers the next fetch at the end of the list, refreshList
 * resets all three fields to start again from page one, and onOrderClicked either warns about a
 * future order that starts soon or fetches the ride's details and routes to address selection with
 * a prefilled repeat order.
 */
package pl.valritia.ui.screen.historical_order.list;

import java.util.List;

import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.HistoricalCourse;
import pl.valritia.data.HistoricalCourseDetails;
import pl.valritia.data.RepeatOrderData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.FutureOrderUtils;
import pl.valritia.utils.ToastUtils;

public class HistoricalOrdersListPresenter extends BasePresenter<HistoricalOrdersListUi> {
    private static final int FIRST_PAGE = 1;
    private static final int PER_PAGE = 10;
    private final IAnalyticsInteractor firebaseAnalyticsInteractor;
    private final IUserInteractor userInteractor;
    /**
     * True while a page request is in flight; both the success and the exception callbacks clear
     * it so paging can resume.
     */
    private boolean loading;
    private int page = FIRST_PAGE;
    private boolean noMoreCourses;
    private final IOrderInteractor orderInteractor;


    public HistoricalOrdersListPresenter(HistoricalOrdersListUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        this.userInteractor = appComponent.userInteractor();
        this.orderInteractor = appComponent.order();
    }

    public void onOrderSelected(long orderId) {
        AnalyticsUtils.setHistoricalGoToNext(firebaseAnalyticsInteractor, userInteractor.getUserType());
        getRouter().onHistoricalOrderDetailsRequested(orderId);
    }


    public void updateHistoricalRides() {
        if (!loading && !noMoreCourses) {
            loading = true;
            if (page == FIRST_PAGE) {
                ui().showProgress();
            }
            executor.execute(RxCall.<List<HistoricalCourse>>create(orderInteractor.searchHistoricalCourses(page, PER_PAGE))
                    .successConsumer(courses -> {
                        ui().hideProgress();
                        // A full page (10 or more) means more may follow, so page advances. For
                        // example, 10 rides on page 1 move page to 2; if page 2 then brings 4,
                        // noMoreCourses is set and the list ends at 14 rides.
                        if (courses != null && courses.size() >= PER_PAGE) {
                            page++;
                            ui().hideNoResults();
                            ui().showResults();
                        } else {
                            // The empty-state handling applies only on the first page; a short
                            // later page just stops paging and keeps the list visible.
                            if (page == FIRST_PAGE) {
                                if (courses == null || courses.size() == 0) {
                                    ui().showNoResults();
                                    ui().hideResults();
                                } else {
                                    ui().hideNoResults();
                                    ui().showResults();
                                }
                            }
                            noMoreCourses = true;
                        }
                        ui().setCourses(courses);
                        loading = false;
                    })
                    .exceptionConsumer(thrown -> {
                        // page is left unchanged, so the next scroll to the end retries the same
                        // page.
                        ui().hideProgress();
                        ui().showToastFromException(thrown);
                        loading = false;
                        return true;
                    }));
        }
    }

    public void init() {
        ui().initData(orderInteractor.isActualOrder());
    }


    public void onOrderClicked(HistoricalCourse course) {
        FutureOrderShortInfo futureOrder = orderInteractor.getCurrentFutureOrder();
        // If a future order is about to start, only the dialog is shown and no details are
        // fetched.
        if (FutureOrderUtils.futureOrderWillStartSoon(orderInteractor.getFoMinMinutes(), futureOrder)) {
            ui().showFutureOrderWillStartSoonDialog(futureOrder);
        } else {
            executor.executeWithProgress(ui(), RxCall.<HistoricalCourseDetails>create(orderInteractor.getHistoricalCourse(course.getDate()))
                    .successConsumer(details -> {
                        // A missing end point is passed as null, and missing order details count
                        // as no animals.
                        RepeatOrderData repeatOrderData = new RepeatOrderData.Builder()
                                .start(new GeoPoint(details.getStartLat(), details.getStartLon()))
                                .end(getEndPoint(details))
                                .typeInfo(details.getTariffType())
                                .persons(details.getOrderPersons())
                                .animals(details.getOrderDetails() != null && details.getOrderDetails().isAnimals())
                                .preferGuaranteedPrice(details.isGuaranteedPriceAvailable())
                                .project(course.getProject())
                                .build();
                        SelectAddressData selectAddressData = new SelectAddressData.Builder().repeatOrderData(repeatOrderData).build();
                        getRouter().onSelectDestAddressRequested(selectAddressData);
                    })
                    .exceptionConsumer(thrown -> {
                        ToastUtils.showToastFromException(thrown);
                        return true;
                    }));
        }
    }

    /**
     * Returns null unless both end coordinates are present, since either of them may be null.
     */
    private GeoPoint getEndPoint(HistoricalCourseDetails details) {
        if (details.getEndLat() != null && details.getEndLon() != null) {
            return new GeoPoint(details.getEndLat(), details.getEndLon());
        }
        return null;
    }

    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end of the list is reached when the last visible position plus one equals the item
        // count; updateHistoricalRides checks the same guards again.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount &&
                !loading && !noMoreCourses) {
            updateHistoricalRides();
        }
    }

    public void onBackPressed() {
        getRouter().close();
    }

    public void refreshList() {
        page = FIRST_PAGE;
        // Clearing loading before the call lets a refresh start even if an earlier request has not
        // returned yet.
        loading = false;
        noMoreCourses = false;
        ui().clearCourses();
        updateHistoricalRides();
    }
}
