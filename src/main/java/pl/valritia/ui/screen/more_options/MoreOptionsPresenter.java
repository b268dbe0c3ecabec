/*
 * Fills the order options screen from an OrderDetailsDTO, saves the note and settings, and returns
 * the edited options through the router. onNewData must run first: it stores the order and a copy
 * of its options, then sets the switches and loads a saved note for the order's location.
 * onSaveClicked saves the location and note hint, then the user when not a voucher. It closes with
 * the entered values whether or not saving failed. After saving, the copy is compared with the
 * edited options to decide which analytics events to log.
 */
package pl.valritia.ui.screen.more_options;

import android.view.View;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.MoreOptionsDTO;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.TextUtils;

public class MoreOptionsPresenter extends BasePresenter<MoreOptionsUi> {
    /**
     * Snapshot of the options taken in onNewData, before any edit, used as the analytics baseline.
     */
    private MoreOptionsDTO orderMoreOptionsDtoInitial;
    private OrderDetailsDTO orderOptionsDto;
    /**
     * Holds the note lookup and save subscriptions so that onDestroy can dispose them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private IUserInteractor userInteractor;

    public MoreOptionsPresenter(MoreOptionsUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        userInteractor = appComponent.userInteractor();
    }

    private void setInitialMoreOption() {
        if (orderOptionsDto != null) {
            boolean isSilent = orderOptionsDto.getDto().isSilent();
            ui().setSilent(isSilent);
            setSilentContentDescription(isSilent);
            ui().setAnimals(orderOptionsDto.getDto().isAnimal());
            // For voucher users the save controls are hidden and only the order's own comment is
            // shown, unticked.
            if (userInteractor.isVoucher()) {
                ui().setSaveCheckboxVisibility(View.GONE);
                ui().setSaveLabelVisibility(View.GONE);
                ui().setNote(orderOptionsDto.getDto().getComment());
                ui().setSaveChecked(false);
            } else {
                compositeDisposable.add(
                        userInteractor.getCommentForLocation(orderOptionsDto.getUserLocation())
                                .observeOn(schedulerInteractor.ui())
                                .subscribe(comment -> {
                                    // The order's own comment wins over the location's saved one.
                                    // The save box is ticked only when a saved comment exists and
                                    // the order has none or the same one. For example, saved "gate
                                    // 2" with order comment "" shows "gate 2" ticked; order
                                    // comment "gate 3" shows "gate 3" unticked.
                                    String commentArg = orderOptionsDto.getDto().getComment();
                                    if (TextUtils.isEmpty(commentArg)) {
                                        ui().setNote(comment);
                                    } else {
                                        loadCommentFromArg();
                                    }
                                    if (!TextUtils.isEmpty(comment) && (TextUtils.isEmpty(commentArg) || Objects.equals(comment, commentArg))) {
                                        ui().setSaveChecked(true);
                                    }
                                }, (t) -> {
                                    // On an error, and again on completion, the order's own
                                    // comment is loaded instead.
                                    loadCommentFromArg();
                                }, this::loadCommentFromArg)
                );

            }
        }
    }

    private void loadCommentFromArg() {
        // A null comment leaves the note unchanged; any other comment is shown trimmed.
        if (orderOptionsDto.getDto().getComment() != null) {
            ui().setNote(orderOptionsDto.getDto().getComment().trim());
        }
    }

    public void onNewData(final OrderDetailsDTO orderOptionsDto) {
        this.orderOptionsDto = orderOptionsDto;
        if (orderOptionsDto != null) {
            orderMoreOptionsDtoInitial = orderOptionsDto.getDto().copy();
        }
        setInitialMoreOption();
    }

    public void onSilentClicked(boolean checked) {
        setSilentContentDescription(checked);
    }

    private void setSilentContentDescription(boolean checked) {
        if (checked) {
            ui().setSilentContentDescription(R.string.accessability_more_options_silent_on);
        } else {
            ui().setSilentContentDescription(R.string.accessability_more_options_silent_off);
        }
    }

    private void setFirebaseOptionEvents() {
        if (orderMoreOptionsDtoInitial != null) {
            // A null initial comment counts as empty, so going from no comment to an empty note
            // logs nothing; the new comment is the trimmed text that afterSaving set.
            if (!Objects.equals(orderMoreOptionsDtoInitial.getComment() != null ? orderMoreOptionsDtoInitial.getComment() : "", orderOptionsDto.getDto().getComment())) {
                AnalyticsUtils.setMoreOptionComment(firebaseAnalyticsInteractor);
            }
            if (orderMoreOptionsDtoInitial.isAnimal() != orderOptionsDto.getDto().isAnimal()) {
                AnalyticsUtils.setMoreOptionAnimal(firebaseAnalyticsInteractor);
            }
            if (orderMoreOptionsDtoInitial.isSilent() != orderOptionsDto.getDto().isSilent()) {
                AnalyticsUtils.setMoreOptionSilent(firebaseAnalyticsInteractor);
            }
        }

    }

    public void onSaveClicked(String comment, boolean isSaveNote, boolean isAnimal, boolean isSilent) {
        // Without order data there is nothing to save, so the screen just closes.
        if (orderOptionsDto == null) {
            onCloseClicked();
            return;
        }
        if (!userInteractor.isVoucher()) {
            // The silent flag is set on the current user before saveUserIfNeeded saves that user;
            // voucher users skip both steps.
            userInteractor.getCurrentUser().setSilent(isSilent);
        }
        ui().showProgress();
        // Success and error both go to afterSaving, so the screen closes with the user's entries
        // even when saving the user fails.
        compositeDisposable.add(
                saveAddress(orderOptionsDto.getUserLocation(), comment, isSaveNote)
                        .andThen(saveUserIfNeeded()).observeOn(schedulerInteractor.ui())
                        .subscribe(() -> afterSaving(comment, isAnimal, isSilent), error -> afterSaving(comment, isAnimal, isSilent)));
    }

    private Completable saveUserIfNeeded() {
        if (userInteractor.isVoucher()) {
            return Completable.complete();
        }
        return userInteractor.saveCurrentUser();
    }

    private void afterSaving(String comment, boolean isAnimal, boolean isSilent) {
        orderOptionsDto.getDto().setAnimal(isAnimal);
        orderOptionsDto.getDto().setComment(comment);
        orderOptionsDto.getDto().setSilent(isSilent);
        ui().hideProgress();
        setFirebaseOptionEvents();
        getRouter().closeMoreOptions(orderOptionsDto.getDto());
    }

    private Completable saveAddress(UserLocation userLocation, String comment, boolean isSaveNote) {
        if (orderOptionsDto.getUserLocation() != null) {
            // When the save box is unticked, null is passed as the hint; onErrorComplete turns
            // errors in either step into completion, so they never stop the user save.
            return locationInteractor.addAddressToLastAddresses(userLocation)
                    .andThen(locationInteractor.saveHintForLocation(userLocation, !isSaveNote ? null : comment))
                    .onErrorComplete();
        } else {
            // With no location a toast is shown on the UI thread, and the chain still completes.
            return Completable.complete().observeOn(schedulerInteractor.ui())
                    .doOnComplete(() -> ui().showToast(R.string.user_location_empty))
                    .onErrorComplete();
        }
    }

    public void onCloseClicked() {
        getRouter().closeWithLeftAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending callbacks from reaching the UI after the screen is destroyed.
        compositeDisposable.dispose();
    }
}
