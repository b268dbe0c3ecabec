/*
 * Fetches guaranteed prices for an order in two steps. An initial request returns a task hash, and
 * the service is then polled with that hash and the order's start location until a result counts
 * as final. The result or error is delivered on the Android main thread.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.UserLocation;
import pl.valritia.data.json.GuaranteedPriceComputings;
import pl.valritia.domain.network.services.price.IGuaranteedPriceService;

public class GuaranteedPriceInteractor implements IGuaranteedPriceInteractor {

    private IGuaranteedPriceService service;

    @Inject
    public GuaranteedPriceInteractor(IGuaranteedPriceService service) {
        this.service = service;
    }

    @Override
    public Single<GuaranteedPriceComputings> getGuaranteedPrices(final OrderDetailsDTO orderDetailsDTO) {
        return service.getGuaranteedPrices(orderDetailsDTO)
                .flatMap(initialResponse -> getGuaranteedPrices(initialResponse.getTaskHash(), 2, orderDetailsDTO.getUserLocation()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    // polls with doubling delay until prices arrive, giving up once the delay exceeds 30 seconds
    private Single<GuaranteedPriceComputings> getGuaranteedPrices(final String initalHash, final long delay, final UserLocation startLocation) {
        // Starting from 2, polls happen after waits of 2, 4, 8 and 16 seconds. The next delay, 32,
        // exceeds 30, so after about 30 seconds of waiting the chain fails with a message-less
        // Exception.
        if (delay > 30) {
            return Single.error(new Exception());
        }

        // The switchIfEmpty argument is evaluated when this chain is built, so the whole fallback
        // chain down to the error is assembled at once. Each timer starts only when the poll
        // before it comes back empty.
        return Single.timer(delay, TimeUnit.SECONDS)
                .flatMap(aLong -> service.getGuaranteedPrices(initalHash, startLocation)
                        .flatMapMaybe(this::retrievePrices)
                        .switchIfEmpty(getGuaranteedPrices(initalHash, delay * 2, startLocation))
                );
    }

    private Maybe<GuaranteedPriceComputings> retrievePrices(GuaranteedPriceComputings clonnedResult) {
        // A result is final when it has no task hash, has at least one price, or lists reasons why
        // prices are unavailable. Because && binds tighter than ||, each null check guards only
        // its own size or isEmpty call. Otherwise the result is empty and the caller schedules the
        // next poll.
        if (clonnedResult.getTaskHash() == null || clonnedResult.getComputings() != null && clonnedResult.getComputings().size() > 0
                || clonnedResult.getUnavailableReasons() != null && !clonnedResult.getUnavailableReasons().isEmpty()) {
            return Maybe.just(clonnedResult);
        } else {
            return Maybe.empty();
        }
    }
}
