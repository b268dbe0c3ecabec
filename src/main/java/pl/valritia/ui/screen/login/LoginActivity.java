/*
 * Runs the login screen: it binds the layout's views, sends user actions (submit, forgot password,
 * back, switching between private and business, taps on the terms and policy links) to a
 * LoginPresenter, and implements the LoginUi callbacks the presenter uses to fill fields, toggle
 * progress and show dialogs. Saved logins are shown in two popup menus, one per user type,
 * anchored to the email field; the one that opens depends on the switch's current user type. The
 * presenter must call initSavedLogins before any call that adds to, wires up or shows those menus.
 * The results of the number-verification screen come back through onActivityResult and are passed
 * to the presenter.
 */
package pl.valritia.ui.screen.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.annimon.stream.Stream;

import io.reactivex.Completable;

import java.util.Map;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.LoginPopupData;
import pl.valritia.data.LoginSuccessDetails;
import pl.valritia.databinding.ActivityLoginBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.DialogView;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.validators.EmailValidator;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.FormInput;
import pl.valritia.ui.views.FormInputPassword;
import pl.valritia.ui.views.ProgressChangeUserView;
import pl.valritia.ui.views.SwitchRb;
import pl.valritia.ui.views.UserSwitchText;
import pl.melraro.utils.ViewUtils;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements LoginUi {

    public enum LoginType {
        NONE, CHANGE_PROFILE, DEEP_LINK
    }

    /**
     * Tells the verification screen's result apart from any other activity result in
     * onActivityResult.
     */
    private static final int VERIFY_REQUEST_CODE = 17222;

    private SwitchRb passwordSave;
    private ButtonRb mBtnLogin;
    private FormInput mEditViewEmail;
    private FormInputPassword mEditViewPass;
    private UserSwitchText toogleLogin;
    private ProgressChangeUserView mProgressChangeUserView;
    private View topPanel;
    private View rootLayout;
    private View bottomPanel;
    private View bottomSpace;
    private View loader;
    private TextView fragLoginTermDesc;
    private PopupMenu popupMenuPrivate;
    private PopupMenu popupMenuBusiness;
    private String defaultCancelReason;
    private DialogView cancelDialog;

    private String emailErrorMessage;
    private View mActivityloginTvback;
    private View mActivityloginBtnsubmit;
    private View mFragLoginPassForget;

    /**
     * Caches the binding's views and attaches the click handlers. It runs from setContentView
     * rather than onCreate, so the fields are filled as soon as a view is set. initTermSpans goes
     * last because it needs fragLoginTermDesc to be assigned.
     */
    private void bindView() {
        mBtnLogin = binding.activityLoginBtnSubmit;
        mEditViewEmail = binding.activityLoginTilEmail;
        mEditViewPass = binding.activityLoginTilPassword;
        mProgressChangeUserView = binding.fragLoginProgressChangeUserView;
        toogleLogin = binding.activityLoginSwitch;
        topPanel = binding.fragLoginTopPanel;
        rootLayout = binding.rootLayout;
        loader = binding.activityLoginLoader.getRoot();
        passwordSave = binding.activityLoginSave;
        defaultCancelReason = getString(R.string.dialog_reject_order_too_waiting);
        fragLoginTermDesc = binding.fragLoginTermDesc;
        emailErrorMessage = getString(R.string.validate_email_incorrect);
        mActivityloginTvback = binding.activityLoginTvBack;
        mActivityloginTvback
                .setOnClickListener(tt-> onBackPressedView());
        mActivityloginBtnsubmit = binding.activityLoginBtnSubmit;
        mActivityloginBtnsubmit.setOnClickListener(tt-> onLoginClicked());
        mFragLoginPassForget = binding.fragLoginPassForget;
        mFragLoginPassForget.setOnClickListener(tt-> onForgetPasswordClicked());
        initTermSpans();
    }

    private void onBackPressedView(){
        onBackPressed();
    }

    @Override
    protected LoginPresenter providePresenter(Router router, AppComponent appComponent) {
        return new LoginPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * A verification result with RESULT_OK must carry a LoginSuccessDetails under
     * "arg_login_success", which is handed to the presenter. Any other result code for that
     * request counts as a failed verification.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VERIFY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                LoginSuccessDetails details = (LoginSuccessDetails) data.getSerializableExtra("arg_login_success");
                presenter.afterVerifyNumberSuccess(details);
            } else {
                presenter.afterVerifyNumberFailed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout is read after super.onCreate, so the view must already be bound by then
        // through setContentView.
        setFullScreen(rootLayout);
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout,binding.fragLoginTermDesc);
        }
        presenter.configure(this, defaultCancelReason);
        initEvents();
        binding.activityLoginTilPassword.setValidateInput(false);

        // When the launching intent carries no LoginParameters, a default built with
        // LoginType.NONE is used, so the presenter always receives a non-null value.
        LoginParameters params = (LoginParameters) getIntent().getSerializableExtra("arg_login_parameters");
        if (params == null) {
            params = new LoginParameters.Builder(LoginType.NONE).build();
        }
        presenter.setUserTypeActions(params);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    /**
     * The keyboard is hidden first, then the presenter gets the current user type, both field
     * texts and the save-password switch state.
     */
    private void onLoginClicked() {
        ViewUtils.hideSoftKeyboard(this);
        presenter.onLoginCLicked(getUserType(), mEditViewEmail.getText(), mEditViewPass.getText(), passwordSave.getChecked());
    }

    private void onForgetPasswordClicked() {
        presenter.setForgetPasswordListener(getUserType());
    }

    /**
     * Both menus share the email input as their anchor. They are created here, not in bindView, so
     * they exist only once the presenter asks for saved logins; showPopupMenu null-checks them for
     * that reason.
     */
    @Override
    public void initSavedLogins() {
        popupMenuPrivate = new PopupMenu(this, mEditViewEmail.getEditText());
        popupMenuBusiness = new PopupMenu(this, mEditViewEmail.getEditText());
    }

    /**
     * Moving focus onto the email field opens the menu for the current user type, and losing focus
     * closes both. A click also opens it, so a user can reopen it while the field already has
     * focus.
     */
    @Override
    public void initSavedLoginsMenu() {
        mEditViewEmail.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);

        mEditViewEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) showPopupMenu();
            else {
                popupMenuBusiness.dismiss();
                popupMenuPrivate.dismiss();
            }
        });

        mEditViewEmail.getEditText().setOnClickListener(v -> showPopupMenu());
    }

    /**
     * The listener looks up the clicked title in the given map, so the private menu's titles must
     * be the map's keys. Returning false leaves the menu to close as usual.
     */
    @Override
    public void initMenuPrivate(Map<String, String> values) {
        popupMenuPrivate.setOnMenuItemClickListener(item -> {
            setSavedData(item.getTitle().toString(), values);
            return false;
        });
    }

    @Override
    public void initMenuPBusiness(Map<String, String> values) {
        popupMenuBusiness.setOnMenuItemClickListener(item -> {
            setSavedData(item.getTitle().toString(), values);
            return false;
        });
    }

    @Override
    public void addToMenuPrivate(String email) {
        popupMenuPrivate.getMenu().add(email);
    }

    @Override
    public void addToMenuBusiness(String email) {
        popupMenuBusiness.getMenu().add(email);
    }

    /**
     * Fills both fields from a saved entry: the login is the menu title and the password is the
     * value stored under it.
     */
    private void setSavedData(String login, Map<String, String> values) {
        String password = values.get(login);
        mEditViewEmail.getEditText().setText(login);
        mEditViewPass.getEditText().setText(password);
    }

    private UserManager.UserType getUserType() {
        return toogleLogin.getUserType();
    }

    /**
     * A menu opens only if it has visible items, so a user type with no saved logins shows
     * nothing. Any type other than BUSINESS falls through to the private menu.
     */
    private void showPopupMenu() {
        if(UserManager.UserType.BUSINESS.equals(getUserType())) {
            if(popupMenuBusiness != null &&
                    popupMenuBusiness.getMenu().hasVisibleItems() ) {
                popupMenuBusiness.show();
            }
        } else if(popupMenuPrivate != null &&
                popupMenuPrivate.getMenu().hasVisibleItems()) {
            popupMenuPrivate.show();
        }
    }

    private void initEvents() {
        mEditViewEmail.addValidators(new EmailValidator(emailErrorMessage));

        // A tap on the switch updates its own state before telling the presenter. The
        // presenter-driven swipeToBusiness and swipeToPrivate below only change the switch, so
        // they don't call back into the presenter.
        toogleLogin.setListener(new UserSwitchText.SwitchUserListener() {
            @Override
            public void onBusinessClicked() {
                toogleLogin.setPrivate(false);
                presenter.swipeToBusiness();
            }

            @Override
            public void onPrivateClicked() {
                toogleLogin.setPrivate(true);
                presenter.swipeToPrivate();
            }
        });

        mEditViewPass.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditViewEmail.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void clearEditText() {
        mEditViewEmail.getEditText().setText("");
        mEditViewPass.getEditText().setText("");
    }

    @Override
    public void setLogin(String login) {
        mEditViewEmail.getEditText().setText(login);
    }

    @Override
    public void setPassword(String password) {
        mEditViewPass.getEditText().setText(password);
    }

    /**
     * The LoginPopupData builds its own dialog with this activity as context and shows it at once.
     */
    @Override
    public void showDialog(LoginPopupData value, IAnalyticsInteractor analyticsInteractor) {
        value.getDialogView(this, analyticsInteractor).show();
    }

    @Override
    public void swipeToBusiness() {
        toogleLogin.setPrivate(false);
    }

    @Override
    public void swipeToPrivate() {
        toogleLogin.setPrivate(true);
    }

    /**
     * Back presses, including the on-screen back view, go to the presenter instead of finishing
     * the activity directly.
     */
    @Override
    public void onBackPressed() {
        ViewUtils.hideSoftKeyboard(this);
        presenter.onBackPressed();
    }

    /**
     * The description string is formatted with the terms and policy labels, and a clickable span
     * is then laid over each label. The movement method is set before setText, so the TextView
     * keeps its text as a Spannable; the cast that follows depends on that order, and links would
     * not respond to taps without it.
     */
    private void initTermSpans() {
        String termsDesc = getString(R.string.loginview_term_desc);
        String terms = getString(R.string.loginview_term_desc_reg);
        String policy = getString(R.string.loginview_term_desc_policy);
        termsDesc = String.format(termsDesc, terms, policy);
        fragLoginTermDesc.setMovementMethod(LinkMovementMethod.getInstance());
        fragLoginTermDesc.setText(termsDesc);
        Spannable spans = (Spannable) fragLoginTermDesc.getText();
        ClickableSpan termsClickableSpan = getClickableSpan(
                () -> presenter.onTermsClicked(ExternalLinks.getTermsLink(getResources())));
        // The span covers the first match of the label inside the formatted text.
        int[] termsInts = getStartAndEndIndex(termsDesc, terms);
        spans.setSpan(termsClickableSpan, termsInts[0], termsInts[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan policySpan = getClickableSpan(
                () -> presenter.onPolicyClicked(ExternalLinks.getPolicyLink(getResources())));
        int[] policyInts = getStartAndEndIndex(termsDesc, policy);

        spans.setSpan(policySpan, policyInts[0], policyInts[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns the first occurrence of partString as a pair of start (inclusive) and end
     * (exclusive) indexes. For example, "Accept Terms" with "Terms" gives start 7 and end 12.
     * partString must occur in string for the pair to be a valid span range.
     */
    private int[] getStartAndEndIndex(String string, String partString) {
        int[] indexes = new int[2];
        int start = string.indexOf(partString);
        int end = start + partString.length();
        indexes[0] = start;
        indexes[1] = end;
        return indexes;
    }

    /**
     * Wraps an action as a link span drawn without an underline and in the blue3 color, in place
     * of the default link styling.
     */
    private ClickableSpan getClickableSpan(Runnable stringConsumer) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                stringConsumer.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.blue3));
            }
        };
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }


    @Override
    public void hideProgressChangeUser() {
        mProgressChangeUserView.setVisibility(View.GONE);
    }

    /**
     * The dialog is built and shown on the UI thread, so this method can be called from any
     * thread. Its reference is kept so hideCancelDialog can dismiss it; each call replaces the
     * previously stored dialog.
     */
    @Override
    public void showCancelDialog(UserManager.UserType userType, String orderStatus, Completable onConfirm) {
        runOnUiThread(() -> {
            cancelDialog = new DialogView.Builder(this)
                    .description(R.string.ordering_in_progress_desc)
                    .yesButtonLabel(R.string.ordering_in_progress_cancel)
                    .showErrorInToast(true)
                    .onYesClicked(onConfirm)
                    .build();
            cancelDialog.show();
        });
    }

    @Override
    public void hideCancelDialog() {
        // The null check covers a hide request that arrives before any cancel dialog has been
        // shown.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    @Override
    public void onChangeUserType(UserManager.UserType userType) {

    }

    /**
     * resId is resolved with ContextCompat.getColor, so it must be a color resource.
     */
    @Override
    public void setTopPanelDrawable(int resId) {
        topPanel.setBackgroundColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        mBtnLogin.setEnabled(enabled);
    }

    @Override
    public void setToogleOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {

    }

    @Override
    public void setSaved(boolean save) {
        passwordSave.setChecked(save);
    }


    /**
     * Once the insets arrive, every given view gets a bottom margin equal to the navigation bar's
     * height. A height of 0 leaves the margins alone, but onInsetsCalculated still receives it.
     * Each view must sit in a ConstraintLayout, because its layout params are cast to
     * ConstraintLayout.LayoutParams.
     */
    @Override
    protected void correctBottomMargin(View rootLayout, View... space) {
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            if (insets.bottom != 0) {
                Stream.of(space)
                        .forEach(s -> {
                            ConstraintLayout.LayoutParams l = (ConstraintLayout.LayoutParams) s.getLayoutParams();
                            l.bottomMargin = insets.bottom;
                            s.setLayoutParams(l);
                        });
            }
            onInsetsCalculated(insets.bottom);
            // Consuming the system window insets stops them from being dispatched on to
            // rootLayout's children.
            return windowInsets.consumeSystemWindowInsets();
        });
    }
}
