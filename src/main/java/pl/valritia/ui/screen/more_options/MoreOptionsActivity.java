/*
 * Screen for editing an order's extra options: a note, whether to save that note, animals and
 * silent mode. onCreate reads the order details from the intent and hands them to
 * MoreOptionsPresenter, which fills the controls through the MoreOptionsUi setters. Views are
 * cached into fields in bindView, which runs from setContentView. Save, close, back and the silent
 * switch forward to the presenter, and save passes the trimmed note and all three checked states.
 */
package pl.valritia.ui.screen.more_options;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.databinding.ActivityMoreOptionsBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.utils.Constants;

public class MoreOptionsActivity extends BaseActivity<MoreOptionsPresenter, ActivityMoreOptionsBinding> implements MoreOptionsUi {
    private EditText etNote;
    private SwitchCompat fragMoreOptionsAnimals;
    private CheckBox checkBox;
    private SwitchCompat scSilent;
    private View saveLabel;
    private View rootLayout;
    private View loader;

    private void onCloseClicked() {
        presenter.onCloseClicked();
    }

    private void onSilentClicked() {
        presenter.onSilentClicked(scSilent.isChecked());
    }

    private void onSaveClicked() {
        presenter.onSaveClicked(etNote.getText().toString().trim(), checkBox.isChecked(),
                fragMoreOptionsAnimals.isChecked(), scSilent.isChecked());
    }

    @Override
    protected MoreOptionsPresenter providePresenter(Router router, AppComponent appComponent) {
        return new MoreOptionsPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityMoreOptionsBinding getViewBinding() {
        return ActivityMoreOptionsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout is assigned in bindView, so this relies on setContentView having run during
        // super.onCreate; otherwise the field would still be null here.
        setFullScreen(rootLayout);

        // The extra may be missing, which gives null; the presenter accepts that and then has
        // nothing to fill.
        OrderDetailsDTO orderOptionsDto = (OrderDetailsDTO) getIntent().getSerializableExtra("arg_more_options");
        presenter.onNewData(orderOptionsDto);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    public void setSilentContentDescription(int res) {
        scSilent.setContentDescription(getResources().getString(res));
    }

    public void setComment(String comment) {
        // A null or empty comment leaves the field unchanged. With a limit of 100, a 130-character
        // comment would keep its first 100 characters.
        if (!TextUtils.isEmpty(comment)) {
            // Note is limited to ORDER_COMMENT_LENGTH characters
            String note = comment.length() > Constants.ORDER_COMMENT_LENGTH ? comment.substring(0, Constants.ORDER_COMMENT_LENGTH) : comment;
            etNote.setText(note);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; the presenter closes the screen with its left animation
        // instead.
        presenter.onCloseClicked();
    }

    @Override
    public void setAnimals(boolean isChecked) {
        fragMoreOptionsAnimals.setChecked(isChecked);
    }

    @Override
    public void setNote(String note) {
        etNote.setText(note);
    }

    @Override
    public void setSaveChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    @Override
    public void setSaveLabelVisibility(int visivility) {
        saveLabel.setVisibility(visivility);
    }

    @Override
    public void setSaveCheckboxVisibility(int visivility) {
        checkBox.setVisibility(visivility);
    }

    @Override
    public void setSilent(boolean silent) {
        scSilent.setChecked(silent);
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        fragMoreOptionsAnimals = binding.fragMoreOptionsAnimals;
        scSilent = binding.fragMoreOptionsSilent;
        etNote = binding.moreOptionsNote;
        checkBox = binding.moreOptionsNoteSave;
        saveLabel = binding.moreOptionsSaveLabel;
        loader = binding.moreOptionsProgress.getRoot();

        View ivClose = binding.moreOptionsIvBack;
        // This is the same view as scSilent, held under a second name only to attach the click
        // listener.
        View silentLayout = binding.fragMoreOptionsSilent;
        View tvSave = binding.moreOptionsTvSave;

        ivClose.setOnClickListener(v -> onCloseClicked());
        // A compound button toggles before its click listener runs, so onSilentClicked reads the
        // new state.
        silentLayout.setOnClickListener(v -> onSilentClicked());
        tvSave.setOnClickListener(v -> onSaveClicked());
    }
}
