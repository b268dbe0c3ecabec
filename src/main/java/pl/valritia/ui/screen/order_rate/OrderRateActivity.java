/*
 * Shows a ride-rating screen with driver and car details, a star rating bar, optional tag chips, a
 * free-text comment and a project selector. Every user action goes to OrderRatePresenter, which
 * calls back through the OrderRateUi methods to fill in text, toggle visibility, enable the submit
 * button or show the follow-up dialog. View fields are assigned in bindView, which the
 * setContentView override runs, and onCreate uses them once super.onCreate returns. The chips map
 * links each created chip view to its tag value, which is what submit sends.
 */
package pl.valritia.ui.screen.order_rate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.ConfigurationCompat;

import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pl.valritia.R;
import pl.valritia.data.PzroData;
import pl.valritia.data.RateDialogData;
import pl.valritia.databinding.ActivityRateBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.dialogs.RateDialog;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.screen.choose_project.ProjectModel;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.RateChip;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.TextUtils;

public class OrderRateActivity extends BaseActivity<OrderRatePresenter, ActivityRateBinding> implements OrderRateUi {

    private TextView tvDriverName;
    private TextView tvCarModel;
    private TextView tvCarColor;
    private TextView tvCarRegNum;
    private View separator1;
    private View separator2;
    private MaterialRatingBar materialRatingBar;
    private View tvImprove;
    private LinearLayoutCompat chipGroup;
    private EditText etComment;
    private View tvProject;
    private TextView tvProjectName;
    private View ivProjectGo;
    private Button submitButton;
    /**
     * Keys are chip views and values are the first element of each pair given to setChips; being a
     * HashMap, iteration order and so the order of submitted values is not the insertion order.
     */
    private Map<RateChip, String> chips = new HashMap<>();
    private View bottomMargin;
    private View rootLayout;
    private View progressView;
    private String driverNameString;
    private int offset;
    private float ratio;
    private View mActivityRateTvprojectlabel;
    private View mActivityRateTvprojectname;
    private View mActivityRateIvprojectnext;
    private View mActivityRateSubmit;
    private View mActivityRateTvskip;

    private void onProjectClicked() {
        presenter.onProjectClicked();
    }

    private void onSubmitClicked() {
        // Keeps only selected chips and maps each back to its value; for pairs ("a","Late") and
        // ("b","Rude") with only the Rude chip selected, the presenter receives ["b"].
        List<String> selected = Stream.of(chips.keySet())
                .filter(RateChip::isSelected)
                .map(chip -> chips.get(chip)).toList();

        presenter.onSubmitClicked(selected);
    }

    private void onSkipCLicked() {
        presenter.onSkipClicked();
    }

