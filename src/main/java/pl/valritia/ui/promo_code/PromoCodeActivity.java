/*
 * Runs the promotion code screen. Every user action goes to PromoCodePresenter, and the
 * PromoCodeUi callbacks that the presenter drives are implemented here. The screen has two states:
 * an entry form (code field plus add button) and a details view (code viewer plus change
 * container). showValidateCodeDetails switches all four views together. A click on add goes to the
 * presenter, which calls back checkCode. checkCode runs the not-empty validation and returns the
 * result and the typed text to the presenter. The cash-payment, payment-selection and code-change
 * dialogs are built here, and their listeners call back into the presenter or this activity.
 */
package pl.valritia.ui.promo_code;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;

import io.reactivex.Completable;

import pl.valritia.R;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.DialogView;
import pl.valritia.dialogs.OptionsDialog;
import pl.valritia.dialogs.SelectPBADialog;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.KeyboardUtils;
import pl.valritia.validators.NotEmptyValidator;
import pl.valritia.views.CustomButton;
import pl.valritia.views.PromotionCodeViewerView;
import pl.valritia.views.ValidateableEditTextWithIcon;
import pl.valritia.views.headerback.NewBackHeaderView;

public class PromoCodeActivity extends BaseActivity<PromoCodePresenter> implements PromoCodeUi {

    @BindView(R.id.fragPromotionCodeViewerView)
    PromotionCodeViewerView mPromotionCodeViewerView;
    @BindView(R.id.fragPromotionCodeBtnAdd)
    CustomButton mBtnAdd;
    @BindView(R.id.fragPromotionCodeEtCode)
    ValidateableEditTextWithIcon mEtCode;
    @BindView(R.id.fragCouponsHeader)
    NewBackHeaderView fragCouponHeader;
    @BindString(R.string.validate_empty_field)
    String emptyValidatorMsg;

    @BindView(R.id.promoCodeChangeContainer)
    RelativeLayout promoCodeChangeContainer;

