/*
 * Checks, loads, saves and clears the user's promotion code by combining the promo-code service,
 * the taxi service, the user manager reached through the application class, and the active order
 * state. Both check calls retry once after OrdersNeedRefreshException: they first fetch available
 * taxi data, then repeat the same check. After a check, a code marked correct is stored in the
 * user manager and any other code is cleared, which keeps the stored code in step with the
 * server's answer. Saving, validating and in-order refresh act only for private users and
 * otherwise complete without doing anything.
 */
package pl.valritia.domain.interactor;

import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.ActiveOrderData;
import pl.valritia.data.PaymentData;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.domain.network.exceptions.OrdersNeedRefreshException;
import pl.valritia.domain.network.services.promo_codes.IPromoCodesService;
import pl.valritia.domain.network.services.taxi.ValriTiaService;
import pl.valritia.utils.PromoCodeUtils;

public class PromoCodesInteractor implements IPromoCodesInteractor {

    private IPromoCodesService service;
    private ValriTiaService taxiService;
    private StorageManager storageManager;
    private OrderStateStorage orderStateStorage;

    @Inject
    public PromoCodesInteractor(IPromoCodesService service,
                                ValriTiaService taxiService,
                                StorageManager storageManager,
                                OrderStateStorage orderStateStorage) {
        this.service = service;
        this.taxiService = taxiService;
        this.storageManager = storageManager;
        this.orderStateStorage = orderStateStorage;
    }

    @Override
    public Single<PromotionCodeEntity> checkPromoCode(PromotionCodeEntity pc, String phone) {
        // An empty or null code fails at once with an error and makes no service call.
        if (TextUtils.isEmpty(pc.getPromotionCode())) {
            return Single.error(new Exception("Promo code expected"));
        }
        return service.checkPromoCode(pc, phone)
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof OrdersNeedRefreshException)
                        return taxiService.getAvailableTaxiData(null)
                                .flatMap(data -> service.checkPromoCode(pc, phone));
                    return Single.error(throwable);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Maybe<PromotionCodeEntity> loadPromoCode(String phone) {
        // Completes empty when no code is stored, because flatMap on an empty Maybe never runs its
        // function.
        return ValritiaApplication.getUserManager().getPromotionCode().flatMap(promotionCodeEntity -> {
            // A code that is already synced and not yet counted as used comes straight from
            // storage. Otherwise it is checked on the server, marked synced, then saved or
            // cleared, and the checked entity is emitted in both cases.
            if (promotionCodeEntity.isServerSynced() && !promotionCodeEntity.isCountedUse()) {
                return Maybe.just(promotionCodeEntity);
            } else {
                return service.checkPromoCode(promotionCodeEntity, phone).flatMap(promotionCodeEntity1 -> {
                    promotionCodeEntity1.setServerSynced(true);
                    return updateOrRemovePromoCode(promotionCodeEntity1)
                    .andThen(Single.just(promotionCodeEntity1));
                }).toMaybe();
            }
        });
    }

    @Override
    public Single<PromotionCodeEntity> checkPromoCodeInRide(PromotionCodeEntity pc, String phone) {
        if (TextUtils.isEmpty(pc.getPromotionCode())) {
            return Single.error(new Exception("Promo code expected"));
        }
        return service.checkPromoCodeInRide(pc, phone)
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof OrdersNeedRefreshException)
                        return taxiService.getAvailableTaxiData(null)
                                .flatMap(data -> service.checkPromoCodeInRide(pc, phone));
                    return Single.error(throwable);
                });
    }

    @Override
    public Completable checkPromoCodeValid() {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            // Sends the stored code through checkPromoCode with the user's phone, then saves or
            // clears it from the result; with no stored code the Completable simply completes.
            return ValritiaApplication.getUserManager().getPromotionCode()
                    .flatMapSingleElement(promotionCodeEntity -> checkPromoCode(promotionCodeEntity, ValritiaApplication.getUserManager().getUser().getPhone()))
                    .flatMapCompletable(this::updateOrRemovePromoCode);
        } else {
            return Completable.complete();
        }
    }

    private Completable updateOrRemovePromoCode(PromotionCodeEntity promotionCodeEntity) {
        // The correctness flag comes from the server check: true stores the updated code, and
        // false removes the stored one.
        if (promotionCodeEntity.getPromotionCorrect()) {
            return ValritiaApplication.getUserManager().setPromotionCode(promotionCodeEntity);
        } else {
            return ValritiaApplication.getUserManager().clearPromoCode();
        }
    }

    @Override
    public void refreshPromoCodeDuringOrder(PaymentData paymentData) {
        // Cash payments and non-private users skip the refresh entirely.
        if (ValritiaApplication.getUserManager().isPrivateUser() && !paymentData.getType().equals(PaymentData.PaymentMode.CASH)) {
            String phone = ValritiaApplication.getUserManager().getUser().getPhone();
            // Runs without waiting: the in-ride check runs on the io scheduler, ignoreElement
            // drops its result, and the empty error handler discards failures.
            Disposable d = ValritiaApplication.getUserManager().getPromotionCode().flatMapSingle(
                    promotionCodeEntity -> {
                        // A code that cannot be used in this order is passed through unchanged,
                        // with no server call.
                        if (canUsePromoCodeInCurrentOrder(promotionCodeEntity, paymentData)) {
                            return service.checkPromoCodeInRide(promotionCodeEntity, phone);
                        } else {
                            return Single.just(promotionCodeEntity);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .ignoreElement()
                    .subscribe(() -> {
                    }, throwable -> {

                    });

            // The subscription is handed to storageManager rather than kept in this class.
            storageManager.stopOnLogout(d);
        }
    }

    @Override
    public boolean canUsePromoCodeInCurrentOrder(PromotionCodeEntity promotionCodeEntity, PaymentData paymentData) {
        // Precondition: an active order must exist, because its server data is read directly. Both
        // tests must pass: the payment mode accepts the code's type, and the code fits that order.
        ActiveOrderData activeOrderData = orderStateStorage.getActiveOrderData();
        return paymentData.availableForPromoCodeType(promotionCodeEntity.getPromotionCodeType())
                &&
                PromoCodeUtils.INSTANCE.isPromoCodeAvailableForOrder(promotionCodeEntity, activeOrderData.getDataFromServer());
    }

    @Override
    public Completable savePromoCode(PromotionCodeEntity promotionCodeEntity) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            return ValritiaApplication.getUserManager().setPromotionCode(promotionCodeEntity);
        } else {
            return Completable.complete();
        }
    }

    @Override
    public Completable removePromoCodeFromOrder(String phoneNumber) {
        return service.removePromoCodeFromOrder(phoneNumber);
    }

}
