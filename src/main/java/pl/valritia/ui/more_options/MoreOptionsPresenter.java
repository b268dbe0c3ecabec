/*
 * Drives the options screen for one order. onNewData stores the order and shows its silent and pet
 * flags and a note: voucher users see the order's comment, and others also get the hint saved for
 * the location. Save updates the silent flag on the current user, saves the location and hint and
 * then the user, and whatever the outcome writes the choices into the order's options and closes
 * with them. Disposables are released in onDestroy.
 */
package pl.valritia.ui.more_options;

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
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.TextUtils;

public class MoreOptionsPresenter extends BasePresenter<MoreOptionsUi> {

	private OrderDetailsDTO orderOptionsDto;
	private MoreOptionsDTO orderMoreOptionsDtoInitial;
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	private IUserInteractor userInteractor;
	private IAnalyticsInteractor firebaseAnalyticsInteractor;


	public MoreOptionsPresenter(MoreOptionsUi ui, Router router, AppComponent appComponent) {
		super(ui, router, appComponent);
		firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
		userInteractor = appComponent.userInteractor();
	}

	/**
	 * Does nothing without an order.
	 */
	private void setInitialMoreOption() {
		if (orderOptionsDto == null)
			return;

		boolean isSilent = orderOptionsDto.getDto()
										  .isSilent();
		ui().setSilent(isSilent);
		setSilentContentDescription(isSilent);
		ui().setAnimals(orderOptionsDto.getDto()
									   .isAnimal());
		// Voucher users cannot save a note, so both save controls are hidden and the note comes
		// only from the order.
		if (userInteractor.isVoucher()) {
			ui().setSaveCheckboxVisibility(View.GONE);
			ui().setSaveLabelVisibility(View.GONE);
			ui().setNote(orderOptionsDto.getDto()
										.getComment());
			ui().setSaveChecked(false);
		} else {
			// The stored hint is delivered on the UI scheduler before any view call.
			compositeDisposable.add(userInteractor.getCommentForLocation(orderOptionsDto.getUserLocation())
												  .observeOn(schedulerInteractor.ui())
												  .subscribe(s -> {
													  String fromArg = orderOptionsDto.getDto()
																					  .getComment();
													  if (TextUtils.isEmpty(fromArg)) {
														  ui().setNote(s);
													  } else {
														  loadCommentFromArg();
													  }
													  if (TextUtils.isEmpty(s))
														  return;
													  if (!TextUtils.isEmpty(fromArg) && !Objects.equals(s, fromArg))
														  return;
													  ui().setSaveChecked(true);
												  }, err -> {
													  loadCommentFromArg();
												  }, () -> {
													  loadCommentFromArg();
												  }));
		}
	}

	/**
	 * A null comment leaves the note as it is; otherwise the trimmed comment is shown.
	 */
	private void loadCommentFromArg() {
		if (orderOptionsDto.getDto()
						   .getComment() != null)
			ui().setNote(orderOptionsDto.getDto()
										.getComment()
										.trim());
	}

	public void onNewData(OrderDetailsDTO orderOptionsDto) {
		this.orderOptionsDto = orderOptionsDto;
		setInitialMoreOption();
	}


	/**
	 * Only logs the change and updates the accessibility text; the flag itself is stored on Save.
	 */
	public void onSilentClicked(boolean checked) {
		AnalyticsUtils.setSilent(firebaseAnalyticsInteractor, checked);
		setSilentContentDescription(checked);
	}

	private void setSilentContentDescription(boolean checked) {
		if (checked) {
			ui().setSilentContentDescription(R.string.accessability_more_options_silent_on);
		} else {
			ui().setSilentContentDescription(R.string.accessability_more_options_silent_off);
		}
	}

