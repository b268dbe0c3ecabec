/*
 * Validates a typed promo code and stores it. On submit it may first ask the user to confirm
 * replacing a stored code, then it asks the server to check the code. A correct code is either
 * attached to the active ride or just saved locally, after which the screen closes with an OK
 * result. Attaching first looks up the order's payment method and falls back to a plain save when
 * that method is missing or unsuitable, or when its lookup fails. The promoCodeExists flag is
 * filled by prepareData and read on submit, and compositeDisposable holds the payment lookup until
 * onDestroy.
 */
package pl.valritia.ui.screen.promo_code.add;

import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PzroData;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.AnalyticsUtils;

import timber.log.Timber;

public class AddPromoCodePresenter extends BasePresenter<AddPromoCodeUi> {

    private final IPromoCodesInteractor promoCodesInteractor;
    private final IUserInteractor userInteractor;
    private final IAnalyticsInteractor firebaseAnalyticsInteractor;
    private final IOrderInteractor orderInteractor;
    private final IPaymentInteractor paymentInteractor;

    /**
     * Becomes true only when the stored-code lookup in prepareData succeeds and is never reset, so
     * it reads false until that lookup has finished.
     */
    private boolean promoCodeExists;
    /**
     * Holds only the payment-data subscription from addCodeInRide; the other requests go through
     * executor.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public AddPromoCodePresenter(AddPromoCodeUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.promoCodesInteractor = appComponent.promoCodes();
        this.userInteractor = appComponent.userInteractor();
        this.firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        this.orderInteractor = appComponent.order();
        this.paymentInteractor = appComponent.paymentInteractor();
    }

    public void onCloseClicked() {
        getRouter().close();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prepareData();
    }

    /**
     * Called from onCreate; a second call would repeat the lookup and stack a second watcher on
     * the field.
     */
    public void prepareData() {
        executor.executeWithProgress(ui(), RxCall.create(userInteractor.getPromotionCode())
                .successConsumer(entity -> promoCodeExists = true)
        );

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled for any non-empty text, e.g. "" disables it and " " enables
                // it, since the text is not trimmed.
                ui().setButtonEnabled(editable.toString().length() > 0);
            }
        };
        ui().setTextWatcher(textWatcher);
    }

    public void onSendClicked(String code) {
        // With a stored code the user must confirm first; cancel sends nothing and keeps the
        // stored code.
        if (promoCodeExists) {
            ui().showPromoCodeExists(new FullScreenAlert.DialogListener() {
                @Override
                public void onCancelCLicked() {}

                @Override
                public void onOkCLicked() {
                    sendCheckCode(code);
                }
            });
        } else {
            sendCheckCode(code);
        }
    }

    private void sendCheckCode(String code) {
        // Progress is shown by hand because the check runs through execute rather than
        // executeWithProgress; the error helpers hide it again, and the success paths go on into
        // savePromoCode or attachPromoInRide.
        ui().showProgress();

        PromotionCodeEntity promotionCodeEntity = new PromotionCodeEntity();
        promotionCodeEntity.setPromotionCode(code);

        // The phone number is read from the current user at send time and travels with the code in
        // the check request.
        String phone = userInteractor.getCurrentUser().getPhone();

        executor.execute(RxCall.create(promoCodesInteractor.checkPromoCode(promotionCodeEntity, phone))
                .successConsumer(promotionCodeEntityFromServer -> {
                    // With an active order the code is only attached after its payment method is
                    // checked; with no active order it is simply saved.
                    if (promotionCodeEntityFromServer.getPromotionCorrect()) {
                        if (orderInteractor.isActualOrder()) {
                            addCodeInRide(promotionCodeEntityFromServer, orderInteractor.getActiveOrderData().getDataFromServer());
                        } else {
                            savePromoCode(promotionCodeEntityFromServer);
                        }
                    } else {
                        showPromoCodeErrorInfo(promotionCodeEntityFromServer);
                    }
                })
                .exceptionConsumer(throwable -> {
                    showGeneralError();
                    return true;
                }));
    }

    private void addCodeInRide(PromotionCodeEntity promotionCodeFromServer, PzroData pzroData) {
        // The payment lookup runs inside the callback handed to initBraintreePayments, and its
        // subscription goes into compositeDisposable so that onDestroy can dispose it.
        initBraintreePayments(requestedData -> compositeDisposable.add(
                paymentInteractor.getPaymentDataOrDefault(requestedData, false)
                        .subscribe(paymentDatas -> {
                            PaymentData paymentData = paymentInteractor.getPaymentMethodFromOrder(paymentDatas, pzroData.getPayment(), pzroData.getPaymentAppId());
                            // Attaching needs both a payment method matching the order's payment
                            // and app id and the interactor's approval; failing either, the code
                            // is still saved but not attached to this ride.
                            if (paymentData != null && promoCodesInteractor.canUsePromoCodeInCurrentOrder(promotionCodeFromServer, paymentData)) {
                                attachPromoInRide(promotionCodeFromServer, userInteractor.getCurrentUser().getPhone());
                            } else {
                                savePromoCode(promotionCodeFromServer);
                            }
                        }, error -> {
                            // A failed lookup is logged and then handled like an unsuitable
                            // payment method, so the code is still saved.
                            Timber.e(error);
                            savePromoCode(promotionCodeFromServer);
                        })));
    }

    private void attachPromoInRide(PromotionCodeEntity promotionCodeEntity, String phone) {
        executor.execute(RxCall.create(promoCodesInteractor.checkPromoCodeInRide(promotionCodeEntity, phone))
                .successConsumer(promotionCodeInRideEntityFromServer -> {
                    if (promotionCodeInRideEntityFromServer.getPromotionCorrect()) {
                        // The entity from the first check is saved, not the in-ride response,
                        // whose message is only shown on rejection.
                        savePromoCode(promotionCodeEntity);
                    } else {
                        showPromoCodeErrorInfo(promotionCodeInRideEntityFromServer);
                    }
                })
                .exceptionConsumer(throwable -> {
                    showGeneralError();
                    return true;
                }));
    }

    private void showPromoCodeErrorInfo(PromotionCodeEntity promotionEntityFromServer) {
        // Promotion mode is switched off in analytics before the loader is hidden and the server's
        // own message is shown.
        AnalyticsUtils.setPromotionMode(firebaseAnalyticsInteractor, false);
        ui().hideProgress();
        String message = promotionEntityFromServer.getPromotionMessage();
        ui().showAlertToast(message);
    }

    private void showGeneralError() {
        AnalyticsUtils.setPromotionMode(firebaseAnalyticsInteractor, false);
        ui().hideProgress();
        ui().showAlertToast(R.string.common_error);
    }

    private void savePromoCode(PromotionCodeEntity promotionCodeEntityFromServer) {
        // Analytics switches to promotion mode, and the entity is marked as synced because the
        // server has just accepted it.
        AnalyticsUtils.setPromotionMode(firebaseAnalyticsInteractor, true);
        promotionCodeEntityFromServer.setServerSynced(true);
        // On success the screen closes with an OK result; a failed save only shows a toast and the
        // screen stays open.
        executor.executeWithProgress(ui(), RxCall.create(promoCodesInteractor.savePromoCode(promotionCodeEntityFromServer))
                .successConsumer(() -> getRouter().closeWithOkResult())
                .exceptionConsumer(throwable -> {
                    ui().showAlertToast(R.string.common_error);
                    return false;
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops the payment lookup from calling back into a presenter that is
        // being torn down.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
