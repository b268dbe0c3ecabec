package pl.teldator.autopay.sdk.network;

import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.base.BaseRequest;
import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;
import pl.teldator.autopay.sdk.task.base.BaseTask;

/**
 * Stand-in for the payment SDK's (Autopay) client of its gateway. The gateway is a billing
 * service that cannot be had here: no request is sent, each one ends with a connection error.
 */
public class ApiClient<T> {
    public final Class<T> responseClass;

    public ApiClient(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    public void send(BaseRequest request, BaseTask<T> task) {
        task.onError(new APError(APErrorEnum.CONNECTION_ERROR, APErrorDescriptionEnum.NO_GATEWAY_DESCRIPTION));
    }
}
