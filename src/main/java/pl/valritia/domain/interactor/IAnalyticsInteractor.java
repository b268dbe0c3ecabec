/*
 * Declares event logging by key, with an optional Bundle of extras, and three boolean
 * user-category queries.
 */
package pl.valritia.domain.interactor;

import android.os.Bundle;

public interface IAnalyticsInteractor {
    void addEvent(String key);
    void addEvent(String key, Bundle bundle);

    boolean isBusinessUser();
    boolean isPrivateUser();
    boolean isVoucherUser();
}
