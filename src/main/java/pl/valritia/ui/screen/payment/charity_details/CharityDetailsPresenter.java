/*
 * Loads the user's charity settings, works out which options and buttons the details screen shows
 * for one foundation, and sends the user's choice or resignation to the user interactor. onNewData
 * must run before onItemSelected or onSaveClicked, because they read the charitySupportData and
 * item fields it fills. Each emission of the settings stream refreshes both fields. Saving and
 * resigning share saveAndExit, which closes the screen on success.
 */
package pl.valritia.ui.screen.payment.charity_details;

import android.view.View;

import com.annimon.stream.Stream;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.CharitySupportData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.adapters.SelectableElement;
import pl.valritia.adapters.charity.FoundationListItem;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.TextUtils;

public class CharityDetailsPresenter extends BasePresenter<CharityDetailsUi> {

  private final IUserInteractor userInteractor;
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Latest emission; onItemSelected compares against the saved option it holds.
   */
  private CharitySupportData charitySupportData;
  /**
   * Foundation matching the code name passed to onNewData, or null when none matches; without it
   * onSaveClicked does nothing.
   */
  private FoundationListItem item;

  public CharityDetailsPresenter(CharityDetailsUi ui, Router router, AppComponent appComponent) {
    super(ui, router, appComponent);
    userInteractor = appComponent.userInteractor();
  }

  public void onNewData(String foundationData) {
    ui().showProgress();
    // The subscription stays open, so each new settings emission redraws the screen until
    // onDestroy disposes it.
    compositeDisposable.add(userInteractor.subscribeForCurrentCharityOption()
    .observeOn(schedulerInteractor.ui())
    .subscribe(charitySupportData -> {
        this.charitySupportData = charitySupportData;
        ui().hideProgress();
        List<SelectableElement> options = Stream.of(charitySupportData.getOptions())
            .<SelectableElement>map(value -> new SelectableElement<>(value.getKey(), value.getValue())).toList();
        // With an empty code name only the progress is hidden; no options, name or buttons are
        // set.
        if (TextUtils.isNotEmpty(foundationData)) {
          item = Stream.of(charitySupportData.getFoundationsList()).filter(foundationListItem -> foundationListItem.getCodeName().equals(foundationData)).findFirst().orElse(null);
          if (item != null) {
            ui().setFoundationName(item.getName());
          }
          SelectableElement selectedElement = null;
          // The saved option is preselected only when the user already supports this foundation;
          // the resign link then shows, and submit stays disabled until a different option is
          // picked.
          if (item != null && Objects.equals(item.getCodeName(),
              charitySupportData.getUserCharityOption().getSubject())) {
            ui().setResignButtonVisibility(View.VISIBLE);
            selectedElement = Stream.of(options).filter(selectableElement -> {
              String userOption = charitySupportData.getUserCharityOption().getOption();
              return selectableElement.getKey().equals(userOption);
            }).findFirst().orElse(null);
            ui().setButtonEnabled(false);
          } else {
            // For another foundation there is no preselection, and submit's enabled state is left
            // as it was.
            ui().setResignButtonVisibility(View.GONE);
          }
          ui().setCharityOptions(options, selectedElement);
        }
      }, throwable -> ui().hideProgress()));
  }

  public void onResignClicked() {
    saveAndExit(null, null);
  }

  public void onItemSelected(String value) {
    // Enables submit only for a change: with a saved option "A", picking "A" disables it and
    // picking "B" enables it.
    ui().setButtonEnabled(!Objects.equals(value, charitySupportData.getUserCharityOption().getOption()));
  }

  public void onSaveClicked(SelectableElement option) {
    // Both a selection and a matched foundation are required; otherwise the click is ignored.
    if (option != null && item != null) {
      saveAndExit(option.getKey().toString(), item.getCodeName());
    }
  }

  private void saveAndExit(String option, String codeName) {
    // Resigning sends null for both code name and option. On success the router closes the screen;
    // on failure a toast appears and the screen stays open.
    executor.executeWithProgress(ui(), RxCall.create(userInteractor.sendCharitySettings(codeName, option))
        .successConsumer(() -> getRouter().close())
        .exceptionConsumer(throwable -> {
          ui().showToast(R.string.charity_details_error);
          return false;
        }));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    compositeDisposable.dispose();
  }
}
