/*
 * Shows one foundation's support options as a selectable list, with submit, resign and close
 * actions, and is driven by CharityDetailsPresenter. The foundation's code name arrives as the
 * "arg_charity" intent extra and is handed to the presenter in onCreate. The presenter later
 * pushes the name, the options, the preselection, resign visibility and the submit state through
 * CharityDetailsUi. A tap on an option sends its key to the presenter so it can decide whether to
 * enable submit, and submit sends the adapter's current selection. A shared item decoration keeps
 * the list's bottom clear of the submit button and the system inset.
 */
package pl.valritia.ui.payment.charity_details;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import pl.valritia.R;
import pl.valritia.ui.adapters.BottomSpaceItemDecoration;
import pl.valritia.adapters.SelectableElement;
import pl.valritia.adapters.charity.CharityOptionAdapter;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.views.Button;

public class CharityDetailsActivity extends BaseActivity<CharityDetailsPresenter> implements CharityDetailsUi {
    /**
     * Created in the constructor, so it is never null when onCreate or the CharityDetailsUi
     * methods use it.
     */
    private CharityOptionAdapter charityOptionAdapter;

    @BindDimen(R.dimen.offset_medium_small)
    int offset;

    /**
     * Created in onCreate. onInsetsCalculated dereferences it, so that callback must arrive after
     * onCreate has built it.
     */
    private BottomSpaceItemDecoration itemDecoration;

    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.activityCharityDetails_options)
    RecyclerView rvCharityOptions;
    @BindView(R.id.activityCharityDetails_tvName)
    TextView tvName;
    @BindView(R.id.activityCharityDetails_progress)
    View progress;
    @BindView(R.id.activityCharityDetails_tvResign)
    View resignButton;
    @BindView(R.id.activityCharityDetails_submit)
    Button button;
    @BindView(R.id.activityCharityDetails_bottomMargin)
    View bottomMargin;

    public CharityDetailsActivity() {
        charityOptionAdapter = new CharityOptionAdapter();
    }

    @OnClick(R.id.activityCharityDetails_submit)
    void onSubmitCLicked() {
        presenter.onSaveClicked(charityOptionAdapter.getSelected());
    }

    @OnClick(R.id.activityCharityDetails_tvResign)
    void onResignClicked() {
        presenter.onResignClicked();
    }

    @OnClick(R.id.activityCharityDetails_ivClose)
    void onCloseClicked() {
        onBackPressed();
    }

    @Override
    protected CharityDetailsPresenter providePresenter(Router router, AppComponent component) {
        return new CharityDetailsPresenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, not in a field initializer, because offset is only filled in by the resource
        // binding.
        itemDecoration = new BottomSpaceItemDecoration(offset);

        setFullScreen(rootLayout);
        // The bottom margin is corrected only when a navigation bar is present, unlike
        // CharityActivity, which always applies it.
        if(hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, bottomMargin);
        }

        charityOptionAdapter.setListener(clickedElement -> {
            // The key is passed in string form, because the presenter compares it with the saved
            // option string.
            presenter.onItemSelected(clickedElement.getKey().toString());
        });
        rvCharityOptions.setAdapter(charityOptionAdapter);
        rvCharityOptions.setLayoutManager(new LinearLayoutManager(this));
        rvCharityOptions.addItemDecoration(itemDecoration);

        // When the extra is missing this passes null. The presenter then only hides the progress
        // and fills in nothing else.
        presenter.onNewData(getIntent().getStringExtra("arg_charity"));

        // Posting waits until after layout, so getHeight returns the measured height instead of 0.
        // notifyDataSetChanged then makes the list apply the new bottom space.
        button.post(() -> {
            itemDecoration.setMarginActionBar(button.getHeight());
            charityOptionAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onInsetsCalculated(int bottom) {
        // The system bottom inset is stored as a second margin, and redrawing the list
        // recalculates the item offsets with it.
        itemDecoration.setMarginToolbar(bottom);
        charityOptionAdapter.notifyDataSetChanged();
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_charity_details;
    }

    @Override
    public void setCharityOptions(List<SelectableElement> charityOptions, SelectableElement selectedOption) {
        charityOptionAdapter.setOptions(charityOptions, selectedOption);
    }

    @Override
    public void setFoundationName(String name) {
        tvName.setText(name);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void setResignButtonVisibility(int visibility) {
        resignButton.setVisibility(visibility);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        button.setEnabled(enabled);
    }
}
