/*
 * Drives the promotion code screen. At creation it may show the cash-in-ride dialog, wires the
 * listeners and loads any stored code. It shows details if a code exists, or otherwise the entry
 * form and possibly the payment-selection dialog. Adding a code runs onAddCodeClicked, then ui
 * checkCode, checkCode, sendCheckCode and a server check. A correct code is saved through the user
 * manager, and during an actual order it may first be attached to the ride. All subscriptions
 * share one CompositeDisposable, which is disposed in onDestroy. isSaveButtonClickInProgress
 * blocks closing from the add click until the flow ends in success, error or failed validation.
 */
package pl.valritia.ui.promo_code;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.PaymentData;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.OrderUtils;
import pl.valritia.utils.PaymentsUtils;

import timber.log.Timber;

public class PromoCodePresenter extends BasePresenter<PromoCodeUi> {

    private CompositeDisposable compositeDisposablePromotionCode = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;
    /**
     * Set once the payment-selection dialog has been shown. When it is true, onCreate skips the
     * focus request on the header.
     */
    private boolean isInfoDialogShowedOnStart = false;
    private IPromoCodesInteractor promoCodesIntercator;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    /**
     * Set in onAddCodeClicked and cleared by every ending of the check flow: setPromotionText,
     * showS4ErrorCode, setGeneralErrorActions and a failed validation.
     */
    private boolean isSaveButtonClickInProgress = false;

    /**
     * Holds the server's entity from the last correct check. The in-ride path and the post-save
     * display use this field rather than their own arguments.
     */
    private PromotionCodeEntity promotionCodeToShow = null;

    private boolean isFirstLoadScreen = true;

    public PromoCodePresenter(PromoCodeUi view, Router router, AppComponent appComponent) {
        super(view, router, appComponent);
        paymentInteractor = appComponent.paymentInteractor();
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        promoCodesIntercator = appComponent.promoCodes();
    }

    public void onPaymentRequested() {
        getRouter().onPaymentManagementRequested();
    }

    /**
     * Order matters: the cash dialog comes first, then listeners, then focus, and only then the
     * stored code load. The load goes to details when the emitted entity has a non-null code. A
     * null code, an error or completion without a value all fall back to emptyPromotionCodeAction.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        showCashInRideDialogIfNeeded();
        ui().initListeners();
        if (!isInfoDialogShowedOnStart) {
            ui().requestFocus();
        }
        compositeDisposablePromotionCode.add(ValritiaApplication.getUserManager().getPromotionCode()
                .observeOn(schedulerInteractor.ui())
                .subscribe(entity -> {
                    if (entity.getPromotionCode() != null) {
                        ui().showValidateCodeDetails(true);
                        ui().setPromotionCode(entity);
                        isFirstLoadScreen = false;
                    } else {
                        emptyPromotionCodeAction();
                    }
                }, throwable -> emptyPromotionCodeAction(), () -> PromoCodePresenter.this.emptyPromotionCodeAction()));
    }

    /**
     * Shows the entry form. The payment check inside may add the selection dialog or the soft
     * keyboard once its data arrives.
     */
    private void emptyPromotionCodeAction() {
        showDialogSelectPBAIfNeeded();
        ui().showValidateCodeDetails(false);
        isFirstLoadScreen = false;
    }

    private void showCashInRideDialogIfNeeded() {
        if (OrderUtils.isCashPaymentInRide()){
            ui().showCashPaymentInRideDialog();
        }
    }

    /**
     * Does nothing when the user has no payment id, so the keyboard isn't shown either. Otherwise
     * it fetches the payment list and finds the matching entry. A non-mobile payment shows the
     * selection dialog and hides the keyboard, and a mobile payment shows the keyboard. Errors are
     * only logged.
     */
    private void showDialogSelectPBAIfNeeded() {
        String paymentId = ValritiaApplication.getUserManager().getUser().getPaymentId();
        if (paymentId != null) {
            compositeDisposablePromotionCode.add(paymentInteractor.getPaymentData(ui().getPaymentContext(), false)
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(paymentDataList -> {
                        PaymentData paymentData = paymentInteractor.getPaymentDataById(paymentDataList, paymentId);
                        if (!PaymentsUtils.isMobilePayment(paymentData.getType())) {
                            ui().showDialogSelectPBA();
                            isInfoDialogShowedOnStart = true;
                            ui().hideKeyboard();
                        } else {
                            ui().showSoftKeyboard();
                        }
                    }, throwable -> Timber.e(throwable)));
        }
    }

    private void sendCodeInRide(String codeValue) {
        // The in-ride attach runs only for private users whose default payment exists and is not
        // CASH. Otherwise the code is only saved.
        compositeDisposablePromotionCode.add(paymentInteractor.getPaymentData(ui().getPaymentContext(), false)
                .observeOn(schedulerInteractor.ui())
                .subscribe(paymentDataList -> {
                    // Picks the default payment from the freshly fetched list. A null result falls
                    // to the save-only branch.
                    PaymentData data = PaymentsUtils.getCurrentUserDefaultPayment(paymentDataList);
                    if (data != null &&
                            ValritiaApplication.getUserManager().isPrivateUser()
                            && !data.getType().equals(PaymentData.PaymentMode.CASH)) {
                        attachPromoInRide(codeValue);
                    } else {
                        // Saves promotionCodeToShow, which sendCheckCode set just before calling
                        // this method.
                        setPromotionCodeOnScreen(promotionCodeToShow);
                    }
                }, throwable -> setGeneralErrorActions(throwable)));
    }