    @Override
    protected ActivityRateBinding getViewBinding() {
        // Inflates the generated binding for the rate layout; the views it holds are copied into
        // fields by bindView.
        return ActivityRateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrderRatePresenter providePresenter(Router router, AppComponent appComponent) {
        // The presenter gets this activity as its OrderRateUi, plus the router and dependency
        // component.
        return new OrderRatePresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The monitoring instance is created before the presenter receives data because it is
        // passed into onNewData below.
        AmMonitoring amMonitoring = NorroVioUtils.initAmMonitor(getBaseContext());

        // Uses rootLayout, so the fields must already be bound by the setContentView override.
        setFullScreen(rootLayout);

        // The float rating is truncated to an int, so 3.5 stars reaches the presenter as 3.
        materialRatingBar.setOnRatingChangeListener((ratingBar, rating) -> presenter.onRatingChanged((int) rating));

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current text after every edit, not just the changed part, so the
                // presenter always holds the latest full comment.
                presenter.onCommentChanged(s.toString());
            }
        });
        // The registration token is only resolved when checkPlayServices returns true; otherwise
        // the monitor is still passed on without that step.
        if(NorroVioUtils.checkPlayServices(this)) {
            amMonitoring.resolveRegistrationToken();
        }

        // getSerializableExtra returns null when the "arg_pzro" extra is absent, and that null
        // goes to the presenter unchecked.
        PzroData pzroData = (PzroData) getIntent().getSerializableExtra("arg_pzro");
        // Takes the first locale of the current configuration and passes only its language code,
        // for example "pl", not the country.
        Locale locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
        presenter.onNewData(pzroData, amMonitoring, locale.getLanguage());


        // The bottom spacer is adjusted only on devices reported to have a navigation bar.
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, bottomMargin);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding right after the content is attached means the view fields are set on every
        // setContentView call.
        bindView();
    }

    @Override
    public void setChips(List<Pair<String, String>> chips) {
        // Chips are appended, not replaced, so a second call adds a second set of chips and map
        // entries alongside the first.
        Stream.of(chips).forEach(pair -> {
            RateChip chip = new RateChip(this);
            chip.setLabel(pair.second);
            chipGroup.addView(chip);
            this.chips.put(chip, pair.first);
        });

    }

    @Override
    public void setToImproveVisibility(int visibility) {
        tvImprove.setVisibility(visibility);
    }

    @Override
    public void showTags() {
        chipGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code REQUEST_CHOOSE_PROJECT with RESULT_OK and a non-null arg_project extra. A
        // cancelled or empty result leaves the current project unchanged.
        if (requestCode == RequestCodes.REQUEST_CHOOSE_PROJECT
                && resultCode == RESULT_OK
                && data != null
                && data.getSerializableExtra("arg_project") != null) {
            ProjectModel projectModel = (ProjectModel) data.getSerializableExtra("arg_project");
            presenter.onProjectSelected(projectModel);

        }
    }

    @Override
    public void setProject(String projectName) {
        tvProjectName.setText(projectName);
    }

    @Override
    public void hideTags() {
        chipGroup.setVisibility(View.GONE);
        // Clearing selection when hiding keeps tags the user can no longer see from being sent by
        // onSubmitClicked.
        Stream.of(chips.keySet()).forEach(r -> r.setSelected(false));
    }

    @Override
    public void setDriverName(String driverName) {
        // The name is inserted into the order_rate_driver_name format string, and the same name is
        // passed to boldFragment as the part to embolden.
        Spanned spannedDriverName = TextUtils.boldFragment(String.format(driverNameString, driverName), driverName);
        tvDriverName.setText(spannedDriverName);
    }

    @Override
    public void setCarModel(String model) {
        tvCarModel.setText(model);
    }

    @Override
    public void setCarColor(String color) {
        tvCarColor.setText(color);
    }

    @Override
    public void setCarRegNum(String regNum) {
        tvCarRegNum.setText(regNum);
    }

    @Override
    public void setSeparator1Visibility(int visibility) {
        separator1.setVisibility(visibility);
    }

    @Override
    public void setSeparator2Visibility(int visibility) {
        separator2.setVisibility(visibility);
    }

    @Override
    public void setCarModelVisibility(int visibility) {
        // Separators and car detail rows are toggled separately, so the presenter can hide a
        // missing field and its adjacent separator.
        tvCarModel.setVisibility(visibility);
    }

    @Override
    public void setCarColorVisibility(int visibility) {
        tvCarColor.setVisibility(visibility);
    }

    @Override
    public void setProjectLabelVisibility(int visibility) {
        tvProject.setVisibility(visibility);
    }

    @Override
    public void setProjectNameVisibility(int visibility) {
        tvProjectName.setVisibility(visibility);
    }

    @Override
    public void setProjectGoVisibility(int visibility) {
        ivProjectGo.setVisibility(visibility);
    }

    @Override
    public void setButtonEnabled(boolean isEnabled) {
        submitButton.setEnabled(isEnabled);
    }

    @Override
    public void showAfterRateDialog(RateDialogData dialogData) {
        // Every label, icon, listener and text comes from dialogData; the activity only builds and
        // shows the dialog.
        RateDialog dialog = new RateDialog.Builder(this)
                .cancelLabel(dialogData.getCancelLabel())
                .buttonIcon(dialogData.getButtonIcon())
                .okLabel(dialogData.getOkLabel())
                .listener(dialogData.getListener())
                .desc(dialogData.getDesc())
                .title(dialogData.getTitle())
                .build();
        dialog.show();
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        tvDriverName = binding.activityRateDriverName;
        tvCarModel = binding.activityRateCarModel;
        tvCarColor = binding.activityRateCarColor;
        tvCarRegNum = binding.activityRateCarRegNum;
        separator1 = binding.activityRateSeparator1;
        separator2 = binding.activityRateSeparator2;
        materialRatingBar = binding.activityRateRatingBar;
        tvImprove = binding.activityRateTvImproveTitle;
        chipGroup = binding.activityRateChips;
        etComment = binding.activityRateNote;
        tvProject = binding.activityRateTvProjectLabel;
        tvProjectName = binding.activityRateTvProjectName;
        ivProjectGo = binding.activityRateIvProjectNext;
        submitButton = binding.activityRateSubmit;
        bottomMargin = binding.activityRateMargin;
        // The progress overlay is an included layout, so its root view is what showProgress and
        // hideProgress toggle.
        progressView = binding.activityRateProgress.getRoot();

        // Read once here and reused as the format string each time setDriverName runs.
        driverNameString = getString(R.string.order_rate_driver_name);

        offset = getResources().getDimensionPixelOffset(R.dimen.offset_xxxlarge_huge);
        ratio = ResourcesCompat.getFloat(getResources(), R.dimen.img_ratio);

        // These hold the same views as tvProject, tvProjectName, ivProjectGo and submitButton;
        // they are used only to attach click listeners.
        mActivityRateTvprojectlabel = binding.activityRateTvProjectLabel;
        mActivityRateTvprojectname = binding.activityRateTvProjectName;
        mActivityRateIvprojectnext = binding.activityRateIvProjectNext;
        mActivityRateSubmit = binding.activityRateSubmit;
        mActivityRateTvskip = binding.activityRateTvSkip;

        // The project label, name and arrow all open the project choice the same way, and its
        // result comes back through onActivityResult.
        mActivityRateTvprojectlabel.setOnClickListener(view -> OrderRateActivity.this.onProjectClicked());
        mActivityRateTvprojectname.setOnClickListener(view -> OrderRateActivity.this.onProjectClicked());
        mActivityRateIvprojectnext.setOnClickListener(view -> OrderRateActivity.this.onProjectClicked());
        mActivityRateSubmit.setOnClickListener(view -> OrderRateActivity.this.onSubmitClicked());
        mActivityRateTvskip.setOnClickListener(view -> OrderRateActivity.this.onSkipCLicked());
    }

    /**
     * Back presses are swallowed without calling super, so the back button cannot close this
     * screen; the submit and skip buttons remain as exits, handled by the presenter.
     */
    @Override
    public void onBackPressed() {

    }
}
