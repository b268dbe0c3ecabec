/*
 * Loads the user's charity settings, builds the selectable options for one foundation, and saves
 * or clears the user's choice. onNewData must run first, because it caches the latest emission in
 * charitySupportData and the matched foundation in item, and onItemSelected and onSaveClicked read
 * both later. Saving and resigning both go through saveAndExit. It shows progress, sends the
 * settings, then closes the screen on success or shows a toast on failure. All subscriptions are
 * disposed in onDestroy.
 */
package pl.valritia.ui.payment.charity_details;

import android.view.View;

import com.annimon.stream.Stream;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.adapters.SelectableElement;
import pl.valritia.adapters.charity.FoundationListItem;
import pl.valritia.data.CharitySupportData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.TextUtils;

public class CharityDetailsPresenter extends BasePresenter<CharityDetailsUi> {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final IUserInteractor userInteractor;
    /**
     * Holds the latest settings emission. It is null until the first one arrives, and
     * onItemSelected expects it to be set.
     */
    private CharitySupportData charitySupportData;
    /**
     * The foundation whose code name matched the requested id, or null when the id was empty or
     * nothing matched.
     */
    private FoundationListItem item;

    public CharityDetailsPresenter(CharityDetailsUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        userInteractor = appComponent.userInteractor();
    }

    public void onNewData(String foudnationId) {
        ui().showProgress();
        compositeDisposable.add(userInteractor.subscribeForCurrentCharityOption()
                .observeOn(schedulerInteractor.ui())
                .subscribe(charitySupportData -> {
                    this.charitySupportData = charitySupportData;
                    ui().hideProgress();
                    // Each map entry becomes a SelectableElement of key and display value, in the
                    // map's iteration order.
                    List<SelectableElement> elements = Stream.of(charitySupportData.getOptions())
                            .map(entry -> new SelectableElement(entry.getKey(), entry.getValue()))
                            .toList();

                    // With an empty id, the list, the name and the resign state are left
                    // untouched.
                    if (TextUtils.isNotEmpty(foudnationId)) {
                        // The first foundation with an equal code name wins, and later duplicates
                        // are ignored.
                        item = Stream.of(charitySupportData.getFoundationsList())
                                .filter(foundation -> foundation.getCodeName().equals(foudnationId))
                                .findFirst()
                                .orElse(null);

                        if (item != null) {
                            ui().setFoundationName(item.getName());
                        }

                        SelectableElement selectedElement = null;
                        // When this foundation is the user's current subject, resign is shown, the
                        // saved option is preselected, and submit stays disabled until another
                        // option is picked. With subject "abc" and option "2", foundation "abc"
                        // opens with element "2" selected.
                        if(item != null && Objects.equals(item.getCodeName(), charitySupportData.getUserCharityOption().getSubject())) {
                            ui().setResignButtonVisibility(View.VISIBLE);
                            String option = charitySupportData.getUserCharityOption().getOption();
                            // If the saved option key matches no element, selectedElement stays
                            // null and nothing is preselected.
                            selectedElement = Stream.of(elements)
                                    .filter(element -> element.getKey().equals(option))
                                    .findFirst()
                                    .orElse(null);

                            ui().setButtonEnabled(false);
                        } else {
                            // For any other foundation, resign is hidden and the submit state is
                            // not changed here.
                            ui().setResignButtonVisibility(View.GONE);
                        }

                        ui().setCharityOptions(elements, selectedElement);
                    }
                }, throwable -> {
                    ui().hideProgress();
                }));
    }

    public void onResignClicked() {
        // Resigning sends a null subject and a null option through the same save path.
        saveAndExit(null, null);
    }

    public void onItemSelected(String clickedElement) {
        // Clicking the option already saved for this foundation disables submit. Anything else
        // enables it.
        boolean isCurrentSubject = item != null
                && Objects.equals(item.getCodeName(), charitySupportData.getUserCharityOption().getSubject());
        // With saved subject "abc" and option "2", on foundation "abc" tapping "2" disables submit
        // and tapping "1" enables it. On any other foundation, every tap enables it.
        ui().setButtonEnabled(!isCurrentSubject
                || !Objects.equals(clickedElement, charitySupportData.getUserCharityOption().getOption()));
    }

    public void onSaveClicked(SelectableElement selectedOption) {
        // The option key is sent in string form and the foundation code name as subject.
        // saveAndExit takes the option first but passes subject first to sendCharitySettings.
        saveAndExit(selectedOption.getKey().toString(), item.getCodeName());
    }

    private void saveAndExit(final String optionValue, String subject) {
        ui().showProgress();
        compositeDisposable.add(userInteractor.sendCharitySettings(subject, optionValue)
                .observeOn(schedulerInteractor.ui())
                .subscribe(() -> {
               ui().hideProgress();
               // The screen closes only in the success callback, after the progress is hidden.
               getRouter().close();
        }, t -> {
                    ui().hideProgress();
                    // On failure the screen stays open with its current selection, so the user can
                    // submit again.
                    ui().showToast(R.string.charity_details_error);
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
