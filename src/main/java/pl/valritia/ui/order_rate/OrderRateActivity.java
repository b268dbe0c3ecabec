/*
 * Runs the order rating screen: it gathers a star rating, a comment, the checked problem chips and
 * a chosen project, and passes them to OrderRatePresenter. The presenter drives the screen back
 * through the OrderRateUi methods. onCreate reads PzroData and a message id from the launching
 * Intent and sets up monitoring. It gives these, with the device language, to the presenter, and
 * later presenter calls show or hide the comment, tags, improve label, project selector and image
 * container. The chips map ties each inflated Chip to its problem key, so submit can turn checked
 * chips back into keys. startAnimation slides the image away and moves the content up, then resets
 * the animated views and reports back to the presenter.
 */
package pl.valritia.ui.order_rate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.os.ConfigurationCompat;

import butterknife.BindDimen;
import butterknife.BindFloat;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.valritia.R;
import pl.valritia.data.PzroData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.OptionsDialog;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.views.CustomButton;
import pl.valritia.views.ProjectsSelectorView;
import pl.valritia.views.TaxiDataViewV2;

public class OrderRateActivity extends BaseActivity<OrderRatePresenter> implements OrderRateUi {

    @BindView(R.id.fragmentRate_taxiDetails)
    TaxiDataViewV2 taxiDataView;

    @BindView(R.id.fragmentRate_submit)
    CustomButton submitButton;

    @BindView(R.id.fragmentRate_ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.fragmentRate_etComment)
    EditText etComment;

    @BindView(R.id.fragmentRate_projectSelector)
    ProjectsSelectorView projectsSelector;

    @BindView(R.id.fragmentRate_img)
    ImageView image;

    @BindView(R.id.fragmentRate_taxiTitle)
    View title;

    @BindView(R.id.fragmentRate_tvScore)
    TextView rateTitle;

    @BindView(R.id.fragOrderDetailsEdit_tvImprove)
    View tvImprove;

    @BindView(R.id.fragmentRate_container)
    View container;

    @BindView(R.id.fragOrderDetailsEdit_chips)
    ChipGroup chipGroup;

    @BindString(R.string.order_rate_improve)
    String toImprove;

    @BindView(R.id.fragmentRate_imgContainer)
    View imageContainer;

    @BindDimen(R.dimen.offset_xxxlarge_huge)
    int offset;

    @BindView(R.id.fragmentRate_scroll)
    View scroll;

    @BindView(R.id.fragmentRate_close)
    ImageView ivClose;

    @BindFloat(R.dimen.img_ratio)
    float ratio;

    /**
     * Maps each inflated Chip to the first value of its problem pair. setChips fills it, and
     * onSubmitClicked and hideTags read it. setChips adds chips without clearing earlier ones, so
     * a second call adds a second set.
     */
    private Map<Chip, String> chips = new HashMap<>();

    @Override
    protected OrderRatePresenter providePresenter(Router router, AppComponent component) {
        return new OrderRatePresenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Monitoring is built from the base context. The registration token is only resolved when
        // the Play Services check passes.
        AmMonitoring monitoring = NorroVioUtils.initAmMonitor(getBaseContext());
        if (NorroVioUtils.checkPlayServices(this)) {
            monitoring.resolveRegistrationToken();
        }

        // The cast yields null when the extra is absent, and the message id falls back to -1.
        PzroData pzroData = (PzroData) getIntent().getSerializableExtra("arg_pzro");
        int pzroMsgId = getIntent().getIntExtra("arg_msg", -1);
        // Only the language code of the configuration's first locale reaches the presenter.
        Locale currentLocale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
        presenter.onNewData(pzroData, pzroMsgId, monitoring, currentLocale.getLanguage());
        // Tapping the name view and tapping the whole selector (through @OnClick) both end in
        // onProjectClicked.
        projectsSelector.getOrderRateProjectName().setOnClickListener(v -> onProjectClicked());
        // The float rating is truncated before the presenter sees it, so 3.5 becomes 3.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> presenter.onRatingChanged((int) rating));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // Sets the image height as a fraction of the screen height. For example, a 2000 px screen
        // with a ratio of 0.4 gives 800 px.
        image.getLayoutParams().height = (int) (height * ratio);
    }

    @Override
    public void setChips(List<Pair<String, String>> problemList) {
        Stream.of(problemList)
                .forEach(problem -> {
                    // The chip is inflated without a parent and then added to the group.
                    // problem.second is the shown label and problem.first is the key stored for
                    // submit.
                    Chip chip = (Chip) LayoutInflater.from(this).inflate(R.layout.view_chip, null);
                    chip.setText(problem.second);
                    chipGroup.addView(chip);
                    chips.put(chip, problem.first);
                });
    }

    @Override
    public void setTitleLabel(int titleLabel) {
        rateTitle.setText(titleLabel);
    }

    @Override
    public void hideImageContainer() {
        imageContainer.setVisibility(View.GONE);
    }

