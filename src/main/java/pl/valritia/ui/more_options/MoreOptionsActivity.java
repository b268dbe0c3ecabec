/*
 * Shows the options screen for an order, with pet and silent switches, a note and a box for saving
 * the note. onCreate reads the order passed under "arg_more_options" and gives it to the
 * presenter, which fills the views through the MoreOptionsUi setters. Clicks are forwarded to the
 * presenter; Save sends the trimmed note with the save box and both switch states. Both the back
 * key and the back icon close the screen through the presenter.
 */
package pl.valritia.ui.more_options;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.Constants;

public class MoreOptionsActivity extends BaseActivity<MoreOptionsPresenter> implements MoreOptionsUi {

	@BindView(R.id.rootLayout)
	View rootLayout;

	@BindView(R.id.fragMoreOptionsAnimals)
	SwitchCompat fragMoreOptionsAnimals;

	@BindView(R.id.fragMoreOptionsSilent)
	SwitchCompat scSilent;

	@BindView(R.id.moreOptions_note)
	EditText etNote;

	@BindView(R.id.moreOptions_note_save)
	CheckBox checkBox;

	@BindView(R.id.moreOptions_saveLabel)
	View saveLabel;

	@BindView(R.id.moreOptions_progress)
	View loader;

	@Override
	protected MoreOptionsPresenter providePresenter(Router router, AppComponent comp) {
		return new MoreOptionsPresenter(this, router, comp);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen(rootLayout);
		// getSerializableExtra returns null when the extra is absent; the presenter then fills
		// nothing.
		OrderDetailsDTO orderDetailsDTO = (OrderDetailsDTO) getIntent().getSerializableExtra("arg_more_options");
		presenter.onNewData(orderDetailsDTO);
	}

	@Override
	public void setSilentContentDescription(int descStringRes) {
		// The presenter sends a string resource id, resolved to text here.
		scSilent.setContentDescription(getResources().getString(descStringRes));
	}

	/**
	 * A null or empty comment leaves the field unchanged. Longer text is cut to its first
	 * ORDER_COMMENT_LENGTH characters.
	 */
	public void setComment(String comment) {
		if (!TextUtils.isEmpty(comment)) {
			if (comment.length() > Constants.ORDER_COMMENT_LENGTH) {
				comment = comment.substring(0, Constants.ORDER_COMMENT_LENGTH);
			}
			etNote.setText(comment);
		}
	}

	@Override
	public void onBackPressed() {
		presenter.onCloseClicked();
	}

	@Override
	public void setAnimals(boolean isAnimal) {
		fragMoreOptionsAnimals.setChecked(isAnimal);
	}

	@Override
	public void setNote(String note) {
		etNote.setText(note);
	}

	@Override
	public void setSaveChecked(boolean isSaveChecked) {
		checkBox.setChecked(isSaveChecked);
	}

	@Override
	public void setSaveLabelVisibility(int intivibility) {
		saveLabel.setVisibility(intivibility);
	}

	@Override
	public void setSaveCheckboxVisibility(int visibility) {
		checkBox.setVisibility(visibility);
	}

	@Override
	public void setSilent(boolean isSilent) {
		scSilent.setChecked(isSilent);
	}

	/**
	 * Shown while the presenter saves, hidden again before the screen closes.
	 */
	@Override
	public void showProgress() {
		loader.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		loader.setVisibility(View.GONE);
	}

	@Override
	protected int provideLayoutRes() {
		return R.layout.activity_more_options;
	}

	@OnClick(R.id.moreOptions_ivBack)
	void onCloseClicked() {
		presenter.onCloseClicked();
	}

	/**
	 * The switch toggles before its click listener runs, so isChecked already gives the new state.
	 */
	@OnClick(R.id.fragMoreOptionsSilent)
	void onSilentClicked() {
		presenter.onSilentClicked(scSilent.isChecked());
	}

	/**
	 * All values are read at click time; the note is trimmed before it reaches the presenter.
	 */
	@OnClick(R.id.moreOptions_tvSave)
	void onSaveClicked() {
		presenter.onSaveClicked(etNote.getText()
									  .toString()
									  .trim(), checkBox.isChecked(), fragMoreOptionsAnimals.isChecked(), scSilent.isChecked());
	}

}
