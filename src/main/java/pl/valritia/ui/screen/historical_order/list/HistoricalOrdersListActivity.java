/*
 * Shows past rides as a paged RecyclerView and forwards every user action to
 * HistoricalOrdersListPresenter, which drives the screen through the HistoricalOrdersListUi calls
 * implemented here: progress, empty-list text, appending pages and a warning dialog. Scroll events
 * are turned into first-visible, visible-count and total-count numbers so the presenter can decide
 * when to fetch the next page, and a user type change also asks it for rides. Setup order matters:
 * views are bound from setContentView, the adapter is created in initData during presenter.init,
 * and only then does confViews attach it to the list.
 */
package pl.valritia.ui.screen.historical_order.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.HistoricalCourse;
import pl.valritia.databinding.ActivityHistoricalOrdersListBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.adapters.TopAndBottomSpaceItemDecoration;
import pl.valritia.ui.adapters.historical.HistoricalRidesAdapter;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.utils.DateUtils;

public class HistoricalOrdersListActivity extends BaseActivity<HistoricalOrdersListPresenter, ActivityHistoricalOrdersListBinding> implements HistoricalOrdersListUi {

    private RecyclerView mListView;

    private View mHistrideslistIvback;
    private HistoricalRidesAdapter mHistoricalRidesAdapter;
    private View mProgressContainer;
    private TextView noResults;
    private int margin;
    private View rootLayout;
    private View bottomMargin;
    // Held here because the user manager keeps its listeners only weakly.
    private final UserManager.ChangeUserTypeInterface changeUserTypeListener = type -> presenter.updateHistoricalRides();


    /**
     * Kept in the AbsListView shape although the list is a RecyclerView; the listener in confViews
     * calls it with a null view, so onScroll must not touch its view argument.
     */
    private AbsListView.OnScrollListener onListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            presenter.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    private void onBackClicked() {
        presenter.onBackPressed();
    }

    @Override
    protected HistoricalOrdersListPresenter providePresenter(Router router, AppComponent component) {
        return new HistoricalOrdersListPresenter(this, router, component);
    }

    @Override
    protected ActivityHistoricalOrdersListBinding getViewBinding() {
        return ActivityHistoricalOrdersListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before confViews: presenter.init leads to initData, which creates the adapter
        // that confViews sets on the list, so swapping them would set a null adapter.
        presenter.init();
        confViews();
        setFullScreen(rootLayout);
        correctBottomMargin(rootLayout, bottomMargin);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Every view field read by confViews and the Ui methods is assigned here, so those fields
        // stay null until a content view has been set.
        bindView();
    }


    @Override
    public void onBackPressed() {
        // super is not called, so closing the screen is left to the presenter's router rather than
        // to the default back handling.
        presenter.onBackPressed();
    }

    @Override
    public void initData(boolean isLoggedIntoOrder) {
        String currency = getResources().getString(R.string.rides_currency);
        mHistoricalRidesAdapter = new HistoricalRidesAdapter(currency,
                new HistoricalRidesAdapter.HistoricalCourseListener() {
                    @Override
                    public void onItemClicked(HistoricalCourse course) {
                        // The course's date value is what the presenter receives as the order id
                        // for opening the details screen.
                        presenter.onOrderSelected(course.getDate());
                    }

                    @Override
                    public void onOrder(HistoricalCourse course) {
                        presenter.onOrderClicked(course);
                    }
                }, isLoggedIntoOrder);

    }

    private void confViews() {
        mListView.setAdapter(mHistoricalRidesAdapter);
        mListView.addItemDecoration(new TopAndBottomSpaceItemDecoration(margin,0));
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Adapts RecyclerView scrolling to the presenter's end-of-list test. For example,
                // first visible position 6, 4 attached children and 10 items give 6 + 4 == 10, so
                // the presenter may load the next page.
                onListScrollListener.onScroll(null, layoutManager.findFirstVisibleItemPosition(), recyclerView.getChildCount(), layoutManager.getItemCount());
            }
        });
        // On a user type change the presenter tries to load rides, subject to its loading and
        // end-of-list guards.
        ValritiaApplication.getUserManager().addChangeUserTypeWeakInterface(changeUserTypeListener);
    }

    @Override
    public void showProgress() {
        // The null check lets the presenter call this before bindView has assigned the container.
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

    @Override
    public void setCourses(List<HistoricalCourse> courses) {
        // Appends rather than replaces; clearCourses is what empties the adapter before a fresh
        // first page.
        mHistoricalRidesAdapter.addRides(courses);
    }

    @Override
    public void clearCourses() {
        mHistoricalRidesAdapter.clearRides();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code REQUEST_HIST_ORDER reloads the list from the first page.
        if (RequestCodes.REQUEST_HIST_ORDER == requestCode && RESULT_OK == resultCode) {
            presenter.refreshList();
        }
    }

    @Override
    public void showFutureOrderWillStartSoonDialog(FutureOrderShortInfo futureOrderBaseData) {
        // The address and the formatted date are wrapped in bold tags and put into the string
        // resource's two format slots, then parsed as HTML; Date reads the future order's date as
        // epoch milliseconds.
        Spanned html = Html.fromHtml(String.format(getResources().getString(R.string.fo_info_desc), "<b>" + futureOrderBaseData.getAddress() + "</b>",
                "<b>" + DateUtils.getDate(this, new Date(futureOrderBaseData.getDate()), true) + "</b>"));

        new FullScreenAlert.Builder(this)
                .okLabel(R.string.common_ok)
                .title(R.string.dialog_order_in_zone_title)
                .desc(html)
                .icon(R.drawable.ic_no_car)
                .iconPadding(R.dimen.offset_xlarge)
                .build()
                .show();
    }

    private void bindView() {
        mListView = binding.histRidesList;
        mProgressContainer = binding.histProgressContainer;
        noResults = binding.histRidesListNoResults;
        rootLayout = binding.rootLayout;
        bottomMargin = binding.histRidesListBottomMargin;

        // Pixel offset passed as the first argument to the list's item decoration, with 0 as the
        // second.
        margin = getResources().getDimensionPixelOffset(R.dimen.offset_xdefault);
        //bindViewBtns
        mHistrideslistIvback = binding.histRidesListIvBack;

        //bindViewListeners
        mHistrideslistIvback.setOnClickListener(view -> onBackClicked());

    }
}
