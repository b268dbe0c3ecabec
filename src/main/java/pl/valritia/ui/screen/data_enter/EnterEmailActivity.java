/*
 * Screen that collects an email address, checks it locally and hands it to EnterEmailPresenter,
 * which asks whether accounts exist for it and routes onward. onCreate first builds the view
 * through bindView, then passes the onboarding extra to the presenter, which may prefill the field
 * through setEmail, and finally raises the keyboard on that field. setupUI wires the whole layout
 * so that touching any view other than an EditText or Button hides the keyboard. The presenter
 * drives the loader through showProgress and hideProgress.
 */
package pl.valritia.ui.screen.data_enter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.data.OnboardingData;
import pl.valritia.databinding.ActivityEmailEnterBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaActivity;
import pl.valritia.ui.validators.EmailValidator;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.ui.views.Button;
import pl.valritia.utils.KeyboardUtils;

public class EnterEmailActivity extends BaseRecaptchaActivity<EnterEmailPresenter, ActivityEmailEnterBinding> implements EnterEmailUi {

    @Override
    protected EnterEmailPresenter providePresenter(Router router, AppComponent appComponent) {
        // Passing this activity as the UI lets the presenter call back setEmail, the progress
        // methods and the reCAPTCHA runner declared by EnterEmailUi.
        return new EnterEmailPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityEmailEnterBinding getViewBinding() {
        return ActivityEmailEnterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        // The extra may be absent, which gives null, and onNewData then leaves the field empty;
        // bindView has already run, so validators and listeners exist before any prefill.
        OnboardingData onboardingData = (OnboardingData) getIntent().getSerializableExtra("arg_onboarding");
        presenter.onNewData(onboardingData);
        KeyboardUtils.showSoftKeyboard(this, binding.activityEnterEmailFiEmail.getEditText());
    }

    private void prepareRodo() {
        // regText is appended last, after a space and before a closing period, and the same string
        // is passed to addSpan below together with the click handler.
        String regText = getString(R.string.register_rodo_reg);
        String descText = getString(R.string.register_rodo_desc);
        binding.activityEnterEmailTvRodoDesc.setExpandableText(descText + " " + regText + ".");

        final ClickableSpan forgotPasswordClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the policy link by way of the presenter, which hands it to the router.
                presenter.onRegClicked(ExternalLinks.getPolicyLink(getResources()));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn without an underline and in the blue3 colour, so it differs
                // from the rest of the text only by colour.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(EnterEmailActivity.this, R.color.blue3));
            }
        };

        binding.activityEnterEmailTvRodoDesc.addSpan(regText, forgotPasswordClick);
        // Runs from the root after the text is set, so every view in the tree gets the
        // keyboard-hiding touch listener; since bindView calls prepareRodo, this happens once per
        // onCreate.
        setupUI(binding.getRoot());
    }

    public void setupUI(View view) {
        // EditText and Button views, and anything nested in them, are skipped, so tapping the
        // field or the submit button does not go through this listener.
        if (!(view instanceof EditText) && !(view instanceof Button)) {
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(EnterEmailActivity.this);
                if (event.getAction() == MotionEvent.ACTION_UP && !v.isClickable()) {
                    v.performClick();
                }
                // Returning false lets the touch go on to normal handling, which clicks a
                // clickable view itself. performClick on ACTION_UP keeps click and accessibility
                // events firing for the other views.
                return false;
            });
            // Recursion reaches every descendant of a container, so a view added to the layout
            // later gets this behaviour only if it is passed here again.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setupUI(innerView);
                }
            }
        }
    }

    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is accepting text and some view holds
        // focus, because its window token is needed for the call.
        if (inputMethodManager.isAcceptingText()) {
            View currFocusedView = activity.getCurrentFocus();
            if (currFocusedView != null) {
                inputMethodManager.hideSoftInputFromWindow(currFocusedView.getWindowToken(), 0);
            }
        }
        // Focus is cleared from the email field in every case, even when no keyboard was showing.
        binding.activityEnterEmailFiEmail.getEditText().clearFocus();
    }

    public void bindView() {
        setWhiteToolBar();
        prepareRodo();
        String emailValidator = getString(R.string.validate_email_incorrect);
        String isEmptyValidator = getString(R.string.validate_empty_field);
        // The field gets an email-format check and a non-empty check, each with its own message
        // from string resources.
        binding.activityEnterEmailFiEmail.addValidators(new EmailValidator(emailValidator), new NotEmptyValidator(isEmptyValidator));

        binding.activityEnterEmailBtnSubmit.setOnClickListener((view) -> {
            // The keyboard is hidden before validation, so it closes even when the input is
            // rejected and nothing is sent.
            hideSoftKeyboard(this);
            if (binding.activityEnterEmailFiEmail.validate()) {
                // Only when validate() returns true does the text reach the presenter.
                presenter.onNextClicked(binding.activityEnterEmailFiEmail.getText());
            }
        });

        binding.activityEnterEmailTvBack.setOnClickListener((view) -> {
            // Back goes to the presenter, which closes the screen through the router without
            // sending any request.
            presenter.onBackClicked();
        });
    }

    @Override
    public void setEmail(String email) {
        binding.activityEnterEmailFiEmail.getEditText().setText(email);
    }

    @Override
    public void showProgress() {
        // Shows the loader overlay by making its root visible.
        binding.activityEnterEmailLoader.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE also removes the loader from layout, not just from view.
        binding.activityEnterEmailLoader.getRoot().setVisibility(View.GONE);
    }
}