    /**
     * Sends a separate in-ride check with the raw code string and the user's phone. A correct
     * answer saves and shows the entity from the first check, not this response. An incorrect one
     * shows its message as a field error.
     */
    private void attachPromoInRide(String codeValue) {
        PromotionCodeEntity promotionCodeEntity = new PromotionCodeEntity();
        promotionCodeEntity.setPromotionCode(codeValue);
        String phone = ValritiaApplication.getUserManager().getUser().getPhone();
        compositeDisposablePromotionCode.add(promoCodesIntercator.checkPromoCodeInRide(promotionCodeEntity, phone)
                .observeOn(schedulerInteractor.ui())
                .subscribe(promotionCodeEntity1 -> {
                    ui().hideProgress();
                    if (promotionCodeEntity1.getPromotionCorrect()) {
                        setPromotionCodeOnScreen(promotionCodeToShow);
                    } else {
                        showS4ErrorCode(promotionCodeEntity1.getPromotionMessage());
                    }
                }, throwable -> setGeneralErrorActions(throwable)));
    }

    /**
     * Falls back to a generic failure string when the server gives no message. Progress was
     * already hidden by the caller, so only the save flag is cleared here.
     */
    private void showS4ErrorCode(String message) {
        if (message != null){
            ui().showError(message);
        }else{
            ui().showError(R.string.promotion_code_faild);
        }
        isSaveButtonClickInProgress = false;
    }


    /**
     * Shared failure path for every subscription in the check flow. It turns the analytics
     * promotion mode off, hides progress, shows a toast for the throwable and re-enables back
     * navigation.
     */
    private void setGeneralErrorActions(Throwable throwable) {
        AnalyticsUtils.setPromotionMode(firebaseAnalyticsInteractor, false);
        ui().hideProgress();
        ui().showToastFromException(throwable);
        isSaveButtonClickInProgress = false;
    }

    /**
     * The analytics promotion mode is turned on before the save completes. After the save, the
     * display uses promotionCodeToShow. On the non-ride path this is the same object as the
     * argument, because sendCheckCode assigns it just before the call.
     */
    private void setPromotionCodeOnScreen(PromotionCodeEntity promotionCodeEntity) {
        AnalyticsUtils.setPromotionMode(firebaseAnalyticsInteractor, true);
        ui().hideErrors();
        compositeDisposablePromotionCode.add(ValritiaApplication.getUserManager().setPromotionCode(promotionCodeEntity)
                .observeOn(schedulerInteractor.ui())
                .subscribe(() -> setPromotionText(promotionCodeToShow)
                        , throwable -> setGeneralErrorActions(throwable)));
    }

    /**
     * Persists the current user data, then switches to details with the given entity and ends the
     * save flow.
     */
    private void setPromotionText(PromotionCodeEntity promotionCodeEntity) {
        ValritiaApplication.getUserManager().saveCurrentUserData();
        ui().showValidateCodeDetails(true);
        ui().setPromotionCode(promotionCodeEntity);
        isFirstLoadScreen = false;
        isSaveButtonClickInProgress = false;
    }

    /**
     * For example, a correct response outside an actual order is stored in promotionCodeToShow and
     * saved directly. During an actual order it goes through sendCodeInRide first. An incorrect
     * response shows its message, and an error goes to the general failure path.
     */
    private void sendCheckCode(String codeValue) {
        ui().showProgress();
        PromotionCodeEntity promotionCodeEntity = new PromotionCodeEntity();
        promotionCodeEntity.setPromotionCode(codeValue);
        String phone = ValritiaApplication.getUserManager().getUser().getPhone();
        compositeDisposablePromotionCode.add(promoCodesIntercator.checkPromoCode(promotionCodeEntity, phone)
                .observeOn(schedulerInteractor.ui())
                .subscribe(promotionCodeEntity1 -> {
                    ui().hideProgress();
                    if (promotionCodeEntity1.getPromotionCorrect()) {
                        promotionCodeToShow = promotionCodeEntity1;
                        if (OrderUtils.isActualOrder()) {
                            sendCodeInRide(codeValue);
                        } else {
                            setPromotionCodeOnScreen(promotionCodeEntity1);
                        }
                    } else {
                        showS4ErrorCode(promotionCodeEntity1.getPromotionMessage());
                    }
                }, throwable -> setGeneralErrorActions(throwable)));
    }

    /**
     * While a code check is running, back is swallowed, so a pending callback never reaches a
     * closed screen through this path.
     */
    public void onBackPressed() {
        if (!isSaveButtonClickInProgress) {
            getRouter().close();
        }
    }

    /**
     * The flag is set before validation, so a back press during the whole check is ignored. The
     * keyboard is hidden before the check starts.
     */
    public void onAddCodeClicked() {
        isSaveButtonClickInProgress = true;
        ui().hideKeyboard();
        ui().checkCode();
    }

    /**
     * Called back by the UI after validation. An invalid field ends the flow here without a
     * request.
     */
    public void checkCode(boolean areFieldsValid, String code) {
        if (areFieldsValid) {
            sendCheckCode(code);
        } else {
            isSaveButtonClickInProgress = false;
        }
    }

    public void onPaymentManagementRequested() {
        getRouter().onPaymentManagementRequested();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any in-flight check, save or payment fetch, so none of their callbacks
        // touch the UI after destruction.
        if (compositeDisposablePromotionCode != null) {
            compositeDisposablePromotionCode.dispose();
        }
    }
}
