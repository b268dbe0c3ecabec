/*
 * Shows a paged list of past rides and serves as the view for HistoricalOrdersListPresenter. The
 * activity owns the adapter and the visibility toggles. The presenter decides when to fetch a page
 * and pushes the results back through the HistoricalOrdersListUi methods. Scroll positions are
 * forwarded to the presenter so it can load the next page at the bottom, and a user-type change
 * also asks it for rides. Tapping a row passes that ride's date on for navigation, and a
 * successful return from that screen resets the list and reloads it from page one.
 */
package pl.valritia.ui.historical_order.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.adapters.historical.HistoricalRidesAdapter;
import pl.valritia.data.HistoricalCourse;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.views.headerback.NewBackHeaderView;

public class HistoricalOrdersListActivity extends BaseActivity<HistoricalOrdersListPresenter> implements HistoricalOrdersListUi {

    @BindView(R.id.fragHistoricalRidesHeader)
    NewBackHeaderView mBackHeader;
    @BindView(R.id.histRidesList)
    ListView mListView;
    @BindView(R.id.histProgressContainer)
    View mProgressContainer;
    @BindView(R.id.histFutureOrderNoResults)
    TextView noResults;
    private HistoricalRidesAdapter mHistoricalRidesAdapter;
    // Held here because the user manager keeps its listeners only weakly.
    private final UserManager.ChangeUserTypeInterface mChangeUserTypeListener = userType -> presenter.updateHistoricalRides();
    /**
     * Only onScroll does anything; scroll state changes are ignored. The raw positions go to the
     * presenter, which decides on paging. With an empty list, 0 + 0 equals 0, so any scroll
     * callback counts as reaching the end.
     */
    private AbsListView.OnScrollListener onListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            presenter.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    @Override
    protected HistoricalOrdersListPresenter providePresenter(Router router, AppComponent appComponent) {
        return new HistoricalOrdersListPresenter(this, router, appComponent);
    }

    /**
     * initData must run before confViews, because confViews attaches the adapter that initData
     * creates to the list view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init
        initData();
        // config views
        confViews();
        //focus patch
        mBackHeader.getBackIcon().requestFocus();
        // The header back arrow goes through the presenter, the same as the back key. The close
        // callback does nothing.
        mBackHeader.setListener(new NewBackHeaderView.OnBackClickListener() {
            @Override
            public void onBackClicked() {
                presenter.onBackPressed();
            }

            @Override
            public void onCloseClicked() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_historical_orders_list;
    }

    /**
     * The currency label is read once from resources and handed to the adapter when it is
     * constructed.
     */
    private void initData() {
        String currency = getResources().getString(R.string.rides_currency);
        mHistoricalRidesAdapter = new HistoricalRidesAdapter(currency);
    }

    private void confViews() {
        // list
        mListView.setAdapter(mHistoricalRidesAdapter);
        mListView.setOnScrollListener(onListScrollListener);
        // The click position is an adapter position, so goToRideDetails can look the ride up
        // directly in the adapter.
        mListView.setOnItemClickListener((parent, view, position, id) -> goToRideDetails(position));

        // A user-type change calls the presenter's updateHistoricalRides, which still applies its
        // own loading and end-of-list guards.
        ValritiaApplication.getUserManager().addChangeUserTypeWeakInterface(mChangeUserTypeListener);
    }

    /**
     * The ride's date is the only value handed on to identify the selected order.
     */
    private void goToRideDetails(int position) {
        Long date = mHistoricalRidesAdapter.getItem(position).getDate();
        presenter.onOrderSelected(date);
    }

    /**
     * The null check makes the progress calls do nothing once the bindings have been cleared,
     * because unbind resets this field to null.
     */
    @Override
    public void showProgress() {
        if (mProgressContainer != null) {
            mProgressContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressContainer != null) {
            mProgressContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResults() {
        mListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResults() {
        mListView.setVisibility(View.GONE);
    }

    @Override
    public void hideNoResults() {
        noResults.setVisibility(View.GONE);
    }

    @Override
    public void showNoResults() {
        noResults.setVisibility(View.VISIBLE);
    }

    /**
     * Rows are appended through addRides rather than replaced, which is how successive pages build
     * up; clearCourses is what empties the list before a reload.
     */
    @Override
    public void setCourses(List<HistoricalCourse> list) {
        mHistoricalRidesAdapter.addRides(list);
    }

    @Override
    public void clearCourses() {
        mHistoricalRidesAdapter.clearRides();
    }

    /**
     * Only a successful result from the order-details request triggers a full reload. Other
     * request codes, or a cancelled result, leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.REQUEST_HIST_ORDER && resultCode == RESULT_OK) {
            presenter.refreshList();
        }
    }
}