	/**
	 * Compares the starting options with the current ones and logs an analytics event for each
	 * changed field; the comment is compared only when the starting one is non-null.
	 */
	private void setFirebaseOptionEvents() {
		if (orderMoreOptionsDtoInitial == null)
			return;
		if (orderMoreOptionsDtoInitial.getComment() != null && !(orderMoreOptionsDtoInitial.getComment()
																						   .equals(orderOptionsDto.getDto()
																												  .getComment())))
			AnalyticsUtils.setMoreOptionComment(firebaseAnalyticsInteractor, orderOptionsDto.getDto()
																							.getComment());
		if (orderMoreOptionsDtoInitial.isAnimal() != orderOptionsDto.getDto()
																	.isAnimal())
			AnalyticsUtils.setMoreOptionAnimal(firebaseAnalyticsInteractor, orderOptionsDto.getDto()
																						   .isAnimal());

		if (orderMoreOptionsDtoInitial.isCombi() != orderOptionsDto.getDto()
																   .isCombi())
			AnalyticsUtils.setMoreOptionCombi(firebaseAnalyticsInteractor, orderOptionsDto.getDto()
																						  .isCombi());


		if (orderMoreOptionsDtoInitial.isSafety() != orderOptionsDto.getDto()
																	.isSafety())
			AnalyticsUtils.setMoreOptionSafety(firebaseAnalyticsInteractor, orderOptionsDto.getDto()
																						   .isSafety());

		if (orderMoreOptionsDtoInitial.getPersons() != orderOptionsDto.getDto()
																	  .getPersons())
			AnalyticsUtils.setMoreOptionPeople(firebaseAnalyticsInteractor, orderOptionsDto.getDto()
																						   .getPersons());

	}

	/**
	 * Without an order the screen simply closes.
	 */
	public void onSaveClicked(String comment, boolean shouldSave, boolean animals, boolean isSilent) {
		if (orderOptionsDto == null) {
			onCloseClicked();
			return;
		}

		// Set on the in-memory user before saving, so saveCurrentUser stores the new flag; voucher
		// users skip it.
		if (!userInteractor.isVoucher())
			userInteractor.getCurrentUser()
						  .setSilent(isSilent);
		ui().showProgress();
		// The address is saved first and then the user; the error branch also calls afterSaving,
		// so the screen always closes with the entered values.
		compositeDisposable.add(saveAddress(orderOptionsDto.getUserLocation(), comment, shouldSave).andThen(saveUserIfNeeded())
																								   .observeOn(schedulerInteractor.ui())
																								   .subscribe(() -> afterSaving(comment, animals, isSilent), err -> {
																									   afterSaving(comment, animals, isSilent);
																								   }));
	}

	private Completable saveUserIfNeeded() {
		if (userInteractor.isVoucher())
			return Completable.complete();

		return userInteractor.saveCurrentUser();
	}

	/**
	 * Writes the choices into the order's options object, hides progress and closes, passing that
	 * object to the router.
	 */
	private void afterSaving(String comment, boolean animals, boolean isSilent) {
		orderOptionsDto.getDto()
					   .setAnimal(animals);
		orderOptionsDto.getDto()
					   .setComment(comment);
		orderOptionsDto.getDto()
					   .setSilent(isSilent);
		ui().hideProgress();
		getRouter().closeMoreOptions(orderOptionsDto.getDto());
	}

	/**
	 * Errors from the address calls are turned into completion, so the user save still runs.
	 * Without a location a toast is shown on the UI scheduler and the step completes.
	 */
	private Completable saveAddress(UserLocation userLocation, String comment, boolean shouldSave) {
		if (orderOptionsDto.getUserLocation() != null) {
			// When the box is unchecked, null is passed in place of the comment.
			return locationInteractor.addAddressToLastAddresses(userLocation)
									 .andThen(locationInteractor.saveHintForLocation(userLocation, shouldSave ? comment : null))
									 .onErrorComplete();
		} else {
			return Completable.complete()
							  .observeOn(schedulerInteractor.ui())
							  .doOnComplete(() -> ui().showToast(R.string.user_location_empty))
							  .onErrorComplete();
		}
	}

	public void onCloseClicked() {
		getRouter().closeWithLeftAnimation();
	}

	/**
	 * Disposing after super.onDestroy stops a pending lookup or save from calling back.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		compositeDisposable.dispose();
	}
}
