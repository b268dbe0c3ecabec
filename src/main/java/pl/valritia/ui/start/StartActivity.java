/*
 * Start screen that wires its views to StartPresenter and forwards every user action to it: the
 * login, voucher and register taps and the back key. onCreate hands the intent's deeplink to the
 * presenter and either plays the MotionLayout entry animation or jumps to its end state. configure
 * is called from StartPresenter.onCreate, and it starts monitoring, makes the layout full screen
 * and builds the styled title and login labels. Back presses never close the screen directly; they
 * open a confirmation dialog whose confirm button closes the screen through the router.
 */
package pl.valritia.ui.start;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.OptionsDialog;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.TextUtils;

public class StartActivity extends BaseActivity<StartPresenter> implements StartUi {

    @BindString(R.string.taxi_map_register_p1)
    String register1;
    @BindString(R.string.taxi_map_register_p2)
    String register2;

    @BindView(R.id.activityStart_tvLogin)
    TextView tvLogin;

    @BindString(R.string.actvitityStart_firstTime1)
    String firstTime1String;
    @BindString(R.string.actvitityStart_firstTime2)
    String firstTime2String;
    @BindString(R.string.actvitityStart_login1)
    String login1String;
    @BindString(R.string.actvitityStart_login2)
    String login2String;
    @BindView(R.id.activityStart_tvTitle)
    TextView tvTitle;

    @BindView(R.id.activityStart_bottomSpace)
    View space;
    @BindView(R.id.activityStart_topPanel)
    View topPanel;
    @BindView(R.id.rootLayout)
    MotionLayout rootLayout;
    @BindView(R.id.activityStart_container)
    View buttonsContainer;

    @Override
    protected StartPresenter providePresenter(Router router, AppComponent component) {
        return new StartPresenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra means false, so by default the layout skips the animation and jumps
        // straight to its final state.
        boolean animate = getIntent().getBooleanExtra("arg_animate", false);

        // getSerializableExtra returns null when no deeplink was passed; the presenter stores that
        // null as is and hands it on with later navigation.
        DeeplinkData deeplinkData = (DeeplinkData) getIntent().getSerializableExtra("arg_deeplink");
        presenter.onNewData(deeplinkData);

        // With animation, the window enter transition is cleared so only the MotionLayout
        // animation plays; without it, progress 1 puts the layout in its end state at once.
        if (animate) {
            getWindow().setEnterTransition(null);
        } else {
            rootLayout.setProgress(1f);
        }
    }

    @OnClick(R.id.activityStart_tvLogin)
    void login() {
        presenter.onLoginClicked();
    }

    @OnClick(R.id.fragStart_voucher)
    void voucher() {
        presenter.onVoucherClicked();
    }

    @OnClick(R.id.activityStart_btnRegister)
    void register() {
        presenter.onRegisterClicked();
    }

    @Override
    public void configure() {
        presenter.initAmMonitor(this);

        setFullScreen(rootLayout);
        // The bottom spacer's margin is corrected only when the device has an on-screen navigation
        // bar.
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, space);
        }

        initLabels();
    }

    private void initLabels() {
        // In each pair the first string is a format template and the second is inserted into it
        // and then styled. For example, template "%s today" with fragment "Ride" gives "Ride
        // today" with "Ride" in bold; the login label does the same but colours its fragment blue.
        Spanned spanned = TextUtils.boldFragment(
                String.format(firstTime1String, firstTime2String),
                firstTime2String);
        tvTitle.setText(spanned);

        CharSequence formatted = TextUtils.formatFragmentAsBlue(
                this, String.format(login1String, login2String), login2String);
        tvLogin.setText(formatted);
    }

    @Override
    public void initRegisterLabel() {
        new StringBuilder(register1).append(" ").append(register2);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key only asks the presenter, which shows the close
        // confirmation instead of finishing.
        presenter.onBackClicked();
    }

    @Override
    public void showConfirmCloseDialog() {
        OptionsDialog optionsDialog = new OptionsDialog(this);
        optionsDialog.hideIcon();
        optionsDialog.hideDescription();
        optionsDialog.setTitle(R.string.close_dialog_title);
        optionsDialog.setLeftButtonText(R.string.close_dialog_decline);
        optionsDialog.setRightButtonText(R.string.close_dialog_confirm);
        optionsDialog.getRightBtn().setTextColor(getResources().getColor(R.color.black));
        optionsDialog.setOptionsDialogListener(new OptionsDialog.OptionsDialogListener() {
            @Override
            public void onOptionRightSelected(OptionsDialog dialog) {
                presenter.finish();
            }

            @Override
            public void onOptionLeftSelected(OptionsDialog dialog) {
                // No-op
            }
        });
        optionsDialog.show();
        // Sent after show so the focus event refers to the dialog once it is visible.
        optionsDialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_start;
    }
}
