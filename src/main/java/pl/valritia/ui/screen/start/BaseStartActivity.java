/*
 * Reads the StartData extra when the start screen is created, passes it and a default cancel
 * reason to the presenter, then wires the subclass-supplied views to presenter callbacks. The
 * presenter drives the screen back through the StartUi methods implemented here: progress, the
 * login field, cancel and user-type dialogs, Facebook login and toasts. Activity results go to the
 * presenter first, so its Facebook callback manager sees them. The phone-verification request code
 * is then mapped to the presenter's success or failure path. Subclasses only provide the concrete
 * views through the abstract getters.
 */
package pl.valritia.ui.screen.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.ConfigurationCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.LoginManager;

import io.reactivex.Completable;

import java.util.List;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.data.LoginSuccessDetails;
import pl.valritia.data.StartData;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.DialogView;
import pl.valritia.ui.dialogs.SelectUserTypeDialog;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.CustomToast;
import pl.valritia.utils.TextUtils;

public abstract class BaseStartActivity<Presenter extends BaseStartPresenter<? extends BaseStartUi>, T extends ViewBinding>
        extends BaseActivity<Presenter, T>
        implements StartUi {

    /**
     * Last dialog built by showCancelDialog, kept so hideCancelDialog can dismiss it; it stays
     * null until the first show, hence the null check there.
     */
    private DialogView cancelDialog;

    /**
     * Seconds the missing-email toast stays visible, passed to toastManager.show.
     */
    private final int FB_ERROR_DURATION_IN_S = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null; onNewData then skips the StartData branch but still runs
        // setData.
        StartData startData = (StartData) getIntent()
                .getSerializableExtra("arg_startdata");

        // The presenter keeps this string as the reason sent when a waiting order is cancelled
        // from the cancel dialog.
        presenter.onNewData(startData, getString(R.string.dialog_reject_order_too_waiting));

        bindView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code so the Facebook CallbackManager can pick out its own
        // login result.
        presenter.onActivityResult(requestCode, resultCode, data);
        // Request code REQUEST_CODE_VERIFICATION carries the phone-verification outcome. A result without an intent
        // takes the failure path.
        if (requestCode == RequestCodes.REQUEST_CODE_VERIFICATION) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                LoginSuccessDetails loginSuccessDetails =
                        ((LoginSuccessDetails) data.getSerializableExtra("arg_login_success"));
                presenter.afterVerifyNumberSuccess(loginSuccessDetails);
            } else {
                presenter.afterVerifyNumberFailed();
            }
        }
    }

    /**
     * Sets up the toolbar and the terms text, then attaches the four click listeners; each
     * listener only delegates to the presenter.
     */
    protected void bindView() {
        setWhiteToolBar();
        setTermDescListener();
        getSumbit().setOnClickListener(view -> presenter.onLoginClicked());
        getVoucher().setOnClickListener(view -> presenter.onVoucherClicked());
        getEmail().setOnClickListener(view -> presenter.onEmailClicked());
        getFacebookButton().setOnClickListener(v -> presenter.onFacebookClicked());
    }

    /**
     * Formats activityStart_term_desc with the two link phrases, then turns each phrase into a
     * clickable region in place.
     */
    private void setTermDescListener() {
        String termDesc = getString(R.string.activityStart_term_desc);
        String descOne = getString(R.string.activityStart_desc_one);
        String termDescTwo = getString(R.string.activityStart_term_desc_two);
        StringBuilder builder = new StringBuilder(String.format(termDesc,
                descOne, termDescTwo));

        // The movement method is set before setText, which makes the TextView store a Spannable;
        // the cast below depends on that, and ClickableSpan clicks only register with it.
        getPolicy().setMovementMethod(LinkMovementMethod.getInstance());
        getPolicy().setText(builder);

        Spannable strSpannable = (Spannable) getPolicy().getText();

        // The language is read at click time from the first configured locale and passed along
        // with the terms URL.
        setClickableSpan(strSpannable, getStartAndEndIndex(builder, descOne), () -> {
            String language = ConfigurationCompat.getLocales(getResources()
                    .getConfiguration()).get(0).getLanguage();
            presenter.onTermsClicked(ExternalLinks.getTermsLink(getResources()),
                    language);
        });

        setClickableSpan(strSpannable, getStartAndEndIndex(builder, termDescTwo),
                () -> presenter.onPolicyClicked(ExternalLinks.getPolicyLink(getResources())));
    }

    /**
     * Attaches one ClickableSpan over [start, end) that runs the given action; updateDrawState
     * keeps the default link styling from super but drops the underline.
     */
    private void setClickableSpan(Spannable strSpannable, int[] getStartAndEndIndex,
                                  Runnable runnable) {
        strSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                runnable.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, getStartAndEndIndex[0], getStartAndEndIndex[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Finds the first occurrence of the phrase, with an exclusive end as setSpan expects: for
     * example, a phrase of length 5 found at 12 gives {12, 17}. The phrase must occur in the text,
     * or the start becomes -1.
     */
    private int[] getStartAndEndIndex(StringBuilder builder, String termDesc) {
        int startIndex = builder.indexOf(termDesc);
        int endIndex = startIndex + termDesc.length();
        return new int[]{startIndex, endIndex};
    }

    /**
     * Subclasses return views from their own layout; the code here calls each getter again at
     * every use rather than caching the result.
     */
    protected abstract TextView getPolicy();

    protected abstract View getSumbit();

    protected abstract TextView getVoucher();

    protected abstract AppCompatEditText getEmail();

    protected abstract View getFacebookButton();

    protected abstract View getLoader();

    @Override
    public void setLoginButtonVisibility(int visibility) {
        getSumbit().setVisibility(visibility);
    }

    @Override
    public void setLogin(String email) {
        getEmail().setText(email);
    }

    @Override
    public void showProgress() {
        getLoader().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        getLoader().setVisibility(View.GONE);
    }

    @Override
    public void showCancelDialog(UserManager.UserType loginToUserType, String email, Completable cancelCompletable) {
        // The dialog is built inside runOnUiThread because the presenter calls this from within an
        // Rx chain. cancelCompletable is handed over as the yes action, and each call replaces the
        // stored dialog reference.
        runOnUiThread(() -> {
            cancelDialog = new DialogView.Builder(this)
                    .description(R.string.ordering_in_progress_desc)
                    .yesButtonLabel(R.string.ordering_in_progress_cancel)
                    .showErrorInToast(true)
                    .onYesClicked(cancelCompletable)
                    .build();
            cancelDialog.show();
        });
    }

    @Override
    public void hideCancelDialog() {
        if (cancelDialog != null) cancelDialog.dismiss();
    }

    @Override
    public void showSelectUserType(SelectUserTypeDialog.ButtonListener buttonListener) {
        new SelectUserTypeDialog(this, buttonListener)
                .show();
    }

    @Override
    public void loginWithFacebook(List<String> fbPermissions) {
        // Starts the SDK login with this activity; the result comes back through onActivityResult
        // to the presenter's callback manager.
        LoginManager.getInstance().logInWithReadPermissions(this, fbPermissions);
    }

    @Override
    public void showFBMissingEmailInfo() {
        String missingEmail = getString(R.string.activityStart_fb_missing_email1);
        String message = getString(R.string.activityStart_fb_missing_email2);
        // Two lines of text; the first line is also passed to TextUtils.boldFragment as the
        // fragment to emphasise.
        String fullText = String.format("%s\n%s", missingEmail, message);
        Spanned formattedMsg = TextUtils.boldFragment(fullText, missingEmail);

        toastManager.show(new CustomToast.Builder(this)
                .text(formattedMsg)
                .type(CustomToast.Type.ALERT)
                .build(), FB_ERROR_DURATION_IN_S, null);
    }

    @Override
    protected boolean defaultConnectionErrorHandler() {
        // Connection failures during login are reported by the presenter's own exception handling,
        // which shows its own connection toast.
        return false;
    }
}