    @Override
    public void showComment() {
        etComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToImprove() {
        tvImprove.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTags() {
        chipGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void startAnimation(final boolean visible) {
        // Moves the image container's y to minus its own height, which places it fully above its
        // starting top. At the same time it fades the container out and moves the content
        // container's y to 0, all over 800 ms.
        final ObjectAnimator moveDown = ObjectAnimator.ofFloat(imageContainer, "y", -imageContainer.getHeight());
        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(imageContainer, "alpha", 0f);
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(container, "y", 0);
        final AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(moveDown, hideAnim, moveUp);
        animSetXY.setDuration(800);
        animSetXY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Snaps the top padding to offset at the end, which is the same final value the
                // separate padding animator targets.
                scroll.setPadding(0, offset, 0, 0);
                // Restore the animated views to their initial state instantly
                for (Animator animator : animSetXY.getChildAnimations()) {
                    // Each child is reversed with zero duration so its view jumps back to its
                    // start values. On SDK levels above 23 the animator is also ended.
                    final ObjectAnimator anim = ((ObjectAnimator) animator);
                    anim.setDuration(0);
                    anim.reverse();
                    if (Build.VERSION.SDK_INT > 23)
                        animator.end();
                }
                // The visible flag is only passed through to the presenter; the animation itself
                // does not depend on it.
                presenter.onAnimationEnd(visible);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Animates the top padding from its current value to offset over 600 ms. It is started
        // together with the 800 ms set, so it finishes first.
        final ValueAnimator animator = ValueAnimator.ofInt(scroll.getPaddingTop(), offset);
        animator.addUpdateListener(
                valueAnimator -> scroll.setPadding(0, (Integer) valueAnimator.getAnimatedValue(), 0, 0)
        );
        animator.setDuration(600);
        animSetXY.start();
        animator.start();
    }

    @Override
    public void confWithPzro(PzroData pzroData) {
        taxiDataView.confWithCardData(pzroData);
    }

    @Override
    public void showProjectSelector() {
        projectsSelector.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSubmitLabel(int labelId) {
        submitButton.setText(labelId);
    }

    @Override
    public void showProgress() {
        submitButton.showProgress();
    }

    @Override
    public void hideProgress() {
        submitButton.hideProgress();
    }

    @Override
    public void showVoucherPopup() {
        OptionsDialog optionsDialog = new OptionsDialog(this);
        optionsDialog.hideIcon();
        optionsDialog.hideDescription();
        optionsDialog.setTitle(R.string.verify_voucher_finish_dialog);
        optionsDialog.setLeftButtonText(R.string.close_voucher_dialog_decline);
        optionsDialog.setRightButtonText(R.string.close_voucher_dialog_confirm);

        optionsDialog.setOptionsDialogListener(new OptionsDialog.OptionsDialogListener() {

            @Override
            public void onOptionLeftSelected(OptionsDialog dialog) {
                // The left button only dismisses the dialog. The right button calls the
                // presenter's logout and does not dismiss the dialog here.
                optionsDialog.dismiss();
            }

            @Override
            public void onOptionRightSelected(OptionsDialog dialog) {
                presenter.onLogoutFromVoucher();
            }
        });
        optionsDialog.show();
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_order_rate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only project-picker results that return RESULT_OK with non-null data. The
        // selected id can still be null if the extra is absent.
        if (requestCode == RequestCodes.REQUEST_PROJECT && resultCode == RESULT_OK && data != null) {
            final String selectedProjectId = data.getStringExtra("arg_selected_project");

            presenter.onProjectSelected(selectedProjectId);
        }
    }

    @OnClick(R.id.fragmentRate_projectSelector)
    void onProjectClicked() {
        presenter.onProjectClicked();
    }

    @OnClick(R.id.fragmentRate_submit)
    void onSubmitClicked() {
        // Collects the keys of the checked chips. Their order follows HashMap key iteration, not
        // the order shown on screen.
        List<String> checked = Stream.of(chips.keySet())
                .filter(CompoundButton::isChecked)
                .map(chip -> chips.get(chip))
                .toList();
        presenter.onSubmitClicked((int) ratingBar.getRating(), etComment.getText().toString(), checked);
    }

    @OnClick(R.id.fragmentRate_close)
    void onCloseCLicked() {
        presenter.onCloseCLicked();
    }

    @Override
    public void setProject(String project) {
        projectsSelector.setProject(project);
    }

    @Override
    public void hideTags() {
        // Hiding the tags also unchecks every chip, so hidden selections are not sent on a later
        // submit.
        chipGroup.setVisibility(View.GONE);
        Stream.of(chips.keySet())
                .forEach(chip -> chip.setChecked(false));
    }

    /**
     * The empty override replaces the default back handling, so the back key does nothing on this
     * screen; the close button is the exit handled here.
     */
    @Override
    public void onBackPressed() {
    }
}