    /**
     * Built on the first tap of the change container and reused on later taps. Its listener is the
     * shared optionsDialogListener below.
     */
    private OptionsDialog mDialogForVerifyNewCode;
    /**
     * Created on first request in getBackListener and cached, so repeated calls return the same
     * instance.
     */
    private NewBackHeaderView.OnBackClickListener onBackHeaderWithTabCheckInterface;
    /**
     * The left option adds no action of its own. The right option flips the screen to the opposite
     * state. The dialog opens from the change container, which is visible only in the details
     * state. So the viewer is normally visible here, and the result is
     * showValidateCodeDetails(false), which brings back the entry form.
     */
    private OptionsDialog.OptionsDialogListener optionsDialogListener = new OptionsDialog.OptionsDialogListener() {
        @Override
        public void onOptionLeftSelected(OptionsDialog dialog) {

        }

        @Override
        public void onOptionRightSelected(OptionsDialog dialog) {
            if (mPromotionCodeViewerView.getVisibility() == View.GONE) {
                showValidateCodeDetails(true);
            } else {
                showValidateCodeDetails(false);
            }
        }
    };

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_promo_code;
    }

    @Override
    protected PromoCodePresenter providePresenter(Router router, AppComponent appComponent) {
        return new PromoCodePresenter(this, router, appComponent);
    }

    @Override
    public void requestFocus() {
        fragCouponHeader.getBackIcon().requestFocus();
    }

    /**
     * The header's back arrow goes through onBackPressed, so the presenter decides whether the
     * screen closes. A close click on the header does nothing.
     */
    protected NewBackHeaderView.OnBackClickListener getBackListener() {
        if (onBackHeaderWithTabCheckInterface == null) {
            onBackHeaderWithTabCheckInterface = new NewBackHeaderView.OnBackClickListener() {

                @Override
                public void onBackClicked() {
                    onBackPressed();
                }

                @Override
                public void onCloseClicked() {

                }
            };
        }

        return onBackHeaderWithTabCheckInterface;
    }

    /**
     * Defers to the presenter, which closes the screen only when no code check is in progress. A
     * system back press during a save is therefore ignored.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void setPromotionCode(PromotionCodeEntity promotionCodeEntity) {
        mPromotionCodeViewerView.setPromotionCode(promotionCodeEntity);
    }

    /**
     * Called by the presenter in onCreate, after the cash-in-ride check and before the stored code
     * is loaded.
     */
    @Override
    public void initListeners() {
        mBtnAdd.setOnClickListener(view -> {
            presenter.onAddCodeClicked();
        });

        fragCouponHeader.setListener(getBackListener());
        promoCodeChangeContainer.setOnClickListener(view -> showDialogForVerifyNewCode());
    }

    /**
     * Yes opens payment management. No goes through the presenter's back handling, which closes
     * the screen unless a save is running.
     */
    @Override
    public void showCashPaymentInRideDialog() {
        new DialogView.Builder(this)
                .description(R.string.promo_screen_with_cash_info)
                .yesButtonLabel(R.string.promo_screen_with_cash_confirm)
                .noButtonLabel(R.string.promo_screen_with_cash_decline)
                .onYesClicked(Completable.fromAction(() -> presenter.onPaymentManagementRequested()))
                .onNoClicked(Completable.fromAction(() -> presenter.onBackPressed()))
                .build().show();
    }

    /**
     * Posting puts the keyboard request on the field's message queue, so it runs after the current
     * UI work instead of immediately.
     */
    @Override
    public void showSoftKeyboard() {
        mEtCode.post(() ->
                KeyboardUtils.showSoftKeyboard(this, mEtCode.getmEditView()));
    }

    /**
     * A new dialog is built on each call. The left option runs this screen's back handling. The
     * right option asks the presenter for payment management.
     */
    @Override
    public void showDialogSelectPBA() {
        SelectPBADialog selectPBADialog = new SelectPBADialog(this);
        selectPBADialog.setOptionsDialogListener(new OptionsDialog.OptionsDialogListener() {
            @Override
            public void onOptionLeftSelected(OptionsDialog dialog) {
                onBackPressed();
            }

            @Override
            public void onOptionRightSelected(OptionsDialog dialog) {
                presenter.onPaymentRequested();
            }
        });
        selectPBADialog.show();

        // The accessibility description and the focus event are applied after show(), so they
        // refer to the dialog now on screen.
        selectPBADialog.setDescriptionAccessibility();
        selectPBADialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * The dialog is configured only once: no icon, change-code title and description, back and
     * continue labels.
     */
    private void showDialogForVerifyNewCode() {

        if (mDialogForVerifyNewCode == null) {
            mDialogForVerifyNewCode = new OptionsDialog(this);
            mDialogForVerifyNewCode.hideIcon();
            mDialogForVerifyNewCode.setTitle(R.string.promotion_code_change_title);
            mDialogForVerifyNewCode.setDescription(R.string.promotion_code_change_desc);
            mDialogForVerifyNewCode.setLeftButtonText(R.string.promotion_code_change_back);
            mDialogForVerifyNewCode.setRightButtonText(R.string.promotion_code_change_continue);
            mDialogForVerifyNewCode.setOptionsDialogListener(optionsDialogListener);
        }

        mDialogForVerifyNewCode.show();

        mDialogForVerifyNewCode.setTitleAccessibility();
        mDialogForVerifyNewCode.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * With true, the field and add button are hidden and the viewer and change container are
     * shown. With false, the reverse happens. Exactly two of the four views are visible after any
     * call.
     */
    @Override
    public void showValidateCodeDetails(boolean showPromotionDetails) {
        mEtCode.setVisibility(showPromotionDetails ? View.GONE : View.VISIBLE);
        mBtnAdd.setVisibility(showPromotionDetails ? View.GONE : View.VISIBLE);
        mPromotionCodeViewerView.setVisibility(showPromotionDetails ? View.VISIBLE : View.GONE);
        promoCodeChangeContainer.setVisibility(showPromotionDetails ? View.VISIBLE : View.GONE);
    }

    /**
     * Validation runs first. The presenter gets the boolean and the raw text. On false it only
     * clears its save-in-progress flag, so nothing is sent.
     */
    @Override
    public void checkCode() {
        presenter.checkCode(validateCode(), mEtCode.getText());
    }

    @Override
    public void showProgress() {
        mBtnAdd.showProgress();
    }

    @Override
    public void hideProgress() {
        mBtnAdd.hideProgress();
    }

    @Override
    public void showError(String error) {
        mEtCode.showError(error);
    }

    /**
     * Resolves the string resource id, then shows the text on the code field like the String
     * overload.
     */
    @Override
    public void showError(int error) {
        mEtCode.showError(getResources().getString(error));
    }

    @Override
    public void hideErrors() {
        mEtCode.hideErrors();
    }

    /**
     * Checks the field against a not-empty rule that uses the bound empty-field message. The
     * boolean decides in the presenter whether the code is sent.
     */
    private boolean validateCode() {
        return mEtCode.validate(new NotEmptyValidator(emptyValidatorMsg));
    }
}
