/*
 * Runs the second screen of the flow: the user types the received PIN and must tick a terms
 * checkbox before finishing. onCreate reads the phone number and transaction id from the intent
 * and gives them to PlaySecondStepPresenter, which shows the number in the info text and later
 * uses both when submitting. Clicks on the finish button arrive through the bound onSubmitClicked.
 * The presenter colours the terms text red or black and drives the button's progress state through
 * the UI methods.
 */
package pl.valritia.ui.payment.play_second_step;

import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.IntentUtils;
import pl.valritia.validators.NotEmptyValidator;
import pl.valritia.views.CustomButton;
import pl.valritia.views.ValidateableEditTextWithIcon;
import pl.valritia.views.headerback.NewBackHeaderView;

public class PlaySecondStepActivity extends BaseActivity<PlaySecondStepPresenter> implements PlaySecondStepUi {

    @BindView(R.id.fragPlayWifiSecondHeader)
    NewBackHeaderView mBackHeader;
    @BindView(R.id.fragPlayWifiSecondTerm)
    CheckBox fragPlayNetworkTerm;
    @BindView(R.id.fragPlayWifiSecondAdditionalInfo)
    TextView fragPlayWifiSecondAdditionalInfo;
    @BindView(R.id.fragPlayWifiSecondFinishBt)
    CustomButton fragPlayNetworkFinishBt;
    @BindView(R.id.fragPlayWifiSecondPinEt)
    ValidateableEditTextWithIcon fragPlayEditPin;
    @BindView(R.id.fragPlayWifiSecondTerm_tvInfo)
    TextView terms;
    @BindColor(R.color.dark_red)
    int darkRed;
    @BindColor(R.color.black)
    int black;
    @BindString(R.string.fragment_play_obligatory_info)
    String obligatoryInfo;
    @BindString(R.string.fragment_play_term)
    String termPartOne;
    @BindString(R.string.fragment_play_term_two)
    String termPartTwo;
    @BindString(R.string.fragment_play_term_three)
    String termPartThree;
    @BindString(R.string.fragment_play_main_info)
    String mainInfo;
    @BindString(R.string.accessability_fragment_play_header_part_two)
    String accessabilityHeader;
    @BindString(R.string.validate_empty_field)
    String emptyValidatorMsg;
    private NewBackHeaderView.OnBackClickListener backListener;

    @Override
    protected PlaySecondStepPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PlaySecondStepPresenter(this, router, appComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_play_second_step;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These extras must come from whoever starts this screen; if either is missing, it arrives
        // as null and is passed on as is.
        String phoneNumber = getIntent().getStringExtra("arg_phone");
        String transactionId = getIntent().getStringExtra("arg_transaction_id");
        presenter.onData(phoneNumber, transactionId);

        setOnClickListeners();

        mBackHeader.getTitleView().setContentDescription(accessabilityHeader);
        mBackHeader.getBackIcon().requestFocus();
        mBackHeader.setListener(getBackListener());

        fragPlayEditPin.addValidation(false, new NotEmptyValidator(emptyValidatorMsg));
    }

    @OnClick(R.id.fragPlayWifiSecondFinishBt)
    void onSubmitClicked() {
        // The PIN text, its validation result and the checkbox state are all read at click time;
        // the presenter combines them, so the button is never disabled here.
        presenter.onSubmitCLicked(fragPlayEditPin.getText(), fragPlayEditPin.validate(), fragPlayNetworkTerm.isChecked());
    }

    @Override
    public void onResume() {
        super.onResume();
        fragPlayEditPin.enableValidation();
    }

    @Override
    public void setMainInfo(String phoneNumber) {
        // mainInfo is a format string whose placeholder receives the number, for example a text
        // with one %s and the number written in its place.
        fragPlayWifiSecondAdditionalInfo.setText(String.format(mainInfo, phoneNumber));
    }

    private void setOnClickListeners() {
        setCheckboxListener();
        setTermLinkOnClickListener();
    }

    private void setCheckboxListener() {
        // Only checking turns the text back to black. Unchecking leaves the colour as it is; red
        // comes only from the presenter when submitting without the tick.
        fragPlayNetworkTerm.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                terms.setTextColor(black);
            }
        });
    }

    private void setTermLinkOnClickListener() {
        // Joins the three term parts with single spaces, so the text is partOne + " " + partTwo +
        // " " + partThree.
        StringBuilder sb = new StringBuilder();
        sb.append(termPartOne);
        sb.append(" ");
        sb.append(termPartTwo);
        sb.append(" ");
        sb.append(termPartThree);
        String str = sb.toString();

        // The movement method must be set before setText, because with a movement method TextView
        // stores the text as a Spannable; this is what makes the cast below valid and the span
        // clickable.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        terms.setText(str);
        Spannable mySpannable = (Spannable) terms.getText();
        ClickableSpan myClickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                IntentUtils.showInBrowser(PlaySecondStepActivity.this, "www.play.pl/zaplac-z-play");
            }
        };
        int indexOf = sb.indexOf(termPartTwo);
        mySpannable.setSpan(myClickableSpan, indexOf, indexOf + termPartTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    protected NewBackHeaderView.OnBackClickListener getBackListener() {
        if (backListener == null) {
            backListener = new NewBackHeaderView.OnBackClickListener() {
                @Override
                public void onBackClicked() {
                    onBackPressed();
                }

                @Override
                public void onCloseClicked() {
                }
            };
        }
        return backListener;
    }

    @Override
    public void setTermsColor(int color) {
        // Takes a colour resource id, not a resolved colour, and resolves it against this
        // activity; the presenter passes R.color values.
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
}
