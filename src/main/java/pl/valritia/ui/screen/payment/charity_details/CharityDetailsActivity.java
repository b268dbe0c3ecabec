/*
 * Shows the charity support options for one foundation, whose code name arrives as the
 * "arg_charity" intent extra, and forwards user actions to CharityDetailsPresenter. The presenter
 * pushes data back through the CharityDetailsUi methods, which fill the option list, the name, the
 * progress view, the resign link and the submit button state. View fields are assigned in
 * bindView, which runs from setContentView, so they stay null until the content view is set. The
 * list's bottom spacing is finished later, once the submit button has been measured and the window
 * insets are known.
 */
package pl.valritia.ui.screen.payment.charity_details;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.valritia.R;
import pl.valritia.databinding.ActivityCharityDetailsBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.adapters.BottomSpaceItemDecoration;
import pl.valritia.ui.adapters.SelectableElement;
import pl.valritia.ui.adapters.charity.CharityOptionAdapter;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.Button;

public class CharityDetailsActivity extends BaseActivity<CharityDetailsPresenter, ActivityCharityDetailsBinding> implements CharityDetailsUi {

  private View rootLayout;
  private RecyclerView rvCharityOptions;
  private TextView tvName;
  private View progress;
  private View resignButton;
  private Button button;
  private View bottomMargin;
  private View submitView;
  private View resignView;
  private View closeView;
  /**
   * Pixel size of the offset_medium_small dimension, read in bindView; it seeds the item
   * decoration, so it must be read before onCreate builds itemDecoration or the decoration would
   * start from 0.
   */
  private int offset;
  private BottomSpaceItemDecoration itemDecoration;
  /**
   * Created with the activity so it exists before the presenter can call setCharityOptions; its
   * current selection is what submit sends.
   */
  private CharityOptionAdapter charityOptionAdapter = new CharityOptionAdapter();

  private void onSubmitCLicked() {
    // getSelected may be null when nothing is picked; the presenter then ignores the click.
    presenter.onSaveClicked(charityOptionAdapter.getSelected());
  }

  private void onResignClicked() {
    presenter.onResignClicked();
  }

  private void onCloseClicked() {
    onBackPressed();
  }

  @Override
  protected CharityDetailsPresenter providePresenter(Router router, AppComponent appComponent) {
    return new CharityDetailsPresenter(this, router, appComponent);
  }

  @Override
  protected ActivityCharityDetailsBinding getViewBinding() {
    return ActivityCharityDetailsBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the offset read in bindView, so this must run after the content view is set.
    itemDecoration = new BottomSpaceItemDecoration(offset);
    setFullScreen(rootLayout);
    // bottomMargin is adjusted only on devices that report a navigation bar.
    if (hasNavigationBar(getResources())) {
      correctBottomMargin(rootLayout, bottomMargin);
    }
    // Keys are sent as strings, the same form the presenter compares with the user's saved option
    // to enable or disable submit.
    charityOptionAdapter.setListener(element -> presenter.onItemSelected(element.getKey().toString()));
    rvCharityOptions.setAdapter(charityOptionAdapter);
    rvCharityOptions.setLayoutManager(new LinearLayoutManager(this));
    rvCharityOptions.addItemDecoration(itemDecoration);
    // Passes the foundation code name; a missing or empty extra leaves the options list unfilled.
    presenter.onNewData(getIntent().getStringExtra("arg_charity"));
    // Posted so it runs after layout, because getHeight returns 0 before the button is measured.
    // The button height becomes extra bottom space in the list, and notifyDataSetChanged makes the
    // rows pick up the new offsets.
    button.post(() -> {
      itemDecoration.setMarginActionBar(button.getHeight());
      charityOptionAdapter.notifyDataSetChanged();
    });
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    bindView();
  }

  @Override
  protected void onInsetsCalculated(int navigationBarHeight) {
    // Relies on the itemDecoration that onCreate creates; the navigation bar height is stored
    // through setMarginToolbar, then the list is refreshed so the offsets are recomputed.
    itemDecoration.setMarginToolbar(navigationBarHeight);
    charityOptionAdapter.notifyDataSetChanged();
  }

  @Override
  public void setCharityOptions(List<SelectableElement> options, SelectableElement selected) {
    charityOptionAdapter.setOptions(options, selected);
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
  public void setButtonEnabled(boolean enable) {
    button.setEnabled(enable);
  }

  /**
   * Caches the binding views and registers the click handlers; submitView and resignView point at
   * the same views as button and resignButton.
   */
  private void bindView() {
    rootLayout = binding.rootLayout;
    rvCharityOptions = binding.activityCharityDetailsOptions;
    tvName = binding.activityCharityDetailsTvName;
    progress = binding.activityCharityDetailsProgress.getRoot();
    resignButton = binding.activityCharityDetailsTvResign;
    button = binding.activityCharityDetailsSubmit;
    bottomMargin = binding.activityCharityDetailsBottomMargin;
    offset = getResources().getDimensionPixelOffset(R.dimen.offset_medium_small);
    submitView = binding.activityCharityDetailsSubmit;
    resignView = binding.activityCharityDetailsTvResign;
    closeView = binding.activityCharityDetailsIvClose;

    submitView.setOnClickListener(v -> onSubmitCLicked());
    resignView.setOnClickListener(v -> onResignClicked());
    closeView.setOnClickListener(v -> onCloseClicked());
  }
}
