/*
 * Handles promotion codes with the backend. Each method builds a request from the code and the
 * phone number, sends it through the shared HTTP client and hands the reply to the response
 * factory. A check before a ride and a check during a ride use different request and parsing
 * methods. Removal reports only success or failure and discards the parsed reply.
 */
package pl.valritia.domain.network.services.promo_codes;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public class PromoCodesService implements IPromoCodesService {
    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public PromoCodesService(
            BackendHttpClient client,
            RequestFactory requestFactory,
            ResponseFactory responseFactory
    ) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    @Override
    public Single<PromotionCodeEntity> checkPromoCode(PromotionCodeEntity pc, String phone) {
        return Single
                .fromCallable(() -> requestFactory.checkPromoCode(pc, phone))
                .flatMap(client::sendRequest)
                .map(responseFactory::checkPromoCode)
                .map(entity -> {
                    // The code text from the caller's entity is copied onto the parsed entity, so
                    // the returned entity carries the code that was submitted, whatever the parsed
                    // response held in that field.
                    entity.setPromotionCode(pc.getPromotionCode());
                    return entity;
                });
    }

    @Override
    public Single<PromotionCodeEntity> checkPromoCodeInRide(PromotionCodeEntity pc, String phone) {
        return Single
                .fromCallable(() -> requestFactory.checkPromoCodeInRide(pc, phone))
                .flatMap(client::sendRequest)
                .map(responseFactory::checkPromoCodeDuringOrder);
    }

    @Override
    public Completable removePromoCodeFromOrder(String phone) {
        return Single
                .fromCallable(() -> requestFactory.removePromoCodeFromOrder(phone))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::removePromoCodeFromOrder)
                .ignoreElement();
    }
}
