/*
 * Second step of the same flow: it reads the phone and transaction id passed as intent extras,
 * hands them to PlaySecondStepPresenter, and collects a PIN and a terms checkbox. The finish
 * button sends the PIN text, its validation result and the checkbox state to the presenter, which
 * reports back through setMainInfo, setTermsColor and the progress methods. The terms line is
 * built from three strings, and only the middle one is clickable; it opens a web page in the
 * browser. As in the first step, bindView runs from setContentView and fills the fields before
 * onCreate uses them.
 */
package pl.valritia.ui.screen.payment.play_second_step;

import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;
import pl.valritia.databinding.ActivityPlaySecondStepBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.ui.views.CustomButton;
import pl.valritia.ui.views.ValidateableEditTextWithIcon;
import pl.valritia.ui.views.headerback.NewBackHeaderView;
import pl.valritia.utils.IntentUtils;

public class PlaySecondStepActivity extends BaseActivity<PlaySecondStepPresenter, ActivityPlaySecondStepBinding> implements PlaySecondStepUi {

    private CheckBox fragPlayNetworkTerm;
    private ValidateableEditTextWithIcon fragPlayEditPin;
    private CustomButton fragPlayNetworkFinishBt;
    private String obligatoryInfo;
    private int darkRed;
    private int black;
    private TextView terms;
    private String termPartOne;
    private String termPartTwo;
    private String termPartThree;
    private String mainInfo;
    private NewBackHeaderView.OnBackClickListener backListener;
    private TextView fragPlayWifiSecondAdditionalInfo;
    private NewBackHeaderView mBackHeader;
    private String emptyValidatorMsg;
    private String accessabilityHeader;
    private View mFragPlayWifiSecondFinishBt;

    @Override
    protected PlaySecondStepPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PlaySecondStepPresenter(this, router, appComponent);
    }


    @Override
    protected ActivityPlaySecondStepBinding getViewBinding() {
        return ActivityPlaySecondStepBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null, which the presenter stores and later sends with the PIN.
        String phone = getIntent().getStringExtra("arg_phone");
        String transactionId = getIntent().getStringExtra("arg_transaction_id");
        presenter.onData(phone,transactionId);

        setOnClickListeners();
        mBackHeader.getTitleView().setContentDescription(accessabilityHeader);
        mBackHeader.getBackIcon().requestFocus();
        mBackHeader.setListener(getBackListener());
        fragPlayEditPin.addValidation(false, new NotEmptyValidator(emptyValidatorMsg));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    private void onSubmitClicked() {
        // The checkbox state is passed along because the presenter refuses to send anything until
        // the terms are accepted.
        presenter.onSubmitCLicked(fragPlayEditPin.getText(), fragPlayEditPin.validate(), fragPlayNetworkTerm.isChecked());
    }

    @Override
    public void onResume() {
        super.onResume();
        fragPlayEditPin.enableValidation();
    }

    @Override
    public void setMainInfo(String phoneNumber) {
        // mainInfo is a format string from resources, and its placeholder receives the number.
        fragPlayWifiSecondAdditionalInfo.setText(String.format(mainInfo, phoneNumber));
    }

    private void setOnClickListeners() {
        setCheckboxListener();
        setTermLinkOnClickListener();
    }

    private void setCheckboxListener() {
        // This only turns the terms black when checked; the red color is applied only on a submit
        // with unchecked terms, through setTermsColor.
        fragPlayNetworkTerm.setOnCheckedChangeListener((checkBox, isChecked) -> {
            if (isChecked) {
                terms.setTextColor(black);
            }
        });
    }

    private void setTermLinkOnClickListener() {
        StringBuilder builder = new StringBuilder();
        builder.append(termPartOne).append(" ").append(termPartTwo).append(" ").append(termPartThree);
        // The movement method is set before setText, so the TextView stores the text as a
        // Spannable, which the cast below relies on. It also lets the span receive taps.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        terms.setText(builder);
        Spannable spans  = (Spannable) terms.getText();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtils.showInBrowser(PlaySecondStepActivity.this, "www.play.pl/zaplac-z-play");
            }
        };

        // Only the middle part of the terms text is the clickable link
        int start = builder.indexOf(termPartTwo);
        // Example: the parts "Accept", "the rules" and "now" give "Accept the rules now", where
        // indexOf returns 7 and end is 16, so only "the rules" is a link. indexOf finds the first
        // match, so the span lands earlier if the first part already contains the middle text.
        int end = start + termPartTwo.length();
        spans.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    protected NewBackHeaderView.OnBackClickListener getBackListener() {
        // Built once and reused; back delegates to the activity's back handling and close is
        // ignored.
        if(backListener == null){
            backListener = new NewBackHeaderView.OnBackClickListener() {
                @Override
                public void onBackClicked() {
                    PlaySecondStepActivity.this.onBackPressed();
                }

                @Override
                public void onCloseClicked() {
                }
            };
        }
        return backListener;
    }

    @Override
    public void setTermsColor(int color){
        // Takes a color resource id, not a color value, and resolves it against this context.
        terms.setTextColor(ContextCompat.getColor(this, color));
    }


    @Override
    public void showProgress() {
        fragPlayNetworkFinishBt.showProgress();
    }

    @Override
    public void hideProgress() {
        fragPlayNetworkFinishBt.hideProgress();
    }

    private void bindView() {
        mBackHeader = binding.fragPlayWifiSecondHeader;
        fragPlayNetworkTerm = binding.fragPlayWifiSecondTerm;
        fragPlayWifiSecondAdditionalInfo = binding.fragPlayWifiSecondAdditionalInfo;
        fragPlayNetworkFinishBt = binding.fragPlayWifiSecondFinishBt;
        fragPlayEditPin = binding.fragPlayWifiSecondPinEt;
        terms = binding.fragPlayWifiSecondTermTvInfo;
        obligatoryInfo = getString(R.string.fragment_play_obligatory_info);
        darkRed = ResourcesCompat.getColor(getResources(), R.color.dark_red, getTheme());
        black = ResourcesCompat.getColor(getResources(), R.color.black, getTheme());
        termPartOne = getString(R.string.fragment_play_term);
        termPartTwo = getString(R.string.fragment_play_term_two);
        termPartThree = getString(R.string.fragment_play_term_three);
        mainInfo = getString(R.string.fragment_play_main_info);
        accessabilityHeader = getString(R.string.accessability_fragment_play_header_part_two);
        emptyValidatorMsg = getString(R.string.validate_empty_field);
        // This is the same binding view as fragPlayNetworkFinishBt, so the click listener and the
        // progress calls act on one button.
        mFragPlayWifiSecondFinishBt = binding.fragPlayWifiSecondFinishBt;
        mFragPlayWifiSecondFinishBt.setOnClickListener(v -> onSubmitClicked());
    }
}
