/*
 * Supplies Braintree with a client token on request, refusing users without card payment support
 * and otherwise fetching the token through BraintreeProvider.
 */
package pl.valritia.domain.interactor.payment;

import com.braintreepayments.api.ClientTokenCallback;
import com.braintreepayments.api.ClientTokenProvider;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.domain.interactor.StorageManager;

public class BraintreeClientTokenProvider implements ClientTokenProvider {


    private BraintreeProvider braintreeProvider;
    private StorageManager storageManager;

    @Inject
    public BraintreeClientTokenProvider(BraintreeProvider braintreeProvider, StorageManager storageManager) {
        this.braintreeProvider = braintreeProvider;
        this.storageManager = storageManager;
    }

    @Override
    public void getClientToken(ClientTokenCallback clientTokenCallback) {
        // Users without card payment support get an immediate failure, and no token request is
        // made.
        if (!ValritiaApplication.getUserManager().currentUserSupporstCardPayment()) {
            clientTokenCallback.onFailure(new Exception("Unsupported user"));
        } else {
            // The subscription is handed to storageManager.stopOnLogout. A failure is rewrapped as
            // a plain Exception carrying only the original message, so its type and cause do not
            // reach the callback.
            storageManager.stopOnLogout(
                    braintreeProvider.getBraintreeToken()
                            .subscribe(
                                    clientTokenCallback::onSuccess,
                                    err -> clientTokenCallback.onFailure(new Exception(err.getMessage()))
                            )
            );
        }
    }
}
